/*
 * Concrete binding for the after-class layout; its only expression wires the "all courses" text's
 * click to the ExtraWorkActivity variable. setExtraWork or setVariable stores the activity and
 * sets dirty bit 0x1, while invalidateAll sets the full-rebind bit 0x2, and either bit makes
 * executeBindings recompute the listener. One OnClickListenerImpl is cached per binding and
 * re-pointed at the current activity on each rebind, so switching activities allocates no new
 * listener. The flags are read and cleared under the binding's lock and then used from a local
 * copy.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ViewIds;

public class ActivityAfterClassBindingImpl extends ActivityAfterClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvGoAllCourse is absent from this table: it carries a binding expression, so mapBindings
        // finds it by tag at slot 1; slot 0 is the root.
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.ll_current_course, 3);
        sViewsWithIds.put(ViewIds.ry_class_list, 4);
        sViewsWithIds.put(ViewIds.extra_no_net, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mExtraWorkOnGoAllSubjectAndroidViewViewOnClickListener;

    public ActivityAfterClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, tvGoAllCourse, then the four id-mapped views at slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAfterClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.app.core.ui.SunlandNoNetworkLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag set on this view for binding is cleared once the view has been captured.
        this.tvGoAllCourse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, yet executeBindings still re-evaluates the
                // listener because its mask 0x3 includes that bit.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the extraWork id is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BindingVariableIds.extraWork == variableId) {
            setExtraWork((com.app.course.newquestionlibrary.extra.ExtraWorkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExtraWork(@Nullable com.app.course.newquestionlibrary.extra.ExtraWorkActivity ExtraWork) {
        // The field is written before the flag is set, so a pending rebind that reads mExtraWork
        // sees the new value.
        this.mExtraWork = ExtraWork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings; nothing is bound at
        // once.
        notifyPropertyChanged(BindingVariableIds.extraWork);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.newquestionlibrary.extra.ExtraWorkActivity value = mExtraWork;
        android.view.View.OnClickListener androidViewViewOnClickListenerValue = null;
        // 0x3 covers both the extraWork bit and the full-rebind bit. For example, setExtraWork(a)
        // leaves flags 0x1, 0x1 & 0x3 is nonzero, and the listener is created once and pointed at
        // a; a later setExtraWork(b) reuses that instance and re-points it at b.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener value stays null.
                if (value != null) {
                    // reuse the cached listener, bound to the current activity
                    androidViewViewOnClickListenerValue = (((mExtraWorkOnGoAllSubjectAndroidViewViewOnClickListener == null) ? (mExtraWorkOnGoAllSubjectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mExtraWorkOnGoAllSubjectAndroidViewViewOnClickListener).setValue(value));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier listener, so a cleared extraWork leaves the
            // text without a click handler.
            this.tvGoAllCourse.setOnClickListener(androidViewViewOnClickListenerValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; it is replaced each time executeBindings calls
         * setValue.
         */
        private com.app.course.newquestionlibrary.extra.ExtraWorkActivity value;
        public OnClickListenerImpl setValue(com.app.course.newquestionlibrary.extra.ExtraWorkActivity value) {
            this.value = value;
            // Returns null for a null value so that the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's onGoAllSubject; executeBindings only
            // installs this listener after setValue has received a non-null activity.
            this.value.onGoAllSubject(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extraWork
        flag 1 (0x2L): null
    flag mapping end*/
}
