/*
 * Fetches the article list off the main thread, then dismisses the subject screen's progress
 * dialog and hands the list to its adapter.
 */
package com.my.english.gklisten;

import android.os.AsyncTask;
import android.widget.Toast;

import com.my.english.R;
import com.my.english.remote.ContentApi;

import java.util.List;

class ArticleListLoadTask extends AsyncTask<Integer, Integer, List> {

	final ZhentiSubjectAcitivity activity;

	ArticleListLoadTask(ZhentiSubjectAcitivity context) {
		this.activity = context;
	}

	@Override
	protected List doInBackground(Integer... params) {

		List result = ContentApi.getAllListenTitles();

		// An empty listen-title list switches to the bilingual-article source instead.
		if (result.isEmpty()) {
			result = ContentApi.getAllBilingualArticles();
		}

		publishProgress(100);

		return result;
	}

	protected void onPostExecute(List result) {
		
		// Errors from dismissing the dialog are swallowed, so the result is still applied.
		try {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} catch (Throwable e) {
		}
		
		// A null result is reported as a no-internet toast, and the list keeps its current items.
		if (result == null) {
			Toast.makeText(activity, R.string.msg_error_no_internet,
					Toast.LENGTH_LONG).show();
		} else {
			activity.adapter.setItems(result);
		}
	}
}
