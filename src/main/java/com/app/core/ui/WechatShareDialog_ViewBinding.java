/*
 * Looks up the five views of WechatShareDialog by id and stores them in its package-visible
 * fields, then nulls them again on unbind.
 */
package com.app.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class WechatShareDialog_ViewBinding implements Unbinder {

    private WechatShareDialog target;

    @UiThread
    public WechatShareDialog_ViewBinding(WechatShareDialog target, View source) {
        // Each lookup fails with an error naming the field when the view is missing or not of the
        // expected class.
        this.target = target;

        target.ivWechat = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivWxTimeline = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_wxtimeline, "field 'ivWxTimeline'", ImageView.class);
        target.dialogShareLayoutItems = Utils.findRequiredViewAsType(source, AppIds.dialog_share_layout_items, "field 'dialogShareLayoutItems'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, AppIds.dialog_share_tv_cancel, "field 'tvCancel'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, AppIds.dialog_share_iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target also marks whether binding is live: it is cleared before the fields, so a second
        // unbind finds null and throws rather than clearing twice.
        WechatShareDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivWechat = null;
        target.ivWxTimeline = null;
        target.dialogShareLayoutItems = null;
        target.tvCancel = null;
        target.ivIcon = null;
    }
}
