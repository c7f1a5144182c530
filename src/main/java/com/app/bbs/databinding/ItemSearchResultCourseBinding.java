/*
 * Exposes the five child views of the course search-result item (one LinearLayout and four
 * TextViews) as final fields. It also offers static ways to get a binding, either by inflating
 * that layout or by wrapping a view already inflated from it. Every entry point resolves
 * LayoutIds.item_search_result_course with the default binding component, so callers never pass a
 * layout id themselves.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemSearchResultCourseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvCourseTime;

  @NonNull
  public final android.widget.TextView tvCourseTitle;

  @NonNull
  public final android.widget.TextView tvLessonJoin;

  @NonNull
  public final android.widget.TextView tvLessonState;

  /**
   * The subclass finds the views before this runs. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass may register.
   */
  protected ItemSearchResultCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvCourseTime,
      android.widget.TextView tvCourseTitle,
      android.widget.TextView tvLessonJoin,
      android.widget.TextView tvLessonState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLessonJoin = tvLessonJoin;
    this.tvLessonState = tvLessonState;
  }

  @NonNull
  public static ItemSearchResultCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout parameters, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, a non-null root with attachToRoot false only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSearchResultCourseBinding>inflateInternal(inflater, LayoutIds.item_search_result_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchResultCourseBinding bind(@NonNull View view) {
    // The view must have been inflated from item_search_result_course for this cast to hold.
    return (ItemSearchResultCourseBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_search_result_course);
  }
}
