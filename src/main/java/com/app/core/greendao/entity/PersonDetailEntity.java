/*
 * Builds a profile record for one user from a JSON object and exposes each value through plain
 * getters and setters. The static parseJSONObject starts from a default instance and reads each
 * key in its own try block, so a missing or mistyped key leaves only that field at its default
 * while the rest still load. String arrays go through parseJSONArray, which drops empty entries.
 * The only state is the instance fields, and no call order is required.
 */
package com.app.core.greendao.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonDetailEntity {


    /**
     * Filled from the JSON key "id", not "userId"; stays 0 when that key is missing or not an int.
     */
    private int userId;
    private String nickname;
    private String userName;

    /**
     * 个人资料
     */
    private String email;
    private String city;
    private String signature;
    private String sex;
    private int gradeCode;
    private String gradeName;
    private String ascription;
    private String constellation;
    private String graduateAcademy;
    private String hobby;
    /**
     * True only when the "showAcademy" value is exactly 1. Any other int, or a missing key, leaves
     * it false.
     */
    private boolean isShowAcademy;


    /**
     * 权限
     */
    private int isVip;

    /**
     * 荣誉
     */
    private List<String> userMarkList;

    /**
     * 班级
     */
    private List<String> classNameList;


    /**
     * Always returns a new list and never null. Non-empty strings keep their array order.
     */
    private static List<String> parseJSONArray(JSONArray jsonArray) {
        List<String> tempList = new ArrayList<>();
        // A null or empty array yields an empty list, so callers can iterate without a null check.
        if (null == jsonArray || 0 == jsonArray.length()) {
            return tempList;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String str = jsonArray.optString(i);
            // Empty entries are skipped: ["A", "", "B"] becomes ["A", "B"].
            if (!TextUtils.isEmpty(str)) {
                tempList.add(str);
            }
        }
        return tempList;
    }

    /**
     * Never throws and never returns null. A failed key only leaves that field at its Java
     * default: 0, null or false.
     */
    public static PersonDetailEntity parseJSONObject(JSONObject jsonObject) {


        PersonDetailEntity entity = new PersonDetailEntity();
        // This early return leaves both list fields null. The normal path below always sets
        // classNameList to a list.
        if (null == jsonObject || 0 == jsonObject.length()) {
            return entity;
        }

        try {
            // Each key has its own try block, so an exception on one field does not skip the
            // fields after it.
            entity.setUserId(jsonObject.getInt("id"));
        } catch (JSONException e) {
        }

        try {
            entity.setNickname(jsonObject.getString("nickname"));
        } catch (JSONException e) {

        }

        try {
            entity.setUserName(jsonObject.getString("username"));
        } catch (JSONException e) {

        }

        try {
            entity.setEmail(jsonObject.getString("email"));
        } catch (JSONException e) {
        }
        try {
            entity.setCity(jsonObject.getString("city"));
        } catch (JSONException e) {
        }
        try {
            entity.setSignature(jsonObject.getString("signature"));
        } catch (JSONException e) {
        }
        try {
            entity.setSex(jsonObject.getString("sex"));
        } catch (JSONException e) {
        }
        try {
            entity.setGradeCode(jsonObject.getInt("gradeCode"));
        } catch (JSONException e) {
        }
        try {
            entity.setGradeName(jsonObject.getString("gradeName"));
        } catch (JSONException e) {
        }
        try {
            entity.setAscription(jsonObject.getString("ascription"));
        } catch (JSONException e) {
        }
        try {
            entity.setConstellation(jsonObject.getString("constellation"));
        } catch (JSONException e) {
        }
        try {
            entity.setGraduateAcademy(jsonObject.getString("graduateAcademy"));
        } catch (JSONException e) {
        }
        try {
            entity.setHobby(jsonObject.getString("hobby"));
        } catch (JSONException e) {
        }
        try {
            // Example: "showAcademy": 1 gives true, "showAcademy": 0 gives false. A non-int value
            // throws and keeps the default false.
            entity.setShowAcademy(1 == jsonObject.getInt("showAcademy"));
        } catch (JSONException e) {
        }


        try {
            entity.setIsVip(jsonObject.getInt("isVip"));
        } catch (JSONException e) {
        }

        try {
            // getJSONArray throws when "userMarkList" is missing or not an array. userMarkList
            // then stays null and the stack trace is printed, unlike classNameList below.
            entity.setUserMarkList(parseJSONArray(jsonObject.getJSONArray("userMarkList")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optJSONArray returns null instead of throwing when the key is absent. parseJSONArray
        // turns that null into an empty list, so on this path classNameList is never null.
        entity.setClassNameList(parseJSONArray(jsonObject.optJSONArray("classNameList")));
        return entity;
    }

    public String getAscription() {
        return ascription;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this entity.
     */
    public List<String> getClassNameList() {
        return classNameList;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEmail() {
        return email;
    }

    public int getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getGraduateAcademy() {
        return graduateAcademy;
    }

    public String getHobby() {
        return hobby;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Null when the key was missing or not an array, or when parsing stopped early; otherwise a
     * list without empty strings.
     */
    public List<String> getUserMarkList() {
        return userMarkList;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The getter and setter for isShowAcademy drop the "is" prefix (isShowAcademy /
     * setShowAcademy) rather than mirroring the field name.
     */
    public boolean isShowAcademy() {
        return isShowAcademy;
    }

    public void setAscription(String ascription) {
        this.ascription = ascription;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassNameList(List<String> classNameList) {
        this.classNameList = classNameList;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGraduateAcademy(String graduateAcademy) {
        this.graduateAcademy = graduateAcademy;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    /**
     * isVip is kept as the raw int from the JSON and is not converted to a boolean, unlike
     * showAcademy.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowAcademy(boolean showAcademy) {
        isShowAcademy = showAcademy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMarkList(List<String> userMarkList) {
        this.userMarkList = userMarkList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints every field, including email, and prints the lists with List.toString, so a null
        // list shows as "null".
        return "PersonDetailEntity{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", userName='" + userName + '\'' +
                ", email='" + email + '\'' +
                ", city='" + city + '\'' +
                ", signature='" + signature + '\'' +
                ", sex='" + sex + '\'' +
                ", gradeCode=" + gradeCode +
                ", gradeName='" + gradeName + '\'' +
                ", ascription='" + ascription + '\'' +
                ", constellation='" + constellation + '\'' +
                ", graduateAcademy='" + graduateAcademy + '\'' +
                ", hobby='" + hobby + '\'' +
                ", isShowAcademy=" + isShowAcademy +
                ", isVip=" + isVip +
                ", userMarkList=" + userMarkList +
                ", classNameList=" + classNameList +
                '}';
    }
}
