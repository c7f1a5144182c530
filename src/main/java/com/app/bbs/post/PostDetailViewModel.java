/*
 * Backs a post detail screen with observable fields for data binding: follow-button visibility,
 * the attached free course, a title resource that encodes the course's live stage, a
 * replay-unavailable flag and a current tab type. Following goes through intentFocus, which
 * follows directly when there is no relation and otherwise opens a confirmation dialog whose
 * confirm button calls addFollow with false. setFreeCourse should run before intentFreeCourse,
 * because the latter picks its route by comparing courseTitle with the three stage resources.
 */
package com.app.bbs.post;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.bbs.StringResourceIds;
import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import okhttp3.Call;

import org.json.JSONObject;

public class PostDetailViewModel implements IViewModel {
    private Context context;

    public PostDetailViewModel(Context context) {
        this.context = context;
    }

    public ObservableBoolean showFocus = new ObservableBoolean(false);

    public ObservableField<FreeCourseEntity> freeCourse = new ObservableField<>();
    /**
     * courseTitle starts at the before-live resource, so a course opened before setFreeCourse has
     * run is routed as not yet live.
     */
    public ObservableInt courseTitle = new ObservableInt(StringResourceIds.bbs_course_before_living);
    public ObservableBoolean showFreeNotDone = new ObservableBoolean(false);
    public ObservableInt currType = new ObservableInt();

    /**
     * Posts a follow (attentFlag 1) or an unfollow (attentFlag 0) for the post's author. The
     * entity's relation flag only changes when the server answers rs == 1, so a failed request
     * leaves it unchanged.
     */
    public void addFollow(final PostDetailEntity entity, final boolean follow) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.FOLLOW_USER);
        postBuilder.addUserId(context);
        postBuilder.putIntString("attentUserId", entity.getUserId());
        postBuilder.putIntString("attentFlag", follow ? 1 : 0);
        postBuilder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        postBuilder.putValue("appVersion", DensityUtils.getAppVersion(context));
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");

        postBuilder.build().enqueue(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response.optInt("rs") == 1) {
                    if (follow) {
                        entity.setRelation(true);
                        ToastUtils.showShort(context, "关注成功");
                    } else {
                        entity.setRelation(false);
                        ToastUtils.showShort(context, "取消关注成功");
                    }
                } else {
                    // On failure, the server's rsdesp message takes priority over the generic
                    // follow or unfollow text.
                    if (!TextUtils.isEmpty(response.optString("rsdesp"))) {
                        ToastUtils.showShort(context, response.optString("rsdesp"));
                    } else {
                        if (follow)
                            ToastUtils.showShort(context, "关注失败");
                        else
                            ToastUtils.showShort(context, "取消关注失败");
                    }
                }
            }
        });
    }

    public void intentFocus(View view, PostDetailEntity entity) {
        if (entity == null)
            return;
        // The tap is logged before either branch, so it is recorded even when the unfollow dialog
        // is later dismissed.
        UserActionLog.recordAction(context, "add_attention", "homepage", entity.getPostMasterId());
        if (!entity.isRelation()) {
            addFollow(entity, true);
        } else {
            showUnFocusDialog(entity);
        }
    }

    public void showUnFocusDialog(final PostDetailEntity entity) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContentRes(StringResourceIds.cancel_follow_dialog_tips);
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFollow(entity, false);
            }
        });
        builder.build().show();
    }

    public void intentFreeCourse(FreeCourseEntity course, PostDetailEntity entity) {
        context.getResources();
        // The click is logged before the null checks, using -1 when no post is given. A null
        // course, or a course with no live provider, then ends without navigating.
        UserActionLog.recordAction(context, "application", "bbs_postdetail", entity == null ? -1 : entity.getPostMasterId());

        if (course == null) return;

        String id = course.getPlayWebcastid();
        String liveProvider =course.getLiveProvider();
        if (liveProvider == null) return;
        String liveWebcastid = course.getLiveWebcastid();
        // Before the live session only classVideo is needed. During it, a non-empty liveWebcastid
        // is required and the player opens in "ONLIVE" mode. Afterwards, playWebcastid opens a
        // replay in "POINT" mode.
        if (courseTitle.get() == StringResourceIds.bbs_course_before_living) {
            RouteNavigator.openFreeCourse(course.getClassVideo());
        } else if (courseTitle.get() == StringResourceIds.bbs_course_living) {
            if (liveWebcastid != null && liveWebcastid.length() > 0) {
                // A null classVideo is passed as 0; otherwise it must be numeric, since
                // Integer.parseInt throws NumberFormatException on anything else.
                RouteNavigator.openNewVideoOnlive(liveWebcastid, course.lessonName,
                        course.getClassVideo() == null ? 0 : Integer.parseInt(course.getClassVideo()),
                        "", true, 0, 1, -1, course.getClassSubject(),
                        course.getBeginTime(), "ONLIVE", false,liveProvider,true);
            }
        } else if (courseTitle.get() == StringResourceIds.bbs_course_after_living) {
            if (id != null && id.length() > 0) {

                RouteNavigator.openNewVideoOnlive(id, course.lessonName, course.getClassVideo() == null ? 0 : Integer.parseInt(course.getClassVideo()), "", true, 0, 1, -1, course.getClassSubject(), course.getBeginTime(), "POINT", false,liveProvider,true);
            } else {
                // With no replay id there is nothing to open, so the screen is flagged through
                // showFreeNotDone instead.
                showFreeNotDone.set(true);
            }
        }
    }

    public void setFreeCourse(FreeCourseEntity course, int courseState) {
        freeCourse.set(course);
        // courseState 0, 1 and 2 map to before, during and after the live session. Any other value
        // still replaces freeCourse but leaves courseTitle as it was.
        if (courseState == 0) {
            courseTitle.set(StringResourceIds.bbs_course_before_living);
        } else if (courseState == 1) {
            courseTitle.set(StringResourceIds.bbs_course_living);
        } else if (courseState == 2) {
            courseTitle.set(StringResourceIds.bbs_course_after_living);
        }
    }

    public void switchType(int type) {
        currType.set(type);
    }
}
