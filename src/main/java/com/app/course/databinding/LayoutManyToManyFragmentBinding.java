/*
 * Declares typed, non-null handles to eleven views of the layout_many_to_many_fragment layout and
 * one bindable DayNightModel variable, plus static factories that produce the binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind; both cast the result to this type. A subclass passes the
 * views to the constructor and implements setVModel.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.course.LayoutRes2;
import com.app.course.exam.SplitView;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamTitleView;

public abstract class LayoutManyToManyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView examSynthesiseQuestionSlidingImage;
    @NonNull
    public final LinearLayout examWorkDivider;
    @NonNull
    public final ExamTitleView fragmentTitleManyToMany;
    @NonNull
    public final LinearLayout llManyToMany;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestManyToMany;
    @NonNull
    public final com.app.course.questionbank.baseview.QuestionTypeView questionNumber;
    @NonNull
    public final RelativeLayout rlManyToManyDivider;
    @NonNull
    public final RelativeLayout rlManyToManyFragment;
    @NonNull
    public final SplitView splitManyToMany;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final ViewPager vpManyToMany;
    @Bindable
    protected DayNightModel mVModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the base class
     * sizes its listener table from it. The view parameters are in alphabetical order by field
     * name, so a subclass must pass them in that order.
     */
    protected LayoutManyToManyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView examSynthesiseQuestionSlidingImage
        , LinearLayout examWorkDivider
        , ExamTitleView fragmentTitleManyToMany
        , LinearLayout llManyToMany
        , androidx.core.widget.NestedScrollView nestManyToMany
        , com.app.course.questionbank.baseview.QuestionTypeView questionNumber
        , RelativeLayout rlManyToManyDivider
        , RelativeLayout rlManyToManyFragment
        , SplitView splitManyToMany
        , TextView tvSubmit
        , ViewPager vpManyToMany
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examSynthesiseQuestionSlidingImage = examSynthesiseQuestionSlidingImage;
        this.examWorkDivider = examWorkDivider;
        this.fragmentTitleManyToMany = fragmentTitleManyToMany;
        this.llManyToMany = llManyToMany;
        this.nestManyToMany = nestManyToMany;
        this.questionNumber = questionNumber;
        this.rlManyToManyDivider = rlManyToManyDivider;
        this.rlManyToManyFragment = rlManyToManyFragment;
        this.splitManyToMany = splitManyToMany;
        this.tvSubmit = tvSubmit;
        this.vpManyToMany = vpManyToMany;
    }

    /**
     * Implementations store the model, which may be null, and schedule a rebind.
     */
    public abstract void setVModel(@Nullable DayNightModel VModel);

    @Nullable
    public DayNightModel getVModel() {
        // Returns null until a model has been set.
        return mVModel;
    }

    @NonNull
    public static LayoutManyToManyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which is the same as passing a null root and attachToRoot
        // false, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutManyToManyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutManyToManyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null component is accepted. The component is handed to the new binding for any
        // instance binding adapters it needs.
        return ViewDataBinding.<LayoutManyToManyFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_many_to_many_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutManyToManyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutManyToManyFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_many_to_many_fragment, null, false, component);
    }

    /**
     * The view must be the root of an already inflated layout_many_to_many_fragment. The cast
     * below assumes the library returns the binding for that layout.
     */
    public static LayoutManyToManyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutManyToManyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutManyToManyFragmentBinding)bind(component, view, LayoutRes2.layout_many_to_many_fragment);
    }
}
