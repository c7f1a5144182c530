/*
 * Declares the binding type for the section-choice list item. It stores one view model and leaves
 * setVmodel to a subclass that also updates the views. Its static factories either inflate the
 * layout or bind an existing view, using the default binding component when none is given.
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
import com.app.bbs.send.SectionAdapter;

public abstract class ItemChooseSectionBinding extends ViewDataBinding {
  /**
   * The vmodel.
   */
  @Bindable
  protected SectionAdapter.AlbumHolder.ViewModel mVmodel;

  protected ItemChooseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVmodel(@Nullable SectionAdapter.AlbumHolder.ViewModel vmodel);

  @Nullable
  public SectionAdapter.AlbumHolder.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemChooseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the matching binding class, and the result is
    // typed as this class.
    return ViewDataBinding.<ItemChooseSectionBinding>inflateInternal(inflater, LayoutIds.item_choose_section, root, attachToParent, component);
  }

  @NonNull
  public static ItemChooseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemChooseSectionBinding>inflateInternal(inflater, LayoutIds.item_choose_section, null, false, component);
  }

  public static ItemChooseSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_choose_section.
    return (ItemChooseSectionBinding)bind(component, view, LayoutIds.item_choose_section);
  }
}
