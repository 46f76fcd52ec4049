package com.talrera.company;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A modal loading dialog that stays up until hideDialog() is called.
 */
public class ViewDialog {
    private final Dialog dialog;

    public ViewDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back and outside taps cannot close it, so every showDialog() needs a matching
        // hideDialog().
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
