/*
 * Forwards a view click to a ClickCallback along with the index fixed at construction, so one
 * callback can serve many rows and tell them apart by that stored position.
 */
package com.app.course.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public interface ClickCallback {
    /**
     * Invoked by the click event of {@link View.OnClickListener#onClick}
     */
    void _internalCallbackOnClick(int index, View view);
  }

  final ClickCallback callback;
  final int position;

  public ItemClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(position, view);
  }
}
