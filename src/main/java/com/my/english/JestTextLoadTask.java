/*
 * Fetches one article in the background. On the UI thread it dismisses the loading dialog and
 * shows the article's title and body in the activity's two text views. A first fetch whose title
 * is "error" is followed by exactly one random fetch, and that second result is used whatever it
 * contains.
 */
package com.my.english;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.my.english.model.Article;
import com.my.english.remote.ContentApi;

class JestTextLoadTask extends AsyncTask<Integer, Integer, Article> {
    final JestTextActivity activity;

    JestTextLoadTask(JestTextActivity a) {
        activity = a;
    }

    protected Article loadContent(Integer... retrytime) {

        Article rtn = ContentApi.getJestByKey();

        if ("error".equals(rtn.getTitle())) {
            // 读取出错时改用随机读取的方式再取一次
            rtn = ContentApi.getRandomJest();
        }

        publishProgress(100);

        return rtn;
    }

    protected void showContent(Article article) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Throwable e2) {
        }

        TextView jestTitle = (TextView) activity.findViewById(R.id.jestTitle);
        TextView jestContent = (TextView) activity.findViewById(R.id.jest);

        // Html.fromHtml turns markup in the title and body into styled text, so tags render
        // instead of showing literally.
        jestTitle.setText(Html.fromHtml(article.getTitle()));
        jestContent.setText(Html.fromHtml(article.getBody()));
    }

    @Override
    protected Article doInBackground(Integer... params) {
        return loadContent(params);
    }

    @Override
    protected void onPostExecute(Article result) {
        showContent(result);
    }
}
