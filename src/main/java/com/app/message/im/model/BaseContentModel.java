/*
 * Serializable base for message content models that holds only a tips string;
 * CardMessageContentModel fills it when parsing its JSON.
 */
package com.app.message.im.model;

import java.io.Serializable;

public abstract class BaseContentModel implements Serializable {
    protected String mTips;

    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        mTips = tips;
    }
}
