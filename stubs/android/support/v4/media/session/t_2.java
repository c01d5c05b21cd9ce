// Stand-in for the support library's PlaybackStateCompat.Builder: the fields of the state to build.
package android.support.v4.media.session;

import java.util.ArrayList;

public final class t_2 {
    /** Custom actions. */
    public final ArrayList<Object> a = new ArrayList<>();
    /** State. */
    public int b;
    /** Position in ms. */
    public long c;
    /** Playback speed. */
    public float d;
    /** Available actions, a sum of action flags. */
    public long e;
    /** Elapsed realtime when the position was taken. */
    public long f;
    /** Active queue item id; -1 for none. */
    public long g = -1;
}
