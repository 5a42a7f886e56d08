/*
 * Holds ordered key-value pairs and encodes them as a JSON-style object string. Values come from
 * the put overloads or from the string constructor, which runs BsonParser.parse and, for a single
 * pair, BsonParser.parseValue on the raw value text. toString walks the map and passes each entry
 * to toJsonEntry, which calls toJsonValue; that method recurses into nested JsonParams, arrays and
 * lists. Reads go through get, which treats a missing or null value as an error.
 */
package com.my.english.bson;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * BSON Coding
 *
 */
public class JsonParams {
	
	/**
	 * Backing store for every put, get and toString; toString writes its entries in reverse of
	 * this map's order.
	 */
	protected Map values = new LinkedHashMap();

	public JsonParams(){}
	
	/**
	 * Parses a braced string. A single pair has its value converted here, several pairs are copied
	 * as the parser already converted them, and an empty object only logs a warning. Null, empty
	 * or unbraced input, or a pair without a quoted key and colon, throws BsonException.
	 */
	public JsonParams(String jsonString){
				
		BsonParser bsonParser = new BsonParser();
		
		LinkedHashMap map = bsonParser.parse(jsonString);		
		
		String msg = (String) map.get("__MSG_");
		
		if(msg.equals("String is BSONString.")){
			
			String key = (String) map.get("__KEY_");
			String value = (String) map.get("__VALUE_");
			
			// The parser leaves a single pair's value as raw text, so it is typed here. Example:
			// {"n":5} stores the Integer 5 under n.
			map = bsonParser.parseValue(value);
			
			values.put(key, map.get("__VALUE_"));
			
		}else if(msg.equals("String is BSONArrayString.")){
			
			map.remove("__MSG_");
			
			for (Object entry : map.entrySet()) {
				
				values.put(((Map.Entry<String, Object>) entry).getKey(), ((Map.Entry<String, Object>) entry).getValue());
			}
				
		}else if(msg.equals("String is empty BSON.")){
			
			TimeUtil.logWarn("String is empty BSON.");
						
		}else if(msg.equals("String is not BSONString.")){
			throw new BsonException(msg);	
		}else if(msg.equals("String is empty.")){			
			throw new BsonException(msg);	
		}
		else {			
			throw new BsonException("Unknow Error.");
		}
	}
	
	public int size() {
		return values.size();
	}
	
	public JsonParams put(String key, int value) {
		
		if(null == key)
			throw new BsonException("Null key.");
		
		values.put(key, value);
		
		return this;
	}
	
	public JsonParams put(String key, long value) {
		
		if(null == key)
			throw new BsonException("Null key.");
		
		values.put(key, value);
		
		return this;
	}
	
	public JsonParams put(String key, Object value) {
		
		if(null == key)
			throw new BsonException("Null key.");
		
		// A null value removes the key rather than storing null, so a later get throws for it.
		if(null == value) {
			values.remove(key);
			return this;
		}
			
		values.put(key, value);
		
		return this;
	}
	
	public JsonParams put(String key, String value) {
		
		if(null == key)
			throw new BsonException("Null key.");
		
		// Unlike the Object overload, a null String is stored; toJsonValue then writes it as null,
		// while get still throws for that key.
		values.put(key, value);
		
		return this;
	}
	
	public Object get(String key){
		
		Object result = values.get(key);
		
		// An absent key and a key mapped to null both end here, so callers cannot tell them apart.
		if(null == result)
			throw new BsonException("Null key.");
			
		return result;
	}
	
	/**
	 * Encodes one value by its runtime type; the order of the instanceof checks picks the branch,
	 * and any unlisted type falls through to its toString wrapped in braces.
	 */
	protected String toJsonValue(Object value) {
		
		StringBuffer stringBuffer = new StringBuffer();
		
		// A null value, which the String overload stores, is written as null.
		if(null == value || value instanceof Integer || value instanceof Long
				|| value instanceof Float || value instanceof Double
				|| value instanceof Boolean) {
			stringBuffer.append(value);			
		}else if(value instanceof String) {
			
			String temp = value + "";
			
			if(!temp.equals("")) {
				// Backslashes are escaped before quotes; the other order would double the
				// backslash just added in front of each quote.
				stringBuffer.append("\"" + temp.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
			}else {
				stringBuffer.append("\"\"");
			}			
		}else if(value instanceof Byte) {
			stringBuffer.append(value);
		}else if(value instanceof Date) {
			// A Date becomes a nested object with a __type marker and the time formatted by
			// TimeUtil.formatDateTime as yyyy-MM-dd HH:mm:ss.
			stringBuffer.append("{\"__type\":\"Date\","+"\"iso\":\"" 
		    		+ TimeUtil.formatDateTime(((Date) value).getTime()) + "\"}");
		}else if(value instanceof JsonParams) {
			stringBuffer.append(value.toString());
		}else if(value instanceof Object[]) {
			Object[] arr = (Object[]) value;
			stringBuffer.append("[");
			// Elements are encoded recursively, and the last one closes the bracket. Example:
			// {1,"a"} gives [1,"a"], and {} gives [].
			for (int i = 0, len = arr.length; i < len; i++) {
				Object objValue = arr[i];
				if(i < len - 1) {
					stringBuffer.append(toJsonValue(objValue) + ",");
				}else {
					stringBuffer.append(toJsonValue(objValue) + "]");
				}
			}
			if(arr.length == 0) {
				stringBuffer.append("]");
			}
		}else if(value instanceof int[]) {
			int[] arr = (int[]) value;
			stringBuffer.append("[");
			for (int objValue:arr) {
				stringBuffer.append(objValue + ",");
			}
			// The trailing comma is swapped for the closing bracket. Example: {1,2} builds "[1,2,"
			// and then becomes [1,2]; with no element the opening bracket becomes [].
			stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), arr.length == 0 ? "[]" : "]");
		}else if(value instanceof long[]) {
			long[] arr = (long[]) value;
			stringBuffer.append("[");
			for (long objValue:arr) {
				stringBuffer.append(objValue + ",");
			}
			stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), arr.length == 0 ? "[]" : "]");
		}else if(value instanceof float[]) {
			float[] arr = (float[]) value;
			stringBuffer.append("[");
			for (float objValue:arr) {
				stringBuffer.append(objValue + ",");
			}
			stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), arr.length == 0 ? "[]" : "]");
		}else if(value instanceof double[]) {
			double[] arr = (double[]) value;
			stringBuffer.append("[");
			for (double objValue:arr) {
				stringBuffer.append(objValue + ",");
			}
			stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), arr.length == 0 ? "[]" : "]");
		}else if(value instanceof char[]) {
			// A char array becomes one quoted string with commas between the characters. Example:
			// {'a','b'} gives "a,b", and {} gives "".
			char[] arr = (char[]) value;
			stringBuffer.append("\"");
			for (char objValue:arr) {
				stringBuffer.append(objValue + ",");
			}
			stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), arr.length == 0 ? "\"\"" : "\"");
		}else if(value instanceof ArrayList) {
			ArrayList arr = (ArrayList) value;
			stringBuffer.append("[");
			for (int i = 0, len = arr.size(); i < len; i++) {
				Object objValue = arr.get(i);
				if(i < len - 1) {
					stringBuffer.append(toJsonValue(objValue) + ",");
				}else {
					stringBuffer.append(toJsonValue(objValue) + "]");
				}
			}
			if(arr.isEmpty()) {
				stringBuffer.append("]");
			}
		}else{
			
			stringBuffer.append("{" + value.toString() + "}");
		}
		
		return stringBuffer.toString();
	}
	
	
	protected String toJsonEntry(Map.Entry<String, Object> entry) {
		
		StringBuffer json = new StringBuffer();
		
		// Insert the key in json
		json.insert(0, "\"" + entry.getKey() + "\":");

		// Append the encoded value
		json.append(toJsonValue(entry.getValue()));
		
		return json.toString();
	}
	
	/**
	 * getString  
	 * @param key 
	 * @return the value as a String
	 * 
	 */
	public String getString(String key){
		// Goes through get, so a missing key throws Null key. before the type check can throw Not
		// String Type.
		Object obj = get(key);
		if(!(obj instanceof String)){
			throw new BsonException("Not String Type.");
		}
		return (String)obj;
	}
	
	public boolean isEmpty() {
		return size() == 0;
	}
	
	@Override
	public String toString() {
		
		if (!isEmpty()) {
			StringBuffer json = new StringBuffer();
			Iterator<Map.Entry<String, Object>> iter = values.entrySet().iterator();
			
			Map.Entry<String, Object> entry;
			
			// Each entry, and then its separating comma, is inserted at the front, so output is in
			// reverse insertion order. Example: put a then b gives {"b":...,"a":...}.
			while (iter.hasNext()) {
				entry = iter.next();
				
				// insert values in json
				json.insert(0, toJsonEntry(entry));
				if (iter.hasNext()) {
					json.insert(0, ",");
				}
			}
			// Braces are added last around the joined entries; an empty map skips all this and
			// returns {}.
			return json.append("}").insert(0, "{").toString();
		}
		return "{}";
	}
}
