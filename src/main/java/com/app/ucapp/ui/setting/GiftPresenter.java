/*
 * Loads the user's gifts and the province and city lists for an address form, and submits a
 * delivery address, reporting each result to one GiftView. Province loading fans out: once the
 * province list arrives, one city request per province fills that province's cities. A shared
 * counter and a failure flag let the last city callback decide whether the view gets all provinces
 * or an error. Gift and address requests send the account's user id, and the address request also
 * sends the account's phone number.
 */
package com.app.ucapp.ui.setting;

import android.app.Activity;

import com.app.core.greendao.entity.City;
import com.app.core.greendao.entity.MyGiftEntity;
import com.app.core.greendao.entity.Province;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftPresenter {
    private Activity activity;
    private GiftView view;
    /**
     * Replaced by each province response, then filled in place by the city callbacks.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * City requests still outstanding. It is set to the province count before those requests go
     * out.
     */
    private int pendingCityRequests;
    /**
     * Set by any failed city request and reset at the start of each province load.
     */
    private boolean cityRequestFailed;

    public GiftPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadGiftList() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_gift/queryGiftList.action");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view != null) view.onError("");
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                // A null array is ignored and the view is not told.
                if (response == null) return;
                List<MyGiftEntity> list = MyGiftEntity.parseJSONArray(response);
                if (view != null) view.onGiftsLoaded(list);
            }
        });
    }

    public void loadProvinces() {
        GetBuilder builder = RequestFactory.newGet();
        builder.setUrl("mobile_uc/my_gift/getAllProvince.action");
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view != null) view.onError("");
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null) return;
                provinces = Province.parseJSONArray(response);
                // The counter and flag are set before the city requests are sent. An empty
                // province list sends no city request, so the view is never notified.
                pendingCityRequests = provinces.size();
                cityRequestFailed = false;
                for (int i = 0; i < provinces.size(); i++) {
                    Province province = provinces.get(i);
                    // areaId must be a decimal integer string. Otherwise parseInt throws and the
                    // remaining provinces get no request.
                    loadCities(Integer.parseInt(province.getAreaId()), province);
                }
            }
        });
    }

    private void loadCities(int provinceId, final Province province) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_gift/getAllCityByProvinceId.action");
        builder.putIntString("provinceId", provinceId);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                cityRequestFailed = true;
                onCityRequestDone();
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null) {
                    // A null body counts as a failure so that the counter still reaches zero.
                    cityRequestFailed = true;
                    onCityRequestDone();
                    return;
                }
                ArrayList<City> list = City.parseJSONArray(response);
                province.setCities(list);
                // The view is notified once every city request has answered or failed: with the
                // provinces when all answered, with an error when any failed.
                onCityRequestDone();
            }
        });
    }

    /**
     * Decrements first and reports only when the count reaches zero. For example, with three
     * provinces where one request errors, the count is 0 after the third callback and the flag is
     * set, so the view gets onError with an empty message. The count drops even when no view is
     * set.
     */
    private void onCityRequestDone() {
        if (--pendingCityRequests != 0 || view == null) return;
        if (cityRequestFailed) view.onError("");
        else view.onProvincesLoaded(provinces);
    }

    public void saveGiftAddress(int ordDetailId, String consignee, int provinceId, int cityId, String address) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_gift/saveGiftAddress.action");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putIntString("ordDetailId", ordDetailId);
        builder.putValue("consignee", consignee);
        builder.putIntString("provinceId", provinceId);
        builder.putIntString("cityId", cityId);
        // No district is chosen in this form, so 0 is sent. Phone, email and remark are sent as
        // empty strings.
        builder.putIntString("districtId", 0);
        builder.putValue("address", address);
        builder.putValue("mobile", AccountUtils.getPhoneNum(activity));
        builder.putValue("phone", "");
        builder.putValue("email", "");
        builder.putValue("remark", "");
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) view.onError("提交未成功，请稍后重试！");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) return;

                try {
                    int rs = response.getInt("rs");
                    // Both rs and resultMessage must be present. A missing key is logged and the
                    // view is not notified.
                    String resultMessage = response.getString("resultMessage");
                    // Only rs 1 counts as success. Any other value shows the fixed retry message.
                    if (rs == 1) {
                        if (view != null) view.onSuccess();
                    } else {
                        if (view != null) view.onError("提交未成功，请稍后重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(GiftView listener) {
        this.view = listener;
    }

    public interface GiftView {
        void onGiftsLoaded(List<MyGiftEntity> list);

        void onProvincesLoaded(List<Province> provinces);

        void onError(String error);

        void onSuccess();
    }
}
