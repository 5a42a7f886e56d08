/*
 * Closes the welcome dialog when its button is pressed; onClick does not use the stored task
 * reference.
 */
package com.my.english;

import android.content.DialogInterface;

class FirstRunDialogClickListener implements DialogInterface.OnClickListener {
    final FirstRunTask task;

    FirstRunDialogClickListener(FirstRunTask t) {
        task = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
