/*
 * Connects LecturesShareActivity to its layout. The constructor looks up each required view by id
 * and casts it into the activity's fields. It gives the close view and the two share views
 * debouncing click listeners that call onViewClicked, and keeps those three views. unbind uses
 * them to detach the listeners and clear every field, and may run only once.
 */
package com.app.course.ui.free.lectures;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class LecturesShareActivity_ViewBinding implements Unbinder {
  private LecturesShareActivity target;

  private View shutView;

  private View wechatView;

  private View wxtimelineView;

  @UiThread
  public LecturesShareActivity_ViewBinding(final LecturesShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when source lacks the id, so binding stops at
    // the first missing view.
    view = Utils.findRequiredView(source, ViewIds.lectures_share_shut, "field 'lecturesShareShut' and method 'onViewClicked'");
    target.lecturesShareShut = Utils.castView(view, ViewIds.lectures_share_shut, "field 'lecturesShareShut'", ImageView.class);
    shutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lecturesShareImgBg = Utils.findRequiredViewAsType(source, ViewIds.lectures_share_img_bg, "field 'lecturesShareImgBg'", SimpleDraweeView.class);
    target.lecturesShareQrcode = Utils.findRequiredViewAsType(source, ViewIds.lectures_share_qrcode, "field 'lecturesShareQrcode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, ViewIds.lectures_share_ll_wechat, "field 'lecturesShareLlWechat' and method 'onViewClicked'");
    target.lecturesShareLlWechat = Utils.castView(view, ViewIds.lectures_share_ll_wechat, "field 'lecturesShareLlWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.lectures_share_ll_wxtimeline, "field 'lecturesShareLlWxtimeline' and method 'onViewClicked'");
    target.lecturesShareLlWxtimeline = Utils.castView(view, ViewIds.lectures_share_ll_wxtimeline, "field 'lecturesShareLlWxtimeline'", LinearLayout.class);
    wxtimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lecturesShareLayoutItems = Utils.findRequiredViewAsType(source, ViewIds.lectures_share_layout_items, "field 'lecturesShareLayoutItems'", LinearLayout.class);
    target.lecturesShareOverlayImg = Utils.findRequiredViewAsType(source, ViewIds.lectures_share_overlay_img, "field 'lecturesShareOverlayImg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LecturesShareActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lecturesShareShut = null;
    target.lecturesShareImgBg = null;
    target.lecturesShareQrcode = null;
    target.lecturesShareLlWechat = null;
    target.lecturesShareLlWxtimeline = null;
    target.lecturesShareLayoutItems = null;
    target.lecturesShareOverlayImg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    shutView.setOnClickListener(null);
    shutView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wxtimelineView.setOnClickListener(null);
    wxtimelineView = null;
  }
}
