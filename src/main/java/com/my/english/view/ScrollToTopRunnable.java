/*
 * Scrolls the bilingual article's scroll view back to the top. BilingualPageLoader posts it on the
 * body view after setting new text, so it runs in a later UI message, not at once.
 */
package com.my.english.view;

import android.widget.ScrollView;

import com.my.english.R;
import com.my.english.bilingualarticle.BilingualArticleActivity;

class ScrollToTopRunnable implements Runnable {

    final BilingualPageLoader task;

    ScrollToTopRunnable(BilingualPageLoader task){
        this.task = task;
    }

    @Override
    public void run() {
        ScrollView scrollView = (ScrollView) task.activity.findViewById(R.id.app_bilingual_scrollview_bar);
        scrollView.fullScroll(ScrollView.FOCUS_UP);

    }
}
