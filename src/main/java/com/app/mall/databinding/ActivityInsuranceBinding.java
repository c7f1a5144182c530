/*
 * Abstract holder for the insurance details screen's views. It exposes a container layout, a
 * subject label and four included item bindings for coverage, maximum coverage, premium and
 * region. It also holds a bindable view model that subclasses apply through setViewModel. The
 * constructor registers each included item with setContainedBinding, so a rebind requested by an
 * item is routed through this parent binding.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.insurance.InsuranceInfoViewModel;

/**
 *
 * @see InsuranceInfoViewModel
 */
public abstract class ActivityInsuranceBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView subjectLabelView;

  @Bindable
  protected InsuranceInfoViewModel viewModel;

  @NonNull
  public final ItemInsuranceInfoBinding coverageItem;

  @NonNull
  public final ItemInsuranceInfoBinding maxCoverageItem;

  @NonNull
  public final ItemInsuranceInfoBinding premiumItem;

  @NonNull
  public final ItemInsuranceInfoBinding regionItem;

  protected ActivityInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, View topLayoutIndicator, TextView subjectLabelView,
      ItemInsuranceInfoBinding coverageItem, ItemInsuranceInfoBinding maxCoverageItem,
      ItemInsuranceInfoBinding premiumItem, ItemInsuranceInfoBinding regionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.subjectLabelView = subjectLabelView;
    this.coverageItem = coverageItem;
    // Each item is stored in its field before it is registered, because setContainedBinding links
    // the child to this binding as its container.
    setContainedBinding(this.coverageItem);
    this.maxCoverageItem = maxCoverageItem;
    setContainedBinding(this.maxCoverageItem);
    this.premiumItem = premiumItem;
    setContainedBinding(this.premiumItem);
    this.regionItem = regionItem;
    setContainedBinding(this.regionItem);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is allowed and
   * clears what the views show from the model.
   */
  public abstract void setViewModel(@Nullable InsuranceInfoViewModel viewModel);
}
