/*
 * Fills a category holder's picture and name fields from a view, and on unbind() nulls them and
 * drops the holder reference so that a second unbind() throws.
 */
package com.app.mall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class CategoryAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAreaAdapter$ViewHolder target;

  @UiThread
  public CategoryAreaAdapter$ViewHolder_ViewBinding(CategoryAreaAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view has a different class, so
    // the item layout must provide both.
    target.ivPicture = Utils.findRequiredViewAsType(source, MallViewIds.iv_category_picture, "field 'ivPicture'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, MallViewIds.tv_category_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CategoryAreaAdapter$ViewHolder target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvName = null;
  }
}
