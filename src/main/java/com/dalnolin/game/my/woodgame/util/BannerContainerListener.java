/*
 * Logs the same "onAdShow" and "onAdFailed" events, taking the context from the banner's container
 * layout, so addBanner needs only a layout and an activity.
 */
package com.dalnolin.game.my.woodgame.util;

import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.qq.e.ads.banner.AbstractBannerADListener;

class BannerContainerListener extends AbstractBannerADListener {
	private final LinearLayout layout;

	BannerContainerListener(LinearLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onADReceiv() {
		MobclickAgent.onEvent(layout.getContext(), "onAdShow");
	}

	@Override
	public void onNoAD(int errorCode) {
		MobclickAgent.onEvent(layout.getContext(), "onAdFailed");
	}
}
