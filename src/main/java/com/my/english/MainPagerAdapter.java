package com.my.english;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/**
 * Pager adapter over a fixed list of prebuilt page views; each page object is its own View.
 */
public class MainPagerAdapter extends PagerAdapter {
    public List pages;
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {

        return pages.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {

        ((ViewPager) arg0).addView((View) pages.get(arg1), 0);
        return pages.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // Identity check, which works because the page key returned above is the view itself.
        return arg0 == (arg1);
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {

        ((ViewPager) arg0).removeView((View) pages.get(arg1));
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoring is a no-op.
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public void startUpdate(View arg0) {
    }

    @Override
    public void finishUpdate(View arg0) {
    }
}
