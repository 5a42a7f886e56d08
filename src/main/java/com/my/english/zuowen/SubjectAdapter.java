/*
 * Adapter that shows one title per Article row in the subject list. Rows are recycled through a
 * ViewHolder stored in each row view's tag. setItems swaps in a whole new list and refreshes the
 * view.
 */
package com.my.english.zuowen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.model.Article;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Raw list; getView casts each element to Article.
	 */
	private List items;
	private int layoutResId;
	Context context;

	public SubjectAdapter(Context context, List items, int layoutResId) {
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResId;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the list reference rather than copying it, then tells the ListView to redraw.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// A new row is inflated only when no recycled view is offered, and its TextView is cached
		// in a ViewHolder.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			textView = (TextView) convertView.findViewById(R.id.subjectName);
			ViewHolder holder = new ViewHolder(this);
			holder.textView = textView;
			convertView.setTag(holder);
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			textView = holder.textView;
		}
		// The Article is kept on the TextView's tag as well as in the list.
		textView.setTag(items.get(position));
		textView.setText(((Article) items.get(position)).getTitle());
		return convertView;
	}
	
}
