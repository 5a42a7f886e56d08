/*
 * A menu screen that opens other features of the app. Each public show method takes the clicked
 * View and simply starts its target activity with an explicit Intent; none passes extras or
 * expects a result. The pause and resume callbacks report to the analytics agent so that time on
 * this screen is tracked.
 */
package com.my.english.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.my.english.AboutActivity;
import com.my.english.AdviceActivity;
import com.my.english.OnlineEnglishDictActivity;
import com.my.english.R;
import com.my.english.SpokenEnglishActivity;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.daily.DailySentenceActivity;
import com.my.robot.RobotActivity;
import com.dalnolin.game.my.woodgame.WoodgameMainActivity;

public class MoreActivity extends BaseActivity4HideIcon {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

	}

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause call pairs with the resume call below, so each visit to the screen
        // is counted as a complete session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Public with a single View parameter, which is the signature Android requires for a handler
     * named in a layout's onClick attribute; every show method below follows the same form.
     */
    public void showRobotActivity(View view){
        Intent intent = new Intent(this, RobotActivity.class);
        startActivity(intent);
    }

    public void showWoodgameMainActivity(View view) {
        Intent intent = new Intent(this, WoodgameMainActivity.class);
        startActivity(intent);
    }

    public void showAdviceActivity(View view) {
        Intent intent = new Intent(this, AdviceActivity.class);
        startActivity(intent);
    }

    public void showAboutActivity(View view) {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    public void showOnlineEnglishDict(View view) {
        Intent intent = new Intent(this, OnlineEnglishDictActivity.class);
        startActivity(intent);
    }

    public void showDailySentenceActivity(View view) {
        Intent intent = new Intent(this, DailySentenceActivity.class);
        startActivity(intent);
    }

    public void showSpokenEnglishActivity(View view) {
        Intent intent = new Intent(this, SpokenEnglishActivity.class);
        startActivity(intent);
    }

}
