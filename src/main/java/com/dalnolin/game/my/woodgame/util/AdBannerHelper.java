/*
 * Creates banner ad views with a refresh interval of 30. createBannerView returns an unattached
 * banner whose results are logged against the activity, and leaves placement and loadAD to the
 * caller. addBanner wraps a new banner in a full-width container, appends it to the given
 * LinearLayout, logs through that layout's context and starts loading.
 */
package com.dalnolin.game.my.woodgame.util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

public class AdBannerHelper {
	public static BannerView createBannerView(Activity activity){
		BannerView bv = new BannerView(activity, ADSize.BANNER, "YOUR_APP_ID","YOUR_BANNER_POS_ID");
		bv.setRefresh(30);
		bv.setADListener(new ActivityBannerListener(activity));
		return bv;
	}
	public static void addBanner(LinearLayout layout,Activity activity){
		BannerView bv = new BannerView(activity, ADSize.BANNER, "YOUR_APP_ID","YOUR_BANNER_POS_ID");
		bv.setRefresh(30);
		bv.setADListener(new BannerContainerListener(layout));
		RelativeLayout mainLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainLayout.addView(bv, p2);
		layout.addView(mainLayout, p1);
		// The load is requested only after the banner is in the layout.
		bv.loadAD();
	}
}
