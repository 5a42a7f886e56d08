package com.my.english;

import android.os.Bundle;

import com.a.a.b;
import com.my.english.base.BaseActivity4HideIcon;

/**
 * Static screen; its content comes entirely from the about layout, with no data loaded at runtime.
 */
public class AboutActivity extends BaseActivity4HideIcon {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b.a(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        b.b(this);
    }
}
