/*
 * Carries one lookup's result: the pronunciation joined from the page's ipa spans and the list of
 * DictSense entries that parseSenses builds.
 */
package com.my.english.dict;

import java.util.List;

/**
 * 单词查询结果。
 *
 */
public class DictResult {

	private String pronunciation;
	private List senses;

	public String getPronunciation() {
		return pronunciation;
	}

	public void setPronunciation(String pronunciation) {
		this.pronunciation = pronunciation;
	}

	public void setSenses(List senses) {
		this.senses = senses;
	}

	public List getSenses() {
		return senses;
	}

}
