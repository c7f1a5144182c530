/*
 * Wraps a list of gift records so the whole list can be passed as one Serializable object.
 * Serializing it also writes the list and every element in it, so the nested element type
 * implements Serializable as well.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherReceiveGiftEntity implements Serializable{

    private List<GiftListEntity> giftList;
    public List<GiftListEntity> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListEntity> giftList) {
        this.giftList = giftList;
    }

    /**
     * Has the same three fields as TeacherGiftEntity but is serializable, so instances held in
     * giftList can be written out. Fields stay 0 or null until their setters run.
     */
    public static class GiftListEntity implements Serializable {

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
    }
}
