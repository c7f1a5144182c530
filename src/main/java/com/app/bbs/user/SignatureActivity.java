/*
 * Lets the user edit the stored signature with a live character count, and posts it to the
 * profile-edit endpoint with the other profile fields sent as null. The counter is refreshed after
 * every text change, while the length limit is checked only on save, after trimming. When the
 * server replies, the signature is written through AccountUtils and the activity finishes with
 * RESULT_OK.
 */
package com.app.bbs.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bbs.R;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * Edits the user's signature (at most 30 characters) and saves it through the profile edit the
 * other fields use; the profile screen gets RESULT_OK.
 */
public class SignatureActivity extends BaseActivity {
    /**
     * The limit shown in the counter and checked on save; this code doesn't cap the field's input.
     */
    private static final int MAX_LENGTH = 30;
    private EditText etSignature;
    private TextView tvNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signature);
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.personal_signature));
        etSignature = findViewById(R.id.et_signature);
        tvNote = findViewById(R.id.activity_signature_tv_note);
        // Filled with the saved signature, then counted, so the note is correct before any typing.
        etSignature.setText(AccountUtils.getSignature(this));
        showCount();
        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void showCount() {
        // Counts the untrimmed text, so 28 letters plus two spaces read 30/30.
        tvNote.setText(etSignature.length() + "/" + MAX_LENGTH);
    }

    private void save() {
        // Trimmed before the check, so leading and trailing spaces neither count toward the limit
        // nor get saved.
        final String signature = etSignature.getText().toString().trim();
        if (signature.length() > MAX_LENGTH) {
            ToastUtils.showShort(this, "签名不能超过" + MAX_LENGTH + "个字");
            return;
        }
        PostBuilder req = RequestFactory.newPost();
        req.setUrl("mobile_um/userManage/userInfoManage.action");
        req.putValue("userId", AccountUtils.getUserId(this));
        req.putValue("nickName", null);
        req.putValue("sex", null);
        req.putValue("birthday", null);
        req.putValue("signature", signature);
        req.putValue("address", null);
        req.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(SignatureActivity.this, "网络连接异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // The local copy changes only after the server replies, so a network error leaves
                // the stored signature as it was.
                AccountUtils.setSignature(SignatureActivity.this, signature);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
