/*
 * Lists all bilingual articles. It sets up the list view with an empty ArticleListAdapter, sends
 * taps to SubjectItemClickListener, shows a cancelable progress dialog, and starts
 * LoadSubjectTask, which dismisses the dialog and fills the adapter. Without a network it returns
 * after showing the network prompt, so the list gets no adapter.
 */
package com.my.english.bilingualarticle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.my.english.R;
import com.my.english.remote.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class BilingualSubjectAcitivity extends Activity {

	private ListView articleList;
	/**
	 * Left package-visible so LoadSubjectTask can dismiss the dialog and update the adapter.
	 */
	ProgressDialog progressDialog = null;
	ArticleListAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bilingual_subject);
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
			return;
		}
		MobclickAgent.onEvent(BilingualSubjectAcitivity.this, "BilingualSubjectAcitivity");
		articleList = (ListView) findViewById(R.id.listBilingualSubject);

		List articles = new ArrayList();
		adapter = new ArticleListAdapter(this, articles,
				R.layout.bilingual_subject_item);
		articleList.setAdapter(adapter);
		articleList.setOnItemClickListener(new SubjectItemClickListener(this));

		progressDialog = ProgressDialog.show(BilingualSubjectAcitivity.this,
				"", getText(R.string.article_loading_wait), true, true);
		LoadSubjectTask task = new LoadSubjectTask(
				BilingualSubjectAcitivity.this);
		task.execute(1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The title is set again on every resume.
		TextView txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText("文章列表");
	}
}
