/*
 * Click handler that dismisses the dialog given at construction each time the view it is attached
 * to is clicked.
 */
package com.pelvivex;

import android.view.View;

import androidx.appcompat.app.b_2;

public final class DismissClickListener implements View.OnClickListener {
    public final b_2 dialog;

    public DismissClickListener(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
