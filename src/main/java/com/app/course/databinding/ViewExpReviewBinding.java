/*
 * Binds the view_exp_review layout. It keeps that layout's LinearLayout container and offers
 * static factories that either inflate the layout or wrap a view already inflated from it. The
 * shorter inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * longer ones. Those longer overloads hand the layout id to ViewDataBinding, which returns the
 * binding object made for this layout.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class ViewExpReviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * The subclass finds the container in the inflated tree and passes it in, and this class only
   * stores it. The subclass passes 0 for _localFieldCount because no observable fields are
   * watched.
   */
  protected ViewExpReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ViewExpReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExpReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExpReviewBinding>inflateInternal(inflater, LayoutRes2.view_exp_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewExpReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root element gets no layout parameters from a
    // container.
    return ViewDataBinding.<ViewExpReviewBinding>inflateInternal(inflater, LayoutRes2.view_exp_review, null, false, component);
  }

  public static ViewExpReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from before it builds
    // the binding.
    return (ViewExpReviewBinding)bind(component, view, LayoutRes2.view_exp_review);
  }
}
