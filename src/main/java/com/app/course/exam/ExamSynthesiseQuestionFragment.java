/*
 * Shows a composite exam question: a stem view, a title carrying the score, and a ViewPager of
 * sub-question pages, all inside a SplitView whose divider the user drags. onAttach reads the
 * arguments, then onCreateView binds the layout and fills it through submitAnswers. Answer queries
 * are handed to whichever child page is visible and implements AnswerSource. SplitView touch
 * releases come back through the ExamPageCallback methods and swap the drag handle's drawable.
 * onProgress jumps the pager to a sub-question by its id.
 */
package com.app.course.exam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.course.CourseCallback;
import com.app.course.DrawableRes;
import com.app.course.LayoutRes;

import java.util.List;

public class ExamSynthesiseQuestionFragment extends ExamBaseFragment implements CourseCallback, ExamBaseFragment.AnswerHolder, ExamPageCallback {
    Unbinder unbinder;
    private View rootView;
    private Activity activity;
    TextView fragmentExamSynthesiseQuestionTitle;
    ExamQuestionView fragmentExamSynthesiseQuestionTopicOfDry;
    TextView examSynthesiseQuestionSlidingImage;
    ViewPager fragmentExamSynthesiseQuestionViewPage;
    SplitView fragmentExamSynthesiseQuestionLayout;
    RelativeLayout questionSlidingLayout;
    private boolean showAnswers;
    private ExamQuestionEntity question;
    private int selectedSubQuestionId;
    private int index;
    private ExamSynthesiseQuestionAdapter adapter;

    public ExamSynthesiseQuestionFragment() {
    }

    /**
     * The four argument keys must match the ones read back in onAttach; pass -1 as
     * selectedSubQuestionId when no sub-question should be preselected.
     */
    public static ExamSynthesiseQuestionFragment newInstance(@NonNull ExamQuestionEntity question, int index, int selectedSubQuestionId, boolean showAnswers) {
        ExamSynthesiseQuestionFragment fragment = new ExamSynthesiseQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundleData", question);
        args.putInt("bundleDataExt", index);
        args.putInt("synthesiseSelectId", selectedSubQuestionId);
        args.putBoolean("bundleDataExt1", showAnswers);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    private ExamBaseFragment.AnswerSource computeElapsedTime() {
        if (this.fragmentExamSynthesiseQuestionViewPage != null) {
            ExamBaseFragment fragment = ExamActivity.findVisibleFragment(this.getChildFragmentManager());
            if (fragment != null && fragment instanceof ExamBaseFragment.AnswerSource) {
                return (ExamBaseFragment.AnswerSource)fragment;
            }
        }

        return null;
    }

    @Override
    public boolean isSubmittable() {
        // With no visible answer page the question counts as not submittable.
        ExamBaseFragment.AnswerSource source = this.computeElapsedTime();
        return source != null ? source.isReady() : false;
    }

    @Override
    @Nullable
    public List<ExamAnswerEntity> getAnswerList() {
        // Returns null rather than an empty list when no answer page is visible.
        ExamBaseFragment.AnswerSource source = this.computeElapsedTime();
        return source != null ? source.getAnswers() : null;
    }

    /**
     * SplitView calls onPageLoaded when the divider is released between its limits,
     * onPageRefreshed at the bottom limit and onPageError at the top; each one only picks the
     * handle's background drawable.
     */
    @Override
    public void onPageLoaded() {
        this.setSlidingBackground(DrawableRes.exam_synthesise_question_image_sliding);
    }

    @Override
    public void onPageRefreshed() {
        this.setSlidingBackground(DrawableRes.exam_synthesise_question_image_sliding_down);
    }

    @Override
    public void onPageError() {
        this.setSlidingBackground(DrawableRes.exam_synthesise_question_image_sliding_up);
    }

    @Override
    protected Unbinder getUnbinder() {
        return this.unbinder;
    }

    @Override
    @Nullable
    public ExamQuestionEntity getQuestionEntity() {
        ExamBaseFragment.AnswerSource source = this.computeElapsedTime();
        return source != null ? source.getQuestion() : null;
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * Scans the sub-questions for the first whose questionId equals selectedSubQuestionId and
     * jumps the pager there without animation. With ids 11, 12 and 13 and a selected id of 13,
     * position is 2. No match, a null list or an empty list leaves the pager unchanged.
     */
    public void getHiddenByParent() {
        if (this.question != null && this.question.subQuestion != null) {
            List<ExamQuestionEntity> subQuestionList = this.question.subQuestion;
            if (subQuestionList != null && subQuestionList.size() > 0) {
                for (int i=0;i < subQuestionList.size();i++){
                    if(subQuestionList.get(i).questionId==selectedSubQuestionId){
                        if (this.fragmentExamSynthesiseQuestionViewPage == null) {
                            return;
                        }
                        final int position=i;
                        // The jump runs later from the view's message queue, so the runnable
                        // checks the pager and its adapter again, since the views may have been
                        // unbound by then.
                        this.fragmentExamSynthesiseQuestionViewPage.post(new Runnable() {
                            public void run() {
                                if (fragmentExamSynthesiseQuestionViewPage != null && fragmentExamSynthesiseQuestionViewPage.getAdapter() != null)
                                {
                                    fragmentExamSynthesiseQuestionViewPage.getAdapter().notifyDataSetChanged();
                                    fragmentExamSynthesiseQuestionViewPage.setCurrentItem(position,false);
                                }
                            }
                        });
                        return;
                    }
                }
            }
        }
    }

    /**
     * Fills the bound views, so it must run after inflateLayout. A null question, as when no
     * arguments were given, leaves the layout unfilled.
     */
    public void submitAnswers() {
        if (this.question == null) {
            return;
        }

        this.fragmentExamSynthesiseQuestionTopicOfDry.onQuestionChecked(this.question, this.showAnswers);
        this.fragmentExamSynthesiseQuestionTitle.setText("综合题（" + this.question.score + "分）");
        // The adapter builds one page per entry of the question's subQuestion list.
        this.adapter = new ExamSynthesiseQuestionAdapter(this.getChildFragmentManager(), this.question.subQuestion, this.index, this.showAnswers);
        this.adapter.setSelectedPosition(getRecordId());
        this.fragmentExamSynthesiseQuestionViewPage.setAdapter(this.adapter);
        // Keeps up to 10 pages on each side of the current one alive, so sub-question fragments
        // are not rebuilt while the user moves between nearby pages.
        this.fragmentExamSynthesiseQuestionViewPage.setOffscreenPageLimit(10);
        // -1 means no sub-question was preselected, so the pager stays at the position the adapter
        // gives it.
        if(selectedSubQuestionId!=-1){
            getHiddenByParent();
        }
    }

    public void markStartTime() {
        // Moves the divider to the larger of minSplitTop and the handle's height, the same place a
        // drag clamps to at the top.
        this.fragmentExamSynthesiseQuestionLayout.resetSplitToMinimum();
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is taken as a sub-question id, and the pager then jumps to that
        // sub-question.
        this.selectedSubQuestionId=progress;
        getHiddenByParent();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null for a non-Activity context, and then setSlidingBackground does
        // nothing.
        if (context instanceof Activity) {
            this.activity = (Activity)context;
        }

        // Fragment arguments survive re-creation, so reading them here restores the question after
        // a configuration change.
        if (this.getArguments() != null) {
            this.question = this.getArguments().getParcelable("bundleData");
            this.index = this.getArguments().getInt("bundleDataExt");
            this.selectedSubQuestionId =getArguments().getInt("synthesiseSelectId");
            this.showAnswers = this.getArguments().getBoolean("bundleDataExt1");
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to finish before submitAnswers touches the bound fields.
        this.inflateLayout(inflater, container);
        this.submitAnswers();
        return this.rootView;
    }

    public void setSlidingBackground(final int resId) {
        if (this.activity == null) {
            return;
        }

        // runOnUiThread runs the change at once on the UI thread, or posts it from any other
        // thread.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                ExamSynthesiseQuestionFragment.this.examSynthesiseQuestionSlidingImage.setBackgroundResource(resId);
            }
        });
    }

    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the view is returned from onCreateView and the fragment
        // manager adds it to the container.
        this.rootView = inflater.inflate(LayoutRes.fragment_exam_synthesis_qusetion, container, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // Takes the SplitView's three children as top, handle and bottom views and makes
        // questionSlidingLayout the drag target. The listener routes releases back to this
        // fragment.
        this.fragmentExamSynthesiseQuestionLayout.setupViews(this.questionSlidingLayout);
        this.fragmentExamSynthesiseQuestionLayout.setSplitViewSlidingListener(this);
    }


}
