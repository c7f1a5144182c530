/*
 * ButterKnife binder for SectionChooseAdapter$ViewHolder. The constructor finds the name TextView
 * and the button ImageView in the row view and stores them on the holder, and unbind clears both.
 */
package com.app.bbs.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class SectionChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionChooseAdapter$ViewHolder target;

  @UiThread
  public SectionChooseAdapter$ViewHolder_ViewBinding(SectionChooseAdapter$ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view there has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_select_tv_name, "field 'tvName'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, ViewIds.item_section_select_btn, "field 'button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionChooseAdapter$ViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.button = null;
  }
}
