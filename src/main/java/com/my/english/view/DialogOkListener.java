/*
 * Dismisses the dialog when one of its buttons is clicked, whichever button it is.
 */
package com.my.english.view;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
    final FragmentPreferences preferences;

    DialogOkListener(FragmentPreferences preferences){
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
