/*
 * Opens the tapped article: it starts BilingualArticleActivity with the item's id and title as the
 * "id" and "title" extras, which that activity reads in initPage and onResume.
 */
package com.my.english.bilingualarticle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.my.english.model.Article;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	private final BilingualSubjectAcitivity activity;
	
	SubjectItemClickListener(BilingualSubjectAcitivity acitivity) {
		this.activity = acitivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {

		Article article = (Article) parent.getItemAtPosition(position);

		Intent intent = new Intent(activity, BilingualArticleActivity.class);
		intent.putExtra("id", article.getId());
		intent.putExtra("title", article.getTitle());
		activity.startActivity(intent);
	}

};
