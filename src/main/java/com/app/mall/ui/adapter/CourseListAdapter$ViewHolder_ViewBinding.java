/*
 * Fills the five view fields of a CourseListAdapter.ViewHolder from an inflated course item and
 * clears them on unbind(). It is reached through ButterKnife.bind in the holder's constructor.
 * After the first unbind() the target reference is null, so a repeated call throws instead of
 * clearing twice.
 */
package com.app.mall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  @UiThread
  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws, naming the
    // field in the message.
    target.ivPicture = Utils.findRequiredViewAsType(source, MallViewIds.vi_course_picture, "field 'ivPicture'", SimpleDraweeView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, MallViewIds.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescribe = Utils.findRequiredViewAsType(source, MallViewIds.tv_course_describe, "field 'tvCourseDescribe'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, MallViewIds.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, MallViewIds.tv_course_number, "field 'tvNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    // Only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvCourseName = null;
    target.tvCourseDescribe = null;
    target.tvCoursePrice = null;
    target.tvNumber = null;
  }
}
