package com.app.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the group detail's ratio head, with no layout variables and no views of its own to
 * give.
 */
public abstract class GroupDetailRatioHeadLayoutBinding extends ViewDataBinding {

    protected GroupDetailRatioHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
