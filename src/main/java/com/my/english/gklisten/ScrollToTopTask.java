/*
 * Scrolls the article ScrollView to the top. It is posted to the body view after new text is set,
 * so it runs on the UI thread after those setText calls.
 */
package com.my.english.gklisten;

import android.widget.ScrollView;

import com.my.english.R;

class ScrollToTopTask implements Runnable {
	
		final ArticleLoadTask task ;
		
		ScrollToTopTask(ArticleLoadTask articleLoadTask){
			this.task = articleLoadTask ;
		}

		@Override
		public void run() {
			((ScrollView) task.activity.findViewById(R.id.scrollview)).fullScroll(ScrollView.FOCUS_UP);
		}
}
