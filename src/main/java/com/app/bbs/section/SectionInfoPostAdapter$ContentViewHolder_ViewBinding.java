/*
 * Binds the title and content views of a post content row by id when the holder is created, and
 * sets them back to null on unbind.
 */
package com.app.bbs.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.ui.customView.weiboview.WeiboTextView;

public class SectionInfoPostAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SectionInfoPostAdapter.ContentViewHolder target;

  @UiThread
  public SectionInfoPostAdapter$ContentViewHolder_ViewBinding(
      SectionInfoPostAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_content_tv_title, "field 'tvTitle'", TextView.class);
    // The content view must be a WeiboTextView, or the lookup fails.
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_content_tv_content, "field 'tvContent'", WeiboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionInfoPostAdapter.ContentViewHolder target = this.target;
    // target is cleared before its fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
