/*
 * Loads a link the page follows into the same WebView and returns true, marking the load as
 * handled here rather than passed elsewhere.
 */
package com.dalnolin.game.my.woodgame;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the game's links inside its own WebView.
 */
class GameWebViewClient extends WebViewClient {
	final WoodgameMainActivity activity;

	GameWebViewClient(WoodgameMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
