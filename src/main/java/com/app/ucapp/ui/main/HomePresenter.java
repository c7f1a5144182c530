/*
 * Fetches the data for the home screen from several server endpoints and hands each result to a
 * HomeView. Each public load method builds its own request and runs it asynchronously. In the
 * callback it reads fields from the JSON with opt getters, so missing keys become 0, empty strings
 * or the given defaults instead of exceptions. The methods share only the activity, which supplies
 * the user id, and the view, which is null-checked before every call into it. They keep no other
 * state between calls, so they can run in any order.
 */
package com.app.ucapp.ui.main;

import android.os.Build;

import com.app.core.greendao.entity.OptEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request2.ApiRequest;
import com.app.core.net.request2.FormRequestBuilder;
import com.app.core.net.security.AesCipher;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppInfo;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;
import com.app.ucapp.ui.main.studyDialog.StudyTimeEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePresenter {
    private static final String TAG = "i";

    /**
     * Receives every parsed result; it may be null, and then responses are parsed but not shown.
     */
    private HomeView view;
    /**
     * Supplies the logged-in user's id for each request and, in loadStudyTime, the loading
     * indicator and toasts.
     */
    private HomeActivity activity;

    public HomePresenter(HomeActivity activity, HomeView view){
        this.activity = activity;
        this.view = view;
    }

    /**
     * Returns the user id AES-encrypted with one of two keys, chosen by whether the app runs as a
     * debug build; only loadMyOrder sends this value.
     */
    private String encryptUserId() {
        String userId = AccountUtils.getUserId(activity);
        String key;
        if(AppInfo.getInstance().isDebug()){
            key = AesCipher.keyFour;
        }else {
            key = AesCipher.keyFive;
        }
        try {
            userId = AesCipher.encrypt(userId, key);    //加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    public void loadCafCount() {
        final PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CAF_COUNT);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("osVersion", "Android-"+ Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getVersionName(activity));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "getCafCount onError: "+e.getMessage();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getCafCount onResponse: "+response;
                // An empty object means there is nothing to show, so the view is not called and
                // keeps its previous counts.
                if (response == null || response.length() == 0) {
                    return;
                }
                // By position, collectCount becomes the first argument of showCafCount and
                // attentCount the second, so keep this order when changing either side.
                int attCount = response.optInt("collectCount");
                int colCount = response.optInt("attentCount");
                int fansCount = response.optInt("fansCount");
                int newFansNum = response.optInt("newFansCount");
                if (view != null) {
                    view.showCafCount(attCount, colCount, fansCount, newFansNum);
                }
            }
        });
    }

    public void loadOptList() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.OPT_LIST);
        builder.putIntString("infoType", 6);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.addDeviceInfo(activity);
        // The callback receives the response already mapped to a list of OptEntity; failures are
        // ignored and leave the view unchanged.
        builder.build().execute(new JavaBeanCallback<List<OptEntity>>() {
            @Override
            public void onError(Call call, Exception e, int id) {}

            @Override
            public void onResponse(List<OptEntity> entities, int id) {
                if (entities != null) {
                    if (view != null) {
                        view.showOptEntities(entities);
                    }
                }
            }
        });
    }

    public void loadMyOrder() {
        GetBuilder getBuilder = RequestFactory.newGet();
        // The order service has its own base URL from ServerConfig, so the full address is built
        // here instead of coming from ApiUrls.
        getBuilder.setUrl(ServerConfig.getCwUrl() + "cw/app/haveFlowOrder");
        // The student id goes out encrypted, unlike the plain or int user id sent by every other
        // request here.
        String userId = encryptUserId();
        getBuilder.addParams("stuId", userId);
        getBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getMyOrder() onResponse: "+response;
                if (response == null) {
                    return;
                }
                int flag = response.optInt("flag");
                // Only flag 1 carries a data object to show; any other value, including a missing
                // flag read as 0, leaves the view unchanged.
                if (flag == 1) {
                    JSONObject dataObj = response.optJSONObject("data");
                    if (dataObj == null) {
                        return;
                    }
                    int result = dataObj.optInt("result");
                    int redPoint = dataObj.optInt("redPoint");
                    String orderUrl = dataObj.optString("orderListUrl");
                    if (view != null) {
                        // By position, result feeds the view's haveOrder parameter and redPoint
                        // its orderStatus parameter.
                        view.showMyOrder(result, redPoint, orderUrl);
                    }
                } else {
                    String message = response.optString("message");
                    String failedLog = "failed message:"+message;
                }
            }
        });
    }

    public void loadSchoolLink() {
        // Fully qualified because this class already imports a different RequestFactory from the
        // request package; this one comes from request2.
        FormRequestBuilder builder = com.app.core.net.request2.RequestFactory.newFormBuilder();
        builder.url(ServerConfig.getApiUrl()+"/operationSv/app/stuMbaSchool");
        // Here the id is sent as an int rather than the string form used by most other requests.
        builder.putIntParam("stuId", AccountUtils.getUserIdInt(activity));
        builder.withChannelAppId();
        builder.setUnsafe();
        builder.setBodyType(ApiRequest.BodyType.TextBodyType);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {}

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null || view == null) {
                    return;
                }
                JSONObject dataObj = response.optJSONObject("data");
                if (dataObj == null) {
                    return;
                }
                String showFlag = dataObj.optString("showFlag");
                // The link is shown only when showFlag is exactly the string "1"; a missing key
                // gives an empty string, so nothing is shown.
                if ("1".equals(showFlag)) {
                    String url = dataObj.optString("linkUrl");
                    view.showSchoolLink(url);
                }
            }
        });
    }

    public void loadSignInfo() {
        String userId = AccountUtils.getUserId(activity);

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/sign/checkUserHadSignedIn");
        builder.putValue("userId", userId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A null exception returns without touching the view; any real failure shows the
                // user as not signed in.
                if (e == null) {
                    return;
                }
                if (view != null) {
                    view.showSignedIn(false);
                }
                String log = "getSignInfo() onError: "+e.getMessage();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getSignInfo(): "+response;
                if (response == null) {
                    return;
                }
                // A missing hasSignedIn reads as 0 and shows not signed in; any value other than 0
                // or 1 leaves the view as it was.
                int result = response.optInt("hasSignedIn");
                if (view != null) {
                    if (result == 1) {        //已签到
                        view.showSignedIn(true);
                    } else if (result == 0) { //未签到
                        view.showSignedIn(false);
                    }
                }
            }
        });
    }

    /**
     * 获取学习时长信息
     */
    public void loadStudyTime() {
        // The activity is needed for the loading indicator and the toasts, so without it no
        // request is made.
        if (activity == null) {
            return;
        }
        // The indicator shown here is hidden again in onError, and in onResponse before the
        // response is inspected.
        activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/queryAttendInfoOfPackageByUserId");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putValue("osVersion", DensityUtils.getOsVersion());
        builder.putValue("appVersion", DensityUtils.getAppVersion());
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.hideLoading();
                ToastUtils.showShort(activity, "学习时长数据请求异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "onResponse: 学习时长接口请求成功"+response;
                if (activity == null) {
                    return;
                }
                activity.hideLoading();
                if (response == null) {
                    return;
                }
                JSONArray array = response.optJSONArray("list");
                // A missing or empty list is reported with a toast and never reaches the view.
                if (array == null || array.length() == 0) {
                    ToastUtils.showShort(activity, "学习时长数据为空");
                    return;
                }
                // The array is turned back into a string so that JsonUtils can map it to
                // StudyTimeEntity objects through the TypeToken's generic type.
                List<StudyTimeEntity> list = JsonUtils.fromJsonList(array.toString(), new TypeToken<List<StudyTimeEntity>>(){});
                if (view != null) {
                    view.showStudyTimes((ArrayList<StudyTimeEntity>) list);
                }
            }
        });
    }

    public void loadAttendInfo() {
        final PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/queryAttendInfoByUserId.action");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failure reports a count of zero and a time of zero to the view, while a null
                // response below reports nothing.
                notifyAttendInfo(0, 0L);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getAttendInfo: response------------>"+response;
                if (response == null) {
                    return;
                }
                int count = response.optInt("attendCount");
                // attendTime is passed on as a long without conversion; a missing key gives 0.
                long timeInHour = response.optLong("attendTime");
                notifyAttendInfo(count, timeInHour);
            }
        });
    }

    /**
     * Null-checks the view in one place for both the success and the failure path of
     * loadAttendInfo.
     */
    private void notifyAttendInfo(int count, long timeInHour) {
        if (view != null) {
            view.showAttendInfo(count, timeInHour);
        }
    }

    public void loadScore() {
        String userId = AccountUtils.getUserId(activity);

        String secret = "YOUR_SIGN_SECRET";
        // The request is signed with the MD5 hex digest of the user id followed by the secret,
        // sent as encryptStr; for example, a user id "42" is hashed with the secret appended and
        // always yields a 32-character lowercase hex string.
        String sig = org.apache.commons.codec.digest.DigestUtils.md5Hex(userId+secret);

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/getUserCurrentAccount.action");
        builder.putValue("userId", userId);
        builder.putValue("encryptStr", sig);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "onError: "+e.getMessage();
                // A failure sends the same values used as defaults for missing fields below: score
                // 0, grade code "0" and an empty grade name.
                notifyScore(0, "0", "");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "onResponse: "+response;
                // A null or empty response returns without notifying, unlike onError, so the view
                // is not updated.
                if (response == null || response.length() == 0) {
                    return;
                }
                int score = response.optInt("totalSunlandAmount", 0);
                String gradeCode = response.optString("gradeCode", "0");
                String gradeName = response.optString("gradeName", "");
                notifyScore(score, gradeCode, gradeName);
            }
        });
    }

    private void notifyScore(int score, String gradeCode, String gradeName) {
        if (view != null) {
            view.showScore(score, gradeCode, gradeName);
        }
    }

    /**
     * Callbacks this presenter drives, each fed by one load method; loadAttendInfo and loadScore
     * also call theirs with zero values when the request fails.
     */
    public interface HomeView{
        void showOptEntities(List<OptEntity> opts);
        void showCafCount(int colCount, int attCount, int fansCount, int newFansNum);
        void showMyOrder(int haveOrder, int orderStatus, String url);
        void showAttendInfo(int count, long timeInHours);
        void showScore(int score, String gradeCode, String gradeName);
        void showStudyTimes(ArrayList<StudyTimeEntity> list);
        void showSchoolLink(String url);
        void showSignedIn(boolean result);
    }
}
