/*
 * Runnable that fetches a chat reply for one query and delivers it as a Message to a
 * TranslateHandler.
 */
package com.my.robot.chat;

import android.os.Message;

import com.my.english.remote.TranslateHandler;
import com.my.english.service.TranslationApi;

public class ChatRequest implements Runnable{
	
	private String query;
	
	private TranslateHandler handler;
	
	public ChatRequest(String query, TranslateHandler handler) {
		this.query = query;
		this.handler = handler;
	}

	/**
	 * Blocks on TranslationApi.chatReply on the caller's thread, then sends the reply with what
	 * set to 2.
	 */
	public void run() {
		Message message = new Message();
		message.what = 2;
		message.obj = TranslationApi.chatReply(query);
		handler.sendMessage(message);
	}

}
