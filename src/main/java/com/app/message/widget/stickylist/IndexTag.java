/*
 * Maps each section flag to its header title; flags sort by character code, so roles come before
 * letters and UNKNOW after Z.
 */
package com.app.message.widget.stickylist;

public enum IndexTag {

	GROUP_OWN("!","群主")
	,TEACHER("$","老师")
	,CLASS_LEADER("%","班委")
	,NARUTO("&","名人")
	,UNKNOW("[","#");

	String flag;
	String title;

	IndexTag(String flag,String title){
		this.flag = flag;
		this.title = title;
	}

	public String getFlag() {
		return flag;
	}

	public String getTitle() {
		return title;
	}
}
