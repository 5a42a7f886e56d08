/*
 * Shows a page of text loaded by JestTextLoadTask under a top banner ad. Each changePage call
 * opens a loading dialog, keeps it in progressDialog and starts a new task instance. When the
 * network is up, onCreate makes the first call itself.
 */
package com.my.english;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class JestTextActivity extends BaseActivity4HideIcon {
    ProgressDialog progressDialog=null;
    int page=0;

    private void loadBanner(Context context){
        if(ConfigHelper.isNetworkAvailable(context)){
            //广告
            LinearLayout topLayout=(LinearLayout)findViewById(R.id.topBannerAd);
            AdBannerHelper.addBanner(topLayout,this);
        }
    }

    /**
     * The View argument is never read, so onCreate can pass null. The network is checked again
     * here because later clicks can come after the connection has dropped.
     */
    public void changePage(View v){
        MobclickAgent.onEvent(this,"JestTextActivity");
        if(!ConfigHelper.isNetworkAvailable(getBaseContext())){
            ConfigHelper.showNetworkTip(this);
        }else {
            // The last two arguments make the dialog indeterminate and let the user cancel it.
            progressDialog = ProgressDialog.show(this, "", this.getText(R.string.msg_loading), true, true);
            new JestTextLoadTask(this).execute(1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.justtext);

        //显示广告
        // Without network, neither the banner nor the first page is loaded; only the tip is shown.
        if(!ConfigHelper.isNetworkAvailable(getBaseContext())){
            ConfigHelper.showNetworkTip(this);
        }else{
            loadBanner(this);
            // Loads the first page without waiting for a click.
            changePage(null);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
