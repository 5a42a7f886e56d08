/*
 * Performs a blocking HTTP GET with browser-like request headers and returns the whole body as one
 * string. Any failure is caught, so the caller gets either an empty string or whatever text was
 * read before the error.
 */
package com.my.english.remote;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpClient { 
	
	public static String fetchUrl(String urlString){ 
		String result =""; 
		BufferedReader in = null; 
		try {
			URL real_url = new URL(urlString); 
			URLConnection connection = real_url.openConnection(); 
			connection.setRequestProperty("accept", "*/*"); 
			connection.setRequestProperty("connection", "Keep-Alive"); 
			connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)"); 
			connection.connect(); 
			Map<String, List<String>> map = connection.getHeaderFields(); 
			// Prints each response header name and its values to standard output.
			for (String key : map.keySet()) { 
				System.out.println(key + "--->" + map.get(key)); 
			} 
			in = new BufferedReader(new InputStreamReader( connection.getInputStream())); 
			String line = "";
			while ((line = in.readLine()) != null){ 
				// readLine drops line terminators, so the lines "a" and "b" join as "ab" with
				// nothing between them.
				result += line; 
			} 
		} catch (Exception e) {
			System.out.println("发送GET请求出现异常！" + e); 
			e.printStackTrace(); 
		}  finally { 
			if (in != null){ 
				try { 
					// The reader is closed even after a failure; a close error is only printed.
					in.close(); 
				} catch (Exception e2) { 
					e2.printStackTrace(); 
				} 
			} 
		} 
		return result; 
	} 
	
}
