/*
 * Opens the article screen for a tapped list row, passing the article's id and title as the "id"
 * and "title" extras.
 */
package com.my.english.gklisten;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.my.english.model.Article;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	
		final ZhentiSubjectAcitivity activity ;
		
		SubjectItemClickListener(ZhentiSubjectAcitivity context){
			activity = context ;
		}

		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {

			// The adapter hands back Article objects, so this cast holds for the rows it produced.
			Article article = (Article) parent.getItemAtPosition(position);

			Intent intent = new Intent(activity, ZhentiArticleActivity.class);
			intent.putExtra("id", article.getId());
			intent.putExtra("title", article.getTitle());

			activity.startActivity(intent);
		}
}
