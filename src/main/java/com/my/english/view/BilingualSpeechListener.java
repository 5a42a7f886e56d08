/*
 * Reacts to text-to-speech events for the bilingual article screen by showing status text and
 * resetting the read button. When speech finishes without error, it asks the activity to speak its
 * next chunk. Once no chunks remain, it applies the "readMode" preference: "1" stops, "2" reads
 * the page again, and "3" marks pageMode and loads the next page so the loader resumes reading.
 * Errors show the SDK's description instead.
 */
package com.my.english.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;
import com.my.english.bilingualarticle.BilingualArticleActivity;

class BilingualSpeechListener implements SynthesizerListener {

    final BilingualArticleActivity activity;

    BilingualSpeechListener(BilingualArticleActivity activity){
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
        // The button returns to its play label on every completion, whether or not an error
        // occurred.
        final Button btn = (Button) activity.findViewById(R.id.read);
        btn.setText(R.string.play);
        if(error == null) {
            // Long text is spoken in chunks; each completed chunk triggers the next, and the
            // read-mode handling below runs only after the last one.
            if(activity.hasMoreChunks){
                activity.speakNextChunk();
            }else{
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                // A missing preference defaults to "1", and any value other than "2" or "3" also
                // leads to no follow-up.
                String readMode = sharedPrefs.getString("readMode", "1");

                if("1".equals(readMode)){

                }else if("2".equals(readMode)){
                    activity.read(null);
                }else if("3".equals(readMode)){
                    // pageMode must be set before nextPage so that the page loader, once it shows
                    // the new page, sees "3" and starts reading.
                    activity.pageMode = "3";
                    activity.nextPage(null);
                }
                activity.showStatus("播放完成");
            }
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
