/*
 * Exposes the views of the layout_send_bottom layout together with a SendBottomViewModel slot, and
 * gives the static factories that inflate that layout or attach to an existing view. Every inflate
 * overload ends in inflateInternal with LayoutIds.layout_send_bottom, and substitutes
 * DataBindingUtil's default component when none is given. bind resolves the binding class from the
 * same layout id. Subclasses implement setVmodel to store the model and schedule rebinding.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.app.bbs.LayoutIds;
import com.app.bbs.ask.SendBottomViewModel;

public abstract class SendBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final FrameLayout layoutSection;

  /**
   * Wraps a ViewStub, so its real view exists only after the stub is inflated. Code must go
   * through the proxy before touching that view.
   */
  @NonNull
  public final ViewStubProxy layoutViewstub;

  @NonNull
  public final TextView tvSection;

  /**
   * Read through getVmodel and stored by the subclass's setVmodel.
   */
  @Bindable
  protected SendBottomViewModel mVmodel;

  protected SendBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, RelativeLayout layoutMain, FrameLayout layoutSection,
      ViewStubProxy layoutViewstub, TextView tvSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.layoutSection = layoutSection;
    this.layoutViewstub = layoutViewstub;
    this.tvSection = tvSection;
  }

  public abstract void setVmodel(@Nullable SendBottomViewModel vmodel);

  @Nullable
  public SendBottomViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static SendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SendBottomBinding>inflateInternal(inflater, LayoutIds.layout_send_bottom, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SendBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendBottomBinding>inflateInternal(inflater, LayoutIds.layout_send_bottom, root, attachToRoot, component);
  }

  public static SendBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_send_bottom.
    return (SendBottomBinding)bind(component, view, LayoutIds.layout_send_bottom);
  }
}
