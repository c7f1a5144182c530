package com.app.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns every view field of CourseShareDialog from source by id, and unbind() sets them back to null.
 * Only the shown fields are touched; the dialog's other state is left alone.
 */
public class CourseShareDialog_ViewBinding implements Unbinder {
    private CourseShareDialog target;

    @UiThread
    public CourseShareDialog_ViewBinding(CourseShareDialog target, View source) {
        this.target = target;

        target.ivWechat = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivWxTimeline = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_wxtimeline, "field 'ivWxTimeline'", ImageView.class);
        target.dialogShareLayoutItems = Utils.findRequiredViewAsType(source, AppIds.dialog_share_layout_items, "field 'dialogShareLayoutItems'", LinearLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, AppIds.dialog_share_tv_cancel, "field 'tvCancel'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
        target.ivGroup = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_group, "field 'ivGroup'", ImageView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, AppIds.dialog_share_tv_group, "field 'tvGroup'", TextView.class);
        target.llWxTimeLine = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_wxtimeline, "field 'llWxTimeLine'", LinearLayout.class);
        target.llWeChat = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_wechat, "field 'llWeChat'", LinearLayout.class);
        target.llGroup = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_group, "field 'llGroup'", LinearLayout.class);
        target.llBbs = Utils.findRequiredViewAsType(source, AppIds.dialog_share_ll_bbs, "field 'llBbs'", LinearLayout.class);
    }

    /**
     * unbind() may run once. target is nulled before the fields, so a second call throws
     * IllegalStateException. Afterwards the dialog's click and setter methods would reach null
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        CourseShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWechat = null;
        target.ivWxTimeline = null;
        target.dialogShareLayoutItems = null;
        target.tvCancel = null;
        target.ivIcon = null;
        target.ivGroup = null;
        target.tvGroup = null;
        target.llWxTimeLine = null;
        target.llWeChat = null;
        target.llGroup = null;
        target.llBbs = null;
    }
}
