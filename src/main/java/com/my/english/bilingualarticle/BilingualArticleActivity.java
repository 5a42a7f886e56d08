/*
 * Shows one bilingual article, moves to neighbouring articles by id, and reads the text aloud.
 * LoadArticleTask fills the title and content views. Reading turns periods into ideographic full
 * stops, speaks the text in pieces of about 512 characters cut at a full stop, and keeps the rest
 * in pendingText. ArticleSpeechListener calls speakNextChunk after each piece until hasMoreChunks
 * is false. The read button's label also serves as the reading state.
 */
package com.my.english.bilingualarticle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.PackageChecker;
import com.my.english.remote.SpeechHelper;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class BilingualArticleActivity extends BaseActivity4HideIcon {
	public ProgressDialog progressDialog = null;
	SpeechSynthesizer synthesizer = null;
	/**
	 * Zero means no article chosen yet, so initPage takes the intent's "id" extra, with 1 as the
	 * default.
	 */
	public int articleId = 0;
	public int counter = 0;
	public boolean hasMoreChunks = false;
	String pendingText = "";
	/**
	 * The listener sets this to "3" so that the next loaded article starts reading;
	 * LoadArticleTask resets it to "1".
	 */
	public String pageMode = "1";
	
	private SynthesizerListener speechListener = new ArticleSpeechListener(this);
	
	public final void speakNextChunk() {
		try {
			// Cuts at the first full stop at or after index 512. For example, with a stop at 600,
			// the piece is characters 0 to 599, and the rest starts with that stop. hasMoreChunks
			// stays true, so the listener calls again.
			if (pendingText.length() > 512) {
				int nextStop = pendingText.substring(512).indexOf("\u3002");
				synthesizer.startSpeaking(pendingText.substring(0, nextStop + 512), speechListener);
				pendingText = pendingText.substring(nextStop + 512);
			} else {
				synthesizer.startSpeaking(pendingText, speechListener);
				pendingText = "";
				hasMoreChunks = false;
			}
			((Button)findViewById(R.id.read)).setText(R.string.article_reading_stop);
		} catch (Throwable t) {
		}
	}
	
	public final void showStatus(String status) {
	}
	
	/**
	 * Runs before each page change and in onDestroy; synthesizer is still null if read never ran.
	 */
	private void stopReading() {
		// The pieces not yet read belong to this reading only.
		hasMoreChunks = false;
		pendingText = "";
		try {
			if (synthesizer != null) {
				synthesizer.stopSpeaking();
			}
			((Button)findViewById(R.id.read)).setText(R.string.article_read);
		} catch (Throwable t) {
			
		}
	}
	
	public void initPage(View view) {
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
		}
		progressDialog = ProgressDialog.show(BilingualArticleActivity.this, "",
				getText(R.string.article_loading_wait), true, true);
		LoadArticleTask task = new LoadArticleTask(BilingualArticleActivity.this);
        // Loads only when the package check passes; otherwise the cancelable progress dialog stays
        // up.
        if (PackageChecker.isPackageGenuine(getApplicationContext())) {
        	if (articleId == 0) {
        		articleId = getIntent().getIntExtra("id", 1);
        	}
    		task.execute(articleId);
        }
	}
	
	public void nextPage(View view) {
		stopReading();
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
		}
		progressDialog = ProgressDialog.show(BilingualArticleActivity.this, "",
				getText(R.string.article_loading_wait), true, true);
		LoadArticleTask task = new LoadArticleTask(BilingualArticleActivity.this);
        if (PackageChecker.isPackageGenuine(getApplicationContext())) {
    		// The next page is the lower id; prePage increments instead.
    		task.execute(--articleId);
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.bilingual_article);
		MobclickAgent.onEvent(BilingualArticleActivity.this, "BilingualArticle");
        if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
			// Without a network, the banner and the first load are skipped.
			return;
		}
        AdBannerHelper.addBanner((LinearLayout) findViewById(R.id.ad_banner_ad_view_container), this);
        initPage(null);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopReading();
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
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		setTitle(title);
	}
	
	public void prePage(View view) {
		stopReading();
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
		}
		progressDialog = ProgressDialog.show(BilingualArticleActivity.this, "",
				getText(R.string.article_loading_wait), true, true);
		LoadArticleTask task = new LoadArticleTask(BilingualArticleActivity.this);
        if (PackageChecker.isPackageGenuine(getApplicationContext())) {
    		task.execute(++articleId);
        }
	}
	
	public void read(View view) {
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
			MobclickAgent.onEvent(this, "no_network");
			return;
		}
		MobclickAgent.onEvent(this, "BilingualArticleRead");
		Button btn = (Button) findViewById(R.id.read);
		String txt = btn.getText().toString();
		// A press while the stop label shows ends reading instead of starting it.
		if (txt.equals(getText(R.string.article_reading_stop))) {
			stopReading();
			return;
		}
		btn.setText(R.string.article_reading_stop);
		// 语音合成器对象
        SpeechHelper speechHelper = new SpeechHelper();
        TextView txtContent = (TextView) findViewById(R.id.article_content);
        // The swap lets the chunk cutting here and in speakNextChunk find sentence ends in English
        // text too.
        String text = txtContent.getText().toString().replaceAll("[\\.]", "\u3002");
        synthesizer = speechHelper.createCatherineVoice(this, text);
        // Same cut as speakNextChunk: the first piece ends before the first full stop at or after
        // index 512, and the rest waits in pendingText.
        if (text.length() > 512) {
        	int currentStop = text.substring(512).indexOf("\u3002");
        	pendingText = text.substring(currentStop + 512);
        	text = text.substring(0, currentStop + 512);
        	hasMoreChunks = true;
        }
        // 进行语音合成
        synthesizer.startSpeaking(text, speechListener);
	}
	
}
