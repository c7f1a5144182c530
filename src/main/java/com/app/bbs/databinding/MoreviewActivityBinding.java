/*
 * Binding whose only member is the bindable HomeBBSActivityMoreView variable. It exposes no child
 * views. The concrete subclass uses the variable to attach a click listener, and the static
 * inflate and bind methods fix the layout to LayoutIds.moreview_activity with the default
 * component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class MoreviewActivityBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setView. getView may return null before that call or after
   * setView(null).
   */
  @Bindable
  protected com.app.bbs.homecommunity.HomeBBSActivityMoreView mView;

  /**
   * No views are passed in, since none of this layout's views carry an id.
   */
  protected MoreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations record the value and schedule a rebind; views change later, in
   * executeBindings.
   */
  public abstract void setView(@Nullable com.app.bbs.homecommunity.HomeBBSActivityMoreView view);

  @Nullable
  public com.app.bbs.homecommunity.HomeBBSActivityMoreView getView() {
    return mView;
  }

  @NonNull
  public static MoreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag behave as in LayoutInflater.inflate.
    return ViewDataBinding.<MoreviewActivityBinding>inflateInternal(inflater, LayoutIds.moreview_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MoreviewActivityBinding bind(@NonNull View view) {
    // Only valid for views from moreview_activity, which the cast assumes.
    return (MoreviewActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.moreview_activity);
  }
}
