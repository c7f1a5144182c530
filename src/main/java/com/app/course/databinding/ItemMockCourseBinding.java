/*
 * Abstract binding for the mock course item layout, holding its five views as public final fields
 * so callers can reach them without id lookups. The static inflate methods create the layout and
 * the bind methods wrap a view that already exists. Overloads without a component argument use the
 * data binding default component. ItemMockCourseBindingImpl passes the views into the constructor.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class ItemMockCourseBinding extends ViewDataBinding {

  @NonNull
  public final TextView checkParse;

  @NonNull
  public final TextView mockExamName;

  @NonNull
  public final RelativeLayout rlMockExam;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView time;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and
   * ItemMockCourseBindingImpl passes 0.
   */
  protected ItemMockCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkParse, TextView mockExamName, RelativeLayout rlMockExam, TextView score,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkParse = checkParse;
    this.mockExamName = mockExamName;
    this.rlMockExam = rlMockExam;
    this.score = score;
    this.time = time;
  }

  @NonNull
  public static ItemMockCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root or only uses root for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMockCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMockCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is returned on its own.
    return ViewDataBinding.<ItemMockCourseBinding>inflateInternal(inflater, LayoutRes2.item_mock_course, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMockCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMockCourseBinding>inflateInternal(inflater, LayoutRes2.item_mock_course, parent, attachToParent, component);
  }

  public static ItemMockCourseBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMockCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMockCourseBinding)bind(component, view, LayoutRes2.item_mock_course);
  }
}
