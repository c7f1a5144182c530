/*
 * Binds a profile settings screen to a ProfileSettingViewModel: eight included item rows, an
 * avatar image, a switch and several containers take their text, visibility and click handlers
 * from the view model's observable fields. Each observable change, a new view model or a full
 * invalidation sets a bit in mDirtyFlags. executeBindings later snapshots those bits, re-reads
 * only the affected fields, pushes them into the views and then flushes the included rows. Bits
 * 0x1 to 0x400 follow the eleven observable slots in onFieldChange order, 0x800 marks a new view
 * model and 0x1000 a full rebind, so every per-field mask also contains 0x1800. Clicks on six
 * containers go through one ItemClickListener each into _internalCallbackOnClick, which calls the
 * matching view model method.
 */
package com.app.bbs.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements PositionClickCallback so that the six listeners built in the constructor can hand
 * each click, tagged with a numeric source id, back to this binding.
 */
public class ActivityProfileSettingBindingImpl extends ActivityProfileSettingBinding implements com.app.bbs.callback.ItemClickListener.PositionClickCallback {

    /**
     * Says where item_profile_setting is included: the key is the binding slot of the parent view
     * (0 is the root), and each entry lists the slots that receive the included bindings, here 12
     * to 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 20 matches the slot count passed to mapBindings in the public constructor:
        // slots 0 to 10 hold tagged views, 11 the toolbar and 12 to 19 the included row bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The root holds three rows directly, in slots 13, 17 and 18. The rows in slots 12, 14,
        // 15, 16 and 19 sit inside the containers in slots 3, 4, 5, 6 and 10, which is why those
        // containers carry the click listeners while the rows show the data.
        sIncludes.setIncludes(0, 
            new String[] {"item_profile_setting", "item_profile_setting", "item_profile_setting"},
            new int[] {13, 17, 18},
            new int[] {com.app.bbs.LayoutIds.item_profile_setting,
                    com.app.bbs.LayoutIds.item_profile_setting, com.app.bbs.LayoutIds.item_profile_setting});
        sIncludes.setIncludes(3, 
            new String[] {"item_profile_setting"},
            new int[] {12},
            new int[] {com.app.bbs.LayoutIds.item_profile_setting});
        sIncludes.setIncludes(4, 
            new String[] {"item_profile_setting"},
            new int[] {14},
            new int[] {com.app.bbs.LayoutIds.item_profile_setting});
        sIncludes.setIncludes(5, 
            new String[] {"item_profile_setting"},
            new int[] {15},
            new int[] {com.app.bbs.LayoutIds.item_profile_setting});
        sIncludes.setIncludes(6, 
            new String[] {"item_profile_setting"},
            new int[] {16},
            new int[] {com.app.bbs.LayoutIds.item_profile_setting});
        sIncludes.setIncludes(10, 
            new String[] {"item_profile_setting"},
            new int[] {19},
            new int[] {com.app.bbs.LayoutIds.item_profile_setting});
        // The toolbar is found by its view id rather than a layout tag and lands in slot 11, which
        // the private constructor hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.toolbar, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row bindings for the included layouts; by the include table, mboundView31 sits in container
     * slot 3, mboundView41 in slot 4 and so on, while the three rows ending in 1, 2 and 3 after 0
     * sit in the root.
     */
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView01;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView02;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView03;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView101;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView31;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView51;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @Nullable
    private final com.app.bbs.databinding.ItemProfileSettingBinding mboundView61;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * One click listener per clickable container; each was built with a source id one lower than
     * the digit in its name, and that id picks the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated view tree and fills a 20-element array by slot, using the
     * include table and the id table above, before the private constructor casts each slot.
     */
    public ActivityProfileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field, links the included rows as contained bindings, creates the
     * click listeners and ends with invalidateAll so the first executeBindings applies every
     * static and dynamic value.
     */
    private ActivityProfileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the base class how many observable slots this binding registers, matching
        // localFieldId 0 to 10 in onFieldChange; slot 8 is the switch and slot 11 the toolbar,
        // both held as fields of the parent class.
        super(bindingComponent, root, 11
            , (com.app.core.ui.customView.switchbutton.SwitchButton) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view; the view is already
        // held in its field.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[13];
        // Registering the row as a contained binding routes a rebind requested by the row through
        // this parent, and lets invalidateAll, hasPendingBindings and executeBindingsOn below
        // treat it as part of this screen.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[17];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[18];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[19];
        setContainedBinding(this.mboundView101);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[12];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[14];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[15];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.app.bbs.databinding.ItemProfileSettingBinding) bindings[16];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.app.bbs.callback.ItemClickListener(this, 5);
        // Source ids 1 to 6 map to avatar, nickname, gender, age, district and signature clicks in
        // _internalCallbackOnClick. The listeners are attached to their containers only in the
        // 0x1000 block of executeBindings.
        mCallback2 = new com.app.bbs.callback.ItemClickListener(this, 1);
        mCallback5 = new com.app.bbs.callback.ItemClickListener(this, 4);
        mCallback4 = new com.app.bbs.callback.ItemClickListener(this, 3);
        mCallback7 = new com.app.bbs.callback.ItemClickListener(this, 6);
        mCallback3 = new com.app.bbs.callback.ItemClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x1000, invalidates every row and
        // requests the first binding pass.
        invalidateAll();
    }

    /**
     * Marks a full rebind. 0x1000 matches every mask in executeBindings, since each contains
     * 0x1800, so all fields are re-read and the one-time titles and listeners are applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits, which 0x1000 covers anyway. mDirtyFlags is
                // declared at the end of the class with an all-ones start value, and it is read
                // and written only under this object's monitor.
                mDirtyFlags = 0x1000L;
        }
        mboundView31.invalidateAll();
        mboundView01.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        mboundView61.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView101.invalidateAll();
        // Rows are invalidated before requestRebind so their own pending state is already set when
        // this binding's pass flushes them with executeBindingsOn.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the eight rows has its own.
     * Rows are checked in the order they are flushed, and the first hit returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a bit set at the same time by setVmodel or a field change is
            // seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the vmodel variable id. Any other id returns false, so the caller learns the
     * variable does not belong to this layout; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.bbs.BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.user.ProfileSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, sets bit 0x800 and schedules a rebind. Every block mask contains
     * 0x800, so the next executeBindings re-reads all eleven observables from the new object and
     * moves the registrations onto them. Passing null leaves the views at defaults: null texts,
     * age "0", the man text for gender, an unchecked switch and the non-teacher layout.
     */
    @Override
    public void setVmodel(@Nullable com.app.bbs.user.ProfileSettingViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells property-change listeners on this binding that vmodel changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(com.app.bbs.BindingVariableIds.vmodel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included row so that their observations follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration in executeBindings (0 showGraduate through 10 isTeacher) and picks the
     * handler that sets that field's dirty bit. A true result asks the base class to schedule a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelShowGraduate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmodelRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelDistrict((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmodelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelGraduateAcademy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmodelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmodelUserMask((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmodelAge((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmodelSex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmodelIsTeacher((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler has this shape: only a whole-object change (fieldId all) sets its bit, 0x1
     * here up to 0x400 for isTeacher, and returns true; other field ids leave the flags alone and
     * return false.
     */
    private boolean onChangeVmodelShowGraduate(androidx.databinding.ObservableBoolean VmodelShowGraduate, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelRealName(androidx.databinding.ObservableField<java.lang.String> VmodelRealName, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelDistrict(androidx.databinding.ObservableField<java.lang.String> VmodelDistrict, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAvatar(androidx.databinding.ObservableField<java.lang.String> VmodelAvatar, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelGraduateAcademy(androidx.databinding.ObservableField<java.lang.String> VmodelGraduateAcademy, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelSignature(androidx.databinding.ObservableField<java.lang.String> VmodelSignature, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelNickName(androidx.databinding.ObservableField<java.lang.String> VmodelNickName, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelUserMask(androidx.databinding.ObservableField<java.lang.String> VmodelUserMask, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Age uses bit 0x100; under mask 0x1900 its change re-renders only the age row text.
     */
    private boolean onChangeVmodelAge(androidx.databinding.ObservableInt VmodelAge, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelSex(androidx.databinding.ObservableField<java.lang.String> VmodelSex, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * isTeacher uses bit 0x400; mask 0x1c00 turns it into seven visibility and arrow settings at
     * once.
     */
    private boolean onChangeVmodelIsTeacher(androidx.databinding.ObservableBoolean VmodelIsTeacher, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It takes and clears the dirty bits under the lock and re-reads each
     * observable whose bit, 0x800 or 0x1000 is set. It then points the listener registrations at
     * the current observables, writes the values into the views and finally flushes the included
     * rows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the work means a change that arrives during binding sets a fresh bit
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmodelSexGetValue = null;
        java.lang.String vmodelAvatarGetValue = null;
        androidx.databinding.ObservableBoolean vmodelShowGraduate = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmodelAgeGet = 0;
        java.lang.String vmodelDistrictGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmodelIsTeacherGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmodelDistrict = null;
        // The view model is read once into a local so one pass sees a single object even if
        // setVmodel runs meanwhile.
        com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmodelAgeGetJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelSex = null;
        androidx.databinding.ObservableBoolean vmodelIsTeacher = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmodelShowGraduateGet = false;
        java.lang.String vmodelRealNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelGraduateAcademy = null;
        boolean vmodelSexFemaleJavaLangObjectNullVmodelSexGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> vmodelSignature = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelUserMask = null;
        java.lang.String vmodelGraduateAcademyGetValue = null;
        int vmodelSexFemaleOptionMenuWomanTextOptionMenuManText = 0;
        java.lang.String androidRootResourcesGetStringVmodelSexFemaleOptionMenuWomanTextOptionMenuManText = null;
        java.lang.String vmodelSignatureGetValue = null;
        boolean notVmodelIsTeacherGet = false;
        java.lang.String vmodelNickNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelNickName = null;
        java.lang.String vmodelUserMaskGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelRealName = null;
        androidx.databinding.ObservableInt vmodelAge = null;

        // 0x1fff covers bits 0x1 to 0x1000. With none set, the read phase is skipped and only the
        // row flushes at the end run.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Example: toggling showGraduate sets 0x1, so this mask 0x1801 matches while every
                // other field mask misses, and only the switch at the end is updated.
                if ((dirtyFlags & 0x1801L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.showGraduate
                            vmodelShowGraduate = vmodel.showGraduate;
                        }
                    // Moves slot 0's listener onto the current observable. When vmodel is null the
                    // observable is null and the slot is unregistered, so a replaced view model no
                    // longer triggers rebinds here.
                    updateRegistration(0, vmodelShowGraduate);


                    if (vmodelShowGraduate != null) {
                        // read vmodel.showGraduate.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmodelShowGraduateGet = vmodelShowGraduate.get();
                    }
                }
                // realName feeds only the content of the root row mboundView01.
                if ((dirtyFlags & 0x1802L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.realName
                            vmodelRealName = vmodel.realName;
                        }
                    updateRegistration(1, vmodelRealName);


                    if (vmodelRealName != null) {
                        // read vmodel.realName.get()
                        vmodelRealNameGetValue = vmodelRealName.get();
                    }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.district
                            vmodelDistrict = vmodel.district;
                        }
                    updateRegistration(2, vmodelDistrict);


                    if (vmodelDistrict != null) {
                        // read vmodel.district.get()
                        vmodelDistrictGetValue = vmodelDistrict.get();
                    }
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.avatar
                            vmodelAvatar = vmodel.avatar;
                        }
                    updateRegistration(3, vmodelAvatar);


                    if (vmodelAvatar != null) {
                        // read vmodel.avatar.get()
                        vmodelAvatarGetValue = vmodelAvatar.get();
                    }
                }
                // graduateAcademy feeds the content of mboundView03, a row shown only for
                // teachers.
                if ((dirtyFlags & 0x1810L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.graduateAcademy
                            vmodelGraduateAcademy = vmodel.graduateAcademy;
                        }
                    updateRegistration(4, vmodelGraduateAcademy);


                    if (vmodelGraduateAcademy != null) {
                        // read vmodel.graduateAcademy.get()
                        vmodelGraduateAcademyGetValue = vmodelGraduateAcademy.get();
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.signature
                            vmodelSignature = vmodel.signature;
                        }
                    updateRegistration(5, vmodelSignature);


                    if (vmodelSignature != null) {
                        // read vmodel.signature.get()
                        vmodelSignatureGetValue = vmodelSignature.get();
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.nickName
                            vmodelNickName = vmodel.nickName;
                        }
                    updateRegistration(6, vmodelNickName);


                    if (vmodelNickName != null) {
                        // read vmodel.nickName.get()
                        vmodelNickNameGetValue = vmodelNickName.get();
                    }
                }
                // userMask feeds the content of mboundView02, the other teacher-only row.
                if ((dirtyFlags & 0x1880L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.userMask
                            vmodelUserMask = vmodel.userMask;
                        }
                    updateRegistration(7, vmodelUserMask);


                    if (vmodelUserMask != null) {
                        // read vmodel.userMask.get()
                        vmodelUserMaskGetValue = vmodelUserMask.get();
                    }
                }
                // The age string is built even when the observable is null, so a missing view
                // model shows "0" rather than an empty row.
                if ((dirtyFlags & 0x1900L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.age
                            vmodelAge = vmodel.age;
                        }
                    updateRegistration(8, vmodelAge);


                    if (vmodelAge != null) {
                        // read vmodel.age.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmodelAgeGet = vmodelAge.get();
                    }


                    // read String.valueOf(vmodel.age.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmodelAgeGetJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmodelAgeGet);
                }
                // Only the exact string "FEMALE" selects the woman text. TextUtils.equals compares
                // by content and is false for null against "FEMALE", so null, "female" in lower
                // case or any other value gives the man text.
                if ((dirtyFlags & 0x1a00L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.sex
                            vmodelSex = vmodel.sex;
                        }
                    updateRegistration(9, vmodelSex);


                    if (vmodelSex != null) {
                        // read vmodel.sex.get()
                        vmodelSexGetValue = vmodelSex.get();
                    }


                    // read TextUtils.equals(vmodel.sex.get(), "FEMALE")
                    vmodelSexFemaleJavaLangObjectNullVmodelSexGetValue = TextUtils.equals(vmodelSexGetValue, "FEMALE");
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(vmodelSexFemaleJavaLangObjectNullVmodelSexGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read TextUtils.equals(vmodel.sex.get(), "FEMALE") ? option_menu_woman_text : option_menu_man_text
                    vmodelSexFemaleOptionMenuWomanTextOptionMenuManText = ((vmodelSexFemaleJavaLangObjectNullVmodelSexGetValue) ? (com.app.bbs.StringResourceIds.option_menu_woman_text) : (com.app.bbs.StringResourceIds.option_menu_man_text));


                    // read getRoot().getResources().getString(TextUtils.equals(vmodel.sex.get(), "FEMALE") ? option_menu_woman_text : option_menu_man_text)
                    androidRootResourcesGetStringVmodelSexFemaleOptionMenuWomanTextOptionMenuManText = getRoot().getResources().getString(vmodelSexFemaleOptionMenuWomanTextOptionMenuManText);
                }
                // isTeacher is computed together with its negation, so in each pass the
                // teacher-only and non-teacher views are set to opposite states.
                if ((dirtyFlags & 0x1c00L) != 0) {
                        if (vmodel != null) {
                            // read vmodel.isTeacher
                            vmodelIsTeacher = vmodel.isTeacher;
                        }
                    updateRegistration(10, vmodelIsTeacher);


                    if (vmodelIsTeacher != null) {
                        // read vmodel.isTeacher.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmodelIsTeacherGet = vmodelIsTeacher.get();
                    }


                    // read !vmodel.isTeacher.get()
                    notVmodelIsTeacherGet = !androidxDatabindingViewDataBindingSafeUnboxVmodelIsTeacherGet;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1802L) != 0) {

            // Each write below uses the same mask that re-read its source, so a change to one
            // field touches only its own views.
            this.mboundView01.setContent(vmodelRealNameGetValue);
        }
        // Only a full invalidation reaches this block. Titles, divider and arrow defaults, the
        // avatar corner radius of 4 and all six click listeners are set once per invalidateAll,
        // not on each field change; a new view model alone (0x800) does not repeat them.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView01.setShowArrow(false);
            this.mboundView01.setShowDivider(false);
            this.mboundView01.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.realName));
            this.mboundView01.setVisibility(true);
            this.mboundView02.setShowArrow(false);
            this.mboundView02.setShowDivider(true);
            this.mboundView02.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.ID_authenticate));
            this.mboundView03.setShowArrow(false);
            this.mboundView03.setShowDivider(true);
            this.mboundView03.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.graduate_school));
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView101.setShowArrow(true);
            this.mboundView101.setShowDivider(false);
            this.mboundView101.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.personal_signature));
            this.mboundView101.setVisibility(true);
            com.app.core.visibility.ViewBindingAdapters.setRadius(this.mboundView2, ((float) (4.0f)));
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView31.setShowArrow(true);
            this.mboundView31.setShowDivider(true);
            this.mboundView31.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.nickname));
            this.mboundView31.setVisibility(true);
            this.mboundView4.setOnClickListener(mCallback4);
            // The gender row's arrow and the age and district rows' visibility are not set here.
            // They come from the isTeacher block, which runs in the same pass because 0x1c00
            // contains 0x1000.
            this.mboundView41.setShowDivider(true);
            this.mboundView41.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.gender));
            this.mboundView41.setVisibility(true);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView51.setShowArrow(true);
            this.mboundView51.setShowDivider(true);
            this.mboundView51.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.age));
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView61.setShowArrow(true);
            this.mboundView61.setShowDivider(false);
            this.mboundView61.setTitle(getRoot().getResources().getString(com.app.bbs.StringResourceIds.distric));
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView02.setContent(vmodelUserMaskGetValue);
        }
        // Example: isTeacher true shows the two teacher rows and mboundView7, hides the age and
        // district rows and mboundView9, and removes the gender arrow; false does the reverse.
        // booleanToVisibility converts the flags for the plain views.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView02.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmodelIsTeacherGet);
            this.mboundView03.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmodelIsTeacherGet);
            this.mboundView41.setShowArrow(notVmodelIsTeacherGet);
            this.mboundView51.setVisibility(notVmodelIsTeacherGet);
            this.mboundView61.setVisibility(notVmodelIsTeacherGet);
            this.mboundView7.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxVmodelIsTeacherGet));
            this.mboundView9.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(notVmodelIsTeacherGet));
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView03.setContent(vmodelGraduateAcademyGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView101.setContent(vmodelSignatureGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Loads the avatar URL into the image view using dimen35 for both width and height,
            // with avatar_square passed as the last, drawable argument. A null URL from a missing
            // view model is passed through as is.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.mboundView2, vmodelAvatarGetValue, this.mboundView2.getResources().getDimension(com.app.bbs.DimenIds.dimen35), this.mboundView2.getResources().getDimension(com.app.bbs.DimenIds.dimen35), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.mboundView2, com.app.bbs.DrawableIds.avatar_square));
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView31.setContent(vmodelNickNameGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Shows the resolved string resource, not the raw sex value.
            this.mboundView41.setContent(androidRootResourcesGetStringVmodelSexFemaleOptionMenuWomanTextOptionMenuManText);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView51.setContent(androidxDatabindingViewDataBindingSafeUnboxVmodelAgeGetJavaLangString);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView61.setContent(vmodelDistrictGetValue);
        }
        // The switch state is pushed through the view model's static setChecked; this binding
        // registers no listener on the switch, so toggling it does not write showGraduate back
        // here.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.app.bbs.user.ProfileSettingViewModel.setChecked(this.switchButton, androidxDatabindingViewDataBindingSafeUnboxVmodelShowGraduateGet);
        }
        // Rows are flushed after their values were set above, so each applies title, content and
        // visibility in this same pass, in the order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView101);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each ItemClickListener was built with. Ids outside 1 to 6
        // fall to default and do nothing.
        switch(sourceId) {
            // Id 1 comes from the avatar container mboundView1.
            case 1: {
                // localize variables for thread safety
                // vmodel
                com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
                // vmodel != null
                boolean vmodelJavaLangObjectNull = false;



                // Checking the local copy instead of mVmodel means a concurrent setVmodel(null)
                // cannot cause a call on null; with no view model the click is dropped.
                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {




                    vmodel.avatarClick();
                }
            break;
            }
            // Id 2 comes from the nickname container mboundView3.
            case 2: {
                // localize variables for thread safety
                // vmodel
                com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
                // vmodel != null
                boolean vmodelJavaLangObjectNull = false;



                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {




                    vmodel.nicknameClick();
                }
            break;
            }
            // Id 3 comes from the gender container mboundView4.
            case 3: {
                // localize variables for thread safety
                // vmodel
                com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
                // vmodel != null
                boolean vmodelJavaLangObjectNull = false;



                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {




                    vmodel.genderClick();
                }
            break;
            }
            // Id 4 comes from the age container mboundView5.
            case 4: {
                // localize variables for thread safety
                // vmodel
                com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
                // vmodel != null
                boolean vmodelJavaLangObjectNull = false;



                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {




                    vmodel.ageClick();
                }
            break;
            }
            // Id 5 comes from the district container mboundView6.
            case 5: {
                // localize variables for thread safety
                // vmodel
                com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
                // vmodel != null
                boolean vmodelJavaLangObjectNull = false;



                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {




                    vmodel.districtClick();
                }
            break;
            }
            // Id 6 comes from the signature container mboundView10.
            case 6: {
                // localize variables for thread safety
                // vmodel
                com.app.bbs.user.ProfileSettingViewModel vmodel = mVmodel;
                // vmodel != null
                boolean vmodelJavaLangObjectNull = false;



                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {




                    vmodel.signatureClick();
                }
            break;
            }
            default:
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
