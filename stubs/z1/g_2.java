package z1;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner ad view; see i_2.
 */
public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
