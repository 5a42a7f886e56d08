/*
 * Reports a failed speech engine initialization to the user. The recognizer and its dialog share
 * this listener, and any code other than success shows a toast with the code appended.
 */
package com.my.english.view;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
    final SpeechRecognitionActivity activity;

    SpeechInitListener(SpeechRecognitionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        if (code != ErrorCode.SUCCESS) {
            activity.showToast("初始化失败，错误码：" + code);
        }
    }
}
