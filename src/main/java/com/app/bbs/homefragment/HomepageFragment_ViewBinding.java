/*
 * Connects HomepageFragment to its layout. The constructor finds the list and both buttons in the
 * source view and assigns them to the fragment's fields. Clicks on either button go to the
 * fragment's onClick. unbind reverses this by nulling the fields and listeners, and it may run
 * only once.
 */
package com.app.bbs.homefragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  private View backToTopView;

  private View btnCouponView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is absent or the view has another type, so the
    // layout must keep these ids and classes.
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.fragment_homepage_list_view, "field 'listView'", PostRecyclerView.class);
    view = Utils.findRequiredView(source, ViewIds.fragment_homepage_btn_backToTop, "field 'backToTop' and method 'onClick'");
    target.backToTop = Utils.castView(view, ViewIds.fragment_homepage_btn_backToTop, "field 'backToTop'", Button.class);
    backToTopView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.fragment_homepage_btn_coupon, "field 'btnCoupon' and method 'onClick'");
    target.btnCoupon = Utils.castView(view, ViewIds.fragment_homepage_btn_coupon, "field 'btnCoupon'", ImageButton.class);
    btnCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.backToTop = null;
    target.btnCoupon = null;

    backToTopView.setOnClickListener(null);
    backToTopView = null;
    btnCouponView.setOnClickListener(null);
    btnCouponView = null;
  }
}
