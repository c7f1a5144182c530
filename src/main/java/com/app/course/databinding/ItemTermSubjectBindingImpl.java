/*
 * Binds a subject entity and an activity to a list row: the subject's name, its term text, the
 * term's visibility, a spacer colour, and a row click that is passed to the activity. Each setter
 * and each observed property change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, then refreshes only the views whose bits
 * are set. The bits are 0x1 for the whole subject, 0x2 for the activity, 0x4 for term, 0x8 for
 * showTerm, 0x10 for subjectName and 0x20 for a full refresh. The activity is never drawn; it is
 * read only when the row is clicked.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.ViewIds;
import com.app.course.callback.ItemClickListener;

public class ItemTermSubjectBindingImpl extends ItemTermSubjectBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_goto is mapped by its id, to slot 5 of the six-slot array that the constructor
        // reads.
        sViewsWithIds.put(ViewIds.iv_goto, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The one row click listener. It is built once in the constructor with this binding as its
     * callback and source id 1, and it is attached only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemTermSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0, then the views handed to the superclass at 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTermSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the subject item, which
        // setSubjectItem registers.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlItemSubject.setTag(null);
        this.tvSubject.setTag(null);
        this.tvTermSequence.setTag(null);
        this.viewSpace.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ItemClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x20 lies in every mask tested in executeBindings, so
            // this bit alone forces a full refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave the binding unchanged and return false, so the caller can tell the
        // variable is not declared for this layout.
        if (BindingVariableIds.subjectItem == variableId) {
            setSubjectItem((com.app.course.entity.AfterAllTermEntity.SubjectEntity) variable);
        } else if (BindingVariableIds.activity == variableId) {
            setActivity((com.app.course.newquestionlibrary.extra.ExtraSubjectListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the subject item registered in setSubjectItem.
        switch (localFieldId) {
            case 0:
                return onChangeSubjectItem((com.app.course.entity.AfterAllTermEntity.SubjectEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubjectItem(com.app.course.entity.AfterAllTermEntity.SubjectEntity subjectItem, int fieldId) {
        // Each known property sets its own bit so that only the views depending on it refresh. For
        // example, a change to term sets 0x4; 0x4 passes only the 0x25 mask, so only
        // tvTermSequence's text is rewritten. Unknown properties return false and schedule
        // nothing.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.term) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.showTerm) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.subjectName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSubjectItem(@Nullable com.app.course.entity.AfterAllTermEntity.SubjectEntity SubjectItem) {
        // Moves the observer from the previous item to the new one, so later property changes
        // arrive at onFieldChange with slot 0.
        updateRegistration(0, SubjectItem);
        this.mSubjectItem = SubjectItem;
        synchronized (this) {
            // Bit 0x1 is in the 0x31, 0x29 and 0x25 masks, so a new item refreshes name, term text
            // and term visibility together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.subjectItem);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.app.course.newquestionlibrary.extra.ExtraSubjectListActivity Activity) {
        // The activity is neither observed nor in any view mask. Setting only the activity leaves
        // dirty bits 0x2, and 0x2 & 0x3d is 0, so no view changes; the new value is read on the
        // next click.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock. A change that arrives while the views update then
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views get when subjectItem is null: null texts, a GONE
        // term view and the color_value_e5e5e5 background.
        com.app.course.entity.AfterAllTermEntity.SubjectEntity subjectItem = mSubjectItem;
        int subjectItemShowTermViewVISIBLEViewGONE = 0;
        boolean subjectItemShowTerm = false;
        java.lang.String termString = null;
        java.lang.String subjectItemSubjectName = null;
        int colorViewSpaceSubjectItemShowTermColorD9d9d9ColorE5e5e5 = 0;

        // 0x3d combines every bit that needs subject data (0x1, 0x4, 0x8, 0x10 and 0x20), so a
        // change to the activity alone skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {

            if (((dirtyFlags & 0x31L) != 0)) {

                //         is subjectItem != null
                boolean subjectItemJavaLangObjectNull = (subjectItem) != (null);
                if (subjectItemJavaLangObjectNull) {


                    subjectItemSubjectName = subjectItem.getSubjectName();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (subjectItem != null) {
                    // read subjectItem.showTerm
                    subjectItemShowTerm = subjectItem.isShowTerm();
                }
                // These extra bits change only the local copy, recording which showTerm branch was
                // taken; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (subjectItemShowTerm) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // read subjectItem.showTerm ? View.VISIBLE : View.GONE
                subjectItemShowTermViewVISIBLEViewGONE = ((subjectItemShowTerm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

//                    read subjectItem.showTerm ? @color/color_value_d9d9d9 : @color/color_value_e5e5e5
                colorViewSpaceSubjectItemShowTermColorD9d9d9ColorE5e5e5 = ((subjectItemShowTerm) ? (getColorFromResource(viewSpace, ColorRes2.color_value_d9d9d9)) : (getColorFromResource(viewSpace, ColorRes2.color_value_e5e5e5)));
            }
            if (((dirtyFlags & 0x25L) != 0)) {


                //         is subjectItem != null
                boolean subjectItemJavaLangObjectNull1 = (subjectItem) != (null);
                if (subjectItemJavaLangObjectNull1) {


                    termString = subjectItem.getTerm();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is set only on a full refresh (0x20), since mCallback13 never changes
            // after construction.
            this.rlItemSubject.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, subjectItemSubjectName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermSequence, termString);
        }
        // Visibility and spacer background both depend on showTerm, so they update together under
        // the 0x29 mask.
        if ((dirtyFlags & 0x29L) != 0) {

            this.tvTermSequence.setVisibility(subjectItemShowTermViewVISIBLEViewGONE);
            // The resolved colour int is wrapped in a drawable because setBackground takes a
            // drawable, not a colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewSpace, androidx.databinding.adapters.Converters.convertColorToDrawable(colorViewSpaceSubjectItemShowTermColorD9d9d9ColorE5e5e5));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.course.entity.AfterAllTermEntity.SubjectEntity subjectItem = mSubjectItem;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // Both fields are read once into locals, so the null check and the call use the same pair
        // of values.
        com.app.course.newquestionlibrary.extra.ExtraSubjectListActivity activity = mActivity;


        activityJavaLangObjectNull = (activity) != (null);
        // Without an activity the click is dropped. sourceId is not checked, because mCallback13
        // is the only listener created here. The subject item is passed on even when it is null.
        if (activityJavaLangObjectNull) {


            activity.onSubjectClick(callbackArg_0, subjectItem);
        }
    }

}
