package com.my.english.view;

import android.app.AlertDialog;
import android.os.Bundle;

import com.my.english.R;
import com.my.english.base.BaseActivity4HideIcon;

/**
 * Settings screen: shows PreferencesFragment, and a notice that the values apply to the next
 * reading.
 */
public class FragmentPreferences extends BaseActivity4HideIcon {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing into android.R.id.content fills the window without a layout of its own.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PreferencesFragment()).commit();
        // The notice shows on every creation of the screen, including after a configuration
        // change.
        new AlertDialog.Builder(this).setTitle(R.string.notice_title).setMessage(R.string.notice_msg)
                .setPositiveButton(R.string.ok, new DialogOkListener(this)).show();
    }
}
