/*
 * Represents one answer option of an exam question. It is built from JSON, carried between
 * components as a Parcelable, copied by clone, and tracks whether the option is checked or enabled
 * in the UI.
 */
package com.app.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.IKeepEntity;
import com.app.course.exam.question.QuestionMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamOptionEntity implements Parcelable, QuestionMarker, IKeepEntity {
    public int sequence;
    public String optionTitle;
    public String optionContent;
    public int correct;
    //选中
    public boolean optionChecked;
    public boolean optionEnable = true;

    /**
     * Makes one entity per array slot. A null array gives an empty list. A slot that is not an
     * object still adds an entity with default fields, because parseJsonObject accepts null.
     */
    public static List<ExamOptionEntity> parseJsonArray(JSONArray array){
        final List<ExamOptionEntity> res = new ArrayList<>();
        if(array != null){
            final int size = array.length();
            if(size >= 1){
                for (int i = 0; i < size; i++) {
                    final ExamOptionEntity option = parseJsonObject(array.optJSONObject(i));
                    res.add(option);
                }
            }
        }
        return res;
    }

    /**
     * optInt and optString fall back to 0 and "" when a key is missing. The checked and enabled
     * flags are not read from JSON, so parsed options start unchecked and enabled.
     */
    public static ExamOptionEntity parseJsonObject(JSONObject object){
        final ExamOptionEntity option = new ExamOptionEntity();
        if(object != null){
            option.sequence = object.optInt("sequence");
            option.optionTitle = object.optString("optionTitle");
            option.optionContent = object.optString("optionContent");
            option.correct = object.optInt("correct");
        }
        return option;
    }

    public void checked(boolean checked) {
        optionChecked = checked;
    }

    public boolean isChecked() {
        return optionChecked;
    }

    public ExamOptionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sequence);
        dest.writeString(this.optionTitle);
        dest.writeString(this.optionContent);
        dest.writeInt(this.correct);
        dest.writeByte(this.optionChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.optionEnable ? (byte) 1 : (byte) 0);
    }

    @Override
    public ExamOptionEntity clone() {
        ExamOptionEntity t = new ExamOptionEntity();
        t.sequence = sequence;
        t.correct = correct;
        t.optionTitle = optionTitle;
        t.optionChecked = optionChecked;
        t.optionContent = optionContent;
        t.optionEnable = optionEnable;
        return t;
    }

    protected ExamOptionEntity(Parcel in) {
        this.sequence = in.readInt();
        this.optionTitle = in.readString();
        this.optionContent = in.readString();
        this.correct = in.readInt();
        // Any nonzero byte reads back as true, matching the 1/0 written in writeToParcel.
        this.optionChecked = in.readByte() != 0;
        this.optionEnable = in.readByte() != 0;
    }

    public static final Creator<ExamOptionEntity> CREATOR = new Creator<ExamOptionEntity>() {
        @Override
        public ExamOptionEntity createFromParcel(Parcel source) {
            return new ExamOptionEntity(source);
        }

        @Override
        public ExamOptionEntity[] newArray(int size) {
            return new ExamOptionEntity[size];
        }
    };
}
