/*
 * Looks up three views by ID under a given root view at construction and stores them in the
 * dialog's fields, then nulls those fields on unbind. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.app.bbs.send;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class SectionChooseDialog_ViewBinding implements Unbinder {
  private SectionChooseDialog target;

  @UiThread
  public SectionChooseDialog_ViewBinding(SectionChooseDialog target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or of another type, and the quoted field name goes
    // into that error.
    target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.dialog_section_select_btn_cancel, "field 'tvCancel'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, ViewIds.dialog_section_select_btn_done, "field 'tvDone'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.dialog_section_select_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.listView = null;
  }
}
