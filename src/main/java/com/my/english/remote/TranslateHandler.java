package com.my.english.remote;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.my.english.service.TranslateTask;

import org.json.JSONObject;

/**
 * Shows, on the UI thread, what TranslateTask and ChatRequest fetch: a translation (what 1, obj =
 * the reply's JSON text), a robot reply (what 2, obj = its text) or a spoken-English page (what 4,
 * obj = its text). A null obj or an error reply shows a failure text.
 */
public class TranslateHandler extends Handler {

	static final String ROBOT = "机器人";

	private ProgressDialog dialog;

	private TextView originType;

	private TextView translateData;

	private TextView content;

	private TextView history;

	private ScrollView scroll;

	public TranslateHandler(ProgressDialog dialog, TextView originType, TextView translateData) {
		// Every constructor binds to the main looper, so messages sent from worker threads are
		// handled on the UI thread.
		super(Looper.getMainLooper());
		this.dialog = dialog;
		this.originType = originType;
		this.translateData = translateData;
	}

	public TranslateHandler(ProgressDialog dialog, TextView content) {
		super(Looper.getMainLooper());
		this.dialog = dialog;
		this.content = content;
	}

	public TranslateHandler(TextView history, ScrollView scroll) {
		super(Looper.getMainLooper());
		this.history = history;
		this.scroll = scroll;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed before any branch runs, so it closes even for a result that is
		// not shown. A failure to dismiss must not stop the result from being shown.
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Throwable e) {
		}
		String text = (String) msg.obj;
		// Each branch also needs the views its own constructor set. A message of any other kind,
		// or for views this handler lacks, is ignored.
		if (msg.what == TranslateTask.TYPE_TRANSLATE && translateData != null) {
			showTranslation(text);
		} else if (msg.what == 2 && history != null) {
			showReply(text);
		} else if (msg.what == TranslateTask.TYPE_SPOKEN && content != null) {
			content.setText(text == null ? "加载失败，请稍后再试" : text);
		}
	}

	/**
	 * originType gets the reply's type as tag and the source text with its phonetic as text;
	 * translateData gets the readable translation as text and the raw reply as tag.
	 */
	private void showTranslation(String reply) {
		try {
			JSONObject json = new JSONObject(reply);
			// A missing errorCode reads as -1 and counts as failure.
			if (json.optInt("errorCode", -1) != 0) {
				throw new Exception("errorCode " + json.optInt("errorCode", -1));
			}
			String phonetic = TranslateParser.parsePhonetic(reply);
			String source = json.optString("query");
			if (phonetic.length() > 0) {
				source += "  [" + phonetic + "]";
			}
			StringBuffer sb = new StringBuffer(TranslateParser.join(json.optJSONArray("translation"), "\r\n"));
			JSONObject basic = json.optJSONObject("basic");
			if (basic != null && basic.optJSONArray("explains") != null) {
				sb.append("\r\n\r\n").append(TranslateParser.join(basic.optJSONArray("explains"), "\r\n"));
			}
			originType.setTag(json.optString("type"));
			originType.setText(source);
			translateData.setText(sb.toString());
			translateData.setTag(reply);
		} catch (Exception e) {
			// On failure the tags are cleared, so no earlier result stays attached to the views.
			originType.setTag(null);
			originType.setText("");
			translateData.setTag(null);
			translateData.setText("翻译失败，请稍后再试");
		}
	}

	/**
	 * Appends the robot's line to the history, as RobotActivity appends the user's, and scrolls to
	 * the end.
	 */
	private void showReply(String reply) {
		if (reply == null) {
			reply = "网络不给力，请稍后再试";
		}
		// Rebuilding history from toString() drops any styled text it held.
		history.setText(history.getText().toString() + "\r\n" + ROBOT + ":" + reply);
		if (scroll != null) {
			// Posted so that the scroll happens after the new text has been laid out.
			scroll.post(new Runnable() {
				public void run() {
					scroll.fullScroll(View.FOCUS_DOWN);
				}
			});
		}
	}
}
