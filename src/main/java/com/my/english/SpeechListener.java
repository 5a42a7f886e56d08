/*
 * Handles speech synthesis callbacks for the spoken-English screen. It pushes short status strings
 * to the activity. When speaking ends, it restores the start button label and picks the next
 * action from the "readMode" preference. Progress, buffer and event callbacks are ignored.
 */
package com.my.english;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

class SpeechListener implements SynthesizerListener {
    final SpokenEnglishActivity activity;

    SpeechListener(SpokenEnglishActivity a) {
        activity = a;
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override
    public void onSpeakPaused() {
        activity.showStatus(" ");
    }

    @Override
    public void onSpeakResumed() {
        activity.showStatus(" continue");
    }

    @Override
    public void onSpeakBegin() {
        activity.showStatus(" ");
    }

    @Override
    public void onCompleted(SpeechError error) {

        Button start = (Button) activity.findViewById(R.id.StartButton);
        // findViewById returns null when the button is absent from the current layout, so the
        // label is reset only if it exists.
        if (start != null) {
            start.setText(R.string.spoken);
        }

        if (error == null) {
            // The default is "1" when unset, and mode "1" does nothing more. Mode "2" reads the
            // same content again. Mode "3" sets the activity's speak mode and loads the next page.
            String readMode = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("readMode", "1");
            if ("1".equals(readMode)) {
                // nothing
            } else if ("2".equals(readMode)) {
                activity.read(null);
            } else if ("3".equals(readMode)) {
                activity.speakMode = "3";
                activity.nextPage(null);
            }

            activity.showStatus("over");
        } else if (error != null) {
            activity.showStatus(error.getPlainDescription(true));
        }

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
