/*
 * A screen with no layout that takes a course id from its intent and sends it to the server with
 * the user id. It then opens the matching live or replay player, or shows a toast. The server's
 * "resultMessage" object is parsed into a CourseEntity, and dispatchCourse picks an action from
 * the live status. Every path ends by finishing this activity, so it only works as a launcher.
 */
package com.app.course.ui.video;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.daoutils.CourseEntityUtil;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转到视频点播，直播
 */
@Route(path = "/course/gotovideoactivity")
public class GoToVideoActivity extends BaseActivity{

    /**
     * Read from the "goto_video_course_id" extra, and 0 when that extra is missing. 0 is still
     * sent in the request.
     */
    private int courseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("goto_video_course_id",0);
        requestCourse(courseId);
        //根据课程来打开对应的直播，点播
    }


    /**
     * Goes through runOnUiThread so that the toast and finish work from whichever thread calls
     * this method.
     */
    public void showToastAndFinish(final String str){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(GoToVideoActivity.this,str);
                finish();
            }
        });
    }

    /**
     * 根据courseId获取课程对象
     */
    public void requestCourse(int courseId){
        // Both ids are sent as form values of the POST to the teaching-unit endpoint.
        final int userId = AccountUtils.getUserIdInt(this);
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_uc/my_lesson/getTeachUnitById.action");
        post.putIntString("userId",userId);
        post.putIntString("courseId",courseId);
        post.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request error takes the same path as a null or unparseable response: the same
                // toast, then finish.
                showToastAndFinish("好像不是你的课程，快去看看其他内容") ;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if(response == null){
                    showToastAndFinish("好像不是你的课程，快去看看其他内容");
                    return;
                }

                // A JSONException is printed, then a toast is shown and the activity closes.
                try {
                    JSONObject resultMessage = response.getJSONObject("resultMessage");
                    // A null entity from the parser is handled by the check at the start of
                    // dispatchCourse.
                    CourseEntity courseEntity = CourseEntityUtil.parseFromJsonObject(resultMessage);
                    dispatchCourse(courseEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastAndFinish("好像不是你的课程，快去看看其他内容");
                }
            }
        });
    }

    public void dispatchCourse(CourseEntity courseEntity){
        // Shows a toast and closes this screen when there is no course or provider.
        if(courseEntity == null || TextUtils.isEmpty(courseEntity.getLiveProvider())){
            showToastAndFinish("好像不是你的课程，快去看看其他内容");
            return;
        }
        String liveProvider = courseEntity.getLiveProvider();
        int courseLiveStatus = courseEntity.getCourseLiveStatus();
        // 0 and 1 open live, 3 shows the recording notice and 4 opens replay. Any other status
        // closes this screen. After a start, this screen closes.
        switch (courseLiveStatus){
            case 0:
            case 1:
                openOnliveCourse(liveProvider,courseEntity);
                finish();
                break;
            case 3:
                //录制中
                showToastAndFinish("课程正在录制中，请稍后观看");
                break;
            case 4:
                openPointLive(liveProvider,courseEntity);
                finish();
                break;
            default:
                finish();
                break;
        }
    }


    /**
     * 直播
     */
    public void openOnliveCourse(String liveProvider, CourseEntity courseEntity){
        // Passes the mode "ONLIVE", false for the make-up flag, and the course's own live status
        // and production name.
        startActivity(NewVideoOnliveActivity.newIntent(
                this,
                courseEntity,
                courseEntity.getCourseLiveStatus().intValue(),
                courseEntity.getProductionName(),
                "ONLIVE",
                false,
                liveProvider));
    }
    /**
     * 点播
     */
    public void openPointLive(String liveProvider, CourseEntity courseEntity){
        // A non-empty make-up webcast id sets the flag to true. Both results of the make-up
        // provider check start the same intent, and the main liveProvider is the one passed.
        if(!TextUtils.isEmpty(courseEntity.getPlayWebcastIdForMakeUp())){
            //补课
            if(!TextUtils.isEmpty(courseEntity.getLiveProviderMakeUp())){
                startActivity(NewVideoOnliveActivity.newIntent(
                        this,
                        courseEntity,
                        courseEntity.getCourseLiveStatus().intValue(),
                        courseEntity.getProductionName(),
                        "POINT",
                        true,
                        liveProvider));
            }else{
                startActivity(NewVideoOnliveActivity.newIntent(
                        this,
                        courseEntity,
                        courseEntity.getCourseLiveStatus().intValue(),
                        courseEntity.getProductionName(),
                        "POINT",
                        true,
                        liveProvider));
            }
        }else{
            // With no make-up webcast id, replay opens in mode "POINT" with the flag set to false.
            startActivity(NewVideoOnliveActivity.newIntent(
                    this,
                    courseEntity,
                    courseEntity.getCourseLiveStatus().intValue(),
                    courseEntity.getProductionName(),
                    "POINT",
                    false,
                    liveProvider));
        }
    }
}
