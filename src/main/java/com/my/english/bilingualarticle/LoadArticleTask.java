/*
 * Fetches one article off the main thread and shows it in BilingualArticleActivity. The background
 * step asks ContentApi by id; if that gives null, it falls back to ContentLoader with the id
 * lowered by 183. The main-thread step dismisses the activity's progress dialog, shows the title
 * and body as HTML, scrolls to the top, and starts reading when pageMode is "3".
 */
package com.my.english.bilingualarticle;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.model.Article;
import com.my.english.remote.ContentApi;
import com.my.english.remote.ContentLoader;
import com.dalnolin.game.my.woodgame.util.TextUtils;

class LoadArticleTask extends AsyncTask<Integer, Integer, Article> {

	final BilingualArticleActivity activity;
	
	LoadArticleTask(BilingualArticleActivity activity) {
		this.activity = activity;
	}
	
	protected Article loadArticle(Integer... integer) {
		Article article = ContentApi.getBilingualArticleById(integer[0]);
		if (article == null) {
			// For example, id 200 falls back to local article 17.
			article = ContentLoader.getArticle(integer[0] - 183);
		}
		publishProgress(new Integer[] { 100 });
		return article;
	}

	protected void showArticle(Article article) {
		try {
	        if (activity.progressDialog != null) {
	            activity.progressDialog.dismiss();
	        }
		} catch (Throwable t) {
			// just ignore
		}
		TextView title = (TextView) activity.findViewById(R.id.article_title);
		TextView content = (TextView) activity.findViewById(R.id.article_content);
		// A null article or an empty title leaves the previous text on screen and pageMode
		// unchanged.
		if (article != null && TextUtils.isNotEmpty(article.getTitle())) {
			// 将HTML代码转换为我们看到的文字
			try {
				title.setText(Html.fromHtml(article.getTitle()));
				content.setText(Html.fromHtml(article.getBody()));
				content.post(new ScrollToTopRunnable(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("3".equals(activity.pageMode)) {
				activity.pageMode = "1";
				activity.read(null);
			}
		}
	}

	@Override
	protected Article doInBackground(Integer... integer) {
		return loadArticle(integer);
	}

	@Override
	protected void onPostExecute(Article article) {
		showArticle(article);
	}
}
