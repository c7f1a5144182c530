package com.app.core.greendao.entity;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question library of the older chapter practice (retrieveQuestionLibraryList): its id and name,
 * and whether it is the one chosen in the library list.
 */
public class QuestionLibraryEntity implements Serializable {
    private int questionLibId;
    private String questionLibName;
    private transient boolean checked;

    public int getQuestionLibId() { return questionLibId; }
    public void setQuestionLibId(int questionLibId) { this.questionLibId = questionLibId; }
    public String getQuestionLibName() { return questionLibName; }
    public void setQuestionLibName(String questionLibName) { this.questionLibName = questionLibName; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    /** Each element read by its field names; a null array gives an empty list. */
    public static List<QuestionLibraryEntity> parseFromJsonArray(JSONArray array) {
        List<QuestionLibraryEntity> list = new ArrayList<>();
        if (array == null) return list;
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item != null) list.add(gson.fromJson(item.toString(), QuestionLibraryEntity.class));
        }
        return list;
    }
}
