/*
 * Parses the JSON content of a course push and, depending on the push type, opens a live room
 * through RouteNavigator. FREE_COURSE and VIP_COURSE send "gensee" and "talk-fun" providers to two
 * helpers that differ only in the provider and small-class arguments, while HOME_FREE_COURSE opens
 * talk-fun rooms directly. Values that fail to parse keep their defaults.
 */
package com.app.course.serviceimpl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.RouteNavigator;
import com.app.router.messageservice.mipushservice.CoursePushService;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/course/CoursePushServiceImpl")
public class CoursePushServiceImpl implements CoursePushService {


    @Override
    public void handlePush(String type, String content) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
            return;
        }

        String mGsLive = "";
        String mLiveTitle = "";
        int mClassId = 0;
        String mLiveProvider = "";
        int hasSmallCourse = 0; // 小班课
        String isPrecisionTeach = "";
        // Keys are read in order, so a JSONException stops at the failing key and leaves it and
        // every later value at its default; e.g. a missing hasSmallCourse also leaves
        // quizzesGroupId as "".
        try {
            JSONObject jObject = new JSONObject(content);
            mClassId = jObject.getInt("relId");
            mLiveTitle = jObject.getString("relName");
            mLiveProvider = jObject.getString("liveProvider");
            mGsLive = jObject.getString("liveWebcastid");
            hasSmallCourse = jObject.getInt("hasSmallCourse");
            isPrecisionTeach = jObject.getString("quizzesGroupId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (type.equals("FREE_COURSE")) {
            if (mLiveProvider == null) {
                return;
            }
            // Any other provider, including the empty default, opens nothing.
            if (mLiveProvider.equals("gensee")) {
                // Free courses pass "0" as is_free, try state true and no small class.
                startGenseeLive(mGsLive, mLiveTitle, mClassId, "0", true, 0);
            } else if (mLiveProvider.equals("talk-fun")) {
                startZalreRexLive(mGsLive, mLiveTitle, mClassId, "0", true);
            }
        } else if (type.equals("VIP_COURSE")) {
            if (mLiveProvider == null) {
                return;
            }
            if (mLiveProvider.equals("gensee")) {
                // VIP courses pass quizzesGroupId as is_free, try state false, and keep the parsed
                // small-class value.
                startGenseeLive(mGsLive, mLiveTitle, mClassId, isPrecisionTeach, false, hasSmallCourse);
            } else if (mLiveProvider.equals("talk-fun")) {
                startZalreRexLive(mGsLive, mLiveTitle, mClassId, isPrecisionTeach, false);
            }
        } else if ("HOME_FREE_COURSE".equals(type)) {
            // The constant is compared first, so an unknown provider never throws here.
            if ("talk-fun".equals(mLiveProvider)) {
                mLiveProvider = "talk-fun";
                RouteNavigator.openNewVideoOnlive(mGsLive, mLiveTitle, mClassId, isPrecisionTeach,
                        true, 0, 1, 0, "16bit", "", "ONLIVE", false, mLiveProvider, false);
            }
        }
    }

    @Override
    public void init(Context context) {

    }

    /**
     * 开启gensee直播间
     *
     * @param strLiveId 直播间id
     * @param liveTitle 直播间名字
     * @param classId   课程id
     */
    private void startGenseeLive(String strLiveId, String liveTitle, final int classId, String is_free, boolean tryLiveState, int
            hasSmallCourse) {
        // Fixed trailing arguments for a gensee room.
        RouteNavigator.openNewVideoOnlive(strLiveId, liveTitle, classId, is_free, tryLiveState, hasSmallCourse, 1, 1, "", "",
                "ONLIVE", false, "gensee", false);
    }

    /**
     * 开启talkfun直播间
     *
     * @param strRoomId 房间号
     * @param liveTitle 直播名称
     * @param classId   课程id
     */
    private void startZalreRexLive(String strRoomId, String liveTitle, int classId, String is_free,
                                  boolean tryLiveState) {
        // Same call as the gensee helper, but with small class fixed at 0 and provider "talk-fun".
        RouteNavigator.openNewVideoOnlive(strRoomId, liveTitle, classId, is_free, tryLiveState, 0, 1, 1, "", "",
                "ONLIVE", false, "talk-fun", false);
    }

}
