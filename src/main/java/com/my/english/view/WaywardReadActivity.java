/*
 * Reads aloud whatever the user types. read toggles the button: while it shows the done label, a
 * press stops speech. Otherwise it builds a new synthesizer for the text through SpeechHelper and
 * starts speaking with a listener that resets the button when speech ends. Network availability is
 * checked on create, where it decides between the network dialog and an ad banner, and again on
 * each read. onDestroy stops any speech in progress.
 */
package com.my.english.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.SpeechHelper;
import com.dalnolin.game.my.woodgame.util.TextUtils;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class WaywardReadActivity extends BaseActivity4HideIcon{


    /**
     * Replaced on each new reading, and null until the first reading starts.
     */
    SpeechSynthesizer synthesizer = null;
    private SynthesizerListener speechListener = new WaywardReadSpeechListener(this);

    /**
     * The body is empty, so the listener's status messages have no visible effect.
     */
    void showMessage(String message){
    }



    /**
     * Called on destroy and after errors; any exception, such as a missing button view, is
     * swallowed.
     */
    private void stopSpeaking() {
        try {
            if(null != synthesizer){
                synthesizer.stopSpeaking();
            }
            final Button btn = (Button) findViewById(R.id.btn_read);
            btn.setText(R.string.play);
        } catch (Throwable e) {
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wayward_read);
        MobclickAgent.onEvent(this, "WaywardReadActivity");
        if(!ConfigHelper.isNetworkAvailable(this.getBaseContext())){
            ConfigHelper.showNetworkDialog(this);
        }else{
            // The banner is added only when a network is available.
            showAdBanner(this);
        }
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so speech does not go on after the screen closes.
        stopSpeaking();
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

    private void showAdBanner(Context context) {
        LinearLayout adlayout = (LinearLayout) findViewById(R.id.ad_read);
        AdBannerHelper.addBanner(adlayout, this);
    }


    public void read(View view){
        try {
            if(!ConfigHelper.isNetworkAvailable(this.getBaseContext())){
                ConfigHelper.showNetworkDialog(this);
                MobclickAgent.onEvent(this, "no_network");
                return;
            }
            MobclickAgent.onEvent(this, "waywardRead");

            EditText editText = (EditText) findViewById(R.id.edittext);
            String text = editText.getText().toString();
            // Empty input shows a hint and leaves the button and the synthesizer untouched.
            if(TextUtils.isEmpty(text)){
                Toast.makeText(getApplicationContext(), R.string.no_input, Toast.LENGTH_SHORT).show();
                return;
            }

            final Button btn = (Button) findViewById(R.id.btn_read);
            // The button label doubles as the playback state: done means speaking, so a second
            // press stops. This depends on the done and play strings staying different.
            if(btn.getText().toString().equals(getText(R.string.done))){
                synthesizer.stopSpeaking();
                btn.setText(R.string.play);
            }else{
                btn.setText(R.string.done);

                SpeechHelper speechHelper = new SpeechHelper();
                // A fresh synthesizer is made for each reading and replaces the field, so later
                // stop calls act on the latest one.
                synthesizer = speechHelper.createCatherineVoice(this, text);
                synthesizer.startSpeaking(text, speechListener);
            }

        } catch (Throwable e){
            // Nothing is playing, so the button goes back to its play label.
            stopSpeaking();
        }
    }

}
