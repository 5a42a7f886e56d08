/*
 * Holds a row's title TextView so reused rows skip findViewById.
 */
package com.my.english.gklisten;

import android.widget.TextView;

final class ViewHolder {

	final ArticleAdapter adapter;

	public TextView textView;

	ViewHolder(ArticleAdapter articleAdapter) {
		adapter = articleAdapter;
	}
}
