/*
 * Looks up the nickname dialog's title, input, buttons, divider and tips views by id in its root
 * view, and clears those six fields on unbind, which may run only once.
 */
package com.app.bbs.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class EditNicknameDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private EditNicknameDialogFragment target;

  @UiThread
  public EditNicknameDialogFragment_ViewBinding(EditNicknameDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, ViewIds.et_nickname, "field 'etNickname'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.tv_cancel, "field 'tvCancel'", TextView.class);
    // The divider is only hidden, so it is looked up as a plain View with no type check.
    target.splitLine = Utils.findRequiredView(source, ViewIds.view_split, "field 'splitLine'");
    target.tvSave = Utils.findRequiredViewAsType(source, ViewIds.tv_save, "field 'tvSave'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, ViewIds.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNicknameDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNickname = null;
    target.tvCancel = null;
    target.splitLine = null;
    target.tvSave = null;
    target.tvTips = null;
  }
}
