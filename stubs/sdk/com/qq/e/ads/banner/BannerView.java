// Stand-in for the Tencent ads SDK's BannerView: an empty FrameLayout that never gets an ad;
// loadAD tells the listener onNoAD at once.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    /** The code passed to onNoAD; this stand-in has no ads to serve. */
    public static final int NO_AD_ERROR = 1;

    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** Refresh interval in seconds; ignored. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(NO_AD_ERROR);
        }
    }
}
