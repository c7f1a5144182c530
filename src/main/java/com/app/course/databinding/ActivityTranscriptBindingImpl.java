/*
 * Binds the transcript screen's views to a TranscriptVModel and a ClickHandler, and passes both,
 * along with the lifecycle owner and rebind requests, to the included toolbar binding. Setters and
 * observable callbacks only OR bits into mDirtyFlags and schedule a rebind. executeBindings later
 * takes a snapshot of those bits and updates just the views whose inputs changed. The view-model's
 * hasTicket flag switches between the scroll area and the indicator/pager pair, its nameTitle
 * fills addName, and its onClickAddTicket becomes the click listener of three views. The toolbar's
 * own pending bindings are flushed at the end of every pass.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.entity.StuInfoEntity;
import com.app.course.ui.transcript.ClickHandler;
import com.app.course.ui.transcript.vmodel.TranscriptVModel;

public class ActivityTranscriptBindingImpl extends ActivityTranscriptBinding {

    /**
     * Slot 0, the root, includes the common_white_toolbar layout, whose binding is placed in slot
     * 7 of the 16-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 15; these views are found by id, while slots 0 to 6 are found by
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_white_toolbar"},
            new int[] {7},
            new int[] {com.app.course.LayoutRes2.common_white_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.image_header_tscript, 8);
        sViewsWithIds.put(com.app.course.ViewIds.avatar, 9);
        sViewsWithIds.put(com.app.course.ViewIds.viewpager_tab_tscript, 10);
        sViewsWithIds.put(com.app.course.ViewIds.divider, 11);
        sViewsWithIds.put(com.app.course.ViewIds.text_tips, 12);
        sViewsWithIds.put(com.app.course.ViewIds.image_one, 13);
        sViewsWithIds.put(com.app.course.ViewIds.image_two, 14);
        sViewsWithIds.put(com.app.course.ViewIds.noNetLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Scroll area that is visible only while hasTicket is false.
     */
    @NonNull
    private final android.widget.ScrollView mboundView5;
    // cached click listener
    private OnClickListenerImpl mVmodelOnClickAddTicketAndroidViewViewOnClickListener;

    public ActivityTranscriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16 slots that the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTranscriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields (stuInfo, hasTicket, nameTitle and the toolbar
        // binding), matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.app.core.ui.SunlandNoNetworkLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.app.course.databinding.CommonWhiteToolbarBinding) bindings[7]
            , (android.view.View) bindings[3]
            , (com.app.course.ui.customView.NoScrollViewPager) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // The binding tags served only to locate these views, so they are cleared once mapping is
        // done.
        this.addButton.setTag(null);
        this.addName.setTag(null);
        this.addtext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ScrollView) bindings[5];
        this.mboundView5.setTag(null);
        this.tscriptIndicator.setTag(null);
        this.viewpagerContentTscript.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x40 is in every mask that
                // executeBindings tests (0x64, 0x62, 0x60, 0x50), so this one bit reruns all
                // blocks.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbarTscript.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here because executeBindings flushes it.
        if (toolbarTscript.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id this layout does not declare returns false, and the value is ignored.
        if (BindingVariableIds.modelStuInfo == variableId) {
            setModelStuInfo((StuInfoEntity) variable);
        }
        else if (BindingVariableIds.handler == variableId) {
            setHandler((ClickHandler) variable);
        }
        else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.ui.transcript.vmodel.TranscriptVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelStuInfo(@Nullable StuInfoEntity ModelStuInfo) {
        this.mModelStuInfo = ModelStuInfo;
    }
    @Override
    public void setHandler(@Nullable ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x50, which hands the handler to the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.handler);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable TranscriptVModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x64, 0x62 and 0x60, so a new view-model refreshes the title
            // text, the visibilities, the click listeners and the toolbar's model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its observers follow the same lifecycle.
        toolbarTscript.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 match the slots given to updateRegistration in executeBindings; returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStuInfo((StuInfoEntity) object, fieldId);
            case 1 :
                return onChangeVmodelHasTicket((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmodelNameTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbarTscript((com.app.course.databinding.CommonWhiteToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStuInfo(StuInfoEntity ModelStuInfo, int fieldId) {
        // Only whole-object notifications (_all) set a dirty bit; any specific property id returns
        // false and causes no rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelHasTicket(androidx.databinding.ObservableBoolean VmodelHasTicket, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    // 0x2 selects the visibility block (mask 0x62).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelNameTitle(androidx.databinding.ObservableField<java.lang.String> VmodelNameTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    // 0x4 selects the addName text block (mask 0x64).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTscript(com.app.course.databinding.CommonWhiteToolbarBinding ToolbarTscript, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    // 0x8 appears in none of this class's masks; it only makes hasPendingBindings
                    // report work, and executeBindingsOn then flushes the toolbar.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickHandler Handler = mHandler;
        // Fields are read once into locals so the whole pass works on one view-model even if
        // setVmodel runs meanwhile.
        com.app.course.ui.transcript.vmodel.TranscriptVModel Vmodel = mVmodel;
        java.lang.String VmodelNameTitle = null;
        com.app.course.ui.transcript.vmodel.TranscriptVModel vmodelInt0 = null;
        android.view.View.OnClickListener vmodelInt = null;
        androidx.databinding.ObservableBoolean VmodelHasTicket = null;
        boolean VmodelHasTicket1 = false;
        androidx.databinding.ObservableField<java.lang.String> VmodelNameTitle1 = null;
        int VmodelHasTicketBooleanViewVISIBLEViewGONE1 = 0;
        int VmodelHasTicketViewGONEViewVISIBLE1 = 0;

        // Runs on invalidateAll (0x40), a new view-model (0x20) or a nameTitle change (0x4).
        if ((dirtyFlags & 0x64L) != 0) {



                if (Vmodel != null) {
                    // read Vmodel.nameTitle
                    VmodelNameTitle1 = Vmodel.nameTitle;
                }
                // Moves the id-2 observer onto the current nameTitle field, or drops it when the
                // view-model or field is null, so later changes reach onChangeVmodelNameTitle.
                updateRegistration(2, VmodelNameTitle1);


                if (VmodelNameTitle1 != null) {
                    // read Vmodel.nameTitle.get()
                    VmodelNameTitle = VmodelNameTitle1.get();
                }
        }
        // Runs on invalidateAll, a new view-model, or a hasTicket change (0x2).
        if ((dirtyFlags & 0x62L) != 0) {



                if (Vmodel != null) {
                    // read Vmodel.hasTicket
                    VmodelHasTicket = Vmodel.hasTicket;
                }
                updateRegistration(1, VmodelHasTicket);


                // A null view-model or field reads as false, which shows the scroll area and hides
                // the pager pair.
                if (VmodelHasTicket != null) {
                    // read Vmodel.hasTicket.get()
                    VmodelHasTicket1 = VmodelHasTicket.get();
                }
            // Bits 0x80 to 0x400 record which branch was taken; nothing later in this pass reads
            // them.
            if((dirtyFlags & 0x62L) != 0) {
                if(VmodelHasTicket1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read Vmodel.hasTicket.get() ? View.GONE : View.VISIBLE
                VmodelHasTicketViewGONEViewVISIBLE1 = ((VmodelHasTicket1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Vmodel.hasTicket.get() ? View.VISIBLE : View.GONE
                VmodelHasTicketBooleanViewVISIBLEViewGONE1 = ((VmodelHasTicket1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // One listener object is reused across passes and re-pointed at the current view-model;
        // with a null view-model vmodelInt stays null and the three views lose their listeners.
        if ((dirtyFlags & 0x60L) != 0) {
                if (Vmodel != null) {
                    // read Vmodel::onClickAddTicket
                    if (mVmodelOnClickAddTicketAndroidViewViewOnClickListener == null) {
                        mVmodelOnClickAddTicketAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmodelInt0 = Vmodel;
                    vmodelInt = mVmodelOnClickAddTicketAndroidViewViewOnClickListener.setValue(vmodelInt0);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.addButton.setOnClickListener(vmodelInt);
            this.addName.setOnClickListener(vmodelInt);
            this.addtext.setOnClickListener(vmodelInt);
            // The toolbar takes this view-model as its CourseTitleModel, so the toolbar title
            // follows it.
            this.toolbarTscript.setVmodel(Vmodel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addName, VmodelNameTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setVisibility(VmodelHasTicketViewGONEViewVISIBLE1);
            this.tscriptIndicator.setVisibility(VmodelHasTicketBooleanViewVISIBLEViewGONE1);
            this.viewpagerContentTscript.setVisibility(VmodelHasTicketBooleanViewVISIBLEViewGONE1);
        }
        // 0x50 pairs the handler bit with invalidateAll; only the toolbar uses the handler.
        if ((dirtyFlags & 0x50L) != 0) {

            this.toolbarTscript.setHandler(Handler);
        }
        // Runs after this binding's own updates so the toolbar sees the model and handler that
        // were just set.
        executeBindingsOn(toolbarTscript);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.vmodel.TranscriptVModel value;
        /**
         * Returns null for a null view-model so no listener is installed; otherwise returns this
         * same instance, now pointed at the new value.
         */
        public OnClickListenerImpl setValue(com.app.course.ui.transcript.vmodel.TranscriptVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onClickAddTicket(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
