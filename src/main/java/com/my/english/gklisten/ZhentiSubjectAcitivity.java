/*
 * Lists article titles and opens an article when one is tapped. onCreate sets up the list with an
 * empty ArticleAdapter, shows a progress dialog and starts ArticleListLoadTask. That task later
 * dismisses the dialog and replaces the adapter's items, while SubjectItemClickListener handles
 * taps. Without network, only the error is shown, and the list, adapter and listener stay unset.
 */
package com.my.english.gklisten;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.my.english.R;
import com.my.english.model.Article;
import com.my.english.remote.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class ZhentiSubjectAcitivity extends Activity {

	ProgressDialog progressDialog = null;
	ArticleAdapter adapter = null;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhentisubject);

		if (!ConfigHelper.isNetworkAvailable(getBaseContext())) {
			ConfigHelper.showNetworkError(ZhentiSubjectAcitivity.this);
		} else {

			MobclickAgent.onEvent(this, "ZhentiSubjectAcitivity");

			listView = (ListView) findViewById(R.id.articlelist);

			List<Article> list = new ArrayList<Article>();

			// The adapter starts empty so the list shows at once; the load task fills it later
			// through setItems.
			adapter = new ArticleAdapter(this, list, R.layout.list_item_artical);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new SubjectItemClickListener(this));

			progressDialog = ProgressDialog.show(this, "", getText(R.string.text_loading), true, true);

			ArticleListLoadTask task = new ArticleListLoadTask(this);
			task.execute(1000);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		((TextView) findViewById(R.id.title)).setText("文章列表");
	}

}
