/*
 * Screen for looking up words in an online English dictionary. It shows a banner when a connection
 * exists and ConfigHelper.isOnline agrees. A button press hands the typed text to DictLookupTask
 * behind a cancelable progress dialog. Without a connection at start, only the network dialog
 * appears and no banner is added.
 */
package com.my.english;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class OnlineEnglishDictActivity extends BaseActivity4HideIcon {

	ProgressDialog progressDialog = null;

	/**
	 * Wraps the banner in a RelativeLayout pinned to its top, then adds that wrapper to adLayout
	 * at full width and wrapped height. params1 sizes the wrapper and params2 places the banner.
	 */
	private void showAd(Context context){
		boolean online = ConfigHelper.isOnline(context);
		if(online){
			RelativeLayout contentLayout = new RelativeLayout(context);  
	        android.widget.RelativeLayout.LayoutParams params1 = new  
	        android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT,  
	                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);  
	          
	        android.widget.RelativeLayout.LayoutParams params2 = new  
	        android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT,  
	                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);  
	          
	        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);  

	        View adView = AdBannerHelper.createBannerView(this);
	        contentLayout.addView(adView, params2);  
			
			LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
			layout.addView(contentLayout, params1); 
		}
	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_online_dict);
		if (!ConfigHelper.isConnected(this.getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
		}else{
			// Reached only after the connection check passes; showAd still adds nothing unless
			// ConfigHelper.isOnline agrees.
			showAd(this);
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

	/**
	 * 在线词典
	 * 
	 * @param view
	 */
	public void onlineDictQuery(View view) {
		// The event is logged before validation, so blank submissions are counted too.
		MobclickAgent.onEvent(this, "onlineEnglishDict");
		try{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Throwable e){
			
		}
		EditText editText = (EditText) this.findViewById(R.id.word_dict);
		String word = editText.getText().toString();
		// Blank input stops here with a toast; otherwise the untrimmed text is sent.
		if(word == null || "".equals(word.trim())){
			Toast.makeText(
					this.getApplicationContext(),
					R.string.please_input_word_or_sentence,
					Toast.LENGTH_SHORT).show();
			return;
		} 
		
		// The dialog is stored in the field, and DictLookupTask gets this activity plus the word
		// as its single argument.
		progressDialog = ProgressDialog.show(this, "", getText(R.string.tips_lookup), true, true);
		DictLookupTask task = new DictLookupTask(this);
		task.execute(word);

	}

}
