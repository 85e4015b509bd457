package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for AppCompat's alert dialog: the framework AlertDialog, which gives show and dismiss.
 */
public class b_2 extends AlertDialog {
    public b_2(Context context) {
        super(context);
    }
}
