/*
 * Fills GalleryDialog's two button fields by view id when binding, and clears them again on
 * unbind.
 */
package com.app.core.ui.gallery;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;

public class GalleryDialog_ViewBinding implements Unbinder {
  private GalleryDialog target;

  @UiThread
  public GalleryDialog_ViewBinding(GalleryDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not a
    // Button.
    target.btnSave = Utils.findRequiredViewAsType(source, AppIds.dialog_gallery_btn_save, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, AppIds.dialog_gallery_btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.btnCancel = null;
  }
}
