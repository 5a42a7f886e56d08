/*
 * Binds a list of Article objects to list rows and shows each title in the row's R.id.articltitle
 * TextView. Rows are inflated from the layout id given to the constructor. A ViewHolder stored as
 * the row's tag lets reused rows skip findViewById. setItems swaps in a new list and notifies the
 * list view, which is how the load task fills the list once it finishes.
 */
package com.my.english.gklisten;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.model.Article;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {

	Context context;
	/**
	 * Elements must be Article instances, because getView casts each one.
	 */
	private List items;
	private LayoutInflater inflater;
	private int layoutResId;

	public ArticleAdapter(Context context, List items, int layoutResId) {
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResId;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		TextView textView = null;
		if (convertView == null) {
			view = inflater.inflate(layoutResId, null);

			textView = (TextView) view.findViewById(R.id.articltitle);

			ViewHolder holder = new ViewHolder(this);
			holder.textView = textView;

			view.setTag(holder);
		} else {
			textView = ((ViewHolder) view.getTag()).textView;
		}

		// The row's article is also attached as the TextView's tag, next to the shown title.
		textView.setTag(items.get(position));
		textView.setText(((Article) items.get(position)).getTitle());

		return view;
	}
}
