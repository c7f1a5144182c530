/*
 * Binds MedalDetailActivity's views from its layout and sends three clicks to its onClick. The
 * constructor looks up each required view by id and stores six of them in the activity's fields.
 * It also keeps three clickable views privately, so unbind can detach their listeners. Every
 * listener forwards to the same target.onClick, which must tell the sources apart by view id.
 */
package com.app.bbs.user.medal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.bbs.user.MedalPointerView;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MedalDetailActivity target;

  /**
   * Held only so unbind can remove this view's listener; finishView and headerRightView serve the
   * same purpose.
   */
  private View btnView;

  private View finishView;

  private View headerRightView;

  @UiThread
  public MedalDetailActivity_ViewBinding(final MedalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description,
    // if the id is missing or the view has another type.
    target.descText = Utils.findRequiredViewAsType(source, ViewIds.medal_detail_text_mid, "field 'descText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, ViewIds.medal_detail_tip, "field 'tipText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.medal_detail_pager, "field 'viewPager'", ViewPager.class);
    target.pointer = Utils.findRequiredViewAsType(source, ViewIds.medal_detail_pointer, "field 'pointer'", MedalPointerView.class);
    // The button is both a field and a click source, so it is found once untyped, then cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, ViewIds.medal_btn_show, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, ViewIds.medal_btn_show, "field 'btn'", Button.class);
    btnView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // re-enables clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ is bound as a field only; no listener is attached to it.
    target.btn_ = Utils.findRequiredViewAsType(source, ViewIds.medal_btn_show_, "field 'btn_'", Button.class);
    view = Utils.findRequiredView(source, ViewIds.medal_detail_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.headerRightImage, "method 'onClick'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MedalDetailActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descText = null;
    target.tipText = null;
    target.viewPager = null;
    target.pointer = null;
    target.btn = null;
    target.btn_ = null;

    // Clearing the listeners releases the anonymous classes' reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
