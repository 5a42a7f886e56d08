// Stand-in for the Tencent ads SDK's AbstractBannerADListener: told whether a banner ad arrived.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {

    public AbstractBannerADListener() {
    }

    public abstract void onNoAD(int errorCode);

    public void onADReceiv() {
    }
}
