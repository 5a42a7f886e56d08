package com.my.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity;

/**
 * Settings screen. It hosts the links to the about and advice screens and reports its pause and
 * resume to analytics.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Must stay public, return void and take a single View, because a layout can bind to it by
     * name through android:onClick. Renaming it breaks that binding, and the failure only shows
     * when the view is tapped.
     */
    public void goToAbout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void goToAdvice(View view) {
        startActivity(new Intent(this, AdviceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_setting);
    }

    /**
     * Pair each MobclickAgent.onPause with the matching onResume in this activity, so that screen
     * time is measured between the two.
     */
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
