/*
 * Binds one subject row of a list: an observable index string fills tvIndex, and a
 * BBSSubjectEntity supplies the title, the icon image and a number view that
 * HomeBBSSubjectAdapter.setNum fills. Setters and property callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose masks intersect them. The bits are 0x1 for the index being replaced
 * or changed, 0x2 for the subject being replaced or wholly changed, 0x4 for its image URL, 0x8 for
 * its name and 0x10 for full invalidation.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;

public class ItemHomebbsSubjectBindingImpl extends ItemHomebbsSubjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings places them at these fixed
     * slots of the bindings array, after the five tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_note, 5);
        sViewsWithIds.put(com.app.bbs.ViewIds.space, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemHomebbsSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the five tagged views plus the two id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomebbsSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the index field and slot 1 for the
        // subject, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then gives
        // the root its own tag so the binding can be found again from the view.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvIndex.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is part of every mask in executeBindings, so the
                // next pass rewrites all four bound views.
                mDirtyFlags = 0x10L;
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
        if (BindingVariableIds.index == variableId) {
            setIndex((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BindingVariableIds.subject == variableId) {
            setSubject((com.app.bbs.entity.BBSSubjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable androidx.databinding.ObservableField<java.lang.String> Index) {
        // Moves observer slot 0 onto the new field, so notifications from the previous field stop
        // arriving; the dirty bit and the rebind request come after it.
        updateRegistration(0, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.index);
        super.requestRebind();
    }
    @Override
    public void setSubject(@Nullable com.app.bbs.entity.BBSSubjectEntity Subject) {
        updateRegistration(1, Subject);
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.subject);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubject((com.app.bbs.entity.BBSSubjectEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableField<java.lang.String> Index, int fieldId) {
        // Only a whole-object notification counts here; any other property id returns false and
        // causes no rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubject(com.app.bbs.entity.BBSSubjectEntity Subject, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.subjectImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.subjectName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Property ids not handled above, including any other field of the entity, are ignored and
        // return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String indexJavaLangStringIndexGet = null;
        com.app.bbs.entity.BBSSubjectEntity subject = mSubject;
        androidx.databinding.ObservableField<java.lang.String> index = mIndex;
        java.lang.String subjectSubjectImageUrl = null;
        java.lang.String subjectSubjectName = null;

        // Mask 0x11 is the index bit 0x1 or full invalidation 0x10; a null index field leaves the
        // text null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (index != null) {
                    // read index.get()
                    indexJavaLangStringIndexGet = index.get();
                }
        }
        // Worked case: a subjectName change sets 0x8. 0x8 & 0x1a is nonzero, so the title is
        // reread and set, while 0x8 & 0x16 and 0x8 & 0x12 are zero, so neither the icon nor the
        // number view is touched.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (subject != null) {
                    // read subject.subjectName
                    subjectSubjectName = subject.getSubjectName();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                if (subject != null) {
                    // read subject.subjectImageUrl
                    subjectSubjectImageUrl = subject.getSubjectImageUrl();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both size arguments are 0.0f and the last argument is null; a null subject passes a
            // null URL here.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.ivIcon, subjectSubjectImageUrl, 0.0f, 0.0f, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // setNum receives the whole entity, yet only replacing the subject or full
            // invalidation (mask 0x12) refreshes this view; name or image URL callbacks leave it
            // as it is.
            com.app.bbs.homecommunity.HomeBBSSubjectAdapter.setNum(this.mboundView4, subject);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, indexJavaLangStringIndexGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, subjectSubjectName);
        }
    }
}
