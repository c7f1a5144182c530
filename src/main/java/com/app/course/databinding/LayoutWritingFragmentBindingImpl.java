/*
 * Turns the day/night flag of a DayNightModel into theme resources for the writing-question
 * layout. The constructor maps the inflated tree into sixteen slots, caches the views and calls
 * invalidateAll; setVModel and changes to the model's night-mode LiveData each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * the LiveData, moves its observer onto it and writes every themed background, text color, image
 * and edit-text visibility in one pass. mDirtyFlags is shared between the methods that mark work
 * and the binding pass, so these methods touch it only while synchronized on the binding.
 */
package com.app.course.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.core.ui.customView.EditTextAvoidParentScrollView;
import com.app.core.visibility.ViewBindingAdapters;
import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.ViewIds;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamAnalysisViewV3;
import com.app.course.questionbank.baseview.ExamTitleView;
import com.app.course.questionbank.baseview.QuestionTypeView;

public class LayoutWritingFragmentBindingImpl extends LayoutWritingFragmentBinding  {

    /**
     * This layout has no included layouts with bindings of their own, so none are passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id; each value is that
        // view's slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.exam_scroll, 11);
        sViewsWithIds.put(ViewIds.view_progress_type, 12);
        sViewsWithIds.put(ViewIds.exam_title, 13);
        sViewsWithIds.put(ViewIds.seeAnswerNow, 14);
        sViewsWithIds.put(ViewIds.writing_analysis, 15);
    }

    public LayoutWritingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: 0 to 10 for the tagged views with bound values plus 11 to 15 for
        // the id-only views above; mapBindings walks root once and fills the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutWritingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, since only field 0, the night-mode LiveData, is ever
        // observed. Each index must match the slot mapBindings assigned; for example slot 0 is the
        // root RelativeLayout and slot 11 the scroll view.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (EditTextAvoidParentScrollView) bindings[3]
            , (EditTextAvoidParentScrollView) bindings[2]
            , (NestedScrollView) bindings[11]
            , (ExamTitleView) bindings[13]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (QuestionTypeView) bindings[12]
            , (ExamAnalysisViewV3) bindings[15]
            );
        // The tags were only markers for mapBindings to find these views; clearing them leaves
        // each view's tag free for other use.
        this.dividerAnalysis.setTag(null);
        this.editText.setTag(null);
        this.editTextNight.setTag(null);
        this.rlEt.setTag(null);
        this.rlWritingFragment.setTag(null);
        this.seeAnswerIv.setTag(null);
        this.seeAnswerTv.setTag(null);
        this.tvMyAnswer.setTag(null);
        this.tvMyAnswerContent.setTag(null);
        this.tvNext.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so the base bind or DataBindingUtil.getBinding can
        // later find it from that view.
        setRootTag(root);
        // Forces a first full bind; because field initializers run before this body, it also
        // replaces the all-ones initial value of mDirtyFlags with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 the night-mode LiveData changed, 0x2 a new model was set, 0x4
                // everything is stale; executeBindings handles all three the same way.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pass are handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit set by the constructor, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vModel variable id is accepted; any other id is ignored and reported back as
        // false, leaving the binding unchanged.
        if (BindingVariableIds.vModel == variableId) {
            setVModel((DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable DayNightModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read getNightMode from this model and move
            // the LiveData observer onto it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's own vModel property that it changed; the views
        // themselves update later in executeBindings.
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; no other index is registered, so other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(MutableLiveData<Boolean> VModelIsNightMode, int fieldId) {
        // LiveData updates arrive with the _all id; returning true after setting bit 0x1 tells the
        // base class to schedule a rebind.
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
        // Snapshots the bits and clears them under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DayNightModel vModel = mVModel;
        LiveData<Boolean> vModelIsNightModel = null;
        boolean vModelIsNightModelValue = false;
        boolean invertVModelIsNightModel = false;
        Drawable rlEtBackground = null;
        Drawable seeAnswerIvDrawable = null;
        Drawable tvNextBackground = null;
        Drawable tvSubmitBackground = null;
        int dividerAnalysisColor = 0;
        int seeAnswerTvTextColor = 0;
        int tvMyAnswerTextColor = 0;
        int tvMyAnswerContentTextColor = 0;
        ColorStateList tvNextTextColor = null;
        ColorStateList tvSubmitTextColor = null;

        // Any of the three trigger bits recomputes every value below; all of them come from the
        // one night-mode boolean, so there is no finer split.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vModel != null) {
                    // read VModel.isNightMode
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Moves the observer for local field 0 to the current LiveData; with no model this
                // receives null and drops the earlier observer, so a replaced model's LiveData
                // stops causing rebinds.
                updateLiveDataRegistration(0, vModelIsNightModel);

                // a missing value counts as day mode
                vModelIsNightModelValue = ViewDataBinding.safeUnbox(vModelIsNightModel != null ? vModelIsNightModel.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vModelIsNightModelValue) {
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
                }
            }

                // Each resource pair is chosen by the same flag; for example, with the LiveData
                // holding true, rlEt gets exam_fill_blank_night and seeAnswerIv
                // icon_exam_see_answer_night, while false, a null value or no model picks the day
                // resources.
                rlEtBackground = ViewDataBinding.getDrawableFromResource(this.rlEt,
                        vModelIsNightModelValue ? DrawableRes2.exam_fill_blank_night : DrawableRes2.exam_fill_blank);
                tvMyAnswerTextColor = ViewDataBinding.getColorFromResource(this.tvMyAnswer,
                        vModelIsNightModelValue ? ColorRes2.exam_tiku_my_answer_night : ColorRes2.exam_tiku_my_answer);
                // tvNext and tvSubmit get the same color-state selector here and the same
                // background selector further down, so the two buttons share one look per theme.
                tvNextTextColor = ContextCompat.getColorStateList(this.tvNext.getContext(),
                        vModelIsNightModelValue ? ColorRes2.selector_question_submit_enable_state_color_night
                        : ColorRes2.selector_question_submit_enable_state_color);
                seeAnswerIvDrawable = ViewDataBinding.getDrawableFromResource(this.seeAnswerIv,
                        vModelIsNightModelValue ? DrawableRes2.icon_exam_see_answer_night : DrawableRes2.icon_exam_see_answer);
                tvMyAnswerContentTextColor = ViewDataBinding.getColorFromResource(this.tvMyAnswerContent,
                        vModelIsNightModelValue ? ColorRes2.exam_tiku_edit_text_night : ColorRes2.exam_tiku_edit_text);
                seeAnswerTvTextColor = ViewDataBinding.getColorFromResource(this.seeAnswerTv,
                        vModelIsNightModelValue ? ColorRes2.exam_tiku_see_answer_now_night : ColorRes2.exam_tiku_see_answer_now);
                tvSubmitTextColor = ContextCompat.getColorStateList(this.tvSubmit.getContext(),
                        vModelIsNightModelValue ? ColorRes2.selector_question_submit_enable_state_color_night
                        : ColorRes2.selector_question_submit_enable_state_color);
                tvSubmitBackground = vModelIsNightModelValue
                        ? ViewDataBinding.getDrawableFromResource(this.tvSubmit, DrawableRes2.selector_question_submit_enable_state_night)
                        : ViewDataBinding.getDrawableFromResource(this.tvSubmit, DrawableRes2.selector_question_submit_enable_state);
                dividerAnalysisColor = ViewDataBinding.getColorFromResource(this.dividerAnalysis,
                        vModelIsNightModelValue ? ColorRes2.exam_tiku_analysis_option_divide_line_night
                        : ColorRes2.exam_tiku_analysis_option_divide_line);
                tvNextBackground = vModelIsNightModelValue
                        ? ViewDataBinding.getDrawableFromResource(this.tvNext, DrawableRes2.selector_question_submit_enable_state_night)
                        : ViewDataBinding.getDrawableFromResource(this.tvNext, DrawableRes2.selector_question_submit_enable_state);
                // The inverse flag drives the day edit text, so editText and editTextNight always
                // receive opposite values for a given theme.
                invertVModelIsNightModel = ViewDataBinding.safeUnbox(Boolean.valueOf(!vModelIsNightModelValue));
        }
        // Same mask as the block above, so views are written only in a pass where the values were
        // computed; otherwise the zero and null defaults would be applied to them.
        if ((dirtyFlags & 0x7L) != 0) {
            // The divider is colored through its background, by turning the color int into a
            // drawable.
            ViewBindingAdapter.setBackground(this.dividerAnalysis, Converters.convertColorToDrawable(dividerAnalysisColor));
            this.editText.setVisibility(ViewBindingAdapters.booleanToVisibility(invertVModelIsNightModel));
            this.editTextNight.setVisibility(ViewBindingAdapters.booleanToVisibility(vModelIsNightModelValue));
            ViewBindingAdapter.setBackground(this.rlEt, rlEtBackground);
            ImageViewBindingAdapter.setImageDrawable(this.seeAnswerIv, seeAnswerIvDrawable);
            this.seeAnswerTv.setTextColor(seeAnswerTvTextColor);
            this.tvMyAnswer.setTextColor(tvMyAnswerTextColor);
            this.tvMyAnswerContent.setTextColor(tvMyAnswerContentTextColor);
            ViewBindingAdapter.setBackground(this.tvNext, tvNextBackground);
            this.tvNext.setTextColor(tvNextTextColor);
            ViewBindingAdapter.setBackground(this.tvSubmit, tvSubmitBackground);
            this.tvSubmit.setTextColor(tvSubmitTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
