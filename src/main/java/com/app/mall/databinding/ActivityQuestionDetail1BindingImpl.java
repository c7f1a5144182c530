/*
 * Concrete binding for the question-detail screen. It picks a white or black back icon from the
 * view model's whiteBack flag, and sends taps on the input container and the like view to the view
 * model. Setters and change callbacks set bits in mDirtyFlags (0x1 whiteBack, 0x2 question, 0x4
 * view model, 0x8 full pass) and schedule a rebind. executeBindings snapshots and clears those
 * bits, then updates only what mask 0xd or 0x8 selects. Both click listeners share one callback
 * and are told apart by the index each was created with.
 */
package com.app.mall.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.BindingVariables;
import com.app.mall.DrawableIds;
import com.app.mall.listener.IndexedClickListener;

public class ActivityQuestionDetail1BindingImpl extends ActivityQuestionDetail1Binding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // listView and the toolbar layout have no expressions, so they take the slots after the
        // tagged views 0–3.
        sViewsWithIds.put(com.app.mall.MallViewIds.listView, 4);
        sViewsWithIds.put(com.app.mall.MallViewIds.layout_toolbar, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mInputCallback;
    @Nullable
    private final android.view.View.OnClickListener mLikeCallback;

    public ActivityQuestionDetail1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionDetail1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for whiteBack and 1 for question, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.app.mall.question.QuestionDetailLikeView) bindings[2]
            , (com.app.core.PostRecyclerView) bindings[4]
            );
        this.backIcon.setTag(null);
        this.inputContainer.setTag(null);
        this.likeView.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Each listener carries its own index so the shared callback can tell the input container
        // (2) from the like view (1).
        mInputCallback = new IndexedClickListener(this, 2);
        mLikeCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested in executeBindings, so the next pass sets the icon
                // and both listeners.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; question is accepted but its setter keeps nothing.
        if (BindingVariables.question == variableId) {
            setQuestion((com.app.core.greendao.entity.QuestionEntity) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.app.mall.question.QuestionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable QuestionEntity Question) {
    }
    @Override
    public void setViewModel(@Nullable com.app.mall.question.QuestionDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-reads whiteBack and swaps the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class for a rebind; unmatched slots or property ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelWhiteBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeQuestion((com.app.core.greendao.entity.QuestionEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelWhiteBack(androidx.databinding.ObservableBoolean vmodelWhiteBack, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion(com.app.core.greendao.entity.QuestionEntity Question, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.mall.question.QuestionDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean vmodelWhiteBack = null;
        boolean viewModelWhiteBackGet = false;
        Drawable backIconDrawable = null;

        // 0xd combines whiteBack (0x1), a new view model (0x4) and a full pass (0x8). With no view
        // model or no flag, the value stays false and the black icon is used.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    vmodelWhiteBack = viewModel.getWhiteBack();
                }
            // Registering on every pass keeps slot 0 pointed at the flag of the current view
            // model.
            updateRegistration(0, vmodelWhiteBack);

                if (vmodelWhiteBack != null) {
                    viewModelWhiteBackGet = vmodelWhiteBack.get();
                }
            if((dirtyFlags& 0xdL) != 0) {
                if(viewModelWhiteBackGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, whiteBack true loads back_white, while false or missing loads
                // back_black; both are resolved through backIcon.
                backIconDrawable = viewModelWhiteBackGet ? getDrawableFromResource(backIcon, DrawableIds.back_white) : getDrawableFromResource(backIcon, DrawableIds.back_black);
        }
        // Both listeners are final, so they are set only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.inputContainer.setOnClickListener(mInputCallback);
            this.likeView.setOnClickListener(mLikeCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.mall.question.QuestionDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showInputDialog();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.likeQuestion();
                }
                break;
            }
        }
    }

    /**
     * All bits are set at start; invalidateAll in the constructor replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
