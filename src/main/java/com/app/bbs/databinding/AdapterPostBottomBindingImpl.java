/*
 * Renders the bottom bar of a post row: the share label, the reply label, the praise count with
 * its icon and colour, and share visibility, and it routes two click targets to the view model.
 * Changes to the post (observed per property), to vmodel.showShare and to either variable set bits
 * in mDirtyFlags. executeBindings then recomputes only the values whose source bits are set and
 * writes them to the views. Bits 0x1 to 0x80 record sources, while bits 0x100 and higher are set
 * only on the local copy during one pass, to record which branch of a condition was taken. Clicks
 * reach _internalCallbackOnClick, which calls the current view model.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.callback.ItemClickListener;

public class AdapterPostBottomBindingImpl extends AdapterPostBottomBinding implements ItemClickListener.PositionClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback13;
  @Nullable
  private final android.view.View.OnClickListener mCallback14;

  public AdapterPostBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views by index: 0 root, 1 share-click layout, 2 share text, 3 reply text, 4 praise-click
    // layout, 5 praise text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterPostBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for post and 1 for vmodel.showShare.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.itemSectionInfoPostUserTvMsgcount.setTag(null);
    this.itemSectionInfoPostUserTvShare.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new ItemClickListener(this, 1);
    // Ids 1 and 2 are the sourceId cases in _internalCallbackOnClick: 1 shares and 2 praises.
    mCallback14 = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 lies in every write mask, so the next pass recomputes every view; it is also the
        // only bit that attaches the click listeners.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BindingVariableIds.post == variableId) {
          setPost((com.app.core.greendao.entity.PostDetailEntity) variable);
      }
      else if (BindingVariableIds.vmodel == variableId) {
          setVmodel((com.app.bbs.PostAdapterViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPost(@Nullable com.app.core.greendao.entity.PostDetailEntity Post) {
    // Puts post in slot 0 so its property notifications reach onChangePost; this replaces any
    // earlier post's registration.
    updateRegistration(0, Post);
    this.mPost = Post;
    synchronized(this) {
        // 0x1 is in every post mask (0x89, 0x91, 0xa1, 0xc1), so a new post refreshes the four
        // post-derived outputs but not share visibility.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.post);
    super.requestRebind();
  }
  @Override
  public void setVmodel(@Nullable com.app.bbs.PostAdapterViewModel Vmodel) {
    // The view model is not registered; 0x4 only forces showShare to be re-read (mask 0x86).
    // Clicks read mVmodel at click time, so they use the newest model without a rebind.
    this.mVmodel = Vmodel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePost((com.app.core.greendao.entity.PostDetailEntity) object, fieldId);
        case 1 :
            return onChangeVmodelShowShare((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangePost(com.app.core.greendao.entity.PostDetailEntity Post, int fieldId) {
    // The whole-object id marks the entire post dirty. Each named property sets only its own bit,
    // so a shareCount notification (0x8) recomputes only the share label through the 0x89 mask.
    if (fieldId == BindingVariableIds._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == BindingVariableIds.shareCount) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == BindingVariableIds.replyCount) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == BindingVariableIds.isPraise) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == BindingVariableIds.praiseCount) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    // Any other property id returns false and causes no rebind.
    return false;
  }
  private boolean onChangeVmodelShowShare(androidx.databinding.ObservableBoolean VmodelShowShare, int fieldId) {
    // Only the whole-object id counts, and that is what ObservableBoolean.set reports.
    if (fieldId == BindingVariableIds._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot is taken and cleared under the lock, so changes made during the pass
        // schedule a new one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.app.core.greendao.entity.PostDetailEntity post = mPost;
    int postIsPraise = 0;
    java.lang.String postReplyCountEmptyString = null;
    int buttonPraiseAndroidColorColorValue666CeColorValue000AndroidColorColorValue666 = 0;
    boolean postShareCountZero = false;
    int postPraiseCount = 0;
    int vmodelShowShareViewVISIBLEViewINVISIBLE = 0;
    java.lang.String postPraiseCountEmptyString = null;
    boolean vmodelShowShare = false;
    boolean postReplyCountNotZero = false;
    int postShareCount = 0;
    android.graphics.drawable.Drawable buttonPraiseAndroidColorColorValue666CeColorValue000AndroidColorColorValue666RootDrawablePostMoreThumbUpClickingRootDrawablePostMoreThumbUpUnclick = null;
    java.lang.String postShareCountEmptyString = null;
    java.lang.String postShareCountText = null;
    int postReplyCount = 0;
    com.app.bbs.PostAdapterViewModel vmodel = mVmodel;
    androidx.databinding.ObservableBoolean vmodelShowShare1 = null;
    java.lang.String postReplyCountText = null;
    boolean postIsPraiseOne = false;

    // 0xf9 covers every post-derived bit plus 0x80. With a null post, every count stays 0: the
    // share label shows @string/share, the reply label shows @string/comment, the praise text
    // reads "0" and the unclick icon is used.
    if ((dirtyFlags & 0xf9L) != 0) {


        if ((dirtyFlags & 0x89L) != 0) {

                if (post != null) {
                    // read post.shareCount
                    postShareCount = post.getShareCount();
                }


                // read post.shareCount == 0
                postShareCountZero = (postShareCount) == (0);
            if((dirtyFlags & 0x89L) != 0) {
                // Branch bits record which operand of the later ternary is needed. 0x4000 (count
                // not zero) builds the number string below, so shareCount 12 gives "12", while
                // zero takes the share string resource.
                if(postShareCountZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }


        if ((dirtyFlags & 0xc1L) != 0) {



                if (post != null) {
                    // read post.praiseCount
                    postPraiseCount = post.getPraiseCount();
                }


                // read (post.praiseCount) + ("")
                postPraiseCountEmptyString = (postPraiseCount) + ("");
        }


        if ((dirtyFlags & 0x91L) != 0) {

                if (post != null) {
                    // read post.replyCount
                    postReplyCount = post.getReplyCount();
                }


                // read post.replyCount != 0
                postReplyCountNotZero = (postReplyCount) != (0);
            if((dirtyFlags & 0x91L) != 0) {
                // 0x2000 is set only when replyCount is not 0, so the numeric string is built only
                // when it will be shown.
                if(postReplyCountNotZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }


        if ((dirtyFlags & 0xa1L) != 0) {

                if (post != null) {
                    // read post.isPraise
                    postIsPraise = post.getIsPraise();
                }


                // read post.isPraise == 1
                postIsPraiseOne = (postIsPraise) == (1);
            if((dirtyFlags & 0xa1L) != 0) {
                if(postIsPraiseOne) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read (post.isPraise == 1) ? @color/color_value_ce0000 : @color/color_value_666
                buttonPraiseAndroidColorColorValue666CeColorValue000AndroidColorColorValue666 = ((postIsPraiseOne) ? (getColorFromResource(mboundView5, ColorIds.color_value_ce0000)) : (getColorFromResource(mboundView5, ColorIds.color_value_666)));
                // read (post.isPraise == 1) ? @drawable/post_more_thumb_up_clicking : @drawable/post_more_thumb_up_unclick
                buttonPraiseAndroidColorColorValue666CeColorValue000AndroidColorColorValue666RootDrawablePostMoreThumbUpClickingRootDrawablePostMoreThumbUpUnclick = ((postIsPraiseOne) ? (getDrawableFromResource(mboundView5, DrawableIds.post_more_thumb_up_clicking)) : (getDrawableFromResource(mboundView5, DrawableIds.post_more_thumb_up_unclick)));
        }
    }
    if ((dirtyFlags & 0x86L) != 0) {

            if (vmodel != null) {
                // read vmodel.showShare
                vmodelShowShare1 = vmodel.showShare;
            }
            // Registering the current showShare, or null, keeps slot 1 listening only to the
            // present model's flag.
            updateRegistration(1, vmodelShowShare1);


            if (vmodelShowShare1 != null) {
                // read vmodel.showShare.get()
                vmodelShowShare = vmodelShowShare1.get();
            }
        if((dirtyFlags & 0x86L) != 0) {
            if(vmodelShowShare) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }


            // read vmodel.showShare.get() ? View.VISIBLE : View.INVISIBLE
            vmodelShowShareViewVISIBLEViewINVISIBLE = ((vmodelShowShare) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Relies on the branch bit set earlier in this pass; when the bit is clear, the string stays
    // null and the ternary below takes the resource instead.
    if ((dirtyFlags & 0x2000L) != 0) {

            // read (post.replyCount) + ("")
            postReplyCountEmptyString = (postReplyCount) + ("");
    }
    if ((dirtyFlags & 0x4000L) != 0) {

            // read (post.shareCount) + ("")
            postShareCountEmptyString = (postShareCount) + ("");
    }

    if ((dirtyFlags & 0x89L) != 0) {

            // read (post.shareCount == 0) ? @string/share : (post.shareCount) + ("")
            postShareCountText = ((postShareCountZero) ? (itemSectionInfoPostUserTvShare.getResources().getString(StringResourceIds.share)) : (postShareCountEmptyString));
    }
    if ((dirtyFlags & 0x91L) != 0) {

            // read (post.replyCount != 0) ? (post.replyCount) + ("") : @string/comment
            postReplyCountText = ((postReplyCountNotZero) ? (postReplyCountEmptyString) : (itemSectionInfoPostUserTvMsgcount.getResources().getString(StringResourceIds.comment)));
    }
    if ((dirtyFlags & 0x86L) != 0) {

        this.mboundView1.setVisibility(vmodelShowShareViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x89L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSectionInfoPostUserTvShare, postShareCountText);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSectionInfoPostUserTvMsgcount, postReplyCountText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, postPraiseCountEmptyString);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView5, buttonPraiseAndroidColorColorValue666CeColorValue000AndroidColorColorValue666RootDrawablePostMoreThumbUpClickingRootDrawablePostMoreThumbUpUnclick);
        // Icon and text colour change together, both driven by the same isPraise test.
        this.mboundView5.setTextColor(buttonPraiseAndroidColorColorValue666CeColorValue000AndroidColorColorValue666);
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // The listeners are fixed objects created in the constructor, so attaching them on the
        // invalidate-all pass is enough.
        this.mboundView1.setOnClickListener(mCallback13);
        this.mboundView4.setOnClickListener(mCallback14);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            com.app.bbs.PostAdapterViewModel vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;



            // If the view model has not been set yet, the click is ignored instead of failing.
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {




                vmodel.sharePost();
            }
            break;
        }
        case 2: {
            com.app.bbs.PostAdapterViewModel vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;



            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {




                // The clicked view is handed to praisePost.
                vmodel.praisePost(callbackArg_0);
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): post
      flag 1 (0x2L): vmodel.showShare
      flag 2 (0x4L): vmodel
      flag 3 (0x8L): post.shareCount
      flag 4 (0x10L): post.replyCount
      flag 5 (0x20L): post.isPraise
      flag 6 (0x40L): post.praiseCount
      flag 7 (0x80L): null
      flag 8 (0x100L): post.isPraise == 1 false
      flag 9 (0x200L): post.isPraise == 1 true
      flag 10 (0x400L): post.isPraise == 1 false
      flag 11 (0x800L): post.isPraise == 1 true
      flag 12 (0x1000L): post.replyCount != 0 false
      flag 13 (0x2000L): post.replyCount != 0 true
      flag 14 (0x4000L): post.shareCount == 0 false
      flag 15 (0x8000L): post.shareCount == 0 true
      flag 16 (0x10000L): vmodel.showShare.get() false
      flag 17 (0x20000L): vmodel.showShare.get() true
    flag mapping end*/
}
