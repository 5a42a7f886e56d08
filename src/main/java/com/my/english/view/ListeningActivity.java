/*
 * Keeps the number of the listening item on show and hands it to ListeningPageLoader, after a
 * network check and a cancelable progress dialog. showArticle puts the item's two texts into the
 * labels, and updateTitle shows the position as number/total. Reading builds a voice for the
 * item's second text and speaks it with one shared listener. The read button's label doubles as
 * the play state, and stopReading, called before moving on and on destroy, halts speech and puts
 * the play label back.
 */
package com.my.english.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.model.Article2;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.SpeechHelper;

/**
 * Listening items by number: the item's title and text, next (wrapping to item 1 past the end)
 * and reading aloud.
 */
public class ListeningActivity extends BaseActivity4HideIcon {

    ProgressDialog progressDialog = null;
    SpeechSynthesizer synthesizer = null;
    Article2 article;
    /**
     * Starts at 1 so the first load asks for item 1; nextPage raises it before each later load.
     */
    int currentNo = 1;
    int totalNo = 0;
    /**
     * "3" makes the next loaded item start reading on its own.
     */
    String readMode = "1";

    private SynthesizerListener speechListener = new ListeningSpeechListener(this);

    // 播放状态不在页面上显示
    void showStatus(String status) {
    }

    void showArticle() {
        ((TextView) findViewById(R.id.en_label)).setText(article.getFirst());
        ((TextView) findViewById(R.id.cn_label)).setText(article.getSecond());
    }

    /**
     * With currentNo 2 and totalNo 3 the title is the listen label followed by " 2/3".
     */
    void updateTitle() {
        setTitle(getString(R.string.action_listen) + " " + currentNo + "/" + totalNo);
    }

    private void stopReading() {
        // Any error is swallowed, so onDestroy and nextPage carry on even when the synthesizer or
        // button cannot be reached.
        try {
            if (synthesizer != null) {
                synthesizer.stopSpeaking();
            }
            ((Button) findViewById(R.id.read)).setText(R.string.play);
        } catch (Throwable e) {
        }
    }

    private void loadPage() {
        // With no network nothing is loaded, and the dialog offers the settings screen instead.
        if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
            ConfigHelper.showNetworkDialog(this);
            return;
        }
        progressDialog = ProgressDialog.show(this, "", getText(R.string.loading), true, true);
        new ListeningPageLoader(this).execute(new Integer[]{currentNo});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen);
        MobclickAgent.onEvent(this, "ListeningActivity");
        loadPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopReading();
    }

    public void nextPage(View view) {
        // Speech is stopped first so the old item's reading does not run on over the new one.
        stopReading();
        currentNo++;
        loadPage();
    }

    /**
     * The button label is the play state, as on the other reading screens.
     */
    public void read(View view) {
        if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
            ConfigHelper.showNetworkDialog(this);
            return;
        }
        Button btn = (Button) findViewById(R.id.read);
        // A label equal to the done text means speech is running, so this tap only stops it.
        if (btn.getText().toString().equals(getText(R.string.done))) {
            stopReading();
            return;
        }
        // Nothing can be read until a load has set article.
        if (article == null) {
            return;
        }
        btn.setText(R.string.done);
        String text = article.getSecond();
        // A new synthesizer is made on each tap and kept in the field, so stopReading can halt
        // this one.
        synthesizer = new SpeechHelper().createCatherineVoice(this, text);
        synthesizer.startSpeaking(text, speechListener);
    }
}
