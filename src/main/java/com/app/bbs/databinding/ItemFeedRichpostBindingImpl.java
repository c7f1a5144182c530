/*
 * Binds a rich-post feed item's views to a post entity and a list view-model. Setters and
 * observable callbacks OR bits into mDirtyFlags, and executeBindings later reads and clears those
 * bits, writing only the views whose inputs changed. Post changes drive the title, reply, share
 * and praise counts, the praise colour and icon, the user header and the focus view. View-model
 * changes drive the divider's position and the visibility of the focus view and the
 * cancel-collection image. Five click listeners send taps back through _internalCallbackOnClick to
 * the view-model. The included divider and user-info bindings are invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapterViewModel;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.bbs.post.PostFocusView;
import com.app.bbs.t.TextBindingAdapter;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.visibility.ViewBindingAdapters;

public class ItemFeedRichpostBindingImpl extends ItemFeedRichpostBinding implements ItemClickListener.PositionClickCallback {

    /**
     * Tells mapBindings that slot 0 (the root) holds two included layouts, the divider and the
     * user-info header, stored at binding indexes 9 and 10 of the 12-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_feed_divider", "layout_userinfo"},
            new int[] {9, 10},
            new int[] {LayoutIds.layout_feed_divider,
                LayoutIds.layout_userinfo});
        sViewsWithIds = new android.util.SparseIntArray();
        // The cover image has an id but no bound expression, so it is only looked up and stored at
        // index 11.
        sViewsWithIds.put(ViewIds.iv_cover, 11);
    }
    /**
     * Bit map: 0x1 layoutUser, 0x2 fromCollection, 0x4 include, 0x8 post, 0x10 position, 0x20
     * showFocus, 0x40 vmodel, 0x80 subject, 0x100 shareCount, 0x200 replyCount, 0x400 isPraise,
     * 0x800 praiseCount, 0x1000 full rebind; every mask in executeBindings includes 0x1000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.app.bbs.post.PostFocusView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ItemFeedRichpostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFeedRichpostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (local field ids 0 to 5) that onFieldChange
        // switches over.
        super(bindingComponent, root, 6
            , (com.app.bbs.databinding.LayoutFeedDividerBinding) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.app.bbs.databinding.LayoutUserinfoBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags marks these views as already mapped, so a later bind of the
        // same root does not process them again.
        this.itemSectionInfoPostUserTvMsgcount.setTag(null);
        this.itemSectionInfoPostUserTvShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.bbs.post.PostFocusView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ItemClickListener(this, 1);
        // Each listener gets a source id 1 to 5 that _internalCallbackOnClick switches on: 1 root,
        // 2 image, 3 title, 4 share row, 5 praise row (see the setOnClickListener calls in
        // executeBindings).
        mCallback30 = new ItemClickListener(this, 4);
        mCallback28 = new ItemClickListener(this, 2);
        mCallback31 = new ItemClickListener(this, 5);
        mCallback29 = new ItemClickListener(this, 3);
        // Sets 0x1000 so the first executeBindings pass writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x1000 alone selects every branch
                // in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // Child bindings keep their own dirty state, so they must be invalidated separately or
        // they would keep stale values.
        include.invalidateAll();
        layoutUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (layoutUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout; a value of the wrong type fails at the cast.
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
        // Registers the entity as observable slot 3, so its property notifications reach
        // onChangePost; a new post replaces the old registration.
        updateRegistration(3, Post);
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.post);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.bbs.PostAdapterViewModel Vmodel) {
        // The view-model itself is not observed; its fromCollection, position and showFocus fields
        // are registered one by one inside executeBindings.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings must share the owner so any lifecycle-aware bindings inside them
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        layoutUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from the updateRegistration calls: 0 and 2 are the included bindings, 3 is
        // the post, and 1, 4 and 5 are view-model observables; returning true asks the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUser((com.app.bbs.databinding.LayoutUserinfoBinding) object, fieldId);
            case 1 :
                return onChangeVmodelFromCollection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInclude((com.app.bbs.databinding.LayoutFeedDividerBinding) object, fieldId);
            case 3 :
                return onChangePost((com.app.core.greendao.entity.PostDetailEntity) object, fieldId);
            case 4 :
                return onChangeVmodelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmodelShowFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUser(com.app.bbs.databinding.LayoutUserinfoBinding LayoutUser, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelFromCollection(androidx.databinding.ObservableBoolean Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.app.bbs.databinding.LayoutFeedDividerBinding Include, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePost(com.app.core.greendao.entity.PostDetailEntity Post, int fieldId) {
        // A whole-object change sets 0x8, which matches every post mask; a single property sets
        // only its own bit, so for example a praiseCount change (0x800) rewrites only the praise
        // text through mask 0x1808.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.postSubject) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.shareCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.replyCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.isPraise) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.praiseCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPosition(androidx.databinding.ObservableInt Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowFocus(androidx.databinding.ObservableBoolean Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmodel
        com.app.bbs.PostAdapterViewModel vmodel = mVmodel;
        // post
        com.app.core.greendao.entity.PostDetailEntity post = mPost;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;



        vmodelJavaLangObjectNull = (vmodel) != (null);
        switch(sourceId) {
            case 1: {
                // With no view-model bound, a tap does nothing.
                if (vmodelJavaLangObjectNull) {
                    vmodel.intentPost();
                }
                break;
            }
            case 2: {
                if (vmodelJavaLangObjectNull) {
                    // The current post is passed as is and may be null if no post was set.
                    vmodel.cancelColletion(post);
                }
                break;
            }
            case 3: {
                if (vmodelJavaLangObjectNull) {
                    vmodel.intentPost();
                }
                break;
            }
            case 4: {
                if (vmodelJavaLangObjectNull) {
                    vmodel.sharePost();
                }
                break;
            }
            case 5: {
                if (vmodelJavaLangObjectNull) {
                    // The tapped view is handed over, unlike the other actions.
                    vmodel.praisePost(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so changes that arrive during this pass set
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // post
        PostDetailEntity post = mPost;
        // vmodel
        PostAdapterViewModel vmodel = mVmodel;
        // post.shareCount
        int postShareCount = 0;
        // post.shareCount == 0
        boolean postShareCountInt0 = false;
        // post.replyCount
        int postReplyCount = 0;
        // post.replyCount != 0
        boolean postReplyCountNotInt0 = false;
        // post.isPraise == 1 ? color_value_ce0000 : color_value_666
        int postIsPraiseTextColor = 0;
        // post.isPraise == 1 ? post_more_thumb_up_clicking : post_more_thumb_up_unclick
        Drawable postIsPraiseDrawable = null;
        // post.postSubject
        String postPostSubject = null;
        // "" + post.praiseCount
        String postPraiseCountString = null;
        // vmodel.fromCollection
        ObservableBoolean vmodelFromCollection = null;
        // vmodel.fromCollection.get()
        boolean vmodelFromCollectionGet = false;
        // vmodel.position.get()
        int vmodelPositionGet = 0;
        // vmodel.showFocus.get()
        boolean vmodelShowFocusGet = false;
        // vmodel.showFocus ? !vmodel.fromCollection : false
        boolean vmodelShowFocusVmodelFromCollectionFalse = false;

        // 0x1f88 covers the post bit, every post property bit and 0x1000; the inner blocks narrow
        // it down to one property each.
        if ((dirtyFlags & 0x1f88L) != 0) {

            // Mask 0x1108 is post, shareCount or full rebind; a null post leaves the count at 0.
            if ((dirtyFlags & 0x1108L) != 0) {

                    // read post.shareCount
                    if (post != null) {
                        postShareCount = post.getShareCount();
                    }

                // read post.shareCount == 0
                postShareCountInt0 = (postShareCount) == (0);
                if ((dirtyFlags & 0x1108L) != 0) {
                    if (postShareCountInt0) {
                            // Bits above 0x1000 exist only in this local copy and record which
                            // side of a ternary was taken: 0x40000 means show the share label,
                            // 0x20000 means show the number.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read "" + post.praiseCount
                    postPraiseCountString = "" + ((post != null) ? post.getPraiseCount() : 0);
            }
            if ((dirtyFlags & 0x1208L) != 0) {

                    // read post.replyCount
                    if (post != null) {
                        postReplyCount = post.getReplyCount();
                    }

                // read post.replyCount != 0
                postReplyCountNotInt0 = (postReplyCount) != (0);
                if ((dirtyFlags & 0x1208L) != 0) {
                    if (postReplyCountNotInt0) {
                            // 0x4000 marks a non-zero reply count (show the number) and 0x2000
                            // marks zero (show the comment label).
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                // read post.isPraise == 1
                boolean postIsPraiseInt1 = ((post != null) ? post.getIsPraise() : 0) == (1);
                if ((dirtyFlags & 0x1408L) != 0) {
                    if (postIsPraiseInt1) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // Both the colour and the drawable are resolved through mboundView8's
                    // resources; for example isPraise 1 gives color_value_ce0000 with
                    // post_more_thumb_up_clicking, and any other value gives color_value_666 with
                    // post_more_thumb_up_unclick.
                    postIsPraiseTextColor = (postIsPraiseInt1) ? (getColorFromResource(mboundView8, ColorIds.color_value_ce0000)) : (getColorFromResource(mboundView8, ColorIds.color_value_666));
                    postIsPraiseDrawable = (postIsPraiseInt1) ? (getDrawableFromResource(mboundView8, DrawableIds.post_more_thumb_up_clicking)) : (getDrawableFromResource(mboundView8, DrawableIds.post_more_thumb_up_unclick));
            }
            if ((dirtyFlags & 0x1088L) != 0) {

                    // read post.postSubject
                    if (post != null) {
                        postPostSubject = post.getPostSubject();
                    }
            }
        }
        // 0x1072 covers vmodel, fromCollection, position, showFocus and full rebind.
        if ((dirtyFlags & 0x1072L) != 0) {

            if ((dirtyFlags & 0x1042L) != 0) {

                    // read vmodel.fromCollection
                    if (vmodel != null) {
                        vmodelFromCollection = vmodel.fromCollection;
                    }
                    // Registers fromCollection as slot 1 so a later set() on it marks 0x2 through
                    // onChangeVmodelFromCollection.
                    updateRegistration(1, vmodelFromCollection);

                    // read vmodel.fromCollection.get()
                    if (vmodelFromCollection != null) {
                        vmodelFromCollectionGet = vmodelFromCollection.get();
                    }
            }
            if ((dirtyFlags & 0x1050L) != 0) {

                    // read vmodel.position
                    ObservableInt vmodelPosition = null;
                    if (vmodel != null) {
                        vmodelPosition = vmodel.position;
                    }
                    // Slot 4: a change to position marks 0x10, which re-runs this read and
                    // include.setPosition.
                    updateRegistration(4, vmodelPosition);

                    // read vmodel.position.get()
                    if (vmodelPosition != null) {
                        vmodelPositionGet = vmodelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x1062L) != 0) {

                    // read vmodel.showFocus
                    ObservableBoolean vmodelShowFocus = null;
                    if (vmodel != null) {
                        vmodelShowFocus = vmodel.showFocus;
                    }
                    // Slot 5: a change to showFocus marks 0x20 and re-evaluates the focus view
                    // visibility.
                    updateRegistration(5, vmodelShowFocus);

                    // read vmodel.showFocus.get()
                    if (vmodelShowFocus != null) {
                        vmodelShowFocusGet = vmodelShowFocus.get();
                    }
                if ((dirtyFlags & 0x1062L) != 0) {
                    if (vmodelShowFocusGet) {
                            // 0x100000 records that showFocus is true, which triggers the
                            // fromCollection read below.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // the focus view depends on fromCollection only while showFocus is set
        if ((dirtyFlags & 0x100000L) != 0) {

                // read vmodel.fromCollection
                if (vmodel != null) {
                    vmodelFromCollection = vmodel.fromCollection;
                }
                // Registers the same slot 1 again, so fromCollection is observed even when only
                // showFocus changed.
                updateRegistration(1, vmodelFromCollection);

                // read vmodel.fromCollection.get()
                if (vmodelFromCollection != null) {
                    vmodelFromCollectionGet = vmodelFromCollection.get();
                }

                // read !vmodel.fromCollection.get()
                vmodelShowFocusVmodelFromCollectionFalse = !vmodelFromCollectionGet;
        }
        // The number strings are built only for the non-zero branch; the blocks below replace them
        // with a label or null.
        String postReplyCountString = ((dirtyFlags & 0x4000L) != 0) ? "" + postReplyCount : null;
        String postShareCountString = ((dirtyFlags & 0x20000L) != 0) ? "" + postShareCount : null;

        if ((dirtyFlags & 0x1208L) != 0) {

                // read post.replyCount != 0 ? "" + post.replyCount : @string/comment
                if (!postReplyCountNotInt0) {
                    // Example: replyCount 0 shows the comment string resource, and replyCount 3
                    // shows "3".
                    postReplyCountString = itemSectionInfoPostUserTvMsgcount.getResources().getString(StringResourceIds.comment);
                }
        }
        else {
                postReplyCountString = null;
        }
        if ((dirtyFlags & 0x1108L) != 0) {

                // read post.shareCount == 0 ? @string/share : "" + post.shareCount
                if (postShareCountInt0) {
                    // Example: shareCount 0 shows the share string resource, and shareCount 7
                    // shows "7".
                    postShareCountString = itemSectionInfoPostUserTvShare.getResources().getString(StringResourceIds.share);
                }
        }
        else {
                postShareCountString = null;
        }
        // Forces the focus flag false when showFocus is off, so the focus view gets true only when
        // showFocus is true and fromCollection is false.
        if (((dirtyFlags & 0x1062L) == 0) || !vmodelShowFocusGet) {
                vmodelShowFocusVmodelFromCollectionFalse = false;
        }
        // batch finished
        if ((dirtyFlags & 0x1050L) != 0) {
            include.setPosition(vmodelPositionGet);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            TextViewBindingAdapter.setText(itemSectionInfoPostUserTvMsgcount, postReplyCountString);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            TextViewBindingAdapter.setText(itemSectionInfoPostUserTvShare, postShareCountString);
        }
        // Only a whole-post change or a full rebind re-sends the post to the header and focus
        // view; a single property change such as praiseCount does not.
        if ((dirtyFlags & 0x1008L) != 0) {
            layoutUser.setPost(post);
            PostFocusView.bindPostFocus(mboundView1, post, false);
        }
        // Listeners never change, so they are attached only on a full rebind, which happens at
        // construction.
        if ((dirtyFlags & 0x1000L) != 0) {
            mboundView0.setOnClickListener(mCallback27);
            mboundView2.setOnClickListener(mCallback28);
            mboundView4.setOnClickListener(mCallback30);
            mboundView7.setOnClickListener(mCallback31);
            tvTitle.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1062L) != 0) {
            mboundView1.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowFocusVmodelFromCollectionFalse));
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            // The cancel-collection image's visibility follows fromCollection directly.
            mboundView2.setVisibility(ViewBindingAdapters.toVisibility(vmodelFromCollectionGet));
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(mboundView8, postIsPraiseDrawable);
            mboundView8.setTextColor(postIsPraiseTextColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(mboundView8, postPraiseCountString);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            TextBindingAdapter.bindTitle(tvTitle, postPostSubject);
        }
        // The included bindings run after this pass so they see the values just pushed to them,
        // such as the divider position.
        executeBindingsOn(include);
        executeBindingsOn(layoutUser);
    }

}
