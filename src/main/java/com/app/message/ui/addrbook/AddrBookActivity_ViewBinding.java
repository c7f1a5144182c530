/*
 * Looks up the required RecyclerView by id in the source view and assigns it to the activity's
 * mRecyclerView. Unbind clears both that field and the stored target, so a second unbind call
 * throws IllegalStateException.
 */
package com.app.message.ui.addrbook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class AddrBookActivity_ViewBinding implements Unbinder {
  private AddrBookActivity target;

  @UiThread
  public AddrBookActivity_ViewBinding(AddrBookActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, MessageViewIds.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
