/*
 * Holds a user's profile and account fields and can be passed or stored through Java
 * serialization. parseFromJson builds a User from a JSON object plus a phone number supplied
 * separately, reading each key on its own so that a missing key only leaves that one field empty.
 * parseJSONArray turns the class-name array into a list of non-empty strings. The other members
 * are plain accessors.
 */
package com.app.core.greendao.entity;

import android.text.TextUtils;

import com.app.core.utils.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User implements Serializable {

    /**
     * Keeps a fixed value so objects serialized earlier still deserialize after compatible field
     * changes; changing it makes previously stored objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String phoneNumber;
    private String passWord;
    private boolean isVip;
    private String userID;
    private String userIMID;
    private String nickName;
    private String userName;
    private String address;
    private String sex;
    private String birthday;
    private String avatar;
    private String signature;
    private int hasNicknameLog;
    private List<String> classNameList;

    public User() {
        super();
    }

    /**
     * The phone number comes from the argument, not from the JSON. A missing or mistyped key
     * prints a stack trace and leaves its field null, 0 or false while parsing goes on. A null
     * jsonObject is not handled and throws at the first read, because only JSONException is
     * caught.
     */
    public static User parseFromJson(JSONObject jsonObject, String phoneNumber) {
        User user = new User();
        user.setPhoneNumber(phoneNumber);
        try {
            user.setUserID(jsonObject.getString("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setUserIMID(jsonObject.getString("imUserId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setPassWord(jsonObject.getString("password"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setAddress(jsonObject.getString("address"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setBirthday(jsonObject.getString("birthday"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setNickName(jsonObject.getString("nickName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setUserName(jsonObject.getString("userName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setSex(jsonObject.getString("sex"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The avatar field is filled from the imageUrl key, and userIMID above from imUserId,
            // so the JSON names differ from the field names.
            user.setAvatar(jsonObject.getString("imageUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setSignature(jsonObject.getString("signature"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            user.setHasNicknameLog(jsonObject.getInt(AppConstants.keyHasNicknameLog));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Only the integer 1 sets the VIP flag. Any other number gives false, and a missing
            // key leaves the default false.
            user.setVip(jsonObject.getInt(AppConstants.keyIsVip) == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optJSONArray gives null when the key is missing or not an array, and parseJSONArray
        // turns that into an empty list, so classNameList is non-null after parsing.
        user.setClassNameList(parseJSONArray(jsonObject.optJSONArray("classNameList")));
        return user;
    }

    /**
     * Copies the array entries as strings and drops empty ones: ["A", "", "B"] gives [A, B]. A
     * null array gives an empty list rather than null.
     */
    public static List<String> parseJSONArray(JSONArray array) {
        List<String> listResult = new ArrayList<>();
        if (array == null) {
            return listResult;
        }
        for (int i = 0; i < array.length(); i++) {
            String temp = array.optString(i);
            if (!TextUtils.isEmpty(temp)) {
                listResult.add(temp);
            }
        }
        return listResult;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns a new empty list when none is set, so callers never get null. Items added to that
     * returned empty list are not stored on the user.
     */
    public List<String> getClassNameList() {
        return classNameList == null ? new ArrayList<String>(0) : classNameList;
    }

    public int getHasNicknameLog() {
        return hasNicknameLog;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserIMID() {
        return userIMID;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setClassNameList(List<String> classNameList) {
        this.classNameList = classNameList;
    }

    public void setHasNicknameLog(int hasNicknameLog) {
        this.hasNicknameLog = hasNicknameLog;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserIMID(String userIMID) {
        this.userIMID = userIMID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Prints every field except classNameList.
     */
    @Override
    public String toString() {
        return "User{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", passWord='" + passWord + '\'' +
                ", isVip=" + isVip +
                ", userID='" + userID + '\'' +
                ", userIMID='" + userIMID + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userName='" + userName + '\'' +
                ", address='" + address + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", avatar='" + avatar + '\'' +
                ", signature='" + signature + '\'' +
                ", hasNicknameLog=" + hasNicknameLog +
                '}';
    }
}
