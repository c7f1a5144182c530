/*
 * Shows one composite exam question as a header stem plus a ViewPager of sub-question pages, and
 * routes answer queries and page navigation through the page currently on screen. newInstance
 * stores the question entity in MemoryCache and passes only its key in the arguments; onAttach
 * reads the key back, and onCreateView then inflates, binds and fills the views in that order.
 * Sliding-panel callbacks swap the handle image, while onFinish and onLoadFailed step the pager
 * forward or back, or notify the host at either end. Answer queries are delegated to whichever
 * child fragment the pager is showing.
 */
package com.app.course.newExamlibrary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.utils.cache.MemoryCache;
import com.app.course.CourseCallback;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamPageCallback;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.SplitView;
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker;
import com.app.course.questionbank.QuestionKeyBuilder;

import java.util.List;

public class NewExamSynthesiseQuestionFragment extends ExamBaseFragment implements ExamPageCallback, CourseCallback, ExamBaseFragment.AnswerHolder, ExamBaseFragment.AnswerSource {
    TextView fragmentExamSynthesiseQuestionTitle;
    NewExamQuestionView fragmentExamSynthesiseQuestionTopicOfDry;
    TextView examSynthesiseQuestionSlidingImage;
    ViewPager fragmentExamSynthesiseQuestionViewPage;
    SplitView fragmentExamSynthesiseQuestionLayout;
    RelativeLayout questionSlidingLayout;

    private View fragmentView;
    private ExamQuestionEntity examQuestion;
    private Activity activity;
    private int questionPosition;
    private int selectId;
    private boolean readOnly;
    Unbinder unbinder;
    private NewExamSynthesiseQuestionAdapter adapter;

    private String questionStatus;
    private NewQuizzesMarker quizzesCallback;

    /**
     * The entity goes into the process-wide cache under its QuestionKeyBuilder key and into the
     * "NewHomeworkActivity" group, so only the string key travels in the Bundle. onAttach looks
     * the entity up by that key again.
     */
    public static NewExamSynthesiseQuestionFragment newInstance(@NonNull ExamQuestionEntity param1, int position, int selectid, boolean readOnly,
                                                                String questionStatus
    ) {
        NewExamSynthesiseQuestionFragment fragment = new NewExamSynthesiseQuestionFragment();
        String key = QuestionKeyBuilder.buildKey(param1);
        Bundle args = new Bundle();
        args.putString("bundleDataExt4", key);
        args.putInt("bundleDataExt", position);
        args.putInt("synthesiseSelectId", selectid);
        args.putBoolean("bundleDataExt1", readOnly);
        args.putString("questionStatus", questionStatus);
        fragment.setArguments(args);
        MemoryCache cache = MemoryCache.getInstance();
        cache.put(key, param1);
        cache.addToGroup("NewHomeworkActivity", key);

        return fragment;
    }

    /**
     * Resolves the child fragment currently visible in the pager. It returns null when the pager
     * is not bound, when no fragment is visible, or when that fragment is not an AnswerSource.
     */
    private ExamBaseFragment.AnswerSource getVisibleAnswerSource() {
        if (fragmentExamSynthesiseQuestionViewPage != null) {
            ExamBaseFragment fragmentAt = ExamActivity.findVisibleFragment(getChildFragmentManager());
            if (fragmentAt == null) return null;
            if (!(fragmentAt instanceof ExamBaseFragment.AnswerSource)) {
                return null;
            }
            return (ExamBaseFragment.AnswerSource) fragmentAt;
        } else {
            return null;
        }
    }

    @Override
    public boolean isSubmittable() {
        AnswerSource source = getVisibleAnswerSource();
        if (source != null) {
            return source.isReady();
        }
        return false;
    }

    @Nullable
    @Override
    public List<ExamAnswerEntity> getAnswerList() {
        AnswerSource source = getVisibleAnswerSource();
        if (source != null) {
            return source.getAnswers();
        }
        return null;
    }

    @Nullable
    @Override
    public ExamQuestionEntity getQuestionEntity() {
        AnswerSource source = getVisibleAnswerSource();
        if (source != null) return source.getQuestion();
        return null;
    }

    /**
     * Scans the sub-questions in order and jumps to the first one whose questionId equals
     * selectId. If none matches, or the list is null or empty, the pager is left where it is.
     */
    public void scrollToSelectedSubQuestion() {
        if (examQuestion == null) return;
        final List<ExamQuestionEntity> cachedQuestions = examQuestion.subQuestion;
        if (cachedQuestions == null) return;
        if (cachedQuestions.size() <= 0) {
            return;
        }
        final int len = cachedQuestions.size();
        for (int i = 0; i < len; i++) {
            ExamQuestionEntity qe = cachedQuestions.get(i);
            if (qe.questionId == selectId) {
                final int position = i;
                if (fragmentExamSynthesiseQuestionViewPage == null) {
                    return;
                }
                // Posted so the jump runs after the adapter just set in bindQuestionViews has been
                // laid out. The check is repeated inside because the view may be unbound by then.
                fragmentExamSynthesiseQuestionViewPage.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fragmentExamSynthesiseQuestionViewPage != null && fragmentExamSynthesiseQuestionViewPage.getAdapter() != null) {
                            fragmentExamSynthesiseQuestionViewPage.getAdapter().notifyDataSetChanged();
                            fragmentExamSynthesiseQuestionViewPage.setCurrentItem(position, false);
                        }
                    }
                });
                return;
            }
        }
    }

    /**
     * Requires the views to be bound already, because the first calls write straight to them. The
     * title shows the score, so a score of 10 gives "综合题（10分）".
     */
    public void bindQuestionViews() {
        if (examQuestion == null) return;
        fragmentExamSynthesiseQuestionTopicOfDry.onQuestionChecked(examQuestion, readOnly);
        fragmentExamSynthesiseQuestionTitle.setText("综合题（" + examQuestion.score + "分）");
        fragmentExamSynthesiseQuestionTitle.setVisibility(View.VISIBLE);
        // The same quiz callback is kept in a field and handed to the adapter, which passes it on
        // to the sub-question pages.
        quizzesCallback = getQuizCallback();
        adapter = new NewExamSynthesiseQuestionAdapter(
                getChildFragmentManager(),
                activity,
                examQuestion.subQuestion,
                questionPosition,
                readOnly,
                quizzesCallback,
                questionStatus
        );
        adapter.setMode(getRecordId());
        fragmentExamSynthesiseQuestionViewPage.setAdapter(adapter);
        // The pager keeps up to 10 pages on each side of the current one, so nearby child
        // fragments survive while the user swipes.
        fragmentExamSynthesiseQuestionViewPage.setOffscreenPageLimit(10);
        // A selectId of -1 means no sub-question was preselected, so the scan is skipped and the
        // pager opens at its first page.
        if (selectId != -1) {
            scrollToSelectedSubQuestion();

        }
        // Runs after onQuestionChecked, so the stem's blanks end up non-editable whatever that
        // call set.
        fragmentExamSynthesiseQuestionTopicOfDry.setBlankEditable(false);
    }

    public NewExamSynthesiseQuestionFragment() {
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Treats any gap between the decor view's height and the bottom of the visible frame, beyond
     * the navigation bar, as the keyboard. For example, height 2340, bottom 1500 and a bar of 132
     * leaves 708, which is non-zero, so it returns true.
     */
    public boolean isSoftInputShown() {
        Rect r = new Rect();
        if (activity == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int heightDifference = screenHeight - r.bottom;
        if ((heightDifference - getNavigationBarHeight()) != 0) {
            return true;        //显示了软键盘
        } else {
            return false;
        }
    }

    /**
     * Only hides the keyboard when the input manager is active and the activity has a focused view
     * with a window token to hide it from.
     */
    private void hideKeyboard9() {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() &&
                activity.getCurrentFocus() != null &&
                activity.getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onPageLoaded() {
        showSlidingImage(DrawableRes2.exam_synthesise_question_image_sliding);
    }

    @Override
    public void onPageRefreshed() {
        showSlidingImage(DrawableRes2.exam_synthesise_question_image_sliding_down);
    }

    @Override
    public void onPageError() {
        showSlidingImage(DrawableRes2.exam_synthesise_question_image_sliding_up);
    }

    @Override
    public void onProgress(int progress) {
        selectId = progress;
        scrollToSelectedSubQuestion();
    }

    @Override
    public void onFinish() {
        int cur = fragmentExamSynthesiseQuestionViewPage.getCurrentItem();
        if (examQuestion == null) return;
        List<ExamQuestionEntity> cachedQuestions = examQuestion.subQuestion;
        if (cachedQuestions == null) return;
        if (cur == cachedQuestions.size() - 1) {
            notifyHostStepTwo();
        } else {
            fragmentExamSynthesiseQuestionViewPage.setCurrentItem(cur + 1);//切换下一页
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before bindQuestionViews, which writes to the bound views.
        inflateView(inflater, container);

        bindQuestionViews();

        // The keyboard check runs after inflation, so a keyboard left open from an earlier page is
        // closed when this page's view is created.
        if (isSoftInputShown()) {
            hideKeyboard9();
        }

        return fragmentView;
    }

    /**
     * Activity.runOnUiThread runs the change at once on the UI thread, or posts it otherwise.
     * Without an attached activity the call does nothing.
     */
    public void showSlidingImage(final int resourceId) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                examSynthesiseQuestionSlidingImage.setBackgroundResource(resourceId);
            }
        });
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    @Override
    public void onLoadFailed() {
        int cur = fragmentExamSynthesiseQuestionViewPage.getCurrentItem();
        if (examQuestion == null || examQuestion.subQuestion == null) {
            return;
        }
        if (cur == 0) {
            notifyHostStepFour();
        } else {
            fragmentExamSynthesiseQuestionViewPage.setCurrentItem(cur - 1);//切换上一页
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is only kept when the context is an Activity. Otherwise every method that
        // checks it does nothing.
        if (context instanceof Activity) activity = (Activity) context;
        if (getArguments() != null) {
            String key = getArguments().getString("bundleDataExt4");
            // A missing key is replaced by an empty string, so the cache lookup never gets null.
            examQuestion = (ExamQuestionEntity) MemoryCache.getInstance().get(key == null ? "" : key);
            questionPosition = getArguments().getInt("bundleDataExt");
            selectId = getArguments().getInt("synthesiseSelectId");
            readOnly = getArguments().getBoolean("bundleDataExt1");
            questionStatus = getArguments().getString("questionStatus", "");
        }
    }

    /**
     * Binding has to happen before the SplitView calls, because ButterKnife fills the view fields
     * it uses. The fragment itself is registered as the panel's sliding listener.
     */
    public void inflateView(LayoutInflater inflater, ViewGroup container) {
        fragmentView = inflater.inflate(
                LayoutRes2.new_fragment_exam_synthesis_qusetion, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        fragmentExamSynthesiseQuestionLayout.setupViews(questionSlidingLayout);
        fragmentExamSynthesiseQuestionLayout.setSplitViewSlidingListener(this);
    }




    @Override
    public ExamQuestionEntity getQuestion() {
        return null;
    }

    @Override
    public List<ExamAnswerEntity> getAnswers() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
