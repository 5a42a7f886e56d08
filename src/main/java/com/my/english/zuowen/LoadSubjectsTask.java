/*
 * Loads the essay subject list off the UI thread and hands it to the subject screen.
 * doInBackground asks the remote API for the list and onPostExecute passes the result to
 * showSubjects. showSubjects closes the activity's loading dialog and fills its adapter.
 */
package com.my.english.zuowen;

import android.os.AsyncTask;
import android.widget.Toast;

import com.my.english.R;
import com.my.english.model.Article;
import com.my.english.remote.ContentApi;

import java.util.List;

/**
 * 加载作文题目
 */
class LoadSubjectsTask extends AsyncTask<Integer, Integer, List<Article>> {

	/**
	 * Owning screen; this task reads its progressDialog and adapter fields, so both must be set
	 * before execute is called.
	 */
	final SubjectAcitivity activity;

	LoadSubjectsTask(SubjectAcitivity acitivity) {
		this.activity = acitivity;
	}

	/**
	 * Runs on the worker thread; when the first source returns an empty list, the zuowen list is
	 * fetched instead.
	 */
	protected List<Article> loadSubjects(Integer... params) {
		List<Article> items = ContentApi.getAllCompositions();
		if (items.isEmpty()) {
			items = ContentApi.getZuowenList();
		}
		publishProgress(100);
		return items;
	}

	/**
	 * Runs on the UI thread; any error from dismissing the dialog is swallowed so the list still
	 * updates, and a null result shows a server error toast instead.
	 */
	protected void showSubjects(List<Article> items) {
		try {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} catch (Throwable e) {
		}
		if (items == null) {
			Toast.makeText(activity, R.string.error_server, Toast.LENGTH_LONG).show();
		} else {
			activity.adapter.setItems(items);
		}
	}

	@Override
	protected List<Article> doInBackground(Integer... params) {
		return loadSubjects(params);
	}

	@Override
	protected void onPostExecute(List<Article> result) {
		showSubjects(result);
	}
}
