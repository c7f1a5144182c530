/*
 * Sends the item-store requests behind the card detail screen: listing products, listing the
 * user's own items, exchanging a product, using an item and cancelling its use. Each method builds
 * a POST with the same channel code, user id, OS version and app version fields. It then reports
 * back to the owning CardDetailActivity through one of its callbacks. Action requests treat rs ==
 * 1 as success and otherwise toast the server's rsdesp text; malformed JSON is only logged.
 */
package com.app.ucapp.ui.setting;

import android.os.Build;

import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemExchangeHelper {

    private static final String TAG = "c";

    /**
     * Every response callback writes results or toasts back through this reference.
     */
    private CardDetailActivity activity;

    public ItemExchangeHelper(CardDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Lists the products of one category, with categoryId sent as a string. A null or empty array
     * returns without calling the activity, so the activity is not told about an empty category.
     */
    public void loadMoreProducts(int categoryId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.LIST_PRODUCTS_URL);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        // osVersion carries the SDK level, e.g. "Android-29" on API 29.
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));
        builder.putIntString("categoryId", categoryId);

        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures go to the base callback only, so no toast is shown here, unlike the
                // three action requests.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null || response.length() == 0)
                    return;

                ArrayList<ProductListEntity> list = ProductListEntity.parseJSONArray(response);

                activity.showProductList(list);
            }
        });
    }

    /**
     * Undoes the use of owned item myItemId. On rs == 1 the activity's onCancelUseSuccess runs.
     */
    public void cancelItemUse(int myItemId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CANCEL_USE_URL);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("myItemId", myItemId);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));

        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "商品取消使用失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                } try {
                    // getInt throws when rs is missing or not numeric. That lands in the catch,
                    // which logs the error without telling the user.
                    int rs = response.getInt("rs");
                    if (rs == 1) {
                        activity.onCancelUseSuccess();
                    } else {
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
     * Marks owned item myItemId as used. The request has the same fields as cancelItemUse with a
     * different URL, and onUseSuccess runs on rs == 1.
     */
    public void consumeItem(int myItemId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CONSUME_URL);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("myItemId", myItemId);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));

        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "商品使用失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                } try {
                    int rs = response.getInt("rs");
                    if (rs == 1) {
                        activity.onUseSuccess();
                    } else {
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
     * Sends product id, name, fee and count. prodName is final so the callback can pass it to
     * onExchangeSuccess together with the new item id.
     */
    public void exchangeItem(int prodId, final String prodName, int prodFee, int count) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.EXCHANGE_URL);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("prodId", prodId);
        builder.putValue("prodName", prodName);
        builder.putIntString("prodFee", prodFee);
        builder.putIntString("count", count);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));

        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "商品兑换失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                } try {
                    int rs = response.getInt("rs");
                    if (rs == 1) {
                        // On success the new owned item's id is nested as resultMessage.myItemId.
                        // If either key is missing, the JSONException skips onExchangeSuccess
                        // entirely.
                        JSONObject rsdesp = response.getJSONObject("resultMessage");
                        int myItemId = rsdesp.getInt("myItemId");
                        activity.onExchangeSuccess(myItemId, prodName);
                    } else {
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
     * Lists the user's own items in a category. It is handled exactly like loadMoreProducts,
     * feeding the same showProductList and staying silent on an empty array.
     */
    public void loadMyItems(int categoryId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.MY_ITEMS_URL);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));
        builder.putIntString("categoryId", categoryId);

        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null || response.length() == 0)
                    return;

                ArrayList<ProductListEntity> mMyItemIds = ProductListEntity.parseJSONArray(response);

                activity.showProductList(mMyItemIds);
            }
        });
    }

}
