/*
 * Creates cloud speech synthesizers configured from saved settings. speakXiaoyan and
 * speakCatherine build a synthesizer and set its voice, speed, pitch, volume, stream, audio focus
 * and wav output path. They then start speaking with this helper's logging listener.
 * createCatherineVoice applies the same settings but returns without speaking, leaving the caller
 * to start it with its own listener. Voice, speed and volume come from the default preferences;
 * pitch and stream type come from the "com.iflytek.setting" preferences.
 */
package com.my.english.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.dalnolin.game.my.woodgame.util.TextUtils;

public class SpeechHelper {

	/**
	 * Reassigned by each create method to the "com.iflytek.setting" preferences.
	 */
	private SharedPreferences prefs;

	void logMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Returns the "voicer" preference, or defaultVoice when none is saved. "random" picks one of
	 * three voices: Math.random()*100 lies in [0,100), and % 3 then truncation gives 0, 1 or 2;
	 * for example 47.3 % 3 = 2.3, which becomes 2 and picks "vimary". An empty result becomes
	 * "catherine" whatever defaultVoice was.
	 */
	private String pickVoice(SharedPreferences prefs, String defaultVoice) {

		String voicer = prefs.getString("voicer", defaultVoice);

		// 随机选择发音人
		if ("random".equals(voicer)) {
			int r = (int) (Math.random() * 100 % 3);
			if (r == 0)
				voicer = "catherine";
			else if (r == 1)
				voicer = "henry";
			else
				voicer = "vimary";
		}
		if (TextUtils.isEmpty(voicer))
			voicer = "catherine";

		return voicer;
	}

	// 初始化监听
	private InitListener initListener = new TtsInitListener(this);

	/**
	 * Shared by both speak methods; it only logs.
	 */
	private SynthesizerListener synthListener = new TtsListener(this); // 合成监听器

	/**
	 * A null synthesizer is ignored, and any error from stopping is swallowed.
	 */
	public static void stopSpeaking(SpeechSynthesizer synthesizer) {

		if (synthesizer != null) {
			try {
				synthesizer.stopSpeaking();
			} catch (Throwable e) {
			}
		}
	}

	public SpeechSynthesizer speakXiaoyan(Context context, String content) {

		prefs = context.getSharedPreferences("com.iflytek.setting",
				Context.MODE_PRIVATE);
		SharedPreferences defaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		// "xiaoyan" applies only when no voicer preference is saved.
		String voicer = pickVoice(defaultPreferences, "xiaoyan");

		SpeechSynthesizer mTts;
		// 初始化合成对象

		mTts = SpeechSynthesizer.createSynthesizer(context, initListener);
		// 清空参数
		mTts.setParameter(SpeechConstant.PARAMS, null);
		// 根据合成引擎设置相应参数

		// 设置在线合成发音人
		mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
		// voicer may be a random pick, so two calls can use different voices.
		mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
		// 设置合成语速
		mTts.setParameter(SpeechConstant.SPEED,
				defaultPreferences.getString("speed_preference", "50"));
		// 设置合成音调
		mTts.setParameter(SpeechConstant.PITCH,
				prefs.getString("pitch_preference", "50"));
		// 设置合成音量
		mTts.setParameter(SpeechConstant.VOLUME,
				defaultPreferences.getString("volume_preference", "85"));

		// 设置播放器音频流类型
		mTts.setParameter(SpeechConstant.STREAM_TYPE,
				prefs.getString("stream_preference", "3"));
		// 设置播放合成音频打断音乐播放
		mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

		// 设置音频保存格式和路径
		mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
		// All three methods use this same path under external storage.
		mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment
				.getExternalStorageDirectory() + "/msc/tts.wav");

		// 合成监听器
		mTts.startSpeaking(content, synthListener);
		// Returned already speaking, so the caller can keep it and stop it later with
		// stopSpeaking.
		return mTts;
	}

	public SpeechSynthesizer speakCatherine(Context context, String content) {

		prefs = context.getSharedPreferences("com.iflytek.setting",
				Context.MODE_PRIVATE);
		SharedPreferences defaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Same setup as speakXiaoyan, with "catherine" as the default voice.
		String voicer = pickVoice(defaultPreferences, "catherine");

		SpeechSynthesizer mTts;
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(context, initListener);
		// 清空参数
		mTts.setParameter(SpeechConstant.PARAMS, null);
		// 根据合成引擎设置相应参数

		// 设置在线合成发音人
		mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
		mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
		// 设置合成语速
		mTts.setParameter(SpeechConstant.SPEED,
				defaultPreferences.getString("speed_preference", "50"));
		// 设置合成音调
		mTts.setParameter(SpeechConstant.PITCH,
				prefs.getString("pitch_preference", "50"));
		// 设置合成音量
		mTts.setParameter(SpeechConstant.VOLUME,
				defaultPreferences.getString("volume_preference", "85"));

		// 设置播放器音频流类型
		mTts.setParameter(SpeechConstant.STREAM_TYPE,
				prefs.getString("stream_preference", "3"));
		// 设置播放合成音频打断音乐播放
		mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

		// 设置音频保存格式和路径
		mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
		mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment
				.getExternalStorageDirectory() + "/msc/tts.wav");

		// 合成监听器
		mTts.startSpeaking(content, synthListener);
		return mTts;
	}

	/**
	 * Unlike the other two, this does not call startSpeaking. ZhentiArticleActivity.read starts it
	 * with its own listener so completion can trigger the next chunk.
	 */
	public SpeechSynthesizer createCatherineVoice(Context context,
			String content) {

		prefs = context.getSharedPreferences("com.iflytek.setting",
				Context.MODE_PRIVATE);
		SharedPreferences defaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		String voicer = pickVoice(defaultPreferences, "catherine");

		SpeechSynthesizer mTts;
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(context, initListener);
		// 清空参数
		mTts.setParameter(SpeechConstant.PARAMS, null);
		// 根据合成引擎设置相应参数

		// 设置在线合成发音人
		mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
		mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
		// 设置合成语速
		mTts.setParameter(SpeechConstant.SPEED,
				defaultPreferences.getString("speed_preference", "50"));
		// 设置合成音调
		mTts.setParameter(SpeechConstant.PITCH,
				prefs.getString("pitch_preference", "50"));
		// 设置合成音量
		mTts.setParameter(SpeechConstant.VOLUME,
				defaultPreferences.getString("volume_preference", "85"));

		// 设置播放器音频流类型
		mTts.setParameter(SpeechConstant.STREAM_TYPE,
				prefs.getString("stream_preference", "3"));
		// 设置播放合成音频打断音乐播放
		mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

		// 设置音频保存格式和路径
		mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
		mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment
				.getExternalStorageDirectory() + "/msc/tts.wav");

		return mTts;
	}

}
