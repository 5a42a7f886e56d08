package com.dalnolin.game.my.woodgame.util;

import android.app.Activity;

import com.analytics.sdk.AnalyticsAgent;
import com.qq.e.ads.banner.AbstractBannerADListener;

/**
 * The event names match BannerContainerListener. The failure errorCode is dropped.
 */
class ActivityBannerListener extends AbstractBannerADListener {
	private final Activity activity;

	ActivityBannerListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onADReceiv() {
		AnalyticsAgent.logEvent(activity, "onAdShow");
	}

	@Override
	public void onNoAD(int errorCode) {
		AnalyticsAgent.logEvent(activity, "onAdFailed");
	}
}
