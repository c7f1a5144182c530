/*
 * Binds a header view holder's title and divider fields to their views inside the inflated row,
 * and clears them again on unbind. The target reference is the only state: the constructor sets it
 * and the first unbind call nulls it.
 */
package com.app.message.ui.addrbook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class AddrBookAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AddrBookAdapter.HeaderViewHolder target;

  @UiThread
  public AddrBookAdapter$HeaderViewHolder_ViewBinding(AddrBookAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.addrHeaderTv = Utils.findRequiredViewAsType(source, MessageViewIds.addr_header_tv, "field 'addrHeaderTv'", TextView.class);
    target.addrHeaderLine = Utils.findRequiredView(source, MessageViewIds.addr_header_line, "field 'addrHeaderLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrBookAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrHeaderTv = null;
    target.addrHeaderLine = null;
  }
}
