/*
 * Shows the details of one consult appointment. onCreate injects the routed consult id, finds five
 * text views, sets the title and then posts a detail request with the user id, consult id and
 * device info. The JSON reply is written into the views on the UI thread, and errors only reach
 * the base callback's onError.
 */
package com.app.message.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 预约咨询详情
 */
@Route(path = "/message/ConsultAppointmentDetailActivity")
public class ConsultAppointmentDetailActivity extends BaseActivity {

    /**
     * Set by ARouter.inject in onCreate; it stays 0 when the "mConsultId" extra is missing.
     */
    @Autowired
    int consultId;
    private TextView contactNameTv;
    private TextView contactPhoneTv;
    private TextView contactDateTv;
    private TextView contactTimeTv;
    private TextView contactRemarkTv;

    private void initTitle() {
        setActionBarTitle(getResources().getString(StringResources.txt_label_appointment_detail));
        // The request is sent from here, and onCreate calls findViews first, so the views exist
        // before any reply arrives.
        requestDetail();
    }

    private void requestDetail() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.CONSULT_APPOINTMENT_DETAIL);
        postBuilder.putValue("userId", AccountUtils.getUserId(this));
        postBuilder.putIntString("id", consultId);
        postBuilder.addDeviceInfo(this);
        postBuilder.build().enqueue(responseCallback);
    }

    private void findViews() {
        contactNameTv = (TextView) findViewById(MessageViewIds.value_contact_name);
        contactPhoneTv = (TextView) findViewById(MessageViewIds.value_contact_phone);
        contactDateTv = (TextView) findViewById(MessageViewIds.value_contact_date);
        contactTimeTv = (TextView) findViewById(MessageViewIds.value_contact_time);
        contactRemarkTv = (TextView) findViewById(MessageViewIds.value_contact_remark);
    }

    /**
     * This field is initialized when the activity is constructed, so it is already set when
     * requestDetail enqueues it.
     */
    private JsonObjectCallback responseCallback = new JsonObjectCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(final JSONObject response, int id) {
            showDetail(response);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.layout_activity_consult_appointment_detail);
        // Injection runs before initTitle so that consultId holds the routed value when the
        // request is built.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        findViews();
        initTitle();
    }

    private void showDetail(final JSONObject detail) {
        if (detail == null) return;
        // runOnUiThread moves the view updates onto the UI thread; if the callback is already on
        // that thread, the update runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // optString returns an empty string for a missing key, so an absent field blanks
                // its view. The keys are read exactly as written, including "data" for the date.
                contactNameTv.setText(detail.optString("username"));
                contactPhoneTv.setText(detail.optString("mobile"));
                contactDateTv.setText(detail.optString("data"));
                contactTimeTv.setText(detail.optString("timePeriod"));
                contactRemarkTv.setText(detail.optString("content"));
            }
        });
    }
}
