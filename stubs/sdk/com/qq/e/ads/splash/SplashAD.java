// Stand-in for the Tencent ads SDK's SplashAD: never shows an ad; posts onNoAD on the main looper
// so the activity finishes onCreate before hearing about it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {

    /** The code passed to onNoAD; this stand-in has no ads to serve. */
    public static final int NO_AD_ERROR = 1;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
            final SplashADListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(NO_AD_ERROR);
                }
            });
        }
    }
}
