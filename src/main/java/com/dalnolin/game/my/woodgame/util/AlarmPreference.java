/*
 * A ringtone preference whose summary shows the chosen sound's title, or a default-sound string
 * when the URI is null. Every save from the picker updates the summary.
 */
package com.dalnolin.game.my.woodgame.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.util.AttributeSet;

import com.dalnolin.game.my.woodgame.R;

public class AlarmPreference extends RingtonePreference {

	private Uri ringtoneUri;

	public AlarmPreference(final Context ctx, final AttributeSet attrs) {
		super(ctx, attrs);
	}

	public void setRingtoneUri(final Uri uri) {
		ringtoneUri = uri;
		if (uri != null) {
			Ringtone ringtone = RingtoneManager.getRingtone(getContext(), uri);
			// If the URI cannot be resolved to a ringtone, the previous summary stays.
			if (ringtone != null) {
				setSummary(ringtone.getTitle(getContext()));
			}
		} else {
			setSummary(R.string.pref_alarmsound_default);
		}
	}

	@Override
	protected void onSaveRingtone(final Uri uri) {
		// The superclass persists the value first, then the summary is refreshed.
		super.onSaveRingtone(uri);
		setRingtoneUri(uri);
	}

}
