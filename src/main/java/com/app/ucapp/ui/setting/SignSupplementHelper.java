/*
 * Sends the make-up sign-in check, sign-in, product detail and product exchange requests for a
 * SignSupplementActivity, and turns each asynchronous reply into a toast, a dialog, a new screen
 * or a bound product on that activity. Every request is a POST built by RequestFactory that
 * carries the current user id, and its callback later reaches back into the stored activity.
 * checkCanSupplement is the only caller of signIn, which runs when the server does not allow a
 * make-up sign-in yet. The helper keeps no state besides the activity reference.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到和补签的逻辑封装
 */
public class SignSupplementHelper {

    /**
     * Target for every callback; it is set once in the constructor.
     */
    private SignSupplementActivity activity;

    /**
     * The Context is cast to SignSupplementActivity, so passing any other kind of Context throws
     * ClassCastException here rather than later in a callback.
     */
    public SignSupplementHelper(Context activity) {
        this.activity = (SignSupplementActivity) activity;
    }


    /**
     * 兑换商品
     *
     * @param prodId   商品ID
     * @param prodName 商品名称
     * @param count    兑换数量
     * @param prodFee  商品所需积分
     * @param flag     标记
     */
    public void exchangeCommodity(int prodId, String prodName, int count, int prodFee, final String flag) {

        // The three int arguments go out as strings through putIntString, and osVersion is
        // "Android-" plus the SDK level, e.g. "Android-30" on API 30.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.EXCHANGE_COMMODITY);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("prodId", prodId);
        builder.putValue("prodName", prodName);
        builder.putIntString("count", count);
        builder.putIntString("prodFee", prodFee);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String log = "exchangeCommodity onError: " + e;
                // A transport failure ends in one toast and the request is not retried.
                ToastUtils.showShort(activity, "商品兑换失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "exchangeCommodity onResponse: " + response;
                // A null body is ignored without any feedback to the user.
                if (response == null) return;
                try {
                    // An rs of 1 means success and 0 means failure with a server message in
                    // rsdesp; any other value shows nothing. A missing "rs" throws JSONException,
                    // which is caught below.
                    int rs = response.getInt("rs");
                    if (rs == 1) {
                        // Calling equals on the constant lets a null flag fall through to the
                        // plain toast branch.
                        if ("SIGN_CARD".equals(flag)) {
                            activity.showExchangeSuccessDialog();
                        } else {
                            ToastUtils.showShort(activity, "兑换成功");
                        }
                    }
                    if (rs == 0) {
                        String rsdesp = response.getString("rsdesp");
                        ToastUtils.showShort(activity, rsdesp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 获取商品详情
     *
     * @param productId 商品ID
     */
    public void loadProductDetail(int productId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.PRODUCT_DETAIL);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        // Unlike exchangeCommodity, the id is converted with String.valueOf rather than
        // putIntString.
        builder.putValue("prodId", String.valueOf(productId));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getProductDetailById onResponse: " + response;
                if (response == null) return;
                // Gson maps the whole reply onto ProductListEntity, so the reply's keys must match
                // the entity's field names; fields absent from the reply keep their defaults.
                ProductListEntity entity = new Gson().fromJson(response.toString(), ProductListEntity.class);
                activity.bindProduct(entity);
            }

            // Failures are ignored, so the activity keeps whatever product it already shows.
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 判断是否能补签
     */
    public void checkCanSupplement() {

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/canReplenishSignIn");
        // Only the user id is sent; no channel or version fields are sent for this check.
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String log = "canSupplementSign onError: " + e;
                ToastUtils.showShort(activity, "网络连接失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "card canSupplementSign onResponse: " + response;
                try {
                    int rs = response.getInt("rs");
                    // An rs of 1 means a make-up sign-in is allowed: resultMessage.seriesDays and
                    // true are passed to the sign card screen. Any other rs, including 0, starts a
                    // normal sign-in first.
                    if (rs == 1) {//可以补签
                        JSONObject jsonObject = response.getJSONObject("resultMessage");
                        int seriesDays = jsonObject.getInt("seriesDays");
                        activity.startActivity(TodaySignCardActivity.createIntent(activity, true, seriesDays));
                    } else {//需要先签到，再补签
                        signIn();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */
    private void signIn() {
        // encryptStr is DensityUtils.encrypt applied to the user id, the channel code and the app
        // secret joined with no separator, so the server has to build the same string in the same
        // order.
        String userId = AccountUtils.getUserId(activity);
        String encryptStr = DensityUtils.encrypt(userId + "CS_APP_ANDROID" + ServerConfig.getAppSecret());

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/signIn");
        builder.putValue("userId", userId);
        builder.putValue("channelSource", "CS_APP_ANDROID");
        builder.putValue("encryptStr", encryptStr);
        // This uses the library's StringCallback and parses the body by hand, so a body that is
        // not JSON lands in the outer catch.
        builder.build().enqueue(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "签到失败了~");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int rs = jsonObject.getInt("rs");
                    if (rs == 1) {
                        try {
                            // The inner try splits rs 1 into two cases: with resultMessage.remark
                            // present, the sign card dialog opens; if either key is missing, the
                            // reply is treated as already signed and that dialog is shown instead.
                            String remark = jsonObject.getJSONObject("resultMessage").getString("remark");
                            // An empty remark skips the toast but still opens the screen.
                            if (!remark.isEmpty()) {
                                ToastUtils.showShort(activity, remark);
                            }
                            // This passes false, where checkCanSupplement passes true to the card
                            // screen.
                            Intent intent = TodaySignCardActivity.createDialogIntent(activity, false);
                            activity.startActivity(intent);
                        } catch (JSONException e) {
                            activity.showAlreadySignedDialog();
                        }
                    } else {
                        ToastUtils.showShort(activity, "签到失败了~");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(activity, "签到失败了~");
                }
            }
        });
    }

}
