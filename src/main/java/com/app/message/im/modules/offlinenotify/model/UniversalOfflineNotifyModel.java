/*
 * Offline notification item that adds the raw message_content JSON to the type and creation time
 * kept by its base model. Processors read their type-specific fields from this body.
 */
package com.app.message.im.modules.offlinenotify.model;

import com.app.message.im.model.BaseOfflineNotifyModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 通用的离线通知消息model
 */

public class UniversalOfflineNotifyModel extends BaseOfflineNotifyModel implements Serializable {
    /**
     * 根据message_type来动态变化
     */
    private JSONObject mNotifyBody;

    public JSONObject getNotifyBody() {
        return mNotifyBody;
    }

    public void setNotifyBody(JSONObject notifyBody) {
        mNotifyBody = notifyBody;
    }
}
