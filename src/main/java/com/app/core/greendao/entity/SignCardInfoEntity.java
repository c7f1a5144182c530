package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One day of the sign-in streak card: the coins signing in on that day of the streak gives.
 */
public class SignCardInfoEntity {
    private float sunlandAmount;

    public float getSunlandAmount() {
        return sunlandAmount;
    }

    public void setSunlandAmount(float sunlandAmount) {
        this.sunlandAmount = sunlandAmount;
    }

    /** The days of the array, in order; null for no array. */
    public static ArrayList<SignCardInfoEntity> parseJsonArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<SignCardInfoEntity> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            SignCardInfoEntity entity = new SignCardInfoEntity();
            entity.setSunlandAmount((float) json.optDouble("sunlandAmount"));
            list.add(entity);
        }
        return list;
    }
}
