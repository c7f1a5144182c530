/*
 * Holds one gift record as a gift id, an image string and a count, with plain getters and setters
 * and a toString that prints all three fields. Unlike GiftListEntity, which has the same three
 * fields, this class is not Serializable.
 */
package com.app.core.greendao.entity;

public class TeacherGiftEntity {

    private int giftId;
    private String giftImage;
    private int giftCount;

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    @Override
    public String toString() {
        return "TeacherGiftEntity{" +
                "giftId=" + giftId +
                ", giftImage='" + giftImage + '\'' +
                ", giftCount=" + giftCount +
                '}';
    }
}
