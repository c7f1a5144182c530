/*
 * Sends a user's feedback about a search to the server, tied to the keyword that was searched.
 * Bound fields carry the typed text in and the submitted flag out. submitFeedback reads the text,
 * posts it asynchronously with the user id and device info, and reports the outcome with a toast.
 */
package com.app.bbs.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.bbs.BbsUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class FeedbackViewModel {

    public ObservableField<String> feedbackContent = new ObservableField<>();

    /**
     * Becomes true only after a successful response. Nothing shown here sets it back to false.
     */
    public ObservableBoolean submitted = new ObservableBoolean(false);

    private Context context;

    private String keyword;

    public FeedbackViewModel(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    public void submitFeedback(View v) {
        // TextUtils.isEmpty treats both null and "" as empty, so an untouched field shows a toast
        // and sends no request.
        if (TextUtils.isEmpty(feedbackContent.get())) {
            ToastUtils.showShort(context, "问题反馈为空，请填写后再提交");
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(BbsUrls.globalSearchFeedbackUrl);
        builder.addUserId(context);
        builder.putValue("feedBackContent", feedbackContent.get());
        builder.putValue("keyword", keyword);
        builder.addDeviceInfo(context);
        // The View argument is not read. All request data comes from the bound field and the
        // constructor's keyword.
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "似乎已与互联网网断开，请检查你的网络是否正常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                ToastUtils.showShort(context, "问题已反馈");
                // The error callback leaves this false, so the user can submit again after a
                // network failure.
                submitted.set(true);
            }
        });
    }

}
