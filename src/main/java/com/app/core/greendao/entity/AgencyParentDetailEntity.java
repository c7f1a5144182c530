package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An agency (a parent album): its picture, description and its colleges or majors, as the agency
 * screen reads it from the server's JSON.
 */
public class AgencyParentDetailEntity {

    private String agencyIcon;
    private String agencyDesp;
    private List<AgencyChildDetailEntity> childList;

    /** Null for a null object; without a "childList" array the list stays null. */
    public static AgencyParentDetailEntity parseJSONObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        AgencyParentDetailEntity entity = new AgencyParentDetailEntity();
        entity.agencyIcon = json.optString("agencyIcon");
        entity.agencyDesp = json.optString("agencyDesp");
        JSONArray children = json.optJSONArray("childList");
        if (children != null) {
            entity.childList = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                entity.childList.add(AgencyChildDetailEntity.parseJSONObject(children.optJSONObject(i)));
            }
        }
        return entity;
    }

    public String getAgencyIcon() {
        return agencyIcon;
    }

    public String getAgencyDesp() {
        return agencyDesp;
    }

    public List<AgencyChildDetailEntity> getChildList() {
        return childList;
    }
}
