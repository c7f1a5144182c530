/*
 * Abstract binding base that stores the PostRecyclerView passed in by its subclass in the public
 * list field, so activity code can reach it directly.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.core.PostRecyclerView;

public abstract class ActivityCommonQlistBinding extends ViewDataBinding {

    @NonNull
    public final PostRecyclerView list;

protected ActivityCommonQlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PostRecyclerView list, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
}

}
