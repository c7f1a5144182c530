/*
 * Turns a view click into a callback call that also carries an index fixed at construction, so one
 * callback can serve many views and tell them apart by index.
 */
package com.app.mall.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

  public interface InternalClickCallback {
    void _internalCallbackOnClick(final int index, final View sourceView);
  }

  final InternalClickCallback callback;
  final int index;

  public IndexedClickListener(final InternalClickCallback callback,
                              final int index) {
    this.callback = callback;
    this.index = index;
  }
  @Override
  public void onClick(final View v) {
    callback._internalCallbackOnClick(index, v);
  }
}
