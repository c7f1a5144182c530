package com.app.bbs.user;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.bbs.R;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import org.json.JSONObject;

import java.io.File;

import okhttp3.Call;

/**
 * Shows the cropped picture ("avatarUrl", a file path) and uploads it as the user's avatar; the
 * profile screen gets RESULT_OK once the server has it, and the avatar URL then shows it.
 */
public class UploadAvatarActivity extends BaseActivity {
    private View uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_avatar);
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("avatarUrl");
        findViewById(R.id.activity_upload_avatar_iv_back).setOnClickListener(v -> finish());
        uploading = findViewById(R.id.bar_avatar_uploading);
        if (path == null || !new File(path).exists()) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.avatar)).setImageURI(Uri.fromFile(new File(path)));
        upload(new File(path));
    }

    private void upload(File file) {
        uploading.setVisibility(View.VISIBLE);
        MultipartBuilder req = RequestFactory.newUpload();
        req.setUrl("mobile_um/userManage/uploadAvatar.action");
        req.addParam("userId", AccountUtils.getUserId(this));
        req.addFile("avatar", file.getName(), file);
        req.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                uploading.setVisibility(View.GONE);
                ToastUtils.showShort(UploadAvatarActivity.this, "头像上传失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                uploading.setVisibility(View.GONE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
