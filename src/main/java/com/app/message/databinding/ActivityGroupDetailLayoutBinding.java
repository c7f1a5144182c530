/*
 * Base type for the group detail screen's view binding. It exposes the avatar, toolbar, three text
 * views and root layout as public fields, and holds the bindable group info that a subclass turns
 * into view contents. The constructor receives more views than it keeps: the app bar, edit button
 * and group-state layouts are passed in but not stored.
 */
package com.app.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.message.entity.GroupPageInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityGroupDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final TextView memberCountView;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Null is allowed; the subclass then hides the title, score and member-count views.
     */
    @Bindable
    protected GroupPageInfoEntity groupInfo;

    protected ActivityGroupDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RelativeLayout rootLayout, ImageView editGroupNameBtn, Toolbar toolbar, View groupDismissedLayout, View hasIntoGroupLayout, TextView titleView, TextView scoreView, SimpleDraweeView avatarView, TextView memberCountView, View notIntoGroupLayout, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.scoreView = scoreView;
        this.avatarView = avatarView;
        this.memberCountView = memberCountView;
    }

    /**
     * The concrete binding stores the entity, sets dirty bit 0x1 and requests a rebind, so views
     * change only on the next binding pass.
     */
    public abstract void setGroupInfo(@Nullable GroupPageInfoEntity groupInfo);
}
