/*
 * Pages a fixed list of views in a ViewPager. Each position's view is added to the container when
 * instantiated and removed when destroyed. The view itself is returned as the page key, which is
 * why isViewFromObject compares by identity. State saving and the update hooks do nothing.
 */
package com.my.english;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class MainPagerAdapter extends PagerAdapter {
    /**
     * Every element must be a View, because instantiateItem and destroyItem cast it.
     */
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
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView((View) pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView((View) pages.get(position));
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void finishUpdate(View container) {
    }
}
