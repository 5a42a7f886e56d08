/*
 * Hosts the game page bundled in the app's assets in a WebView and, from the third launch on, adds
 * a banner ad. onCreate reads a persistent run counter, decides on the banner from the old value,
 * stores the new value, then builds the WebView and reports the new count to analytics. A back
 * press finishes the activity only when it comes within two seconds of the previous one. Pause and
 * resume are passed to the analytics agent so sessions are timed.
 */
package com.dalnolin.game.my.woodgame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity4HideIcon;
import com.dalnolin.game.my.woodgame.js.JsBridge;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;
import com.qq.e.ads.banner.BannerView;

import java.util.HashMap;
import java.util.Map;

public class WoodgameMainActivity extends BaseActivity4HideIcon {
	
	/**
	 * Null until setupWebView runs, which is why onDestroy checks it.
	 */
	private WebView myWebView;
	/**
	 * Starting at 0 makes the first back press always exceed the two-second window and show the
	 * hint.
	 */
	private long lastBackPressTime=0L;
	
	/**
	 * rc is the run count already incremented by onCreate. The bridge is exposed to page scripts
	 * under the name "jsInterface".
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void setupWebView(long rc) {
		this.myWebView = (WebView) findViewById(R.id.woodgame);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true); // 这里的WebView是本地的
		myWebView.loadUrl("file:///android_asset/index.html");
		myWebView.setWebViewClient(new GameWebViewClient(this));
		JsBridge jsBridge = new JsBridge(getApplicationContext(), myWebView);
		myWebView.addJavascriptInterface(jsBridge, "jsInterface");
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		//Prevents the black screen during play
		try {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			Map<String, String> map = new HashMap<String, String>();
			// The count goes in as a string because the event attributes are a string map.
			map.put("runCount", rc + "");
			MobclickAgent.onEvent(this, "woodgame", map);
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Wraps the banner in a full-width container laid over the existing content. p1 sizes the
	 * container and p2 aligns the banner to the container's bottom.
	 */
	private void addBannerAd(Context context){
		RelativeLayout mainLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		BannerView banner = AdBannerHelper.createBannerView(this);
		mainLayout.addView(banner, p2);
		addContentView(mainLayout, p1);
		// The load is requested once the banner is attached.
		banner.loadAD();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.woodgame_main);
		SharedPreferences sharedPrefs = getSharedPreferences("game", Context.MODE_PRIVATE);
		// On the very first run nothing is stored, so the count reads 0.
		long runCount = sharedPrefs.getLong("runCount", 0);
		// Uses the old count, so launches 1 and 2 (old 0 and 1) get no banner and launch 3 (old 2)
		// is the first with one.
		if (runCount>1){
			addBannerAd(this);
		}
		// commit writes synchronously, so the new count is saved before the WebView is set up.
		sharedPrefs.edit().putLong("runCount", runCount+1).commit();
		// Passes the incremented value, so the first launch reports 1.
		setupWebView(runCount+1); 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			if (this.myWebView != null) {
				// The WebView is hidden, then destroyed with its page and scripts.
				this.myWebView.setVisibility(WebView.GONE);
				this.myWebView.destroy();
			} 
		}catch(Throwable e){
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With a press at t, a press at t+1500 ms finishes the activity. A press at t+2500 ms
            // shows the hint again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                Toast.makeText(this, R.string.back_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the press, so default back handling does not close the
                // activity.
                return true;
            } else {
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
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
}
