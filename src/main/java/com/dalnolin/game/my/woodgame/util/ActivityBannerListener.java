/*
 * Logs banner results to analytics: "onAdShow" when an ad arrives and "onAdFailed" when none is
 * served, using the activity as the event context.
 */
package com.dalnolin.game.my.woodgame.util;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.qq.e.ads.banner.AbstractBannerADListener;

class ActivityBannerListener extends AbstractBannerADListener {
	private final Activity activity;

	ActivityBannerListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onADReceiv() {
		MobclickAgent.onEvent(activity, "onAdShow");
	}

	@Override
	public void onNoAD(int errorCode) {
		MobclickAgent.onEvent(activity, "onAdFailed");
	}
}
