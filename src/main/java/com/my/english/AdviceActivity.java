/*
 * Collects a feedback text and an email from the form, requires the text to be non-empty and the
 * network to be up, then hands both fields to a background runnable and returns to the main
 * screen. The network check in onCreate only warns the user, while the one in sendAdvice decides
 * whether anything is sent.
 */
package com.my.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.remote.ConfigHelper;
import com.dalnolin.game.my.woodgame.util.TextUtils;

public class AdviceActivity extends BaseActivity4HideIcon {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice);
        if(!ConfigHelper.isNetworkAvailable(getBaseContext())){
            ConfigHelper.showNetworkTip(this);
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

    /**
     * Takes a View so it can serve as a click handler. The success toast and the return to
     * MainActivity come right after the thread starts, without waiting for the runnable to finish.
     */
    public void sendAdvice(View v){
        MobclickAgent.onEvent(this,"sendAdvice");
        EditText txtContent=(EditText)findViewById(R.id.txtContent);
        EditText txtEmail=(EditText)findViewById(R.id.txtEmail);
        if(TextUtils.isEmpty(txtContent.getText().toString())){
            Toast.makeText(this,"意见内容不能为空",Toast.LENGTH_SHORT).show();
        }else{
            if(!ConfigHelper.isNetworkAvailable(getBaseContext())){
                ConfigHelper.showNetworkTip(this);
            }else {
                Thread t = new Thread(new AdviceSubmitRunnable(this, txtEmail, txtContent));
                t.start();

                Toast.makeText(this, this.getText(R.string.msg_send_success), Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so
                // this screen leaves the back stack instead of stacking another main screen on it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
