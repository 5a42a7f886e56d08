/*
 * Runs first-start setup. In the background it initializes the activity's database only when the
 * app verifier reports the main package. On the UI thread it shows a welcome dialog once and then
 * dismisses the loading dialog. Setup errors are swallowed, so the loading dialog is still
 * dismissed after a failure.
 */
package com.my.english;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.my.english.remote.AppVerifier;

class FirstRunTask extends AsyncTask<Integer, Integer, String> {

    final MainActivity activity;

    FirstRunTask(MainActivity a) {
        activity = a;
    }

    private void showWelcomeDialog() {
        try {
            new AlertDialog.Builder(activity).setTitle(R.string.welcome).setMessage(R.string.welcome_info)
                    .setPositiveButton(R.string.ok, new FirstRunDialogClickListener(this)).show();

        } catch (Throwable e2) {

        }
    }

    private void showWelcomeOnce(SharedPreferences preferences) {
        // The "hasShow" flag in the private "english" preferences is written right after the
        // dialog is shown, so every later run skips the dialog.
        boolean hasShow = preferences.getBoolean("hasShow", false);
        if (!hasShow) {
            showWelcomeDialog();
            preferences.edit().putBoolean("hasShow", true).commit();
        }
    }

    protected String initData(Integer... retrytime) {
        try {
            boolean isMainPackage = AppVerifier.isMainPackage(activity.getApplicationContext());
            if (isMainPackage) {
                activity.initDatabase();
            }
        } catch (Throwable e) {

        }
        // Progress is reported whether setup ran, was skipped for a non-main package, or failed.
        publishProgress(100);
        return "";
    }

    protected void finishLoading(String result) {
        showWelcomeOnce(activity.getApplicationContext().getSharedPreferences("english", Context.MODE_PRIVATE));

        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Throwable e2) {

        }
    }

    @Override
    protected String doInBackground(Integer... params) {
        return initData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishLoading(result);
    }
}
