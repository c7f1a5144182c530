/*
 * Binds the fragment_teacher_pf_post layout, exposing its PostRecyclerView and a bindable fragment
 * variable. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. Overloads without a component argument pass DataBindingUtil's default
 * component. The concrete subclass that the binding library returns implements setFragment.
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
import com.app.bbs.user.profile.teacher.fragment.TeacherPFilePostFragment;
import com.app.core.PostRecyclerView;

public abstract class FragmentTeacherPfPostBinding extends ViewDataBinding {
  /**
   * Found in the inflated layout and passed in by the subclass constructor; final, so it is the
   * same view for the binding's whole life.
   */
  @NonNull
  public final PostRecyclerView recyclerView;

  /**
   * Written by the subclass's setFragment and read back by getFragment; null until a fragment is
   * set.
   */
  @Bindable
  protected TeacherPFilePostFragment mFragment;

  protected FragmentTeacherPfPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PostRecyclerView recyclerView) {
    // The local field count is the number of observable slots the subclass may register; it is
    // zero for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable TeacherPFilePostFragment fragment);

  @Nullable
  public TeacherPFilePostFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTeacherPfPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeacherPfPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherPfPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false: layout params from a parent are not applied.
    return (FragmentTeacherPfPostBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_teacher_pf_post, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherPfPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTeacherPfPostBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_teacher_pf_post, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentTeacherPfPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherPfPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_teacher_pf_post.
    return (FragmentTeacherPfPostBinding)bind(component, view, LayoutIds.fragment_teacher_pf_post);
  }
}
