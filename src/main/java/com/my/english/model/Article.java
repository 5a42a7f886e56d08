/*
 * Serializable article record with an id, a title and a body; the article screen renders both
 * title and body as HTML.
 */
package com.my.english.model;

import java.io.Serializable;

/**
 * 文章
 *
 */
public class Article implements Serializable {

	private int id;

	private String title;
	private String body;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

}
