package com.my.english.base;

import android.app.ActionBar;
import android.os.Bundle;

/**
 * A screen whose action bar shows its title without the app icon.
 */
public class BaseActivity4HideIcon extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		// getActionBar is null when the theme has no action bar.
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(false);
		}
	}
}
