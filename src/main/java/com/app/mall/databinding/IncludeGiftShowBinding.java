/*
 * Defines the typed binding for the included gift panel. It keeps the scroll container as a public
 * field and declares one bindable gift-activity entity; the concrete subclass implements the
 * setter so that the entity's description reaches the layout.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.entity.activity.PayGiftActivityEntity;

public abstract class IncludeGiftShowBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  /**
   * Set only through setGiftActivity. The subclass reads this field when it rebinds.
   */
  @Bindable
  protected PayGiftActivityEntity giftActivity;

  protected IncludeGiftShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutContent, LinearLayout layoutGift, ScrollView scrollView,
      TextView tvGiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the scroll view is stored. The other views passed to this constructor are not kept as
    // fields.
    this.scrollView = scrollView;
  }

  public abstract void setGiftActivity(@Nullable PayGiftActivityEntity giftActivity);
}
