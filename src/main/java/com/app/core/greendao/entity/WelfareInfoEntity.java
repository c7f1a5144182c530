package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A welfare announcement: subject, description, the period it runs ("yyyy-MM-dd HH:mm" start and end), its status (0
 * expired) and where it links (linkType 1 a post, 2 a section, 3 a web page, with the id or address in linkAddress).
 * Read from the server's JSON by field name.
 */
public class WelfareInfoEntity {
    private String annSubject;
    private String annDescription;
    private String startTime;
    private String endTime;
    private int status;
    private int linkType;
    private String linkAddress;

    public static List<WelfareInfoEntity> parseJSONArray(JSONArray array) {
        List<WelfareInfoEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            WelfareInfoEntity entity = new WelfareInfoEntity();
            entity.annSubject = object.optString("annSubject");
            entity.annDescription = object.optString("annDescription");
            entity.startTime = object.optString("startTime");
            entity.endTime = object.optString("endTime");
            entity.status = object.optInt("status");
            entity.linkType = object.optInt("linkType");
            entity.linkAddress = object.optString("linkAddress");
            list.add(entity);
        }
        return list;
    }

    public String getAnnSubject() {
        return annSubject;
    }

    public String getAnnDescription() {
        return annDescription;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkAddress() {
        return linkAddress;
    }
}
