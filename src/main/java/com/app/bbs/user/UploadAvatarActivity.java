package com.app.bbs.user;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.bbs.R;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

import okhttp3.Call;

/**
 * Shows the cropped picture ("avatarUrl", a file path) and uploads it as the user's avatar, the way
 * the app uploads every picture: an unsafe multipart ("data" part) to the community's upload path,
 * which CryptoInterceptor passes on whole (it rebuilds a mobile-host request as a form and would
 * drop the file); the picture's link is then saved as my avatar, and the profile screen gets
 * RESULT_OK.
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
        ((ImageView) findViewById(R.id.avatar)).setImageBitmap(BitmapFactory.decodeFile(path));
        upload(new File(path));
    }

    private void upload(File file) {
        uploading.setVisibility(View.VISIBLE);
        MultipartBuilder req = RequestFactory.newUpload();
        req.markUnsafe();
        req.setUrl(ApiUrls.UPLOAD_PICTURE);
        req.addParam("userId", AccountUtils.getUserId(this));
        req.addFile("data", "picture", file);
        req.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                uploading.setVisibility(View.GONE);
                ToastUtils.showShort(UploadAvatarActivity.this, "头像上传失败");
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                JSONObject link = response == null ? null : response.optJSONObject(0);
                if (link == null || link.optString("linkUrl").isEmpty()) {
                    onError(null, null, id);
                    return;
                }
                saveAvatar(link.optString("linkUrl"));
            }
        });
    }

    /** The uploaded picture becomes my avatar through the endpoint every profile edit goes to. */
    private void saveAvatar(String linkUrl) {
        PostBuilder req = RequestFactory.newPost();
        req.setUrl("mobile_um/userManage/userInfoManage.action");
        req.addUserId(this);
        req.putValue("imageUrl", linkUrl);
        req.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                uploading.setVisibility(View.GONE);
                ToastUtils.showShort(UploadAvatarActivity.this, "头像上传失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // a new avatar address, so the pages load the new picture rather than the one they hold
                AccountUtils.resetSessionTime();
                uploading.setVisibility(View.GONE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
