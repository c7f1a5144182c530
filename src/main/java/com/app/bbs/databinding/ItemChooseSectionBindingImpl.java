/*
 * Keeps a section-choice row in step with its view model. The album name, an observable field,
 * fills the text view, and a click on the row calls chooseSection on the view model. Bits in
 * mDirtyFlags mark what changed (0x1 album name, 0x2 view model, 0x4 full refresh), and
 * executeBindings clears them and updates only the affected views. The click listener is one
 * cached OnClickListenerImpl whose target is replaced with each new view model.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;

public class ItemChooseSectionBindingImpl extends ItemChooseSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mVmodelChooseSectionAndroidViewViewOnClickListener;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChooseSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemChooseSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields, the album name under local id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x7 and 0x6, so it refreshes both the text and the click
            // listener.
            mDirtyFlags = 0x4L;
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
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.send.SectionAdapter.AlbumHolder.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.send.SectionAdapter.AlbumHolder.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // 0x2 also lies in both masks, so a new view model re-reads the name and rebuilds the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelAlbumName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelAlbumName(androidx.databinding.ObservableField<java.lang.String> VmodelAlbumName, int fieldId) {
        // Bit 0x1 reaches mask 0x7 but not 0x6, so a name change refreshes the text and keeps the
        // listener.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelAlbumName = null;
        com.app.bbs.send.SectionAdapter.AlbumHolder.ViewModel vmodel = mVmodel;
        androidx.databinding.ObservableField<java.lang.String> vmodelAlbumName1 = null;
        OnClickListenerImpl vmodelChooseSectionAndroidViewViewOnClickListener = null;

        // Example: with only 0x1 set, 0x1 & 0x6 is zero, so the listener local stays null here,
        // but it is never applied because the same check guards setOnClickListener below.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (vmodel != null) {
                        // read Vmodel::chooseSection
                        vmodelChooseSectionAndroidViewViewOnClickListener = (((mVmodelChooseSectionAndroidViewViewOnClickListener == null) ? (mVmodelChooseSectionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelChooseSectionAndroidViewViewOnClickListener).setValue(vmodel));
                    }
            }



                if (vmodel != null) {
                    // read Vmodel.albumName
                    vmodelAlbumName1 = vmodel.albumName;
                }
                // Moves the id 0 registration to the current field, or drops it when the field is
                // null, so an old view model's name no longer triggers rebinds.
                updateRegistration(0, vmodelAlbumName1);


                if (vmodelAlbumName1 != null) {
                    // read Vmodel.albumName.get()
                    vmodelAlbumName = vmodelAlbumName1.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(vmodelChooseSectionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null name, from a missing view model or field, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmodelAlbumName);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bbs.send.SectionAdapter.AlbumHolder.ViewModel value;
        /**
         * Returns this only for a non-null value, so the result can go straight to
         * setOnClickListener, where null removes the listener.
         */
        public OnClickListenerImpl setValue(com.app.bbs.send.SectionAdapter.AlbumHolder.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; value is the view model last passed to setValue.
            this.value.chooseSection(arg0); 
        }
    }
}
