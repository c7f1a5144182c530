/*
 * Abstract holder for the order confirmation screen's views. It exposes the submit button and two
 * included sections, course and insurance. It takes four bindable inputs, a region name, a coupon,
 * a view model and class details, each through an abstract setter that subclasses use to store the
 * value and schedule a rebind. The constructor registers both sections with setContainedBinding so
 * their rebind requests go through this parent.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.entity.OptimalCoupon;
import com.app.mall.order.OrderConfirmViewModel;

/**
 *
 * @see OrderConfirmViewModel
 * @see ClassDetailEntity
 * @see String
 * @see OptimalCoupon
 */
public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {

  @NonNull
  public final TextView submitButton;

  @Bindable
  protected String regionName;

  @NonNull
  public final LayoutOrderConfirmCourseBinding courseLayout;

  @NonNull
  public final LayoutOrderConfirmInsuranceBinding insuranceLayout;

  @Bindable
  protected OptimalCoupon coupon;

  @Bindable
  protected OrderConfirmViewModel viewModel;

  @Bindable
  protected ClassDetailEntity classDetail;

  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView submitButton, LayoutOrderConfirmCourseBinding courseLayout,
      LayoutOrderConfirmInsuranceBinding insuranceLayout, View indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.courseLayout = courseLayout;
    setContainedBinding(this.courseLayout);
    this.insuranceLayout = insuranceLayout;
    setContainedBinding(this.insuranceLayout);
  }

  /**
   * Each setter accepts null, which clears the matching input for the sections that receive it.
   */
  public abstract void setRegionName(@Nullable String regionName);

  public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);

  public abstract void setClassDetail(@Nullable ClassDetailEntity classDetail);

  public abstract void setCoupon(@Nullable OptimalCoupon coupon);
}
