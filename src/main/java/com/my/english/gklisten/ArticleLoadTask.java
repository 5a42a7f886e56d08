/*
 * Loads one article by id in the background and writes its title and HTML-rendered body into the
 * article screen, then posts a scroll back to the top. It also closes the activity's progress
 * dialog. When the activity's readMode is "3", which the speech listener sets for continuous play,
 * it starts reading the new article.
 */
package com.my.english.gklisten;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.model.Article;
import com.my.english.remote.ContentApi;
import com.my.english.remote.ContentLoader;
import com.dalnolin.game.my.woodgame.util.TextUtils;

class ArticleLoadTask extends AsyncTask<Integer, Integer, Article> {

	final ZhentiArticleActivity activity;

	ArticleLoadTask(ZhentiArticleActivity context) {
		this.activity = context;
	}

	@Override
	protected Article doInBackground(Integer... param) {

		int id = param[0];

		Article article = ContentApi.getZhentiById(id);

		// The second source is asked for the id shifted down by 183.
		if (article == null) {
			article = ContentLoader.getArticle(id - 183);
		}

		publishProgress(100);

		return article;
	}

	protected void onPostExecute(Article result) {

		try {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} catch (Throwable e) {
		}

		TextView titleTextView = (TextView) activity.findViewById(R.id.article_title);
		TextView bodyTextView = (TextView) activity.findViewById(R.id.body);
		// A null result or an empty title leaves the previous text on screen.
		if (result != null && TextUtils.isNotEmpty(result.getTitle())) {
			try {
				titleTextView.setText(Html.fromHtml(result.getTitle()));
				bodyTextView.setText(Html.fromHtml(result.getBody()));

				// 加载后滚动到顶部
				bodyTextView.post(new ScrollToTopTask(this));

			} catch (Exception e) {
				e.printStackTrace();
			}

			if ("3".equals(activity.readMode)) {
				// Resetting to "1" before read(null) makes the continuous-play handoff run once
				// per loaded article.
				activity.readMode = "1";
				activity.read(null);
			}
		}

	}
}
