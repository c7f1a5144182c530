/*
 * Connects SchoolmateActivity's view fields to the views in its layout by id, and routes clicks on
 * the cancel and confirm buttons to the activity's onViewClick. The constructor fills the fields
 * from a root view. unbind later clears them and removes the two click listeners, and it may run
 * only once.
 */
package com.app.message.ui.schoolmate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.ui.customView.NonScrollableGridView;
import com.app.message.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SchoolmateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SchoolmateActivity target;

  /**
   * Kept so unbind can remove the listener set on it; ensureBtnView is kept for the same reason.
   */
  private View cancelBtnView;

  private View ensureBtnView;

  @UiThread
  public SchoolmateActivity_ViewBinding(final SchoolmateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field when the id is missing
    // from the layout or the view has another type.
    target.mSchoolmateListView = Utils.findRequiredViewAsType(source, R.id.schoolmate_list_view, "field 'mSchoolmateListView'", PullToRefreshListView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.mLearnTv = Utils.findRequiredViewAsType(source, R.id.m_learn_tv, "field 'mLearnTv'", TextView.class);
    target.mLearnGv = Utils.findRequiredViewAsType(source, R.id.m_learn_gv, "field 'mLearnGv'", NonScrollableGridView.class);
    target.mLocTv = Utils.findRequiredViewAsType(source, R.id.m_loc_tv, "field 'mLocTv'", TextView.class);
    target.mLocGv = Utils.findRequiredViewAsType(source, R.id.m_loc_gv, "field 'mLocGv'", NonScrollableGridView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.m_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so
    // one tap cannot run onViewClick twice. Both buttons share that handler, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClick'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    ensureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolmateActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolmateListView = null;
    target.contentLl = null;
    target.mLearnTv = null;
    target.mLearnGv = null;
    target.mLocTv = null;
    target.mLocGv = null;
    target.rightLayout = null;
    target.mDrawerLayout = null;
    target.cancelBtn = null;
    target.ensureBtn = null;
    target.emptyRl = null;

    // Removing the listeners also drops their references to the activity.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
  }
}
