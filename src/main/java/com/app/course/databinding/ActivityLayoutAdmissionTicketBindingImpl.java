/*
 * Keeps the admission-ticket form's views in step with an AdmissionTicketAddViewModel and a
 * ClickHandler, in both directions. Setting a variable, or a change notified by one of the view
 * model's twelve observable fields or by the included toolbar binding, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the fields whose bits are set, and writes text, visibility, a drawable and click listeners
 * to the views. Text typed into four edit texts flows back through InverseBindingListeners into
 * the matching view model fields. Bit 0x8000 marks a full pass that rewrites everything.
 */
package com.app.course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.ui.transcript.ClickHandler;
import com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel;

/**
 * Binds one inflated layout. The view fields handed to the superclass come from slots of the
 * mapped bindings array. mHandler and mVmodel are not declared here, so they are inherited from
 * the superclass. This class only reads them after a rebind is requested.
 */
public class ActivityLayoutAdmissionTicketBindingImpl extends ActivityLayoutAdmissionTicketBinding  {

    /**
     * Describes the one include in the layout. The view in slot 1 (rootLayout) includes
     * common_white_toolbar, and its CommonWhiteToolbarBinding is stored in slot 19 of the mapped
     * array, so the toolbar binding is built during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 20 to 32, so mapBindings also collects views that have an id
     * but no binding expression. Slots 0 to 18 are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the size of the bindings array, one slot per view from 0 to 32. It must equal the
        // count passed to mapBindings in the public constructor, or the highest slots would be out
        // of range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[] {"common_white_toolbar"}, new int[] {19}, new int[] {LayoutRes2.common_white_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tips_username, 26);
        sViewsWithIds.put(ViewIds.image_header_tscript, 20);
        sViewsWithIds.put(ViewIds.tips_ticketId, 28);
        sViewsWithIds.put(ViewIds.ticket_number_pop_tscript, 27);
        sViewsWithIds.put(ViewIds.type_pop_tscript, 21);
        sViewsWithIds.put(ViewIds.area_tscript, 22);
        sViewsWithIds.put(ViewIds.name_pop_tscript, 25);
        sViewsWithIds.put(ViewIds.area_pop_tscript, 23);
        sViewsWithIds.put(ViewIds.tips_certNo, 31);
        sViewsWithIds.put(ViewIds.id_number_pop_tscript, 30);
        sViewsWithIds.put(ViewIds.id_number_tscript, 29);
        sViewsWithIds.put(ViewIds.tips_password, 32);
        sViewsWithIds.put(ViewIds.name_tscript, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * Holds the toolbar include, which is why sIncludes names slot 1. Like the other views
     * declared here, it is used only by this class and is not passed to the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView pwdVisibleIcon;
    /**
     * Its click listener and its text both depend on isDoubleCheck, so executeBindings always
     * writes them together in the same 0xc020 block.
     */
    @NonNull
    private final android.widget.Button confirmButton;
    /**
     * Shown only when isAddType is false, including when that field is missing. Its click goes to
     * onDeleteClick.
     */
    @NonNull
    private final android.widget.Button deleteButton;
    /**
     * Its text is one of two string resources, chosen by isAddType.
     */
    @NonNull
    private final android.widget.TextView topTipsText;
    /**
     * Visible only when packageListSize is above 1. A click calls onPackageSelected.
     */
    @NonNull
    private final android.widget.FrameLayout packageLayout;
    /**
     * A click calls onProvinceSelected. The area text and header image come from provinceName
     * instead, so this layout never changes its own visibility.
     */
    @NonNull
    private final android.widget.FrameLayout provinceLayout;
    // listeners
    private OnClickListenerImpl mVmodelOnProvinceSelectedAndroidViewViewOnClickListener;
    /**
     * There is one listener object per view model action, created the first time it is needed.
     * Each relevant pass re-points it at the current view model through setValue, so a rebind does
     * not allocate new listeners.
     */
    private OnClickListenerImpl1 mVmodelOnConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmodelOnDeleteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmodelOnPwdVisibleCheckAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmodelOnPackageSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmodelOnConfirmDoubleCheckAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
        private androidx.databinding.InverseBindingListener idNumberEditTscriptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs when the id-number edit text changes; the full pass installs it with
            // setTextWatcher. It copies the text into vmodel.certNo and does nothing when there is
            // no view model or no certNo field. set() notifies onChangeVmodelCertNo, which
            // schedules a rebind that writes the same text back. TextViewBindingAdapter.setText
            // leaves the view alone when the content is unchanged, so the round trip stops there.
            @Override
            public void onChange() {
                // Inverse of mVmodel.certNo.get()
                //         is mVmodel.certNo.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idNumberEditTscript);
                // localize variables for thread safety
                // mVmodel.certNo
                androidx.databinding.ObservableField<java.lang.String> mVmodelCertNo = null;
                // mVmodel != null
                boolean mVmodelJavaLangObjectNull = false;
                // mVmodel.certNo != null
                boolean mVmodelCertNoJavaLangObjectNull = false;
                // mVmodel
                com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel mVmodel = ActivityLayoutAdmissionTicketBindingImpl.this.mVmodel;

                mVmodelJavaLangObjectNull = (mVmodel) != (null);
                if (mVmodelJavaLangObjectNull) {


                    mVmodelCertNo = mVmodel.certNo;

                    mVmodelCertNoJavaLangObjectNull = (mVmodelCertNo) != (null);
                    if (mVmodelCertNoJavaLangObjectNull) {




                        mVmodelCertNo.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Same pattern as the id-number listener: writes the name edit text into vmodel.userName,
         * skipping the write when the view model or the field is null.
         */
        private androidx.databinding.InverseBindingListener nameEditTscriptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of mVmodel.userName.get()
                //         is mVmodel.userName.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditTscript);
                // localize variables for thread safety
                // mVmodel.userName != null
                boolean mVmodelUserNameJavaLangObjectNull = false;
                // mVmodel.userName
                androidx.databinding.ObservableField<java.lang.String> mVmodelUserName = null;
                // mVmodel
                com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel mVmodel = ActivityLayoutAdmissionTicketBindingImpl.this.mVmodel;
                // mVmodel != null
                boolean mVmodelJavaLangObjectNull = false;



                mVmodelJavaLangObjectNull = (mVmodel) != (null);
                if (mVmodelJavaLangObjectNull) {


                    mVmodelUserName = mVmodel.userName;

                    mVmodelUserNameJavaLangObjectNull = (mVmodelUserName) != (null);
                    if (mVmodelUserNameJavaLangObjectNull) {




                        mVmodelUserName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Copies the password edit text into vmodel.pwd as typed. The rebind it triggers writes
         * that value back through setText, which is a no-op for identical text.
         */
        private androidx.databinding.InverseBindingListener passwordEditTscriptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of mVmodel.pwd.get()
                //         is mVmodel.pwd.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditTscript);
                // localize variables for thread safety
                // mVmodel.pwd != null
                boolean mVmodelPwdJavaLangObjectNull = false;
                // mVmodel
                com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel mVmodel = ActivityLayoutAdmissionTicketBindingImpl.this.mVmodel;
                // mVmodel.pwd
                androidx.databinding.ObservableField<java.lang.String> mVmodelPwd = null;
                // mVmodel != null
                boolean mVmodelJavaLangObjectNull = false;



                mVmodelJavaLangObjectNull = (mVmodel) != (null);
                if (mVmodelJavaLangObjectNull) {


                    mVmodelPwd = mVmodel.pwd;

                    mVmodelPwdJavaLangObjectNull = (mVmodelPwd) != (null);
                    if (mVmodelPwdJavaLangObjectNull) {




                        mVmodelPwd.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Copies the ticket-number edit text into vmodel.ticketId. Bit 0x40 then re-runs only the
         * ticket-number text branch.
         */
        private androidx.databinding.InverseBindingListener ticketNumberEditTscriptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of mVmodel.ticketId.get()
                //         is mVmodel.ticketId.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ticketNumberEditTscript);
                // localize variables for thread safety
                // mVmodel
                com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel mVmodel = ActivityLayoutAdmissionTicketBindingImpl.this.mVmodel;
                // mVmodel.ticketId
                androidx.databinding.ObservableField<java.lang.String> mVmodelTicketId = null;
                // mVmodel != null
                boolean mVmodelJavaLangObjectNull = false;
                // mVmodel.ticketId != null
                boolean mVmodelTicketIdJavaLangObjectNull = false;



                mVmodelJavaLangObjectNull = (mVmodel) != (null);
                if (mVmodelJavaLangObjectNull) {


                    mVmodelTicketId = mVmodel.ticketId;

                    mVmodelTicketIdJavaLangObjectNull = (mVmodelTicketId) != (null);
                    if (mVmodelTicketIdJavaLangObjectNull) {




                        mVmodelTicketId.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // state field
    private long mDirtyFlags = -1L;
    /* flagMapping
        flag 0 (0x1L): vmodel.certNo
        flag 1 (0x2L): vmodel.ticketIdFlag
        flag 2 (0x4L): vmodel.packageListSize
        flag 3 (0x8L): vmodel.isPwdShowing
        flag 4 (0x10L): vmodel.provinceName
        flag 5 (0x20L): vmodel.isDoubleCheck
        flag 6 (0x40L): vmodel.ticketId
        flag 7 (0x80L): vmodel.userName
        flag 8 (0x100L): vmodel.pwdFlag
        flag 9 (0x200L): vmodel.pwd
        flag 10 (0x400L): vmodel.packageName
        flag 11 (0x800L): vmodel.isAddType
        flag 12 (0x1000L): toolbar
        flag 13 (0x2000L): handler
        flag 14 (0x4000L): vmodel
        flag 15 (0x8000L): null
    flag mapping end*/
    //end

    public ActivityLayoutAdmissionTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 33-slot array using sIncludes and
        // sViewsWithIds. The private constructor then unpacks that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutAdmissionTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable ids (0 to 12) this binding can register: the twelve
        // view model fields plus the toolbar binding. It matches the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (com.app.course.databinding.CommonWhiteToolbarBinding) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so each view's own tag starts out empty.
        this.areaEditTscript.setTag(null);
        this.idNumberEditTscript.setTag(null);
        this.image.setTag(null);
        // Slots 0, 1, 15, 17, 18, 2, 6 and 8 are bound only by this class, so they are stored here
        // rather than passed to the superclass.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.pwdVisibleIcon = (android.widget.ImageView) bindings[15];
        this.pwdVisibleIcon.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[17];
        this.confirmButton.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[18];
        this.deleteButton.setTag(null);
        this.topTipsText = (android.widget.TextView) bindings[2];
        this.topTipsText.setTag(null);
        this.packageLayout = (android.widget.FrameLayout) bindings[6];
        this.packageLayout.setTag(null);
        this.provinceLayout = (android.widget.FrameLayout) bindings[8];
        this.provinceLayout.setTag(null);
        this.nameEditTscript.setTag(null);
        this.passwordEditTscript.setTag(null);
        this.passwordPopTscript.setTag(null);
        this.passwordTscript.setTag(null);
        this.ticketNumberEditTscript.setTag(null);
        this.ticketNumberTscript.setTag(null);
        this.typeEditTscript.setTag(null);
        this.typeTscript.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the full-pass bit, so the first executeBindings writes every value and installs the
        // four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8000 on its own is enough, because every mask
                // tested in executeBindings includes it, so every branch runs.
                mDirtyFlags = 0x8000L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarTscript.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either this binding's own bits or the toolbar's. The lock covers
            // only the read of mDirtyFlags, not the call into the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTscript.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the handler and vmodel ids; any other id is ignored and reported
        // as false. A value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BindingVariableIds.handler == variableId) {
            setHandler((com.app.course.ui.transcript.ClickHandler) variable);
        }
        else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.app.course.ui.transcript.ClickHandler Handler) {
        // The field is written before the bit is set, and executeBindings reads mHandler only
        // after taking the flags, so the rebind sees the new value. Bit 0x2000 on its own passes
        // only the 0xa000 test, so it updates nothing but the toolbar's handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingVariableIds.handler);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel Vmodel) {
        // Bit 0x4000 is in the mask of every view model branch. A new or null view model therefore
        // re-reads all twelve fields, moves each registration to the new field objects, and
        // re-points or clears every click listener. For example, setting null hides the
        // ticket-number, password and package views, shows the delete button, and leaves every
        // click listener null.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar binding holds its own lifecycle owner, so the owner is forwarded to
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTscript.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // casts back to the type registered in that slot, so the numbers here and there must stay
        // in step. Returning true makes the superclass request a rebind; an unknown id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelCertNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelTicketIdFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmodelPackageListSize((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmodelIsPwdShowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmodelProvinceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelIsDoubleCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmodelTicketId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmodelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmodelPwdFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmodelPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmodelPackageName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmodelIsAddType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeToolbarTscript((com.app.course.databinding.CommonWhiteToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelCertNo(androidx.databinding.ObservableField<java.lang.String> Vmodel_certNo, int fieldId) {
        // Only whole-object notifications (fieldId _all, which an ObservableField sends from
        // set()) mark bit 0x1. Any other property id is ignored and returns false.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTicketIdFlag(androidx.databinding.ObservableInt Vmodel_ticketIdFlag, int fieldId) {
        // Bit 0x2 re-runs only the branch that sets ticketNumberTscript's visibility.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPackageListSize(androidx.databinding.ObservableInt Vmodel_packageListSize, int fieldId) {
        // Bit 0x4 re-runs only the package layout visibility branch.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsPwdShowing(androidx.databinding.ObservableBoolean Vmodel_isPwdShowing, int fieldId) {
        // Bit 0x8 re-runs only the password icon drawable branch.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelProvinceName(androidx.databinding.ObservableField<java.lang.String> Vmodel_provinceName, int fieldId) {
        // Bit 0x10 re-runs the area text and the header image together.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsDoubleCheck(androidx.databinding.ObservableBoolean Vmodel_isDoubleCheck, int fieldId) {
        // Bit 0x20 re-runs the confirm button's text and its click listener.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTicketId(androidx.databinding.ObservableField<java.lang.String> Vmodel_ticketId, int fieldId) {
        // Bit 0x40 re-runs only the ticket-number text.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelUserName(androidx.databinding.ObservableField<java.lang.String> Vmodel_userName, int fieldId) {
        // Bit 0x80 re-runs only the name text.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPwdFlag(androidx.databinding.ObservableInt Vmodel_pwdFlag, int fieldId) {
        // Bit 0x100 re-runs only passwordTscript's visibility.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPwd(androidx.databinding.ObservableField<java.lang.String> Vmodel_pwd, int fieldId) {
        // Bit 0x200 re-runs only the password text.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPackageName(androidx.databinding.ObservableField<java.lang.String> Vmodel_packageName, int fieldId) {
        // Bit 0x400 re-runs only typeEditTscript's text.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsAddType(androidx.databinding.ObservableBoolean Vmodel_isAddType, int fieldId) {
        // Bit 0x800 re-runs the delete button visibility, the top tips text and typeTscript's
        // visibility.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTscript(com.app.course.databinding.CommonWhiteToolbarBinding ToolbarTscript, int fieldId) {
        // Bit 0x1000 lies outside every mask in executeBindings, so it only makes this binding
        // pending. The toolbar's own values are applied by executeBindingsOn at the end of the
        // pass.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. A change notified during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once after the snapshot, and the rest of the pass uses only these
        // locals.
        ClickHandler handler = mHandler;
        AdmissionTicketAddViewModel vmodel = mVmodel;
        OnClickListenerImpl2 vmodelOnDeleteClickListener = null;
        OnClickListenerImpl5 vmodelOnPackageSelectedListener = null;
        OnClickListenerImpl vmodelOnProvinceSelectedListener = null;
        OnClickListenerImpl4 vmodelOnPwdVisibleCheckListener = null;
        String vmodelCertNoGet = null;
        Drawable pwdVisibleDrawable = null;
        String confirmButtonText = null;
        boolean vmodelIsDoubleCheckGet = false;
        boolean vmodelProvinceNameGetIsNull = false;
        int deleteButtonVisibility = 0;
        int ticketNumberVisibility = 0;
        String vmodelUserNameGet = null;
        String vmodelProvinceNameGet = null;
        String vmodelTicketIdGet = null;
        int passwordVisibility = 0;
        String vmodelPwdGet = null;
        String vmodelPackageNameGet = null;
        int packageLayoutVisibility = 0;
        int typeVisibility = 0;
        String topTipsTextString = null;

        // 0xcfff covers the twelve field bits plus the vmodel and full-pass bits. When only the
        // handler or toolbar bits are set, all field reading is skipped.
        if ((dirtyFlags & 0xcfffL) != 0) {
            // The four listeners that do not depend on a field are re-pointed only on a new view
            // model or a full pass. With a null view model their locals stay null, and the 0xc000
            // block below removes the views' listeners.
            if ((dirtyFlags & 0xc000L) != 0 && vmodel != null) {
                if (mVmodelOnProvinceSelectedAndroidViewViewOnClickListener == null) {
                    mVmodelOnProvinceSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                vmodelOnProvinceSelectedListener = mVmodelOnProvinceSelectedAndroidViewViewOnClickListener.setValue(vmodel);
                if (mVmodelOnDeleteClickAndroidViewViewOnClickListener == null) {
                    mVmodelOnDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                vmodelOnDeleteClickListener = mVmodelOnDeleteClickAndroidViewViewOnClickListener.setValue(vmodel);
                if (mVmodelOnPwdVisibleCheckAndroidViewViewOnClickListener == null) {
                    mVmodelOnPwdVisibleCheckAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                vmodelOnPwdVisibleCheckListener = mVmodelOnPwdVisibleCheckAndroidViewViewOnClickListener.setValue(vmodel);
                if (mVmodelOnPackageSelectedAndroidViewViewOnClickListener == null) {
                    mVmodelOnPackageSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                vmodelOnPackageSelectedListener = mVmodelOnPackageSelectedAndroidViewViewOnClickListener.setValue(vmodel);
            }
            // Each branch tests its own field bit together with 0xc000. It re-reads the field
            // object from the current view model and calls updateRegistration, so observation
            // follows the new field object and drops the old one. A null field registers nothing
            // and leaves the local at its default.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<String> vmodelCertNo = null;
                if (vmodel != null) {
                    // read vmodel.certNo
                    vmodelCertNo = vmodel.certNo;
                }
                updateRegistration(0, vmodelCertNo);
                if (vmodelCertNo != null) {
                    // read vmodel.certNo.get()
                    vmodelCertNoGet = vmodelCertNo.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableInt vmodelTicketIdFlag = null;
                if (vmodel != null) {
                    // read vmodel.ticketIdFlag
                    vmodelTicketIdFlag = vmodel.ticketIdFlag;
                }
                updateRegistration(1, vmodelTicketIdFlag);
                // For example, a ticketIdFlag of 1 gives VISIBLE. Values 0 or 2, or a missing
                // field read as 0, give GONE.
                int vmodelTicketIdFlagGet = 0;
                if (vmodelTicketIdFlag != null) {
                    // read vmodel.ticketIdFlag.get()
                    vmodelTicketIdFlagGet = vmodelTicketIdFlag.get();
                }
                // read vmodel.ticketIdFlag.get() == 1
                boolean vmodelTicketIdFlagIsOne = vmodelTicketIdFlagGet == 1;
                // Bits above 0x8000 exist only in this local copy and record which outcome a
                // condition took.
                if (vmodelTicketIdFlagIsOne) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                // read vmodel.ticketIdFlag.get() == 1 ? View.VISIBLE : View.GONE
                ticketNumberVisibility = vmodelTicketIdFlagIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableInt vmodelPackageListSize = null;
                if (vmodel != null) {
                    // read vmodel.packageListSize
                    vmodelPackageListSize = vmodel.packageListSize;
                }
                updateRegistration(2, vmodelPackageListSize);
                // For example, a package list size of 2 shows the package layout. A size of 1, 0,
                // or a missing field hides it with GONE.
                int vmodelPackageListSizeGet = 0;
                if (vmodelPackageListSize != null) {
                    // read vmodel.packageListSize.get()
                    vmodelPackageListSizeGet = vmodelPackageListSize.get();
                }
                // read vmodel.packageListSize.get() > 1
                boolean vmodelPackageListSizeAboveOne = vmodelPackageListSizeGet > 1;
                if (vmodelPackageListSizeAboveOne) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read vmodel.packageListSize.get() > 1 ? View.VISIBLE : View.GONE
                packageLayoutVisibility = vmodelPackageListSizeAboveOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableBoolean vmodelIsPwdShowing = null;
                if (vmodel != null) {
                    // read vmodel.isPwdShowing
                    vmodelIsPwdShowing = vmodel.isPwdShowing;
                }
                updateRegistration(3, vmodelIsPwdShowing);
                // A missing isPwdShowing field reads as false, which selects the second drawable.
                boolean vmodelIsPwdShowingGet = false;
                if (vmodelIsPwdShowing != null) {
                    // read vmodel.isPwdShowing.get()
                    vmodelIsPwdShowingGet = vmodelIsPwdShowing.get();
                }
                if (vmodelIsPwdShowingGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read vmodel.isPwdShowing.get() ? @drawable/tscript_pws_vi : @drawable/tscript_pws_vi_
                pwdVisibleDrawable = getDrawableFromResource(pwdVisibleIcon, vmodelIsPwdShowingGet ? DrawableRes2.tscript_pws_vi : DrawableRes2.tscript_pws_vi_);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> vmodelProvinceName = null;
                if (vmodel != null) {
                    // read vmodel.provinceName
                    vmodelProvinceName = vmodel.provinceName;
                }
                updateRegistration(4, vmodelProvinceName);
                if (vmodelProvinceName != null) {
                    // read vmodel.provinceName.get()
                    vmodelProvinceNameGet = vmodelProvinceName.get();
                }
                // read vmodel.provinceName.get() == null
                vmodelProvinceNameGetIsNull = vmodelProvinceNameGet == null;
                // Only the value and its null test are kept here. The area text is chosen after
                // this block, at the 0xc010 check, from these two locals.
                if (vmodelProvinceNameGetIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableBoolean vmodelIsDoubleCheck = null;
                if (vmodel != null) {
                    // read vmodel.isDoubleCheck
                    vmodelIsDoubleCheck = vmodel.isDoubleCheck;
                }
                updateRegistration(5, vmodelIsDoubleCheck);
                if (vmodelIsDoubleCheck != null) {
                    // read vmodel.isDoubleCheck.get()
                    vmodelIsDoubleCheckGet = vmodelIsDoubleCheck.get();
                }
                // The outcome bits are read later: 0x200000 (true) and 0x100000 (false) decide
                // which confirm listener is built after this block.
                if (vmodelIsDoubleCheckGet) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
                // read vmodel.isDoubleCheck.get() ? @string/tscript_double_check : @string/tscript_confirm
                if (vmodelIsDoubleCheckGet) {
                    confirmButtonText = confirmButton.getResources().getString(StringResources.tscript_double_check);
                }
                else {
                    confirmButtonText = confirmButton.getResources().getString(StringResources.tscript_confirm);
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<String> vmodelTicketId = null;
                if (vmodel != null) {
                    // read vmodel.ticketId
                    vmodelTicketId = vmodel.ticketId;
                }
                updateRegistration(6, vmodelTicketId);
                if (vmodelTicketId != null) {
                    // read vmodel.ticketId.get()
                    vmodelTicketIdGet = vmodelTicketId.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> vmodelUserName = null;
                if (vmodel != null) {
                    // read vmodel.userName
                    vmodelUserName = vmodel.userName;
                }
                updateRegistration(7, vmodelUserName);
                if (vmodelUserName != null) {
                    // read vmodel.userName.get()
                    vmodelUserNameGet = vmodelUserName.get();
                }
            }
            // A pwdFlag of exactly 1 shows passwordTscript. Any other value, or a missing field,
            // hides it.
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableInt vmodelPwdFlag = null;
                if (vmodel != null) {
                    // read vmodel.pwdFlag
                    vmodelPwdFlag = vmodel.pwdFlag;
                }
                updateRegistration(8, vmodelPwdFlag);
                int vmodelPwdFlagGet = 0;
                if (vmodelPwdFlag != null) {
                    // read vmodel.pwdFlag.get()
                    vmodelPwdFlagGet = vmodelPwdFlag.get();
                }
                // read vmodel.pwdFlag.get() == 1
                boolean vmodelPwdFlagIsOne = vmodelPwdFlagGet == 1;
                if (vmodelPwdFlagIsOne) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                // read vmodel.pwdFlag.get() == 1 ? View.VISIBLE : View.GONE
                passwordVisibility = vmodelPwdFlagIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<String> vmodelPwd = null;
                if (vmodel != null) {
                    // read vmodel.pwd
                    vmodelPwd = vmodel.pwd;
                }
                updateRegistration(9, vmodelPwd);
                if (vmodelPwd != null) {
                    // read vmodel.pwd.get()
                    vmodelPwdGet = vmodelPwd.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<String> vmodelPackageName = null;
                if (vmodel != null) {
                    // read vmodel.packageName
                    vmodelPackageName = vmodel.packageName;
                }
                updateRegistration(10, vmodelPackageName);
                if (vmodelPackageName != null) {
                    // read vmodel.packageName.get()
                    vmodelPackageNameGet = vmodelPackageName.get();
                }
            }
            // A missing isAddType field reads as false. The delete button then shows, typeTscript
            // hides, and the top tips use the _check string.
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableBoolean vmodelIsAddType = null;
                if (vmodel != null) {
                    // read vmodel.isAddType
                    vmodelIsAddType = vmodel.isAddType;
                }
                updateRegistration(11, vmodelIsAddType);
                boolean vmodelIsAddTypeGet = false;
                if (vmodelIsAddType != null) {
                    // read vmodel.isAddType.get()
                    vmodelIsAddTypeGet = vmodelIsAddType.get();
                }
                if (vmodelIsAddTypeGet) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
                // read vmodel.isAddType.get() ? @string/tscript_add_top_tips1 : @string/tscript_add_top_tips1_check
                if (vmodelIsAddTypeGet) {
                    topTipsTextString = topTipsText.getResources().getString(StringResources.tscript_add_top_tips1);
                }
                else {
                    topTipsTextString = topTipsText.getResources().getString(StringResources.tscript_add_top_tips1_check);
                }
                // read vmodel.isAddType.get() ? View.VISIBLE : View.GONE
                typeVisibility = vmodelIsAddTypeGet ? View.VISIBLE : View.GONE;
                // read vmodel.isAddType.get() ? View.GONE : View.VISIBLE
                deleteButtonVisibility = vmodelIsAddTypeGet ? View.GONE : View.VISIBLE;
            }
        }
        // read vmodel.provinceName.get() == null ? @string/tscript_select_apply_area : vmodel.provinceName.get()
        String areaText = null;
        // For example, a null provinceName gives the tscript_select_apply_area string. Any
        // non-null value, even an empty one, is shown as is.
        if ((dirtyFlags & 0xc010L) != 0) {
            if (vmodelProvinceNameGetIsNull) {
                areaText = areaEditTscript.getResources().getString(StringResources.tscript_select_apply_area);
            }
            else {
                areaText = vmodelProvinceNameGet;
            }
        }
        OnClickListenerImpl1 vmodelOnConfirmListener = null;
        // 0x100000 is set only in the isDoubleCheck branch when the value is false, so this
        // listener is built only in a pass that re-read isDoubleCheck. In any other pass the local
        // stays null, but it is not applied.
        if ((dirtyFlags & 0x100000L) != 0 && vmodel != null) {
            if (mVmodelOnConfirmAndroidViewViewOnClickListener == null) {
                mVmodelOnConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            vmodelOnConfirmListener = mVmodelOnConfirmAndroidViewViewOnClickListener.setValue(vmodel);
        }
        OnClickListenerImpl3 vmodelOnConfirmDoubleCheckListener = null;
        if ((dirtyFlags & 0x200000L) != 0 && vmodel != null) {
            if (mVmodelOnConfirmDoubleCheckAndroidViewViewOnClickListener == null) {
                mVmodelOnConfirmDoubleCheckAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            vmodelOnConfirmDoubleCheckListener = mVmodelOnConfirmDoubleCheckAndroidViewViewOnClickListener.setValue(vmodel);
        }
        // read vmodel.isDoubleCheck.get() ? vmodel::onConfirmDoubleCheck : vmodel::onConfirm
        View.OnClickListener confirmButtonListener = null;
        // For example, isDoubleCheck true sets 0x200000, builds OnClickListenerImpl3 and routes
        // clicks to onConfirmDoubleCheck. The text switches to tscript_double_check in the same
        // write.
        if ((dirtyFlags & 0xc020L) != 0) {
            if (vmodelIsDoubleCheckGet) {
                confirmButtonListener = vmodelOnConfirmDoubleCheckListener;
            }
            else {
                confirmButtonListener = vmodelOnConfirmListener;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc010L) != 0) {
            // The area text and header image are written together because both come from
            // provinceName. setHeaderImage receives the raw value, including null.
            TextViewBindingAdapter.setText(this.areaEditTscript, areaText);
            AdmissionTicketAddViewModel.setHeaderImage(this.image, vmodelProvinceNameGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.idNumberEditTscript, vmodelCertNoGet);
        }
        // Only a full pass installs the four text watchers; field and variable changes never
        // re-install them. Each inverse listener reads mVmodel when it fires, so it follows a
        // later setVmodel.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.idNumberEditTscript, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idNumberEditTscriptandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEditTscript, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditTscriptandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditTscript, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTscriptandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ticketNumberEditTscript, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ticketNumberEditTscriptandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.pwdVisibleIcon, pwdVisibleDrawable);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.confirmButton.setOnClickListener(confirmButtonListener);
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Any of these listeners may be null when the view model is null, which removes the
            // click handling. The toolbar receives the same view model.
            this.deleteButton.setOnClickListener(vmodelOnDeleteClickListener);
            this.packageLayout.setOnClickListener(vmodelOnPackageSelectedListener);
            this.provinceLayout.setOnClickListener(vmodelOnProvinceSelectedListener);
            this.passwordPopTscript.setOnClickListener(vmodelOnPwdVisibleCheckListener);
            this.toolbarTscript.setVmodel(vmodel);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // All three views are driven by the same isAddType value, so they always change
            // together.
            this.deleteButton.setVisibility(deleteButtonVisibility);
            TextViewBindingAdapter.setText(this.topTipsText, topTipsTextString);
            this.typeTscript.setVisibility(typeVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.packageLayout.setVisibility(packageLayoutVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditTscript, vmodelUserNameGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditTscript, vmodelPwdGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // passwordTscript's visibility comes only from pwdFlag; isPwdShowing changes only the
            // icon.
            this.passwordTscript.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.ticketNumberEditTscript, vmodelTicketIdGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.ticketNumberTscript.setVisibility(ticketNumberVisibility);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // 0xa000 means a new handler or a full pass. Within this layout the handler is used
            // only by the toolbar.
            this.toolbarTscript.setHandler(handler);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.typeEditTscript, vmodelPackageNameGet);
        }
        // Runs the toolbar's own pending bindings last, after it has received the vmodel and
        // handler from this pass.
        executeBindingsOn(toolbarTscript);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * value is the view model that clicks are forwarded to. It changes only through setValue.
         */
        private com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value;
        /**
         * Returns null for a null value, so setOnClickListener receives null and the view has no
         * listener. Otherwise it returns this, reusing the one instance.
         */
        public OnClickListenerImpl setValue(com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from provinceLayout. executeBindings calls setValue only with a non-null
            // view model, so value holds the one last stored.
            this.value.onProvinceSelected(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value;
        public OnClickListenerImpl1 setValue(com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from confirmButton while isDoubleCheck is false.
            this.value.onConfirm(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value;
        public OnClickListenerImpl2 setValue(com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from deleteButton, which is visible only while isAddType is false.
            this.value.onDeleteClick(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value;
        public OnClickListenerImpl3 setValue(com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from confirmButton while isDoubleCheck is true.
            this.value.onConfirmDoubleCheck(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value;
        public OnClickListenerImpl4 setValue(com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from passwordPopTscript. The icon itself follows isPwdShowing, not this
            // click.
            this.value.onPwdVisibleCheck(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value;
        public OnClickListenerImpl5 setValue(com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from packageLayout, which can be clicked only while it is visible, that is,
            // while packageListSize is above 1.
            this.value.onPackageSelected(view); 
        }
    }
}
