/*
 * Concrete binding for fragment_new_video_more_operation that only resolves views. mapBindings
 * walks the inflated tree into a 22-slot array, with slot 0 for the root RelativeLayout and slots
 * 1 to 21 for the ids in sViewsWithIds. The private constructor casts each slot into the matching
 * parent field. There are no variables, so setVariable, onFieldChange and executeBindings touch no
 * views. Only the dirty flag changes: invalidateAll moves it from all bits set to bit 0, and it
 * drops to zero once the library runs executeBindings.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.ViewIds;

public class FragmentNewVideoMoreOperationBindingImpl extends FragmentNewVideoMoreOperationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor reads slots by these numbers, so ViewIds.itv_exam_more_opration at 7
        // becomes bindings[7], cast to TextView. Adding a view needs a new slot here, a larger
        // count passed to mapBindings, and a new argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.v_no_use, 1);
        sViewsWithIds.put(ViewIds.sl_content_more_operation, 2);
        sViewsWithIds.put(ViewIds.rl_content_more_operation, 3);
        sViewsWithIds.put(ViewIds.iv_brief_more_opration, 4);
        sViewsWithIds.put(ViewIds.tv_brief_more_opration, 5);
        sViewsWithIds.put(ViewIds.iv_exam_more_opration, 6);
        sViewsWithIds.put(ViewIds.itv_exam_more_opration, 7);
        sViewsWithIds.put(ViewIds.iv_comment_teacher_more_opration, 8);
        sViewsWithIds.put(ViewIds.tv_comment_teacher_more_opration, 9);
        sViewsWithIds.put(ViewIds.iv_anchor_more_opration, 10);
        sViewsWithIds.put(ViewIds.tv_anchor_more_opration, 11);
        sViewsWithIds.put(ViewIds.iv_gift_more_opration, 12);
        sViewsWithIds.put(ViewIds.tv_gift_more_opration, 13);
        sViewsWithIds.put(ViewIds.iv_screen_more_opration, 14);
        sViewsWithIds.put(ViewIds.tv_screen_more_opration, 15);
        sViewsWithIds.put(ViewIds.iv_changetoim_more_opration, 16);
        sViewsWithIds.put(ViewIds.tv_changetoim_more_opration, 17);
        sViewsWithIds.put(ViewIds.iv_close_chat_more_opration, 18);
        sViewsWithIds.put(ViewIds.tv_close_chat_more_opration, 19);
        sViewsWithIds.put(ViewIds.iv_feedback_more_opration, 20);
        sViewsWithIds.put(ViewIds.tv_feedback_more_opration, 21);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentNewVideoMoreOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 ids above, so the highest index is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewVideoMoreOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because nothing is observed. The arguments after it
        // follow the parent's parameter order, so slots are read out of sequence: bindings[7]
        // feeds itvExamMoreOpration, bindings[10] feeds ivAnchorMoreOpration, and bindings[1]
        // feeds the last parameter, vNoUse.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[3]
            , (ScrollView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so the library can return it for that view
        // later. invalidateAll then queues the first pass.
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
        // Returns true right after construction, because invalidateAll leaves 0x1. Returns false
        // once executeBindings has zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written into views here; clearing the flags is the only step, and it ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
