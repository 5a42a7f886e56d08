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

    public static MainActivity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The view must be a TextView whose tag holds a WordItem, or the casts throw.
     */
    public void addCollect(View v){
        WordDbHelper man= WordDbManager.getInstance(getApplicationContext());
        WordItem we=(WordItem) ((TextView)v).getTag();
        man.insertCollect(we);
        Toast.makeText(getApplicationContext(), R.string.msg_collect_success, Toast.LENGTH_SHORT).show();
        MobclickAgent.onEvent(this,"addCollect");
        Map<String,String> m=new HashMap<>();
        m.put("word",we.getWord());
        MobclickAgent.onEvent(this,"addCollect",m);
    }

    /**
     * Same tag rule as addCollect. The main screen's collect list is refreshed only while
     * mainActivity is set.
     */
    public void delCollect(View v){
        WordDbHelper man=WordDbManager.getInstance(getApplicationContext());
        WordItem we=(WordItem) ((TextView)v).getTag();
        man.deleteCollect(we);
        man.close();
        Toast.makeText(getApplicationContext(), R.string.msg_un_collect_success, Toast.LENGTH_SHORT).show();
        if(mainActivity != null){
            mainActivity.loadCollect();
        }
        MobclickAgent.onEvent(this,"delCollect");
        Map<String,String> m=new HashMap<>();
        m.put("word",we.getWord());
        MobclickAgent.onEvent(this,"delCollect",m);
    }
}
