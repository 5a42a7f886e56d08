/*
 * Launch screen that either opens the main screen at once or first shows a splash ad in a
 * container. onCreate decides from a random draw, a stored first-launch flag and network
 * availability. Once an ad is set up, its listener callbacks lead on: a dismissed ad or no ad both
 * navigate to the main screen, while clicks and ticks are logged as analytics events.
 */
package com.my.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.my.english.remote.ConfigHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class SplashActivity extends Activity implements SplashADListener {
    private ViewGroup adContainer;
    private SplashAD splashAd;

    /**
     * finish() removes the splash from the back stack, so pressing back on the main screen does
     * not return here.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // The splash ad is shown only on a later launch, with network, and for one random draw out of five.
    private boolean shouldSkipSplash(int randomNumber, boolean isFirst) {
        return isFirst || !ConfigHelper.isNetworkAvailable(getApplicationContext()) || randomNumber != 3;
    }

    @Override
    public void onADClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "onADClicked");
    }

    @Override
    public void onADDismissed() {
        navigateToMain();
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        MobclickAgent.onEvent(getApplicationContext(), "onADTick");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Truncating Math.random()*5+1 gives 1 to 5, e.g. 0.43 gives 3.15, which becomes 3, the
        // one draw that allows the ad.
        int random = (int) ((Math.random() * 5.0d) + 1.0d);
        SharedPreferences preferences = getSharedPreferences("english", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirst", true);
        if (shouldSkipSplash(random, isFirst)) {
            // The flag is cleared only here, so the first launch always skips the ad.
            preferences.edit().putBoolean("isFirst", false).commit();
            navigateToMain();
            return;
        }
        this.adContainer = (ViewGroup) findViewById(R.id.splash_container);
        this.splashAd = new SplashAD(this, this.adContainer, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so the ad cannot be left early. Applications normally do
        // not receive home, so that check may never fire.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(int errorCode) {
        navigateToMain();
    }
}
