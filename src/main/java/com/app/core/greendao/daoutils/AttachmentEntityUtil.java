package com.app.core.greendao.daoutils;

import com.app.core.greendao.dao.AttachmentEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a lesson's handouts (attachments) from the JSON the course APIs answer, one object each.
 */
public class AttachmentEntityUtil {

    /** Null gives an empty list; an element that is not an object throws. */
    public static List<AttachmentEntity> getAttachments(JSONArray array) throws JSONException {
        List<AttachmentEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            AttachmentEntity entity = new AttachmentEntity(object.optLong("coursePdfId"),
                    object.optString("coursePdfName"), object.optString("coursePdfUrL"),
                    object.optString("fileSize"), object.optString("coursePdfUrlPrefix"),
                    object.optInt("teachUnitId"));
            entity.setFileSource(object.optString("fileSource"));
            entity.setCreateTime(object.optString("createTime"));
            entity.setOrder(object.optInt("order"));
            list.add(entity);
        }
        return list;
    }
}
