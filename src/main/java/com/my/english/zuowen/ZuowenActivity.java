/*
 * Shows one essay and reads it aloud. onResume fills the text view from the intent's "note" HTML
 * and title. The read button toggles speech: its label tells whether to start or stop, and
 * SpeechListener restores it when speaking ends. onDestroy stops any speech in progress.
 */
package com.my.english.zuowen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.SpeechHelper;
import com.dalnolin.game.my.woodgame.util.TextUtils;
import com.umeng.analytics.MobclickAgent;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class ZuowenActivity extends BaseActivity4HideIcon{
	/**
	 * Null until the first read call; each read creates a new one.
	 */
	SpeechSynthesizer synthesizer = null;
	private SynthesizerListener listener = new SpeechListener(this);
	
	/**
	 * Errors are swallowed so teardown continues even if the view lookup fails.
	 */
	private void resetButton() {
		try {
			if(synthesizer != null){
				synthesizer.stopSpeaking();
			}
			Button button = (Button) this.findViewById(R.id.read);
			button.setText(R.string.read);
		} catch (Throwable e) {
		}
	}
	
	// 状态提示目前不显示
	void showSpeechStatus(String status){
	}
	
	private void initAd(Context context){
		LinearLayout bannerView = (LinearLayout) this.findViewById(R.id.bannerView);
		AdBannerHelper.addBanner(bannerView, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zuowen);
		MobclickAgent.onEvent(this, "ZuowenActivity");
        try {
			// The banner is added only when a network is available; the screen is also kept on
			// while reading.
			if (ConfigHelper.isNetworkAvailable(getApplicationContext())) {
				initAd(this);
			}
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Throwable e) {
			
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		resetButton();
	}
	
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// Runs on every resume, so the text and title are reset from the launching intent each
		// time.
		Intent intent = this.getIntent();
		String note = intent.getStringExtra("note");
		
		TextView item = (TextView) this.findViewById(R.id.zuowenItem);
		item.setText(Html.fromHtml(note));
		
		this.setTitle(getIntent().getStringExtra("title"));
	}

	public void read(View view) {
		if (!ConfigHelper.isNetworkAvailable(this.getBaseContext())) {
			ConfigHelper.showNoNetworkTip(this);
			MobclickAgent.onEvent(this, "no_network");
			return;
		}
		MobclickAgent.onEvent(this, "zuowenRead");
		Button button = (Button) this.findViewById(R.id.read);
		// A button showing the stopping label means speech is running, so this tap stops it and
		// restores the read label.
		if(button.getText().toString().equals(getText(R.string.stopping))){
			if(synthesizer != null){
				synthesizer.stopSpeaking();
			}
			button.setText(R.string.read);
			return;
		}
		button.setText(R.string.stopping);
		TextView noteView = (TextView) this.findViewById(R.id.zuowenItem);
		// Empty text resets the label and shows a hint instead of speaking.
		if(TextUtils.isEmpty(noteView.getText().toString())){
			button.setText(R.string.read);
			Toast.makeText(getApplicationContext(), R.string.input_speak, Toast.LENGTH_SHORT).show();
			return;
		}
		SpeechHelper speechHelper = new SpeechHelper();
		String text = noteView.getText().toString();
		// Only the text after the first '#' is spoken, e.g. "Title#Body" speaks "Body".
		if(text.contains("#")){
			int index = text.indexOf("#");
			text = text.substring(index+1);
		}
		// The character class matches a literal dot, so "Hi. Go." becomes "Hi。 Go。".
		text = text.replaceAll("[.]", "。");
		synthesizer = speechHelper.createCatherineVoice(this, text);
		synthesizer.startSpeaking(text, listener);
	}

}
