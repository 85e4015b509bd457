package e4;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the alert dialog builder: field a holds what is set before building (its i is the
 * content view), and a() builds the dialog that shows that view.
 */
public class b_2 {
    public final Params a;

    public b_2(Context context) {
        a = new Params(context);
    }

    public androidx.appcompat.app.b_2 a() {
        androidx.appcompat.app.b_2 dialog = new androidx.appcompat.app.b_2(a.context);
        dialog.setView(a.i);
        return dialog;
    }

    public static final class Params {
        public final Context context;
        public View i;

        Params(Context context) {
            this.context = context;
        }
    }
}
