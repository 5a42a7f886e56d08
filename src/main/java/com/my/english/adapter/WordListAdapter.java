/*
 * Binds each WordItem of the list to a row inflated from the given layout, filling the word and
 * sound text views and tagging the action view with the item. The three view ids come from the
 * caller: the public constructor uses the plain word-list ids, and subclasses pass their own.
 * setItems swaps the list and asks the attached list to redraw.
 */
package com.my.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.model.WordItem;

import java.util.List;

/**
 * Word rows over a list of WordItem: the word, its sound and a collect button. The button carries
 * its row's WordItem as tag, which the application's addCollect reads.
 */
public class WordListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items;
	private int layoutResId;
	private int wordId;
	private int soundId;
	private int actionId;

	public WordListAdapter(Context context, List items, int layoutResId) {
		this(context, items, layoutResId, R.id.englishWordName, R.id.englishWordSound, R.id.collect);
	}

	/**
	 * items must hold only WordItem objects, since getView casts every element.
	 */
	WordListAdapter(Context context, List items, int layoutResId, int wordId, int soundId, int actionId) {
		this.items = items;
		this.layoutResId = layoutResId;
		this.wordId = wordId;
		this.soundId = soundId;
		this.actionId = actionId;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	void setItems(List items) {
		this.items = items;
		// Without this the list keeps the old count and rows until something else redraws it.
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
		// A recycled row is reused as is; all three bound views are overwritten below, so nothing
		// of the row's previous item stays.
		if (view == null) {
			view = inflater.inflate(layoutResId, null);
		}
		WordItem item = (WordItem) items.get(position);
		((TextView) view.findViewById(wordId)).setText(item.getWord());
		((TextView) view.findViewById(soundId)).setText(item.getSound());
		// The tag is set again on every bind, so a click on a reused row reads the item now shown
		// in it.
		view.findViewById(actionId).setTag(item);
		return view;
	}
}
