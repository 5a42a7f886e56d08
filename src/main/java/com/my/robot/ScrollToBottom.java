/*
 * Runnable posted to a ScrollView that scrolls it to its bottom.
 */
package com.my.robot;

import android.widget.ScrollView;

class ScrollToBottom implements Runnable{

	final RobotActivity activity;
	
	private final ScrollView scrollView;
	
	ScrollToBottom(RobotActivity activity, ScrollView scrollView){
		this.activity = activity;
		this.scrollView = scrollView;
	}

    /**
     * Runs on the view's thread after the posted layout pass, so the newest line is visible.
     */
    public void run() {  
        //滚动到底部
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);  
    }
    
}
