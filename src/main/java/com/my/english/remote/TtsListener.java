/*
 * Logging-only synthesis listener used by SpeechHelper's speak methods. Start, pause, resume and
 * completion, including the error text on failure, go to helper.logMessage, which prints to
 * standard output. Buffer progress, speak progress and events are ignored, and nothing triggers
 * further playback.
 */
package com.my.english.remote;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 合成回调监听。
 */
class TtsListener implements SynthesizerListener {
	
	final SpeechHelper helper  ;
	
	TtsListener(SpeechHelper speechHelper){
		this.helper = speechHelper ;
	}

	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos,
			String info) {
		// 合成进度
	}

	@Override
	public void onCompleted(SpeechError error) {
		if (error == null) {
			helper.logMessage("播放完成");
		} else if (error != null) {
			helper.logMessage(error.getPlainDescription(true));
		}
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public void onSpeakBegin() {
		helper.logMessage("开始播放");
	}

	@Override
	public void onSpeakPaused() {
		helper.logMessage("暂停播放");
	}

	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {
		// 播放进度
	}

	@Override
	public void onSpeakResumed() {
		helper.logMessage("继续播放");
	}
}
