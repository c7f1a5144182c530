package com.app.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of a group notice row, with no layout variables. The views come in the order
 * ItemGroupNoticeBindingImpl passes them: avatar, content, poster name, time, divider.
 */
public abstract class ItemGroupNoticeBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final View dividerView;

    protected ItemGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarView, TextView nameView, TextView timeView, TextView detailView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.detailView = detailView;
        this.dividerView = dividerView;
    }
}
