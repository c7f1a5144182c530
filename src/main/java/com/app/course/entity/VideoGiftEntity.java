/*
 * Builds VideoGiftEntity objects, each a product offer with name, integer price, category, on- and
 * off-sale time strings, id and image, from a JSON response. parseJsonArray reads the "resultList"
 * array of the given object and runs parseJsonObject on each element, skipping elements it cannot
 * read.
 */
package com.app.course.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoGiftEntity implements Serializable {
    private String prodName;
    private int prodPrice;
    private String categoryId;
    private String categoryName;
    private String offSaleTime;
    private String onSaleTime;
    private String prodId;
    private String prodImage;

    /**
     * data must not be null, as it is dereferenced without a check. Each string falls back to ""
     * and prodPrice to 10 when its key is missing, so {"prodName":"Rose"} yields price 10 and an
     * empty category, id and image.
     */
    public static VideoGiftEntity parseJsonObject(JSONObject data){
        VideoGiftEntity giftEntity = new VideoGiftEntity();
        giftEntity.setProdPrice(data.optInt("prodPrice",10));
        giftEntity.setProdName(data.optString("prodName",""));
        giftEntity.setCategoryId(data.optString("categoryId",""));
        giftEntity.setCategoryName(data.optString("categoryName",""));
        giftEntity.setOffSaleTime(data.optString("offSaleTime", ""));
        giftEntity.setOnSaleTime(data.optString("onSaleTime",""));
        giftEntity.setProdId(data.optString("prodId",""));
        giftEntity.setProdImage(data.optString("prodImage",""));
        return giftEntity;
    }

    /**
     * Returns null only for a null argument. If "resultList" is missing or not an array,
     * getJSONArray throws, the outer catch prints the trace, and the empty list is returned.
     */
    public static List<VideoGiftEntity> parseJsonArray(JSONObject result){
        if (result == null) return null;
        List<VideoGiftEntity> list = new ArrayList<>();
        try {
            JSONArray resultList = result.getJSONArray("resultList");
            if (resultList==null) {
                return null;
            }
            int len = resultList.length();
            for (int i = 0; i < len; i++) {
                try {
                    // getJSONObject throws for a non-object element and the inner catch skips it,
                    // so [{"prodId":"a"},5,{"prodId":"b"}] yields two gifts and the list can be
                    // shorter than the array.
                    JSONObject data = resultList.getJSONObject(i);
                    if (result != null) {
                        VideoGiftEntity giftEntity = parseJsonObject(data);
                        list.add(giftEntity);
                    }
                } catch (JSONException e) {
                    continue;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getOffSaleTime() {
        return offSaleTime;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public String getProdId() {
        return prodId;
    }

    public String getProdImage() {
        return prodImage;
    }

    public String getProdName() {
        return prodName;
    }

    public int getProdPrice() {
        return prodPrice;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setOffSaleTime(String offSaleTime) {
        this.offSaleTime = offSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdPrice(int prodPrice) {
        this.prodPrice = prodPrice;
    }
}
