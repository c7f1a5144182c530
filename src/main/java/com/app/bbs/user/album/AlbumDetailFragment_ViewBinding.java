/*
 * Binds the fragment's photo, avatar grid, time, count, praise button and scroll view fields by
 * id, and routes taps on the praise button to the fragment's onClick. unbind nulls every field and
 * removes that listener. It keeps its own reference to the button so the listener can still be
 * detached after the fragment's field is cleared.
 */
package com.app.bbs.user.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class AlbumDetailFragment_ViewBinding implements Unbinder {
  private AlbumDetailFragment target;

  /**
   * Held separately from thumbUpImage so unbind can still remove the click listener after nulling
   * the fragment's field.
   */
  private View thumbUpView;

  @UiThread
  public AlbumDetailFragment_ViewBinding(final AlbumDetailFragment target, View source) {
    this.target = target;

    View view;
    target.protraitList = Utils.findRequiredViewAsType(source, ViewIds.album_portrait_list, "field 'protraitList'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, ViewIds.album_detail_image, "field 'image'", SimpleDraweeView.class);
    target.thumbNum = Utils.findRequiredViewAsType(source, ViewIds.album_detail_thumbNum, "field 'thumbNum'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, ViewIds.album_detail_updateTime, "field 'updateTime'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, ViewIds.album_detail_thumbUp, "field 'thumbUpImage' and method 'onClick'");
    target.thumbUpImage = Utils.castView(view, ViewIds.album_detail_thumbUp, "field 'thumbUpImage'", ImageView.class);
    thumbUpView = view;
    // The debouncing listener drops further clicks until a posted reset runs on the main thread,
    // on top of the fragment's own requesting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.albumDetailScrollview = Utils.findRequiredViewAsType(source, ViewIds.album_detail_scrollview, "field 'albumDetailScrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protraitList = null;
    target.image = null;
    target.thumbNum = null;
    target.updateTime = null;
    target.thumbUpImage = null;
    target.albumDetailScrollview = null;

    // Removing the listener drops its capture of the fragment.
    thumbUpView.setOnClickListener(null);
    thumbUpView = null;
  }
}
