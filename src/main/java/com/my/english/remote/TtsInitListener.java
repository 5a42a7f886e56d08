/*
 * Logs the init error code through the helper when it differs from ErrorCode.SUCCESS; success is
 * silent.
 */
package com.my.english.remote;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

/**
 * 初始化监听。
 */
class TtsInitListener implements InitListener {
	
	final SpeechHelper helper ;
	
	TtsInitListener(SpeechHelper speechHelper){
		this.helper = speechHelper ;
	}

	@Override
	public void onInit(int code) {
		if (code != ErrorCode.SUCCESS) {
			helper.logMessage("初始化失败,错误码："+code);
		}
	}
}
