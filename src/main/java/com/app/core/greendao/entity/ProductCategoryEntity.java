package com.app.core.greendao.entity;

import com.app.core.utils.JsonUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** A category of the coins mall (id, type, name) with its products, read from the server's JSON by field name. */
public class ProductCategoryEntity {
    private int categoryId;
    private String categoryType;
    private String categoryName;
    private ArrayList<ProductListEntity> productList = new ArrayList<>();

    /** The categories of the array in order, skipping entries that aren't objects; empty for null. */
    public static List<ProductCategoryEntity> parseJSONArray(JSONArray array) {
        List<ProductCategoryEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                list.add(JsonUtils.fromJson(array.optJSONObject(i).toString(), ProductCategoryEntity.class));
            }
        }
        return list;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<ProductListEntity> getProductList() {
        return productList;
    }
}
