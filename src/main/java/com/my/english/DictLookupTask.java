/*
 * Looks up one word off the main thread and shows the dictionary entry as plain text in the
 * activity's result view. The background step calls the dictionary client. The UI step dismisses
 * the activity's progress dialog, builds the text and posts a scroll back to the top. A failed
 * lookup becomes a null result, which is shown as the query-failed message.
 */
package com.my.english;

import android.os.AsyncTask;
import android.widget.TextView;

import com.my.english.dict.DictClient;
import com.my.english.dict.DictExample;
import com.my.english.dict.DictResult;
import com.my.english.dict.DictSense;

import java.util.List;

class DictLookupTask extends AsyncTask<String, Integer, DictResult> {
    final OnlineEnglishDictActivity activity;

    DictLookupTask(OnlineEnglishDictActivity activity) {
        this.activity = activity;
    }

    protected DictResult lookupWord(String... keyword) {
        DictResult rtn = null;
        try {
            String word = keyword[0];
            rtn = DictClient.lookup(word);
            publishProgress(100);
        } catch (Throwable e) {
            publishProgress(100);
            rtn = null;
        }
        return rtn;
    }

    protected void showResult(DictResult result) {
        activity.progressDialog.dismiss();

        TextView dictResult = (TextView) activity.findViewById(R.id.dictResult);

        StringBuffer sb = new StringBuffer();
        if (result == null) {
            sb.append(activity.getText(R.string.dict_query_failed));
        } else {
            sb.append("[ ").append(result.getPronunciation()).append(" ]").append("\r\n");

            List<DictSense> senseList = result.getSenses();

            // Each sense adds its English line, its Chinese line and an example header, then one
            // labeled English/Chinese pair per example.
            for (DictSense sense : senseList) {

                List<DictExample> exampleList = sense.getExamples();

                sb.append(sense.getEnglish()).append("\r\n");
                sb.append(sense.getChinese()).append("\r\n");

                sb.append("例句:").append("\r\n");
                for (DictExample example : exampleList) {
                    sb.append("  英文 :").append(example.getEnglish()).append("\r\n");
                    sb.append("  中文 :").append(example.getChinese()).append("\r\n");
                }
            }
        }

        dictResult.setText(sb.toString());

        // Any output shorter than six characters counts as a failed query and is replaced by the
        // failure message.
        if (sb.toString().length() < 6) {
            dictResult.setText(activity.getText(R.string.dict_query_failed));
        }

        // Posting queues the scroll on the UI thread to run after this method and setText have
        // returned.
        dictResult.post(new ScrollToTopRunnable(this));
    }

    @Override
    protected DictResult doInBackground(String... params) {
        return lookupWord(params);
    }

    @Override
    protected void onPostExecute(DictResult result) {
        showResult(result);
    }
}
