/*
 * Reacts to speech synthesis events for the listening screen. It shows status text on begin, pause
 * and resume, resets the read button on completion, and shows the SDK's error description on
 * failure. After a successful completion it reads the "readMode" preference from the default
 * shared preferences. The mode decides whether to stop, repeat the current page, or move to the
 * next one with reading resumed by ListeningPageLoader. There is no chunk handling, so each
 * completion applies the mode at once.
 */
package com.my.english.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;

class ListeningSpeechListener implements SynthesizerListener {

    final ListeningActivity activity;

    ListeningSpeechListener(ListeningActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSpeakBegin() {
        activity.showStatus("开始播放");
    }

    @Override
    public void onSpeakPaused() {
        activity.showStatus("暂停播放");
    }

    @Override
    public void onSpeakResumed() {
        activity.showStatus("继续播放");
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override
    public void onCompleted(SpeechError error) {
        // Every completion, successful or not, resets the button to its play label.
        final Button btn = (Button) activity.findViewById(R.id.read);
        btn.setText(R.string.play);
        if(error == null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // Defaults to "1" (stop), and unknown values also stop. "2" repeats the page. "3" sets
            // the activity's readMode so the loader reads the next page once it is shown.
            String readMode = sharedPrefs.getString("readMode", "1");

            if("1".equals(readMode)){

            }else if("2".equals(readMode)){
                activity.read(null);
            }else if("3".equals(readMode)){
                activity.readMode = "3";
                activity.nextPage(null);
            }
            // The completion status appears whichever mode applies, after any follow-up call has
            // been made.
            activity.showStatus("播放完成");
        } else if(error != null) {
            activity.showStatus(error.getPlainDescription(true));
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }
}
