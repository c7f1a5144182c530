/*
 * Base binding for a settings row in the item_profile_setting layout, exposing four views and five
 * bindable fields: title and content text plus three nullable Booleans for the arrow, the divider
 * and the row itself. Setters are abstract and implemented by the concrete subclass; the getters
 * only return the stored fields, which stay null until set. The non-deprecated inflate and bind
 * overloads forward to the deprecated ones with the default binding component, so every creation
 * path ends in inflateInternal or ViewDataBinding.bind.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemProfileSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  @Bindable
  protected Boolean mShowArrow;

  @Bindable
  protected Boolean mShowDivider;

  /**
   * A nullable Boolean, not one of the View visibility constants; setVisibility(Boolean) below is
   * a binding setter and does not change the root view by itself.
   */
  @Bindable
  protected Boolean mVisibility;

  protected ItemProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvContent, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setShowArrow(@Nullable Boolean showArrow);

  @Nullable
  public Boolean getShowArrow() {
    return mShowArrow;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ItemProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileSettingBinding>inflateInternal(inflater, LayoutIds.item_profile_setting, root, attachToRoot, component);
  }

  public static ItemProfileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileSettingBinding)bind(component, view, LayoutIds.item_profile_setting);
  }
}
