package com.dalnolin.game.my.woodgame.util;

import android.widget.LinearLayout;

import com.analytics.sdk.AnalyticsAgent;
import com.qq.e.ads.banner.AbstractBannerADListener;

/**
 * Logs the same event names as ActivityBannerListener. errorCode is not recorded.
 */
class BannerContainerListener extends AbstractBannerADListener {
	private final LinearLayout layout;

	BannerContainerListener(LinearLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onADReceiv() {
		AnalyticsAgent.logEvent(layout.getContext(), "onAdShow");
	}

	@Override
	public void onNoAD(int errorCode) {
		AnalyticsAgent.logEvent(layout.getContext(), "onAdFailed");
	}
}
