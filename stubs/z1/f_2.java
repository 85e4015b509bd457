package z1;

import android.content.Context;

/**
 * Stand-in for the ads SDK's ad size, in dp. a(context, width) gives a banner of that width and
 * the standard banner height.
 */
public final class f_2 {
    public final int width, height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }
}
