package com.my.english.dict;

import java.util.List;

/**
 * 单词含义。
 *
 */
public class DictSense {

	/**
	 * The cleaned heading text of a def-head span.
	 */
	private String english;

	/**
	 * Taken from the first div after the heading.
	 */
	private String chinese;

	/**
	 * A list of DictExample; set as soon as the sense is created, and empty when the page gives it
	 * no example.
	 */
	private List examples;

	public List getExamples() {
		return examples;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public void setExamples(List examples) {
		this.examples = examples;
	}

	/**
	 * <span class="trans" lang="zh-Hans">获取<code>english</code>。</span>
	 *
	 * @return <span class="trans" lang="zh-Hans"><code>english</code>。</span>
	 */
	public String getEnglish() {
		return english;
	}

	/**
	 * <span class="trans" lang="zh-Hans">设置<code>chinese</code>。</span>
	 *
	 * @param chinese <span class="trans" lang="zh-Hans"><code>chinese</code>。</span>
	 */
	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	/**
	 * <span class="trans" lang="zh-Hans">获取<code>chinese</code>。</span>
	 *
	 * @return <span class="trans" lang="zh-Hans"><code>chinese</code>。</span>
	 */
	public String getChinese() {
		return chinese;
	}

}
