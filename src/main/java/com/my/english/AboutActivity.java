/*
 * Shows the static about screen and reports the screen's pause and resume to the analytics agent,
 * so time spent on this screen is counted in the session.
 */
package com.my.english;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity4HideIcon;

public class AboutActivity extends BaseActivity4HideIcon {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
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
}
