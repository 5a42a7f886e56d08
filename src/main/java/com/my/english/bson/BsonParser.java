package com.my.english.bson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * BSON  Parser (Parsing)
 *
 * parse() returns a map whose "__MSG_" entry describes the input:
 * "String is empty.", "String is not BSONString.", "String is empty BSON.",
 * "String is BSONString." (with "__KEY_" and the raw "__VALUE_") or
 * "String is BSONArrayString." (with the parsed pairs).
 *
 * parseValue() returns "__VALUE_" and a "__TYPE_" code:
 * 0 int, 1 long, 2 float, 3 double, 4 boolean, 5 string, 6 array,
 * -1 unparsed text; objects use 7, 8 or 10.
 *
 */

public class BsonParser {
	
	/**
	 * Several pairs give type 10 and an empty object gives type 8, both as JsonParams. A single
	 * pair also gives type 8, with its value parsed.
	 */
	private LinkedHashMap parseTyped(String v, LinkedHashMap map) {
		
		LinkedHashMap parsedMap = parse(v);
		
		String msg = (String) parsedMap.get("__MSG_");
		
		if(msg.equals("String is BSONArrayString.")){
			
			map.put("__TYPE_", 10);
			
			JsonParams jsonParams = new JsonParams();
			
			parsedMap.remove("__MSG_");
			
			for (Object entry : parsedMap.entrySet()) {
				
				jsonParams.put(((Map.Entry<String, Object>) entry).getKey(), ((Map.Entry<String, Object>) entry).getValue());
			}
			
			map.put("__VALUE_", jsonParams);
			
			map.put("__TYPE_", 10);
			
		}else if(msg.equals("String is empty BSON.")){
									
			map.put("__TYPE_", 8);
			
			map.put("__VALUE_", new JsonParams());
						
		}else {
			
			String key = (String) parsedMap.get("__KEY_");
			
			if(msg.equals("String is empty.") || msg.equals("String is not BSONString.")){
				
				map.put("__TYPE_", 7);
				map.put("__VALUE_", v);
			}else {
				
				map.put("__TYPE_", 8);
				JsonParams jsonParams = new JsonParams();
				String value = (String) parsedMap.get("__VALUE_");
				parsedMap = parseValue(value);
				jsonParams.put(key, parsedMap.get("__VALUE_"));
				
				map.put("__VALUE_", jsonParams);
			}
			
		}
		
		return map;
	}
	
	/**
	 * splits string into substrings,splitting where a comma is found in top  level
	 * element only
	 */
	private List splitTopLevel(String value) {
		
		// Commas split only at depth 0. Quotes, braces and brackets all raise the depth; inside
		// quotes braces and brackets are plain text. Example: a,"b,c",[1,2] gives a, "b,c" and [1,2].
		List result = new ArrayList();
				
		int i = 0;
		int start = 0;
		boolean outsideQuotes = true;
		int objectDepth = 0;
		String temp;
		
		while (i < value.length()) {
			
			temp = value.substring(i, i + 1);
			
			if(temp.equals("\"")) {

				if(outsideQuotes) {
					objectDepth++;
					outsideQuotes = false;
				}else {
					objectDepth--;
					outsideQuotes = true;
				}
			}else if(outsideQuotes && (temp.equals("{") || temp.equals("["))) {
				objectDepth++;
			}else if(outsideQuotes && (temp.equals("}") || temp.equals("]"))) {
				objectDepth--;
			}else {
				if(temp.equals(",") && (objectDepth == 0)) {
					String splitValue = (value.substring(start, i));
					start = i + 1;
					result.add(splitValue.trim());
				}
			}
			i++;
		}
		
		// The last piece is added untrimmed. An empty input still yields one empty piece.
		result.add(value.substring(start, value.length()));
		
		return result;
	}
	
	/**
	 * Splits a "key":value pair; returns null when it does not start with a
	 * quote or the key is not followed by a colon
	 */
	private String[] parseKeyValue(String pair) {
		
		// The value part is returned untrimmed. Example: "k" : 5 gives {"k", " 5"}, and parseValue
		// later trims it.
		String local = pair.trim();
		
		if(!local.startsWith("\"")) {
			return null;
		}else {
			int roving = 0;
			local = local.substring(1);
			
			while (true) {
				if(roving >= local.length()) {
					// No closing quote: the key is taken as empty
					roving = 0;
					break;
				}
				if(local.substring(roving, roving + 1).equals("\"")) {
					break;
				}
				roving++;				
			}
			
			String key = local.substring(0, roving);
			roving++;				
			local = local.substring(roving).trim();
			
			if(!local.startsWith(":")) {
				return null;
			}
			return new String[]{key, local.substring(1)};
		}
	}
	
	/**
	 * 
	 * @param v
	 * @return LinkedHashMap <key, value> pairs
	 */
	public LinkedHashMap parse(String v) {
		
		String outer;
		
		LinkedHashMap map = new LinkedHashMap();
		map.put("__MSG_", "String is empty.");
		
		// First determine
		if((v == null) || v.isEmpty()) {
			
			return map;
		}
		
		map.put("__MSG_", "String is not BSONString.");
		
		// The length is checked before trimming. Anything shorter cannot hold a pair of braces.
		if(v.length() >= 2) {
			
			outer = v.trim();
			
			// Only an outer {...} is accepted. Arrays and bare values stay "String is not
			// BSONString.".
			if(outer.startsWith("{") && outer.endsWith("}")) {
				
				// outer is Json string
				outer = outer.substring(1, outer.length() - 1);
				
				if(outer.equals("")) {
					
					map.put("__MSG_", "String is empty BSON.");
					
				}else {
					
					List pairs = splitTopLevel(outer);

					// A single pair keeps its value as raw text for the caller. With several
					// pairs, each value is parsed and stored under its key next to "__MSG_".
					if(pairs.size() == 1) 
					{
						// Single name-value pair
						String[] pair = parseKeyValue((String) pairs.get(0));
						
						if(pair == null) {
							
							// Not a valid pair
							return map;
						}else {
							
							// Keep the key and the raw value text
							map.put("__MSG_", "String is BSONString.");
							map.put("__KEY_", pair[0]);
							map.put("__VALUE_", pair[1]);
							
							return map;
						}
						
					}
					else {
						
						// Several name-value pairs
						for(int i = 0; i < pairs.size(); i++) {
							
							// local variable for each name-value pair
							String[] pair = parseKeyValue((String) pairs.get(i));
							
							// Pairs parsed so far remain, but "__MSG_" still says "String is not
							// BSONString.". Callers therefore treat the result as a failure.
							if(pair == null) {
								// Not a valid pair
								return map;
								
							}else {
								
								map.put(pair[0], parseValue(pair[1]).get("__VALUE_"));
							}
							
						}
						
						map.put("__MSG_", "String is BSONArrayString.");
						
						return map;
					}
				}
			}
		}
				
		return map;  
		
	}
	
	/**
	 * v must not be null. Branches are tried in order: array, string, object, boolean, then
	 * number.
	 */
	public LinkedHashMap parseValue(String v) {
		
		LinkedHashMap map = new LinkedHashMap();
		// The type defaults to 0 until a branch sets it.
		map.put("__TYPE_", 0);
		
		LinkedHashMap<String, Object> jsonValue;

		v = v.trim();

		// The value may be an array, a string, an object, a boolean or a number
		if(v.startsWith("[") && v.endsWith("]")) {
			
			List vals = splitTopLevel(v.substring(1, v.length() - 1));
			
			Object[] array = new Object[vals.size()];
			
			for(int i = 0; i < vals.size(); i++){
				
				jsonValue = parseValue((String) vals.get(i));
				
				array[i] = jsonValue.get("__VALUE_");
			}
			
			map.put("__VALUE_", array);
			map.put("__TYPE_", 6);
			
		}else if(v.startsWith("\"") && v.endsWith("\"")) {
			
			map.put("__TYPE_", 5);
			map.put("__VALUE_", v.substring(1, v.length() - 1));
		}else if(v.startsWith("{") && v.endsWith("}")) {
			
			map = parseTyped(v, map);
			
			map.put("__VALUE_", map.get("__VALUE_"));
			
		}else if((v.toLowerCase(Locale.getDefault()).equals("true")) || (v.toLowerCase(Locale.getDefault()).equals("false"))) {
			
			map.put("__TYPE_", 4);
			
			map.put("__VALUE_", Boolean.valueOf(v));
			
		}else if(v.contains(".") || v.contains("e") || v.contains("E")) {
			
			try {
				
				Float floatTemp = Float.valueOf(v);
				if(floatTemp.isInfinite()) {
					
					map.put("__TYPE_", 3);
					map.put("__VALUE_", Double.valueOf(v));
				}else{
					
					map.put("__TYPE_", 2);
					map.put("__VALUE_", Float.valueOf(v));
				}					
			} catch (Exception e) {				
				map.put("__TYPE_", -1);
				map.put("__VALUE_", v);
			}
			
		}else{
			
			// Other text is tried as int, then long. "3000000000" exceeds the int range and
			// becomes a Long with type 1. "abc" stays text with type -1.
			try {
				Integer.valueOf(v);
				map.put("__TYPE_", 0);
				
				map.put("__VALUE_", Integer.valueOf(v));
			} catch (Exception e) {				
				try {
					map.put("__TYPE_", 1);
					map.put("__VALUE_", Long.valueOf(v));
				} catch (Exception e2) {					
					map.put("__TYPE_", -1);
					map.put("__VALUE_", v);
				}
			} 
			
					
		}
		
		return map;
	}
}
