package com.my.english.bson;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time formatting helpers used by the BSON encoder.
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtil {
	
	/**
	 * Time format HH:mm:ss; 0 means the current time
	 * @param timeMS
	 * @return
	 */
	public static String formatTime(long timeMS){
		
		// A value of 0 means now; any other value is milliseconds since the epoch. Example:
		// formatTime(0) at five past nine gives "09:05:00".
		timeMS = timeMS!=0 ? timeMS : new Date().getTime();
				
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		
		return simpleDateFormat.format(timeMS);
	}
	
	public static void logWarn(String message){
		
		System.err.println("[" + formatTime(0) + "]-Warn: " + message);
	}
	 
	/**
	 * DateTime format
	 * @param timeMS
	 * @return
	 */
	public static String formatDateTime(long timeMS){
				
		// A new formatter is created per call, so no instance is shared between threads. The
		// default time zone is used.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		return simpleDateFormat.format(timeMS);
	}
}
