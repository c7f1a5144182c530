package com.app.core.greendao.entity;

import org.json.JSONObject;

/**
 * An agency's college or major (a child album): its name, picture, description and album id, as the
 * agency screens read it from the server's JSON.
 */
public class AgencyChildDetailEntity {

    private int albumChildId;
    private String agencyName;
    private String agencyIcon;
    private String agencyDesp;

    /** Null for a null object; a missing key leaves its field empty. */
    public static AgencyChildDetailEntity parseJSONObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        AgencyChildDetailEntity entity = new AgencyChildDetailEntity();
        entity.albumChildId = json.optInt("albumChildId");
        entity.agencyName = json.optString("agencyName");
        entity.agencyIcon = json.optString("agencyIcon");
        entity.agencyDesp = json.optString("agencyDesp");
        return entity;
    }

    public int getAlbumChildId() {
        return albumChildId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgencyIcon() {
        return agencyIcon;
    }

    public String getAgencyDesp() {
        return agencyDesp;
    }
}
