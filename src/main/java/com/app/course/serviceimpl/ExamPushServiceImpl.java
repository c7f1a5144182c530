/*
 * Handles exam pushes: for type "mock_exam" it reads relId from the JSON content and opens the
 * exam guide for it; every other type is ignored.
 */
package com.app.course.serviceimpl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.RouteNavigator;
import com.app.router.messageservice.mipushservice.ExamPushService;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/course/ExamPushServiceImpl")
public class ExamPushServiceImpl implements ExamPushService {


    @Override
    public void handleExamPush(String type, String content) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
            return;
        }

        int relId = 0;
        switch (type) {
            case "mock_exam":
                // If parsing fails, relId stays 0 and the guide is still opened with 0.
                try {
                    JSONObject jObject = new JSONObject(content);
                    relId = jObject.getInt("relId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RouteNavigator.openExamGuide(relId, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Context context) {

    }

}
