/*
 * Handles speech synthesizer callbacks for the article screen. Start, pause and resume only pass
 * status text to showStatus. On completion it resets the read button, then either speaks the next
 * queued chunk or, once the text is used up, applies the saved read mode. It reads and writes the
 * activity's hasMoreChunks and pageMode fields.
 */
package com.my.english.bilingualarticle;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;

class ArticleSpeechListener implements SynthesizerListener {

	private final BilingualArticleActivity activity;
	
	ArticleSpeechListener(BilingualArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBufferProgress(int progress, int beginPos, int endPos,
			String info) {

	}

	@Override
	public void onCompleted(SpeechError error) {
		((Button)activity.findViewById(R.id.read)).setText(R.string.article_read);
		if (error == null) {
			if (activity.hasMoreChunks) {
				activity.speakNextChunk();
			} else {
				String defaultAction = PreferenceManager
		                .getDefaultSharedPreferences(activity.getApplicationContext())
		                .getString("readMode", "1");
				// Mode "1", which is also the default when none is saved, just stops. Mode "2"
				// reads the same page again. Mode "3" sets pageMode so that the next page starts
				// reading as soon as it loads.
				if ("1".equals(defaultAction)) {
					// stop
				} else if ("2".equals(defaultAction)) {
					// loop read
					activity.read(null);
				} else if ("3".equals(defaultAction)) {
					// read next page
					activity.pageMode = "3";
					activity.nextPage(null);
				}
				activity.showStatus("播放完成");
			}
		} else if (error != null) {
			// Any synthesis error ends the chunk chain here, and pendingText is left as it was.
			activity.showStatus(error.getPlainDescription(true));
		} 
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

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
	public void onSpeakProgress(int progress, int beginPos, int endPos) {
	}

	@Override
	public void onSpeakResumed() {
		activity.showStatus("继续播放");
	}

}
