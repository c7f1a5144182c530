package com.app.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One fill-in blank of a question.
 */
public class ExamBlankEntity implements Parcelable {

  public int id;
  public String answer;
  public String studentAnswer;
  public boolean correct;
  public double score;

  public ExamBlankEntity() {

  }

  /**
   * Null input returns an entity with id 0 and null strings. For a present object, a missing or
   * JSON-null answer becomes "", and a missing score becomes 0.0.
   */
  public static ExamBlankEntity fromJson(JSONObject object) {
    ExamBlankEntity entity = new ExamBlankEntity();
    if (object == null) {
      return entity;
    }

    if (!object.isNull("id")) {
      entity.id = object.optInt("id");
    }
    if (!object.isNull("answer")) {
      entity.answer = object.optString("answer");
    } else {
      entity.answer = "";
    }
    if (!object.isNull("studentAnswer")) {
      entity.studentAnswer = object.optString("studentAnswer");
    } else {
      entity.studentAnswer = "";
    }
    if (!object.isNull("correct")) {
      // Only the integer 1 counts as correct.
      entity.correct = object.optInt("correct") == 1;
    } else {
      entity.correct = false;
    }
    if (!object.isNull("score")) {
      entity.score = object.optDouble("score");
    } else {
      entity.score = 0.0;
    }

    return entity;

  }

  @Override
  public boolean equals(Object anObject) {
    if (!(anObject instanceof ExamBlankEntity)) {
      return false;
    }
    ExamBlankEntity other = (ExamBlankEntity) anObject;
    // Compares id and studentAnswer only; answer, correct and score are ignored.
    return this.id == other.id &&
        (this.studentAnswer == null ? other.studentAnswer == null
            : this.studentAnswer.equals(other.studentAnswer));
  }

  @Override
  public int hashCode() {
    return 31 * this.id + (this.studentAnswer == null ? 0 : this.studentAnswer.hashCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.answer);
    dest.writeString(this.studentAnswer);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.score);
  }

  /**
   * Reads fields in the exact order writeToParcel writes them, so both must change together.
   */
  protected ExamBlankEntity(Parcel in) {
    this.id = in.readInt();
    this.answer = in.readString();
    this.studentAnswer = in.readString();
    this.correct = in.readByte() != 0;
    this.score = in.readDouble();
  }

  public static final Creator<ExamBlankEntity> CREATOR = new Creator<ExamBlankEntity>() {
    @Override
    public ExamBlankEntity createFromParcel(Parcel source) {
      return new ExamBlankEntity(source);
    }

    @Override
    public ExamBlankEntity[] newArray(int size) {
      return new ExamBlankEntity[size];
    }
  };

  /**
   * Non-object entries become default entities through fromJson(null), so the list length always
   * equals the array length.
   */
  public static List<ExamBlankEntity> listFromJson(JSONArray jsonArray) {
    List<ExamBlankEntity> blankEntityList = new ArrayList<>();
    if (jsonArray == null) {
      return blankEntityList;
    }
    int len = jsonArray.length();
    if (len < 1) {
      return blankEntityList;
    }

    for (int i = 0; i < len; i++) {
      blankEntityList.add(fromJson(jsonArray.optJSONObject(i)));
    }
    return blankEntityList;
  }
}
