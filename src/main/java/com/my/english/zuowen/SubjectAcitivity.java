/*
 * Screen that lists essay subjects. onCreate builds an empty adapter, shows a cancelable loading
 * dialog and starts LoadSubjectsTask, which later fills the adapter. Tapping a row opens
 * ZuowenActivity through SubjectClickListener.
 */
package com.my.english.zuowen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.my.english.R;
import com.my.english.model.Article;
import com.my.english.remote.ConfigHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SubjectAcitivity extends Activity {
	private ListView listView;
	/**
	 * Package-visible so LoadSubjectsTask can dismiss it after loading.
	 */
	ProgressDialog progressDialog = null;
	SubjectAdapter adapter = null;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_subject);
		// Without a network connection it returns early, so adapter stays null and no loading task
		// is started.
		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNoNetworkTip(this);
			return;
		}
		MobclickAgent.onEvent(this, "SubjectAcitivity");
		listView = (ListView) this.findViewById(R.id.zuowenListView);
		List<Article> items = new ArrayList<Article>();
		adapter = new SubjectAdapter(this, items, R.layout.item_subject);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SubjectClickListener(this));
		// The last two arguments make the dialog indeterminate and cancelable by the user.
		progressDialog = ProgressDialog.show(this, "", getText(R.string.loading), true, true);
		new LoadSubjectsTask(this).execute(1000);
	}
	
}
