/*
 * Converts a JSON array of attachment objects into a list of AttachmentEntity. parseAttachments
 * walks the array and hands each element to parseAttachment, which reads four keys. Each key is
 * read in its own try block, so a missing or mistyped key leaves only that field unset and the
 * other fields are still filled.
 */
package com.app.course.util;

import com.app.core.greendao.dao.AttachmentEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附件列表解析
 */
public class AttachmentJsonParser {

    /**
     * 解析附件列表，字段：coursePdfUrL、coursePdfUrlPrefix、coursePdfId、coursePdfName
     */
    public static List<AttachmentEntity> parseAttachments(JSONArray jsonArray) throws JSONException {
        List<AttachmentEntity> arrayList = new ArrayList<>();
        // A null or empty array gives an empty, mutable list, never null.
        if (jsonArray == null || jsonArray.length() < 1) {
            return arrayList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws when an element is not an object, and that JSONException leaves
            // this method, so the whole list is lost rather than one entry being skipped.
            AttachmentEntity attachment = parseAttachment(jsonArray.getJSONObject(i));
            arrayList.add(attachment);
        }
        return arrayList;
    }

    public static AttachmentEntity parseAttachment(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Each field below has its own try block, so a failure in one field does not stop the
        // fields after it.
        AttachmentEntity att = new AttachmentEntity();
        try {
            att.setCoursePdfUrL(jsonObject.getString("coursePdfUrL"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            att.setCoursePdfUrlPrefix(jsonObject.getString("coursePdfUrlPrefix"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            att.setCoursePdfId(jsonObject.getLong("coursePdfId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            att.setCoursePdfName(jsonObject.getString("coursePdfName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return att;
    }


}
