/*
 * Keeps a list of guess question entities in one greenDAO text column as JSON text, converted by
 * JsonUtils both ways, with null passed through unchanged in each direction.
 */
package com.app.core.converter;

import com.app.core.greendao.imentity.GuessQuestionsEntity;
import com.app.core.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class GuessQuestionListConverter implements PropertyConverter<List<GuessQuestionsEntity>, String> {
    @Override
    public List<GuessQuestionsEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken subclass keeps the element type, which erasure would otherwise lose from
        // the list.
        return JsonUtils.fromJsonList(databaseValue,new TypeToken<List<GuessQuestionsEntity>>(){});
    }

    @Override
    public String convertToDatabaseValue(List<GuessQuestionsEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonUtils.listToJson(entityProperty);
    }
}
