/*
 * Slides the tab indicator under the selected page of the main activity's four-page pager,
 * animating from the previous page's position to the new one. Selecting page 2 also loads the
 * collection list. The previous page is read from activity.pageIndex, which this listener
 * overwrites after building each animation. Scroll callbacks are ignored.
 */
package com.my.english;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;
    /**
     * Distance between neighbouring tab positions: the indicator width plus the offset on both
     * sides. Example: offset 20 and width 80 give 120, so pages 1 to 3 sit at 120, 240 and 360.
     */
    int indicatorStep;
    int indicatorStep2;
    int indicatorStep3;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public TabPageChangeListener(MainActivity a) {
        activity = a;
        indicatorStep = activity.indicatorOffset * 2 + activity.indicatorWidth;
        indicatorStep2 = indicatorStep * 2;
        indicatorStep3 = indicatorStep * 3;
    }

    @Override
    public void onPageSelected(int index) {
        Animation animation = null;

        switch (index) {
            case 0:
                if (activity.pageIndex == 1) {
                    animation = new TranslateAnimation(indicatorStep, 0, 0, 0);
                } else if (activity.pageIndex == 2) {
                    animation = new TranslateAnimation(indicatorStep2, 0, 0, 0);
                } else if (activity.pageIndex == 3) {
                    animation = new TranslateAnimation(indicatorStep3, 0, 0, 0);
                }
                break;
            case 1:
                if (activity.pageIndex == 0) {
                    animation = new TranslateAnimation(activity.indicatorOffset, indicatorStep, 0, 0);
                } else if (activity.pageIndex == 2) {
                    animation = new TranslateAnimation(indicatorStep2, indicatorStep, 0, 0);
                } else if (activity.pageIndex == 3) {
                    animation = new TranslateAnimation(indicatorStep3, indicatorStep, 0, 0);
                }
                break;
            case 2:
                if (activity.pageIndex == 0) {
                    animation = new TranslateAnimation(activity.indicatorOffset, indicatorStep2, 0, 0);
                } else if (activity.pageIndex == 1) {
                    animation = new TranslateAnimation(indicatorStep, indicatorStep2, 0, 0);
                } else if (activity.pageIndex == 3) {
                    animation = new TranslateAnimation(indicatorStep3, indicatorStep2, 0, 0);
                }
                // loadCollect runs on every selection of page 2, not only the first.
                activity.loadCollect();
                break;
            case 3:
                if (activity.pageIndex == 0) {
                    animation = new TranslateAnimation(activity.indicatorOffset, indicatorStep3, 0, 0);
                } else if (activity.pageIndex == 1) {
                    animation = new TranslateAnimation(indicatorStep, indicatorStep3, 0, 0);
                } else if (activity.pageIndex == 2) {
                    animation = new TranslateAnimation(indicatorStep2, indicatorStep3, 0, 0);
                }
                break;
        }

        // Recorded here so the next selection animates from this page.
        activity.pageIndex = index;
        // setFillAfter keeps the indicator at the end position once the 300 ms animation finishes
        // instead of snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.indicator.startAnimation(animation);
    }

}
