/*
 * Holds typed references to the nine views of a homepage focus header item: three image views, a
 * LinearLayout, an inner RelativeLayout, a Fresco SimpleDraweeView and three text views. The
 * layout defines no variables, so the binding acts purely as a view holder and any content is set
 * on the views directly. A subclass finds the views and passes them to the constructor in a fixed
 * order. Instances come from inflate, which inflates the layout first, or from bind on an already
 * inflated view.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemHeaderviewHomepageFocusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvaterBacHomecommunityFocusHeader;

  @NonNull
  public final android.widget.ImageView ivFocusedHomecommunityFocusHeader;

  @NonNull
  public final android.widget.ImageView ivIdentityItemHeaderviewHomepageFocus;

  @NonNull
  public final android.widget.LinearLayout llFocusHomecommunityFocusHeader;

  /**
   * An inner RelativeLayout with its own id, not the layout's root; the subclass keeps the root
   * separately.
   */
  @NonNull
  public final android.widget.RelativeLayout rlWholeItemHeaderviewHomepageFocus;

  /**
   * Fresco's image view, so images are loaded into it by setting a URI rather than a bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvAvaterHomecommunityFocusHeader;

  @NonNull
  public final android.widget.TextView tvFocusHomecommunityFocusHeader;

  @NonNull
  public final android.widget.TextView tvNameItemHeaderviewHomepageFocus;

  @NonNull
  public final android.widget.TextView tvScoreItemHeaderviewHomepageFocus;

  /**
   * Parameters come in alphabetical order of field name, which matches slots 1 to 9 in the
   * subclass; swapping two views of the same type would still compile but bind the wrong view.
   */
  protected ItemHeaderviewHomepageFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvaterBacHomecommunityFocusHeader,
      android.widget.ImageView ivFocusedHomecommunityFocusHeader,
      android.widget.ImageView ivIdentityItemHeaderviewHomepageFocus,
      android.widget.LinearLayout llFocusHomecommunityFocusHeader,
      android.widget.RelativeLayout rlWholeItemHeaderviewHomepageFocus,
      com.facebook.drawee.view.SimpleDraweeView sdvAvaterHomecommunityFocusHeader,
      android.widget.TextView tvFocusHomecommunityFocusHeader,
      android.widget.TextView tvNameItemHeaderviewHomepageFocus,
      android.widget.TextView tvScoreItemHeaderviewHomepageFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvaterBacHomecommunityFocusHeader = ivAvaterBacHomecommunityFocusHeader;
    this.ivFocusedHomecommunityFocusHeader = ivFocusedHomecommunityFocusHeader;
    this.ivIdentityItemHeaderviewHomepageFocus = ivIdentityItemHeaderviewHomepageFocus;
    this.llFocusHomecommunityFocusHeader = llFocusHomecommunityFocusHeader;
    this.rlWholeItemHeaderviewHomepageFocus = rlWholeItemHeaderviewHomepageFocus;
    this.sdvAvaterHomecommunityFocusHeader = sdvAvaterHomecommunityFocusHeader;
    this.tvFocusHomecommunityFocusHeader = tvFocusHomecommunityFocusHeader;
    this.tvNameItemHeaderviewHomepageFocus = tvNameItemHeaderviewHomepageFocus;
    this.tvScoreItemHeaderviewHomepageFocus = tvScoreItemHeaderviewHomepageFocus;
  }

  @NonNull
  public static ItemHeaderviewHomepageFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderviewHomepageFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and this layout's id.
    return ViewDataBinding.<ItemHeaderviewHomepageFocusBinding>inflateInternal(inflater, LayoutIds.item_headerview_homepage_focus, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderviewHomepageFocusBinding bind(@NonNull View view) {
    // The cast narrows the library's result, so the view must come from this layout.
    return (ItemHeaderviewHomepageFocusBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_headerview_homepage_focus);
  }
}
