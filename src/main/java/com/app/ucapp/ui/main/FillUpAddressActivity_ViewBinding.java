/*
 * Connects FillUpAddressActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id, failing with an exception that names the field when a view is missing
 * or of the wrong type, and routes clicks on confirmBtn and dialogBtn to target.onClick. unbind
 * reverses all of this and may run only once.
 */
package com.app.ucapp.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class FillUpAddressActivity_ViewBinding implements Unbinder {
  private FillUpAddressActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target fields are cleared.
   */
  private View confirmButton;
  private View dialogButton;

  @UiThread
  public FillUpAddressActivity_ViewBinding(final FillUpAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNum'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etName'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_Address, "field 'etAddress'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.textDialogTips = Utils.findRequiredViewAsType(source, R.id.textDialogTips, "field 'textDialogTips'", TextView.class);
    // confirmBtn is both the btnSubmit field and a click source; dialogBtn below is only a click
    // source.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.confirmBtn, "field 'btnSubmit'", Button.class);
    confirmButton = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after the previous one,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      
        @Override public void doClick(View v) {
          target.onClick(v);
          
      }

    });
    view = Utils.findRequiredView(source, R.id.dialogBtn, "method 'onClick'");
    dialogButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
        @Override public void doClick(View v) {
          target.onClick(v);
          
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillUpAddressActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftName = null;
    target.tvCourseName = null;
    target.tvCourseNum = null;
    target.etName = null;
    target.tvUserPhone = null;
    target.etAddress = null;
    target.etArea = null;
    target.textDialogTips = null;
    target.btnSubmit = null;

    // Removing the listeners stops further calls into the activity after unbinding.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    dialogButton.setOnClickListener(null);
    dialogButton = null;
  }
}
