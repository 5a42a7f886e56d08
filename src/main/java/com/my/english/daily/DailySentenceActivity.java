/*
 * Screen that shows one daily sentence at a time and reads its English text aloud. dailySentence
 * checks the network, shows a progress dialog and starts a SentenceFetchTask, which advances the
 * shared pageIndex and pageCount and later stores currentSentence and dismisses the dialog. playEn
 * toggles speech through a SpeechSynthesizer with SpeechListener, whose completion handler may
 * replay or move to the next page depending on the saved read mode. readMode carries the request
 * to speak again from the listener across the next page load.
 */
package com.my.english.daily;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.SpeechHelper;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;
import com.dalnolin.game.my.woodgame.util.TextUtils;

/**
 *  Daily sentences   
 *
 */
public class DailySentenceActivity extends BaseActivity4HideIcon {

	
    private SynthesizerListener listener = new SpeechListener(this);
    
    ProgressDialog progressDialog = null;
    DailySentence currentSentence;
	String readMode  = "1"; //"3" plays the sentence once the next page has loaded
	
	VideoView videoView = null;  
	SpeechSynthesizer synthesizer = null;
	
    /**
     * Paging state read and advanced by SentenceFetchTask; pageCount 0 means the total has not
     * been fetched yet.
     */
    int pageIndex = 0;
    int pageCount = 0;
       
    //Status message hook; currently does nothing
    void showMessage(String msg){

    }
    
    /**
     * stopReading   . 
     */
    private void stopReading(){
    	// Any failure here, such as a missing button, is swallowed so teardown in onDestroy
    	// continues.
    	try{
	    	if(synthesizer != null){
	    		synthesizer.stopSpeaking();
	    	}
	    	((Button)findViewById(R.id.btn_spoken_english_read)).setText(R.string.changlishuocanshu);
    	}catch (Throwable e) {
    		
    	}
    }
    
    /**
     * 
     * In the Banner
     */
	private void loadBanner(Context ctx){
		
		if(!ConfigHelper.isNetworkConnected(ctx)){
			return;
		}
		AdBannerHelper.addBanner((LinearLayout)findViewById(R.id.adLayout), this);
	}
    
    /**
     * changePage   . 
     * @param view
     */
    public void changePage(View view){
    	
    	// Shares the fetch path, so a page change also checks the network and shows the dialog.
    	this.dailySentence(null);
    	
    }
    
    
    /**
     * dailySentence   .
     * @param view
     */
    public void dailySentence(View view){
    	if(!ConfigHelper.isNetworkConnected(getApplicationContext())){
    		MobclickAgent.onEvent(DailySentenceActivity.this,
					"translateQuery_NetworkConnected_not");
			Toast.makeText(getApplicationContext(), R.string.qingjianchawangluo
					, Toast.LENGTH_SHORT).show();
			return;
    	}    	 
        // The dialog is indeterminate and cancelable, and is kept in a field so showSentence can
        // dismiss it when the fetch ends.
        progressDialog = ProgressDialog.show(this, "", getText(R.string.jiazaimeiriyiju), true, true);
        //Load the next daily sentence
        AsyncTask<Integer, Integer, DailySentence> dailyResultTask = new SentenceFetchTask(this);
		dailyResultTask.execute(1000);
		return;
    }
    
    
    
    /**
     *  Create activity (pages)
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_daily_sentence);
		
		if(!ConfigHelper.isNetworkConnected(getBaseContext())){
			ConfigHelper.openNetworkSettings(this);
			// Without a network the settings screen opens and onCreate returns before the banner
			// and the first fetch.
			return;
		}
		
		// Load the banner ad
		try{
			if(ConfigHelper.isNetworkConnected(getApplicationContext())){
				loadBanner(this);
			}
			// Prevent the screen from turning off
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
			MobclickAgent.onEvent(this, "dailySentence");
		}catch (Throwable e) {
			
		}
		
		dailySentence(null);
	}

	/**
	 * onDestroy automatically stops playing 
	 */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Stops any speech still running once the screen is gone.
    	stopReading();
    }
    
	@Override
	public void onPause() {
		super.onPause();

		 MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		
	}
	
    /**
     *  English audio
     * @param view
     */
    public void playEn(View view){   
    	MobclickAgent.onEvent(this, "playEnDailySentence");
    	try{
	    	if(!ConfigHelper.isNetworkConnected(getBaseContext())){
				ConfigHelper.openNetworkSettings(this);
				MobclickAgent.onEvent(this, "no_network");
				return ;
			}
	    	MobclickAgent.onEvent(this, "spokenEnglishRead");
	    	Button button = (Button) findViewById(R.id.btn_spoken_english_read);	    	 
	    	// The button label doubles as play state: while it shows the stop text, a press stops
	    	// speech and restores the play label.
	    	if(button.getText().toString().equals(getText(R.string.lingtingzhongstop))){
	    		synthesizer.stopSpeaking();	    		
	    		button.setText(R.string.changlishuocanshu);
	    		return;
	    	}
	    	button.setText(R.string.lingtingzhongstop);
	    	// With no sentence loaded yet, or no English text, playback is cancelled and the label
	    	// reset through stopReading.
	    	if(currentSentence == null  || !TextUtils.isNotEmpty(currentSentence.getSentenceEn())){
	    		stopReading();		    		
			    	Toast.makeText(getApplicationContext(),
			                R.string.lingtingjiazaizhong, Toast.LENGTH_SHORT).show();
			    	return;
		    	}
	    	// A new synthesizer is built for each playback and replaces the field, which
	    	// stopReading and the stop press later use.
	    	synthesizer 
	    		= new SpeechHelper().createCatherineVoice(this, currentSentence.getSentenceEn());
	    	synthesizer.startSpeaking(currentSentence.getSentenceEn(), listener);		
    	}catch (Throwable e) {
    		// Nothing is playing, so the button goes back to its play label.
    		stopReading();
    	}
    }
    
    
}
