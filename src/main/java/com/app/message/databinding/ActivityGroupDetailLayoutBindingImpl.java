/*
 * Implements the group detail binding by recording changed inputs in a dirty-flag bit set and
 * applying them to views in executeBindings. Setting the group info, or a change notification from
 * it, sets bits. executeBindings snapshots and clears the bits under the lock, derives texts and
 * visibilities from the first three member entries, reloads the avatar and forwards the entity to
 * the included scrolling-layout binding. Bit 0x1 means the entity was replaced, 0x2 its image URL
 * changed, 0x4 its member list changed, and 0x8 means a full invalidation.
 */
package com.app.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.message.BR;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.entity.GroupPageInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

public class ActivityGroupDetailLayoutBindingImpl extends ActivityGroupDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are 15 binding slots; slot 1, the coordinator layout, includes the scrolling
        // layout, whose binding lands in slot 11.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1, new String[]{"group_detail_scrolling_layout"}, new int[]{11}, new int[]{LayoutRes.group_detail_scrolling_layout});
        // Views without binding expressions are found by id and placed in fixed slots 8 to 10 and
        // 12 to 14 for the private constructor to unpack.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(MessageViewIds.not_into_group_layout, 8);
        viewIdMap.put(MessageViewIds.has_into_group_layout, 9);
        viewIdMap.put(MessageViewIds.group_dismissed_layout, 10);
        viewIdMap.put(MessageViewIds.app_bar, 12);
        viewIdMap.put(MessageViewIds.toolbar_layout, 13);
        viewIdMap.put(MessageViewIds.edit_group_name_btn, 14);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @Nullable
    private final GroupDetailScrollingLayoutBinding scrollingLayoutBinding;
    /**
     * Bit set of pending changes, guarded by this; -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ActivityGroupDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array from the views under root, and the private
        // constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    @Override
    public void setGroupInfo(@Nullable GroupPageInfoEntity groupInfo) {
        // Observes the entity as local field 0, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, groupInfo);
        this.groupInfo = groupInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change made while views are being written sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupPageInfoEntity groupInfo = this.groupInfo;
        String titleText;
        String memberCountText;
        int scoreVisibility;
        String scoreText;
        int titleVisibility;
        String imageUrl;
        int memberCountVisibility;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd is entity, member list or full invalidation, which are the inputs the three text
            // views depend on.
            if ((dirtyFlags & 0xdL) != 0L) {
                List<GroupPageInfoEntity.DistributeEntity> members;
                if (groupInfo != null) {
                    members = groupInfo.getMember();
                } else {
                    members = null;
                }

                GroupPageInfoEntity.DistributeEntity scoreEntity;
                GroupPageInfoEntity.DistributeEntity memberCountEntity;
                GroupPageInfoEntity.DistributeEntity titleEntity;
                // Entries are positional: index 0 feeds the score view, 1 the title view and 2 the
                // member-count view. getFromList yields null for an index outside the list, so a
                // two-entry list leaves the member-count view hidden.
                if (members != null) {
                    scoreEntity = ViewDataBinding.getFromList(members, 0);
                    memberCountEntity = ViewDataBinding.getFromList(members, 2);
                    titleEntity = ViewDataBinding.getFromList(members, 1);
                } else {
                    scoreEntity = null;
                    memberCountEntity = null;
                    titleEntity = null;
                }

                String scoreRemark;
                String scoreValue;
                if (scoreEntity != null) {
                    scoreRemark = scoreEntity.mRemark;
                    scoreValue = scoreEntity.mScore;
                } else {
                    scoreValue = null;
                    scoreRemark = null;
                }

                String memberCountRemark;
                String memberCountScore;
                if (memberCountEntity != null) {
                    memberCountRemark = memberCountEntity.mRemark;
                    memberCountScore = memberCountEntity.mScore;
                } else {
                    memberCountRemark = null;
                    memberCountScore = null;
                }

                String titleRemark;
                String titleScore;
                if (titleEntity != null) {
                    titleRemark = titleEntity.mRemark;
                    titleScore = titleEntity.mScore;
                } else {
                    titleRemark = null;
                    titleScore = null;
                }

                // A view is shown only when its entry has a remark. Its text is remark plus score
                // by string concatenation, so a null score prints as null; for example, remark
                // "Score " with a null score gives "Score null".
                boolean scoreEmpty = scoreRemark == null;
                scoreText = scoreRemark + scoreValue;
                boolean memberCountEmpty = memberCountRemark == null;
                memberCountText = memberCountRemark + memberCountScore;
                boolean titleEmpty = titleRemark == null;
                titleText = titleRemark + titleScore;

                if ((dirtyFlags & 0xdL) != 0L) {
                    if (scoreEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                if ((dirtyFlags & 0xdL) != 0L) {
                    if (memberCountEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                if ((dirtyFlags & 0xdL) != 0L) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // 0x8 is View.GONE and 0 is View.VISIBLE, so an entry without a remark takes no
                // space in the layout.
                scoreVisibility = scoreEmpty ? 0x8 : 0;
                titleVisibility = titleEmpty ? 0x8 : 0;
                memberCountVisibility = memberCountEmpty ? 0x8 : 0;
            } else {
                scoreVisibility = 0;
                memberCountText = null;
                titleText = null;
                titleVisibility = 0;
                scoreText = null;
                memberCountVisibility = 0;
            }
            // 0xb is entity, image URL or full invalidation; a member-only change skips the avatar
            // reload.
            if ((dirtyFlags & 0xbL) != 0L) {
                if (groupInfo != null) {
                    imageUrl = groupInfo.getImageUrl();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
        } else {
            scoreVisibility = 0;
            memberCountVisibility = 0;
            memberCountText = null;
            titleText = null;
            imageUrl = null;
            titleVisibility = 0;
            scoreText = null;
        }
        // All three text views are rewritten together, because the member bit does not say which
        // entry changed.
        if ((0xdL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.scoreView, scoreText);
            this.scoreView.setVisibility(scoreVisibility);
            TextViewBindingAdapter.setText(this.memberCountView, memberCountText);
            this.memberCountView.setVisibility(memberCountVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // Reloads the avatar from the entity's image URL, which is null when no entity is set.
            ViewBindingAdapters.loadImageUrl(this.avatarView, imageUrl, 0.0f, 0.0f, null);
        }
        // The included binding receives the entity only when it is replaced or everything is
        // invalidated, not on URL or member-only changes.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.scrollingLayoutBinding.setPageInfo(groupInfo);
        }
        // Runs the included binding's pending work in the same pass, so both layouts reflect one
        // state.
        ViewDataBinding.executeBindingsOn(this.scrollingLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding also counts as pending while the included layout has unapplied changes.
        if (this.scrollingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x8, which matches every mask in executeBindings, so every
            // view is rewritten.
            this.dirtyFlags = 0x8L;
        }
        this.scrollingLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0, the group info, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onGroupInfoChanged((GroupPageInfoEntity) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.scrollingLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Returns false for any variable id other than groupInfo; a value of the wrong type fails
        // at the cast with ClassCastException.
        if (BR.groupInfo == variableId) {
            setGroupInfo((GroupPageInfoEntity) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    private ActivityGroupDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match includes and viewIdMap. Local field count 1 reserves the single
        // observable slot that setGroupInfo uses.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[12], (RelativeLayout) bindings[7], (ImageView) bindings[14], (Toolbar) bindings[6], (View) bindings[10], (View) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (SimpleDraweeView) bindings[2], (TextView) bindings[5], (View) bindings[8], (CollapsingToolbarLayout) bindings[13]);
        this.avatarView.setTag(null);
        this.memberCountView.setTag(null);
        this.rootLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.scoreView.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.scrollingLayoutBinding = (GroupDetailScrollingLayoutBinding) bindings[11];
        setContainedBinding(this.scrollingLayoutBinding);
        setRootTag(root);
        // Guarantees that the first pass applies every view, even if no group info is ever set.
        invalidateAll();
    }

    private boolean onGroupInfoChanged(GroupPageInfoEntity groupInfo, int fieldId) {
        // BR._all signals that every property changed, which is treated like a replacement through
        // bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.member) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
