/*
 * Builds the settings screen from the preferences XML resource; PreferenceFragment saves the
 * chosen values to the default shared preferences.
 */
package com.my.english.view;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.my.english.R;

public class PreferencesFragment extends PreferenceFragment {

    /**
     * An empty public constructor lets the system recreate the fragment.
     */
    public PreferencesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.preferences);
    }
}
