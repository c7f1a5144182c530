/*
 * Fills GalleryFragment's image view and its two buttons by view id when binding, and clears all
 * three on unbind.
 */
package com.app.core.ui.gallery;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;

import me.relex.photodraweeview.PhotoDraweeView;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // GalleryFragment.setupView uses imageView right after binding, so a missing or mistyped view
    // fails here with the field named in the exception.
    target.imageView = Utils.findRequiredViewAsType(source, AppIds.fragment_gallery_imageview, "field 'imageView'", PhotoDraweeView.class);
    // btnOriginal is bound to the view with id fragment_gallery_btn_down.
    target.btnOriginal = Utils.findRequiredViewAsType(source, AppIds.fragment_gallery_btn_down, "field 'btnOriginal'", Button.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, AppIds.fragment_gallery_btn_retry, "field 'btnRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnOriginal = null;
    target.btnRetry = null;
  }
}
