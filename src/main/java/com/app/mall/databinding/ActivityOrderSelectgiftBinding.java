/*
 * Abstract holder for a gift selection screen within ordering. It exposes a select button, an
 * icon, a gift container, a threshold row and three text views. It takes a view model, a pay-gift
 * activity entity and a threshold entity through abstract setters. Unlike the other two screens,
 * it registers no included bindings, so the constructor only stores the views it is handed.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.entity.activity.PayGiftActivityEntity;
import com.app.mall.entity.activity.ThresholdEntity;
import com.app.mall.order.OrderSelectGiftViewModel;

/**
 *
 * @see OrderSelectGiftViewModel
 * @see PayGiftActivityEntity
 * @see ThresholdEntity
 */
public abstract class ActivityOrderSelectgiftBinding extends ViewDataBinding {

  @NonNull
  public final Button selectButton;

  @Bindable
  protected OrderSelectGiftViewModel viewModel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout giftContainer;

  @Bindable
  protected PayGiftActivityEntity payGift;

  @NonNull
  public final RelativeLayout thresholdLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  protected ActivityOrderSelectgiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button selectButton, ImageView iconImage,
      LinearLayout giftContainer, RelativeLayout thresholdLayout, View indicatorLayout,
      TextView titleText, TextView priceText, TextView descriptionText) {
    // The superclass receives the observation slot count that the implementing class uses for its
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
    this.iconImage = iconImage;
    this.giftContainer = giftContainer;
    this.thresholdLayout = thresholdLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable OrderSelectGiftViewModel viewModel);

  public abstract void setPayGift(@Nullable PayGiftActivityEntity payGift);

  /**
   * This class declares no field for the threshold, so where the value is kept is up to the
   * implementing class.
   */
  public abstract void setThreshold(@Nullable ThresholdEntity threshold);
}
