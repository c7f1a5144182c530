/*
 * The constructor resolves each view with Utils.findRequiredViewAsType, which throws if an id is
 * absent or its view has a different type, so the layout must contain all five.
 */
package com.app.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns the five view fields of ReportShareDialog from source by id; unbind() clears them again.
 */
public class ReportShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() checks for null.
     */
    private ReportShareDialog target;

    @UiThread
    public ReportShareDialog_ViewBinding(ReportShareDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_close, "field 'ivClose'", ImageView.class);
        target.ivScreenshot = Utils.findRequiredViewAsType(source, AppIds.iv_screenshot, "field 'ivScreenshot'", SimpleDraweeView.class);
        // The close, session, timeline and save ids match the ones ReportShareDialog.onClick
        // tests.
        target.llWeChat = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_wechat, "field 'llWeChat'", LinearLayout.class);
        target.llWxTimeLine = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_wxtimeline, "field 'llWxTimeLine'", LinearLayout.class);
        target.llSave = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_save, "field 'llSave'", LinearLayout.class);
    }

    /**
     * target is nulled first, so a second unbind() throws IllegalStateException instead of clearing
     * twice.
     */
    @Override
    @CallSuper
    public void unbind() {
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
