package com.dalnolin.game.my.woodgame.js;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * What index.html calls as "jsInterface": the best score, kept in the "game" preferences, and a
 * toast.
 */
public class JsBridge {
	private final Context context;
	private final WebView webView;

	public JsBridge(Context context, WebView webView) {
		this.context = context;
		this.webView = webView;
	}

	@JavascriptInterface
	public int getBestScore() {
		// 0 when no score has been saved yet.
		return context.getSharedPreferences("game", Context.MODE_PRIVATE).getInt("bestScore", 0);
	}

	/**
	 * Keeps the score when it beats the best one; returns the best score after the game.
	 */
	@JavascriptInterface
	public int saveScore(int score) {
		SharedPreferences prefs = context.getSharedPreferences("game", Context.MODE_PRIVATE);
		int best = prefs.getInt("bestScore", 0);
		// A tie keeps the stored best, so only a strictly higher score is written.
		if (score > best) {
			best = score;
			// commit writes synchronously, so the new best is stored before it is returned to the
			// page.
			prefs.edit().putInt("bestScore", best).commit();
		}
		return best;
	}

	@JavascriptInterface
	public void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
