package com.my.english.net;

import com.my.english.bson.JsonParams;
import com.my.english.bson.TimeUtil;

public class ServerInfo {	
	
	public static JsonParams loadWord(){
		String per_word = CloudClient.fetchWord();
		return createWord(per_word);
	}	

	/**
	 * Returns null for "Unregistered" or for replies containing "Not Found" or "Error". Callers
	 * must check for null.
	 */
	private static JsonParams createWord(String per_word){
		JsonParams word = null;
		if(per_word.equals("Unregistered") || per_word.contains("Not Found") || per_word.contains("Error"))
			TimeUtil.logWarn(per_word);
		else
			word = new JsonParams(per_word);
		return word;
	}

}
