/*
 * Fills ContentViewHolder's title and content fields from views found by id under a row's root
 * view, and nulls them again on unbind.
 */
package com.app.bbs.rob;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.ui.customView.weiboview.WeiboTextView;

public class RoboSofaAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private RoboSofaAdapter.ContentViewHolder target;

  @UiThread
  public RoboSofaAdapter$ContentViewHolder_ViewBinding(RoboSofaAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // The quoted field name appears in the error raised when the view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_content_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_content_tv_content, "field 'tvContent'", WeiboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoboSofaAdapter.ContentViewHolder target = this.target;
    // Only one unbind is allowed per binding. target is cleared before the fields, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
