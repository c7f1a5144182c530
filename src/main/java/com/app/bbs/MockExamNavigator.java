/*
 * Static helpers that open mock-exam, paper, result and live-lesson screens from a
 * LessonMockAndTikuEntity, plus a lookup of the last known device location. The three mock-exam
 * openers branch on the entity's paper source. "new" goes to a native screen through
 * RouteNavigator. "old" opens a web page through ARouter with token=exam added to the URL and
 * tokenType EXAM. openMockByStatus maps the entity's status code to one of those three openers.
 * The class holds no state, so the calls can be made in any order.
 */
package com.app.bbs;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.LessonMockAndTikuEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import java.util.List;

/**
 * 模考导航
 */

public class MockExamNavigator {
    /**
     * Prefers the GPS provider, then the network provider, and returns null if neither is enabled.
     * The result can still be null when the chosen provider has no cached fix.
     */
    public static Location getLastKnownLocation(Context context) {
        //获取地理位置管理器
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = "";
        if(providers==null) {
            return null;
        } else if(providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if(providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            //没有可用的位置提供器
            return null;
        }
        // Reads only the provider's cached fix. It does not wait for a new one.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if(location!=null) {
            //不为空,拼接地理位置经纬度
            String str = "1纬度：" + location.getLatitude() + "经度：" + location.getLongitude();
            return location;
        } else {
            //监视地理位置变化，第二个和第三个参数分别为更新的最短时间minTime和最短距离minDistace
            locationManager.requestLocationUpdates(locationProvider, 1000, 0, new LocationListener() {
                //当有更新的定位信息时，调用
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                }
                //当Provider被禁用时，调用
                @Override
                public void onProviderDisabled(String p) {
                }
                //当Provider被开启时，调用
                @Override
                public void onProviderEnabled(String p) {
                }
                //当Provider状态发生变化时，调用,第二个参数代表状态码
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) { }
            });
            // This reads the cache straight after registering, so it returns non-null only if a
            // fix is already cached at that moment. Callers must handle null.
            Location location2 = locationManager.getLastKnownLocation(locationProvider);
            if(location2!=null) {
                String str2 = "2纬度：" + location2.getLatitude() + "经度：" + location2.getLongitude();
            }
            return location2;
        }
    }

    /**
     * A null or empty paper source shows a toast and stops. "new" opens the exam screen with the
     * name, the exam id, the paper id and 0. "old" opens the web page built from showDetailUrl.
     * Any other source value does nothing.
     */
    public static void openMockExamDetail(LessonMockAndTikuEntity dataBean, Context context){
        if (TextUtils.isEmpty(dataBean.getPaperIdSource())) {
            ToastUtils.showShort(context,"请求模考信息失败");
            return;
        }
        // equals runs only after the emptiness check, so the source is known to be non-null here.
        if (dataBean.getPaperIdSource().equals("new")){
            RouteNavigator.openExam(dataBean.getMockExamName(), dataBean.getExerciseExamId(), dataBean.getExercisePaperId(), 0);
        }else if(dataBean.getPaperIdSource().equals("old")){
            String url = DensityUtils.buildUrl(dataBean.getShowDetailUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }

    /**
     * Same branching as openMockExamDetail. Here "new" passes the exam id as a string together
     * with the order detail id to the homework screen, and "old" loads getExamUrl instead of
     * showDetailUrl.
     */
    public static void openMockExamPaper(LessonMockAndTikuEntity dataBean, Context context){
        if (TextUtils.isEmpty(dataBean.getPaperIdSource())) {
            ToastUtils.showShort(context,"请求模考信息失败");
            return;
        }
        if (dataBean.getPaperIdSource().equals("new")){
            RouteNavigator.openExamHomeworkWithPaper(String.valueOf(dataBean.getExerciseExamId()),dataBean.getOrdDetailId());
        }else if(dataBean.getPaperIdSource().equals("old")){
            String url = DensityUtils.buildUrl(dataBean.getExamUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }

    /**
     * Same as openMockExamDetail, except that "new" calls openExamResult. The "old" branch opens
     * the same showDetailUrl page as the detail opener.
     */
    public static void openMockExamResult(LessonMockAndTikuEntity dataBean, Context context){
        if (TextUtils.isEmpty(dataBean.getPaperIdSource())) {
            ToastUtils.showShort(context,"请求模考信息失败");
            return;
        }
        if (dataBean.getPaperIdSource().equals("new")){
            RouteNavigator.openExamResult(dataBean.getMockExamName(), dataBean.getExerciseExamId(), dataBean.getExercisePaperId(), 0);
        }else if(dataBean.getPaperIdSource().equals("old")){
            String url = DensityUtils.buildUrl(dataBean.getShowDetailUrl(), "token=exam");
            ARouter.getInstance().build("/app/SunlandWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
        }
    }

    /**
     * The entity is not checked before use. The fixed arguments -1, "ONLIVE" and the two false
     * flags go to RouteNavigator unchanged. isAttend becomes true only when it equals 1.
     */
    public static void openLiveLesson(LessonMockAndTikuEntity dataBean){
        RouteNavigator.openNewVideoOnlive(
                dataBean.getCourseOnShowId(), dataBean.getTeachUnitName(),
                dataBean.getId(), dataBean.getQuizzesGroupId(), false, dataBean.getIsTraining(),
               dataBean.getCourseLiveStatus(),-1, dataBean.getPackageName(),
               dataBean.getAttendClassDate(),"ONLIVE", false, dataBean.getLiveProvider(),dataBean.getIsAttend()==1);
    }


    /**
     * A switch on a String throws NullPointerException when the status code is null, and an
     * unlisted code does nothing. For example, "NOT_SUBMIT" reopens the paper for the student.
     * "MARK_FAILED" and "NOT_ATTEND_EXAM_END" open the detail page, the same page used for
     * "MARKING".
     */
    public static void openMockByStatus(LessonMockAndTikuEntity dataBean, Context context){
        switch (dataBean.getStatusCode()){
            case "NOT_START"://模考未开始
                ToastUtils.showShort(context,"模考暂未开始");
                break;
            case "NOT_ATTEND"://未参加模考
                openMockExamPaper(dataBean,context);
                break;
            case "NOT_SUBMIT"://已参加模考未提交
                openMockExamPaper(dataBean,context);
                break;
            case "MARKING"://已提交，阅卷中
                openMockExamDetail(dataBean,context);
                break;
            case "COMPLETE"://阅卷完成
                openMockExamResult(dataBean,context);
                break;
            case "NOT_ATTEND_EXAM_END"://未提交模考且模考已批卷
                openMockExamDetail(dataBean,context);
                break;
            case "MARK_FAILED"://已参加模考已提交但批卷失败
                openMockExamDetail(dataBean,context);
                break;
        }
    }
}
