/*
 * Opens the word detail screen for the tapped row of the lookup result list. It reaches the
 * activity through the task that created it and passes the row's WordItem as a serializable extra
 * under "englishWord".
 */
package com.my.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.my.english.model.WordItem;

class WordResultClickListener implements AdapterView.OnItemClickListener {
    final WordLookupTask loadTask;

    WordResultClickListener(WordLookupTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        WordItem vo = (WordItem) parent.getAdapter().getItem(i);
        Intent intent = new Intent(loadTask.activity, com.my.english.EnglishWordDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("englishWord", vo);

        intent.putExtras(bundle);
        loadTask.activity.startActivity(intent);
    }
}
