/*
 * Wires a HomeAdvisorDialog to its layout: the constructor finds the image and cancel views by id,
 * stores them in the dialog's fields, and gives each a debounced click listener. Both listeners
 * pass the clicked view to the same onClick, which tells them apart by view. unbind reverses this
 * only once, clearing the fields and listeners; a second call throws.
 */
package com.app.ucapp.ui.homepage;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

public class HomeAdvisorDialog_ViewBinding implements Unbinder {

  private HomeAdvisorDialog target;

  /**
   * Kept here so unbind can still remove the listener after the dialog's own field has been
   * cleared.
   */
  private View viewImage;

  private View viewCancel;

  @UiThread
  public HomeAdvisorDialog_ViewBinding(final HomeAdvisorDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_home_advisor_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.dialog_home_advisor_image, "field 'ivImage'", SimpleDraweeView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_home_teacher_btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.dialog_home_teacher_btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled,
    // which marks the binding as spent.
    HomeAdvisorDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivImage = null;
    target.btnCancel = null;

    viewImage.setOnClickListener(null);
    viewImage = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
