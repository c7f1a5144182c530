/*
 * Switches the exam answer card dialog between a night look and a day look. Each mode-dependent
 * view gets its text color, start drawable or background from one of two resource sets, chosen by
 * the Boolean in the model's night-mode LiveData. Callers set the model through setVmodel or
 * setVariable; both mark a dirty bit and ask for a rebind. executeBindings later snapshots the
 * bits, reads the LiveData and pushes every resource in one pass. The LiveData is observed as
 * local field 0, so a new value comes back through onFieldChange, sets bit 0x1 and triggers the
 * same pass.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.ViewIds;

public class DialogExamAnswerCardBindingImpl extends DialogExamAnswerCardBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 14, 15 and 16 in the
        // bindings array; the other views are found by the tags mapBindings reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.max_rv, 14);
        sViewsWithIds.put(ViewIds.rv_exam_card, 15);
        sViewsWithIds.put(ViewIds.ll_restart, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * The mboundView fields hold text views that the parent class does not expose; each one gets a
     * start drawable and a text color per mode.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty bits: 0x1 vmodel.isNightMode, 0x2 vmodel, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 17-slot array, one slot per bound or
     * id-bearing view.
     */
    public DialogExamAnswerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root RelativeLayout, slots 1 to 13 are tagged views and 14 to 16 are the
     * id-only views. The 1 passed up is the observed-field count, which matches local field id 0
     * used for the night-mode LiveData.
     */
    private DialogExamAnswerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.app.core.ui.customView.MaxHeightRelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag used to locate a view is cleared once that view is held in a field.
        this.ivExamCardClose.setTag(null);
        this.llExam.setTag(null);
        this.llExercise.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlExamCardDialog.setTag(null);
        this.tvAnswerCard.setTag(null);
        this.tvRestart.setTag(null);
        this.tvUnAnswerCount.setTag(null);
        // Stores this binding on the root view so it can be fetched from the root later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // applies every resource even before any model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the invalidate-all bit. Any other pending bit is dropped, but 0x4
     * falls under the same 0x7 mask, so the next pass still recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; executeBindings clears them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the vmodel id is accepted; any other id changes nothing and returns false. A value that
     * is not a DayNightModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.course.questionbank.baseview.DayNightModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the LiveData registered in executeBindings. Any other id is untracked and
     * returns false, which tells the base class no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-object change (fieldId _all), which is how a LiveData observer
     * reports a new value. Returning true lets the base class schedule a rebind.
     */
    private boolean onChangeVmodelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmodelIsNightMode, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A change that arrives while views are being
     * updated sets a fresh bit and causes another pass, so it is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVmodel is read outside the lock; a setVmodel racing with this pass sets 0x2 again, so
        // the following pass picks up the new model.
        com.app.course.questionbank.baseview.DayNightModel vmodel = mVmodel;
        // These locals start at neutral values. All of them are overwritten whenever the 0x7 mask
        // matches, and the apply block runs under that same mask, so the defaults never reach a
        // view.
        boolean vmodelIsNightModel = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmodelNightMode = null;
        java.lang.Boolean vmodelIsNightMode = null;
        android.graphics.drawable.Drawable ivExamCardCloseDrawable = null;
        int llExamBackgroundColor = 0;
        int llExerciseBackgroundColor = 0;
        android.graphics.drawable.Drawable mboundView10DrawableStart = null;
        int mboundView10TextColor = 0;
        android.graphics.drawable.Drawable mboundView11DrawableStart = null;
        int mboundView11TextColor = 0;
        android.graphics.drawable.Drawable mboundView4DrawableStart = null;
        int mboundView4TextColor = 0;
        android.graphics.drawable.Drawable mboundView5DrawableStart = null;
        int mboundView5TextColor = 0;
        android.graphics.drawable.Drawable mboundView6DrawableStart = null;
        int mboundView6TextColor = 0;
        android.graphics.drawable.Drawable mboundView7DrawableStart = null;
        int mboundView7TextColor = 0;
        android.graphics.drawable.Drawable mboundView9DrawableStart = null;
        int mboundView9TextColor = 0;
        android.graphics.drawable.Drawable rlExamCardDialogBackground = null;
        int tvAnswerCardTextColor = 0;
        android.graphics.drawable.Drawable tvRestartBackground = null;
        int tvRestartTextColor = 0;
        int tvUnAnswerCountTextColor = 0;

        // Any of the three bits forces a full recompute, because every value below depends on the
        // same Boolean.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, vmodelNightMode stays null.
                if (vmodel != null) {
                    // read vmodel.isNightMode
                    vmodelNightMode = vmodel.getNightMode();
                }
                // Registers the observer again on each pass. A different LiveData replaces the old
                // one in slot 0, and null removes it, so a replaced or cleared model stops driving
                // this dialog.
                updateLiveDataRegistration(0, vmodelNightMode);


                // An unset LiveData yields null here. safeUnbox then turns null into false, so a
                // missing model, a missing LiveData or an unset value all select the day
                // resources. For example, a LiveData holding true selects every _night variant,
                // while one holding null selects the plain ones.
                if (vmodelNightMode != null) {
                    // read vmodel.isNightMode.getValue()
                    vmodelIsNightMode = vmodelNightMode.getValue();
                }


                    // read safeUnbox(vmodel.isNightMode.getValue())
                    vmodelIsNightModel = androidx.databinding.ViewDataBinding.safeUnbox(vmodelIsNightMode);
                // Records in the local copy which branch was taken; 22 values are chosen below,
                // and each branch sets 22 bits, starting at 0x10 for night and 0x8 for day and
                // stepping every other bit.
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmodelIsNightModel) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView6TextColor = vmodelIsNightModel ? getColorFromResource(mboundView6, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView6, ColorRes2.color_value_666666);
                    // read vmodel.isNightMode ? @drawable/icon_has_answer_exam_night : @drawable/icon_has_answer_exam
                    mboundView10DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView10, DrawableRes2.icon_has_answer_exam_night) : getDrawableFromResource(mboundView10, DrawableRes2.icon_has_answer_exam);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_323232
                    tvUnAnswerCountTextColor = vmodelIsNightModel ? getColorFromResource(tvUnAnswerCount, ColorRes2.color_value_t50_ffffff) : getColorFromResource(tvUnAnswerCount, ColorRes2.color_value_323232);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView5TextColor = vmodelIsNightModel ? getColorFromResource(mboundView5, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView5, ColorRes2.color_value_666666);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_ff7767
                    tvRestartTextColor = vmodelIsNightModel ? getColorFromResource(tvRestart, ColorRes2.color_value_t50_ffffff) : getColorFromResource(tvRestart, ColorRes2.color_value_ff7767);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView7TextColor = vmodelIsNightModel ? getColorFromResource(mboundView7, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView7, ColorRes2.color_value_666666);
                    // read vmodel.isNightMode ? @drawable/icon_un_exam_night : @drawable/icon_un_exam
                    mboundView11DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView11, DrawableRes2.icon_un_exam_night) : getDrawableFromResource(mboundView11, DrawableRes2.icon_un_exam);
                    // read vmodel.isNightMode ? @drawable/icon_right_night : @drawable/icon_right
                    mboundView4DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView4, DrawableRes2.icon_right_night) : getDrawableFromResource(mboundView4, DrawableRes2.icon_right);
                    // read vmodel.isNightMode ? @drawable/exam_answer_card_btn_night : @drawable/exam_answer_card_btn
                    tvRestartBackground = vmodelIsNightModel ? getDrawableFromResource(tvRestart, DrawableRes2.exam_answer_card_btn_night) : getDrawableFromResource(tvRestart, DrawableRes2.exam_answer_card_btn);
                    // read vmodel.isNightMode ? @drawable/exam_work_dialog_night : @drawable/exam_work_dialog
                    rlExamCardDialogBackground = vmodelIsNightModel ? getDrawableFromResource(rlExamCardDialog, DrawableRes2.exam_work_dialog_night) : getDrawableFromResource(rlExamCardDialog, DrawableRes2.exam_work_dialog);
                    // read vmodel.isNightMode ? @drawable/icon_wrong_night : @drawable/icon_wrong
                    mboundView5DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView5, DrawableRes2.icon_wrong_night) : getDrawableFromResource(mboundView5, DrawableRes2.icon_wrong);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView11TextColor = vmodelIsNightModel ? getColorFromResource(mboundView11, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView11, ColorRes2.color_value_666666);
                    // read vmodel.isNightMode ? @color/color_value_3b3d4c : @color/color_value_fafafa
                    llExamBackgroundColor = vmodelIsNightModel ? getColorFromResource(llExam, ColorRes2.color_value_3b3d4c) : getColorFromResource(llExam, ColorRes2.color_value_fafafa);
                    // read vmodel.isNightMode ? @drawable/icon_answering_exam_night : @drawable/icon_answering_exam
                    mboundView7DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView7, DrawableRes2.icon_answering_exam_night) : getDrawableFromResource(mboundView7, DrawableRes2.icon_answering_exam);
                    // read vmodel.isNightMode ? @drawable/exam_setting_close_up_night : @drawable/exam_setting_close_up
                    ivExamCardCloseDrawable = vmodelIsNightModel ? getDrawableFromResource(ivExamCardClose, DrawableRes2.exam_setting_close_up_night) : getDrawableFromResource(ivExamCardClose, DrawableRes2.exam_setting_close_up);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView10TextColor = vmodelIsNightModel ? getColorFromResource(mboundView10, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView10, ColorRes2.color_value_666666);
                    // read vmodel.isNightMode ? @color/color_value_3b3d4c : @color/color_value_fafafa
                    llExerciseBackgroundColor = vmodelIsNightModel ? getColorFromResource(llExercise, ColorRes2.color_value_3b3d4c) : getColorFromResource(llExercise, ColorRes2.color_value_fafafa);
                    // read vmodel.isNightMode ? @drawable/icon_answering_exam_night : @drawable/icon_answering_exam
                    mboundView9DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView9, DrawableRes2.icon_answering_exam_night) : getDrawableFromResource(mboundView9, DrawableRes2.icon_answering_exam);
                    // read vmodel.isNightMode ? @drawable/icon_half_night : @drawable/icon_half
                    mboundView6DrawableStart = vmodelIsNightModel ? getDrawableFromResource(mboundView6, DrawableRes2.icon_half_night) : getDrawableFromResource(mboundView6, DrawableRes2.icon_half);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView9TextColor = vmodelIsNightModel ? getColorFromResource(mboundView9, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView9, ColorRes2.color_value_666666);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_323232
                    tvAnswerCardTextColor = vmodelIsNightModel ? getColorFromResource(tvAnswerCard, ColorRes2.color_value_t50_ffffff) : getColorFromResource(tvAnswerCard, ColorRes2.color_value_323232);
                    // read vmodel.isNightMode ? @color/color_value_t50_ffffff : @color/color_value_666666
                    mboundView4TextColor = vmodelIsNightModel ? getColorFromResource(mboundView4, ColorRes2.color_value_t50_ffffff) : getColorFromResource(mboundView4, ColorRes2.color_value_666666);
        }

        // Applies every computed value under the same mask, so all mode-dependent views change
        // together within one pass.
        if ((dirtyFlags & 0x7L) != 0) {

                // Sets the close icon's image to the mode's drawable.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExamCardClose, ivExamCardCloseDrawable);
                // convertColorToDrawable wraps the resolved color int in a ColorDrawable because
                // setBackground takes a Drawable. Both LinearLayouts use the same color pair.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llExam, androidx.databinding.adapters.Converters.convertColorToDrawable(llExamBackgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llExercise, androidx.databinding.adapters.Converters.convertColorToDrawable(llExerciseBackgroundColor));
                // setDrawableStart replaces only the start compound drawable and keeps the top,
                // end and bottom ones.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView10, mboundView10DrawableStart);
                this.mboundView10.setTextColor(mboundView10TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView11, mboundView11DrawableStart);
                this.mboundView11.setTextColor(mboundView11TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView4, mboundView4DrawableStart);
                this.mboundView4.setTextColor(mboundView4TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView5, mboundView5DrawableStart);
                this.mboundView5.setTextColor(mboundView5TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView6, mboundView6DrawableStart);
                this.mboundView6.setTextColor(mboundView6TextColor);
                // mboundView7 and mboundView9 use the same icon pair, so they look alike in both
                // modes.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView7, mboundView7DrawableStart);
                this.mboundView7.setTextColor(mboundView7TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView9, mboundView9DrawableStart);
                this.mboundView9.setTextColor(mboundView9TextColor);
                // The root's whole panel background switches between the two dialog drawables.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlExamCardDialog, rlExamCardDialogBackground);
                this.tvAnswerCard.setTextColor(tvAnswerCardTextColor);
                // tvRestart is the one text view whose background also changes with the mode,
                // besides its text color.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRestart, tvRestartBackground);
                this.tvRestart.setTextColor(tvRestartTextColor);
                // tvUnAnswerCount and tvAnswerCard use the same color pair and change only their
                // text color.
                this.tvUnAnswerCount.setTextColor(tvUnAnswerCountTextColor);
        }
    }
}
