/*
 * Receives speech synthesis callbacks for WaywardReadActivity. Begin, pause, resume and completion
 * each pass a short message to showMessage. Completion also resets the read button to its play
 * label, so the next press starts reading again.
 */
package com.my.english.view;

import android.os.Bundle;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;

class WaywardReadSpeechListener implements SynthesizerListener {
    final WaywardReadActivity activity;

    WaywardReadSpeechListener(WaywardReadActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSpeakBegin() {
        activity.showMessage(" ");
    }

    @Override
    public void onSpeakPaused() {
        activity.showMessage(" ");
    }

    @Override
    public void onSpeakResumed() {
        activity.showMessage(" continue");
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        // 播放进度
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        // 合成进度
    }

    @Override
    public void onCompleted(SpeechError error) {
        final Button btn = (Button) activity.findViewById(R.id.btn_read);
        // The null check covers a completion that arrives when the button view can no longer be
        // found.
        if(btn != null){
            btn.setText(R.string.play);
        }
        if(error == null) {
            // Success and error both end in showMessage; on error it gets the SDK's plain
            // description.
            activity.showMessage("over");
        } else if(error != null) {
            activity.showMessage(error.getPlainDescription(true));
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

}
