/*
 * Fetches the user's protocol data and the certificate-type list with POST requests, and hands the
 * parsed results to the protocol activity given to the constructor, which does all the display.
 * Each load method builds its request through RequestFactory, attaches device info and enqueues a
 * callback. On a failed request the callback toasts the exception message. The protocol-list
 * response is read in three separate sections, so a missing key in one section does not stop the
 * others from being shown. It also checks email text against a pattern and toasts through the same
 * activity when the check fails.
 */
package com.app.ucapp.ui.homepage;

import com.app.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.app.core.greendao.entity.ProtocolOrderEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolPresenter {
    private SunlandProtocolActivity activity;

    public ProtocolPresenter(SunlandProtocolActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the protocols of the signed-in user, whose id comes from AccountUtils; results arrive
     * later on the callback, not as a return value.
     */
    public void loadProtocolList() {
        SunlandProtocolActivity activity = this.activity;

        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showShort(activity, e.getMessage());
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "onCallBack: " + response.toString();
                // Each section has its own try block: if a key such as stuProtocolDTO is absent,
                // getJSONObject throws and only that section is skipped, leaving the activity
                // unchanged for it.
                try {
                    JSONObject stuInfoJson = response.getJSONObject("stuProtocolDTO");
                    activity.setStuProtocol(stuInfoJson);
                } catch (JSONException e) {
                }
                // Both arrays must be present; if either key is missing, showOrders is not called
                // at all, not even with the one list that exists.
                try {
                    JSONArray ordersJson = response.getJSONArray("completeOrderList");
                    JSONArray signOrdersJson = response.getJSONArray("signOrderList");
                    activity.showOrders(ProtocolOrderEntity.parseJsonArray(ordersJson), ProtocolOrderEntity.parseJsonArray
                            (signOrdersJson));
                } catch (JSONException e) {
                }
                try {
                    JSONArray pendingExamPeriods = response.getJSONArray("signExamPeriods"); // 已报名考期
                    JSONArray completeExamPeriods = response.getJSONArray("completeExamPeriods"); // 已完成考期
                    activity.showExamPeriods(pendingExamPeriods, completeExamPeriods);
                } catch (JSONException e) {
                }
            }

        };
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_protocol/queryProtocolListByUserId.action");
        postBuilder.putValue("userId", AccountUtils.getUserId(activity));

        postBuilder.addDeviceInfo(activity);
        postBuilder.build().enqueue(callback);
    }

    public void loadCertTypes() {
        SunlandProtocolActivity activity = this.activity;
        JsonArrayCallback callback = new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showShort(activity, e.getMessage());
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                // A null array means there is nothing to show; the activity is left as it is and
                // no toast appears.
                if (response == null) {
                    return;
                }

                activity.showCertTypes(ProtocolLicenseTypeEntity.parseJsonArray(response));
            }
        };
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_protocol/queryCertTypeList.action");
        postBuilder.addDeviceInfo(activity);
        postBuilder.build().enqueue(callback);
    }

    public boolean isValidEmail(String str) {
        String regex = "^[a-zA-Z_0-9.-]{1,64}@([a-zA-Z0-9-]{1,200}\\.){1,5}[a-zA-Z]{1,6}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        boolean b = matcher.matches();
        // A failed check also shows a toast, so callers only need the returned flag.
        if (!b) {
            activity.showToast("请输入正确的邮箱");
        }
        return b;
    }

}
