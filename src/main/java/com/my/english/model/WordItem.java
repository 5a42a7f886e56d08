/*
 * Serializable word entry holding the word, its sound, a description, an example and a source,
 * plus a public id.
 */
package com.my.english.model;

import java.io.Serializable;

public class WordItem implements Serializable {

	private String word;
	private String sound;
	private String desc;
	private String example;
	/**
	 * Public and without accessors, unlike the other fields.
	 */
	public int id;
	private String source;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getExample() {
		return example;
	}

	public void setExample(String example) {
		this.example = example;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public String toString() {
		// The text leaves out id and source.
		return "EnglishWord [desc=" + desc + ", example=" + example + ", sound=" + sound + ", word=" + word + "]";
	}
	
}
