/*
 * Card-style message content: tip, title, content, type, params, logo, remark and url. The string
 * constructor fills every field at once from a JSON object string. The no-argument constructor and
 * the setters let callers build one by hand. The tip is stored in the inherited mTips, so getTips
 * works the same way as for other content models.
 */
package com.app.message.im.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类根据实际情况来进行解析
 */

public class CardMessageContentModel extends BaseContentModel implements Serializable {
    //消息头
    protected String mTitle;
    //内容
    protected String mContent;
    //图片地址
    protected String mLogo;
    //参数
    protected String mParams;
    //备注
    protected String mRemark;
    //跳转地址
    protected String url;
    //自定义类型
    protected int mType;

    /**
     * Leaves every string null and mType 0 until setters are called.
     */
    public CardMessageContentModel(){}

    /**
     * Only text beginning with '{' is parsed; null, empty or other text leaves all fields null and
     * mType 0. optString gives an empty string and optInt gives 0 for missing keys, so
     * {"title":"a"} yields title a, type 0 and empty strings elsewhere. Malformed JSON is caught
     * and logged before any field is set.
     */
    public CardMessageContentModel(String str) {
        if (!TextUtils.isEmpty(str) && str.startsWith("{")) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                mTips = jsonObject.optString("tip");
                mTitle = jsonObject.optString("title");
                mContent = jsonObject.optString("content");
                mType = jsonObject.optInt("type");
                mParams = jsonObject.optString("params");
                mLogo= jsonObject.optString("logo");
                mRemark = jsonObject.optString("remark");
                url = jsonObject.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public String getParams() {
        return mParams;
    }

    public void setParams(String params) {
        mParams = params;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
