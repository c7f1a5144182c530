/*
 * Binds the common-question section: a button shows the view_all string followed by the view
 * model's count, and a click on it calls intentMoreQuestion on the view model. The count is an
 * ObservableInt registered in local slot 0, so its changes set 0x1 through onFieldChange. Setting
 * a new view model sets 0x2. Either bit makes executeBindings re-read the count and rewrite the
 * button text, while the click listener is attached only on the full rebind bit 0x4.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mall.BindingVariables;
import com.app.mall.MallStringIds;
import com.app.mall.MallViewIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.question.CommonQuestionVmodel;

public class LayoutCommonQuestionBindingImpl extends LayoutCommonQuestionBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and list views carry plain ids rather than binding tags, so they are placed at
        // array indexes 2 and 3, which the constructor passes on as rootLayout and contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MallViewIds.layout_title, 2);
        sViewsWithIds.put(MallViewIds.list, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public LayoutCommonQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: root 0, button 1, title 2, list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks in executeBindings (0x7 and 0x4), so a full rebind
                // refreshes the text and the listener.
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
            setViewModel((com.app.mall.question.CommonQuestionVmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.question.CommonQuestionVmodel ViewModel) {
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
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // A set on an ObservableInt notifies with _all, so that is the only field id handled here.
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
        CommonQuestionVmodel viewModel = mViewModel;
        ObservableInt viewModelCount = null;
        java.lang.String viewAllText = null;

        // For example, a count of 5 gives the view_all string plus " 5"; with no view model or no
        // count the text ends in " 0".
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCount()
                viewModelCount = viewModel.getCount();
            }
            // Moves slot 0's listener to the current view model's count, or drops it when there is
            // none, so that count changes after a view model swap still trigger rebinds.
            updateRegistration(0, viewModelCount);
            // read viewModel.count
            int viewModelCountGet = viewModelCount != null ? viewModelCount.get() : 0;
            // read @string/view_all + " " + (viewModel.count)
            viewAllText = mboundView1.getResources().getString(MallStringIds.view_all) + " " + viewModelCountGet;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewAllText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.app.mall.question.CommonQuestionVmodel viewModel = mViewModel;



            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Does nothing until a view model is set; the field is read when the click happens, so
            // a view model bound later still receives clicks.
            viewModel.intentMoreQuestion();
        }
    }
    // dirty flags: 0x1 viewModel.count, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
