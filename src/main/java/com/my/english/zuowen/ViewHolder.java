/*
 * Caches a recycled row's TextView so SubjectAdapter.getView avoids a new view lookup.
 */
package com.my.english.zuowen;

import android.widget.TextView;

final class ViewHolder {
	final SubjectAdapter adapter;
	public TextView textView;

	ViewHolder(SubjectAdapter adapter) {
		this.adapter = adapter;
	}
}
