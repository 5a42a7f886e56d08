/*
 * Loads a listening item in the background and then shows it in ListeningActivity. loadContent
 * first asks the remote API for the activity's currentNo and falls back to the local loader. If
 * neither yields an item with a non-empty second field, it restarts from item 1 the same way. It
 * also fills totalNo once, again preferring the API. showContent dismisses the progress dialog,
 * shows the item and title, and resumes reading when readMode is "3"; failures show either the
 * network dialog or an error toast.
 */
package com.my.english.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.my.english.R;
import com.my.english.model.Article2;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.ContentApi;
import com.my.english.remote.ContentLoader;
import com.dalnolin.game.my.woodgame.util.TextUtils;

class ListeningPageLoader extends AsyncTask {

    final ListeningActivity activity;

    ListeningPageLoader(ListeningActivity activity){
        this.activity = activity;
    }
    /**
     * The params are ignored; the item number comes from activity.currentNo, which the caller
     * sets.
     */
    protected Article2 loadContent(Integer... params) {
        activity.article = ContentApi.getListenById(activity.currentNo);
        if(activity.article == null){
            activity.article = ContentLoader.getListen(activity.currentNo);
        }

        // Acts as a wrap-around: a missing item, or one without its second part, sends currentNo
        // back to 1, for example after stepping past the last item.
        if(activity.article == null || TextUtils.isEmpty(activity.article.getSecond())){
            activity.currentNo = 1;
            activity.article = ContentApi.getListenById(activity.currentNo);
            if(activity.article == null){
                activity.article = ContentLoader.getListen(activity.currentNo);
            }
        }

        // Zero means not yet counted, and a zero from the API falls back to the local count.
        if(activity.totalNo == 0){
            activity.totalNo = ContentApi.countAll();
            if(activity.totalNo == 0) {
                activity.totalNo = ContentLoader.countListens();
            }
        }
        publishProgress(new Integer[]{100});
        return activity.article;
    }

    protected void showContent(Article2 article) {
        try {
            activity.progressDialog.dismiss();
        } catch (Throwable e) {
        }

        try {
            // Stored even when null, so the activity's article always reflects the last load
            // result.
            activity.article = article;
            if(article == null){
                Toast.makeText(activity.getApplicationContext(), R.string.error_content, Toast.LENGTH_LONG).show();
                return;
            }
            activity.showArticle();

            // readMode "3" comes from the speech listener; resetting it to "1" first means only
            // this one load continues reading.
            if("3".equals(activity.readMode)){
                activity.readMode = "1";
                activity.read(null);
            }
            activity.updateTitle();
        } catch (Throwable e){
            e.printStackTrace();
            // On failure, a missing network gets the network dialog; otherwise the generic content
            // error toast is shown.
            if(!ConfigHelper.isNetworkAvailable(activity.getBaseContext())){
                ConfigHelper.showNetworkDialog(activity);
            }else{
                Toast.makeText(activity.getApplicationContext(), R.string.error_content, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContent((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showContent((Article2) result);
    }
}
