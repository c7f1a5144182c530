package com.app.course.exam;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.utils.CollectionUtils;
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker;
import com.app.course.newExamlibrary.examQuizzes.NewVideoQuizzesDialog;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;

import java.util.List;

/**
 * Base for exam question pages. A page loads lazily once its view exists and it is visible. It
 * times each visible stint and hands its answers to the hosting screen when it is hidden.
 */
public abstract class ExamBaseFragment extends BaseButterKnifeFragment {

    private static final String TAG = ExamBaseFragment.class.getSimpleName();

    private boolean viewCreated;
    protected boolean visible;
    private boolean hiddenByParent;

    // submission switch
    private boolean submitDisabled = false;

    private int recordId;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onViewCreated. lazyLoad then does nothing, and
        // onViewCreated runs it later.
        if (getUserVisibleHint()) {
            // fragment visible
            Fragment parent = getParentFragment();
            if (parent != null && parent instanceof ExamBaseFragment) {
                // Marks this child as hidden when the parent page is not yet visible. The parent's
                // lazyLoad later loads children still marked this way.
                setHiddenByParent(!((ExamBaseFragment) getParentFragment()).isVisibleToUser());
            }

            visible = true;

            // The timer restarts on every show, so elapsed time covers only the latest visible
            // stint, not the total.
            markStartTime();

            lazyLoad();
        } else {
            // fragment invisible
            visible = false;

            if (submitDisabled) {
                // do not submit
            } else {
                // elapsedTime must be computed before submitAnswers, which reads it.
                computeElapsedTime();
                submitAnswers();
            }
        }
    }

    // if true, do not submit answer
    public void setSubmitDisabled(boolean submitDisabled) {
        this.submitDisabled = submitDisabled;
    }

    protected void onLazyLoad() {

    }

    private boolean getHiddenByParent() {
        return hiddenByParent;
    }

    private void setHiddenByParent(boolean hidden) {
        hiddenByParent = hidden;
    }

    private long startTime = 0;
    private long elapsedTime = 0;

    /**
     * AnswerHolder is checked before AnswerSource, so a fragment implementing both uses
     * AnswerHolder only. Nothing is sent before the view exists or while the source is not ready.
     */
    private void submitAnswers() {
        if (!viewCreated) {
            return;
        }
        ExamQuestionEntity question = null;
        List<ExamAnswerEntity> answerEntities = null;
        if (this instanceof AnswerHolder) {
            AnswerHolder holder = (AnswerHolder) this;
            if (!holder.isSubmittable()) {
                // can not submit
                return;
            }
            answerEntities = holder.getAnswerList();
            question = holder.getQuestionEntity();
        } else if (this instanceof AnswerSource) {
            AnswerSource source = (AnswerSource) this;
            if (!source.isReady()) {
                return;
            }
            question = source.getQuestion();
            answerEntities = source.getAnswers();
        } else {
            // does not support submission, return directly
            return;
        }

        // Rounds milliseconds to whole seconds, e.g. 2499 ms gives 2 and 2500 ms gives 3. Every
        // answer of the question gets the same time.
        int elapsedTimeSeconds = Math.round(elapsedTime / 1000.0f);
        // iterate over answer list and set time elapsed
        if (!CollectionUtils.isEmpty(answerEntities)) {
            for (ExamAnswerEntity answer : answerEntities) {
                answer.setAnswerTime(elapsedTimeSeconds);
            }
        }

        // find the host activity (directly or through the parent fragment) and hand it the answers
        if (getActivity() instanceof ExamActivity) {
            ExamActivity activity = (ExamActivity) getActivity();
            if (activity != null) {
                activity.saveAnswer(question, answerEntities);
            }
        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof ExamActivity) {
            ExamActivity activity = (ExamActivity) getParentFragment().getActivity();
            if (activity != null) {
                activity.saveAnswer(question, answerEntities);
            }
        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getParentFragment().getActivity();

            if (activity != null) {
                activity.saveQuestionAnswers(question, answerEntities);
            }

        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getParentFragment().getActivity();
            if (activity != null) {
                activity.saveAnswers(question, answerEntities);
            }
        } else if (getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getActivity();
            if (activity != null) {
                activity.saveAnswers(question, answerEntities);
            }
        } else if (getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getActivity();
            if (activity != null) {
                activity.saveQuestionAnswers(question, answerEntities);
            }
        }
    }

    private void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * This runs on every show once the view exists, so onLazyLoad can fire repeatedly and
     * subclasses must tolerate repeats.
     */
    private void lazyLoad() {
        // lazy load is only triggered when
        // 1. view is created
        // 2. it is being viewed by user
        if (viewCreated && visible) {
            onLazyLoad();
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (CollectionUtils.isEmpty(fragmentList)) {
                return;
            }
            for (Fragment fragment : fragmentList) {
                if (!(fragment instanceof ExamBaseFragment)) {
                    // not supporting lazy load
                    continue;
                }
                ExamBaseFragment child = (ExamBaseFragment) fragment;
                // if child is visible
                // load child if parent is hidden,
                // that means it is not loaded yet
                if (child.isVisibleToUser() && child.getHiddenByParent()) {
                    // Clearing the flag means a child hidden by this parent is loaded by this path
                    // once per hiding.
                    child.setHiddenByParent(false);

                    child.onLazyLoad();
                }
            }
        }
    }

    private void computeElapsedTime() {
        elapsedTime = System.currentTimeMillis() - startTime;
    }

    public void setQuizCallback(NewQuizzesMarker quizCallback) {
        this.quizCallback = quizCallback;
    }

    /**
     * Submits without a visibility change, then restarts the timer so the next submission counts
     * only the time after this one.
     */
    public void finishAndSubmit() {
        if (submitDisabled) {
            return;
        }
        computeElapsedTime();
        submitAnswers();
        markStartTime();
    }

    private NewQuizzesMarker quizCallback;

    public NewQuizzesMarker getQuizCallback() {
        return quizCallback;
    }

    public int getRecordId() {
        return recordId;
    }

    public boolean isVisibleToUser() {
        // True only after onViewCreated and while the visibility hint is set.
        return viewCreated && visible;
    }

    public ExamAnswerStoreEntity getStoredAnswer(int questionId, int subQuestionId) {
        // Uses the current recordId, which is 0 until one is set.
        return ExamAnswerStore.findAnswer(getContext(), recordId, questionId, subQuestionId);
    }

    /**
     * isSubmittable returning false skips submission entirely.
     */
    public interface AnswerHolder {
        boolean isSubmittable();

        List<ExamAnswerEntity> getAnswerList();

        ExamQuestionEntity getQuestionEntity();
    }

    /**
     * isReady returning false skips submission entirely.
     */
    public interface AnswerSource {
        ExamQuestionEntity getQuestion();

        List<ExamAnswerEntity> getAnswers();

        boolean isReady();
    }

    /**
     * Each host type maps this step to its own method. Here the parent's activity is checked
     * before the fragment's own, unlike in submitAnswers. With no matching host nothing happens.
     */
    public void notifyHostStepOne() {
        if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getParentFragment().getActivity();

            if (activity != null) {
                activity.notifyFragmentQuestionChanged();
            }

        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getParentFragment().getActivity();

            if (activity != null) {
                activity.refreshFragmentState();
            }
        } else if (getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getActivity();

            if (activity != null) {
                activity.goNextOnSubmit();
            }
        } else if (getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getActivity();

            if (activity != null) {
                activity.showNextQuestionOrSubmit();
            }
        }
    }

    /**
     * Same host order as notifyHostStepOne. Every host type moves to the next question.
     */
    public void notifyHostStepTwo() {
        if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getParentFragment().getActivity();

            if (activity != null) {
                activity.goToNextQuestion();
            }

        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getParentFragment().getActivity();

            if (activity != null) {
                activity.goNextQuestion();
            }
        } else if (getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getActivity();

            if (activity != null) {
                activity.goNextQuestion();
            }
        } else if (getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getActivity();

            if (activity != null) {
                activity.goToNextQuestion();
            }
        }
    }

    /**
     * Same host order as notifyHostStepOne, with a different method per host type.
     */
    public void notifyHostStepThree() {
        if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getParentFragment().getActivity();

            if (activity != null) {
                activity.notifyFragmentAnswerSubmitted();
            }

        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getParentFragment().getActivity();

            if (activity != null) {
                activity.notifyFragmentHidden();
            }
        } else if (getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getActivity();

            if (activity != null) {
                activity.goPreviousOnFirst();
            }
        } else if (getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getActivity();

            if (activity != null) {
                activity.goToPreviousQuestionSimple();
            }
        }
    }

    /**
     * Same host order as notifyHostStepOne. Every host type moves to the previous question.
     */
    public void notifyHostStepFour() {

        if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getParentFragment().getActivity();

            if (activity != null) {
                activity.goToPreviousQuestion();
            }

        } else if (getParentFragment() != null && getParentFragment().getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getParentFragment().getActivity();

            if (activity != null) {
                activity.goPreviousQuestion();
            }
        } else if (getActivity() instanceof NewHomeworkActivity) {
            NewHomeworkActivity activity = (NewHomeworkActivity) getActivity();

            if (activity != null) {
                activity.goPreviousQuestion();
            }
        } else if (getActivity() instanceof NewVideoQuizzesDialog) {
            NewVideoQuizzesDialog activity = (NewVideoQuizzesDialog) getActivity();

            if (activity != null) {
                activity.goToPreviousQuestion();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A result without "recordId" resets the record id to 0.
            setRecordId(data.getIntExtra("recordId", 0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key that onActivityResult reads.
        outState.putInt("recordId", recordId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            recordId = savedInstanceState.getInt("recordId", recordId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    public ExamBaseFragment setRecordId(int recordId) {
        this.recordId = recordId;
        Log.e(TAG, this + " setRecordId: " + recordId);
        return this;
    }
}
