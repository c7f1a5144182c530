/*
 * Connects CourseAllCategoryActivity to its layout: the constructor looks up both RecyclerViews by
 * ID and writes them into the activity's fields, and unbind clears them again, which may happen
 * only once per binding.
 */
package com.app.mall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;

public class CourseAllCategoryActivity_ViewBinding implements Unbinder
{
  private CourseAllCategoryActivity target;

  @UiThread
  public CourseAllCategoryActivity_ViewBinding(CourseAllCategoryActivity target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the ID is missing or the view isn't a RecyclerView; the
    // quoted text names the field in that error.
    target.mRecyclerViewLeft = ((RecyclerView)Utils.findRequiredViewAsType(source, MallViewIds.m_recycler_view_left, "field 'mRecyclerViewLeft'", RecyclerView.class));
    target.mRecyclerViewRight = ((RecyclerView)Utils.findRequiredViewAsType(source, MallViewIds.m_recycler_view_right, "field 'mRecyclerViewRight'", RecyclerView.class));
  }

  @Override
  @CallSuper
  public void unbind()
  {
    CourseAllCategoryActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
  }
}
