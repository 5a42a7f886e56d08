/*
 * Plain holder for two strings, first and second, with getters and setters.
 */
package com.my.english.model;

public class Article2 {

	private String first;

	private String second;

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

}
