/*
 * Declares a share dialog with a callback interface for passing a link, title, memo and thumbnail
 * to either of two share targets. Its view fields are filled by the matching binding class.
 */
package com.app.core.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class WechatShareDialog extends Dialog implements
        View.OnClickListener {

    /**
     * Receives the share content for the session target and for the timeline target respectively.
     */
    public interface CourseShareDialogOnClickLister {
        public void onShareSession(String shareUrl, String title, String memo, Bitmap thumbnailBitmap);

        public void onShareTimeline(String shareUrl, String title, String memo, Bitmap thumbnailBitmap);
    }

    ImageView ivWechat;
    ImageView ivWxTimeline;
    RelativeLayout dialogShareLayoutItems;
    TextView tvCancel;
    SimpleDraweeView ivIcon;


    protected WechatShareDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
