/*
 * Generated ButterKnife binding that fills the title view's eight fields from its inflated layout
 * and clears them in unbind. Every field is looked up as required, so a missing or mistyped id
 * fails when the view is built.
 */
package com.app.course.newExamlibrary;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewExamTitleView_ViewBinding implements Unbinder {
  private NewExamTitleView target;

  @UiThread
  public NewExamTitleView_ViewBinding(NewExamTitleView target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.iv_back, "field 'ivBack'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, ViewIds.ll_right_icon, "field 'llRight'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, ViewIds.iv_report_error, "field 'ivReport'", ImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, ViewIds.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.ivAnswerCard = Utils.findRequiredViewAsType(source, ViewIds.iv_answer_card, "field 'ivAnswerCard'", ImageView.class);
    target.ivRemove=Utils.findRequiredViewAsType(source, ViewIds.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, ViewIds.timer, "field 'tvTimer'", Chronometer.class);
      // The right-hand icon group and its icons are bound separately, so changing the group's
      // visibility does not touch each icon's own setting.
      target.titleContent = Utils.findRequiredViewAsType(source, ViewIds.title_content, "field 'titleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamTitleView target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llRight = null;
    target.ivReport = null;
    target.ivFavorite = null;
    target.ivAnswerCard = null;
    target.ivRemove=null;
    target.tvTimer = null;
    target.titleContent = null;
  }
}
