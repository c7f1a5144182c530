/*
 * A share sheet anchored to the bottom edge. It passes the caller's title, content, link and a
 * prepared bitmap to a ShareListener for a session or timeline share, and sends group and bbs taps
 * to their own listeners. The caller sets the text with setShareInfo, the record id with setRelId
 * and the picture with loadImage. onCreate binds the views, chooses the visible rows from
 * shareType and repeats any image load made earlier. The bitmap arrives asynchronously through
 * Fresco into shareImage, so a share tapped before decoding ends passes whatever shareImage holds
 * then. Every handled tap closes the dialog, and session and timeline taps with shareType 0 also
 * post a share record.
 */
package com.app.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.AppIds;
import com.app.core.LayoutRes;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ImageHelper;
import com.app.core.utils.ToastUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import okhttp3.Call;

/**
 * The view fields stay null until ButterKnife.bind runs in initViews during onCreate, so any
 * method that touches a view needs the dialog created first. The listeners, context and shareType
 * are fixed at construction.
 */
public class CourseShareDialog extends Dialog implements View.OnClickListener {
    ImageView ivWechat;
    ImageView ivWxTimeline;
    LinearLayout dialogShareLayoutItems;
    TextView tvCancel;
    SimpleDraweeView ivIcon;
    ImageView ivGroup;
    TextView tvGroup;
    LinearLayout llWxTimeLine;
    LinearLayout llWeChat;
    LinearLayout llGroup;
    LinearLayout llBbs;

    /**
     * Null until a decode succeeds, and reset to null when loadImage gets a null or empty url. It
     * is handed as is to both share callbacks, so they must accept null.
     */
    private Bitmap shareImage;
    private GroupListener groupListener;
    private ShareListener shareListener;
    private BbsListener bbsListener;
    private Context context;
    /**
     * Decides which rows initViews shows and whether a share is recorded; only 0 records.
     */
    private int shareType;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    /**
     * Zero, the value before setRelId is called, means no share record is posted.
     */
    private int relId;
    private String imageUrl;

    public interface ShareListener {
        void onShareSession(String shareTitle, String shareContent, String shareLink, Bitmap image);

        void onShareTimeline(String shareTitle, String shareContent, String shareLink, Bitmap image);

        void onCancel();
    }

    public interface GroupListener {
        void onGroupClick();
    }

    public interface BbsListener {
        void onBbsClick();
    }

    /**
     * Any of the three listeners may be null; the matching tap then only closes the dialog.
     */
    public CourseShareDialog(Context context, int themeResId, GroupListener groupListener, ShareListener shareListener, BbsListener bbsListener, int shareType) {
        super(context, themeResId);
        this.context = context;
        this.shareType = shareType;
        this.shareListener = shareListener;
        this.groupListener = groupListener;
        this.bbsListener = bbsListener;
    }

    private void closeDialog() {
        cancel();
    }


    private void uploadShareRecord() {
        // Skipped while relId is still 0 or context is null. The post sends the current user id,
        // relId as a string and device info. Errors are dropped, and a non-empty response body is
        // shown as a toast.
        if (relId == 0 || context == null) return;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.SHARE_RECORD);
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putIntString("relId", relId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new RsDespCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String resp, int id) {
                if (resp != null && resp.length() > 0) {
                    ToastUtils.showShort(context, resp);
                }
            }
        });
    }

    private void setWindowLayout() {
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        attributes = window.getAttributes();
        // The window is anchored to the bottom edge and stretched to full width; its height
        // attribute is left as it was.
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches none of these branches does nothing, and the dialog stays open.
        int id = v.getId();
        if (id == AppIds.dialog_share_tv_cancel) {
            if (shareListener != null) {
                shareListener.onCancel();
            }
            closeDialog();
        } else if (id == AppIds.dialog_share_iv_wechat) {
            if (shareListener != null) {
                shareListener.onShareSession(shareTitle, shareContent, shareLink, shareImage);
                // Recording happens only after the listener has run and only for shareType 0. With
                // no ShareListener nothing is recorded, but the dialog still closes.
                if (shareType == 0) {
                    uploadShareRecord();
                }
            }
            closeDialog();
        } else if (id == AppIds.dialog_share_iv_wxtimeline) {
            if (shareListener != null) {
                shareListener.onShareTimeline(shareTitle, shareContent, shareLink, shareImage);
                if (shareType == 0) {
                    uploadShareRecord();
                }
            }
            closeDialog();
        } else if (id == AppIds.dialog_share_iv_group) {
            if (groupListener != null) {
                groupListener.onGroupClick();
            }
            closeDialog();
        } else if (id == AppIds.dialog_share_ll_bbs) {
            if (bbsListener != null) {
                bbsListener.onBbsClick();
            }
            closeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the views exist only after setContentView, initViews binds them, and
        // setClickListeners needs them bound.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_share);
        setWindowLayout();
        initViews();
        setClickListeners();
    }

    public void setClickListeners() {
        // Group taps come through ivGroup, while bbs taps come through the whole llBbs row.
        tvCancel.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivWxTimeline.setOnClickListener(this);
        ivGroup.setOnClickListener(this);
        llBbs.setOnClickListener(this);
    }

    public void initViews() {
        ButterKnife.bind(this);
        // Types 0, 1 and 3 show the group, session and timeline rows and hide bbs, and type 4
        // shows all four. Any other value leaves the rows as the layout declares them.
        switch (shareType) {
            case 0:
            case 1:
                llGroup.setVisibility(View.VISIBLE);
                llWeChat.setVisibility(View.VISIBLE);
                llWxTimeLine.setVisibility(View.VISIBLE);
                llBbs.setVisibility(View.GONE);
                break;
            case 3:
                llGroup.setVisibility(View.VISIBLE);
                llWeChat.setVisibility(View.VISIBLE);
                llWxTimeLine.setVisibility(View.VISIBLE);
                llBbs.setVisibility(View.GONE);
                break;
            case 4:
                llGroup.setVisibility(View.VISIBLE);
                llWeChat.setVisibility(View.VISIBLE);
                llWxTimeLine.setVisibility(View.VISIBLE);
                llBbs.setVisibility(View.VISIBLE);
                break;
        }
        // imageUrl is only set by loadImage. If that ran before creation, ivIcon was still null
        // and loadIcon returned early, so the load is repeated here. Like loadImage, this parses
        // the URL through DensityUtils.resolveUrl.
        if (imageUrl != null && imageUrl.length() >= 1) {
            Uri uri = Uri.parse(DensityUtils.resolveUrl(imageUrl));
            if (uri == null) {
                shareImage = null;
                return;
            }
            if (ImageHelper.isImageCached(uri)) {
                loadBitmap(uri);
            } else {
                loadIcon(uri);
            }
        } else {
            shareImage = null;
        }
    }

    public void loadImage(String url) {
        imageUrl = url;
        // A url already in the Fresco cache goes straight to loadBitmap, which needs no view.
        // Otherwise loadIcon shows the image in ivIcon and also fetches the bitmap, which works
        // only once the dialog is created.
        if (imageUrl != null && imageUrl.length() >= 1) {
            Uri uri = Uri.parse(DensityUtils.resolveUrl(imageUrl));
            if (uri == null) {
                shareImage = null;
                return;
            }
            if (ImageHelper.isImageCached(uri)) {
                loadBitmap(uri);
            } else {
                loadIcon(uri);
            }
        } else {
            shareImage = null;
        }
    }

    private void loadIcon(final Uri uri) {
        // context must be an Activity, because the work is posted with runOnUiThread.
        if (context == null) return;
        if (ivIcon == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageRequest imageRequest = ImageRequest.fromUri(uri);
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setImageRequest(imageRequest);
                // Passing the current controller lets Fresco reuse it rather than build a fresh
                // one for ivIcon.
                builder.setOldController(ivIcon.getController());
                DraweeController controller = builder.build();
                ivIcon.setController(controller);
                // A separate pipeline fetch of the same request supplies the decoded bitmap for
                // sharing, apart from what the drawee displays.
                DataSource<CloseableReference<CloseableImage>> dataSource =
                        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                         @Override
                                         protected void onNewResultImpl(Bitmap bitmap) {
                                             compressBitmap(bitmap);
                                         }

                                         @Override
                                         protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                             // A failed load on this path dismisses the whole
                                             // dialog.
                                             closeDialog();
                                         }
                                     }
                        , CallerThreadExecutor.getInstance());
            }
        });
    }

    public void setRelId(int relId) {
        this.relId = relId;
    }

    /**
     * The values are stored as given, null included, and read only when a share is tapped, so they
     * can change at any time before that.
     */
    public void setShareInfo(String shareTitle, String shareContent, String shareLink) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareLink = shareLink;
    }

    private void loadBitmap(final Uri uri) {
        if (context == null) return;
        // Nothing is shown in a view on this path; only the decoded bitmap delivered to the
        // subscriber is kept.
        final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        builder.setProgressiveRenderingEnabled(true);
        ImageRequest request = builder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                 @Override
                                 public void onNewResultImpl(final Bitmap bitmap) {
                                     compressBitmap(bitmap);
                                 }

                                 // A failure hands the same uri to loadIcon, so this path falls back to
                                 // the ivIcon load.
                                 @Override
                                 public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                     loadIcon(uri);
                                 }

                             }
                , CallerThreadExecutor.getInstance());
    }

    private void compressBitmap(Bitmap bitmap) {
        // shareImage is replaced with the result of DensityUtils.compressBitmap, called with the
        // value 32768.
        shareImage = DensityUtils.compressBitmap(bitmap, 32768);
    }

    public void setGroupName(String groupName) {
        // tvGroup exists only after onCreate, so call this once the dialog has been shown.
        tvGroup.setText(groupName);
    }
}
