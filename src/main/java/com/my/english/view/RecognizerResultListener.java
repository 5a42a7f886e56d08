/*
 * Forwards speech recognition dialog callbacks to SpeechRecognitionActivity: each result goes to
 * handleResult, which merges it into the text field, and errors appear as a toast.
 */
package com.my.english.view;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class RecognizerResultListener implements RecognizerDialogListener {
    final SpeechRecognitionActivity activity;

    RecognizerResultListener(SpeechRecognitionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        // isLast is ignored, so each partial result updates the text immediately.
        activity.handleResult(results);
    }

    @Override
    public void onError(SpeechError error) {
        activity.showToast(error.getPlainDescription(true));
    }
}
