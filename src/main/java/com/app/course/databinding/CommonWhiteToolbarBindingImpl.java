/*
 * Binds the white toolbar's title text to a CourseTitleModel's observable title, and its back
 * button and share frame to a ClickHandler. Setters and the title observer OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits and updates only
 * the affected views. The handler's canClick result decides whether the share frame is visible,
 * and two reusable listener objects pass clicks to the handler's onClick and handleClick.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.CourseTitleModel;
import com.app.course.ui.transcript.ClickHandler;

public class CommonWhiteToolbarBindingImpl extends CommonWhiteToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // commonRightButton has no binding tag, so it is found by id and put in slot 4; slots 0 to
        // 3 come from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.commonRightButton, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // cached click listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnRightImageClickAndroidViewViewOnClickListener;

    public CommonWhiteToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonWhiteToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title observable, registered as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // commonRightButton is left out here because it was found by id, not by tag.
        this.commonWhiteActionBarTitle.setTag(null);
        this.commonWhiteButtonBack.setTag(null);
        this.flShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests (0xa and 0xd), so this bit alone
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included layouts, so only this binding's own bits count.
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
        // Unknown ids return false and the value is ignored.
        if (BindingVariableIds.handler == variableId) {
            setHandler((ClickHandler) variable);
        }
        else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((CourseTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 feeds mask 0xa: the listeners and the share-frame visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.handler);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable CourseTitleModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x4 feeds mask 0xd: the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelTitle(androidx.databinding.ObservableField<java.lang.String> VmodelTitle, int fieldId) {
        // Only whole-object notifications set the title bit; any other field id is ignored.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickHandler Handler = mHandler;
        int HandlerVISIBLEViewGONE = 0;
        com.app.course.ui.transcript.ClickHandler handlerInt0 = null;
        android.view.View.OnClickListener handlerInt = null;
        com.app.course.ui.transcript.ClickHandler handlerInt01 = null;
        android.view.View.OnClickListener handlerInt1 = null;
        boolean HandlerCanClick = false;
        CourseTitleModel Vmodel = mVmodel;
        java.lang.String VmodelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> VmodelTitle1 = null;


        // Runs when the handler changes (0x2) or on invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // canClick is read only for a non-null handler. For example, canClick true makes
                // flShare VISIBLE, while false or a null handler makes it GONE.
                if (Handler != null) {
                    // read Handler.canClick()
                    HandlerCanClick = Handler.canClick();
                    // read Handler::onClick
                    if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                        // Each listener object is created once and re-pointed at the current
                        // handler on later passes.
                        mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlerInt0 = Handler;
                    handlerInt = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handlerInt0);
                    // read Handler::handleClick
                    if (mHandlerOnRightImageClickAndroidViewViewOnClickListener == null) {
                        mHandlerOnRightImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    handlerInt01 = Handler;
                    handlerInt1 = mHandlerOnRightImageClickAndroidViewViewOnClickListener.setValue(handlerInt01);
                }
            // Bits 0x10 and 0x20 record the canClick branch; nothing later in this pass reads
            // them.
            if((dirtyFlags & 0xaL) != 0) {
                if(HandlerCanClick) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Handler.canClick() ? View.VISIBLE : View.GONE
                HandlerVISIBLEViewGONE = ((HandlerCanClick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the title observable fires (0x1), the model changes (0x4), or on invalidateAll
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (Vmodel != null) {
                    // read Vmodel.title
                    VmodelTitle1 = Vmodel.title;
                }
                // Moves the id-0 observer onto the current title field, or removes it when the
                // model or field is null.
                updateRegistration(0, VmodelTitle1);


                // A null model or field leaves the title text null.
                if (VmodelTitle1 != null) {
                    // read Vmodel.title.get()
                    VmodelTitle = VmodelTitle1.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonWhiteActionBarTitle, VmodelTitle);
        }
        // With a null handler both listeners are null, so the back button and share frame no
        // longer react to clicks.
        if ((dirtyFlags & 0xaL) != 0) {

            this.commonWhiteButtonBack.setOnClickListener(handlerInt);
            this.flShare.setOnClickListener(handlerInt1);
            this.flShare.setVisibility(HandlerVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.ClickHandler value;
        public OnClickListenerImpl setValue(com.app.course.ui.transcript.ClickHandler value) {
            this.value = value;
            // A null handler yields null so no listener is installed; otherwise this same instance
            // is returned.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onClick(arg0); }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.ClickHandler value;
        /**
         * Same pattern as OnClickListenerImpl but calls handleClick; it serves the share frame.
         */
        public OnClickListenerImpl1 setValue(com.app.course.ui.transcript.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.handleClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
