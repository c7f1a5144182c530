/*
 * Turns a lesson id into an opened player. launch posts the id and the signed-in user's id to the
 * introduction endpoint. The callback checks rs and resultMessage, then open reads lessonStatus
 * and picks the live or replay webcast id. Network errors, missing lessons and lessons not yet
 * started each end in a short toast only, and the caller receives no result.
 */
package com.app.core;

import android.content.Context;

import com.app.core.greendao.entity.IntroductionEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;
import org.json.JSONObject;

/**
 * Opens a free (public) lesson by its id: its introduction is asked for, then the live room while it
 * is live (lessonStatus 2) or its replay once it ended (3); before it starts (1), its start time is shown.
 */
public class LiveCourseLauncher {

    private final Context context;
    private final int courseId;

    public LiveCourseLauncher(Context context, int courseId) {
        this.context = context;
        this.courseId = courseId;
    }

    public void launch() {
        loadIntroduction();
    }

    public void loadIntroduction() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.lectureIntroductionUrl);
        builder.putIntString("id", courseId);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putValue("type", "1");
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject result = response == null ? null : response.optJSONObject("resultMessage");
                // A null response leaves result null and short-circuits the check, so optString is
                // never called on null. Any rs other than "1" also counts as a missing lesson.
                if (result == null || !"1".equals(response.optString("rs"))) {
                    ToastUtils.showShort(context, "课程不存在");
                    return;
                }
                open(IntroductionEntity.paremForJsonObject(result));
            }
        });
    }

    private void open(IntroductionEntity lesson) {
        boolean live = lesson.getLessonStatus() == 2;
        // Only statuses 2 and 3 reach the player. Status 1 or any unknown code shows the begin
        // time and stops.
        if (!live && lesson.getLessonStatus() != 3) {
            ToastUtils.showShort(context, "课程将于" + lesson.getBeginTime() + "开始");
            return;
        }
        // The live flag picks both the webcast id and the mode. For example, status 3 gives
        // live=false, the play webcast id and "POINT", while status 2 gives the live webcast id
        // and "ONLIVE".
        RouteNavigator.openNewVideoOnlive(live ? lesson.getLiveWebcastid() : lesson.getPlayWebcastid(),
                lesson.getLessonName(), courseId, "", true, 0, lesson.getLessonStatus(), lesson.getApplyStatus(),
                "", lesson.getBeginTime(), live ? "ONLIVE" : "POINT", false, lesson.getLiveProvider(), true);
    }
}
