/*
 * Typed holder for an unnormal paid course row on the home page: a status image view, the
 * RelativeLayout root and three text views. A subclass locates them and passes them to the
 * constructor. The layout has no variables, so content has to be set on these views directly.
 * Instances come from inflate, which inflates the layout first, or from bind on an existing view
 * of that layout.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemHomePaidMyCourseUnNormalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStatusItemHomePaidCourseUnnormal;

  /**
   * The layout's root view, so anything set on it applies to the whole row.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItemHomePaidUnnormal;

  @NonNull
  public final android.widget.TextView tvGuoqiItemHomePaidCourseUnnormal;

  @NonNull
  public final android.widget.TextView tvJingpinItemHomePaidCourseUnnormal;

  @NonNull
  public final android.widget.TextView tvNameItemHomePaidCourseUnnormal;

  /**
   * The three TextViews share a type, so their order must match the subclass's slot order or text
   * would land in the wrong view.
   */
  protected ItemHomePaidMyCourseUnNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStatusItemHomePaidCourseUnnormal,
      android.widget.RelativeLayout rlItemHomePaidUnnormal,
      android.widget.TextView tvGuoqiItemHomePaidCourseUnnormal,
      android.widget.TextView tvJingpinItemHomePaidCourseUnnormal,
      android.widget.TextView tvNameItemHomePaidCourseUnnormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusItemHomePaidCourseUnnormal = ivStatusItemHomePaidCourseUnnormal;
    this.rlItemHomePaidUnnormal = rlItemHomePaidUnnormal;
    this.tvGuoqiItemHomePaidCourseUnnormal = tvGuoqiItemHomePaidCourseUnnormal;
    this.tvJingpinItemHomePaidCourseUnnormal = tvJingpinItemHomePaidCourseUnnormal;
    this.tvNameItemHomePaidCourseUnnormal = tvNameItemHomePaidCourseUnnormal;
  }

  @NonNull
  public static ItemHomePaidMyCourseUnNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePaidMyCourseUnNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and this layout's id.
    return ViewDataBinding.<ItemHomePaidMyCourseUnNormalBinding>inflateInternal(inflater, LayoutIds.item_home_paid_my_course_un_normal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePaidMyCourseUnNormalBinding bind(@NonNull View view) {
    // The cast narrows the library's result, so the view must come from this layout.
    return (ItemHomePaidMyCourseUnNormalBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_home_paid_my_course_un_normal);
  }
}
