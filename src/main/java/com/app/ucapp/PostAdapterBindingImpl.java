/*
 * Binds a post list item whose root LinearLayout holds four included layouts, passing the post and
 * the view model down to them. Each setter stores its value, sets a dirty bit and requests a
 * rebind; executeBindings then reads and clears the bits and pushes only the changed values to the
 * includes. Bit 0x1 marks the view model, 0x2 the post, and 0x4 a full refresh.
 */
package com.app.ucapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.PostAdapterViewModel;
import com.app.core.greendao.entity.PostDetailEntity;

public class PostAdapterBindingImpl extends PostAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five binding slots: slot 0 is the root, and the four includes fill slots 1 to 4 in
    // the order of the name and layout arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_userinfo", "adapter_post_content", "adapter_post_bottom", "layout_feed_divider"},
        new int[] {1, 2, 3, 4},
        new int[] {com.app.bbs.LayoutIds.layout_userinfo, com.app.bbs.LayoutIds.adapter_post_content,
            com.app.bbs.LayoutIds.adapter_post_bottom, com.app.bbs.LayoutIds.layout_feed_divider});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PostAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PostAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.app.bbs.databinding.LayoutFeedDividerBinding) bindings[4]
        , (com.app.bbs.databinding.AdapterPostBottomBinding) bindings[3]
        , (com.app.bbs.databinding.AdapterPostContentBinding) bindings[2]
        , (com.app.bbs.databinding.LayoutUserinfoBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag was needed only to find it during mapping, so it is cleared, and setRootTag
    // then marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit, which both masks in executeBindings include, and it also
      // invalidates each include so every nested binding runs on the next pass.
      mDirtyFlags = 0x4L;
    }
    layoutUserinfo.invalidateAll();
    adapterPostContent.invalidateAll();
    adapterPostBottom.invalidateAll();
    layoutFeedDivider.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return layoutUserinfo.hasPendingBindings() || adapterPostContent.hasPendingBindings()
        || adapterPostBottom.hasPendingBindings() || layoutFeedDivider.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false, so generic callers can tell the variable does not belong to
    // this layout.
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((PostAdapterViewModel) variable);
    } else if (BindingVariableIds.post == variableId) {
      setPost((PostDetailEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable PostAdapterViewModel vmodel) {
    this.mVmodel = vmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  public void setPost(@Nullable PostDetailEntity post) {
    this.mPost = post;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.post);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change inside the post or the view model is not seen
    // until its setter is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // sets bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PostAdapterViewModel vmodel = mVmodel;
    PostDetailEntity post = mPost;
    // The 0x6 mask matches a post change or a full refresh. Example: setPost alone leaves the
    // flags at 0x2, which passes this test but not the 0x5 test below, so only the post is pushed.
    if ((dirtyFlags & 0x6L) != 0) {
      layoutUserinfo.setPost(post);
      adapterPostContent.setPost(post);
      adapterPostBottom.setPost(post);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      adapterPostContent.setVmodel(vmodel);
      adapterPostBottom.setVmodel(vmodel);
    }
    // Each include's pending bindings run now, so the whole item is current when this pass ends;
    // the divider receives no variables and is only refreshed here.
    executeBindingsOn(layoutUserinfo);
    executeBindingsOn(adapterPostContent);
    executeBindingsOn(adapterPostBottom);
    executeBindingsOn(layoutFeedDivider);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces that with just the
   * full-refresh bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
