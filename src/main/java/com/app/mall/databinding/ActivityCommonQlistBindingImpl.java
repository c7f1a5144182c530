/*
 * Concrete binding for a layout whose root RelativeLayout holds a toolbar in slot 1 and a
 * PostRecyclerView in slot 2. mapBindings fills a three-slot array, and the private constructor
 * passes slots 2 and 1 to ActivityCommonQlistBinding. With no variables, the single dirty bit set
 * by invalidateAll is cleared by executeBindings and nothing else happens, so hasPendingBindings
 * is true only between those two calls.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCommonQlistBindingImpl extends ActivityCommonQlistBinding  {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(com.app.mall.MallViewIds.toolbar, 1);
sViewsWithIds.put(com.app.mall.MallViewIds.list, 2);
}
// views
@NonNull
private final android.widget.RelativeLayout mboundView0;
/**
 * All bits are set until the constructor's invalidateAll replaces them with 0x1.
 */
private long mDirtyFlags = 0xffffffffffffffffL;

public ActivityCommonQlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// The array size of 3 covers the root in slot 0 plus the two ids listed in sViewsWithIds.
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private ActivityCommonQlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (com.app.core.PostRecyclerView) bindings[2]
, (android.view.View) bindings[1]
);
this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        mDirtyFlags = 0x1L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
}
return false;
}

@Override
protected void executeBindings() {
synchronized(this) {
    mDirtyFlags = 0;
}
}

    }
