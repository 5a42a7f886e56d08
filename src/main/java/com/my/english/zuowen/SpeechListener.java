/*
 * Receives speech synthesis callbacks for ZuowenActivity and forwards status text to it. When
 * speaking completes it also resets the read button label.
 */
package com.my.english.zuowen;

import android.os.Bundle;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;

class SpeechListener implements SynthesizerListener {
	final ZuowenActivity activity;

	SpeechListener(ZuowenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSpeakBegin() {
		activity.showSpeechStatus(" ");
	}

	@Override
	public void onSpeakPaused() {
		activity.showSpeechStatus(" ");
	}

	@Override
	public void onSpeakResumed() {
		activity.showSpeechStatus(" continue");
	}

	// 合成进度 
	@Override
	public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
	}

	@Override
	public void onSpeakProgress(int percentPlay, int beginPos, int endPos) {
	}

	/**
	 * Restoring the read label matters because ZuowenActivity.read decides between start and stop
	 * by comparing the button text.
	 */
	@Override
	public void onCompleted(SpeechError error) {
		Button button = (Button) activity.findViewById(R.id.read);
		if(button != null){
			button.setText(R.string.read);
		}
		// A null error means playback finished normally; otherwise the error's plain description
		// is shown.
		if(error == null) {
			activity.showSpeechStatus("over");
		} else if(error != null) {
			activity.showSpeechStatus(error.getPlainDescription(true));
		}
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}
}
