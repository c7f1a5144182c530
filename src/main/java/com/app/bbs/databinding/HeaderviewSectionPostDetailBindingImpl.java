/*
 * Binds a post-detail header: the post entity drives the title, text, images, focus view, the
 * reply and praise button labels and a nested user-info binding, while the view model drives a
 * free-course button and which of the reply/praise buttons looks selected. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits, recomputes just the values whose masks match, and pushes them to the
 * views. Button clicks come back through _internalCallbackOnClick, which calls into the view
 * model.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BR;
import com.app.bbs.ColorIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.core.visibility.ViewBindingAdapters;

/**
 * Implements the position-click callback so that its three ItemClickListener instances can hand
 * clicks back here, told apart by source id.
 */
public class HeaderviewSectionPostDetailBindingImpl extends HeaderviewSectionPostDetailBinding implements com.app.bbs.callback.ItemClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the ten-entry bindings array filled in the constructor; root slot 0
        // holds the included user-info layout, which lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_userinfo"},
            new int[] {9},
            new int[] {LayoutIds.layout_userinfo});
        // Null, so the bindings array is filled only from the layout's tagged views and the
        // include above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.app.bbs.post.PostFocusView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public HeaderviewSectionPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a ten-slot array whose indices the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderviewSectionPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable fields, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.app.bbs.post.SectionPostDetailHeaderContentView) bindings[3]
            , (com.app.bbs.databinding.LayoutUserinfoBinding) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.app.bbs.PostImageLayout) bindings[5]
            , (com.app.bbs.PostTextView) bindings[4]
            );
        // Clears the tags that marked these views for mapBindings, since the typed fields now hold
        // the references.
        this.btnCourse.setTag(null);
        this.btnFollow.setTag(null);
        this.btnPraise.setTag(null);
        this.contentView.setTag(null);
        this.headerviewSectionPostDetailTvTitle.setTag(null);
        this.layoutImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.app.bbs.post.PostFocusView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.app.bbs.callback.ItemClickListener(this, 1);
        mCallback40 = new com.app.bbs.callback.ItemClickListener(this, 2);
        mCallback41 = new com.app.bbs.callback.ItemClickListener(this, 3);
        // Runs last, after every view field and listener exists, so the first pass can bind all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 is part of every mask tested in
                // executeBindings, so this one bit forces every branch to run, including attaching
                // the click listeners.
                mDirtyFlags = 0x800L;
        }
        // The included user-info binding keeps its own dirty flags, so it has to be invalidated on
        // its own.
        headerviewSectionPostDetailLayoutUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because executeBindings finishes by
        // running it.
        if (headerviewSectionPostDetailLayoutUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than post or vmodel, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.post == variableId) {
            setPost((com.app.core.greendao.entity.PostDetailEntity) variable);
        }
        else if (BR.vmodel == variableId) {
            setVmodel((com.app.bbs.post.PostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.app.core.greendao.entity.PostDetailEntity Post) {
        // Registers the post as local field 3 so its property changes reach onChangePost.
        // Replacing the post moves the listener to the new object, and a null post clears it.
        updateRegistration(3, Post);
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.bbs.post.PostDetailViewModel Vmodel) {
        // The view model itself is not registered. Only its observable fields are, and that
        // happens inside executeBindings.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerviewSectionPostDetailLayoutUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 courseTitle, 1 currType, 3 the
        // post, 4 freeCourse.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelCourseTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmodelCurrType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderviewSectionPostDetailLayoutUser((com.app.bbs.databinding.LayoutUserinfoBinding) object, fieldId);
            case 3 :
                return onChangePost((com.app.core.greendao.entity.PostDetailEntity) object, fieldId);
            case 4 :
                return onChangeVmodelFreeCourse((androidx.databinding.ObservableField<com.app.core.greendao.entity.FreeCourseEntity>) object, fieldId);
        }
        // An unknown id returns false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeVmodelCourseTitle(androidx.databinding.ObservableInt VmodelCourseTitle, int fieldId) {
        // Only a whole-object change sets the flag; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCurrType(androidx.databinding.ObservableInt VmodelCurrType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderviewSectionPostDetailLayoutUser(com.app.bbs.databinding.LayoutUserinfoBinding HeaderviewSectionPostDetailLayoutUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePost(com.app.core.greendao.entity.PostDetailEntity Post, int fieldId) {
        // Per-property bits let a rebind stay narrow. A praiseCount change sets 0x400, which hits
        // the praise mask 0xc08 but not the reply mask 0xa08, so only the praise label is rebuilt.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.postSubject) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.sendFromPC) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.replyCount) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.praiseCount) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelFreeCourse(androidx.databinding.ObservableField<com.app.core.greendao.entity.FreeCourseEntity> VmodelFreeCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int praiseCount = 0;
        int VmodelCurrTypeInt0 = 0;
        boolean VmodelCurrTypeInt0a0 = false;
        java.lang.String btnPraiseResourcesGetResourcesValue00 = null;
        com.app.core.greendao.entity.FreeCourseEntity VmodelFreeCourseGet = null;
        int mVmodelCourseTitleInt = 0;
        androidx.databinding.ObservableField<com.app.core.greendao.entity.FreeCourseEntity> VmodelFreeCourse = null;
        androidx.databinding.ObservableInt VmodelCourseTitle = null;
        java.lang.String PostContent = null;
        boolean VmodelCurrTypeInt0a1 = false;
        java.lang.String VmodelCurrTypeInt0b1 = null;
        boolean VmodelFreeCourseGetNull2 = false;
        androidx.databinding.ObservableInt VmodelCurrType = null;
        java.lang.String btnFollowResourcesGetResourcesValue00 = null;
        java.lang.String PostPostSubjectNull1 = null;
        int btnPraiseAndroidColorColor_0xff323232Btn = 0;
        int replyCount = 0;
        int btnFollowAndroidColorColor_0xff323232Btn = 0;
        boolean btnFollowDrawableDrawableTemp = false;
        java.lang.String btnFollowTypeface = null;
        boolean PostPostSubjectNull0 = false;
        boolean PostContentNotEmpty = false;
        boolean PostSendFromPC1 = false;
        boolean BooleanTrue1 = false;
        com.app.core.greendao.entity.PostDetailEntity Post = mPost;
        com.app.bbs.post.PostDetailViewModel Vmodel = mVmodel;

        // 0xfc8 combines invalidate-all, the post and all five post property bits, so any
        // post-related change enters this block.
        if ((dirtyFlags & 0xfc8L) != 0) {


            // 0xc08 is invalidate-all, praiseCount and the post. With a count of 12 the label
            // becomes the praise string, a space, then 12.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (Post != null) {
                        // read Post.praiseCount
                        praiseCount = Post.getPraiseCount();
                    }
                    // If the post is null the count stays 0, so the label still shows with " 0" at
                    // the end.
                    btnPraiseResourcesGetResourcesValue00 = btnPraise.getResources().getString(StringResourceIds.praise) + " " + praiseCount;
            }
            // Same pattern for the reply button under 0xa08, which is invalidate-all, replyCount
            // and the post.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (Post != null) {
                        // read Post.replyCount
                        replyCount = Post.getReplyCount();
                    }
                    btnFollowResourcesGetResourcesValue00 = btnFollow.getResources().getString(StringResourceIds.reply) + " " + replyCount;
            }
            if ((dirtyFlags & 0x848L) != 0) {

                if (Post != null) {
                    PostPostSubjectNull1 = Post.getPostSubject();
                }
                    // The title is shown only when the subject is non-empty. A null post leaves
                    // the subject null, so the title is hidden.
                    PostPostSubjectNull0 = !android.text.TextUtils.isEmpty(PostPostSubjectNull1);
            }
            // 0x988 covers invalidate-all, content, sendFromPC and the post. Content visibility
            // depends on both content and sendFromPC.
            if ((dirtyFlags & 0x988L) != 0) {

                if (Post != null) {
                    PostSendFromPC1 = Post.isSendFromPC();
                }
                BooleanTrue1 = !PostSendFromPC1;
                // Adds branch bits 0x2000 or 0x1000 only to the local copy. 0x2000 means the post
                // is not from PC, and that bit alone gates reading the content below.
                if((dirtyFlags & 0x988L) != 0) {
                    if(BooleanTrue1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }// read Vmodel.courseTitle
        // read Vmodel.courseTitle.get()
        // read Vmodel.currType
        // read Vmodel.currType.get()
        // read Vmodel.currType.get() == 1
        // read Vmodel.currType.get() == 0

        if ((dirtyFlags & 0x833L) != 0) {

            // 0x821 is invalidate-all, the view model and courseTitle.
            if ((dirtyFlags & 0x821L) != 0) {

                if (Vmodel != null) {
                    // read Vmodel.courseTitle
                    VmodelCourseTitle = Vmodel.courseTitle;
                }
                // Re-registers on every matching pass so the listener follows whichever
                // courseTitle the current view model holds; a null view model clears it.
                updateRegistration(0, VmodelCourseTitle);


                if (VmodelCourseTitle != null) {
                    // read Vmodel.courseTitle.get()
                    mVmodelCourseTitleInt = VmodelCourseTitle.get();
                }
            }
            // 0x822 is invalidate-all, the view model and currType. The derived styling for both
            // buttons comes only from this value.
            if ((dirtyFlags & 0x822L) != 0) {

                if (Vmodel != null) {
                    // read Vmodel.currType
                    VmodelCurrType = Vmodel.currType;
                }
                updateRegistration(1, VmodelCurrType);


                if (VmodelCurrType != null) {
                    // read Vmodel.currType.get()
                    VmodelCurrTypeInt0 = VmodelCurrType.get();
                }


                // read Vmodel.currType.get() == 1
                VmodelCurrTypeInt0a0 = (VmodelCurrTypeInt0) == (1);
                // read Vmodel.currType.get() == 0
                VmodelCurrTypeInt0a1 = (VmodelCurrTypeInt0) == (0);
                // These bits record in the local copy which arm of the currType == 1 test was
                // taken; the == 0 test below does the same.
                if((dirtyFlags & 0x822L) != 0) {
                    if(VmodelCurrTypeInt0a0) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                if((dirtyFlags & 0x822L) != 0) {
                    if(VmodelCurrTypeInt0a1) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
            // read Vmodel.currType.get() == 1 ? color_value_323232 : color_value_888888
                btnPraiseAndroidColorColor_0xff323232Btn = ((VmodelCurrTypeInt0a0) ? (getColorFromResource(btnPraise, ColorIds.color_value_323232)) : (getColorFromResource(btnPraise, ColorIds.color_value_888888)));
            // read Vmodel.currType.get() == 1 ? "bold" : "normal"
                VmodelCurrTypeInt0b1 = ((VmodelCurrTypeInt0a0) ? ("bold") : ("normal"));
                // With currType 0 the follow button gets the selected background, bold text and
                // the darker colour. With 1 the praise button gets them. Any other value, such as
                // 2, leaves both buttons normal.
                btnFollowDrawableDrawableTemp = VmodelCurrTypeInt0a1;
            // read Vmodel.currType.get() == 0 ? "bold" : "normal"
                btnFollowTypeface = ((VmodelCurrTypeInt0a1) ? ("bold") : ("normal"));
            // read Vmodel.currType.get() == 0 ? color_value_323232 : color_value_888888
                btnFollowAndroidColorColor_0xff323232Btn = getColorFromResource(btnFollow, (VmodelCurrTypeInt0a1) ? (ColorIds.color_value_323232) : (ColorIds.color_value_888888));
               }
            // 0x830 is invalidate-all, the view model and freeCourse.
            if ((dirtyFlags & 0x830L) != 0) {

                if (Vmodel != null) {
                    // read Vmodel.freeCourse
                    VmodelFreeCourse = Vmodel.freeCourse;
                }
                updateRegistration(4, VmodelFreeCourse);


                if (VmodelFreeCourse != null) {
                    // read Vmodel.freeCourse.get()
                    VmodelFreeCourseGet = VmodelFreeCourse.get();
                }


                // read Vmodel.freeCourse.get() != null
                VmodelFreeCourseGetNull2 = (VmodelFreeCourseGet) != (null);
            }
        }
        // Content is read only when the not-from-PC branch bit was set above, so a PC post never
        // reads its content here.
        if (((dirtyFlags & 0x2000L) != 0)) {

                    if (Post != null) {
                        // read Post.content
                        PostContent = Post.getContent();
                    }

                    // read !TextUtils.isEmpty(Post.content)
                    PostContentNotEmpty = !android.text.TextUtils.isEmpty(PostContent);
        }
        // Examples: sendFromPC true hides tvContent whatever the content. sendFromPC false with
        // empty content hides it. sendFromPC false with "hi" shows it.
        if ((dirtyFlags & 0x988L) != 0) {

                // read !Post.sendFromPC ? (!TextUtils.isEmpty(Post.content)) : false
                PostContentNotEmpty = ((BooleanTrue1) ? (PostContentNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x830L) != 0) {

            // The course button is visible only while freeCourse holds a non-null entity; a null
            // view model also hides it.
            this.btnCourse.setVisibility(ViewBindingAdapters.toVisibility(VmodelFreeCourseGetNull2));
        }
        // Only the invalidate-all bit triggers this, so listeners are attached on the
        // constructor's first pass or on a later invalidateAll, never on ordinary property
        // changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnCourse.setOnClickListener(mCallback39);
            this.btnFollow.setOnClickListener(mCallback40);
            this.btnPraise.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // The courseTitle int goes to TextView.setText(int), which treats it as a string
            // resource id.
            this.btnCourse.setText(mVmodelCourseTitleInt);
        }
        // Applies the styling computed under 0x822 to both buttons in one step, so the two always
        // reflect the same currType.
        if ((dirtyFlags & 0x822L) != 0) {

            com.app.bbs.homecommunity.HomeBBSFragment.setBackground(this.btnFollow, btnFollowDrawableDrawableTemp ? true : false);
            this.btnFollow.setTextColor(btnFollowAndroidColorColor_0xff323232Btn);
            com.app.bbs.t.TextBindingAdapter.setTypeface(this.btnFollow, btnFollowTypeface);

            com.app.bbs.homecommunity.HomeBBSFragment.setBackground(this.btnPraise, VmodelCurrTypeInt0a0? true : false);
            this.btnPraise.setTextColor(btnPraiseAndroidColorColor_0xff323232Btn);
            com.app.bbs.t.TextBindingAdapter.setTypeface(this.btnPraise, VmodelCurrTypeInt0b1);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, btnFollowResourcesGetResourcesValue00);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPraise, btnPraiseResourcesGetResourcesValue00);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            // contentView and layoutImage get opposite visibility from sendFromPC: PC posts show
            // contentView, and others show the image layout.
            this.contentView.setVisibility(ViewBindingAdapters.toVisibility(PostSendFromPC1));
            this.layoutImage.setVisibility(ViewBindingAdapters.toVisibility(BooleanTrue1));
        }
        if ((dirtyFlags & 0x848L) != 0) {

            this.headerviewSectionPostDetailTvTitle.setVisibility(ViewBindingAdapters.toVisibility(PostPostSubjectNull0));
            com.app.bbs.t.TextBindingAdapter.setEmojiText(this.headerviewSectionPostDetailTvTitle, PostPostSubjectNull1);
        }
        // 0x808 is invalidate-all and the post. A change to a single property such as praiseCount
        // does not rerun these whole-post binders.
        if ((dirtyFlags & 0x808L) != 0) {

            com.app.bbs.post.SectionPostDetailHeaderContentView.bindPost(this.contentView, Post);
            this.headerviewSectionPostDetailLayoutUser.setPost(Post);
            com.app.bbs.PostAdapterViewModel.setImageHandleClick(this.layoutImage, Post);
            com.app.bbs.post.PostFocusView.bindPostFocus(this.mboundView2, Post, false);
            com.app.bbs.PostAdapterViewModel.renderPost(this.tvContent, Post, null);
        }
        if ((dirtyFlags & 0x988L) != 0) {

            this.tvContent.setVisibility(ViewBindingAdapters.toVisibility(PostContentNotEmpty));
        }
        // Runs after setPost on the nested binding above, so the user-info views are bound with
        // the current post in the same pass.
        executeBindingsOn(headerviewSectionPostDetailLayoutUser);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the listeners attached at 421 to 423: 1 is the course button, 2 is
        // follow and 3 is praise.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                                                        // Vmodel != null
                boolean VmodelJavaLangObjectNull = false;
                // Vmodel
                com.app.bbs.post.PostDetailViewModel Vmodel = mVmodel;
                // Vmodel.freeCourse != null
                boolean VmodelFreeCourseJavaLangObjectNull = false;
                // Vmodel.freeCourse
                androidx.databinding.ObservableField<com.app.core.greendao.entity.FreeCourseEntity> VmodelFreeCourse = null;
                // Post
                com.app.core.greendao.entity.PostDetailEntity Post = mPost;
                // Vmodel.freeCourse.get()
                com.app.core.greendao.entity.FreeCourseEntity VmodelFreeCourseGet = null;



                // With no view model bound, the click is ignored.
                VmodelJavaLangObjectNull = (Vmodel) != (null);
                if (VmodelJavaLangObjectNull) {




                    VmodelFreeCourse = Vmodel.freeCourse;


                    VmodelFreeCourseJavaLangObjectNull = (VmodelFreeCourse) != (null);
                    if (VmodelFreeCourseJavaLangObjectNull) {

                        VmodelFreeCourseGet = VmodelFreeCourse.get();

                        // Runs only when both the view model and its freeCourse field exist. The
                        // field's value is passed through as-is, together with the current post,
                        // which may be null.
                        Vmodel.intentFreeCourse(VmodelFreeCourseGet, Post);
                    }
                }
                break;
            }
            case 2: {

                // Vmodel != null
                boolean VmodelJavaLangObjectNull = false;
                // Vmodel
                com.app.bbs.post.PostDetailViewModel Vmodel = mVmodel;
                VmodelJavaLangObjectNull = (Vmodel) != (null);
                if (VmodelJavaLangObjectNull) {

                    // The follow button passes type 0, the same value that gives it the selected
                    // styling in executeBindings.
                    Vmodel.switchType(0);
                }
                break;
            }
            case 3: {

                // Vmodel != null
                boolean VmodelJavaLangObjectNull = false;
                // Vmodel
                com.app.bbs.post.PostDetailViewModel Vmodel = mVmodel;
                VmodelJavaLangObjectNull = (Vmodel) != (null);
                if (VmodelJavaLangObjectNull) {

                    // The praise button passes type 1, the same value that gives the praise button
                    // the selected styling.
                    Vmodel.switchType(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vmodel.courseTitle
        flag 1 (0x2L): Vmodel.currType
        flag 2 (0x4L): headerviewSectionPostDetailLayoutUser
        flag 3 (0x8L): Post
        flag 4 (0x10L): Vmodel.freeCourse
        flag 5 (0x20L): Vmodel
        flag 6 (0x40L): Post.postSubject
        flag 7 (0x80L): Post.sendFromPC
        flag 8 (0x100L): Post.content
        flag 9 (0x200L): Post.replyCount
        flag 10 (0x400L): Post.praiseCount
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): !Post.sendFromPC is false
        flag 13 (0x2000L): !Post.sendFromPC is true
        flags 14-17, 20, 21: branches of Vmodel.currType.get() == 0
        flags 18, 19, 22-25: branches of Vmodel.currType.get() == 1
    flag mapping end*/
}
