/*
 * Base type for the binding of the viewstub_send_bottom layout. It exposes the ask and emoji
 * containers, the emoji pager and the ask title view, along with a bindable SendBottomViewModel
 * whose setter subclasses supply. All the static inflate and bind methods end in ViewDataBinding
 * with that layout id, using the default component when none is given.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.ask.SendBottomViewModel;
import com.app.bbs.LayoutIds;

public abstract class SendBottomStubBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutAsk;

  @NonNull
  public final RelativeLayout layoutEmoji;

  @NonNull
  public final KeyboardEmojiPager pagerEmoji;

  @NonNull
  public final TextView tvAskTitle;

  @Bindable
  protected SendBottomViewModel mVmodel;

  /**
   * _localFieldCount is how many observables the subclass may register; the views arrive already
   * found in the inflated layout.
   */
  protected SendBottomStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutAsk, RelativeLayout layoutEmoji, KeyboardEmojiPager pagerEmoji,
      TextView tvAskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAsk = layoutAsk;
    this.layoutEmoji = layoutEmoji;
    this.pagerEmoji = pagerEmoji;
    this.tvAskTitle = tvAskTitle;
  }

  public abstract void setVmodel(@Nullable SendBottomViewModel vmodel);

  @Nullable
  public SendBottomViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static SendBottomStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendBottomStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendBottomStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root, though root can still supply its
    // layout params.
    return ViewDataBinding.<SendBottomStubBinding>inflateInternal(inflater, LayoutIds.viewstub_send_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SendBottomStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<SendBottomStubBinding>inflateInternal(inflater, LayoutIds.viewstub_send_bottom, null, false, component);
  }

  public static SendBottomStubBinding bind(@NonNull View view) {
    // Uses whatever default component is currently set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendBottomStubBinding bind(@NonNull View view, @Nullable Object component) {
    return (SendBottomStubBinding)bind(component, view, LayoutIds.viewstub_send_bottom);
  }
}
