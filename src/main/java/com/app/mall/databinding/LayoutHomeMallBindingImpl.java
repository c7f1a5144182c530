/*
 * Shows the view model's province name in the province text and opens the city selector when the
 * location row is clicked. The province name is an ObservableField<String> registered in slot 0,
 * so its changes set 0x1; a new view model sets 0x2. Either bit re-reads the field and rewrites
 * the text, while the click listener is attached only on the full rebind bit 0x4.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mall.BindingVariables;
import com.app.mall.MallViewIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.home.HomeMallViewModel;

public class LayoutHomeMallBindingImpl extends LayoutHomeMallBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title text and the grid are found by plain id and placed at array indexes 3 and 4;
        // the location row (1) and province text (2) are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MallViewIds.tvLocationTitle, 3);
        sViewsWithIds.put(MallViewIds.gridMall, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public LayoutHomeMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, location row 1, province text 2, title 3, grid 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes are reordered to match the parent constructor's parameter order: grid,
        // location row, province text, title.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the tagged views have their tag cleared; the id-only title and grid keep theirs.
        this.locationLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.provinceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 text mask and the 0x4 listener mask.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.vmodel == variableId) {
            setViewModel((com.app.mall.home.HomeMallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.home.HomeMallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelProvinceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelProvinceName(androidx.databinding.ObservableField<java.lang.String> ViewModelProvinceName, int fieldId) {
        // A set on an ObservableField notifies with _all, so only that id is handled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProvinceNameGet = null;
        HomeMallViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelProvinceName = null;

        // For example, with no view model, slot 0 is unregistered and the province text is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getProvinceName()
                viewModelProvinceName = viewModel.getProvinceName();
            }
            // Moves slot 0's listener to the current province-name field, so later name changes
            // keep refreshing the text after a view model swap.
            updateRegistration(0, viewModelProvinceName);
            if (viewModelProvinceName != null) {
                // read viewModel.provinceName.get()
                viewModelProvinceNameGet = viewModelProvinceName.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.locationLayout.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.provinceText, viewModelProvinceNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.app.mall.home.HomeMallViewModel viewModel = mViewModel;



            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Does nothing until a view model is set; the field is read when the click happens.
            viewModel.openCitySelector();
        }
    }
    // dirty flags: 0x1 viewModel.provinceName, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
