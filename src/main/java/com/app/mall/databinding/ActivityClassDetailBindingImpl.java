/*
 * Binds the class-detail activity layout to typed view fields, but it carries no bindable
 * variables or expressions. The static sViewsWithIds table maps 48 view ids to slots 1–48 of a
 * 49-entry array that mapBindings fills from the inflated root, and slot 0 holds the root
 * RelativeLayout. The private constructor casts each slot to its view type and passes them to the
 * ActivityClassDetailBinding superclass. After construction, invalidateAll sets one dirty bit and
 * asks for a rebind; executeBindings only clears that bit, so hasPendingBindings becomes false
 * after the first pass and stays false until invalidateAll is called again.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No observable fields are registered here (the superclass gets a local field count of 0), so
 * nothing in this binding reacts to data changes.
 */
public class ActivityClassDetailBindingImpl extends ActivityClassDetailBinding  {

/**
 * The static block sets this to null, which tells mapBindings that there are no included layouts
 * to bind as child bindings.
 */
@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
/**
 * Maps each view id from MallViewIds to its slot in the bindings array; the slot numbers must stay
 * in step with the casts in the private constructor.
 */
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(com.app.mall.MallViewIds.toolbar, 1);
sViewsWithIds.put(com.app.mall.MallViewIds.ll_guide_class_detail, 2);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_brief_class_detail, 3);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_brief_class_detail, 4);
sViewsWithIds.put(com.app.mall.MallViewIds.v_brief_class_detail, 5);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_plan_class_detail, 6);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_plan_class_detail, 7);
sViewsWithIds.put(com.app.mall.MallViewIds.v_plan_class_detail, 8);
sViewsWithIds.put(com.app.mall.MallViewIds.sv_class_detail, 9);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_player_class_detail, 10);
sViewsWithIds.put(com.app.mall.MallViewIds.ll_no_wifi_class_detail, 11);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_continue_play_school, 12);
sViewsWithIds.put(com.app.mall.MallViewIds.jc_video_class_detail, 13);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_name_class_detail, 14);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_m_icon_class_detail, 15);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_price_class_detail, 16);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_people_num_class_detail, 17);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_loan_class_detail, 18);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_loan_class_detail, 19);
sViewsWithIds.put(com.app.mall.MallViewIds.v_divider_insurance, 20);
sViewsWithIds.put(com.app.mall.MallViewIds.recycler_insurance, 21);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_jieshao_class_detail, 22);
sViewsWithIds.put(com.app.mall.MallViewIds.v_jieshao_class_detail, 23);
sViewsWithIds.put(com.app.mall.MallViewIds.iv_jieshao_class_detail, 24);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_jieshao_class_detail, 25);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_introduce_class_detail, 26);
sViewsWithIds.put(com.app.mall.MallViewIds.v_introduce_class_detail, 27);
sViewsWithIds.put(com.app.mall.MallViewIds.iv_introduce_class_detail, 28);
sViewsWithIds.put(com.app.mall.MallViewIds.rv_introduce_class_detail, 29);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_people_class_detail, 30);
sViewsWithIds.put(com.app.mall.MallViewIds.v_people_class_detail, 31);
sViewsWithIds.put(com.app.mall.MallViewIds.iv_people_class_detail, 32);
sViewsWithIds.put(com.app.mall.MallViewIds.rv_people_class_detail, 33);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_aim_class_detail, 34);
sViewsWithIds.put(com.app.mall.MallViewIds.v_aim_class_detail, 35);
sViewsWithIds.put(com.app.mall.MallViewIds.iv_aim_class_detail, 36);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_aim_class_detail, 37);
sViewsWithIds.put(com.app.mall.MallViewIds.layout_pic_class_detail, 38);
sViewsWithIds.put(com.app.mall.MallViewIds.v_pic_class_detail, 39);
sViewsWithIds.put(com.app.mall.MallViewIds.iv_pic_class_detail, 40);
sViewsWithIds.put(com.app.mall.MallViewIds.v_2_pic_class_detail, 41);
sViewsWithIds.put(com.app.mall.MallViewIds.layout_gift, 42);
sViewsWithIds.put(com.app.mall.MallViewIds.view_divider, 43);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_gift_name, 44);
sViewsWithIds.put(com.app.mall.MallViewIds.tv_gift_icon, 45);
sViewsWithIds.put(com.app.mall.MallViewIds.fl_calendar_class_detail, 46);
sViewsWithIds.put(com.app.mall.MallViewIds.rl_sign_up_class_detail, 47);
sViewsWithIds.put(com.app.mall.MallViewIds.iv_sign_up_class_detail, 48);
}
// views
@NonNull
private final android.widget.RelativeLayout mboundView0;
/**
 * Starts with all bits set, so the binding counts as pending even before the constructor calls
 * invalidateAll, which narrows the value to the single bit 0x1.
 */
private long mDirtyFlags = 0xffffffffffffffffL;

/**
 * This public constructor has mapBindings walk root and return 49 slots (slot 0 for the root,
 * slots 1–48 as given by sViewsWithIds); the size must exceed the highest slot number, or the
 * lookups below would go out of range.
 */
public ActivityClassDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
}
/**
 * The cast arguments must follow the superclass constructor's parameter order; if a slot holds a
 * view of a different type, its cast throws ClassCastException when the layout is inflated.
 */
private ActivityClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (android.widget.FrameLayout) bindings[46]
, (android.widget.ImageView) bindings[36]
, (android.widget.ImageView) bindings[28]
, (android.widget.ImageView) bindings[24]
, (android.widget.ImageView) bindings[32]
, (com.app.core.ui.customView.WrapContentDraweeView) bindings[40]
, (android.widget.ImageView) bindings[48]
, (cn.jzvd.JzvdStd) bindings[13]
, (android.widget.RelativeLayout) bindings[42]
, (android.widget.LinearLayout) bindings[38]
, (android.widget.LinearLayout) bindings[2]
, (android.widget.LinearLayout) bindings[11]
, (androidx.recyclerview.widget.RecyclerView) bindings[21]
, (android.widget.RelativeLayout) bindings[34]
, (android.widget.RelativeLayout) bindings[3]
, (android.widget.RelativeLayout) bindings[26]
, (android.widget.RelativeLayout) bindings[22]
, (android.widget.RelativeLayout) bindings[18]
, (android.widget.RelativeLayout) bindings[30]
, (android.widget.RelativeLayout) bindings[6]
, (android.widget.RelativeLayout) bindings[10]
, (android.widget.RelativeLayout) bindings[47]
, (androidx.recyclerview.widget.RecyclerView) bindings[29]
, (androidx.recyclerview.widget.RecyclerView) bindings[33]
, (com.app.core.ui.customView.NoConflicScrollView) bindings[9]
, (android.view.View) bindings[1]
, (android.widget.TextView) bindings[37]
, (android.widget.TextView) bindings[4]
, (android.widget.TextView) bindings[12]
, (android.widget.TextView) bindings[45]
, (android.widget.TextView) bindings[44]
, (android.widget.TextView) bindings[25]
, (android.widget.TextView) bindings[19]
, (android.widget.TextView) bindings[15]
, (android.widget.TextView) bindings[14]
, (android.widget.TextView) bindings[17]
, (android.widget.TextView) bindings[7]
, (android.widget.TextView) bindings[16]
, (android.view.View) bindings[41]
, (android.view.View) bindings[35]
, (android.view.View) bindings[5]
, (android.view.View) bindings[20]
, (android.view.View) bindings[27]
, (android.view.View) bindings[23]
, (android.view.View) bindings[31]
, (android.view.View) bindings[39]
, (android.view.View) bindings[8]
, (android.view.View) bindings[43]
);
this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
// Clears the root's own tag, after which setRootTag attaches this binding to root.
this.mboundView0.setTag(null);
setRootTag(root);
// Schedules the first executeBindings pass; until that pass runs, hasPendingBindings reports true.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // A single bit is enough because the layout has no variables; requestRebind then schedules
        // the pass instead of running the bindings inline.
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
// The switch has no cases because no observables are registered, so every field change is ignored.
switch (localFieldId) {
}
return false;
}

@Override
protected void executeBindings() {
synchronized(this) {
    // Clears the flag inside the lock; with no expressions to evaluate, no view is touched
    // afterwards.
    mDirtyFlags = 0;
}
}

    }
