/*
 * Scrolls the article view back to its top. LoadArticleTask posts it after setting new text, so
 * each loaded article opens at its start.
 */
package com.my.english.bilingualarticle;

import android.widget.ScrollView;

import com.my.english.R;

class ScrollToTopRunnable implements Runnable {
	private final LoadArticleTask task;

	ScrollToTopRunnable(LoadArticleTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ScrollView scrollView = (ScrollView) task.activity.findViewById(R.id.sv_article_content);
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
