/*
 * Lets the user dictate text and shows the recognized words in an edit field. onCreate builds one
 * reusable toast, the recognizer and the recognition dialog, with the recognizer and dialog
 * sharing one init listener. beginSpeech clears the field and the collected results, reapplies the
 * recognizer parameters and opens the dialog. Each result then arrives through
 * RecognizerResultListener at handleResult, which stores it under its "sn" value and rebuilds the
 * whole text. onDestroy cancels and releases the recognizer.
 */
package com.my.english.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.JsonWordParser;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognitionActivity extends BaseActivity4HideIcon {
	// 语音合成对象
	SpeechSynthesizer synthesizer = null;

	// 语音识别对象
	private SpeechRecognizer recognizer;
	private RecognizerDialog recognizerDialog;
	private Toast toast;
	/**
	 * A LinkedHashMap keeps results in the order their keys were first seen, and a repeated key
	 * replaces its text in place.
	 */
	private HashMap resultMap = new LinkedHashMap();

     private InitListener initListener = new SpeechInitListener(this);

     private RecognizerDialogListener dialogListener = new RecognizerResultListener(this);

    void handleResult(RecognizerResult result){
        // The displayed words come from the parser, while the key is read separately from the same
        // JSON.
        String message = JsonWordParser.parseWords(result.getResultString());
        String key = null;
        try {
            // If parsing fails, key stays null; LinkedHashMap allows one null key, so such results
            // overwrite one another.
            key = (new JSONObject(result.getResultString())).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(key, message);
        // The text is rebuilt from all stored results on each callback: results keyed 1 and 2 give
        // text1 followed by text2, and a later result for key 2 replaces only its part.
        StringBuffer buffer = new StringBuffer();
        for (String text : (Set<String>) resultMap.keySet()) {
            buffer.append((String) resultMap.get(text));
        }
        EditText editText = (EditText) findViewById(R.id.edittext);
        editText.setText(buffer.toString());
        // Moves the cursor to the end of the rebuilt text.
        editText.setSelection(editText.length());
    }


    /**
     * Must run after onCreate creates the toast; reusing one toast replaces the shown text instead
     * of stacking toasts.
     */
    void showToast(String text){
        toast.setText(text);
        toast.show();
    }

	/**
	 * 参数设置
	 */
	public void configureParameters() {
		// 清空参数
		recognizer.setParameter(SpeechConstant.PARAMS, null);

		// 设置引擎
		recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
		// 设置返回结果格式
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

		// With language set to "mandarin", the recognizer gets zh_cn with the mandarin accent.
		String language = "mandarin";
		if (language.equals("en_us")) {
			// 设置语言
			recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {
			// 设置语言
			recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置语言区域
			recognizer.setParameter(SpeechConstant.ACCENT, language);
		}

		// 设置语音前端点
		recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点
		recognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号
		recognizer.setParameter(SpeechConstant.ASR_PTT, "1");
		// 设置音频保存路径
		recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
		// The recorded audio is written as a wav file under the external storage root.
		recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");

         recognizer.setParameter(SpeechConstant.ASR_DWA, "0");
	}

	public void beginSpeech(View view) {
		MobclickAgent.onEvent(this, "SpeechRecognitionActivity");
		((EditText) findViewById(R.id.edittext)).setText(null);
		// Clearing the results before each session keeps text from an earlier dictation out of the
		// new one.
		resultMap.clear();
		// Parameters are reapplied for each session, and the first call inside resets all of them
		// before new values are set.
		configureParameters();
		recognizerDialog.setListener(dialogListener);
		recognizerDialog.show();
        showToast(getString(R.string.text_begin));
	}

	@SuppressLint("ShowToast") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_recognition);

        // Without a network, the dialog prompts the user and no banner is added; the recognition
        // objects below are created in either case.
        if(!ConfigHelper.isNetworkAvailable(this.getBaseContext())){
            ConfigHelper.showNetworkDialog(this);
        }else{
            LinearLayout ad = (LinearLayout) findViewById(R.id.ad_word);
            AdBannerHelper.addBanner(ad, this);
        }
		// Created once with empty text and reused by showToast; the ShowToast lint warning is
		// suppressed because show is called later.
		toast = Toast.makeText(SpeechRecognitionActivity.this, "", Toast.LENGTH_SHORT);

		// 初始化识别对象
		recognizer = SpeechRecognizer.createRecognizer(SpeechRecognitionActivity.this, initListener);

		// 初始化听写Dialog
		recognizerDialog = new RecognizerDialog(SpeechRecognitionActivity.this, initListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退出时释放连接
		try {
			// cancel stops a running session before destroy frees the recognizer, and any error
			// here is swallowed so it does not propagate from onDestroy.
			recognizer.cancel();
			recognizer.destroy();
		} catch (Throwable e) {
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
