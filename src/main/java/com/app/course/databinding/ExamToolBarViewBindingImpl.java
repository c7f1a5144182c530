/*
 * Gives an exam toolbar a day or night look. The night-mode LiveData of the bound DayNightModel
 * decides, for each of the eight mapped views, whether the night or the day drawable or color is
 * used. Setting the model (setVModel) or calling invalidateAll marks a bit in mDirtyFlags and
 * requests a rebind. A change of the LiveData comes in through onFieldChange and marks its own
 * bit. executeBindings then takes and clears the flags under the lock, registers the LiveData
 * observer again, reads its value and pushes the chosen resources to the views; all three bits
 * lead to the same full refresh, so any one change repaints every view.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableIds;

public class ExamToolBarViewBindingImpl extends ExamToolBarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes no other binding layouts and keeps no views
        // only for their ids, so mapBindings fills the array purely from the binding tags in the
        // hierarchy.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending changes: 0x1 means the night-mode LiveData changed, 0x2 means a new model
     * was set and 0x4 means everything is invalid. The initial -1 is replaced by 0x4 when the
     * constructor calls invalidateAll. It is read and written under this object's monitor because
     * observers can set bits while executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    public ExamToolBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots mapBindings fills from the inflated hierarchy, and the private
        // constructor reads indices 0 to 7 of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExamToolBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks, with slot 0 being the
        // night-mode LiveData. The array entries are cast in the order the base constructor
        // expects, and index 0 is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Chronometer) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view, which
        // leaves the tag free for other use.
        this.flProgress.setTag(null);
        this.ivExamBack.setTag(null);
        this.ivExamCard.setTag(null);
        this.ivExamCollection.setTag(null);
        this.ivExamSetting.setTag(null);
        this.rlExamToolbar.setTag(null);
        this.tvTime.setTag(null);
        this.viewProgress.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first executeBindings to set every view even if no model is ever set; in that
        // case the day resources apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone already falls inside the 0x7 mask that
                // refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vModel id belongs to this layout. For any other id nothing is stored, and
        // returning false tells the caller the variable was not accepted.
        boolean variableSet = true;
        if (BindingVariableIds.vModel == variableId) {
            setVModel((com.app.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel vModel) {
        this.mVModel = vModel;
        synchronized(this) {
            // The 0x2 bit guarantees the next pass reads the new model's LiveData.
            // notifyPropertyChanged informs listeners of the vModel property, and requestRebind
            // schedules that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the base
        // constructor. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // Only the _all id marks the flag. Returning true lets the framework schedule a rebind
        // that sees bit 0x1.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by another thread after
        // this point stay in mDirtyFlags and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vModelIsNightModelViewTimeColorIntColor = 0;
        int vModelIsNightModelViewFlProgressColorIntColor = 0;
        int vModelIsNightModelViewRlExamToolbarColorIntColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightMode = null;
        java.lang.Boolean vModelIsNightModeGetValue = null;
        android.graphics.drawable.Drawable vModelIsNightModelViewIvExamCollectionAndroidDrawableExamCollectionBgVModelIsNightModelViewIvExamCollectionAndroidDrawableExamCollectionBgNight = null;
        android.graphics.drawable.Drawable vModelIsNightModelViewIvExamSettingAndroidDrawableBtnExamSettingVModelIsNightModelViewIvExamSettingAndroidDrawableBtnExamSettingNight = null;
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        android.graphics.drawable.Drawable vModelIsNightModelViewIvExamCardAndroidDrawableBtnExamCardVModelIsNightModelViewIvExamCardAndroidDrawableBtnExamCardNight = null;
        android.graphics.drawable.Drawable vModelIsNightModelViewViewProgressAndroidDrawableExamProgressBarVModelIsNightModelViewViewProgressAndroidDrawableExamProgressBarNight = null;
        android.graphics.drawable.Drawable vModelIsNightModelViewIvExamBackAndroidDrawableExamWorkBtnBackVModelIsNightModelViewIvExamBackAndroidDrawableExamWorkBtnBackNight = null;

        // Any of the three bits triggers the same work, because every view depends only on the
        // single night-mode value.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no model, vModelIsNightMode stays null, and the registration below then
                // drops any observer left over from an earlier model.
                if (vModel != null) {
                    // read vModel.getNightMode()
                    vModelIsNightMode = vModel.getNightMode();
                }
            // Registering in slot 0 routes later value changes to onFieldChange. For LiveData,
            // this observation relies on a lifecycle owner being set on the binding.
            updateLiveDataRegistration(0, vModelIsNightMode);

                if(vModelIsNightMode != null) {
                    // read vModelIsNightMode.getValue()
                    vModelIsNightModeGetValue = vModelIsNightMode.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightModeGetValue);

            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // Each view gets its night resource when the flag is true and its day resource
                // otherwise. For example, with true the toolbar background is color_value_2e303b
                // and the timer text is color_value_t50_ffffff; with false they are white and
                // color_value_323232.
                vModelIsNightModelViewIvExamCollectionAndroidDrawableExamCollectionBgVModelIsNightModelViewIvExamCollectionAndroidDrawableExamCollectionBgNight = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getDrawableFromResource(ivExamCollection, DrawableIds.exam_collection_bg_night)
                    : getDrawableFromResource(ivExamCollection, DrawableIds.exam_collection_bg);
                vModelIsNightModelViewIvExamCardAndroidDrawableBtnExamCardVModelIsNightModelViewIvExamCardAndroidDrawableBtnExamCardNight = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getDrawableFromResource(ivExamCard, DrawableIds.btn_exam_card_night)
                    : getDrawableFromResource(ivExamCard, DrawableIds.btn_exam_card);
                vModelIsNightModelViewTimeColorIntColor = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getColorFromResource(tvTime, ColorRes2.color_value_t50_ffffff)
                    : getColorFromResource(tvTime, ColorRes2.color_value_323232);
                vModelIsNightModelViewFlProgressColorIntColor = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getColorFromResource(flProgress, ColorRes2.color_value_1affffff)
                    : getColorFromResource(flProgress, ColorRes2.color_value_1aff7767);
                vModelIsNightModelViewViewProgressAndroidDrawableExamProgressBarVModelIsNightModelViewViewProgressAndroidDrawableExamProgressBarNight = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getDrawableFromResource(viewProgress, DrawableIds.exam_progress_bar_night)
                    : getDrawableFromResource(viewProgress, DrawableIds.exam_progress_bar);
                vModelIsNightModelViewIvExamBackAndroidDrawableExamWorkBtnBackVModelIsNightModelViewIvExamBackAndroidDrawableExamWorkBtnBackNight = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getDrawableFromResource(ivExamBack, DrawableIds.exam_work_btn_back_night)
                    : getDrawableFromResource(ivExamBack, DrawableIds.exam_work_btn_back);
                vModelIsNightModelViewRlExamToolbarColorIntColor = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getColorFromResource(rlExamToolbar, ColorRes2.color_value_2e303b)
                    : getColorFromResource(rlExamToolbar, ColorRes2.white);
                vModelIsNightModelViewIvExamSettingAndroidDrawableBtnExamSettingVModelIsNightModelViewIvExamSettingAndroidDrawableBtnExamSettingNight = androidxDatabindingViewDataBindingSafeUnboxBooleanDataBindingNullableVModelIsNightMode
                    ? getDrawableFromResource(ivExamSetting, DrawableIds.btn_exam_setting_night)
                    : getDrawableFromResource(ivExamSetting, DrawableIds.btn_exam_setting);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two color backgrounds are wrapped as drawables by convertColorToDrawable before
            // being set. The progress view and the four icons take their drawables directly.
            ViewBindingAdapter.setBackground(this.flProgress, androidx.databinding.adapters.Converters.convertColorToDrawable(vModelIsNightModelViewFlProgressColorIntColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExamBack, vModelIsNightModelViewIvExamBackAndroidDrawableExamWorkBtnBackVModelIsNightModelViewIvExamBackAndroidDrawableExamWorkBtnBackNight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExamCard, vModelIsNightModelViewIvExamCardAndroidDrawableBtnExamCardVModelIsNightModelViewIvExamCardAndroidDrawableBtnExamCardNight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExamCollection, vModelIsNightModelViewIvExamCollectionAndroidDrawableExamCollectionBgVModelIsNightModelViewIvExamCollectionAndroidDrawableExamCollectionBgNight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExamSetting, vModelIsNightModelViewIvExamSettingAndroidDrawableBtnExamSettingVModelIsNightModelViewIvExamSettingAndroidDrawableBtnExamSettingNight);
            ViewBindingAdapter.setBackground(this.rlExamToolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(vModelIsNightModelViewRlExamToolbarColorIntColor));
            this.tvTime.setTextColor(vModelIsNightModelViewTimeColorIntColor);
            ViewBindingAdapter.setBackground(this.viewProgress, vModelIsNightModelViewViewProgressAndroidDrawableExamProgressBarVModelIsNightModelViewViewProgressAndroidDrawableExamProgressBarNight);
        }
    }
}
