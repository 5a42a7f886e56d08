/*
 * Dialog button listener that cancels the dialog, whichever button was pressed.
 */
package com.my.english.remote;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
