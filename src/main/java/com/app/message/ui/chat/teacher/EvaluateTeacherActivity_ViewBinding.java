/*
 * Connects EvaluateTeacherActivity to its layout. Each view is found by id and type and stored in
 * the activity's package-visible fields. The submit button also gets a debounced click listener
 * that calls onViewClicked. unbind nulls every field, removes that listener and may run only once.
 */
package com.app.message.ui.chat.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluateTeacherActivity_ViewBinding implements Unbinder {
  private EvaluateTeacherActivity target;

  /**
   * Kept separately so unbind can detach the click listener after mSubmitBtn is nulled.
   */
  private View submitView;

  @UiThread
  public EvaluateTeacherActivity_ViewBinding(final EvaluateTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // the layout must provide all of these views.
    target.mTeacherIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_teacher_iv, "field 'mTeacherIv'", SimpleDraweeView.class);
    target.icBgTeacherIv = Utils.findRequiredViewAsType(source, MessageViewIds.ic_bg_teacher_iv, "field 'icBgTeacherIv'", ImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_teacher_name_tv, "field 'mTeacherNameTv'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, MessageViewIds.m_rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, MessageViewIds.m_rb_2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, MessageViewIds.m_rb_3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, MessageViewIds.m_rb_4, "field 'mRb4'", RadioButton.class);
    target.mCommandGroup = Utils.findRequiredViewAsType(source, MessageViewIds.m_command_group, "field 'mCommandGroup'", RadioGroup.class);
    target.mEditText = Utils.findRequiredViewAsType(source, MessageViewIds.m_edit_text, "field 'mEditText'", EditText.class);
    // Fetched as a plain View first because the same object is stored as the button field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, MessageViewIds.m_submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, MessageViewIds.m_submit_btn, "field 'mSubmitBtn'", Button.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap produces a single onViewClicked and one submit request.
    // Attaching it also makes the button clickable, which setupViews later turns off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    // The activity adds its global-layout listener to this root to detect keyboard-driven height
    // changes.
    target.mEvaluateRoot = Utils.findRequiredViewAsType(source, MessageViewIds.m_evaluate_root, "field 'mEvaluateRoot'", LinearLayout.class);
    target.mAvatarBgLl = Utils.findRequiredViewAsType(source, MessageViewIds.m_avatar_bg_ll, "field 'mAvatarBgLl'", RelativeLayout.class);
    target.mDividerLl = Utils.findRequiredViewAsType(source, MessageViewIds.m_divider_ll, "field 'mDividerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateTeacherActivity target = this.target;
    // target is cleared just below, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout and makes later use fail fast
    // instead of touching detached views.
    target.mTeacherIv = null;
    target.icBgTeacherIv = null;
    target.mTeacherNameTv = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mCommandGroup = null;
    target.mEditText = null;
    target.mSubmitBtn = null;
    target.mEvaluateRoot = null;
    target.mAvatarBgLl = null;
    target.mDividerLl = null;

    // Removing the listener drops its reference to the activity, which would otherwise outlive
    // this binding through the button.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
