/*
 * Holds typed references to the views of one group file row: a container, an avatar and a file
 * icon image view, and five text views for file name, size, type, uploader name and time. The
 * protected constructor only stores the views it receives; a subclass resolves them from the
 * inflated row and passes them in, so row code can reach each view without findViewById.
 */
package com.app.message.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of a group file row, with no layout variables; one field per view id of
 * item_group_file.
 */
public abstract class ItemGroupFileBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout groupFileRl;
    @NonNull
    public final SimpleDraweeView sdvAvaterItemGroupFile;
    @NonNull
    public final SimpleDraweeView sivFileIconItemGroupFile;
    @NonNull
    public final TextView tvFileNameItemGroupFile;
    @NonNull
    public final TextView tvFileSizeItemGroupFile;
    @NonNull
    public final TextView tvFileTypeItemGroupFile;
    @NonNull
    public final TextView tvNameItemGroupFile;
    @NonNull
    public final TextView tvTimeItemGroupFile;

    /**
     * Several neighbouring parameters share a type (two SimpleDraweeViews, then five TextViews),
     * so callers passing them in a different order still compile but fill the wrong fields.
     */
    protected ItemGroupFileBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout groupFileRl, SimpleDraweeView sdvAvaterItemGroupFile, SimpleDraweeView sivFileIconItemGroupFile, TextView tvFileNameItemGroupFile, TextView tvFileSizeItemGroupFile, TextView tvFileTypeItemGroupFile, TextView tvNameItemGroupFile, TextView tvTimeItemGroupFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFileRl = groupFileRl;
        this.sdvAvaterItemGroupFile = sdvAvaterItemGroupFile;
        this.sivFileIconItemGroupFile = sivFileIconItemGroupFile;
        this.tvFileNameItemGroupFile = tvFileNameItemGroupFile;
        this.tvFileSizeItemGroupFile = tvFileSizeItemGroupFile;
        this.tvFileTypeItemGroupFile = tvFileTypeItemGroupFile;
        this.tvNameItemGroupFile = tvNameItemGroupFile;
        this.tvTimeItemGroupFile = tvTimeItemGroupFile;
    }
}
