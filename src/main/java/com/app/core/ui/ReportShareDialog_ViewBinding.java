package com.app.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.app.core.AppIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns the five view fields of ReportShareDialog from source by id; h() clears them again.
 */
public class ReportShareDialog_ViewBinding implements Unbinder {
    private ReportShareDialog target;

    @UiThread
    public ReportShareDialog_ViewBinding(ReportShareDialog target, View source) {
        this.target = target;

        target.ivClose = c_2.b(source, AppIds.dialog_share_iv_close, "field 'ivClose'", ImageView.class);
        target.ivScreenshot = c_2.b(source, AppIds.iv_screenshot, "field 'ivScreenshot'", SimpleDraweeView.class);
        target.llWeChat = c_2.b(source, AppIds.dialog_share_ll_wechat, "field 'llWeChat'", LinearLayout.class);
        target.llWxTimeLine = c_2.b(source, AppIds.dialog_share_ll_wxtimeline, "field 'llWxTimeLine'", LinearLayout.class);
        target.llSave = c_2.b(source, AppIds.dialog_share_ll_save, "field 'llSave'", LinearLayout.class);
    }

    /**
     * target is nulled first, so a second h() throws IllegalStateException instead of clearing
     * twice.
     */
    @Override
    @CallSuper
    public void h() {
        ReportShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivScreenshot = null;
        target.llWeChat = null;
        target.llWxTimeLine = null;
        target.llSave = null;
    }
}
