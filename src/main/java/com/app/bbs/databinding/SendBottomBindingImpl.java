/*
 * Keeps the bottom bar of a send screen in step with a SendBottomViewModel. It shows or hides the
 * section area, the topic icon and the money text, swaps the emoji image for a keyboard image, and
 * wires five click handlers to the view model. Setting the view model or calling invalidateAll
 * marks dirty bits, and a change in any of the six observable fields marks one bit through
 * onFieldChange. executeBindings later reads those bits and updates only the views that depend on
 * them, with mDirtyFlags as the shared state guarded by synchronizing on the binding. After its
 * own views are set, it also runs the binding inside the view stub, once the stub has been
 * inflated.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.ask.SendBottomViewModel;
import com.app.bbs.BindingVariableIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.ViewIds;
import com.app.core.visibility.ViewBindingAdapters;

/**
 * The superclass holds the views that have ids and the mVmodel field; this class holds the
 * untagged image and text views and the logic that fills all of them.
 */
public class SendBottomBindingImpl extends SendBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the three views that have ids at fixed slots 6, 7 and 8 of the bindings array;
        // slots 0 to 5 are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_section, 6);
        sViewsWithIds.put(ViewIds.layout_bottom, 7);
        sViewsWithIds.put(ViewIds.layout_viewstub, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Image that shows the keyboard drawable while showStubEmoji is true and the emoji drawable
     * otherwise; its clicks go to emojiClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Image shown according to showTopic; its clicks go to topicClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Money text view whose left drawable, text and visibility follow showStubAsk, chooseMoney and
     * showMoney; its clicks go to moneyClick.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private OnClickListenerImpl mVmodelPicClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmodelEmojiClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmodelTopicClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmodelSectionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmodelMoneyClickAndroidViewViewOnClickListener;

    public SendBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, one for each view this binding touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SendBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding may register, matching
        // registration slots 0 to 5 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags were needed only to find views during mapBindings, so they are cleared
        // afterwards.
        this.layoutMain.setTag(null);
        this.layoutSection.setTag(null);
        // Links the binding that the stub creates on inflation back to this one, which lets
        // executeBindings reach it through getBinding.
        this.layoutViewstub.setContainingBinding(this);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is enough, because 0x80 is in every mask that
                // executeBindings tests against the stored bits, so every view gets refreshed.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vmodel variable is known here; any other id is ignored and reported with false.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.SendBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.SendBottomViewModel Vmodel) {
        // Bit 0x40 is in every mask, so a new view model refreshes every view, re-registers all
        // six observables and points the listeners at the new object.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's vmodel property hear about the change.
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 showMoney, 1
        // showSection, 2 chooseMoney, 3 showTopic, 4 showStubAsk, 5 showStubEmoji. Each slot sets
        // dirty bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelShowMoney((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmodelShowSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmodelChooseMoney((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmodelShowTopic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmodelShowStubAsk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmodelShowStubEmoji((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelShowMoney(androidx.databinding.ObservableBoolean VmodelShowMoney, int fieldId) {
        // Only a whole-value change (_all) of the observable marks it dirty; returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowSection(androidx.databinding.ObservableBoolean VmodelShowSection, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelChooseMoney(androidx.databinding.ObservableInt VmodelChooseMoney, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowTopic(androidx.databinding.ObservableBoolean VmodelShowTopic, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowStubAsk(androidx.databinding.ObservableBoolean VmodelShowStubAsk, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowStubEmoji(androidx.databinding.ObservableBoolean VmodelShowStubEmoji, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and clearing them under the lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one view model even if setVmodel runs in the
        // meantime.
        SendBottomViewModel vmodel = mVmodel;
        boolean vmodelShowMoney = false;
        boolean vmodelShowSection = false;
        boolean vmodelShowTopic = false;
        boolean vmodelShowStubAsk = false;
        boolean vmodelShowStubEmoji = false;
        int vmodelChooseMoneyGet = 0;
        // true when chooseMoney is 0 or showStubAsk is set: the money text is then left empty
        boolean vmodelChooseMoney0 = false;
        ObservableInt vmodelChooseMoney = null;
        ObservableBoolean vmodelShowMoney0 = null;
        ObservableBoolean vmodelShowSection0 = null;
        ObservableBoolean vmodelShowTopic0 = null;
        ObservableBoolean vmodelShowStubAsk0 = null;
        ObservableBoolean vmodelShowStubEmoji0 = null;
        OnClickListenerImpl vmodelPicClick = null;
        OnClickListenerImpl1 vmodelEmojiClick = null;
        OnClickListenerImpl2 vmodelTopicClick = null;
        OnClickListenerImpl3 vmodelSectionClick = null;
        OnClickListenerImpl4 vmodelMoneyClick = null;
        Drawable mboundView3Drawable = null;
        Drawable mboundView5Drawable = null;
        String vmodelChooseMoneyText = null;
        String mboundView5Text = null;

        // 0xc1 = invalidateAll | vmodel | showMoney.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (vmodel != null) {
                    // read vmodel.showMoney
                    vmodelShowMoney0 = vmodel.showMoney;
                }
                // Re-registering on every pass moves slot 0 to the current showMoney object, or
                // drops the registration when the view model or the field is null.
                updateRegistration(0, vmodelShowMoney0);


                // A null view model or null field leaves the default false.
                if (vmodelShowMoney0 != null) {
                    // read vmodel.showMoney.get()
                    vmodelShowMoney = vmodelShowMoney0.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (vmodel != null) {
                    // read vmodel.showSection
                    vmodelShowSection0 = vmodel.showSection;
                }
                updateRegistration(1, vmodelShowSection0);


                if (vmodelShowSection0 != null) {
                    // read vmodel.showSection.get()
                    vmodelShowSection = vmodelShowSection0.get();
                }
        }
        // 0xd4 = invalidateAll | vmodel | showStubAsk | chooseMoney; the money view depends on
        // both fields, so a change in either one recomputes it.
        if ((dirtyFlags & 0xd4L) != 0) {


                if (vmodel != null) {
                    // read vmodel.showStubAsk
                    vmodelShowStubAsk0 = vmodel.showStubAsk;
                }
                updateRegistration(4, vmodelShowStubAsk0);


                if (vmodelShowStubAsk0 != null) {
                    // read vmodel.showStubAsk.get()
                    vmodelShowStubAsk = vmodelShowStubAsk0.get();
                }
                // These derived bits choose the branch: 0x2000 and 0x8000 when showStubAsk is
                // true, 0x1000 and 0x4000 when it is false. Only the false bits lead to reading
                // chooseMoney below.
                if (vmodelShowStubAsk) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
        }
        // 0xe0 = invalidateAll | vmodel | showStubEmoji.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (vmodel != null) {
                    // read vmodel.showStubEmoji
                    vmodelShowStubEmoji0 = vmodel.showStubEmoji;
                }
                updateRegistration(5, vmodelShowStubEmoji0);


                if (vmodelShowStubEmoji0 != null) {
                    // read vmodel.showStubEmoji.get()
                    vmodelShowStubEmoji = vmodelShowStubEmoji0.get();
                }

                if (vmodelShowStubEmoji) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                // read vmodel.showStubEmoji ? keyboard : emoji
                mboundView3Drawable = ((vmodelShowStubEmoji) ? (getDrawableFromResource(mboundView3, DrawableIds.fragment_section_post_detail_drawable_keyboard)) : (getDrawableFromResource(mboundView3, DrawableIds.fragment_section_post_detail_drawable_emoji)));
        }
        // 0xc8 = invalidateAll | vmodel | showTopic.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (vmodel != null) {
                    // read vmodel.showTopic
                    vmodelShowTopic0 = vmodel.showTopic;
                }
                updateRegistration(3, vmodelShowTopic0);


                if (vmodelShowTopic0 != null) {
                    // read vmodel.showTopic.get()
                    vmodelShowTopic = vmodelShowTopic0.get();
                }
        }
        // Listeners are built only for a non-null view model. Otherwise the locals stay null, and
        // the views get null listeners below, which clears any old handler.
        if ((dirtyFlags & 0xc0L) != 0 && vmodel != null) {

                // read vmodel::picClick
                if (mVmodelPicClickAndroidViewViewOnClickListener == null) {
                    mVmodelPicClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached object, now pointing at this view model.
                vmodelPicClick = mVmodelPicClickAndroidViewViewOnClickListener.setValue(vmodel);

                // read vmodel::emojiClick
                if (mVmodelEmojiClickAndroidViewViewOnClickListener == null) {
                    mVmodelEmojiClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                vmodelEmojiClick = mVmodelEmojiClickAndroidViewViewOnClickListener.setValue(vmodel);

                // read vmodel::topicClick
                if (mVmodelTopicClickAndroidViewViewOnClickListener == null) {
                    mVmodelTopicClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                vmodelTopicClick = mVmodelTopicClickAndroidViewViewOnClickListener.setValue(vmodel);

                // read vmodel::sectionClick
                if (mVmodelSectionClickAndroidViewViewOnClickListener == null) {
                    mVmodelSectionClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                vmodelSectionClick = mVmodelSectionClickAndroidViewViewOnClickListener.setValue(vmodel);

                // read vmodel::moneyClick
                if (mVmodelMoneyClickAndroidViewViewOnClickListener == null) {
                    mVmodelMoneyClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                vmodelMoneyClick = mVmodelMoneyClickAndroidViewViewOnClickListener.setValue(vmodel);
        }
        // 0x5000 is set only when showStubAsk is false, so chooseMoney is read and registered in
        // slot 2 only then. With showStubAsk true, its value does not reach the view.
        if ((dirtyFlags & 0x5000L) != 0) {


                if (vmodel != null) {
                    // read vmodel.chooseMoney
                    vmodelChooseMoney = vmodel.chooseMoney;
                }
                updateRegistration(2, vmodelChooseMoney);


                if (vmodelChooseMoney != null) {
                    // read vmodel.chooseMoney.get()
                    vmodelChooseMoneyGet = vmodelChooseMoney.get();
                }


                // read (vmodel.chooseMoney.get()) == (0)
                vmodelChooseMoney0 = (vmodelChooseMoneyGet) == (0);
            // Example: chooseMoney 0 gives the gray icon and empty text, and chooseMoney 5 gives
            // the yellow icon and the text "5".
            if((dirtyFlags & 0x1000L) != 0) {
                if(vmodelChooseMoney0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            if((dirtyFlags & 0x1000L) != 0) {
                // read (vmodel.chooseMoney.get()) == (0) ? money_gray : money_yellow
                mboundView5Drawable = ((vmodelChooseMoney0) ? (getDrawableFromResource(mboundView5, DrawableIds.layout_send_bottom_drawable_money_gray)) : (getDrawableFromResource(mboundView5, DrawableIds.layout_send_bottom_drawable_money_yellow)));
            }
        }
        // When showStubAsk is true, the keyboard icon replaces the money icon and the empty-text
        // case is forced. Bits 0x20000 and 0x10000 then record whether the number text is needed.
        if ((dirtyFlags & 0xd4L) != 0) {

                // read vmodel.showStubAsk ? keyboard : money drawable
                if (vmodelShowStubAsk) {
                    mboundView5Drawable = getDrawableFromResource(mboundView5, DrawableIds.fragment_section_post_detail_drawable_keyboard);
                    vmodelChooseMoney0 = true;
                }
                if(vmodelChooseMoney0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
        }
        else {
                // When neither field changed, these values go unused, because the money view is
                // only updated under the same 0xd4 mask.
                mboundView5Drawable = null;
                vmodelChooseMoney0 = false;
        }
        // Reached only when showStubAsk is false and chooseMoney is non-zero. It registers slot 2
        // again and formats the int by string concatenation, so 5 becomes "5".
        if ((dirtyFlags & 0x10000L) != 0) {

                if (vmodel != null) {
                    // read vmodel.chooseMoney
                    vmodelChooseMoney = vmodel.chooseMoney;
                }
                updateRegistration(2, vmodelChooseMoney);

                // read "" + (vmodel.chooseMoney.get())
                vmodelChooseMoneyText = "" + (vmodelChooseMoney != null ? vmodelChooseMoney.get() : vmodelChooseMoneyGet);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
                mboundView5Text = vmodelChooseMoney0 ? "" : vmodelChooseMoneyText;
        }
        // Listeners are applied only when the view model itself changes or invalidateAll runs,
        // because they depend on no observable field.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutSection.setOnClickListener(vmodelSectionClick);
            this.mboundView2.setOnClickListener(vmodelPicClick);
            this.mboundView3.setOnClickListener(vmodelEmojiClick);
            this.mboundView4.setOnClickListener(vmodelTopicClick);
            this.mboundView5.setOnClickListener(vmodelMoneyClick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The boolean is turned into a visibility value by ViewBindingAdapters.toVisibility;
            // the same call drives the topic and money views below.
            this.layoutSection.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowSection));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Applies the keyboard or emoji image computed under the same mask.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView4.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowTopic));
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            // The drawable and the text are applied under the mask they were computed with, so a
            // change to either showStubAsk or chooseMoney refreshes both.
            TextViewBindingAdapter.setDrawableLeft(this.mboundView5, mboundView5Drawable);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowMoney));
        }
        // The stub's inner binding exists only after the stub is inflated; running it here keeps
        // it in step within the same pass.
        if (layoutViewstub.getBinding() != null) {
            executeBindingsOn(layoutViewstub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bbs.ask.SendBottomViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than one holding
         * null.
         */
        public OnClickListenerImpl setValue(com.app.bbs.ask.SendBottomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this binding, setValue is only called with a non-null view model, so value is set
            // whenever this listener is attached.
            this.value.picClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to emojiClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.SendBottomViewModel value;
        public OnClickListenerImpl1 setValue(com.app.bbs.ask.SendBottomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.emojiClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to topicClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.SendBottomViewModel value;
        public OnClickListenerImpl2 setValue(com.app.bbs.ask.SendBottomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.topicClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to sectionClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.SendBottomViewModel value;
        public OnClickListenerImpl3 setValue(com.app.bbs.ask.SendBottomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sectionClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to moneyClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.SendBottomViewModel value;
        public OnClickListenerImpl4 setValue(com.app.bbs.ask.SendBottomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.moneyClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.showMoney
        flag 1 (0x2L): vmodel.showSection
        flag 2 (0x4L): vmodel.chooseMoney
        flag 3 (0x8L): vmodel.showTopic
        flag 4 (0x10L): vmodel.showStubAsk
        flag 5 (0x20L): vmodel.showStubEmoji
        flag 6 (0x40L): vmodel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): !vmodel.showStubEmoji
        flag 9 (0x200L): vmodel.showStubEmoji
        flag 10 (0x400L): vmodel.chooseMoney.get() != 0
        flag 11 (0x800L): vmodel.chooseMoney.get() == 0
        flag 12 (0x1000L): !vmodel.showStubAsk
        flag 13 (0x2000L): vmodel.showStubAsk
        flag 14 (0x4000L): !vmodel.showStubAsk
        flag 15 (0x8000L): vmodel.showStubAsk
        flag 16 (0x10000L): mboundView5 shows vmodel.chooseMoney
        flag 17 (0x20000L): mboundView5 shows empty text
    flag mapping end*/
}
