/*
 * Keeps an answer-composing screen in sync with a SendAnswerViewModel in both directions. Setting
 * the view model, or a change to either of its two observables (the answer text and the picture
 * count), sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under a lock and pushes only the affected values into the views. Typing in etAnswer
 * and picture changes in layoutImage flow back into the same observables through the two
 * InverseBindingListener fields. The submit view is enabled when the text is non-empty or at least
 * one picture is chosen; its clicks, like the back view's, go to a listener stub that forwards
 * them to the view model.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.ask.SendAnswerViewModel;
import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.send.SectionSendPostImageLayout;

public class ActivitySendanswerBindingImpl extends ActivitySendanswerBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views with no binding expression to slots 5 to 8 of the bindings array;
        // slots 0 to 4 hold the views cast in the constructor, giving the nine slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_toolbar, 5);
        sViewsWithIds.put(ViewIds.toolbar_homepage_tv_title, 6);
        sViewsWithIds.put(ViewIds.fragment_section_send_rl_content, 7);
        sViewsWithIds.put(ViewIds.layout_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private OnClickListenerImpl mVmodelGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmodelSubmitAnswerAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener etAnswerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.content.get()
            //         is vmodel.content.set(inputCount)
            String inputCount = TextViewBindingAdapter.getTextString(etAnswer);
            // vmodel
            SendAnswerViewModel vmodel = mVmodel;
            // vmodel.content != null
            boolean vmodelContentJavaLangObjectNull = false;
            // vmodel.content
            androidx.databinding.ObservableField<java.lang.String> vmodelContent = null;



            vmodelContentJavaLangObjectNull = (vmodel) != (null);
            if (vmodelContentJavaLangObjectNull) {


                vmodelContent = vmodel.content;

                vmodelContentJavaLangObjectNull = (vmodelContent) != (null);
                if (vmodelContentJavaLangObjectNull) {




                    // Setting the observable reaches onChangeVmodelContent, which marks 0x2 and
                    // rebinds; TextViewBindingAdapter.setText leaves the view alone when the text
                    // is unchanged, so the round trip does not loop.
                    vmodelContent.set(((java.lang.String) (inputCount)));
                }
            }
        }
    };
    /**
     * Picture-count counterpart of the text listener, registered through bindPicsNumListener;
     * writes the count read from layoutImage into vmodel.picsCount under the same null checks.
     */
    private InverseBindingListener layoutImagepicsNumAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.picsCount.get()
            //         is vmodel.picsCount.set(inputCount)
            int inputCount = SectionSendPostImageLayout.getPicsNum(layoutImage);
            // vmodel
            SendAnswerViewModel vmodel = mVmodel;
            // vmodel.picsCount != null
            boolean vmodelPicsCountJavaLangObjectNull = false;
            // vmodel.picsCount
            androidx.databinding.ObservableInt vmodelPicsCount = null;



            vmodelPicsCountJavaLangObjectNull = (vmodel) != (null);
            if (vmodelPicsCountJavaLangObjectNull) {


                vmodelPicsCount = vmodel.picsCount;

                vmodelPicsCountJavaLangObjectNull = (vmodelPicsCount) != (null);
                if (vmodelPicsCountJavaLangObjectNull) {




                    vmodelPicsCount.set(((int) (inputCount)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a nine-slot array that the private constructor casts
     * into typed view fields.
     */
    public ActivitySendanswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySendanswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding registers: slot 0 for picsCount and slot
        // 1 for content, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.app.core.ui.customView.weiboview.KeyBoardEdittext) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.app.bbs.ask.SendBottomLayout) bindings[8]
            , (com.app.bbs.EditLayout) bindings[0]
            , (com.app.bbs.send.SectionSendPostImageLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the layout's binding markers once the views have been mapped.
        this.etAnswer.setTag(null);
        this.layoutEdit.setTag(null);
        this.layoutImage.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind; the field's all-ones start value already marks every path
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 picsCount changed, 0x2 content changed, 0x4 view model
                // replaced, 0x8 full rebind, which also installs the text and picture listeners.
                // Assigning instead of OR-ing is enough because every block in executeBindings
                // tests a mask that includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the start value before the first bind, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the vmodel id and returns false for any other, so the caller knows the
        // variable was not consumed.
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.SendAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.SendAnswerViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x4 makes the next bind re-read and re-register both observables and rebuild the
            // click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for picsCount, 1 for content.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelPicsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmodelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelPicsCount(androidx.databinding.ObservableInt VmodelPicsCount, int fieldId) {
        // Only a whole-object change (_all) marks the field dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelContent(androidx.databinding.ObservableField<java.lang.String> VmodelContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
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
        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelContentGet = null;
        boolean vmodelContentNotEmpty = false;
        int vmodelPicsCountGet = 0;
        boolean submitEnabled = false;
        boolean vmodelPicsCountPositive = false;
        com.app.bbs.ask.SendAnswerViewModel vmodel = mVmodel;
        androidx.databinding.ObservableInt vmodelPicsCount = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerVmodelGoBack = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerVmodelSubmitAnswer = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelContent = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers picsCount, view model and full rebind. Re-registering slot 0 moves
            // the observer to the current observable, or drops it when that is null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vmodel != null) {
                    // read vmodel.picsCount
                    vmodelPicsCount = vmodel.picsCount;
                }
                updateRegistration(0, vmodelPicsCount);


                if (vmodelPicsCount != null) {
                    // read vmodel.picsCount.get()
                    vmodelPicsCountGet = vmodelPicsCount.get();
                }
            }
            // Click listeners change only when the view model is replaced (0x4) or on a full
            // rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (vmodel != null) {
                    // read vmodel::goBack
                    androidViewViewOnClickListenerVmodelGoBack = (((mVmodelGoBackAndroidViewViewOnClickListener == null) ? (mVmodelGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelGoBackAndroidViewViewOnClickListener).setValue(vmodel));
                    // read vmodel::submitAnswer
                    androidViewViewOnClickListenerVmodelSubmitAnswer = (((mVmodelSubmitAnswerAndroidViewViewOnClickListener == null) ? (mVmodelSubmitAnswerAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmodelSubmitAnswerAndroidViewViewOnClickListener).setValue(vmodel));
                }
            }
                // Content is read whenever any bit is set, because the enabled state of the submit
                // view always depends on it.
                if (vmodel != null) {
                    // read vmodel.content
                    vmodelContent = vmodel.content;
                }
                updateRegistration(1, vmodelContent);


                if (vmodelContent != null) {
                    // read vmodel.content.get()
                    vmodelContentGet = vmodelContent.get();
                }


                // read !TextUtils.isEmpty(vmodel.content.get())
                vmodelContentNotEmpty = !android.text.TextUtils.isEmpty(vmodelContentGet);
            // Derived bits: 0x20 for non-empty text and 0x10 for empty text, so the picture count
            // is needed only when the text is empty.
            if ((dirtyFlags & 0xfL) != 0) {
                if (vmodelContentNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: with text "" and picsCount 2, 0x10 is set, 2 > 0 and submit is enabled. With
        // text "hi", 0x20 skips this block and submit is enabled. With "" and 0 pictures it is
        // disabled.
        if ((dirtyFlags & 0x10L) != 0) {

                if (vmodel != null) {
                    // read vmodel.picsCount
                    vmodelPicsCount = vmodel.picsCount;
                }
                updateRegistration(0, vmodelPicsCount);


                if (vmodelPicsCount != null) {
                    // read vmodel.picsCount.get()
                    vmodelPicsCountGet = vmodelPicsCount.get();
                }


                // read vmodel.picsCount.get() > 0
                vmodelPicsCountPositive = vmodelPicsCountGet > 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // read !TextUtils.isEmpty(vmodel.content.get()) ? true : vmodel.picsCount.get() > 0
                submitEnabled = vmodelContentNotEmpty ? true : vmodelPicsCountPositive;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xe covers content, view model and full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAnswer, vmodelContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full rebinds (0x8), which include the first bind, so the watchers
            // are not added again on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnswer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnswerandroidTextAttrChanged);
            com.app.bbs.send.SectionSendPostImageLayout.bindPicsNumListener(this.layoutImage, layoutImagepicsNumAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.app.bbs.send.SectionSendPostImageLayout.setPicsNum(this.layoutImage, vmodelPicsCountGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model both listeners stay null, which removes click handling from
            // the two views.
            this.mboundView1.setOnClickListener(androidViewViewOnClickListenerVmodelGoBack);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerVmodelSubmitAnswer);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setEnabled(submitEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SendAnswerViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener at all rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(SendAnswerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click and the clicked view to the model's goBack.
            value.goBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SendAnswerViewModel value;
        public OnClickListenerImpl1 setValue(SendAnswerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click and the clicked view to the model's submitAnswer.
            value.submitAnswer(arg0);
        }
    }
}
