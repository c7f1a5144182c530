/*
 * Keeps the home community topic block in step with a HomeBBSTopicViewModel. That covers up to
 * four topic rows from vmodel.topicList at indices 0 to 3, a header pair shown while the list
 * counts as not empty, and click handlers that forward to the view model. Setters and observer
 * callbacks only OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears the bits, re-reads the list and the affected entries,
 * re-registers observers on them, and writes only the views whose mask matches. Clicks return
 * through _internalCallbackOnClick with the id each ItemClickListener was built with.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.visibility.ViewBindingAdapters;

/**
 * The five ItemClickListener objects are built with this binding and ids 1 to 5, and
 * _internalCallbackOnClick switches on those same ids.
 */
public class LayoutHomebbsTopicBindingImpl extends LayoutHomebbsTopicBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 12 to 14 in the bindings array.
        // mapBindings fills slots 0 to 11 itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.layout_topic, 12);
        sViewsWithIds.put(com.app.bbs.ViewIds.innerlayout_topic1, 13);
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_title_subject, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Header view with no id, shown while the topic list counts as not empty.
     */
    @NonNull
    private final com.app.core.ui.customView.CustomBoldTextView mboundView1;
    /**
     * Header view with no id. Besides the not-empty visibility, it carries the click with id 1,
     * which calls intentTopicList.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Id 1, attached to mboundView2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Id 5, attached to layoutTopic4, which opens topicList[3].
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Id 3, attached to layoutTopic2, which opens topicList[1].
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Id 2, attached to layoutTopic1, which opens topicList[0].
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public LayoutHomebbsTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14, the largest index used below and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutHomebbsTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: ids 0 to 3 observe topicList entries 1, 3, 0 and 2, and id 4 observes
        // topicList itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[13]
            , (com.app.bbs.homecommunity.TopicTableLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.app.core.ui.customView.CustomBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared on the views in slots 0 to 11. The id-only views in slots 12 to 14 keep
        // theirs.
        this.layoutTopic1.setTag(null);
        this.layoutTopic2.setTag(null);
        this.layoutTopic3.setTag(null);
        this.layoutTopic4.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.core.ui.customView.CustomBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTopic1.setTag(null);
        this.tvTopic2.setTag(null);
        this.tvTopic3.setTag(null);
        this.tvTopic4.setTag(null);
        this.viewHot.setTag(null);
        // Tagging the root lets the data binding library find this binding again from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new ItemClickListener(this, 4);
        mCallback8 = new ItemClickListener(this, 1);
        mCallback12 = new ItemClickListener(this, 5);
        mCallback10 = new ItemClickListener(this, 3);
        mCallback9 = new ItemClickListener(this, 2);
        // This runs last so every field, including the listeners, is set before any rebind can
        // read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, replacing the all-ones start value. Bit 0x400
                // falls inside every mask in executeBindings, so one pass refreshes every view and
                // attaches the click listeners, which only this bit triggers.
                mDirtyFlags = 0x400L;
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.homecommunity.HomeBBSTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.homecommunity.HomeBBSTopicViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x20 is in every entry mask, so a new view model re-reads the list, all four
            // entries and the empty check.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelTopicList1((com.app.core.greendao.entity.TopicEntity) object, fieldId);
            case 1 :
                return onChangeVmodelTopicList3((com.app.core.greendao.entity.TopicEntity) object, fieldId);
            case 2 :
                return onChangeVmodelTopicList0((com.app.core.greendao.entity.TopicEntity) object, fieldId);
            case 3 :
                return onChangeVmodelTopicList2((com.app.core.greendao.entity.TopicEntity) object, fieldId);
            case 4 :
                return onChangeVmodelTopicList((androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.TopicEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles changes reported on topicList[1], local field 0. _all sets 0x1, which re-reads the
     * entry and its row visibility. topicTitle sets 0x40, which only refreshes tvTopic2's text.
     * Any other property returns false and triggers no rebind.
     */
    private boolean onChangeVmodelTopicList1(com.app.core.greendao.entity.TopicEntity vmodelTopicList1, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.topicTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for topicList[3]: 0x2 covers the whole entry and 0x80 its title.
     */
    private boolean onChangeVmodelTopicList3(com.app.core.greendao.entity.TopicEntity vmodelTopicList3, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.topicTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for topicList[0]: 0x4 covers the whole entry and 0x100 its title.
     */
    private boolean onChangeVmodelTopicList0(com.app.core.greendao.entity.TopicEntity vmodelTopicList0, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.topicTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for topicList[2]: 0x8 covers the whole entry and 0x200 its title.
     */
    private boolean onChangeVmodelTopicList2(com.app.core.greendao.entity.TopicEntity vmodelTopicList2, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.topicTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in every entry mask and in 0x430, so a reported list change re-reads all four
     * entries and the empty check.
     */
    private boolean onChangeVmodelTopicList(androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.TopicEntity> vmodelTopicList, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under one lock, so bits set while the pass runs are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bbs.homecommunity.HomeBBSTopicViewModel vmodel = mVmodel;
        java.lang.String vmodelTopicList0TopicTitle = null;
        boolean vmodelTopicListNotEmpty = false;
        com.app.core.greendao.entity.TopicEntity vmodelTopicList3 = null;
        java.lang.String vmodelTopicList3TopicTitle = null;
        androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.TopicEntity> vmodelTopicList = null;
        java.lang.String vmodelTopicList2TopicTitle = null;
        boolean vmodelTopicList2NonNull = false;
        com.app.core.greendao.entity.TopicEntity vmodelTopicList2 = null;
        boolean vmodelTopicList3NonNull = false;
        boolean vmodelTopicList0NonNull = false;
        com.app.core.greendao.entity.TopicEntity vmodelTopicList0 = null;
        java.lang.String vmodelTopicList1TopicTitle = null;
        boolean vmodelTopicList1NonNull = false;
        com.app.core.greendao.entity.TopicEntity vmodelTopicList1 = null;

        // Mask 0x7ff covers all eleven flags, so any set bit re-reads vmodel.topicList. A null
        // vmodel leaves every value at null or false.
        if ((dirtyFlags & 0x7ffL) != 0) {

                if (vmodel != null) {
                    // read vmodel.topicList
                    vmodelTopicList = vmodel.topicList;
                }
                // Registering on each pass moves the observer to the current list if it was
                // replaced. A null list unregisters slot 4.
                updateRegistration(4, vmodelTopicList);

            // Worked case: a null list makes the inner expression false, so
            // vmodelTopicListNotEmpty is true. An empty list gives false, and a list of one topic
            // gives true.
            if ((dirtyFlags & 0x430L) != 0) {
                // read !(vmodel.topicList != null ? vmodel.topicList.empty : false)
                vmodelTopicListNotEmpty = !((vmodelTopicList != null) ? (vmodelTopicList.isEmpty()) : (false));
            }
            if ((dirtyFlags & 0x471L) != 0) {

                    // getFromList yields null for an index past the list end. With a one-entry
                    // list, this entry is null, so row two is hidden and tvTopic2 gets a null
                    // title.
                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[1]
                        vmodelTopicList1 = ViewDataBinding.getFromList(vmodelTopicList, 1);
                    }
                    // Observing the entry itself is what lets its title changes reach
                    // onChangeVmodelTopicList1.
                    updateRegistration(0, vmodelTopicList1);

                    if (vmodelTopicList1 != null) {
                        // read vmodel.topicList[1].topicTitle
                        vmodelTopicList1TopicTitle = vmodelTopicList1.getTopicTitle();
                    }
                    // Worked case: a title-only change sets just 0x40. That passes 0x471 but not
                    // 0x431, 0x430 or the other entry masks, so only tvTopic2's text is rewritten.
                    if ((dirtyFlags & 0x431L) != 0) {
                        // read vmodel.topicList[1] != null
                        vmodelTopicList1NonNull = (vmodelTopicList1) != (null);
                    }
            }
            // Same steps for entry 3, observed as local field 1.
            if ((dirtyFlags & 0x4b2L) != 0) {

                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[3]
                        vmodelTopicList3 = ViewDataBinding.getFromList(vmodelTopicList, 3);
                    }
                    updateRegistration(1, vmodelTopicList3);

                    if (vmodelTopicList3 != null) {
                        // read vmodel.topicList[3].topicTitle
                        vmodelTopicList3TopicTitle = vmodelTopicList3.getTopicTitle();
                    }
                    if ((dirtyFlags & 0x432L) != 0) {
                        // read vmodel.topicList[3] != null
                        vmodelTopicList3NonNull = (vmodelTopicList3) != (null);
                    }
            }
            // Same steps for entry 0, observed as local field 2, whose non-null result also drives
            // viewHot.
            if ((dirtyFlags & 0x534L) != 0) {

                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[0]
                        vmodelTopicList0 = ViewDataBinding.getFromList(vmodelTopicList, 0);
                    }
                    updateRegistration(2, vmodelTopicList0);

                    if (vmodelTopicList0 != null) {
                        // read vmodel.topicList[0].topicTitle
                        vmodelTopicList0TopicTitle = vmodelTopicList0.getTopicTitle();
                    }
                    if ((dirtyFlags & 0x434L) != 0) {
                        // read vmodel.topicList[0] != null
                        vmodelTopicList0NonNull = (vmodelTopicList0) != (null);
                    }
            }
            // Same steps for entry 2, observed as local field 3.
            if ((dirtyFlags & 0x638L) != 0) {

                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[2]
                        vmodelTopicList2 = ViewDataBinding.getFromList(vmodelTopicList, 2);
                    }
                    updateRegistration(3, vmodelTopicList2);

                    if ((dirtyFlags & 0x438L) != 0) {
                        // read vmodel.topicList[2] != null
                        vmodelTopicList2NonNull = (vmodelTopicList2) != (null);
                    }
                    if (vmodelTopicList2 != null) {
                        // read vmodel.topicList[2].topicTitle
                        vmodelTopicList2TopicTitle = vmodelTopicList2.getTopicTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // The listeners are fixed objects, so they are attached only when 0x400 is set, not on
            // each data change.
            this.layoutTopic1.setOnClickListener(mCallback9);
            this.layoutTopic2.setOnClickListener(mCallback10);
            this.layoutTopic3.setOnClickListener(mCallback11);
            this.layoutTopic4.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback8);
        }
        // Worked case: a list [a, b] makes rows one and two true and rows three and four false.
        // viewHot follows row one.
        if ((dirtyFlags & 0x434L) != 0) {
            this.layoutTopic1.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicList0NonNull));
            this.viewHot.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicList0NonNull));
        }
        if ((dirtyFlags & 0x431L) != 0) {
            this.layoutTopic2.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicList1NonNull));
        }
        if ((dirtyFlags & 0x438L) != 0) {
            this.layoutTopic3.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicList2NonNull));
        }
        if ((dirtyFlags & 0x432L) != 0) {
            this.layoutTopic4.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicList3NonNull));
        }
        // Both header views share one value, so they always change visibility together.
        if ((dirtyFlags & 0x430L) != 0) {
            this.mboundView1.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicListNotEmpty));
            this.mboundView2.setVisibility(ViewBindingAdapters.toVisibility(vmodelTopicListNotEmpty));
        }
        // Mask 0x534 adds title bit 0x100 to 0x434, so a title change on entry 0 reaches this
        // write even though the visibility block above is skipped.
        if ((dirtyFlags & 0x534L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic1, vmodelTopicList0TopicTitle);
        }
        if ((dirtyFlags & 0x471L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic2, vmodelTopicList1TopicTitle);
        }
        if ((dirtyFlags & 0x638L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic3, vmodelTopicList2TopicTitle);
        }
        if ((dirtyFlags & 0x4b2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic4, vmodelTopicList3TopicTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int positionId, android.view.View callbackArg_0) {
        // This reads mVmodel at click time, so a click after setVmodel already uses the new model
        // before any rebind.
        com.app.bbs.homecommunity.HomeBBSTopicViewModel vmodel = mVmodel;
        androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.TopicEntity> vmodelTopicList = null;

        // Ids come from the constructor: 1 is the header view, and 2 to 5 are rows one to four.
        // Each row passes topicList[id - 2] and id - 1 to intentTopic, for example id 4 passes
        // topicList[2] and 3.
        switch(positionId) {
            case 4: {
                if (vmodel != null) {
                    // read vmodel.topicList
                    vmodelTopicList = vmodel.topicList;
                    // The entry is null when the list is too short, and it is passed to
                    // intentTopic as it is.
                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[2]
                        vmodel.intentTopic(ViewDataBinding.getFromList(vmodelTopicList, 2), 3);
                    }
                }
                break;
            }
            case 1: {
                if (vmodel != null) {
                    // Only a non-null model is needed here, and the list is not read.
                    vmodel.intentTopicList();
                }
                break;
            }
            case 5: {
                if (vmodel != null) {
                    // read vmodel.topicList
                    vmodelTopicList = vmodel.topicList;
                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[3]
                        vmodel.intentTopic(ViewDataBinding.getFromList(vmodelTopicList, 3), 4);
                    }
                }
                break;
            }
            case 3: {
                if (vmodel != null) {
                    // read vmodel.topicList
                    vmodelTopicList = vmodel.topicList;
                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[1]
                        vmodel.intentTopic(ViewDataBinding.getFromList(vmodelTopicList, 1), 2);
                    }
                }
                break;
            }
            case 2: {
                if (vmodel != null) {
                    // read vmodel.topicList
                    vmodelTopicList = vmodel.topicList;
                    if (vmodelTopicList != null) {
                        // read vmodel.topicList[0]
                        vmodel.intentTopic(ViewDataBinding.getFromList(vmodelTopicList, 0), 1);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.topicList[1]
        flag 1 (0x2L): vmodel.topicList[3]
        flag 2 (0x4L): vmodel.topicList[0]
        flag 3 (0x8L): vmodel.topicList[2]
        flag 4 (0x10L): vmodel.topicList
        flag 5 (0x20L): vmodel
        flag 6 (0x40L): vmodel.topicList[1].topicTitle
        flag 7 (0x80L): vmodel.topicList[3].topicTitle
        flag 8 (0x100L): vmodel.topicList[0].topicTitle
        flag 9 (0x200L): vmodel.topicList[2].topicTitle
        flag 10 (0x400L): null
    flag mapping end*/
}
