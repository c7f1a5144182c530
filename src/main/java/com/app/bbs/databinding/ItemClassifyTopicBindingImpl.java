/*
 * Binds a classify-topic row to an ItemClassifyTopicViewModel. setVmodel, or a change in any of
 * five observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies only the dirty values into the icon, three text views, a marker view and the row click
 * listener. Every method shares one bit layout: 0x1 discussCount, 0x2 isPostedRead, 0x4
 * mediaLinks, 0x8 topicTitle, 0x10 topicBrief, 0x20 the view model itself and 0x40 a full
 * invalidation.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemClassifyTopicBindingImpl extends ItemClassifyTopicBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id table, and it
     * locates the six views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The plain View at bindings[5], whose visibility follows the negation of isPostedRead.
     */
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private OnClickListenerImpl mVmodelIntentTopicAndroidViewViewOnClickListener;

    /**
     * mapBindings returns six slots, indexes 0 to 5, which the private constructor unpacks, so the
     * count passed here must cover the highest index it reads.
     */
    public ItemClassifyTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemClassifyTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 gives one slot to each observable registered through
        // updateRegistration ids 0 to 4, and the four named views are handed over from their fixed
        // array positions.
        super(bindingComponent, root, 5
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views are found, and setRootTag then ties this binding
        // to root.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCount.setTag(null);
        this.tvDesp.setTag(null);
        this.tvTopic.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings contains 0x40, so this one bit forces every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vmodel id is accepted, and any other id returns false with nothing changed, so
        // a caller can tell the variable does not belong to this layout.
        if (com.app.bbs.BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.topic.ItemClassifyTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.topic.ItemClassifyTopicViewModel Vmodel) {
        // Bit 0x20 is contained in every inner mask of executeBindings, so a new model re-reads
        // all five fields and rebuilds the click listener.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.app.bbs.BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 discussCount, 1 isPostedRead, 2
        // mediaLinks, 3 topicTitle, 4 topicBrief; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelDiscussCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelIsPostedRead((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmodelMediaLinks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmodelTopicTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelTopicBrief((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BindingVariableIds.all) sets 0x1, and returning true is what
     * lets the base class schedule the rebind; 0x1 appears only in the 0x61 masks, so just tvCount
     * is re-read.
     */
    private boolean onChangeVmodelDiscussCount(androidx.databinding.ObservableField<java.lang.String> VmodelDiscussCount, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x62 masks test, so only the marker view's visibility is
     * recomputed.
     */
    private boolean onChangeVmodelIsPostedRead(androidx.databinding.ObservableBoolean VmodelIsPostedRead, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, picked up by the 0x64 masks, which reload only the icon image.
     */
    private boolean onChangeVmodelMediaLinks(androidx.databinding.ObservableField<java.lang.String> VmodelMediaLinks, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so the 0x68 masks refresh only tvTopic.
     */
    private boolean onChangeVmodelTopicTitle(androidx.databinding.ObservableField<java.lang.String> VmodelTopicTitle, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, so the 0x70 masks refresh only tvDesp.
     */
    private boolean onChangeVmodelTopicBrief(androidx.databinding.ObservableField<java.lang.String> VmodelTopicBrief, int fieldId) {
        if (fieldId == com.app.bbs.BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a field change arriving after this
        // point sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or a null observable these defaults remain, which gives null text, a
        // null image link and an isPostedRead of false.
        java.lang.String VmodelMediaLinksGet = null;
        boolean isPostedReadGet = false;
        java.lang.String VmodelDiscussCountGet = null;
        boolean isPostedReadNot = false;
        androidx.databinding.ObservableField<java.lang.String> VmodelDiscussCount = null;
        com.app.bbs.topic.ItemClassifyTopicViewModel Vmodel = mVmodel;
        androidx.databinding.ObservableBoolean VmodelIsPostedRead = null;
        java.lang.String VmodelTopicTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmodelMediaLinks = null;
        android.view.View.OnClickListener VmodelIntentTopicAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> VmodelTopicTitle = null;
        java.lang.String VmodelTopicBriefGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmodelTopicBrief = null;

        // 0x7f covers all seven bits. For example, after setVmodel only 0x20 is set: 0x20 & 0x7f
        // is nonzero, and each inner mask contains 0x20 too.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (Vmodel != null) {
                        // read Vmodel.discussCount
                        VmodelDiscussCount = Vmodel.getDiscussCount();
                    }
                    // Runs even when the field is null, so slot 0 follows the current observable
                    // and a removed or replaced one stops reporting changes.
                    updateRegistration(0, VmodelDiscussCount);


                    if (VmodelDiscussCount != null) {
                        // read Vmodel.discussCount.get()
                        VmodelDiscussCountGet = VmodelDiscussCount.get();
                    }
            }
            // Without a model or an isPostedRead field, isPostedReadGet stays false, so the
            // negation passed on is true.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Vmodel != null) {
                        // read Vmodel.isPostedRead
                        VmodelIsPostedRead = Vmodel.isPostedRead;
                    }
                    updateRegistration(1, VmodelIsPostedRead);


                    if (VmodelIsPostedRead != null) {
                        // read Vmodel.isPostedRead.get()
                        isPostedReadGet = VmodelIsPostedRead.get();
                    }


                // read !Vmodel.isPostedRead.get()
                isPostedReadNot = !isPostedReadGet;
            }
            // The listener depends only on the model, so only 0x20 or 0x40 rebuild it. A single
            // OnClickListenerImpl is created lazily and then reused, and setValue swaps in the
            // current model.
            if ((dirtyFlags & 0x60L) != 0) {



                    // With a null model the listener stays null, which clears any earlier click
                    // handler on the row.
                    if (Vmodel != null) {
                        // read __me.mVmodelIntentTopicAndroidViewViewOnClickListener == null ? (__me.mVmodelIntentTopicAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(Vmodel) : __me.mVmodelIntentTopicAndroidViewViewOnClickListener.setValue(Vmodel)
                        VmodelIntentTopicAndroidViewViewOnClickListener = ((mVmodelIntentTopicAndroidViewViewOnClickListener == null) ? (mVmodelIntentTopicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelIntentTopicAndroidViewViewOnClickListener).setValue(Vmodel);
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Vmodel != null) {
                        // read Vmodel.mediaLinks
                        VmodelMediaLinks = Vmodel.mediaLinks;
                    }
                    updateRegistration(2, VmodelMediaLinks);


                    if (VmodelMediaLinks != null) {
                        // read Vmodel.mediaLinks.get()
                        VmodelMediaLinksGet = VmodelMediaLinks.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Vmodel != null) {
                        // read Vmodel.topicTitle
                        VmodelTopicTitle = Vmodel.getTopicTitle();
                    }
                    updateRegistration(3, VmodelTopicTitle);


                    if (VmodelTopicTitle != null) {
                        // read Vmodel.topicTitle.get()
                        VmodelTopicTitleGet = VmodelTopicTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Vmodel != null) {
                        // read Vmodel.topicBrief
                        VmodelTopicBrief = Vmodel.topicBrief;
                    }
                    updateRegistration(4, VmodelTopicBrief);


                    if (VmodelTopicBrief != null) {
                        // read Vmodel.topicBrief.get()
                        VmodelTopicBriefGet = VmodelTopicBrief.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The views are written only after all reads finish, each under the same mask as its
            // read, so a view whose inputs are not dirty is left untouched.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.ivIcon, VmodelMediaLinksGet, 0f, 0f, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setOnClickListener(VmodelIntentTopicAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the negation of isPostedRead: true there gives false here.
            this.mboundView5.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(isPostedReadNot));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, VmodelDiscussCountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesp, VmodelTopicBriefGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, VmodelTopicTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks forward to, replaced on each rebind that carries bit 0x20 or 0x40.
         */
        private com.app.bbs.topic.ItemClassifyTopicViewModel value;
        public OnClickListenerImpl setValue(com.app.bbs.topic.ItemClassifyTopicViewModel value) {
            this.value = value;
            // Returning null for a null model makes the row get no listener at all, not one
            // holding a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener that setValue returned, and setValue returns the
            // listener only when the model is non-null.
            this.value.intentTopic(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
