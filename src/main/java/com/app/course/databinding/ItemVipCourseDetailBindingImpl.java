/*
 * Concrete binding for item_vip_course_detail that only locates views. It maps seventeen view ids
 * to slots 1 to 17 and passes all eighteen slots to the superclass, with the root in slot 0. No
 * variables are declared and no fields are observed. As a result, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.course.ViewIds;

public class ItemVipCourseDetailBindingImpl extends ItemVipCourseDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 17; slot 0 is left for the root view, which mapBindings fills from
        // root.
        sViewsWithIds.put(ViewIds.tv_status_vip_course_adapter, 1);
        sViewsWithIds.put(ViewIds.tv_name_vip_course_adapter, 2);
        sViewsWithIds.put(ViewIds.sdv_avater_vip_course_adapter, 3);
        sViewsWithIds.put(ViewIds.tv_user_name_vip_course, 4);
        sViewsWithIds.put(ViewIds.tv_coure_time_vip_course, 5);
        sViewsWithIds.put(ViewIds.v_diviver_bottom_vip_course_dapter, 6);
        sViewsWithIds.put(ViewIds.ll_below_vip_course_adapter, 7);
        sViewsWithIds.put(ViewIds.rl_download_vip_course_dapter, 8);
        sViewsWithIds.put(ViewIds.iv_download_vip_course_adapter, 9);
        sViewsWithIds.put(ViewIds.v_vertical_vip_course_adapter, 10);
        sViewsWithIds.put(ViewIds.rl_homework_vip_course_adapter, 11);
        sViewsWithIds.put(ViewIds.iv_homework_vip_course_adapter, 12);
        sViewsWithIds.put(ViewIds.tv_homework_vip_course_adapter, 13);
        sViewsWithIds.put(ViewIds.rl_empty_vip_course_adapter, 14);
        sViewsWithIds.put(ViewIds.rl_empty2_vip_course_adapter, 15);
        sViewsWithIds.put(ViewIds.rl_goto_class_vip_course_adapter, 16);
        sViewsWithIds.put(ViewIds.tv_goto_class_vip_course_adapter, 17);
    }

    public ItemVipCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemVipCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange here
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            );
        // The root is the content RelativeLayout; its tag is cleared before setRootTag stores this
        // binding on root.
        this.rlContentVipCourseAdapter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; any non-zero value makes hasPendingBindings report
                // true.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
