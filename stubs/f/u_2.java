// Stand-in for appcompat's AppCompatDelegateImpl: a delegate and its context.
package f;

import android.content.Context;

public class u_2 extends j_2 {
    public final Context o;

    public u_2(Context context) {
        o = context;
    }
}
