/*
 * Keeps a row's title view in the row's tag, so recycled rows skip findViewById.
 */
package com.my.english.bilingualarticle;

import android.widget.TextView;

final class ViewHolder {
	public TextView titleView;
}
