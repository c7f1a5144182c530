/*
 * Connects CourseDetailActivity to its layout by looking up the header ViewPager and
 * CirclePageIndicator by ID and storing them in the activity; unbind detaches the activity and
 * nulls both fields.
 */
package com.app.mall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.mall.MallViewIds;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;
    // Throws if either view is missing or of another type, naming the field from the quoted text.
    target.viewPager = Utils.<ViewPager>findRequiredViewAsType(source, MallViewIds.sunland_store_header_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.<CirclePageIndicator>findRequiredViewAsType(source, MallViewIds.sunland_store_header_indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity courseDetailActivity = this.target;
    // A second unbind call fails here because target was already cleared.
    if (courseDetailActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    courseDetailActivity.viewPager = null;
    courseDetailActivity.indicator = null;
  }
}
