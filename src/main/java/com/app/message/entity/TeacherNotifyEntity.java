/*
 * Holds one teacher notice or plan item as a mutable bean: text content, a link, a modify time and
 * id kept as strings, and a read flag.
 */
package com.app.message.entity;

/**
 * 老师通知、制定计划实体类
 */

public class TeacherNotifyEntity {
	private String content;
	private String linkUrl;
	/**
	 * The time is stored as a string, so nothing here parses or orders it.
	 */
	private String modifyTime; //时间
	private String relId; //id
	/**
	 * A byte rather than a boolean, so any value from -128 to 127 can be stored; nothing here
	 * checks it.
	 */
	private byte readFlag; //是否已读

	public String getContent(){
		return content;
	}

	public String getLinkUrl(){
		return linkUrl;
	}

	public String getModifyTime(){
		return modifyTime;
	}

	public byte getReadFlag(){
		return readFlag;
	}

	public String getRelId(){
		return relId;
	}

	public void setContent(String content){
		this.content = content;
	}

	public void setLinkUrl(String linkUrl){
		this.linkUrl = linkUrl;
	}

	public void setModifyTime(String modifyTime){
		this.modifyTime = modifyTime;
	}

	public void setReadFlag(byte readFlag){
		this.readFlag = readFlag;
	}

	public void setRelId(String relId){
		this.relId = relId;
	}

	/**
	 * The read flag is printed as a number, since it is a byte.
	 */
	@Override
	public String toString(){
		return "TeacherNotifyEntity{" +
				"content='" + content + '\'' +
				", linkUrl='" + linkUrl + '\'' +
				", modifyTime='" + modifyTime + '\'' +
				", relId='" + relId + '\'' +
				", readFlag=" + readFlag +
				'}';
	}
}
