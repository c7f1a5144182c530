package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of mistake a student can report on a question: its code (sent back in the report) and the
 * text shown for it.
 */
public class WrongTypeEntity {
    private String wrongTypeCode;
    private String wrongTypeValue;

    public String getWrongTypeCode() {
        return wrongTypeCode;
    }

    public String getWrongTypeValue() {
        return wrongTypeValue;
    }

    public void setWrongTypeCode(String wrongTypeCode) {
        this.wrongTypeCode = wrongTypeCode;
    }

    public void setWrongTypeValue(String wrongTypeValue) {
        this.wrongTypeValue = wrongTypeValue;
    }

    /** One entity per object of the array, in order; entries that aren't objects are skipped. */
    public static List<WrongTypeEntity> parseJSONArray(JSONArray array) {
        List<WrongTypeEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                WrongTypeEntity e = new WrongTypeEntity();
                e.wrongTypeCode = o.optString("wrongTypeCode");
                e.wrongTypeValue = o.optString("wrongTypeValue");
                list.add(e);
            }
        }
        return list;
    }
}
