/*
 * Receives speech synthesis callbacks for the daily-sentence screen and updates its button and
 * message hook. On clean completion it reads the readMode preference and either stops, replays the
 * sentence or loads the next page to be spoken.
 */
package com.my.english.daily;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;

class SpeechListener implements SynthesizerListener{
	final DailySentenceActivity activity;

	SpeechListener(DailySentenceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos,
			String info) {
	}

	@Override
	public void onCompleted(SpeechError error) {
		// The play label is restored on every completion, success or error, before any replay sets
		// it back to stop.
		Button view = (Button) activity.findViewById(R.id.btn_spoken_english_read);
		if(view != null){
			view.setText(R.string.changlishuocanshu);
		}
		if (error == null) {
			SharedPreferences sharedPreferences = PreferenceManager
			        .getDefaultSharedPreferences(activity.getApplicationContext());
			// Defaults to 1 when the preference is unset; values other than 1, 2 and 3 also lead
			// to no action.
			String rm = sharedPreferences.getString("readMode", "1");
			//Mode "1" reads only once
			if(!"1".equals(rm)){
			  //Mode "2" repeats the sentence
				if("2".equals(rm)){
					activity.playEn(null);
				}
				else if("3".equals(rm)){
					activity.readMode = "3";
					activity.changePage(null);
				}
			}
			activity.showMessage("over");
		} else if (error != null) {
			activity.showMessage(error.getPlainDescription(true));
		}
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		//Do not need to
	}

	@Override
	public void onSpeakBegin() {
		//Start playing
		activity.showMessage(" ");
	}

	@Override
	public void onSpeakPaused() {
		activity.showMessage(" ");
	}

	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {
	}

	@Override
	public void onSpeakResumed() {
		//Restart playing
		activity.showMessage(" continue");
	}

}
