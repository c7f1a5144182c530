/*
 * Shows a shareable poster for one course. On creation it binds views and posts the course and
 * user ids to the share-info endpoint. The response supplies the background image and either text
 * to draw as a QR code or a code image address. Tapping a share view logs the action and captures
 * the overlay frame as a bitmap for the WeChat share helper; the close view finishes the activity.
 */
package com.app.course.ui.free.lectures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.WeChatShare;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/course/LecturesShareActivity")
public class LecturesShareActivity extends BaseActivity {
    ImageView lecturesShareShut;
    SimpleDraweeView lecturesShareImgBg;
    SimpleDraweeView lecturesShareQrcode;
    LinearLayout lecturesShareLlWechat;
    LinearLayout lecturesShareLlWxtimeline;
    LinearLayout lecturesShareLayoutItems;
    FrameLayout lecturesShareOverlayImg;

    private boolean busy;

    /**
     * Filled by the generated injector from the "courseId" extra; as an int field it is 0 when
     * nothing sets it.
     */
    @Autowired
    int courseId;

    private void loadShareInfo() {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.lecturesShareInfo);
        // The request carries the course id, the signed-in user id, a fixed type "1" and device
        // info; onAfter hides the loading indicator shown above.
        builder.putValue("id", String.valueOf(courseId));
        builder.putValue("userId", AccountUtils.getUserId(this));
        builder.putValue("type", "1");
        builder.addDeviceInfo(this);

        builder.build().execute(new JsonObjectCallback() {
            // Failures are ignored here.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onAfter(int id) {
                hideLoading();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                try {
                    // The background is set before the code fields are read, so it still shows if
                    // codeUrl is empty or a later field is missing and throws.
                    lecturesShareImgBg.setImageURI(response.getString("shareUrl"));
                    int codeJumpType = response.getInt("codeJumpType");
                    String codeUrl = response.getString("codeUrl");
                    if (TextUtils.isEmpty(codeUrl)) {
                        return;
                    }
                    // Jump type 1 encodes codeUrl into a QR bitmap sized to the code view's
                    // current width and height, with the share logo drawable embedded. Type 2
                    // loads codeUrl as an image, and any other value leaves the code view as it
                    // was.
                    if (codeJumpType == 1) {
                        Bitmap qrcode = CodeUtils.createImage(response.getString("codeUrl"),
                                lecturesShareQrcode.getWidth(), lecturesShareQrcode.getHeight(), BitmapFactory.decodeResource(getResources(), DrawableRes2.lectures_logo_share_qrcode));
                        if (qrcode == null) {
                            return;
                        }
                        int bitmapSize;
                        // getAllocationByteCount exists from API 19, so older devices use
                        // getByteCount; a size of zero or less leaves the view unchanged.
                        if (CompatUtils.isSdkAtLeast(19)) {
                            bitmapSize = qrcode.getAllocationByteCount();
                        } else {
                            bitmapSize = qrcode.getByteCount();
                        }
                        if (bitmapSize <= 0) {
                            return;
                        }
                        lecturesShareQrcode.getHierarchy().setImage(new BitmapDrawable(getResources(), qrcode), 0, true);
                    } else if (codeJumpType == 2) {
                        lecturesShareQrcode.setImageURI(codeUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the view's drawing cache, which can be null; the bitmap belongs to the view and is
     * freed by destroyDrawingCache.
     */
    public Bitmap captureView(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are bound before the request starts, since its callback writes into
        // them.
        setContentView(LayoutRes2.activity_lectures_share);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        loadShareInfo();
    }

    /**
     * Called from the debounced bound click listeners. The drawing cache is released once the
     * share call returns.
     */
    public void onViewClicked(View view) {
        // While busy is true, every click, including close, is ignored.
        if (busy) return;
        int id = view.getId();
        Bitmap bitmap = null;
        if (id == ViewIds.lectures_share_shut) {
            finish();
        } else if (id == ViewIds.lectures_share_ll_wechat) {
            UserActionLog.recordAction(this, "share_freeclass_circle", "Sharefreeclass", courseId);
            if ((bitmap = captureView(lecturesShareOverlayImg)) != null) {
                WeChatShare.shareImage(this, bitmap);
            }
        } else if (id == ViewIds.lectures_share_ll_wxtimeline) {
            UserActionLog.recordAction(this, "share_freeclass_friends", "Sharefreeclass", courseId);
            if ((bitmap = captureView(lecturesShareOverlayImg)) != null) {
                WeChatShare.shareImageToTimeline(this, bitmap);
            }
        }
        // bitmap stays null for the close view and when capture fails, so the cache is destroyed
        // only after a share attempt.
        if (bitmap != null && !bitmap.isRecycled()) {
            lecturesShareOverlayImg.destroyDrawingCache();
        }
    }
}
