/*
 * Typed holder for a normal paid course row on the home page, made of its RelativeLayout root and
 * five text views. A subclass locates the views and passes them to the constructor. The layout has
 * no variables, so any text has to be set on the views directly after an instance is obtained from
 * inflate or bind.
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

public abstract class ItemHomePaidMyCourseNormalBinding extends ViewDataBinding {
  /**
   * The layout's root view, so anything set on it applies to the whole row.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItemHomePaidNormal;

  @NonNull
  public final android.widget.TextView tvKaoshiNum;

  @NonNull
  public final android.widget.TextView tvKechengNum;

  @NonNull
  public final android.widget.TextView tvKemuNum;

  @NonNull
  public final android.widget.TextView tvNameItemHomePaidCourseNormal;

  @NonNull
  public final android.widget.TextView tvXueqiItemHomePaidCourseNormal;

  /**
   * The five TextViews share a type, so the argument order must match the subclass's slot order or
   * text would land in the wrong view.
   */
  protected ItemHomePaidMyCourseNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlItemHomePaidNormal,
      android.widget.TextView tvKaoshiNum,
      android.widget.TextView tvKechengNum,
      android.widget.TextView tvKemuNum,
      android.widget.TextView tvNameItemHomePaidCourseNormal,
      android.widget.TextView tvXueqiItemHomePaidCourseNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItemHomePaidNormal = rlItemHomePaidNormal;
    this.tvKaoshiNum = tvKaoshiNum;
    this.tvKechengNum = tvKechengNum;
    this.tvKemuNum = tvKemuNum;
    this.tvNameItemHomePaidCourseNormal = tvNameItemHomePaidCourseNormal;
    this.tvXueqiItemHomePaidCourseNormal = tvXueqiItemHomePaidCourseNormal;
  }

  @NonNull
  public static ItemHomePaidMyCourseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePaidMyCourseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and this layout's id.
    return ViewDataBinding.<ItemHomePaidMyCourseNormalBinding>inflateInternal(inflater, LayoutIds.item_home_paid_my_course_normal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePaidMyCourseNormalBinding bind(@NonNull View view) {
    // The cast narrows the library's result, so the view must come from this layout.
    return (ItemHomePaidMyCourseNormalBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_home_paid_my_course_normal);
  }
}
