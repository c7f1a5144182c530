/*
 * Binds the three child views of a favorite-list row holder when constructed and clears them on
 * unbind. The constructor looks up each view by id in the row view and casts it to the holder
 * field's type; unbind nulls those fields.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class FavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.ViewHolder target;

  @UiThread
  public FavoriteAdapter$ViewHolder_ViewBinding(FavoriteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails when the holder is
    // created.
    target.checkBox = Utils.findRequiredViewAsType(source, ViewIds.checkbox, "field 'checkBox'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, ViewIds.text_content, "field 'content'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, ViewIds.cancelBtn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.content = null;
    target.cancelBtn = null;
  }
}
