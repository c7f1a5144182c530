/*
 * Serializable base for offline notification payloads, holding a creation value kept as a string
 * and an integer message type. CommonOfflineNotifyModel extends it with a content object.
 */
package com.app.message.im.model;

import java.io.Serializable;

/**
 * desc ： 离线消息的基础数据，主要是获取Create和MsgType字段的数据的
 */

public class BaseOfflineNotifyModel implements Serializable {

    private String mCreate;

    /**
     * 消息类型
     */
    private int mMsgType;

    public String getCreate() {
        return mCreate;
    }

    public void setCreate(String create) {
        mCreate = create;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public void setMsgType(int msg) {
        mMsgType = msg;
    }
}
