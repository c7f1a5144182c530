/*
 * Loads the user's entity with a GET to the YOUZAN_INFO endpoint that carries the user id. The
 * JSON is mapped to a YouZanEntity and handed to the YouzanView. A failed request shows a network
 * error toast instead.
 */
package com.app.ucapp.ui.main;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class YouzanPresenter {

    /**
     * Receives the entity; it may be null, and then the result is dropped.
     */
    private YouzanView listener;
    private YouzanBrowserActivity activity;
    public YouzanPresenter(YouzanBrowserActivity activity, YouzanView listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadYouzanEntity() {
        GetBuilder builder = RequestFactory.newGet();
        builder.setUrl(ApiUrls.YOUZAN_INFO);
        builder.addParams("userId", AccountUtils.getUserId(activity));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                ToastUtils.showShort(activity, "网络连接异常");
            }

            @Override
            public void onResponse(JSONObject json, int i) {
                if (json == null) {
                    return;
                }
                // Only a non-null response is mapped, and the entity goes to the listener as
                // JsonUtils returns it.
                YouZanEntity youZanEntity = JsonUtils.fromJsonObject(json, YouZanEntity.class);
                if (listener != null) {
                    listener.showYouzanEntity(youZanEntity);
                }
            }
        });
    }

    public interface YouzanView {
        void showYouzanEntity(YouZanEntity entity);
    }
}
