/*
 * One subject, parsed from the server's JSON and made Parcelable so it can be carried in an Intent
 * result or an ARouter navigation. The id is nullable and is written to a parcel behind a presence
 * byte, so null survives the round trip.
 */
package com.app.message.ui.learngroup.choose;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectModule implements Parcelable {

    private Integer subjectId;

    private String subjectName;

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public SubjectModule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a presence byte, then the int only when the id is non-null, then the name. The Parcel
     * constructor must read the same fields in the same order, or every field after a mismatch is
     * read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.subjectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.subjectId);
        }
        dest.writeString(this.subjectName);
    }

    /**
     * Reads the presence byte first: 0 means a null id with no int to follow, and any other value
     * means an int comes next.
     */
    protected SubjectModule(Parcel in) {
        if (in.readByte() == 0) {
            this.subjectId = null;
        } else {
            this.subjectId = in.readInt();
        }
        this.subjectName = in.readString();
    }

    /**
     * Android uses this creator to rebuild subjects from a parcel, for example when the "subject"
     * extra is read back.
     */
    public static final Parcelable.Creator<SubjectModule> CREATOR = new Parcelable.Creator<SubjectModule>() {
        @Override
        public SubjectModule createFromParcel(Parcel source) {
            return new SubjectModule(source);
        }

        @Override
        public SubjectModule[] newArray(int size) {
            return new SubjectModule[size];
        }
    };

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Same contract as the package parser: null for a null or empty array, otherwise one entry per
     * element, and a null entry for an element that is not an object.
     */
    public static List<SubjectModule> parseList(JSONArray arr) {
        if (arr == null || arr.length() == 0) {
            return null;
        }
        List<SubjectModule> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            SubjectModule subject = parseSubject(arr.optJSONObject(i));
            list.add(subject);
        }
        return list;
    }

    private static SubjectModule parseSubject(JSONObject json) {
        if (json == null) {
            return null;
        }
        SubjectModule subject = new SubjectModule();
        // optInt turns a missing or non-numeric subjectId into 0, so a null id can only come from
        // the setter or a parcel.
        subject.setSubjectId(json.optInt("subjectId"));
        subject.setSubjectName(json.optString("subjectName"));
        return subject;
    }
}
