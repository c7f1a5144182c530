/*
 * Stores a list of integers in one text column as comma-separated decimal text, e.g. [1, 2, 3] as
 * "1,2,3", and splits it back into a new list on read.
 */
package com.app.core.converter;

import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        // Null or empty text reads as a new empty list, never null.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        } else {
            List<Integer> entityList = new ArrayList<>();
            String[] databaseValueArray = TextUtils.split(databaseValue, ",");
            for (String val : databaseValueArray) {
                try {
                    entityList.add(Integer.parseInt(val));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return entityList;
        }
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        // An empty list is stored as "", which reads back as an empty list.
        if (CollectionUtils.isEmpty(entityProperty)) {
            return "";
        } else {
            return TextUtils.join(",", entityProperty);
        }
    }
}
