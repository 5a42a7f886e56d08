/*
 * Shows a page of spoken-English text fetched on a worker thread and reads it aloud through a
 * speech synthesizer. Paging keeps an offset in "skipCount.xml". nextPage requests the stored
 * offset and saves one step ahead. prePage steps back and saves the offset it requested. The
 * skipBackward flag bridges that difference when the direction changes. The start button's label
 * doubles as the play/stop state.
 */
package com.my.english;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.SpeechHelper;
import com.dalnolin.game.my.woodgame.util.TextUtils;
import com.my.english.remote.TranslateHandler;
import com.my.english.service.TranslateTask;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class SpokenEnglishActivity extends BaseActivity4HideIcon {
    String speakMode = "1";

    /**
     * Amount the stored offset moves per page turn.
     */
    int skipStep = 10;

    /**
     * True after prePage until the next nextPage; it corrects the offset when paging changes
     * direction.
     */
    boolean skipBackward = false;

    /**
     * 语音合成对象
     */
    SpeechSynthesizer synthesizer = null;

    /**
     * Stops any speech in progress and restores the start label; errors such as a missing button
     * are swallowed.
     */
    private void resetReadButton() {
        try {
            if (synthesizer != null)
                synthesizer.stopSpeaking();

            Button start = (Button) findViewById(R.id.StartButton);
            start.setText(R.string.spoken);
        } catch (Throwable e2) {

        }
    }

    private void showBanner(Context ctx) {
        if (ConfigHelper.shouldShowAd(ctx)) {
            LinearLayout banner = (LinearLayout) findViewById(R.id.ad_banner_2);
            AdBannerHelper.addBanner(banner, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken);
        Context ctx = this.getBaseContext();
        // Without a network only the notice is shown; no page loads and no banner is added.
        if (!ConfigHelper.isNetworkAvailable(ctx)) {
            ConfigHelper.notifyNoNetwork(this);
        } else {
            nextPage(null);
            showBanner(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetReadButton();
    }

    public void nextPage(View v) {
        resetReadButton();

        ProgressDialog loadDialog = ProgressDialog.show(SpokenEnglishActivity.this, "", getText(R.string.loading), true, true);

        TextView contentView = (TextView) this.findViewById(R.id.spokenEnglishContent);

        TranslateHandler handler = new TranslateHandler(loadDialog, contentView);
        SharedPreferences sp = this.getSharedPreferences("skipCount.xml", Context.MODE_PRIVATE);
        int skipCount = sp.getInt("skipCount", 0);

        // Example with step 10: after prePage requested and stored 0, nextPage adds one step,
        // requests 10 instead of repeating 0, and stores 20.
        if (skipBackward == true) {
            skipBackward = false;
            skipCount = skipCount + skipStep;
        }

        TranslateTask task = new TranslateTask(handler, TranslateTask.TYPE_SPOKEN, skipCount);
        new Thread(task).start();

        // Saving one step past the requested offset makes the next forward call request the
        // following page.
        sp.edit().putInt("skipCount", skipCount + skipStep).commit();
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

    /**
     * 合成回调监听。
     */
    private SynthesizerListener synthListener = new SpeechListener(this);

    /**
     * 上一页
     */
    public void prePage(View v) {
        resetReadButton();

        ProgressDialog loadDialog = ProgressDialog.show(SpokenEnglishActivity.this, "", getText(R.string.loading), true, true);

        TextView contentView = (TextView) this.findViewById(R.id.spokenEnglishContent);

        TranslateHandler handler = new TranslateHandler(loadDialog, contentView);
        SharedPreferences sp = this.getSharedPreferences("skipCount.xml", Context.MODE_PRIVATE);
        // Example with step 10 after two forward pages (stored 20, page 10 shown): subtracting
        // gives 10, and the direction change subtracts again to 0, so page 0 is requested and
        // stored.
        int skipCount = sp.getInt("skipCount", 0) - skipStep;

        if (skipBackward == false) {
            skipBackward = true;
            skipCount = skipCount - skipStep;
        }

        // Clamps to zero so a step back from the first page requests the first page again.
        if (skipCount <= 0) {
            skipCount = 0;
        }

        TranslateTask task = new TranslateTask(handler, TranslateTask.TYPE_SPOKEN, skipCount);
        new Thread(task).start();

        sp.edit().putInt("skipCount", skipCount).commit();
    }

    public void read(View v) {
        try {
            Context ctx = this.getBaseContext();
            if (!ConfigHelper.isNetworkAvailable(ctx)) {
                ConfigHelper.notifyNoNetwork(this);
                MobclickAgent.onEvent(this, "no_network");
            } else {
                MobclickAgent.onEvent(this, "spokenEnglishRead");
                Button start = (Button) findViewById(R.id.StartButton);

                // While the label shows the stop text, a tap stops speech; otherwise the tap
                // starts reading the displayed content.
                if (start.getText().toString().equals(getText(R.string.spoken_stop))) {
                    synthesizer.stopSpeaking();
                    start.setText(R.string.spoken);
                } else {
                    start.setText(R.string.spoken_stop);
                    TextView contentView = (TextView) this.findViewById(R.id.spokenEnglishContent);

                    // Blank content is never sent to the synthesizer; a warning toast is shown
                    // instead and the button goes back to its start label.
                    if (!TextUtils.isEmpty(contentView.getText().toString())) {
                        SpeechHelper helper = new SpeechHelper();
                        String waitForSpeak = contentView.getText().toString();
                        // A new synthesizer is created for every read and replaces the field that
                        // resetReadButton and the stop branch use.
                        synthesizer = helper.createCatherineVoice(this, waitForSpeak);
                        synthesizer.startSpeaking(waitForSpeak, synthListener);
                    } else {
                        start.setText(R.string.spoken);
                        Toast.makeText(getApplicationContext(), R.string.warn_no_content, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Throwable e2) {

        }
    }

    /**
     * The body is empty, so status strings from SpeechListener change nothing on screen.
     */
    void showStatus(String string) {
    }

}
