/*
 * Fetches the teaching units of one course subject and sends the result back to
 * VipCourseDetailActivity. requestTeachUnits shows loading, then posts the user, subject, order,
 * round ids and date range. Its callback updates the header, passes a non-empty parsed course list
 * to the activity, and shows the no-network layout on a network or parse failure. Every callback
 * path ends by hiding loading.
 */
package com.app.course.ui.vip.vipCourse;

import android.content.Context;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.daoutils.CourseEntityUtil;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipCourseDetailPresenter {
    private VipCourseDetailActivity activity;
    private Context context;

    public VipCourseDetailPresenter(Context context) {
        this.context = context;
        // The context must be a VipCourseDetailActivity, since any other Context fails this cast.
        activity = (VipCourseDetailActivity) context;
    }

    public void requestTeachUnits(int coursesubjectId, final int cocurseorderDetailId, int projectSecondId, int[] roundIds, String start, String end) {
        activity.showLoading();
        JSONArray jsonArray = null;
        try {
            // Arrays.toString gives text such as "[3, 7]", which parses as a JSON array. A null
            // roundIds gives "null", which is not an array, so jsonArray stays null.
            jsonArray = new JSONArray(Arrays.toString(roundIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getCourseUrl() + "/lessonUpgrade/getTeachUnitsBySubjectId");
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("subjectId", coursesubjectId);
        builder.putIntString("orderDetailId", cocurseorderDetailId);
        builder.putIntString("projectSecondId", projectSecondId);
        builder.putArray("roundIds", jsonArray);
        builder.putValue("beginDate", start);
        builder.putValue("endDate", end);
        builder.putValue("userAuth", AccountUtils.getUserAuth(context));
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                activity.hideLoading();
                activity.setLoadingVisible(true);
            }

            @Override
            public void onResponse(JSONObject response, int i) {
                // Any response hides the no-network layout, even an empty one; only onError and a
                // parse failure show it.
                activity.setLoadingVisible(false);
                if (response == null) {
                    activity.hideLoading();
                    return;
                }
                JSONObject resultMessage = response.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    activity.hideLoading();
                    return;
                }
                JSONArray data = resultMessage.optJSONArray("data");
                String currentDate = resultMessage.optString("currentDate");
                String advice = resultMessage.optString("studyAdvice");
                String predict = resultMessage.optString("predictScore");
                // optString gives empty strings for missing fields, so the header is updated even
                // when the data is partial.
                activity.updateStudyInfo(advice, predict);
                if (data==null){
                    activity.hideLoading();
                    return;
                }
                try {
                    List<CourseEntity> courseList = CourseEntityUtil.parseFromJsonArray(data);
                    // An empty list leaves the adapter's current courses in place.
                    if (courseList != null && courseList.size() != 0) {
                        if (activity != null) {
                            activity.showCourses(courseList, currentDate);
                        }
                        activity.hideLoading();
                        return;
                    }
                    activity.hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.hideLoading();
                    activity.setLoadingVisible(true);
                }
            }
        });
    }
}
