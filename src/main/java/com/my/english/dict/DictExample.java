/*
 * Holds one example sentence, its English text and its Chinese translation, both filled by
 * DictClient from the page's example markup.
 */
package com.my.english.dict;

/**
 * 例句。
 *
 */
public class DictExample {

	private String english;

	private String chinese;

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

}
