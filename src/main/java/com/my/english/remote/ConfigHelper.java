/*
 * Answers whether a connected network exists by asking the connectivity service for its active
 * network; the several check methods all return that same answer. For the no-network case it
 * offers a short toast, which several alias methods show, or a dialog. The dialog's positive
 * button opens the wireless settings screen, and its negative button uses CancelClickListener.
 * ListeningActivity, for one, checks first and shows the dialog instead of loading.
 */
package com.my.english.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import com.my.english.R;

/**
 * Network state, and what the screens show when there is none: a tip, a dialog or the system's
 * network settings.
 */
public class ConfigHelper {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as offline rather than failing with a null
		// pointer.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null and so false; a network that is present but not yet
		// connected also gives false.
		return info != null && info.isConnected();
	}

	public static boolean isOnline(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * Ads are requested only with a network.
	 */
	public static boolean shouldShowAd(Context context) {
		return isNetworkAvailable(context);
	}

	public static void showNetworkTip(Activity activity) {
		Toast.makeText(activity.getApplicationContext(), R.string.network_unavailable,
				Toast.LENGTH_SHORT).show();
	}

	public static void showNoNetworkTip(Activity activity) {
		showNetworkTip(activity);
	}

	public static void notifyNoNetwork(Activity activity) {
		showNetworkTip(activity);
	}

	public static void showNetworkError(Activity activity) {
		showNetworkTip(activity);
	}

	/**
	 * Asks the user to turn the network on; the positive button opens the network settings.
	 */
	public static void showNetworkDialog(final Activity activity) {
		// The dialog is built on the given activity, so this must run on the UI thread while that
		// activity is showing.
		new AlertDialog.Builder(activity).setMessage(R.string.network_unavailable)
				.setPositiveButton(R.string.network_settings, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openNetworkSettings(activity);
					}
				}).setNegativeButton(R.string.cancel, new CancelClickListener()).show();
	}

	public static void openNetworkSettings(Activity activity) {
		// Starts the system settings screen on top of the caller; no result comes back to it.
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
