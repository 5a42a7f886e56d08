/*
 * Backs the article list view. It keeps the list reference and a row layout id, inflates rows with
 * the system layout inflater, and stores each new row's title view in a ViewHolder tag so that
 * recycled rows reuse it without another lookup. Each row shows its item's title. Callers swap in
 * a new list through updateItems.
 */
package com.my.english.bilingualarticle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.model.Article;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

	Context context;
	private List items;
	private int layoutResId;
	private LayoutInflater inflater;

	public ArticleListAdapter(Context context, List items,
			int layoutResourceId) {
		super();
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResourceId;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Keeps the given list by reference. The notify call makes the list view ask again for
	 * getCount and getView.
	 */
	public void updateItems(List items) {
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
		TextView titleView;
		
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			titleView = (TextView) convertView.findViewById(R.id.bi_subject_title);
			ViewHolder holder = new ViewHolder();
			holder.titleView = titleView;
			convertView.setTag(holder);
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			titleView = holder.titleView;
		}
		
		// Tags the title view with the item it shows, so the view carries its own article.
		titleView.setTag(items.get(position));
		Article item = (Article) items.get(position);
		titleView.setText(item.getTitle());
		return convertView;
	}
}
