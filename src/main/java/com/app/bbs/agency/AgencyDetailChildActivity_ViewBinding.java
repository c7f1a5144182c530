/*
 * Looks up the activity's five views in the given root and stores them in its fields, and unbind
 * sets those fields back to null. ButterKnife.bind in the activity creates this binding once the
 * layout is set.
 */
package com.app.bbs.agency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class AgencyDetailChildActivity_ViewBinding implements Unbinder {
  private AgencyDetailChildActivity target;

  @UiThread
  public AgencyDetailChildActivity_ViewBinding(AgencyDetailChildActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has the wrong type. tvContent
    // is bound to the agency_detail_major view.
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.agency_detail_major, "field 'tvContent'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, ViewIds.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivAgencyBackground = Utils.findRequiredViewAsType(source, ViewIds.iv_agency_background, "field 'ivAgencyBackground'", SimpleDraweeView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, ViewIds.m_back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyDetailChildActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.ivAgencyBackground = null;
    target.mBackBtn = null;
  }
}
