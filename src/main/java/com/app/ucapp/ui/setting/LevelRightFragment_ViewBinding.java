/*
 * Binds LevelRightFragment's four section headings and four row containers from its inflated view,
 * and clears them again on unbind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.norrovel.app.R;

import butterknife.internal.Utils;

public class LevelRightFragment_ViewBinding implements Unbinder {
  private LevelRightFragment target;

  @UiThread
  public LevelRightFragment_ViewBinding(LevelRightFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or names a view of another
    // type, so a layout lacking any of these eight views fails at bind time rather than later in
    // addRuleView.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_rule_type_community, "field 'tvCommunity'", TextView.class);
    target.llCommunity = Utils.findRequiredViewAsType(source, R.id.ll_rule_type_community, "field 'llCommunity'", LinearLayout.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_rule_type_course, "field 'tvCourse'", TextView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_rule_type_course, "field 'llCourse'", LinearLayout.class);
    target.tvQuestionLib = Utils.findRequiredViewAsType(source, R.id.tv_rule_type_questionLib, "field 'tvQuestionLib'", TextView.class);
    target.llQuestionLib = Utils.findRequiredViewAsType(source, R.id.ll_rule_type_questionLib, "field 'llQuestionLib'", LinearLayout.class);
    target.tvPortal = Utils.findRequiredViewAsType(source, R.id.tv_rule_type_portal, "field 'tvPortal'", TextView.class);
    target.llPortal = Utils.findRequiredViewAsType(source, R.id.ll_rule_type_portal, "field 'llPortal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelRightFragment target = this.target;
    // Unbinding works once: target is nulled here, so a second call throws, and clearing the
    // fields drops the fragment's references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunity = null;
    target.llCommunity = null;
    target.tvCourse = null;
    target.llCourse = null;
    target.tvQuestionLib = null;
    target.llQuestionLib = null;
    target.tvPortal = null;
    target.llPortal = null;
  }
}
