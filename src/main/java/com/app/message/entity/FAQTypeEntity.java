/*
 * Holds one FAQ category as received: an int id, a name, and create time, modify time and creator
 * kept as plain strings with no parsing. Beside the data it keeps an isSelected flag that nothing
 * here derives from the other fields. toString lists every field, the flag included.
 */
package com.app.message.entity;

import com.google.gson.annotations.Expose;

public class FAQTypeEntity {
    private int faqTypeId;
    private String faqTypeName;
    private String createTime;
    private String modifyTime;
    private String creater;
    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreater() {
        return creater;
    }

    public int getFaqTypeId() {
        return faqTypeId;
    }

    public String getFaqTypeName() {
        return faqTypeName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setFaqTypeId(int faqTypeId) {
        this.faqTypeId = faqTypeId;
    }

    public void setFaqTypeName(String faqTypeName) {
        this.faqTypeName = faqTypeName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "FAQTypeEntity{" +
                "faqTypeId=" + faqTypeId +
                ", faqTypeName='" + faqTypeName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", creater='" + creater + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
