/*
 * Sends user profile requests and passes the results to a ProfileInfoView. load fetches the server
 * time so the view can compute an age, and each modify method posts one profile field to the same
 * user info endpoint. Returned values are written to the AccountUtils store before the view is
 * updated. The context and view are shared with every pending callback: destroy nulls both, and
 * the callbacks check for null, so responses that arrive afterwards skip their view and store
 * updates.
 */
package com.app.bbs.user;

import android.content.Context;

import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter implements ProfileEditPresenter {
    private Context context;
    private ProfileInfoView userView;

    private static final String TAG = "m";
    private boolean requesting = false;

    public UserInfoPresenter(ProfileInfoView userFragment, Context context) {
        this.userView = userFragment;
        this.context = context;
    }

    @Override
    public void destroy() {
        context = null;
        userView = null;
    }

    @Override
    public void load() {
        // Skips the call while the flag is set. onBefore sets it; onError and onResponse clear it.
        if (requesting)
            return;
        JsonObjectCallback callback = new JsonObjectCallback() {
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                requesting = true;
                // The view computes an age before the response and again after setSystemTime, so
                // calcAge still runs when the request fails and setSystemTime is never called.
                if (userView != null) userView.calcAge();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requesting = false;
            }

            public void onResponse(org.json.JSONObject response, int id) {
                requesting = false;
                if (response == null)
                    return;
                if (userView == null) return;
                try {
                    // getString throws JSONException when "sysTime" is absent, which skips both
                    // view calls.
                    String time = response.getString("sysTime");
                    userView.setSystemTime(time);
                    userView.calcAge();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        GetBuilder req = RequestFactory.newGet();
        req.setUrl("mobile_uc/my_lesson/getSysTime.action");
        req.build().execute(callback);
    }

    @Override
    public void modifyGender(final String gender) {
        JsonObjectCallback callback = new JsonObjectCallback() {
            public void onResponse(org.json.JSONObject response, int id) {
                String Tag = TAG;
                String msg = "onCallBack: " + response;
                // Stores the sex the server echoes back, or an empty string when there is no "sex"
                // key. The view then shows the value read back from the store, not the gender
                // argument.
                String sex = response.optString("sex", "");
                if (context != null) {
                    AccountUtils.setSex(context, sex);
                }
                if (userView != null)
                    userView.setGender(AccountUtils.getSex(context));
            }
        };

        PostBuilder req = RequestFactory.newPost();
        req.setUrl("mobile_um/userManage/userInfoManage.action");
        req.addUserId(context);
        // Only the changed field carries a value; the other profile fields go as null, as in
        // modifyBirthday and modifyDistrict.
        req.putValue("nickName", null);
        req.putValue("sex", gender);
        req.putValue("birthday", null);
        req.putValue("signature", null);
        req.putValue("address", null);
        req.build().execute(callback);
    }

    @Override
    public void modifyBirthday(final StringBuilder birthday, final int age) {
        if (context == null)
            return;
        JsonObjectCallback callBack = new JsonObjectCallback() {
            public void onResponse(org.json.JSONObject response, int id) {
                if (context != null) {
                    AccountUtils.setBirthday(context, birthday.toString());
                }
                if (userView != null)
                    userView.setAge(age);
            }
        };

        PostBuilder req = RequestFactory.newPost();
        req.setUrl("mobile_um/userManage/userInfoManage.action");
        // The user id is read from AccountUtils here, which needs the context checked above.
        req.putValue("userId", AccountUtils.getUserId(context));
        req.putValue("nickName", null);
        req.putValue("sex", null);
        req.putValue("birthday", birthday.toString());
        req.putValue("signature", null);
        req.putValue("address", null);
        req.build().execute(callBack);
    }

    @Override
    public void modifyDistrict(final String district) {
        if (context == null)
            return;
        JsonObjectCallback callBack = new JsonObjectCallback() {
            public void onResponse(org.json.JSONObject response, int id) {
                if (context != null) {
                    AccountUtils.setAddress(context, district);
                }
                if (userView != null) userView.setDistrict(district);
            }
        };
        PostBuilder req = RequestFactory.newPost();
        req.setUrl("mobile_um/userManage/userInfoManage.action");
        req.putValue("userId", AccountUtils.getUserId(context));
        req.putValue("nickName", null);
        req.putValue("sex", null);
        req.putValue("birthday", null);
        req.putValue("signature", null);
        req.putValue("address", district);
        req.build().execute(callBack);
    }

    @Override
    public void modifyShowCollege(final boolean showCollege) {
        if (context == null) return;
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String msg = "modifyShowCollege onResponse: " + response;
                if (context == null)
                    return;
                AccountUtils.setShowCollege(context, showCollege);
            }
        };

        PostBuilder req = RequestFactory.newPost();
        req.setUrl("mobile_um/userManage/userInfoManage.action");
        req.putValue("userId", AccountUtils.getUserId(context));
        req.putIntString("showAcademy", showCollege ? 1 : 0);
        req.build().execute(callback);
    }
}
