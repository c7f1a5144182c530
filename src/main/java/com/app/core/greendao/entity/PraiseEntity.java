package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A like someone gave the user's post, reply, answer, picture or impression: what was liked
 * (serviceType with serviceId, or the post and reply ids), the line shown, and whether it was deleted.
 */
public class PraiseEntity {
    private int serviceId;
    private int serviceType;
    private int postMasterId;
    private int postSlaveId;
    private int deleteFlag;
    private String remark;
    private String content;
    private String linkUrl;

    /**
     * One entity per array element; an element that is not an object gives an entity of defaults.
     */
    public static List<PraiseEntity> parseJsonArray(JSONArray array) {
        List<PraiseEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            PraiseEntity entity = new PraiseEntity();
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                entity.serviceId = object.optInt("serviceId");
                entity.serviceType = object.optInt("serviceType");
                entity.postMasterId = object.optInt("postMasterId");
                entity.postSlaveId = object.optInt("postSlaveId");
                entity.deleteFlag = object.optInt("deleteFlag");
                entity.remark = object.optString("remark", "");
                entity.content = object.optString("content", "");
                entity.linkUrl = object.optString("linkUrl", "");
            }
            list.add(entity);
        }
        return list;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getPostMasterId() {
        return postMasterId;
    }

    public int getPostSlaveId() {
        return postSlaveId;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
