/*
 * Sends a consultation request and fetches a default consultation time over HTTP POST, and reports
 * each result to the ConsultView given at construction. Both calls build a request through
 * RequestFactory, attach device info taken from the view's context, and run asynchronously with
 * callbacks that call back into the view. submitConsult tells the view on success and toasts any
 * description the server returns. loadConsultTime gives the view a default time in milliseconds on
 * every path, either parsed from the response or the current time.
 */
package com.app.bbs.user.consult;

import android.text.TextUtils;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.net.http.callback.StringResponseCallback;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;

import java.util.Map;

import okhttp3.Call;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ConsultPresenterImpl implements ConsultBaseView {
    /**
     * Read by both request callbacks; only onRsDesp checks it for null before use.
     */
    private ConsultView view;

    public ConsultPresenterImpl(ConsultView view) {
        this.view = view;
    }

    public void submitConsult(Map<String, String> params) {
        // A map that CollectionUtils reports as empty sends no request and gives the view no
        // callback.
        if (!CollectionUtils.isEmpty(params)) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ApiUrls.CONSULT_SUBMIT);
            postBuilder.putAll(params);
            postBuilder.addDeviceInfo(view.getContext());
            // Network errors are ignored here; only onResponse tells the view the submit
            // succeeded.
            postBuilder.build().execute(new RsDespCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onRsDesp(String rsDesp) {
                    if (!TextUtils.isEmpty(rsDesp) && view != null) {
                        ToastUtils.showShort(view.getContext(), rsDesp);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    view.onConsultSuccess();
                }
            });
        }
    }

    public void loadConsultTime(String userId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CONSULT_TIME);
        builder.putValue("userId", userId);
        builder.addDeviceInfo(view.getContext());
        builder.build().execute(new StringResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.setDefaultDates(System.currentTimeMillis());
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // The whole response must match yyyy-MM-dd HH:mm:ss and is read in the
                        // device's default time zone; any other text throws
                        // IllegalArgumentException and falls through to the current-time default.
                        DateTime date = DateTime.parse(response, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                        view.setDefaultDates(date.getMillis());
                        // Returning skips the fallback below, so each response leads to exactly
                        // one setDefaultDates call.
                        return;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                // Reached when the body is empty or could not be parsed.
                view.setDefaultDates(System.currentTimeMillis());
            }
        });
    }
}
