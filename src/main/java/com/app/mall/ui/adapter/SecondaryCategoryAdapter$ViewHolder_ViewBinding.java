/*
 * Fills a secondary category holder's single name field from a view and nulls it on unbind(); the
 * target reference is cleared as well, so a second unbind() throws.
 */
package com.app.mall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;

public class SecondaryCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondaryCategoryAdapter$ViewHolder target;

  @UiThread
  public SecondaryCategoryAdapter$ViewHolder_ViewBinding(SecondaryCategoryAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, MallViewIds.tv_category_secondary_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SecondaryCategoryAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
