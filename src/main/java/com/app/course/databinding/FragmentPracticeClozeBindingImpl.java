/*
 * Binds the cloze practice layout to a DayNightModel so that two views switch between day and
 * night drawables. setVModel sets bit 0x2 in mDirtyFlags and asks for a rebind. A change in the
 * model's nightMode LiveData, reported through onFieldChange, sets 0x1, and invalidateAll sets
 * 0x4. executeBindings later takes and clears those bits under the object's lock, re-registers the
 * LiveData observer, reads the Boolean and applies the chosen drawables. Any one of the three bits
 * triggers the same full update.
 */
package com.app.course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.DrawableRes2;

public class FragmentPracticeClozeBindingImpl extends FragmentPracticeClozeBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 7 of the bindings array. Slots 0 to 2 go to the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.nest_comprehensive, 3);
        sViewsWithIds.put(com.app.course.ViewIds.questionNumber, 4);
        sViewsWithIds.put(com.app.course.ViewIds.questionContentView, 5);
        sViewsWithIds.put(com.app.course.ViewIds.clozeDivider, 6);
        sViewsWithIds.put(com.app.course.ViewIds.viewpager, 7);
    }

    /**
     * mapBindings walks root and fills an 8-entry array. The private constructor below casts each
     * slot by its index.
     */
    public FragmentPracticeClozeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeClozeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the nightMode LiveData, is
        // used. A view whose type does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[5]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[4]
            , (com.app.course.exam.SplitView) bindings[0]
            , (com.app.course.questionbank.ExamControlViewPager) bindings[7]
            );
        // Clears the tags on the bound views. setRootTag then links root back to this binding.
        this.examSynthesiseQuestionSlidingImage.setTag(null);
        this.examWorkDivider.setTag(null);
        this.splitView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4 so the first pass applies drawables even before any model is set;
        // with no model, the day drawables are chosen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the bits. 0x4 alone already forces every view to
                // update, because executeBindings only tests the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by invalidateAll, setVModel or a LiveData change has not yet been
     * consumed by executeBindings.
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
     * Accepts only the vModel id; any other id returns false and changes nothing. A non-null value
     * that is not a DayNightModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read nightMode from the new model and move
            // the LiveData observer to it. notifyPropertyChanged tells this binding's listeners
            // that vModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the nightMode LiveData registered in executeBindings. Other ids return
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (_all) marks bit 0x1 and returns true. A change reported for a
     * single property id returns false.
     */
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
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
        // Snapshot and clear happen in one locked step. A change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vModelIsNightModelGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;
        Drawable examWorkDividerBackground = null;
        Drawable slidingImageDrawable = null;
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;

        // Example: after setVModel alone, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so
        // everything is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vModel != null) {
                    // read vModel.nightMode
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Called even when vModelIsNightModel is null, which drops any observer left on a
                // previous model's LiveData. Once a LiveData is registered, its changes come back
                // through onFieldChange with local id 0.
                updateLiveDataRegistration(0, vModelIsNightModel);

                if (vModelIsNightModel != null) {
                    // read vModel.nightMode.getValue(), a missing value counts as day mode
                    vModelIsNightModelGetValue = safeUnbox(vModelIsNightModel.getValue());
                }
            // Records the branch taken, in the local copy only: 0x10 and 0x40 for night, 0x8 and
            // 0x20 for day. mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(vModelIsNightModelGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: a model whose nightMode holds true gives the night background for
            // examWorkDivider and the night line image. Null, false or no model gives the day
            // pair.
            if((dirtyFlags & 0x7L) != 0) {
                    // @drawable/exam_work_divider_bg_night : @drawable/exam_work_divider_bg
                    examWorkDividerBackground = vModelIsNightModelGetValue ? getDrawableFromResource(examWorkDivider, DrawableRes2.exam_work_divider_bg_night) : getDrawableFromResource(examWorkDivider, DrawableRes2.exam_work_divider_bg);
                    // @drawable/exam_work_divider_line_night : @drawable/exam_work_divider_line
                    slidingImageDrawable = (vModelIsNightModelGetValue) ? getDrawableFromResource(examSynthesiseQuestionSlidingImage, DrawableRes2.exam_work_divider_line_night) : getDrawableFromResource(examSynthesiseQuestionSlidingImage, DrawableRes2.exam_work_divider_line);
            }
        }
        // Both drawables are set together in this one pass, so each run leaves the divider and the
        // image on the same mode.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.examSynthesiseQuestionSlidingImage, slidingImageDrawable);
            ViewBindingAdapter.setBackground(this.examWorkDivider, examWorkDividerBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
