/*
 * Shows one accounting-entry question inside a pager of exercise pages. Only the page index
 * travels in the arguments Bundle; the whole question set is kept in MemoryCache under a key built
 * from that index. onActivityCreated reads both back, picks this question and the answer-card
 * list, and fills the stem header. A tap on the bottom bar opens or closes an answer-card grid.
 * Submitting locks the text field, disables the button and reveals the answer, exam-point and
 * analysis rows, with the ExerciseDetailActivity host used as context for toasts, animations and
 * the grid adapter.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.AnimRes;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

import java.util.ArrayList;

/**
 * @ClassName ExerciseAccounttingEntryFragment
 * @Description 做题 -- 会计录入
 */
public class ExerciseAccounttingEntryFragment extends Fragment implements View.OnClickListener {


    @BindView(ViewIds.accountting_entry_question_type)
    ImageTextLayout quesType;
    @BindView(ViewIds.et_accountting_entry_first)
    EditText etFirst;

    @BindView(ViewIds.answer_detail_ll)
    View viewAnswerDetail;
    @BindView(ViewIds.ll_answer_result_right)
    LinearLayout llAnswerRight;
    @BindView(ViewIds.ll_answer_result_error)
    LinearLayout llAnswerError;
    @BindView(ViewIds.tv_question_text_answer_or_keys)
    ImageTextLayout tvAnswer;
    @BindView(ViewIds.tv_question_examPoint)
    ImageTextLayout tvExamPoint;
    @BindView(ViewIds.tv_question_analysis)
    ImageTextLayout tvAnalysis;

    @BindView(ViewIds.question_bottom_bar)
    View bottomBar;
    @BindView(ViewIds.ll_no_favorited)
    LinearLayout llNoFavor;
    @BindView(ViewIds.ll_favorited)
    LinearLayout llFavorited;
    @BindView(ViewIds.ll_remove_close)
    LinearLayout llRemoveClose;
    @BindView(ViewIds.ll_remove_open)
    LinearLayout llRemoveOpen;
    @BindView(ViewIds.rl_bottom_middle)
    RelativeLayout rl_BottomMiddle;
    @BindView(ViewIds.ll_answer_card_normal)
    LinearLayout llAnsCardNormal;
    @BindView(ViewIds.ll_answer_card_selected)
    LinearLayout llAnsCardSelected;
    @BindView(ViewIds.btn_submit_answer)
    Button btnSubmit;
    @BindView(ViewIds.gridView_answer_card)
    GridView gridView;

    /**
     * Set in onAttach only when the host is an ExerciseDetailActivity; otherwise it stays null.
     */
    private ExerciseDetailActivity activity;
    private QuestionDetailEntity detail;
    private QuestionDetailEntity.QuestionListEntity question;
    /**
     * Replaced by the entity's card list in onActivityCreated; the empty list remains when no
     * cached entity is found.
     */
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> cards = new ArrayList<>();
    private ArrayList<QuestionDetailEntity.QuestionAnswerListEntity> answersList = new ArrayList<>();
    private Animation animation;
    /**
     * Zero-based index of this question in the shared list, also used as the suffix of the
     * MemoryCache key.
     */
    private int position;

    /**
     * The entity is not put in the Bundle; it goes into the process-wide MemoryCache under
     * "ExerciseDetailFragmentP" plus the index, e.g. "ExerciseDetailFragmentP3" for index 3. A
     * later page for the same index overwrites that entry, and onActivityCreated needs the entry
     * to still be present.
     */
    public static ExerciseAccounttingEntryFragment newInstance(QuestionDetailEntity entranceEntity, int position) {
        final Bundle args = new Bundle();
        ExerciseAccounttingEntryFragment fragment = new ExerciseAccounttingEntryFragment();
        MemoryCache.getInstance().put("ExerciseDetailFragmentP" + position, entranceEntity);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can report visibility before onActivityCreated has run; question is then still
        // null and no toast is shown.
        if (isVisibleToUser) {
            // A disabled flag of 1 means the question cannot be answered here, so the user is told
            // as soon as the page becomes visible.
            if (question != null && question.getIsDisable() == 1) {
                ToastUtils.showShort(activity, getString(StringResources.question_no_support_answer));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExerciseDetailActivity) {
            activity = (ExerciseDetailActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes2.accounting_entry, container, false);
        // Views must be bound here, before onActivityCreated calls showTitle, which writes into
        // quesType and btnSubmit.
        ButterKnife.bind(this, v);
        rl_BottomMiddle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument falls back to index 0.
            position = bundle.getInt("position", 0);
            // Reads back the entity stored by newInstance; if the adapter has since cleared that
            // key, detail stays null and the page is left unfilled.
            detail = (QuestionDetailEntity) MemoryCache.getInstance().get("ExerciseDetailFragmentP" + position);
            if (detail != null) {
                // Requires the cached question list to have at least position + 1 entries.
                question = detail.getQuestionList().get(position);
                cards = detail.getCardList();
                showTitle();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 显示题型和题干
     */
    private void showTitle() {
        // The counter is one-based: with position 2 and 10 questions the header starts with
        // "3/10".
        String questionStem = (position + 1) +"/"+ detail.getQuestionList().size() + "(会计计算分析题)";
        String questionStemAll = questionStem + question.getTitle();
        // The short header and the full text (header followed by the question title) are passed
        // separately, together with the "nameTitle" tag.
        quesType.setContent(questionStem, questionStemAll, "nameTitle");

        btnSubmit.setText("不可作答");

    }

    /**
     * 显示答案详情
     */
    private void showAnswerDetail() {
        // Each row gets its label and the label-prefixed full text with the "analysis" tag, the
        // same call pattern showTitle uses for quesType.
        viewAnswerDetail.setVisibility(View.VISIBLE);

        String answer = "A";
        String answerAll = "答案:" + answer;
        tvAnswer.setContent("答案:", answerAll, "analysis");

        String examPoint = "把来吧来吧来吧把来吧来吧来吧";
        String examPointAll = "考点:" + examPoint;
        tvExamPoint.setContent("考点:", examPointAll, "analysis");

        String analysis = "把来吧来吧来吧把来吧来吧来吧";
        String analysisAll = "解析:" + analysis;
        tvAnalysis.setContent("解析:", analysisAll, "analysis");
    }

    private void setupAnswerGrid() {
        // A fresh adapter over the card list and the current index is set each time the grid is
        // opened, and the bottom bar slides in again.
        AnswerCardAdapter adapter = new AnswerCardAdapter(activity, cards, position);
        gridView.setAdapter(adapter);
        playBottomAnimation();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Branches are chosen by view id; in the favorite pair the tapped layout hides and the
        // other one shows.
        if (viewId == ViewIds.ll_no_favorited) {
            ToastUtils.showShort(activity, getResources().getString(StringResources.question_favorite_success));
            llNoFavor.setVisibility(View.GONE);
            llFavorited.setVisibility(View.VISIBLE);
        } else if (viewId == ViewIds.ll_favorited) {
            ToastUtils.showShort(activity, getResources().getString(StringResources.question_cancel_favorite));
            llFavorited.setVisibility(View.GONE);
            llNoFavor.setVisibility(View.VISIBLE);
        } else if (viewId == ViewIds.ll_remove_close) {
            llRemoveClose.setVisibility(View.GONE);
            llRemoveOpen.setVisibility(View.VISIBLE);
            llRemoveOpen.setVisibility(View.GONE);
            llRemoveClose.setVisibility(View.VISIBLE);
            ToastUtils.showShort(activity, getResources().getString(StringResources.question_remove_error));
        } else if (viewId == ViewIds.rl_bottom_middle) {
            toggleAnswerCard();
        } else if (viewId == ViewIds.btn_submit_answer) {
            submitAnswer();
        }
    }

    private void playBottomAnimation() {
        // Loaded again on each call, so the slide-in starts from its first frame every time the
        // grid is opened.
        animation = AnimationUtils.loadAnimation(activity, AnimRes.answer_card_from_bottom);
        bottomBar.startAnimation(animation);
    }

    private void toggleAnswerCard() {
        // The normal header's visibility is the only toggle state: visible means collapsed, so
        // this branch shows the selected header and the grid.
        if (llAnsCardNormal.getVisibility() == View.VISIBLE) {
            llAnsCardNormal.setVisibility(View.GONE);
            llAnsCardSelected.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            setupAnswerGrid();
        } else {
            llAnsCardNormal.setVisibility(View.VISIBLE);
            llAnsCardSelected.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
    }

    private void submitAnswer() {
        // The answer field is greyed and disabled so the submitted text can no longer be edited.
        etFirst.setTextColor(getResources().getColor(ColorRes2.color_value_888888));
        etFirst.setEnabled(false);

        // Passes a color already resolved by getColor rather than a resource id; false disables
        // further submits.
        setSubmitState(getResources().getColor(ColorRes2.question_selected_red_light), false);
        btnSubmit.setText("已完成");

        showAnswerDetail();
    }

    /**
     * backgroundRes is applied with setBackgroundColor, so callers must pass an ARGB color value,
     * not a resource id.
     */
    private void setSubmitState(int backgroundRes, boolean isClickable) {
        btnSubmit.setBackgroundColor(backgroundRes);
        btnSubmit.setEnabled(isClickable);
    }
}
