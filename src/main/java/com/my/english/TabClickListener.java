/*
 * Switches the main activity's pager to the page index fixed at construction, with one instance
 * per tab header.
 */
package com.my.english;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    final MainActivity activity;
    private int pageIndex = 0;

    public TabClickListener(MainActivity activity, int i) {
        this.activity = activity;
        pageIndex = i;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(pageIndex);
    }
}
