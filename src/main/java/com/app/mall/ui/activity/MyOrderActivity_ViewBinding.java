/*
 * Binds MyOrderActivity's single orderList field to its RecyclerView by ID and clears it on
 * unbind.
 */
package com.app.mall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;

public class MyOrderActivity_ViewBinding implements Unbinder
{
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source)
  {
    this.target = target;
    // Fails with an exception naming 'orderList' when the layout lacks this ID or holds another
    // view type.
    target.orderList = ((RecyclerView)Utils.findRequiredViewAsType(source, MallViewIds.orderList, "field 'orderList'", RecyclerView.class));
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrderActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.orderList = null;
  }
}
