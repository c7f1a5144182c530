/*
 * Keeps the send-ask screen's views and a SendAskViewModel in step in both directions. A long
 * dirty mask records what changed: picsCount, scores and content (bits 0x1, 0x2 and 0x4, observed
 * through registration slots 0, 1 and 2), a new view model (0x8) and a full invalidation (0x10).
 * Setters and observable callbacks OR bits into the mask under the object lock and request a
 * rebind. executeBindings later takes and clears the mask, reads only the values whose bits are
 * set and pushes them to the views. Three inverse listeners, attached on a full invalidation, copy
 * user edits back into the observables.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.ask.SendAskViewModel;
import com.app.bbs.ask.SendBottomLayout;
import com.app.bbs.send.SectionSendPostImageLayout;

public class SendAskBindingImpl extends SendAskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 6 to 8 of the array that
        // mapBindings fills. Slots 0 to 5 are found through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_toolbar, 6);
        sViewsWithIds.put(ViewIds.toolbar_homepage_tv_title, 7);
        sViewsWithIds.put(ViewIds.fragment_section_send_rl_content, 8);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    /**
     * mboundView2 is enabled only while content is longer than five characters, and its click
     * calls submitAsk. mboundView1's click calls goBack.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * These stubs are reused across rebinds, so a new view model only re-points the existing
     * listener instead of allocating a new one. They are created lazily in executeBindings.
     */
    private OnClickListenerImpl mVmodelGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmodelSubmitAskAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAskandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.content.get()
            //         is vmodel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAsk);
            // localize variables for thread safety
            // vmodel
            SendAskViewModel vmodel = mVmodel;
            // vmodel != null
            boolean vmodelContentJavaLangObjectNull = false;
            // vmodel.content != null ? vmodel.content.set((java.lang.String) callbackArg_0) : null
            boolean vmodelContentJavaLangObjectNullCallbackArg_0 = false;
            // vmodel.content
            ObservableField<String> vmodelContent = null;

            // With no view model, or no content field, the typed text is dropped. Otherwise the
            // write fires onChangeVmodelContent, which schedules a pass that pushes the same text
            // back into etAsk.
            vmodelContentJavaLangObjectNull = (vmodel) != (null);
            if (vmodelContentJavaLangObjectNull) {

                vmodelContent = vmodel.content;

                vmodelContentJavaLangObjectNullCallbackArg_0 = ((vmodelContent) != (null));
                if (vmodelContentJavaLangObjectNullCallbackArg_0) {
                    vmodelContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Attached to layoutBottom in executeBindings. Copies the score the bottom layout reports into
     * vmodel.scores, and is ignored when either the view model or that field is null.
     */
    private InverseBindingListener layoutBottomscoresAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.scores.get()
            //         is vmodel.scores.set((int) callbackArg_0)
            int callbackArg_0 = SendBottomLayout.getScores(layoutBottom);
            // localize variables for thread safety
            // vmodel != null
            boolean vmodelScoresJavaLangObjectNull = false;
            // vmodel
            SendAskViewModel vmodel = mVmodel;
            // vmodel.scores != null ? vmodel.scores.set((int) callbackArg_0) : null
            boolean vmodelScoresJavaLangObjectNullCallbackArg_0 = false;
            // vmodel.scores
            ObservableInt vmodelScores = null;


            vmodelScoresJavaLangObjectNull = (vmodel) != (null);
            if (vmodelScoresJavaLangObjectNull) {

                vmodelScores = vmodel.scores;

                vmodelScoresJavaLangObjectNullCallbackArg_0 = ((vmodelScores) != (null));
                if (vmodelScoresJavaLangObjectNullCallbackArg_0) {
                    vmodelScores.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Attached to layoutImage in executeBindings. Copies the picture count the image layout
     * reports into vmodel.picsCount, and is ignored when the model or that field is null.
     */
    private InverseBindingListener layoutImagepicsNumAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.picsCount.get()
            //         is vmodel.picsCount.set((int) callbackArg_0)
            int callbackArg_0 = SectionSendPostImageLayout.getPicsNum(layoutImage);
            // localize variables for thread safety
            // vmodel.picsCount
            ObservableInt vmodelPicsCount = null;
            // vmodel != null
            boolean vmodelPicsCountJavaLangObjectNull = false;
            // vmodel.picsCount != null ? vmodel.picsCount.set((int) callbackArg_0) : null
            boolean vmodelPicsCountJavaLangObjectNullCallbackArg_0 = false;
            // vmodel
            SendAskViewModel vmodel = mVmodel;


            vmodelPicsCountJavaLangObjectNull = (vmodel) != (null);
            if (vmodelPicsCountJavaLangObjectNull) {

                vmodelPicsCount = vmodel.picsCount;

                vmodelPicsCountJavaLangObjectNullCallbackArg_0 = ((vmodelPicsCount) != (null));
                if (vmodelPicsCountJavaLangObjectNullCallbackArg_0) {
                    vmodelPicsCount.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10. The
     * first pass therefore runs every branch, including listener attachment.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SendAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root EditLayout, slots 1 to 5 are the tagged views, and slots
        // 6 to 8 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SendAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.app.core.ui.customView.weiboview.KeyBoardEdittext) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.app.bbs.ask.SendBottomLayout) bindings[5]
            , (com.app.bbs.EditLayout) bindings[0]
            , (com.app.bbs.send.SectionSendPostImageLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Binding tags on the captured views are cleared once the views are held. The root instead
        // receives the binding tag so it can be mapped back to this object.
        this.etAsk.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutEdit.setTag(null);
        this.layoutImage.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind rather than binding synchronously in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone satisfies every mask tested in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only a vmodel or observable bit, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that this layout has no
        // such variable.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.SendAskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.SendAskViewModel Vmodel) {
        // The field is written before the flag so the pass requested below reads the new model.
        // Bit 0x8 makes every branch except listener attachment reread its data from that model.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true result tells the
        // base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelPicsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmodelScores((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmodelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelPicsCount(androidx.databinding.ObservableInt VmodelPicsCount, int fieldId) {
        // Only a whole-value notification (_all) counts; any other field id returns false and
        // triggers no rebind. The same rule holds for scores and content below.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelScores(androidx.databinding.ObservableInt VmodelScores, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelContent(androidx.databinding.ObservableField<java.lang.String> VmodelContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelContentGet = null;
        int vmodelScoresGet = 0;
        boolean vmodelContentGetJavaLangStringLength5 = false;
        androidx.databinding.ObservableInt vmodelPicsCount = null;
        androidx.databinding.ObservableInt vmodelScores = null;
        com.app.bbs.ask.SendAskViewModel vmodel = mVmodel;
        androidx.databinding.ObservableField<java.lang.String> vmodelContent = null;
        int vmodelPicsCountGet = 0;
        OnClickListenerImpl vmodelGoBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmodelSubmitAskAndroidViewViewOnClickListener = null;

        // 0x1f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when picsCount changed, the model changed (0x8) or everything is invalid
            // (0x10). Example: a picsCount change alone gives 0x1, and 0x1 & 0x19 is nonzero, so
            // only this read and setPicsNum run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.picsCount
                        vmodelPicsCount = vmodel.picsCount;
                    }
                    // Registering slot 0 replaces any previously observed picsCount. With no view
                    // model, null is passed, which just drops the old observation.
                    updateRegistration(0, vmodelPicsCount);


                    // Defaults to 0 when the model or field is missing, so the image layout is
                    // then given a count of zero.
                    if (vmodelPicsCount != null) {
                        // read vmodel.picsCount.get()
                        vmodelPicsCountGet = vmodelPicsCount.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model the listener locals stay null, so both text views
                    // lose their click handlers.
                    if (vmodel != null) {
                        // reuse the click listener stubs, bound to the current view model
                        if (mVmodelGoBackAndroidViewViewOnClickListener == null) {
                            mVmodelGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        vmodelGoBackAndroidViewViewOnClickListener = mVmodelGoBackAndroidViewViewOnClickListener.setValue(vmodel);
                        if (mVmodelSubmitAskAndroidViewViewOnClickListener == null) {
                            mVmodelSubmitAskAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        vmodelSubmitAskAndroidViewViewOnClickListener = mVmodelSubmitAskAndroidViewViewOnClickListener.setValue(vmodel);
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.scores
                        vmodelScores = vmodel.scores;
                    }
                    // Same pattern as slot 0: the scores observable is swapped in, or dropped when
                    // the model is null.
                    updateRegistration(1, vmodelScores);


                    if (vmodelScores != null) {
                        // read vmodel.scores.get()
                        vmodelScoresGet = vmodelScores.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.content
                        vmodelContent = vmodel.content;
                    }
                    updateRegistration(2, vmodelContent);


                    if (vmodelContent != null) {
                        // read vmodel.content.get()
                        vmodelContentGet = vmodelContent.get();
                    }


                // Submit is enabled only for more than five characters: "hello" (5) stays disabled
                // and "hello!" (6) enables it. Null content also leaves it disabled.
                if (vmodelContentGet != null) {
                    // read vmodel.content.get().length()
                    vmodelContentGetJavaLangStringLength5 = (vmodelContentGet.length()) > (5);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The model's text is written into etAsk only after all reads are done. The inverse
            // listener makes this a round trip with the user's typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAsk, vmodelContentGet);
            this.mboundView2.setEnabled(vmodelContentGetJavaLangStringLength5);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation (0x10). The three inverse listeners are fields that
            // read mVmodel when they fire, so a new model does not require reattaching them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAsk, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAskandroidTextAttrChanged);
            com.app.bbs.ask.SendBottomLayout.setScoresAttrChanged(this.layoutBottom, layoutBottomscoresAttrChanged);
            com.app.bbs.send.SectionSendPostImageLayout.bindPicsNumListener(this.layoutImage,  layoutImagepicsNumAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A score of 0 is pushed when the model or its scores field is null.
            com.app.bbs.ask.SendBottomLayout.setScores(this.layoutBottom, vmodelScoresGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.app.bbs.send.SectionSendPostImageLayout.setPicsNum(this.layoutImage, vmodelPicsCountGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnClickListener(vmodelGoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmodelSubmitAskAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SendAskViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener at all rather than one that
         * would dereference null when clicked.
         */
        public OnClickListenerImpl setValue(SendAskViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view to whatever model the last setValue stored.
            this.value.goBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SendAskViewModel value;
        public OnClickListenerImpl1 setValue(SendAskViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to submitAsk on the stored model.
            this.value.submitAsk(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmodel.picsCount
        flag 1 (0x2L): vmodel.scores
        flag 2 (0x4L): vmodel.content
        flag 3 (0x8L): vmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
