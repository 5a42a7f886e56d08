/*
 * Holds click handlers that add a word to, or remove it from, the collect table, reading the
 * WordItem from the clicked TextView's tag. Each change is logged to analytics twice, once as a
 * plain event and once with the word attached. After a removal, the static mainActivity reference
 * lets the main screen's collect list be reloaded.
 */
package com.my.english;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.my.english.db.WordDbHelper;
import com.my.english.db.WordDbManager;
import com.my.english.model.WordItem;

import java.util.HashMap;
import java.util.Map;

public class EnglishWordApplication extends Application {

    /**
     * When null, delCollect skips the collect list refresh and still deletes, toasts and logs.
     */
    public static MainActivity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void addCollect(View v){
        WordDbHelper dbHelper= WordDbManager.getInstance(getApplicationContext());
        // The clicked view must be a TextView whose tag is a WordItem, or the casts throw
        // ClassCastException.
        WordItem item=(WordItem) ((TextView)v).getTag();
        dbHelper.insertCollect(item);
        Toast.makeText(getApplicationContext(), R.string.msg_collect_success, Toast.LENGTH_SHORT).show();
        MobclickAgent.onEvent(this,"addCollect");
        Map<String,String> map=new HashMap<>();
        map.put("word",item.getWord());
        MobclickAgent.onEvent(this,"addCollect",map);
    }

    public void delCollect(View v){
        WordDbHelper dbHelper=WordDbManager.getInstance(getApplicationContext());
        WordItem item=(WordItem) ((TextView)v).getTag();
        dbHelper.deleteCollect(item);
        dbHelper.close();
        Toast.makeText(getApplicationContext(), R.string.msg_un_collect_success, Toast.LENGTH_SHORT).show();
        if(mainActivity != null){
            mainActivity.loadCollect();
        }
        MobclickAgent.onEvent(this,"delCollect");
        Map<String,String> map=new HashMap<>();
        map.put("word",item.getWord());
        MobclickAgent.onEvent(this,"delCollect",map);
    }
}
