/*
 * Declares the binding for the layout_userinfo view: the included avatar binding, the tvGrade and
 * tvName text views, and three bindable variables (customUrl, isEnableClickAvatar, post) whose
 * setters a subclass supplies. The static inflate and bind methods hand the layout id and a
 * binding component to ViewDataBinding, using the default component when none is given.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.PostDetailEntity;

public abstract class LayoutUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAvatarBinding avatar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  /**
   * These fields are protected so that the implementing class writes them directly in its setters,
   * while the getters below only read them back.
   */
  @Bindable
  protected String mCustomUrl;

  @Bindable
  protected Boolean mIsEnableClickAvatar;

  @Bindable
  protected PostDetailEntity mPost;

  protected LayoutUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAvatarBinding avatar, TextView tvGrade, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    // Registers the included avatar binding as a child of this binding before the text views are
    // stored.
    setContainedBinding(this.avatar);
    this.tvGrade = tvGrade;
    this.tvName = tvName;
  }

  @Nullable
  public String getCustomUrl() {
    return mCustomUrl;
  }

  @Nullable
  public Boolean getIsEnableClickAvatar() {
    return mIsEnableClickAvatar;
  }

  @Nullable
  public PostDetailEntity getPost() {
    return mPost;
  }

  public abstract void setCustomUrl(@Nullable String customUrl);

  public abstract void setIsEnableClickAvatar(@Nullable Boolean isEnableClickAvatar);

  public abstract void setPost(@Nullable PostDetailEntity post);

  @NonNull
  public static LayoutUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.layout_userinfo into root, attaching it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<LayoutUserinfoBinding>inflateInternal(inflater, LayoutIds.layout_userinfo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached.
    return ViewDataBinding.<LayoutUserinfoBinding>inflateInternal(inflater, LayoutIds.layout_userinfo, null, false, component);
  }

  @Deprecated
  public static LayoutUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_userinfo, because bind looks up the
    // binding by that layout id.
    return (LayoutUserinfoBinding)bind(component, view, LayoutIds.layout_userinfo);
  }
}
