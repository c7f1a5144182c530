/*
 * Looks up the parent activity's seven views in the given root and assigns them to its fields, and
 * unbind sets them back to null. ButterKnife.bind in the activity creates this binding once the
 * layout is in place.
 */
package com.app.bbs.agency;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.ui.customView.MultipleTextViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;

public class AgencyDetailParentActivity_ViewBinding implements Unbinder {
  private AgencyDetailParentActivity target;

  @UiThread
  public AgencyDetailParentActivity_ViewBinding(AgencyDetailParentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. Here tvContent is the
    // agency_detail_college view, not the id used on the child screen.
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.agency_detail_college, "field 'tvContent'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, ViewIds.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivAgencyBackground = Utils.findRequiredViewAsType(source, ViewIds.iv_agency_background, "field 'ivAgencyBackground'", SimpleDraweeView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, ViewIds.m_back_btn, "field 'mBackBtn'", ImageView.class);
    target.llMajor = Utils.findRequiredViewAsType(source, ViewIds.ll_major, "field 'llMajor'", LinearLayout.class);
    // majorMultipleTv and the findViewById call in showMajors refer to the same view id.
    target.majorMultipleTv = Utils.findRequiredViewAsType(source, ViewIds.major_multiple_tv, "field 'majorMultipleTv'", MultipleTextViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyDetailParentActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.ivAgencyBackground = null;
    target.mBackBtn = null;
    target.llMajor = null;
    target.majorMultipleTv = null;
  }
}
