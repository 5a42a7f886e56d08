/*
 * Shows one article at a time and reads its body aloud with a speech synthesizer. initPage,
 * prePage and nextPage each show a cancelable progress dialog and start an ArticleLoadTask for
 * articleId, which fills the title and body views. read() turns the body into speech and splits
 * long text into chunks of about 512 characters. ArticleSpeechListener then calls speakNextChunk
 * until remainingText is used up, and it also runs the repeat and continuous modes. The play
 * button's label doubles as the "is playing" flag.
 */
package com.my.english.gklisten;

import android.app.ProgressDialog;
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

public class ZhentiArticleActivity extends BaseActivity4HideIcon {

	ProgressDialog progressDialog = null;
	SpeechSynthesizer synthesizer = null;
	int articleId = 0;

	/**
	 * While autoContinue is true, remainingText holds the unspoken tail. speakNextChunk clears
	 * both once the last chunk starts.
	 */
	boolean autoContinue = false;
	String remainingText = "";
	/**
	 * "3" here is a one-shot flag: the speech listener sets it and the load task clears it once
	 * the next article arrives.
	 */
	String readMode = "1";

	private SynthesizerListener synthListener = new ArticleSpeechListener(this);
	
	// 播放状态不在页面上显示
	final void onSpeechStatus(String msg) {
	}

	final void speakNextChunk() {

		try {
			// Each chunk ends just before the first '。' at or after offset 512. For example, with
			// 700 characters and that '。' at 600, substring(512) finds it at 88, so characters
			// 0–599 are spoken and the tail keeps 600 onward, starting with that '。'.
			if (remainingText.length() > 512) {
				int index = remainingText.substring(512).indexOf("。");
				synthesizer.startSpeaking(remainingText.substring(0, index + 512), synthListener);
				remainingText = remainingText.substring(index + 512);
			} else {
				synthesizer.startSpeaking(remainingText, synthListener);
				remainingText = "";
				autoContinue = false;
			}

			((Button) findViewById(R.id.tts_play_button)).setText(R.string.text_stop_tts);
		} catch (Throwable e) {
		}
	}

	/**
	 * Called before every page change and in onDestroy.
	 */
	private void stopReading() {
		// The pieces not yet read belong to this reading only.
		autoContinue = false;
		remainingText = "";
		try {
			if (synthesizer != null)
				synthesizer.stopSpeaking();
			((Button) findViewById(R.id.tts_play_button)).setText(R.string.text_tts);
		} catch (Throwable e) {
		}
	}

	/**
	 * Reads the "id" extra, default 1, only while articleId is still 0, so later calls reload the
	 * current article. A missing network only shows a warning and the load still proceeds. The
	 * task runs only when PackageChecker.isPackageGenuine is true; otherwise the dialog stays up
	 * until it is cancelled.
	 */
	public void initPage(View button) {

		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkError(ZhentiArticleActivity.this);
		}
		progressDialog = ProgressDialog.show(this, "", getText(R.string.text_loading), true, true);

		ArticleLoadTask task = new ArticleLoadTask(this);

		if (PackageChecker.isPackageGenuine(getApplicationContext())) {
			if (articleId == 0) {
				articleId = getIntent().getIntExtra("id", 1);
			}
			task.execute(articleId);
		}

	}

	/**
	 * Moves to articleId - 1, while prePage goes the other way. Reading is stopped first so the
	 * old article's queued tail is dropped.
	 */
	public void nextPage(View button) {

		stopReading();

		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkError(ZhentiArticleActivity.this);
		}
		progressDialog = ProgressDialog.show(this, "", getText(R.string.text_loading), true, true);

		ArticleLoadTask task = new ArticleLoadTask(this);

		if (PackageChecker.isPackageGenuine(getApplicationContext())) {
			// The pre-decrement updates the field before the task gets the id, so the activity
			// already holds the new id during the load.
			task.execute(--articleId);
		}

	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhentiarticle);

		MobclickAgent.onEvent(this, "ZhentiArticleActivity");

		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkError(ZhentiArticleActivity.this);
		} else {
			AdBannerHelper.addBanner((LinearLayout) findViewById(R.id.adbanner), this);
			// Without network, the banner and the first load are both skipped and only the error
			// is shown.
			initPage(null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops speech so playback and queued chunks do not outlive the screen.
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

		// The title comes from the "title" extra set by the list screen.
		setTitle(getIntent().getStringExtra("title"));
	}

	public void prePage(View button) {
		stopReading();
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkError(ZhentiArticleActivity.this);
		}
		progressDialog = ProgressDialog.show(this, "", getText(R.string.text_loading), true, true);

		ArticleLoadTask task = new ArticleLoadTask(this);

		if (PackageChecker.isPackageGenuine(getApplicationContext())) {
			// The pre-increment moves to the next higher id and stores it before the load.
			task.execute(++articleId);
		}
	}

	public void read(View view) {

		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkError(ZhentiArticleActivity.this);
			MobclickAgent.onEvent(this, "no_network");
		} else {
			MobclickAgent.onEvent(this, "ZhentiArticleActivityRead");

			Button button = (Button) findViewById(R.id.tts_play_button);

			// A label equal to the stop text means speech is active, so this press stops it.
			if (button.getText().toString().equals(getText(R.string.text_stop_tts))) {
				stopReading();
			} else {
				button.setText(R.string.text_stop_tts);

				SpeechHelper helper = new SpeechHelper();
				// Periods become '。' so they count as chunk boundaries, and the "M:" and "W:"
				// speaker tags are blanked out.
				String text = ((TextView) findViewById(R.id.body)).getText().toString().replaceAll("[.]", "。")
						.replaceAll("M:", " ").replaceAll("W:", " ");
				// createCatherineVoice only configures the synthesizer; speaking starts below with
				// this activity's listener.
				synthesizer = helper.createCatherineVoice(this, text);
				// 过长的文本分段朗读，剩余部分在播放完成后继续
				if (text.length() > 512) {
					int index = text.substring(512).indexOf("。");
					remainingText = text.substring(index + 512);
					text = text.substring(0, index + 512);
					autoContinue = true;
				}
				synthesizer.startSpeaking(text, synthListener);
			}
		}
	}
}
