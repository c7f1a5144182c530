/*
 * Lets the user type a welfare code and submit it to the server. Text changes enable the receive
 * button only while the field is non-empty. A click logs the action and accepts only exactly six
 * digits, and the accepted code is posted with the user id. On success the host MyWelfareActivity
 * switches to its welfare list; otherwise the server's message or a generic retry toast is shown.
 */
package com.app.ucapp.ui.setting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareCodeFragment extends Fragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Filled by WelfareCodeFragment_ViewBinding during ButterKnife.bind in onCreateView, and null
     * before that.
     */
    EditText etCode;
    Button btnReceive;
    private MyWelfareActivity activity;

    /**
     * Holds the last value read by isCodeValid. submitCode sends this field, so validation must
     * run first.
     */
    private String code;

    public WelfareCodeFragment() {
        // Required empty public constructor
    }

    private void bindListeners() {
        etCode.addTextChangedListener(this);
        etCode.setOnFocusChangeListener(this);
        btnReceive.setOnClickListener(this);
    }

    private boolean isCodeValid() {
        // The raw text is stored even when it fails validation. matches() requires the whole
        // string to be six digits: "123456" passes, while "1234567" and "12a456" fail.
        code = etCode.getText().toString();
        Pattern p = Pattern.compile("\\d{6}");
        Matcher m = p.matcher(code);
        return m.matches();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MyWelfareActivity host is kept; any other host leaves activity unchanged.
        if (context instanceof MyWelfareActivity) {
            activity = (MyWelfareActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // The click is logged every time, before validation and whatever its outcome.
        UserActionLog.recordAction(activity, "click_recieve", "Welfarepage", AccountUtils.getUserId(activity));

        if (isCodeValid()) {
            submitCode();
        } else {
            ToastUtils.showShort(activity, activity.getString(R.string.welfare_code_error_tips));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare_code, container, false);
        // Binding must precede bindListeners, which dereferences etCode and btnReceive.
        ButterKnife.bind(this, view);
        bindListeners();
        return view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            UserActionLog.recordAction(activity, "input_welfarecode", "Welfarepage", AccountUtils.getUserId(activity));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deleting the last character disables the button again, so an empty field cannot be
        // submitted by a click.
        if (s != null && s.length() > 0) {
            btnReceive.setBackgroundResource(R.drawable.welfare_btn_bg_enable);
            btnReceive.setEnabled(true);
        } else {
            btnReceive.setBackgroundResource(R.drawable.welfare_btn_bg_unenable);
            btnReceive.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void submitCode() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/welfare/addWelfareRecord");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putValue("welfareCode", code);

        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "请求失败，请稍后重试");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                } try {
                    // rs is read as a string and compared with "1". The failure text comes from
                    // resultMessage, not rsdesp as in ItemExchangeHelper.
                    if ("1".equals(response.getString("rs"))) {
                        activity.showWelfareList();
                    } else {
                        String rsdesp = response.getString("resultMessage");
                        ToastUtils.showShort(activity, rsdesp);
                    }
                } catch (JSONException e) {
                    // A missing rs or resultMessage key shows the same retry toast as a network
                    // failure.
                    e.printStackTrace();
                    ToastUtils.showShort(activity, "请求失败，请稍后重试");
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Unlike onAttach(Context), this overload casts without checking, so a host other than
        // MyWelfareActivity throws ClassCastException here.
        this.activity = (MyWelfareActivity) activity;
    }
}
