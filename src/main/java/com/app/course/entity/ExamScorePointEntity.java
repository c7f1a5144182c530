/*
 * Describes the scoring points of an answer: content text, points earned and points available. It
 * is built from JSON and passed between Android components as a Parcelable. Parsing fills the
 * public fields directly, and writeToParcel and the Parcel constructor must move the fields in the
 * same order.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamScorePointEntity implements Parcelable {
    public String pointContent;
    public double gotScore;
    public double pointScore;

    public ExamScorePointEntity() {
    }

    /**
     * Returns an empty list for a null or empty array. Otherwise it adds one entity per slot,
     * blank where the slot is not an object.
     */
    public static List<ExamScorePointEntity> parseJsonArray(JSONArray jsonArray) {
        List<ExamScorePointEntity> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        int size = jsonArray.length();
        if (size < 1) {
            return list;
        }
        for (int i = 0; i < size; i++) {
            list.add(parseJsonObject(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    public static ExamScorePointEntity parseJsonObject(JSONObject jsonObject) {
        ExamScorePointEntity entity = new ExamScorePointEntity();
        if (jsonObject == null) {
            return entity;
        }
        // isNull is true for both an absent key and a JSON null, so in either case the content
        // falls back to "" instead of whatever optString would return.
        if (!jsonObject.isNull("pointContent")) {
            entity.pointContent = jsonObject.optString("pointContent");
        } else {
            entity.pointContent = "";
        }
        // When gotScore is absent or null, the field keeps its 0.0 default. pointScore has no such
        // guard and becomes NaN when absent.
        if (!jsonObject.isNull("gotScore")) {
            entity.gotScore = jsonObject.optDouble("gotScore");
        }
        entity.pointScore = jsonObject.optDouble("pointScore");
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is content, got, point, and the Parcel constructor reads in that same
        // order; changing one without the other swaps values.
        dest.writeString(this.pointContent);
        dest.writeDouble(this.gotScore);
        dest.writeDouble(this.pointScore);
    }

    protected ExamScorePointEntity(Parcel in) {
        this.pointContent = in.readString();
        this.gotScore = in.readDouble();
        this.pointScore = in.readDouble();
    }

    public static final Creator<ExamScorePointEntity> CREATOR = new Creator<ExamScorePointEntity>() {
        @Override
        public ExamScorePointEntity createFromParcel(Parcel source) {
            return new ExamScorePointEntity(source);
        }

        @Override
        public ExamScorePointEntity[] newArray(int size) {
            return new ExamScorePointEntity[size];
        }
    };
}
