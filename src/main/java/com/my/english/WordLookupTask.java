/*
 * Looks up a typed word in the background through the word fetcher, then dismisses the loading
 * dialog on the UI thread. A null result shows a failure toast. Otherwise the word is saved to the
 * activity's database and shown as the only row of the first word list. Tapping that row opens its
 * detail screen.
 */
package com.my.english;

import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.my.english.adapter.WordListAdapter;
import com.my.english.db.WordDbManager;
import com.my.english.model.WordItem;
import com.my.english.remote.WordFetcher;

import java.util.ArrayList;
import java.util.List;

class WordLookupTask extends AsyncTask<String, Integer, WordItem> {
    final MainActivity activity;

    WordLookupTask(MainActivity a) {
        activity = a;
    }

    protected WordItem fetchWord(String... keyword) {
        String word = keyword[0];
        WordItem rtn = WordFetcher.lookupWord(word);
        return rtn;
    }

    protected void showWord(WordItem vo) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Throwable e2) {
        }
        try {
            if (vo == null) {
                Toast.makeText(activity.getApplicationContext(), R.string.query_unsuccessfully, Toast.LENGTH_SHORT).show();
            } else {
                List list = new ArrayList();
                list.add(vo);

                // Reopens the database handle when it is missing or closed and stores it on the
                // activity so later calls reuse it.
                if (activity.wordDb == null || !activity.wordDb.isOpen()) {
                    activity.wordDb = WordDbManager.getInstance(activity.getApplicationContext());
                }

                // Errors while saving or showing the row are caught below and swallowed, so the
                // task ends quietly.
                activity.wordDb.insertCollect(vo);

                ListView lv1 = (ListView) activity.findViewById(R.id.mainWordList1);
                lv1.setAdapter(new WordListAdapter(activity.getApplicationContext(), list, R.layout.word_item));
                lv1.setOnItemClickListener(new WordResultClickListener(this));
            }

        } catch (Throwable e) {
        }

    }

    @Override
    protected WordItem doInBackground(String... params) {
        return fetchWord(params);
    }

    @Override
    protected void onPostExecute(WordItem result) {
        showWord(result);
    }
}
