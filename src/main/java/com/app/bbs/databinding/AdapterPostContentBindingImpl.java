/*
 * Concrete binding that maps a PostDetailEntity onto the post item views and routes title clicks
 * to the PostAdapterViewModel. Setters and change callbacks from the observed post only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the post fields whose bits are set, and applies them to the views. Clicks on
 * the two title views arrive through ItemClickListener in _internalCallbackOnClick with source id
 * 1 or 2, and both call intentPost on the current model.
 */
package com.app.bbs.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.callback.ItemClickListener;

@SuppressWarnings("all")
public class AdapterPostContentBindingImpl extends AdapterPostContentBinding implements ItemClickListener.PositionClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no binding expressions, with the slots they take in the array
    // mapBindings fills: tv_wholetext at 8 and feedbackView at 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_wholetext, 8);
    sViewsWithIds.put(ViewIds.feedbackView, 9);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final RelativeLayout mboundView1;

  @NonNull
  private final RelativeLayout mboundView5;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback33;
  @Nullable
  private final android.view.View.OnClickListener mCallback32;

  // Dirty Flag
  private long mDirtyFlags = -1L;

  public AdapterPostContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills 10 slots: 0 to 7 for views with expressions, 8 and 9 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AdapterPostContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: slot 0 holds the observed post, registered in setPost.
    super(bindingComponent, root, 1
        , (com.app.bbs.PostFeedbackView) bindings[9]
        , (com.app.bbs.PostImageLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (com.app.bbs.PostTextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.itemSectionInfoPostContentImage.setTag(null);
    this.itemSectionInfoPostContentTvTitle.setTag(null);
    this.ivCover.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback33 = new com.app.bbs.callback.ItemClickListener(this, 2);
    mCallback32 = new com.app.bbs.callback.ItemClickListener(this, 1);
    // The click listeners are attached only when bit 0x80 is set, so this first invalidation is
    // what installs them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 alone forces a full pass because every mask tested in executeBindings (0xfd, 0x89,
        // 0x91, 0xa1, 0xc1, 0x85, 0x81) includes it.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Counts any bit, including 0x2, even though no view update depends on that bit.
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

  public void setPost(@Nullable com.app.core.greendao.entity.PostDetailEntity Post) {
    // Moves slot 0's observation from the previous post to this one, so onFieldChange only hears
    // from the current post.
    updateRegistration(0, Post);
    this.mPost = Post;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.post);
    super.requestRebind();
  }
  public void setVmodel(@Nullable com.app.bbs.PostAdapterViewModel Vmodel) {
    // Bit 0x2 is tested by no block in executeBindings; the model is read from mVmodel only when a
    // click arrives, so a new model takes effect without a rebind.
    this.mVmodel = Vmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePost((com.app.core.greendao.entity.PostDetailEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangePost(com.app.core.greendao.entity.PostDetailEntity Post, int fieldId) {
      // _all means the whole post changed and maps to 0x1, the same bit as replacing it. Each
      // named property gets its own bit, and an unknown property id returns false and triggers
      // nothing. Example: a postStar change sets 0x20, so only the blocks masked with 0xa1 run and
      // only setPostStar is called.
      if (fieldId == BindingVariableIds._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == BindingVariableIds.postStyleType) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      else if (fieldId == BindingVariableIds.postSubject) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      else if (fieldId == BindingVariableIds.postGlobal) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      else if (fieldId == BindingVariableIds.postStar) {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      else if (fieldId == BindingVariableIds.content) {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a bit set while this pass runs is kept
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what a null post produces: empty subject (title hidden, content max 5
    // lines), style type 0, and empty content.
    java.lang.String postSubject = null;
    int postSubjectEmptyInt5Int3 = 0;
    boolean postPostGlobal = false;
    boolean postPostStar = false;
    com.app.core.greendao.entity.PostDetailEntity post = mPost;
    boolean postSubjectNotEmpty = false;
    boolean postContentNotEmpty = false;
    boolean postStyleTypeInt2 = false;
    boolean postStyleTypeNotInt2 = false;

    // 0xfd is every bit except 0x2, since nothing read here depends on the view model.
    if ((dirtyFlags & 0xfdL) != 0) {


        // Subject is re-read when the post is replaced (0x1), its subject changes (0x8) or
        // everything is invalidated (0x80).
        if ((dirtyFlags & 0x89L) != 0) {
            if (post != null) {
                // read post.postSubject
                postSubject = post.getPostSubject();
            }

            // read TextUtils.isEmpty(post.postSubject)
            boolean postSubjectEmpty = TextUtils.isEmpty(postSubject);
            if((dirtyFlags & 0x89L) != 0) {
                if(postSubjectEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read !TextUtils.isEmpty(post.postSubject)
            postSubjectNotEmpty = !postSubjectEmpty;
            // read TextUtils.isEmpty(post.postSubject) ? 5 : 3
            postSubjectEmptyInt5Int3 = (postSubjectEmpty) ? (5) : (3);
        }


        if ((dirtyFlags & 0x91L) != 0) {
            if (post != null) {
                // read post.postGlobal
                postPostGlobal = post.isPostGlobal();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            if (post != null) {
                // read post.postStar
                postPostStar = post.isPostStar();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                    // read post.content
            java.lang.String postContent = (post != null) ? post.getContent() : null;
                    // read !TextUtils.isEmpty(post.content)
            postContentNotEmpty = !TextUtils.isEmpty(postContent);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            int postStyleType = 0;
            if (post != null) {
                // read post.postStyleType
                postStyleType = post.getPostStyleType();
            }

            // Only style type 2 shows mboundView5 and hides mboundView1; any other value,
            // including 0 for a null post, does the reverse.
            postStyleTypeInt2 = postStyleType == 2;
            postStyleTypeNotInt2 = postStyleType != 2;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x81L) != 0) {
            // These helpers take the whole post, so they run only on 0x1 or 0x80; a lone content
            // or subject property change does not re-run renderPost.
            com.app.bbs.PostAdapterViewModel.setImageHandleClick(this.itemSectionInfoPostContentImage, post);
            com.app.bbs.PostAdapterViewModel.setCover(this.ivCover, post);
            com.app.bbs.PostAdapterViewModel.renderPost(this.tvContent, post, this.tvWholetext);
    }
    // Set only on full invalidation; the listeners are fixed objects and read the model at click
    // time.
    if ((dirtyFlags & 0x80L) != 0) {
            this.itemSectionInfoPostContentTvTitle.setOnClickListener(mCallback32);
            this.tvTitle.setOnClickListener(mCallback33);
    }
    if ((dirtyFlags & 0x89L) != 0) {
            // The subject fills both title views, but only itemSectionInfoPostContentTvTitle has
            // its visibility tied to whether the subject is non-empty.
            this.itemSectionInfoPostContentTvTitle.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(postSubjectNotEmpty));
            com.app.bbs.t.TextBindingAdapter.setEmojiText(this.itemSectionInfoPostContentTvTitle, postSubject);
            this.tvContent.setMaxLines(postSubjectEmptyInt5Int3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, postSubject);
    }
    if ((dirtyFlags & 0x91L) != 0) {
            // postGlobal and postStar both act on the same title view, each refreshed on its own
            // bit.
            com.app.bbs.PostAdapterViewModel.setPostGlobal(this.itemSectionInfoPostContentTvTitle, postPostGlobal);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
            com.app.bbs.PostAdapterViewModel.setPostStar(this.itemSectionInfoPostContentTvTitle, postPostStar);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
            // Visibility follows whether content is non-empty, so a null post or null content
            // gives booleanToVisibility(false).
            this.tvContent.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(postContentNotEmpty));
    }
    if ((dirtyFlags & 0x85L) != 0) {
            this.mboundView1.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(postStyleTypeNotInt2));
            this.mboundView5.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(postStyleTypeInt2));
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vmodel != null
    boolean vmodelJavaLangObjectNull = false;
    // vmodel
    com.app.bbs.PostAdapterViewModel vmodel = mVmodel;



    switch(sourceId) {
        case 2: {
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodel.intentPost();
            }
            break;
        }
        case 1: {
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodel.intentPost();
            }
            break;
        }
    }
  }
}
