package com.app.core.greendao.entity;

import java.util.List;

/**
 * One page of the gifts a student can send (getGiftList), as Gson reads it: each gift is a product
 * with its id, picture and price in coins.
 */
public class GiftListEntity {

    private List<ResultListEntity> resultList;

    public List<ResultListEntity> getResultList() {
        return resultList;
    }

    public static class ResultListEntity {

        private int prodId;
        private String prodImage;
        private int prodPrice;

        public int getProdId() {
            return prodId;
        }

        public String getProdImage() {
            return prodImage;
        }

        public int getProdPrice() {
            return prodPrice;
        }
    }
}
