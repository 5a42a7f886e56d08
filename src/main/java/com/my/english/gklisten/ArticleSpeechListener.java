/*
 * Turns speech-synthesis callbacks for the article screen into status calls and decides what plays
 * after a clean finish. It first speaks the next queued chunk while autoContinue is set. Otherwise
 * it applies the readMode preference, where "2" replays the article and "3" moves to the next
 * page.
 */
package com.my.english.gklisten;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;

class ArticleSpeechListener implements SynthesizerListener {
	
	final ZhentiArticleActivity activity ;
	
	ArticleSpeechListener(ZhentiArticleActivity context){
		this.activity = context ;
	}

	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos,
			String info) {
		// 合成进度
	}

	@Override
	public void onCompleted(SpeechError error) {
		((Button) activity.findViewById(R.id.tts_play_button))
				.setText(R.string.text_tts);

		// The button label was reset to the play text first. read() treats the stop label as
		// "playing", so without that reset the mode "2" replay would stop speech instead of
		// starting it.
		if (error == null) {

			if (activity.autoContinue) {
				// speakNextChunk relabels the button to the stop text again.
				activity.speakNextChunk();
			} else {

				String readMode = PreferenceManager.getDefaultSharedPreferences(
						activity.getApplicationContext()).getString("readMode",
						"1");

				if ("2".equals(readMode)) {
					// 重复播放
					activity.read(null);
				} else if ("3".equals(readMode)) {
					// 连续播放
					activity.readMode = "3";
					// nextPage stops reading and loads articleId - 1. The load task then sees
					// readMode "3" and calls read again.
					activity.nextPage(null);
				}

				activity.onSpeechStatus("播放完成");
			}
		} else if (error != null) {
			activity.onSpeechStatus(error.getPlainDescription(true));
		}
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public void onSpeakBegin() {
		activity.onSpeechStatus("开始播放");
	}

	@Override
	public void onSpeakPaused() {
		activity.onSpeechStatus("暂停播放");
	}

	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {
		// 播放进度
	}

	@Override
	public void onSpeakResumed() {
		activity.onSpeechStatus("继续播放");
	}
}
