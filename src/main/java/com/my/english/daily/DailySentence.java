/*
 * Serializable holder for one daily sentence: an audio address, the sentence text and its English
 * text, filled by SentenceFetchTask and read when showing and speaking it.
 */
package com.my.english.daily;

import java.io.Serializable;

/**
 * 
 * DailySentence (Every day a sentence). 
 *
 */
public class DailySentence  implements Serializable {
	private String mp3Address  ;
	private String sentence  ;
	private String sentenceEn  ;
	
	public String getSentence(){
		return this.sentence;
	}
	
	public void setMp3Address(String mp3Address){
		this.mp3Address = mp3Address ;
	}
	
	public String getSentenceEn(){
		return this.sentenceEn;
	}
	
	public void setSentence(String sentence){
		this.sentence = sentence ;
	}
	public void setSentenceEn(String sentenceEn){
		this.sentenceEn = sentenceEn ;
	}
	
}
