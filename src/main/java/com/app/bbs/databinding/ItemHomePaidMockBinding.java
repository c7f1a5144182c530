/*
 * Typed holder for the views of a paid mock item on the home page, fourteen in all: two image
 * views, a status LinearLayout, the RelativeLayout root, a Fresco avatar view and nine text views.
 * A subclass locates them and passes them to the constructor in alphabetical order of field name.
 * The layout has no variables, so nothing here reads or writes data. Instances come from inflate,
 * which inflates the layout first, or from bind, which wraps an existing view of that layout.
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

public abstract class ItemHomePaidMockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStatusMock;

  @NonNull
  public final android.widget.ImageView ivYuejuanItemHomePaidMock;

  @NonNull
  public final android.widget.LinearLayout llStatusMock;

  /**
   * This is the layout's root view itself, so anything set on it applies to the whole item.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItemMock;

  /**
   * Fresco's image view, fed an image URI rather than a bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sivTeacherAvater;

  @NonNull
  public final android.widget.TextView tvAnalyseItemHomePaidMock;

  @NonNull
  public final android.widget.TextView tvClassTime;

  @NonNull
  public final android.widget.TextView tvDataItemHomePaidMock;

  @NonNull
  public final android.widget.TextView tvDescItemHomePaidMock;

  @NonNull
  public final android.widget.TextView tvNameItemHomePaidMock;

  @NonNull
  public final android.widget.TextView tvPrepareItemHomePaidMock;

  @NonNull
  public final android.widget.TextView tvStatusMock;

  @NonNull
  public final android.widget.TextView tvTeacherNameItemHomePaidMock;

  @NonNull
  public final android.widget.TextView tvWorkItemHomePaidMock;

  /**
   * Each argument is stored as given; the nine TextViews share a type, so their order must match
   * the subclass's slot order or text would land in the wrong view.
   */
  protected ItemHomePaidMockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStatusMock,
      android.widget.ImageView ivYuejuanItemHomePaidMock,
      android.widget.LinearLayout llStatusMock,
      android.widget.RelativeLayout rlItemMock,
      com.facebook.drawee.view.SimpleDraweeView sivTeacherAvater,
      android.widget.TextView tvAnalyseItemHomePaidMock,
      android.widget.TextView tvClassTime,
      android.widget.TextView tvDataItemHomePaidMock,
      android.widget.TextView tvDescItemHomePaidMock,
      android.widget.TextView tvNameItemHomePaidMock,
      android.widget.TextView tvPrepareItemHomePaidMock,
      android.widget.TextView tvStatusMock,
      android.widget.TextView tvTeacherNameItemHomePaidMock,
      android.widget.TextView tvWorkItemHomePaidMock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusMock = ivStatusMock;
    this.ivYuejuanItemHomePaidMock = ivYuejuanItemHomePaidMock;
    this.llStatusMock = llStatusMock;
    this.rlItemMock = rlItemMock;
    this.sivTeacherAvater = sivTeacherAvater;
    this.tvAnalyseItemHomePaidMock = tvAnalyseItemHomePaidMock;
    this.tvClassTime = tvClassTime;
    this.tvDataItemHomePaidMock = tvDataItemHomePaidMock;
    this.tvDescItemHomePaidMock = tvDescItemHomePaidMock;
    this.tvNameItemHomePaidMock = tvNameItemHomePaidMock;
    this.tvPrepareItemHomePaidMock = tvPrepareItemHomePaidMock;
    this.tvStatusMock = tvStatusMock;
    this.tvTeacherNameItemHomePaidMock = tvTeacherNameItemHomePaidMock;
    this.tvWorkItemHomePaidMock = tvWorkItemHomePaidMock;
  }

  @NonNull
  public static ItemHomePaidMockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePaidMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and this layout's id.
    return ViewDataBinding.<ItemHomePaidMockBinding>inflateInternal(inflater, LayoutIds.item_home_paid_mock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePaidMockBinding bind(@NonNull View view) {
    // The cast narrows the library's result, so the view must come from this layout.
    return (ItemHomePaidMockBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_home_paid_mock);
  }
}
