/*
 * Binds a FeedTopicViewModel to a feed topic row made of an icon image, a title, a count, a brief
 * and an included divider layout, and forwards clicks on the root row to the view model. Setting
 * the model, or changing any of its observable fields, sets a bit in mDirtyFlags. The framework
 * later calls executeBindings, which takes and clears those bits and pushes only the affected
 * values to the views. Bits 0–5 come from observable fields through onFieldChange, bit 6 comes
 * from setVmodel and bit 7 from invalidateAll. The included divider is rebound at the end of every
 * pass and shares this binding's lifecycle owner.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;

public class ItemFeedTopicBindingImpl extends ItemFeedTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in this order: root at 0, icon at 1, count text at 2, title at 3,
        // brief text at 4 and the divider binding at 5. setIncludes records that the
        // layout_feed_divider include sits under the view at index 0 and is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_feed_divider"},
            new int[] {5},
            new int[] {com.app.bbs.LayoutIds.layout_feed_divider});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mVmodelIntentTopicAndroidViewViewOnClickListener;

    public ItemFeedTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a six-element array in the slot order
        // above, and the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFeedTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.app.bbs.databinding.LayoutFeedDividerBinding) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags that were only needed to find each view while mapping.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTopic.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the model's values, or nulls, before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set, yet every mask in executeBindings includes 0x80, so this one
                // bit forces every field to be re-read and re-registered. It is also the only bit
                // that applies the icon corner radius.
                mDirtyFlags = 0x80L;
        }
        // The divider keeps its own dirty state, so it must be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including bit 0 from the include, even though bit 0 alone
            // updates none of this row's own views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vmodel id is accepted, and any other id returns false so the caller can tell
        // that the variable does not belong to this layout. A value of another type fails the cast
        // with a ClassCastException.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.feed.FeedTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.feed.FeedTopicViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 6 means the model itself was replaced, and every field mask includes 0x40, so
            // the next pass reads every field from the new model and moves all observable
            // registrations to it. With a null model the texts become null, the listener is
            // removed and the position becomes 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The divider is a separate binding and would not otherwise get the owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 0 is the include and 1–5 are the
        // observable fields registered in executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.app.bbs.databinding.LayoutFeedDividerBinding) object, fieldId);
            case 1 :
                return onChangeVmodelMediaLinks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelTopicTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmodelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmodelTopicBrief((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.app.bbs.databinding.LayoutFeedDividerBinding Include, int fieldId) {
        // Only a whole-object change (_all) sets the bit, and notifications for any other field id
        // are ignored. Returning true tells the framework that a rebind is needed.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeInclude, each handler setting its own bit: 0x2 here, then 0x4, 0x8,
     * 0x10 and 0x20 for the handlers below.
     */
    private boolean onChangeVmodelMediaLinks(androidx.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTopicTitle(androidx.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCount(androidx.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPosition(androidx.databinding.ObservableInt Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTopicBrief(androidx.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelCountGet = null;
        int vmodelPositionInt1Position = 0;
        java.lang.String vmodelTopicBriefGet = null;
        com.app.bbs.feed.FeedTopicViewModel vmodel = mVmodel;
        java.lang.String vmodelMediaLinksGet = null;
        OnClickListenerImpl vmodelIntentTopicAndroidViewViewOnClickListener = null;
        java.lang.String vmodelTopicTitleGet = null;

        // 0xfe covers every bit except bit 0, so an include change on its own skips all model
        // reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc0 means the model was replaced or a full invalidate happened; each later mask
            // adds one field bit to it, for example 0xc8 = 0x8 | 0x40 | 0x80. If only vmodel.count
            // changed, dirtyFlags is 0x8, so only the 0xc8 blocks run: the count is re-read and
            // only the count text is set.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (vmodel != null) {
                        // read vmodel::intentTopic
                        if (mVmodelIntentTopicAndroidViewViewOnClickListener == null) {
                            mVmodelIntentTopicAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null model; that null listener is what gets
                        // set on the root.
                        vmodelIntentTopicAndroidViewViewOnClickListener = mVmodelIntentTopicAndroidViewViewOnClickListener.setValue(vmodel);
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> vmodelMediaLinks = null;
                    if (vmodel != null) {
                        // read vmodel.mediaLinks
                        vmodelMediaLinks = vmodel.mediaLinks;
                    }
                    // Registers the field under local id 1, so a later set() on it reaches
                    // onChangeVmodelMediaLinks. Passing null drops the old registration when there
                    // is no model.
                    updateRegistration(1, vmodelMediaLinks);


                    if (vmodelMediaLinks != null) {
                        // read vmodel.mediaLinks.get()
                        vmodelMediaLinksGet = vmodelMediaLinks.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> vmodelTopicTitle = null;
                    if (vmodel != null) {
                        // read vmodel.topicTitle
                        vmodelTopicTitle = vmodel.topicTitle;
                    }
                    updateRegistration(2, vmodelTopicTitle);


                    if (vmodelTopicTitle != null) {
                        // read vmodel.topicTitle.get()
                        vmodelTopicTitleGet = vmodelTopicTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> vmodelCount = null;
                    if (vmodel != null) {
                        // read vmodel.count
                        vmodelCount = vmodel.getCount();
                    }
                    updateRegistration(3, vmodelCount);


                    if (vmodelCount != null) {
                        // read vmodel.count.get()
                        vmodelCountGet = vmodelCount.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    androidx.databinding.ObservableInt vmodelPosition = null;
                    if (vmodel != null) {
                        // read vmodel.position
                        vmodelPosition = vmodel.position;
                    }
                    updateRegistration(4, vmodelPosition);


                    // The position stays 0 when either the model or its field is null.
                    if (vmodelPosition != null) {
                        // read vmodel.position.get()
                        vmodelPositionInt1Position = vmodelPosition.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> vmodelTopicBrief = null;
                    if (vmodel != null) {
                        // read vmodel.topicBrief
                        vmodelTopicBrief = vmodel.topicBrief;
                    }
                    updateRegistration(5, vmodelTopicBrief);


                    if (vmodelTopicBrief != null) {
                        // read vmodel.topicBrief.get()
                        vmodelTopicBriefGet = vmodelTopicBrief.get();
                    }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The position goes to the included divider, not to a view of this row.
            this.include.setPosition(vmodelPositionInt1Position);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on bit 7, not on a model change, because the radius comes from a fixed
            // dimension resource.
            com.app.core.visibility.ViewBindingAdapters.setImageRadius(this.ivIcon, this.ivIcon.getResources().getDimension(com.app.bbs.DimenIds.dimen5));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // loadImage gets the link string, which may be null, and is passed 0.0f, 0.0f and null
            // for its remaining arguments.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.ivIcon, vmodelMediaLinksGet, 0.0f, 0.0f, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null listener here removes click handling from the row.
            this.mboundView0.setOnClickListener(vmodelIntentTopicAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmodelCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmodelTopicBriefGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, vmodelTopicTitleGet);
        }
        // Runs on every pass, whatever bits were dirty, so the divider applies the position set
        // just above.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * value is the last model passed to setValue, and onClick forwards the clicked view to its
         * intentTopic.
         */
        private com.app.bbs.feed.FeedTopicViewModel value;
        public OnClickListenerImpl setValue(com.app.bbs.feed.FeedTopicViewModel value) {
            this.value = value;
            // Returning null instead of this lets executeBindings give the root a null listener
            // when there is no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.intentTopic(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vmodel.mediaLinks
        flag 2 (0x4L): vmodel.topicTitle
        flag 3 (0x8L): vmodel.count
        flag 4 (0x10L): vmodel.position
        flag 5 (0x20L): vmodel.topicBrief
        flag 6 (0x40L): vmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
