/*
 * Binds the user-info header of a post: nickname, grade, section label, relative post time and an
 * included avatar binding. These are driven by a PostDetailEntity, an optional custom avatar URL
 * and a click-enable flag. Setters, and property changes from the observed post, OR bits into
 * mDirtyFlags. executeBindings takes those bits, recomputes only the affected values, pushes the
 * avatar data into the child binding's setters, and then runs the child's bindings in the same
 * pass. Three click listeners route back to _internalCallbackOnClick, which opens either the
 * poster's profile or the post's section.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.visibility.ViewBindingAdapters;

public class LayoutUserinfoBindingImpl extends LayoutUserinfoBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root, which includes layout_user_avatar, and that
        // included binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_user_avatar"},
            new int[] {6},
            new int[] {LayoutIds.layout_user_avatar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    // flag mapping
    // 0: post
    // 1: avatar
    // 2: customUrl
    // 3: isEnableClickAvatar
    // 4: post.userId
    // 5: post.teacher
    // 6: post.vip
    // 7: post.userNickname
    // 8: post.albumParentName
    // 9: post.createTime
    // 10: invalidateAll
    private long mDirtyFlags = -1L;

    public LayoutUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means id 0 is the observed post and id 1 is the avatar binding,
        // matching how onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (com.app.bbs.databinding.LayoutUserAvatarBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGrade.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ItemClickListener(this, 2);
        mCallback21 = new ItemClickListener(this, 1);
        mCallback23 = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask executeBindings tests, so a full refresh recomputes
                // everything. The avatar is invalidated too, so its own one-time setup runs.
                mDirtyFlags = 0x400L;
        }
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The contained avatar counts as well, since executeBindings ends by running its bindings.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.customUrl == variableId) {
            setCustomUrl((String) variable);
        }
        else if (BindingVariableIds.post == variableId) {
            setPost((com.app.core.greendao.entity.PostDetailEntity) variable);
        }
        else if (BindingVariableIds.isEnableClickAvatar == variableId) {
            setIsEnableClickAvatar((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomUrl(@Nullable String CustomUrl) {
        this.mCustomUrl = CustomUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.customUrl);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable com.app.core.greendao.entity.PostDetailEntity Post) {
        // Moves the change listener from any previous post to this one under local field 0, so
        // later property changes on the post reach onChangePost.
        updateRegistration(0, Post);
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.post);
        super.requestRebind();
    }
    @Override
    public void setIsEnableClickAvatar(@Nullable Boolean IsEnableClickAvatar) {
        this.mIsEnableClickAvatar = IsEnableClickAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.isEnableClickAvatar);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handed to the included binding so both use the same owner.
        avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePost((com.app.core.greendao.entity.PostDetailEntity) object, fieldId);
            case 1 :
                return onChangeAvatar((com.app.bbs.databinding.LayoutUserAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePost(com.app.core.greendao.entity.PostDetailEntity Post, int fieldId) {
        // _all is treated like a new post (bit 0x1). Every other id marks only its own property's
        // bit, so a nickname change, for example, refreshes only tvName through mask 0x481.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.userId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.teacher) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.vip) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.userNickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.albumParentName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.createTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids that this layout does not display are ignored and return false.
        return false;
    }
    private boolean onChangeAvatar(com.app.bbs.databinding.LayoutUserAvatarBinding Avatar, int fieldId) {
        // Only a whole-binding change of the avatar is recorded, as bit 0x2.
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
            // Copying and clearing under the lock means changes made during this pass schedule a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customUrl = mCustomUrl;
        java.lang.String userAvatarUrl = null;
        com.app.core.greendao.entity.PostDetailEntity post = mPost;
        java.lang.String stringValueOfPostAlbumParentName = null;
        java.lang.String albumParentNameLabel = null;
        boolean hasAlbumParentName = false;
        int postGradeCode = 0;
        boolean postTeacher = false;
        java.lang.String stringFormatDatePostCreateTime = null;
        int postUserId = 0;
        boolean postVip = false;
        java.lang.Boolean isEnableClickAvatar = mIsEnableClickAvatar;
        java.lang.String stringValueOfPostUserNickname = null;

        // 0x501 covers post, albumParentName or a full refresh. A null post or name still produces
        // the label "null | " but makes hasAlbumParentName false, while "Math" gives "Math | " and
        // true.
        if ((dirtyFlags & 0x501L) != 0) {

                if (post != null) {
                    // read post.albumParentName
                    stringValueOfPostAlbumParentName = post.getAlbumParentName();
                }

                    // read post.albumParentName + " | "
                    albumParentNameLabel = (stringValueOfPostAlbumParentName) + (" | ");
                // read !android.text.TextUtils.isEmpty(post.albumParentName)
                hasAlbumParentName = !(android.text.TextUtils.isEmpty(stringValueOfPostAlbumParentName));

        }
        // gradeCode is read as a plain field with no property bit of its own, so it refreshes only
        // when the whole post changes.
        if ((dirtyFlags & 0x401L) != 0) {

                if (post != null) {
                    // read post.gradeCode
                    postGradeCode = post.gradeCode;
                }
        }
        // Each read below is guarded by its own property bit plus post and full refresh. With a
        // null post the primitives keep their defaults of 0 or false.
        if ((dirtyFlags & 0x411L) != 0) {

                if (post != null) {
                    // read post.userId
                    postUserId = post.getUserId();
                }
        }
        if ((dirtyFlags & 0x421L) != 0) {

                if (post != null) {
                    // read post.teacher
                    postTeacher = post.isTeacher();
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {

                if (post != null) {
                    // read post.vip
                    postVip = post.isVip();
                }
        }
        // With a null post, null is passed into formatTimeAgo instead of the call being skipped.
        if ((dirtyFlags & 0x601L) != 0) {

                // read com.app.core.utils.DensityUtils.formatDate(post.createTime)
                stringFormatDatePostCreateTime = com.app.core.utils.TimeUtils.formatTimeAgo(post != null ? post.getCreateTime() : null);
        }
        if ((dirtyFlags & 0x481L) != 0) {

                if (post != null) {
                    // read post.userNickname
                    stringValueOfPostUserNickname = post.getUserNickname();
                }
        }
        boolean customUrlIsNull = false;

        // 0x415 covers customUrl, post.userId, post and full refresh, which are all the inputs to
        // the avatar URL choice.
        if ((dirtyFlags & 0x415L) != 0) {

                // read (customUrl) == (null)
                customUrlIsNull = (customUrl) == (null);
            if((dirtyFlags & 0x415L) != 0) {
                if(customUrlIsNull) {
                        // 0x1000 means there is no custom URL, so the URL is built from the user
                        // id. 0x800 records the other branch and is not read again.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // userId is read again here because a change to customUrl alone skips the earlier read.
        // For example, customUrl null and userId 42 gives buildUserUrl(42).
        if ((dirtyFlags & 0x1000L) != 0) {

                if (post != null) {
                    // read post.userId
                    postUserId = post.getUserId();
                }

                // read com.app.core.utils.AccountUtils.buildUserUrl(post.userId)
                userAvatarUrl = AccountUtils.buildUserUrl(postUserId);
        }

        java.lang.String avatarImageUrlJavaLangObjectNullCustomUrlCustomUrl = null;
        if ((dirtyFlags & 0x415L) != 0) {

                    // read (customUrl) == (null) ? userAvatarUrl : customUrl
                    avatarImageUrlJavaLangObjectNullCustomUrlCustomUrl = ((customUrlIsNull) ? (userAvatarUrl) : (customUrl));
        }
        if ((dirtyFlags & 0x415L) != 0) {

            // Each avatar setter marks the child dirty and requests its rebind. executeBindingsOn
            // at the end applies these values.
            this.avatar.setImageUrl(avatarImageUrlJavaLangObjectNullCustomUrlCustomUrl);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.avatar.setIsEnableClickAvatar(isEnableClickAvatar);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Primitive values are boxed, so a null post sends false or 0 to the avatar rather
            // than null.
            this.avatar.setTeacher(postTeacher);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.avatar.setUserId(postUserId);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.avatar.setVip(postVip);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full refresh, because they read mPost and
            // mIsEnableClickAvatar when clicked, not when bound.
            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback22);
            this.tvName.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // The label shows only when albumParentName is non-empty, and its text is set either
            // way.
            this.mboundView4.setVisibility(ViewBindingAdapters.booleanToVisibility(hasAlbumParentName));
            this.mboundView4.setText(albumParentNameLabel);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView5.setText(stringFormatDatePostCreateTime);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The grade drawable and grade name are both applied to tvGrade from gradeCode, only
            // for a new post or a full refresh.
            com.app.bbs.PostAdapterViewModel.getGradeDrawable(this.tvGrade, postGradeCode);
            com.app.bbs.PostAdapterViewModel.getGradeName(this.tvGrade, postGradeCode);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringValueOfPostUserNickname);
        }
        // Runs the child's pending bindings after its setters above, so the avatar updates in the
        // same pass as this layout.
        executeBindingsOn(avatar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // post
                com.app.core.greendao.entity.PostDetailEntity post = mPost;
                boolean postJavaLangObjectNull = (post) != (null);
                if (postJavaLangObjectNull) {
                    // A click on the section label opens the section by the post's parent and
                    // child album ids, and does nothing without a post.
                    BbsNavigator.openSection(post.getAlbumParentId(), post.getAlbumChildId());
                }
                break;
            }
            // A click on the info row opens the poster's profile when a post is present and the
            // flag is null or true. An explicit false or a missing post does nothing.
            case 1: {
                // localize variables for thread safety
                // isEnableClickAvatar
                java.lang.Boolean isEnableClickAvatar = mIsEnableClickAvatar;
                // post
                com.app.core.greendao.entity.PostDetailEntity post = mPost;
                // post != null
                boolean postJavaLangObjectNull1 = (post) != (null);

                // an unset flag counts as enabled
                if (isEnableClickAvatar == null) {
                    if (postJavaLangObjectNull1) {
                        RouteNavigator.openUserProfile(post.getUserId());
                    }
                } else if (isEnableClickAvatar && postJavaLangObjectNull1) {
                    RouteNavigator.openUserProfile(post.getUserId());
                }
                break;
            }
            // Same rule as case 1, applied to clicks on the name.
            case 3: {
                // localize variables for thread safety
                // isEnableClickAvatar
                java.lang.Boolean isEnableClickAvatar = mIsEnableClickAvatar;
                // post
                com.app.core.greendao.entity.PostDetailEntity post = mPost;
                // post != null
                boolean postJavaLangObjectNull2 = (post) != (null);

                // an unset flag counts as enabled
                if (isEnableClickAvatar == null) {
                    if (postJavaLangObjectNull2) {
                        RouteNavigator.openUserProfile(post.getUserId());
                    }
                } else if (isEnableClickAvatar && postJavaLangObjectNull2) {
                    RouteNavigator.openUserProfile(post.getUserId());
                }
                break;
            }
        }
    }
}
