/*
 * Holds one discussion subject (id, image URL, name, post count and participant count) as an
 * observable object: each setter calls notifyPropertyChanged with the matching BindingVariableIds
 * entry so bound views refresh. Instances are built from JSON through parseJsonArray and
 * parseJsonObject, or from a Parcel through CREATOR. getChatNum formats the two counts into a
 * localized string.
 */
package com.app.bbs.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BBSSubjectEntity extends BaseObservable implements Parcelable {
    private int subjectId;
    private String subjectImageUrl;
    private String subjectName;
    private int postNum;
    private int participantNum;

    public BBSSubjectEntity() {
    }

    /**
     * Returns an empty string for a null entity; otherwise fills homebbs_subject_chatnum with
     * postNum first and participantNum second.
     */
    public static String getChatNum(Context context, BBSSubjectEntity ent) {
        if (ent == null) return "";
        return context.getString(StringResourceIds.homebbs_subject_chatnum, ent.postNum, ent.participantNum);
    }

    /**
     * Returns null rather than an empty list for a null or zero-length array. Elements that are
     * not objects come back null from optJSONObject and are skipped, so an array such as [{…}, 5,
     * {…}] yields two entities.
     */
    public static List<BBSSubjectEntity> parseJsonArray(JSONArray jsonArray) {
        if (jsonArray == null) return null;
        int len = jsonArray.length();
        // An array made only of non-objects still passes this check and ends with an empty list,
        // not null.
        if (len < 1) return null;
        List<BBSSubjectEntity> result = new ArrayList<>();
        BBSSubjectEntity ent;
        JSONObject jsonObject;
        for (int i = 0; i < len; i++) {
            jsonObject = jsonArray.optJSONObject(i);
            ent = parseJsonObject(jsonObject);
            if (ent == null) continue;
            result.add(ent);
        }
        return result;
    }

    /**
     * Missing or mistyped keys do not throw: numbers fall back to optInt's 0 and text to
     * optString's default.
     */
    public static BBSSubjectEntity parseJsonObject(JSONObject json) {
        if (json == null) return null;
        BBSSubjectEntity ent = new BBSSubjectEntity();
        // Going through the setters fires notifyPropertyChanged on a fresh object that has no
        // listeners yet.
        ent.setSubjectId(json.optInt("subjectId"));
        ent.setSubjectImageUrl(json.optString("subjectImageUrl"));
        ent.setSubjectName(json.optString("subjectName"));
        ent.setPostNum(json.optInt("postNum"));
        ent.setParticipantNum(json.optInt("participantNum"));
        return ent;
    }

    @Bindable
    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        notifyPropertyChanged(BindingVariableIds.subjectId);
    }

    @Bindable
    public String getSubjectImageUrl() {
        return subjectImageUrl;
    }

    public void setSubjectImageUrl(String subjectImageUrl) {
        this.subjectImageUrl = subjectImageUrl;
        notifyPropertyChanged(BindingVariableIds.subjectImageUrl);
    }

    @Bindable
    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyPropertyChanged(BindingVariableIds.subjectName);
    }

    @Bindable
    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
        notifyPropertyChanged(BindingVariableIds.postNum);
    }

    @Bindable
    public int getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(int participantNum) {
        this.participantNum = participantNum;
        notifyPropertyChanged(BindingVariableIds.participantNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's reads exactly; reordering or adding
        // a field on one side only shifts every later value.
        dest.writeInt(this.subjectId);
        dest.writeString(this.subjectImageUrl);
        dest.writeString(this.subjectName);
        dest.writeInt(this.postNum);
        dest.writeInt(this.participantNum);
    }

    /**
     * Reads in the same order writeToParcel writes: int, string, string, int, int.
     */
    protected BBSSubjectEntity(Parcel in) {
        this.subjectId = in.readInt();
        this.subjectImageUrl = in.readString();
        this.subjectName = in.readString();
        this.postNum = in.readInt();
        this.participantNum = in.readInt();
    }

    /**
     * Rebuilds entities from a Parcel via the protected constructor; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<BBSSubjectEntity> CREATOR = new Parcelable.Creator<BBSSubjectEntity>() {
        @Override
        public BBSSubjectEntity createFromParcel(Parcel source) {
            return new BBSSubjectEntity(source);
        }

        @Override
        public BBSSubjectEntity[] newArray(int size) {
            return new BBSSubjectEntity[size];
        }
    };
}
