/*
 * Chat screen that sends typed text to a chat robot. robot() checks the network and rejects blank
 * input. It appends the user's line to the history view, then runs a ChatRequest on a new thread.
 * The TranslateHandler holding the history and scroll views receives the reply. onCreate adds an
 * ad banner only when a network is available.
 */
package com.my.robot;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.TranslateHandler;
import com.my.robot.chat.ChatRequest;
import com.umeng.analytics.MobclickAgent;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;
import com.dalnolin.game.my.woodgame.util.TextUtils;

public class RobotActivity extends BaseActivity4HideIcon{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_robot);
		MobclickAgent.onEvent(this, "robot");
		// Returns before the banner is added when offline.
		if (!ConfigHelper.isNetworkAvailable(this.getBaseContext())) {
			ConfigHelper.showNoNetworkTip(this);
			return;
		}
		LinearLayout bannerView = (LinearLayout) this.findViewById(R.id.robotBannerView);
		AdBannerHelper.addBanner(bannerView, this);
	}
	
	protected void onDestroy() {
		super.onDestroy();
	}
	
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
	 * Sends the entered text to the chat robot and appends it to the history
	 */
	public void robot(View view) {
		if (!ConfigHelper.isNetworkAvailable(getApplicationContext())) {
			MobclickAgent.onEvent(this, "translateQuery_NetworkConnected_not");
			Toast.makeText(getApplicationContext(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
			return;
		}
		EditText editText = ((EditText) this.findViewById(R.id.robotText));
		String queryText = editText.getText().toString();
		// Input that is empty or only whitespace shows a tip and sends nothing.
		if(queryText == null || "".equals(queryText.trim())){
			Toast.makeText(getApplicationContext(), R.string.robotTip2, Toast.LENGTH_SHORT).show();
			return;
		}
		TextView textView = (TextView)this.findViewById(R.id.resultHistoryText);
		// The first entry has no leading line break; later ones are joined with "\r\n".
		if(TextUtils.isEmpty(textView.getText().toString())){
			textView.setText(Html.fromHtml("<b>我</b>:") + queryText);
		}else{
			textView.setText(textView.getText().toString() + "\r\n" + Html.fromHtml("<strong><b>我</b></strong>:") + queryText);
		}
		ScrollView scrollView = ((ScrollView)this.findViewById(R.id.resultScrollView));
		// The handler gets the same history and scroll views so the reply can be added to them.
		TranslateHandler handler = new TranslateHandler(textView, scrollView);
		ChatRequest request = new ChatRequest(queryText, handler);
		// The network call runs on its own thread so the UI thread is not blocked.
		Thread thread=new Thread(request);
		thread.start();
		// The input is cleared right after sending, and a scroll to the bottom is posted to run
		// once layout catches up.
		editText.setText("");
		//自动滚屏
		scrollView.post(new ScrollToBottom(this, scrollView));
	}

}
