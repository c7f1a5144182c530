/*
 * Binds the ask-teacher screen to an AskTeacherViewModel: the content edit text and the view
 * model's content field are bound both ways, the submit button is enabled only while that text is
 * non-empty, the view model's max length is applied to the edit text, and taps on clickableText
 * call resetCloseEvent. setVmodel and changes to the observed content field set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and runs only the view updates their masks select. Clicks go through ItemClickListener,
 * which calls back into _internalCallbackOnClick.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.callback.ItemClickListener;

public class ActivityAskTeacherBindingImpl extends ActivityAskTeacherBinding implements ItemClickListener.PositionClickCallback {

    /**
     * No layouts are included, so sIncludes stays null and is passed as is to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the views listed here fixed slots 4 to 9 in the bindings array that the private
        // constructor reads; slots 0 to 3 hold the root and the three bound views set up in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.header, 4);
        sViewsWithIds.put(com.app.bbs.ViewIds.footer, 5);
        sViewsWithIds.put(com.app.bbs.ViewIds.textSize, 6);
        sViewsWithIds.put(com.app.bbs.ViewIds.iv_gif, 7);
        sViewsWithIds.put(com.app.bbs.ViewIds.fragment_section_send_rl_content, 8);
        sViewsWithIds.put(com.app.bbs.ViewIds.layout_image, 9);
    }

    /**
     * Built once in the constructor with source id 1 and attached to clickableText only on a full
     * rebind (bit 0x4).
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback37;
    @NonNull
    private final android.widget.TextView clickableText;
    @NonNull
    private final com.app.core.ui.customView.weiboview.KeyBoardEdittext contentEdit;
    /**
     * Carries edits back to the view model: on each text change it reads the edit text and stores
     * it in getContent(); the edit is dropped if the view model or its content field is null.
     */
    private androidx.databinding.InverseBindingListener inputChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String input = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            com.app.bbs.askteacher.AskTeacherViewModel vmodel = mVmodel;
            boolean vmodelJavaLangObjectNull = false;
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> vmodelQuestion = vmodel.getContent();
                boolean vmodelQuestionJavaLangObjectNull = false;
                vmodelQuestionJavaLangObjectNull = (vmodelQuestion) != (null);
                if (vmodelQuestionJavaLangObjectNull) {
                    vmodelQuestion.set(input);
                }
            }
        }
    };
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // 0x1: question field changed, 0x2: vmodel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ActivityAskTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 10 slots: root at 0, clickableText 1, btnSubmit 2, contentEdit 3, and 4
        // to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAskTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (index 0) is reserved for the content field that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (com.app.bbs.send.SectionSendPostImageLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        this.btnSubmit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableText = (android.widget.TextView) bindings[1];
        this.clickableText.setTag(null);
        this.contentEdit = (com.app.core.ui.customView.weiboview.KeyBoardEdittext) bindings[3];
        this.contentEdit.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback37 = new ItemClickListener(this, 1);
        // Runs after every view field is assigned, because the first binding pass touches
        // btnSubmit, clickableText and contentEdit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x4 alone is enough, since the masks 0x7, 0x6 and
            // 0x4 in executeBindings all contain it.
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
        // Only the vmodel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.askteacher.AskTeacherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.askteacher.AskTeacherViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // Bit 0x2 selects the text, button and max-length updates (masks 0x7 and 0x6) but not
            // the listener setup under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the content field registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeVmodelQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmodelQuestion(androidx.databinding.ObservableField<java.lang.String> VmodelQuestion, int fieldId) {
        // Only a notification for the whole object counts; returning true makes the base class
        // schedule a rebind for bit 0x1.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the same lock the setters use means a change
            // that lands during this pass sets a new bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmodelQuestionIsNotNullJavaLangObjectNullBooleanFalse = false;
        com.app.bbs.askteacher.AskTeacherViewModel vmodel = mVmodel;
        java.lang.String vmodelQuestionGet = null;
        int vmodelMaxLength = 0;
        boolean vmodelJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> vmodelQuestion = null;

        // Example: typing alone sets only 0x1, so this block and the matching one below run, while
        // the max-length (0x6) and listener (0x4) blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {
                vmodelQuestion = vmodel.getContent();
            }
            // Moves slot 0 to the current content field, or clears it when there is none, so a
            // replaced view model's field stops triggering rebinds.
            updateRegistration(0, vmodelQuestion);

            if (vmodelQuestion != null) {
                vmodelQuestionGet = vmodelQuestion.get();
            }

            // TextUtils.isEmpty is true for both null and "", so the button is disabled when the
            // view model or field is null or the text is empty; "a" enables it.
            vmodelQuestionIsNotNullJavaLangObjectNullBooleanFalse = !(android.text.TextUtils.isEmpty(vmodelQuestionGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (vmodel != null) {
                vmodelMaxLength = vmodel.getMaxLength();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnSubmit.setEnabled(vmodelQuestionIsNotNullJavaLangObjectNullBooleanFalse);
            // Goes through the adapter, which leaves the view alone when the text is unchanged, so
            // the value echoed back by inputChangedListener does not reset the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, vmodelQuestionGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickableText.setOnClickListener(clickCallback37);
            // Installed only on a full rebind; the three null callbacks leave the inverse listener
            // as the only one reacting to text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputChangedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // vmodelMaxLength stays 0 when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.contentEdit, (int) (vmodelMaxLength));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked, since clickCallback37 with id 1 is the only callback; the tap
        // does nothing while no view model is set.
        com.app.bbs.askteacher.AskTeacherViewModel vmodel = mVmodel;


        boolean vmodelJavaLangObjectNull = false;

        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {




            vmodel.resetCloseEvent();
        }

    }
}
