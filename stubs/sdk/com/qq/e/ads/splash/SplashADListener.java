// Stand-in for the Tencent ads SDK's SplashADListener: events of one splash ad.
package com.qq.e.ads.splash;

public interface SplashADListener {

    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onNoAD(int errorCode);
}
