/*
 * Keeps the views of an exam analysis layout in step with two bound values: a question entity, and
 * a day/night model whose night-mode flag is an observed LiveData. Setters and the LiveData
 * callback only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one step and decides what to redo. A mode
 * or model change recolors 23 views from paired day and night resources, while any change, the
 * entity included, reruns the two static ExamAnalysisViewV3 helpers that take the entity and the
 * mode.
 */
package com.app.course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.app.course.BindingVariableIds;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.ViewIds;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamAnalysisViewV3;

/**
 * The superclass holds the view fields and the mEntity and mVModel variables; this class adds the
 * dirty-bit bookkeeping and the binding pass.
 */
public class ExamAnalysisViewV3BindingImpl extends ExamAnalysisViewV3Binding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are mapped to their slots, 26 to 31, in
        // the array that mapBindings fills, so those views still reach the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_score_answer, 26);
        sViewsWithIds.put(ViewIds.answer_bottom_layout, 27);
        sViewsWithIds.put(ViewIds.layout_student_answer, 28);
        sViewsWithIds.put(ViewIds.reference_answer_layout, 29);
        sViewsWithIds.put(ViewIds.etv_reference_answer, 30);
        sViewsWithIds.put(ViewIds.etv_analysis_content, 31);
    }

    public ExamAnalysisViewV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 32-slot array, one slot per view
        // the constructor below receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ExamAnalysisViewV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the night-mode LiveData,
        // tracked as local field 0. Each slot is cast to its view type in the superclass's
        // parameter order, so a cast that does not match the layout throws ClassCastException
        // here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            );
        // Tags that mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.answerWholeLayout.setTag(null);
        this.etvCorrectAnswer.setTag(null);
        this.etvStudentAnswer.setTag(null);
        this.examTikuAnalysisPlayVideoLayout.setTag(null);
        this.ivAnalysisUseful.setTag(null);
        this.ivAnalysisUseless.setTag(null);
        this.ivExamAnalysisResult.setTag(null);
        this.ivSeeShortVideo.setTag(null);
        this.lineScorePoint.setTag(null);
        this.llExamAnalysis.setTag(null);
        this.relevantPlace.setTag(null);
        this.scorePointRecyclerView.setTag(null);
        this.tvAnalysisError.setTag(null);
        this.tvAnalysisLine.setTag(null);
        this.tvAnalysisTitle.setTag(null);
        this.tvCorrectAnswer.setTag(null);
        this.tvExamAnalysis.setTag(null);
        this.tvExamAnalysisResultScore.setTag(null);
        this.tvReferenceAnswer.setTag(null);
        this.tvRelevantFrequency.setTag(null);
        this.tvRelevantName.setTag(null);
        this.tvSeeShortVideo.setTag(null);
        this.tvStudentAnswer.setTag(null);
        this.viewLineDivider.setTag(null);
        this.viewLineDivider2.setTag(null);
        this.viewLineDivider3.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so views are colored even if no
        // variable is ever set; with a null model that pass uses day resources and hands a null
        // entity to the helpers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone passes both the 0xd and the 0xf checks in
                // executeBindings, so every view is redone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while set bits remain that executeBindings has not yet taken.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell whether the
        // variable applied; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariableIds.entity == variableId) {
            setEntity((com.app.course.exam.ExamQuestionEntity) variable);
        }
        else if (BindingVariableIds.vModel == variableId) {
            setVModel((com.app.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.app.course.exam.ExamQuestionEntity Entity) {
        // Only the flag update is synchronized, not the field write. Bit 0x2 alone passes the 0xf
        // check but not 0xd, so a new entity reruns just the two helpers at the end of
        // executeBindings and leaves all colors as they are.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.entity);
        // Schedules a pass instead of binding now; several setter calls made before that pass
        // share it, their bits ORed together.
        super.requestRebind();
    }
    @Override
    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel) {
        // Bit 0x4 passes both checks, so swapping the model re-reads its night-mode LiveData,
        // moves the observer to it and redoes every view.
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, the night-mode LiveData registered in executeBindings;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightMode, int fieldId) {
        // LiveData updates arrive with the _all field id; returning true lets the base class
        // schedule a rebind, which then sees bit 0x1.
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
        // Takes and clears the flags in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works from one pair even if a
        // setter runs meanwhile.
        ExamQuestionEntity entity = mEntity;
        DayNightModel vModel = mVModel;
        LiveData<Boolean> vModelIsNightMode = null;
        Boolean vModelIsNightModeGetValue = null;
        boolean isNightMode = false;
        int answerWholeLayoutColor = 0;
        int etvCorrectAnswerColor = 0;
        int etvStudentAnswerColor = 0;
        Drawable playVideoDrawable = null;
        Drawable ivAnalysisUsefulDrawable = null;
        Drawable ivAnalysisUselessDrawable = null;
        Drawable ivSeeShortVideoDrawable = null;
        int lineScorePointColor = 0;
        int relevantPlaceColor = 0;
        int scorePointRecyclerViewColor = 0;
        int tvAnalysisErrorColor = 0;
        int tvAnalysisLineColor = 0;
        int tvAnalysisTitleColor = 0;
        int tvCorrectAnswerColor = 0;
        int tvExamAnalysisColor = 0;
        int tvReferenceAnswerColor = 0;
        int tvRelevantFrequencyColor = 0;
        int tvRelevantNameColor = 0;
        int tvSeeShortVideoColor = 0;
        int tvStudentAnswerColor = 0;
        int viewLineDividerColor = 0;
        int viewLineDividerColor2 = 0;
        int viewLineDivider3Color = 0;

        // Entered for any of the four bits; the mode is recomputed even when only the entity
        // changed, because the helpers at the end need it.
        if ((dirtyFlags & 0xfL) != 0) {


                if (vModel != null) {
                    // read vModel.isNightMode
                    vModelIsNightMode = vModel.getNightMode();
                }
                // Observes the current LiveData as local field 0 and drops the observer on any
                // earlier one; a null argument leaves nothing observed. Updates reach
                // onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vModelIsNightMode);


                // getValue returns null until a value has been set or posted.
                if (vModelIsNightMode != null) {
                    // read vModel.getNightMode().getValue()
                    vModelIsNightModeGetValue = vModelIsNightMode.getValue();
                }


                // a missing value counts as day mode
                isNightMode = ViewDataBinding.safeUnbox(vModelIsNightModeGetValue);
            if ((dirtyFlags & 0xdL) != 0) {
                if(isNightMode) {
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
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                } else {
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
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            // Mask 0xd covers bits 0x1, 0x4 and 0x8 but not 0x2, since no resource here depends on
            // the entity. Example: a mode change gives 0x1, and 0x1 & 0xd = 0x1, so every lookup
            // runs; an entity change gives 0x2, and 0x2 & 0xd = 0, so none runs.
            if ((dirtyFlags & 0xdL) != 0) {
                // each view picks its night or day resource
                tvAnalysisTitleColor = getColorFromResource(tvAnalysisTitle, isNightMode ? ColorRes2.exam_tiku_analysis_normal_title_night : ColorRes2.exam_tiku_analysis_normal_title);
                tvReferenceAnswerColor = getColorFromResource(tvReferenceAnswer, isNightMode ? ColorRes2.exam_tiku_analysis_normal_title_night : ColorRes2.exam_tiku_analysis_normal_title);
                tvExamAnalysisColor = getColorFromResource(tvExamAnalysis, isNightMode ? ColorRes2.exam_tiku_analysis_main_title_night : ColorRes2.exam_tiku_analysis_main_title);
                etvStudentAnswerColor = getColorFromResource(etvStudentAnswer, isNightMode ? ColorRes2.exam_tiku_analysis_relevant_name_night : ColorRes2.exam_tiku_analysis_relevant_name);
                ivAnalysisUsefulDrawable = getDrawableFromResource(ivAnalysisUseful, isNightMode ? DrawableRes2.exam_tiku_analysis_submit_error_useful_night : DrawableRes2.exam_tiku_analysis_submit_error_useful_day);
                scorePointRecyclerViewColor = getColorFromResource(scorePointRecyclerView, isNightMode ? ColorRes2.color_value_383d4c : ColorRes2.color_value_f9f9f9);
                tvAnalysisLineColor = getColorFromResource(tvAnalysisLine, isNightMode ? ColorRes2.color_value_3b3d4c : ColorRes2.color_value_1aff7767);
                tvCorrectAnswerColor = getColorFromResource(tvCorrectAnswer, isNightMode ? ColorRes2.exam_tiku_analysis_relevant_name_night : ColorRes2.exam_tiku_analysis_from_title);
                answerWholeLayoutColor = getColorFromResource(answerWholeLayout, isNightMode ? ColorRes2.color_value_383d4c : ColorRes2.color_value_f2f2f2);
                playVideoDrawable = getDrawableFromResource(examTikuAnalysisPlayVideoLayout, isNightMode ? DrawableRes2.exam_tiku_analysis_play_video_bg_night : DrawableRes2.exam_tiku_analysis_play_video_bg_day);
                ivAnalysisUselessDrawable = getDrawableFromResource(ivAnalysisUseless, isNightMode ? DrawableRes2.exam_tiku_analysis_submit_error_useless_night : DrawableRes2.exam_tiku_analysis_submit_error_useless_day);
                relevantPlaceColor = getColorFromResource(relevantPlace, isNightMode ? ColorRes2.exam_tiku_analysis_normal_title_night : ColorRes2.exam_tiku_analysis_normal_title);
                etvCorrectAnswerColor = getColorFromResource(etvCorrectAnswer, isNightMode ? ColorRes2.exam_tiku_analysis_relevant_name_night : ColorRes2.exam_tiku_analysis_relevant_name);
                lineScorePointColor = getColorFromResource(lineScorePoint, isNightMode ? ColorRes2.exam_tiku_analysis_option_divide_line_night : ColorRes2.exam_tiku_analysis_option_divide_line);
                tvAnalysisErrorColor = getColorFromResource(tvAnalysisError, isNightMode ? ColorRes2.exam_tiku_analysis_submit_error_night : ColorRes2.exam_tiku_analysis_submit_error);
                ivSeeShortVideoDrawable = getDrawableFromResource(ivSeeShortVideo, isNightMode ? DrawableRes2.iv_exam_analysis_short_video_play_night : DrawableRes2.iv_exam_analysis_short_video_play_day);
                tvRelevantFrequencyColor = getColorFromResource(tvRelevantFrequency, isNightMode ? ColorRes2.exam_tiku_analysis_relevant_frequency_night : ColorRes2.exam_tiku_analysis_relevant_frequency);
                viewLineDividerColor = getColorFromResource(viewLineDivider, isNightMode ? ColorRes2.exam_tiku_analysis_divide_night : ColorRes2.exam_tiku_analysis_divide);
                viewLineDivider3Color = getColorFromResource(viewLineDivider3, isNightMode ? ColorRes2.exam_tiku_analysis_divide_night : ColorRes2.exam_tiku_analysis_divide);
                viewLineDividerColor2 = getColorFromResource(viewLineDivider2, isNightMode ? ColorRes2.exam_tiku_analysis_divide_night : ColorRes2.exam_tiku_analysis_divide);
                tvStudentAnswerColor = getColorFromResource(tvStudentAnswer, isNightMode ? ColorRes2.exam_tiku_analysis_relevant_name_night : ColorRes2.exam_tiku_analysis_from_title);
                tvRelevantNameColor = getColorFromResource(tvRelevantName, isNightMode ? ColorRes2.exam_tiku_analysis_relevant_name_night : ColorRes2.exam_tiku_analysis_relevant_name);
                tvSeeShortVideoColor = getColorFromResource(tvSeeShortVideo, isNightMode ? ColorRes2.exam_tiku_analysis_play_short_video_night : ColorRes2.exam_tiku_analysis_play_short_video);
            }
        }
        // Same mask as the lookups, so the zero and null defaults declared above never reach a
        // view. Plain colors used as backgrounds are wrapped into drawables by
        // Converters.convertColorToDrawable, while drawables and text colors are set directly.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.answerWholeLayout, Converters.convertColorToDrawable(answerWholeLayoutColor));
            this.etvCorrectAnswer.setTextColor(etvCorrectAnswerColor);
            this.etvStudentAnswer.setTextColor(etvStudentAnswerColor);
            ViewBindingAdapter.setBackground(this.examTikuAnalysisPlayVideoLayout, playVideoDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivAnalysisUseful, ivAnalysisUsefulDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivAnalysisUseless, ivAnalysisUselessDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivSeeShortVideo, ivSeeShortVideoDrawable);
            ViewBindingAdapter.setBackground(this.lineScorePoint, Converters.convertColorToDrawable(lineScorePointColor));
            this.relevantPlace.setTextColor(relevantPlaceColor);
            ViewBindingAdapter.setBackground(this.scorePointRecyclerView, Converters.convertColorToDrawable(scorePointRecyclerViewColor));
            this.tvAnalysisError.setTextColor(tvAnalysisErrorColor);
            ViewBindingAdapter.setBackground(this.tvAnalysisLine, Converters.convertColorToDrawable(tvAnalysisLineColor));
            this.tvAnalysisTitle.setTextColor(tvAnalysisTitleColor);
            this.tvCorrectAnswer.setTextColor(tvCorrectAnswerColor);
            this.tvExamAnalysis.setTextColor(tvExamAnalysisColor);
            this.tvReferenceAnswer.setTextColor(tvReferenceAnswerColor);
            this.tvRelevantFrequency.setTextColor(tvRelevantFrequencyColor);
            this.tvRelevantName.setTextColor(tvRelevantNameColor);
            this.tvSeeShortVideo.setTextColor(tvSeeShortVideoColor);
            this.tvStudentAnswer.setTextColor(tvStudentAnswerColor);
            ViewBindingAdapter.setBackground(this.viewLineDivider, Converters.convertColorToDrawable(viewLineDividerColor));
            ViewBindingAdapter.setBackground(this.viewLineDivider2, Converters.convertColorToDrawable(viewLineDividerColor2));
            ViewBindingAdapter.setBackground(this.viewLineDivider3, Converters.convertColorToDrawable(viewLineDivider3Color));
        }
        // Runs for every bit, the entity included; the entity passed in is null if setEntity was
        // never called or was given null.
        if ((dirtyFlags & 0xfL) != 0) {

                ExamAnalysisViewV3.bindImageRes(this.ivExamAnalysisResult, isNightMode, entity);
                ExamAnalysisViewV3.bindTextColor(this.tvExamAnalysisResultScore, isNightMode, entity);
        }
    }
    // dirty flag bits: 0x1 vModel.isNightMode, 0x2 entity, 0x4 vModel, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
