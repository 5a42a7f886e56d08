/*
 * Fetches one daily sentence in the background from the t_daily_sentence table, advancing the
 * activity's page counters, then shows it on the activity's screen. fetchSentence runs off the
 * main thread in doInBackground; showSentence runs in onPostExecute, where it can touch views.
 */
package com.my.english.daily;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.my.english.R;
import com.my.english.bson.JsonParams;
import com.my.english.net.CloudClient;
import com.dalnolin.game.my.woodgame.util.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

//Loads one daily sentence in the background
class SentenceFetchTask extends AsyncTask<Integer, Integer, DailySentence>{		 
	final DailySentenceActivity activity;

	SentenceFetchTask(DailySentenceActivity activity) {
		super();
		this.activity = activity;
	}
	
	protected DailySentence fetchSentence(Integer... paras) {
		//Empty query filter
		JsonParams params =  new JsonParams() ;
		
		DailySentence returnSentence = new DailySentence();
		try{
	        // The total is fetched only while pageCount is 0, so a total of 0 is fetched again on
	        // each call and pageIndex stays 0.
	        if(activity.pageCount ==0){
	        	//Total number of sentences
	        	activity.pageCount = CloudClient.getCount("t_daily_sentence");
	        }
	        
	        // Once the index reaches the total, paging wraps back to the newest sentence.
	        if(activity.pageIndex>=activity.pageCount){
	        	activity.pageIndex=0;
	        }
	        //Fetch one sentence, newest first
			String res = CloudClient.query("t_daily_sentence", params.toString(),activity.pageIndex,1,"-t_date");
			// Example: with pageCount 3 the indexes go 0, 1, 2 and then the check above sends the
			// next fetch back to 0.
			activity.pageIndex++;
			
			
			JSONArray jsonResultArray = new JSONObject(res).getJSONArray("results");
			
			// Each result overwrites the same object, so with several results the last wins, and
			// with none the fields stay null.
			for(int i=0;i<jsonResultArray.length();i++){
				
				JSONObject json = (JSONObject) jsonResultArray.get(i);
				
				returnSentence.setMp3Address( json.getString("t_mp3_address"));
				returnSentence.setSentence(json.getString("t_sentence"));
				returnSentence.setSentenceEn(json.getString("t_sentence_en"));
			}			
		}
		catch (Throwable ex) {
			Log.e("error",String.valueOf(ex.getMessage()));
			// Any failure, including a parse error, yields a sentence holding only the error text,
			// so the screen still shows something.
			returnSentence.setSentence(activity.getText(R.string.query_err_msg).toString());
		}
		
		 publishProgress(100);
		 return returnSentence;
	}
	
	protected void showSentence(DailySentence sentence) {
		
		try{
			if(activity.progressDialog != null){
		    	activity.progressDialog.dismiss();	
			} 
    	}catch (Throwable e) {
    		
    	}
		String showText = sentence.getSentence();
		if(TextUtils.isNotEmpty(sentence.getSentenceEn()) ){
			showText  = "  "+ sentence.getSentenceEn()+"\r\n  "+sentence.getSentence();
		}
		activity.currentSentence = sentence ;
		TextView textView = ((TextView)activity.findViewById(R.id.txt_daily_sentence));
		textView.setText(showText);
		
		// Mode 3, set by SpeechListener, speaks the new sentence once and resets to 1 so later
		// manual page changes do not auto-play.
		if("3".equals(activity.readMode)){
			activity.readMode = "1";
			activity.playEn(null);
		}
		
	}

	@Override
	protected DailySentence doInBackground(Integer... params) {
		return  fetchSentence(params);
	}
	
	@Override
	protected void onPostExecute(DailySentence result) {
		showSentence(result);
	}

}
