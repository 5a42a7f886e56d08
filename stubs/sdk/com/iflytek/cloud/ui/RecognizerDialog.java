// Stand-in for the iFlytek speech SDK's RecognizerDialog: shows nothing and delivers no results.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

public class RecognizerDialog {

    private RecognizerDialogListener listener;

    /** Reports a successful init to the listener at once, if there is one. */
    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
    }
}
