package com.my.english.adapter;

import android.content.Context;

import com.my.english.R;

import java.util.List;

/**
 * Rows of the collected words; each row's delete button carries its WordItem as tag for
 * the application's delCollect.
 */
public class ItemListAdapter extends WordListAdapter {

	/**
	 * The same rows as WordListAdapter, with the collected-word view ids and delCollect as the
	 * tagged button.
	 */
	public ItemListAdapter(Context context, List items, int layoutResId) {
		super(context, items, layoutResId, R.id.collectEnglishWordName, R.id.collectEnglishWordSound,
				R.id.delCollect);
	}

	public void updateItems(List items) {
		setItems(items);
	}
}
