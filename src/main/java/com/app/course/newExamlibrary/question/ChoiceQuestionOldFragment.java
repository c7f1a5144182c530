/*
 * A choice-question page that rebuilds its QuestionItem from fragment arguments and an in-memory
 * question cache, then lets BaseChoiceQuestionFragment wire the views bound by ButterKnife.
 * newInstance stores the question in MemoryCache under a key built from it and writes only that
 * key, the index, the text and the flags into a Bundle through ArgsBuilder; onCreate reads them
 * back by the same keys. The context captured in onAttach drives the keyboard helpers, which
 * measure the window against the navigation bar, and refresh, which asks an ExamActivity host to
 * show its answer sheet.
 */
package com.app.course.newExamlibrary.question;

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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.utils.cache.MemoryCache;
import com.app.course.LayoutRes2;
import com.app.course.exam.ExamActivity;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.OnItemClickListener;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;
import com.app.course.exam.question.OptionSelectListener;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;
import com.app.course.newExamlibrary.QuestionCheckListener;
import com.app.course.newExamlibrary.QuestionReceiver;
import com.app.course.questionbank.QuestionKeyBuilder;

/**
 * 新选择题fragment
 */

public class ChoiceQuestionOldFragment extends BaseChoiceQuestionFragment implements OnItemClickListener,
        ExamAnswerSheetCallback {
    /**
     * 标题
     */
    QuestionTitleView choiceQuestionTitle;
    /**
     * 内容
     */
    NewExamQuestionView choiceQuestionBody;
    /**
     * 选项
     */
    RecyclerView choiceQuestionOptions;
    /**
     * 滑动布局
     */
    NestedScrollView choiceQuestionScrollview;
    /**
     * 解析布局
     */
    NewExamAnalysisView questionAnalysis;
    private Unbinder unbinder;
    /**
     * Set in onAttach; while it is null every helper returns 0, returns early or reports false.
     */
    private Context context;
    /**
     * Built in onCreate; read by onCreateView, refresh, onItemClick and the subclass.
     */
    protected QuestionItem questionItem;

    /**
     * 实例化
     */
    public static ChoiceQuestionOldFragment newInstance(@NonNull ExamQuestionEntity question,
                                                        int questionIndex, String correctAnswerText, boolean flagged) {
        // Only the key from QuestionKeyBuilder goes into the arguments; onCreate fetches the
        // question back from MemoryCache with it. The answered flag is never set here, so it reads
        // back as false.
        String extra = QuestionKeyBuilder.buildKey(question);
        ChoiceQuestionOldFragment.ArgsBuilder args = new ChoiceQuestionOldFragment.ArgsBuilder();
        args.setExtra(extra);
        args.setIndex(questionIndex).setKey(correctAnswerText).setFlag(flagged);
        ChoiceQuestionOldFragment fragment = new ChoiceQuestionOldFragment();
        fragment.setArguments(args.toBundle());

        MemoryCache.getInstance().put(extra, question);
        MemoryCache.getInstance().addToGroup("NewHomeworkActivity", extra);
        return fragment;

    }

    public static ChoiceQuestionOldFragment newInstance(@NonNull ExamQuestionEntity question,
                                                        int questionIndex, boolean flagged) {
        // Null text reaches QuestionItem.setText; bindQuestionTitle shows the type label whenever
        // getText is null or empty.
        return newInstance(question, questionIndex, null, flagged);
    }

    @Override
    protected Unbinder getUnbinder() {
        return unbinder;
    }

    @Override
    protected RecyclerView getOptionsRecycler() {
        return choiceQuestionOptions;
    }

    @Override
    protected QuestionTitleView getTitleView() {
        return choiceQuestionTitle;
    }

    @Override
    protected QuestionReceiver getAnalysisView() {
        return questionAnalysis;
    }

    @Override
    protected QuestionCheckListener getQuestionBody() {
        return choiceQuestionBody;
    }

    /**
     * 获取底部布局的显示高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        // The bar height is taken as real display height minus usable height: getRealMetrics 2340
        // px and getMetrics 2214 px give 126, and a usable height equal to or above the real one
        // gives 0. getRealMetrics needs API 17, hence the target annotation.
        if (context == null) {
            return 0;
        }
        if (context instanceof Activity) {
            int usableHeightNow = 0;
            DisplayMetrics metrics1 = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics1);
            usableHeightNow = metrics1.heightPixels;
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics1);
            int realHeight = metrics1.heightPixels;
            if (realHeight > usableHeightNow) {
                return realHeight - usableHeightNow;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    private void hideSoftInput() {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            InputMethodManager imm1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs a focused view's window token; with no focused view, or an inactive
            // input manager, nothing is done.
            if (imm1.isActive() && ((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
                imm1.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }

    }

    /**
     * 当前答题卡
     */
    @Override
    public void refresh() {
        // Only an ExamActivity host can show the answer sheet; other hosts, or a missing question,
        // make this a no-op.
        if (context != null && context instanceof ExamActivity) {
            if (questionItem != null && questionItem.getQuestion() != null) {
                ((ExamActivity) context).showAnswerSheet(questionItem.getQuestion().questionId);
            }
        }

    }

    /**
     * 软键盘是否显示
     *
     * @return boolean
     */
    public boolean isSoftInputShown() {
        // Keyboard visibility is inferred from how much of the decor view lies below the visible
        // frame, minus the navigation bar.
        Rect r = new Rect();
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            int heightDiff2 = ((Activity) context).getWindow().getDecorView().getHeight();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDiff1 = (heightDiff2 - r.bottom);
            // A decor height of 2340, a visible bottom of 2214 and a bar of 126 give 0, so false;
            // a keyboard raising the bottom to 1400 gives 814, so true. Any nonzero result counts
            // as shown, negative ones included.
            int diff = heightDiff1 - getNavigationBarHeight();
            if (diff == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreate, which needs it to check and hide the keyboard.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Key names mirror ArgsBuilder.toBundle: Ext4 is the cache key, Ext the index, Ext1
            // the text, Ext2 flagged and Ext3 answered.
            String questionKey = bundle.getString("bundleDataExt4");
            // A missing key is replaced before the cache lookup, so MemoryCache.get is never
            // called with null.
            questionKey = questionKey == null ? "" : questionKey;

            ExamQuestionEntity question = (ExamQuestionEntity) MemoryCache.getInstance().get(questionKey);
            int questionIndex = bundle.getInt("bundleDataExt");
            String correctAnswerText = bundle.getString("bundleDataExt1");
            boolean flagged = bundle.getBoolean("bundleDataExt2");
            boolean answered = bundle.getBoolean("bundleDataExt3");
            QuestionItem.Builder itemBuilder = new QuestionItem.Builder();
            itemBuilder.setQuestion(question);
            itemBuilder.setText(correctAnswerText);
            itemBuilder.setAnswered(answered);
            itemBuilder.setPosition(questionIndex);
            itemBuilder.setFlagged(flagged);
            // With no arguments questionItem stays null, and setQuizCallback later returns without
            // wiring any view.
            questionItem = itemBuilder.build();
        }
        if (isSoftInputShown()) {
            hideSoftInput();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_choice_question_new, container, false);
        // Must run before setQuizCallback, which reads the bound views through the getters; the
        // unbinder is kept for getUnbinder.
        unbinder = ButterKnife.bind(this, view);
        choiceQuestionScrollview.setNestedScrollingEnabled(true);
        choiceQuestionTitle.setAnswerSheetsListener(this);
        setQuizCallback(questionItem);
        choiceQuestionBody.setBlankEditable(false);
        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Negative positions are ignored before the option lookup.
        if (position < 0) {
            return;
        }
        // The selected option goes to the parent fragment only when it implements
        // OptionSelectListener; otherwise the click goes straight on to the type check.
        if (getParentFragment() instanceof OptionSelectListener) {
            ((OptionSelectListener) getParentFragment()).onOptionSelected(getOptionItem(position));
        }

        String type = questionItem.getQuestion().questionType;
        // Only single and judge questions reach notifyHostStepOne; multi-choice clicks stop here.
        if ("SINGLE_CHOICE".equals(type) || "JUDGE_CHOICE".equals(type)) {
            notifyHostStepOne();
        }
    }

    /**
     * Collects the arguments newInstance passes, and toBundle writes them under the keys onCreate
     * reads. setExtra returns void, so it cannot sit in the setter chain.
     */
    public static final class ArgsBuilder {
        private int index;
        private String key;
        private boolean flag;
        private boolean extraFlag;
        private String extra;

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public ChoiceQuestionOldFragment.ArgsBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public ChoiceQuestionOldFragment.ArgsBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public ChoiceQuestionOldFragment.ArgsBuilder setExtraFlag(boolean extraFlag) {
            this.extraFlag = extraFlag;
            return this;
        }

        public ChoiceQuestionOldFragment.ArgsBuilder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Fields that were never set go in as 0, null or false; ChoiceQuestionOldFragment's own
         * factory never calls setExtraFlag, so answered is false for its pages.
         */
        public Bundle toBundle() {
            Bundle args = new Bundle();
            args.putInt("bundleDataExt", index);
            args.putString("bundleDataExt1", key);
            args.putBoolean("bundleDataExt2", flag);
            args.putBoolean("bundleDataExt3", extraFlag);
            args.putString("bundleDataExt4", extra);
            return args;


        }
    }
}
