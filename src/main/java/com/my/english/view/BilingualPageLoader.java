/*
 * Loads one bilingual article in the background and then shows it in the owning activity.
 * doInBackground passes the index array to loadPage, which fetches the article count once and
 * caches it on the activity. It then clamps the index into 0..count-1, moves the activity's
 * articleId along with it, and fetches the article. onPostExecute hands the result to showPage,
 * which dismisses the progress dialog, fills the title and body from HTML and scrolls to the top.
 * The loader reads and writes counter, articleId and pageMode on the activity, so it shares that
 * state with the activity and its speech listener.
 */
package com.my.english.view;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.bilingualarticle.BilingualArticleActivity;
import com.my.english.model.Article;
import com.my.english.remote.ContentLoader;
import com.dalnolin.game.my.woodgame.util.TextUtils;

class BilingualPageLoader extends AsyncTask {

    final BilingualArticleActivity activity;

    BilingualPageLoader(BilingualArticleActivity activity){
        this.activity = activity;
    }

    protected Article loadPage(Integer... params) {
        // A zero counter means the count has not been fetched yet, so it is fetched once and
        // reused by later loads.
        if(activity.counter == 0){
            activity.counter = ContentLoader.countArticles();
        }
        final int currentNo = params[0];
        // Past the end, for example with 10 articles, index 12 becomes 9 and articleId steps back
        // by one; the clamp writes into params[0], while currentNo keeps the original value.
        if(currentNo >= activity.counter){
            params[0] = activity.counter -1;
            activity.articleId--;
        }
        // Runs after the upper clamp, so with a count of 0 the index first becomes -1, then 0, and
        // articleId is reset to 1.
        if(params[0] <=0){
            params[0] = 0;
            activity.articleId = 1;
        }

        Article article = ContentLoader.getArticle(params[0]);
        publishProgress(new Integer[]{100});
        return article;
    }

    protected void showPage(Article article) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Throwable e) {
        }

        TextView title = (TextView) activity.findViewById(R.id.english_title);
        TextView body = (TextView) activity.findViewById(R.id.english_body);

        // An article with an empty title is not shown: the views keep their previous content and
        // pageMode stays unchanged.
        if (article != null && TextUtils.isNotEmpty(article.getTitle())) {
            try {
                title.setText(Html.fromHtml(article.getTitle()));
                body.setText(Html.fromHtml(article.getBody()));
                body.post(new ScrollToTopRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Resetting pageMode to "1" first means a later load starts reading only if the speech
            // listener sets "3" again.
            if("3".equals(activity.pageMode)) {
                // continue reading on the newly loaded page
                activity.pageMode = "1";
                activity.read(null);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The first parameter given to execute is the article index.
        return loadPage((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPage((Article) result);
    }
}
