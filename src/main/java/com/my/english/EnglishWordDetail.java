/*
 * Shows one word's spelling, phonetic text, meaning and example from a WordItem passed in the
 * intent extras, adds a banner ad when online, and speaks the word through SpeechHelper on
 * request. The fields are filled on every resume, not once in onCreate. Any failure while filling
 * them is caught and saved as an error record through CloudClient. A failure while reporting is
 * swallowed, so the screen still opens.
 */
package com.my.english;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.umeng.analytics.MobclickAgent;
import com.my.english.base.BaseActivity4HideIcon;
import com.my.english.bson.JsonParams;
import com.my.english.net.CloudClient;
import com.my.english.model.WordItem;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.SpeechHelper;
import com.my.english.stats.AppReporter;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

public class EnglishWordDetail extends BaseActivity4HideIcon {
    VideoView videoView=null;
    /**
     * Set in onResume from the text shown in txtWord, so it matches the word on screen.
     */
    public Uri audioUri;

    private void loadBanner(Context context){
        if(ConfigHelper.isNetworkAvailable(context)){
            //广告
            LinearLayout topLayout=(LinearLayout)findViewById(R.id.wordBannerAd);
            AdBannerHelper.addBanner(topLayout,this);
        }
    }

    /**
     * Builds a flat JSON record holding the error message, the word's string form, the user id,
     * channel, device model, SDK level and this app's package and version, then saves it under
     * t_error. Appending an empty string turns a null message or word into the text null instead
     * of passing null.
     */
    private void reportError(WordItem w,Throwable e){
        JsonParams params=new JsonParams();
        params.put("errorMsg", e.getMessage() + "");
        params.put("englishWord", w + "");
        params.put("uid", AppReporter.userId+"");
        params.put("runCount", 1);
        params.put("channel", AppReporter.getChannel(getApplicationContext()));
        params.put("netRunCount", 1);
        params.put("currentapiVersion", Build.VERSION.SDK_INT);
        String android_os = "Product Model: " + android.os.Build.MODEL + ","
                + android.os.Build.VERSION.SDK_INT + ","
                + android.os.Build.VERSION.RELEASE ;
        params.put("android_os", android_os);

        PackageManager manager = this.getApplicationContext().getPackageManager();
        // Looks up this app's own package; if the lookup fails, the three package and version keys
        // are left out and the record is still saved.
        try {
            PackageInfo info = manager.getPackageInfo(this.getApplicationContext().getPackageName(), 0);
            params.put("slefPackageName",info.packageName);
            params.put("versionName", info.versionName);
            params.put("versionCode",info.versionCode);
        } catch (PackageManager.NameNotFoundException e2) {
        }

        CloudClient.save("t_error",params.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.englishword_detail);
        loadBanner(this);
        MobclickAgent.onEvent(this,"EnglishWordDetail");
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

        // The starting intent must carry extras with a WordItem under englishWord. A missing key
        // leaves w null, which fails inside the try and is reported with the word as null.
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();

        WordItem w=(WordItem)bundle.getSerializable("englishWord");
        try {
            TextView txtWord = (TextView) findViewById(R.id.txtWord);
            txtWord.setText(w.getWord());

            TextView txtSound = (TextView) findViewById(R.id.txtSound);
            txtSound.setText(w.getSound());

            TextView txtDesc = (TextView) findViewById(R.id.txtDesc);
            txtDesc.setText(w.getDesc());

            TextView txtExample = (TextView) findViewById(R.id.txtExample);
            txtExample.setText(w.getExample());

            audioUri = Uri.parse("http://dict.youdao.com/dictvoice?audio=" + txtWord.getText().toString() + "&type=1");

            // setCompoundDrawables draws with the drawable's own bounds, so they are set first to
            // 50 by 50 pixels; the icon sits to the right of the phonetic text.
            Drawable rawSound=getResources().getDrawable(R.drawable.yuyin);
            rawSound.setBounds(0,0,50,50);
            txtSound.setCompoundDrawables(null,null,rawSound,null);
        }catch (Throwable t){
            try{
               reportError(w,t);
            }catch (Throwable tt){
           }
        }
    }

    /**
     * Reads the word back from txtWord, so speech follows what onResume displayed. Without network
     * only the tip is shown.
     */
    public void playEn(View v){
        MobclickAgent.onEvent(this,"playEnWord");
        if(!ConfigHelper.isNetworkAvailable(getBaseContext())){
            ConfigHelper.showNetworkTip(this);
        }else {
            TextView txtWord = (TextView) findViewById(R.id.txtWord);
            SpeechHelper speech = new SpeechHelper();
            speech.speakCatherine(this, txtWord.getText().toString());
        }
    }
}
