/*
 * Unchecked error JsonParams throws for null keys, missing values and unparsable strings.
 */
package com.my.english.bson;

public class BsonException extends RuntimeException {
	
	
	public BsonException() {
		
	}
	
	public BsonException(String message) {
		
		super(message,null);
	}
}
