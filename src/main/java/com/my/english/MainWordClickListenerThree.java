/*
 * Opens the word detail screen for a tapped row. It casts the adapter item at that position to
 * WordItem and passes it as a serializable extra under "englishWord", exactly like its two sibling
 * listeners.
 */
package com.my.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.my.english.model.WordItem;

class MainWordClickListenerThree implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainWordClickListenerThree(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        WordItem vo = (WordItem) parent.getAdapter().getItem(position);

        Intent intent = new Intent(activity, com.my.english.EnglishWordDetail.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("englishWord", vo);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
