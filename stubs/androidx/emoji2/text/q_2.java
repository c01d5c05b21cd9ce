// Stand-in for emoji2's font request metadata loader: the font it fetches and the callback that
// gets the result.
package androidx.emoji2.text;

import android.content.Context;

public class q_2 {
    public final Context a;
    public final e1.e_2 c = new e1.e_2();
    /** Lock for the callback. */
    public final Object d = new Object();
    /** Gets the result; null when nobody waits for it. */
    public f0.a_2 h;
    /** The font that the font provider answered with. */
    public final E.m_2 font;

    public q_2(Context context, E.m_2 font, f0.a_2 callback) {
        a = context;
        this.font = font;
        h = callback;
    }

    /** Fetches the font. */
    public E.m_2 d() {
        // Returns the constructor's font; the library queries the font provider and throws on a
        // failed fetch.
        return font;
    }

    /** Cleans up after a load: nobody waits any more. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
