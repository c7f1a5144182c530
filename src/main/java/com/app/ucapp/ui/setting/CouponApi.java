/*
 * Fetches the current user's coupons from the promotion API. It hands either the parsed list, or
 * an error code and message, to a callback supplied by the caller. Visitors are refused locally
 * without any request. Otherwise the request identifies the student by user id when one exists and
 * falls back to the phone number. A separate helper returns a fixed comma-joined status string.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request2.ApiRequest;
import com.app.core.net.request2.ArrayCallback;
import com.app.core.net.request2.FormRequestBuilder;
import com.app.core.net.request2.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class CouponApi {

    /**
     * Results arrive through these two methods, and every failure path in queryCoupons passes -1
     * as the error code.
     */
    public interface CouponCallback {

        void onSuccess(List<CouponItemEntity> data);

        void onFailure(int err, String errorMsg);
    }

    /**
     * The callback may be null, in which case the result is dropped; the null check is repeated on
     * every path.
     */
    public static void queryCoupons(Context context, String couponCode, String stuName, String status, final CouponCallback callback) {
        // A visitor session, flagged in preferences, ends here with a failure callback and no
        // network call.
        if (PreferenceHelper.getInstance(context).getBoolean(AppConstants.keyIsFromVisiting, false)) {
            if (callback != null) {
                callback.onFailure(-1, "您是游客，没有优惠券！");
            }
            return;
        }
        FormRequestBuilder builder = RequestFactory.newFormBuilder();
        builder.appendUrl(ServerConfig.getApiUrl(), "/PromotionOpenApi/couponApi/sv/queryCouponHandler");
        builder.putValue("couponStatus", status);

        String userId = AccountUtils.getUserId(context);
        // Exactly one identity field is sent: stuId when a user id is stored, otherwise stuMobile.
        if (!TextUtils.isEmpty(userId)) {
            builder.putValue("stuId", userId);
        } else {
            builder.putValue("stuMobile", AccountUtils.getPhoneNum(context));
        }

        builder.setBodyType(ApiRequest.BodyType.TextBodyType);

        builder.setUnsafe();

        builder.buildWithParamFields().execute(new ArrayCallback<List<CouponItemEntity>>() {

            @Override
            public void onResponse(List<CouponItemEntity> response, int id) {

                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }


            @Override
            public List<CouponItemEntity> parseNetworkResponse(Response response, int id) throws Exception {
                return super.parseNetworkResponse(response, id);
            }


            @Override
            public boolean isSuccessJson(JSONObject json) {
                return json.optBoolean("isSuccess");
            }
        });
    }


    /**
     * Always returns "ACTIVE,USED,EXPIRED,UNACTIVE", the four statuses in this fixed order.
     */
    public static String buildStatusFilter() {
        return new StringBuilder()
                .append("ACTIVE")
                .append(",")
                .append("USED")
                .append(",")
                .append("EXPIRED")
                .append(",")
                .append("UNACTIVE")
                .toString();
    }
}
