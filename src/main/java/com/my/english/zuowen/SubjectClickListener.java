/*
 * Opens the essay reading screen for a tapped subject, passing the article body and title as
 * intent extras.
 */
package com.my.english.zuowen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.my.english.model.Article;

class SubjectClickListener implements AdapterView.OnItemClickListener {

	final SubjectAcitivity activity;

	SubjectClickListener(SubjectAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Article article = (Article) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, ZuowenActivity.class);
		// ZuowenActivity.onResume reads the "note" and "title" keys back.
		intent.putExtra("note", article.getBody());
		intent.putExtra("title", article.getTitle());
		activity.startActivity(intent);
	}
}
