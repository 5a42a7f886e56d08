/*
 * Scrolls the dictionary search scroll view of the task's activity to the top. DictLookupTask
 * posts it after setting new result text.
 */
package com.my.english;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
    final DictLookupTask task;

    ScrollToTopRunnable(DictLookupTask t) {
        task = t;
    }

    @Override
    public void run() {
        ScrollView scrollView = (ScrollView) task.activity.findViewById(R.id.dicSearchScrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
