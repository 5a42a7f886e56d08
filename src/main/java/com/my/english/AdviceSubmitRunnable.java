/*
 * Reads the email and suggestion text from two input fields when run executes, not when the
 * runnable is built, and hands them to the feedback reporter along with the application context.
 */
package com.my.english;

import android.widget.EditText;

import com.my.english.stats.AppReporter;

class AdviceSubmitRunnable implements Runnable {
    final AdviceActivity activity;
    private final EditText emailEditText;
    private final EditText suggestionEditText;

    AdviceSubmitRunnable(AdviceActivity activity, EditText emailEditText,
            EditText suggestionEditText) {
        this.activity = activity;
        this.emailEditText = emailEditText;
        this.suggestionEditText = suggestionEditText;
    }

    @Override
    public void run() {
        String email = emailEditText.getText().toString();
        String txt = suggestionEditText.getText().toString();
        AppReporter.sendFeedback(activity.getApplicationContext(), email, txt);
    }
}
