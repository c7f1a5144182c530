/*
 * ButterKnife binder for SectionChooseAdapter$TitleHolder. The constructor finds the title
 * TextView in the row view and stores it on the holder, and unbind clears it.
 */
package com.app.bbs.send;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class SectionChooseAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SectionChooseAdapter$TitleHolder target;

  @UiThread
  public SectionChooseAdapter$TitleHolder_ViewBinding(SectionChooseAdapter$TitleHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.item_section_title_textview, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionChooseAdapter$TitleHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
