/*
 * Loads the whole article list in the background and gives it to the list screen's adapter after
 * dismissing that screen's progress dialog.
 */
package com.my.english.bilingualarticle;

import android.os.AsyncTask;
import android.widget.Toast;

import com.my.english.R;
import com.my.english.remote.ContentApi;

import java.util.List;

class LoadSubjectTask extends AsyncTask<Integer, Integer, List> {
	private final BilingualSubjectAcitivity activity;
	
	LoadSubjectTask(BilingualSubjectAcitivity acitivity) {
		this.activity = acitivity;
	}

	protected List loadSubjects(Integer... integer) {
		List subjects = ContentApi.getAllBilingualArticles();
		// An empty result gets one more request; if that is also empty, the empty list is still
		// passed on.
		if (subjects.isEmpty()) {
			subjects = ContentApi.getAllBilingualArticles();
		}
		
		publishProgress(new Integer[] { 100 });
		return subjects;
	}

	protected void showSubjects(List subjects) {
		try {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} catch(Throwable t) {
			// just ignore
		}
		// A null list shows a toast and keeps the current items.
		if (subjects == null) {
			Toast.makeText(activity, R.string.msg_subject_empty, Toast.LENGTH_LONG).show();
		} else {
			activity.adapter.updateItems(subjects);
		}
	}

	@Override
	protected List doInBackground(Integer... integer) {
		return loadSubjects(integer);
	}

	@Override
	protected void onPostExecute(List subjects) {
		showSubjects(subjects);
	}
}
