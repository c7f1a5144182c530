/*
 * Base type for the group detail info layout's binding. Of the many views its constructor
 * receives, it keeps only the name text view. It also declares the bindable group info that a
 * subclass applies to the layout.
 */
package com.app.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.message.entity.GroupPageInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class GroupDetailInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    /**
     * Uses the same entity type as the group detail screen's binding; subclasses read it during
     * binding, and it may be null.
     */
    @Bindable
    protected GroupPageInfoEntity groupInfo;

    protected GroupDetailInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView assessmentView, ImageView classificationView, TextView nameView, TextView teacherView, TextView groupIdView, View line2View, View line3View, View nameViewLayout, View splitLine, TextView createdTimeView, TextView assessmentTipsView, SimpleDraweeView pictureView2, TextView teacherTipsView, TextView assessmentNameView, TextView classroomView, SimpleDraweeView assessmentPictureView, TextView classificationView1, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    /**
     * Implemented by the concrete binding; the argument may be null.
     */
    public abstract void setGroupInfo(@Nullable GroupPageInfoEntity groupInfo);
}
