/*
 * Looks up the activity's ViewPager by id, stores it in albumDetailViewpager, and clears that
 * field again on unbind.
 */
package com.app.bbs.user.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  @UiThread
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a ViewPager, naming the field in the
    // message.
    target.albumDetailViewpager = Utils.findRequiredViewAsType(source, ViewIds.album_detail_viewpager, "field 'albumDetailViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumDetailViewpager = null;
  }
}
