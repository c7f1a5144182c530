package com.app.core.greendao.entity;

/**
 * One line of a live or recorded class's chat as the player's chat list shows it: sender, text
 * (with its emoticons as spans, and the raw text in rich), time in milliseconds, and for a gift
 * its picture text and count. zalreRex marks a line that came from the zalrerex live SDK.
 */
public class GenseeChatEntity {
    private String mSendID;
    private String mSendName;
    private String mUserHeadPortrait;
    private int uid;
    private CharSequence msg;
    private String rich;
    private int time;
    private boolean giftChat;
    private CharSequence giftContent;
    private String giftNumber;
    private boolean zalreRex;

    public String getmSendName() {
        return mSendName;
    }

    public void setmSendName(String mSendName) {
        this.mSendName = mSendName;
    }

    public void setmSendID(String mSendID) {
        this.mSendID = mSendID;
    }

    public void setmUserHeadPortrait(String mUserHeadPortrait) {
        this.mUserHeadPortrait = mUserHeadPortrait;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public CharSequence getMsg() {
        return msg;
    }

    public void setMsg(CharSequence msg) {
        this.msg = msg;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isGiftChat() {
        return giftChat;
    }

    public void setGiftChat(boolean giftChat) {
        this.giftChat = giftChat;
    }

    public CharSequence getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(CharSequence giftContent) {
        this.giftContent = giftContent;
    }

    public String getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setZalreRex() {
        this.zalreRex = true;
    }
}
