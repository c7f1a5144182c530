/*
 * Declares typed handles for the tscript_fragment_list_item layout: two LinearLayouts, two
 * TextViews and a plain View, plus static factories. No binding variable is declared. Overloads
 * without a component pass the default component on. Those with one call the base class with the
 * tscript_fragment_list_item layout id and cast the result.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class TscriptFragmentListItemBinding extends ViewDataBinding {
  /**
   * This is not the root view; the subclass holds the root LinearLayout separately.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tscriptFgtEmptyTips;

  @NonNull
  public final LinearLayout tscriptFgtLayout;

  @NonNull
  public final View tscriptFgtLine;

  @NonNull
  public final TextView tscriptFgtTerm;

  /**
   * Parameters follow the field order, not the layout's slot indexes; the subclass maps each slot
   * to its parameter.
   */
  protected TscriptFragmentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, TextView tscriptFgtEmptyTips,
      LinearLayout tscriptFgtLayout, View tscriptFgtLine, TextView tscriptFgtTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tscriptFgtEmptyTips = tscriptFgtEmptyTips;
    this.tscriptFgtLayout = tscriptFgtLayout;
    this.tscriptFgtLine = tscriptFgtLine;
    this.tscriptFgtTerm = tscriptFgtTerm;
  }

  public static TscriptFragmentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, which is expected to come from tscript_fragment_list_item.
   */
  @Deprecated
  public static TscriptFragmentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TscriptFragmentListItemBinding)bind(component, view, LayoutRes2.tscript_fragment_list_item);
  }

  @NonNull
  public static TscriptFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TscriptFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Honors root and attachToRoot: when attachToRoot is true, the inflated view is added to root.
   */
  @Deprecated
  @NonNull
  public static TscriptFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TscriptFragmentListItemBinding)inflateInternal(inflater, LayoutRes2.tscript_fragment_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TscriptFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TscriptFragmentListItemBinding)inflateInternal(inflater, LayoutRes2.tscript_fragment_list_item, null, false, component);
  }
}
