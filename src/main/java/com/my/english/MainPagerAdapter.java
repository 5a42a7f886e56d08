package com.my.english;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

import java.util.List;

/**
 * Pager adapter over a fixed list of prebuilt page views; each page object is its own View.
 */
public class MainPagerAdapter extends ae {
    public List pages;
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int a() {

        return pages.size();
    }

    @Override
    public Object a(View arg0, int arg1) {

        ((ViewPager) arg0).addView((View) pages.get(arg1), 0);
        return pages.get(arg1);
    }

    @Override
    public boolean a(View arg0, Object arg1) {

        // Identity check, which works because the page key returned above is the view itself.
        return arg0 == (arg1);
    }

    @Override
    public void a(View arg0, int arg1, Object arg2) {

        ((ViewPager) arg0).removeView((View) pages.get(arg1));
    }

    @Override
    public Parcelable b() {
        // No state is saved, and restoring is a no-op.
        return null;
    }

    @Override
    public void a(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public void a(View arg0) {
    }

    @Override
    public void b(View arg0) {
    }
}
