/*
 * Fetches a word reply through CloudClient and parses it into JsonParams, or logs the reply as a
 * warning and returns null when it reports an error.
 */
package com.my.english.net;

import com.my.english.bson.JsonParams;
import com.my.english.bson.TimeUtil;

public class ServerInfo {	
	
	public static JsonParams loadWord(){
		String reply = CloudClient.fetchWord();
		return createWord(reply);
	}	

	private static JsonParams createWord(String reply){
		JsonParams word = null;
		if(reply.equals("Unregistered") || reply.contains("Not Found") || reply.contains("Error"))
			TimeUtil.logWarn(reply);
		else
			word = new JsonParams(reply);
		return word;
	}

}
