/*
 * Fills the single text view field of a ScreeningAdapter cell holder from the cell's view, failing
 * if the id is missing, and nulls it again on unbind; a second unbind throws.
 */
package com.app.message.ui.schoolmate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.R;

public class ScreeningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreeningAdapter.ViewHolder target;

  @UiThread
  public ScreeningAdapter$ViewHolder_ViewBinding(ScreeningAdapter.ViewHolder target, View source) {
    this.target = target;

    target.screeningTv = Utils.findRequiredViewAsType(source, R.id.m_screening_tv, "field 'screeningTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a repeated call reaches the check above.
    this.target = null;

    target.screeningTv = null;
  }
}
