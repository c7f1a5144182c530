/*
 * Shows one subjective homework question on a page and writes the typed answer back into the
 * shared question set. newInstance packs the question set, the page index and an analysis flag
 * into arguments. onCreateView binds the views, then onActivityCreated reads the arguments, picks
 * the question at that index, renders it and wires the listeners, and onStart fills in the saved
 * answer again. Every edit to the answer box stores the text on the question entity and passes the
 * whole set to the hosting activity. An optional material panel collapses and expands through the
 * arrow icons or a tap on the answer box.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.greendao.entity.QuestionDetailEntity.QuestionListEntity;
import com.app.core.utils.MaterialLayoutUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ui.vip.exercise.ExerciseImageTextLayout;
import com.app.course.ui.vip.exercise.ImageTextLayout;
import com.app.course.ui.vip.exercise.QuestionCardListener;

import java.util.ArrayList;

public class HomeworkShortAnswerFragment extends Fragment {

    private static final String TAG = HomeworkShortAnswerFragment.class.getSimpleName();


    ImageTextLayout quesType;

    LinearLayout llShortAnswerDetail;

    RelativeLayout rlMaterial;

    ExerciseImageTextLayout imageTextLayout;

    ImageView iv_arrow_up;

    ImageView iv_arrow_down;

    EditText etAnswer;

    /**
     * Replaced by the question's own option list when the analysis is shown; only the option
     * contents are read from it.
     */
    private ArrayList<QuestionListEntity.OptionListEntity> optionList = new ArrayList<>();

    /**
     * Last answer text read from the question entity; fillSavedAnswer refreshes it.
     */
    private String questionResult = "";

    /**
     * Full height of the material panel, kept so it can be expanded again; zero means it has not
     * been measured yet.
     */
    private int materialHeight;
    private boolean showAnswer;
    private int position;
    private QuestionListEntity currentQuestion;
    private QuestionDetailEntity questionDetail;
    /**
     * Both stay null unless the attached context implements the matching type, as set in onAttach.
     */
    private HomeworkDetailActivity activity;
    private HomeworkDetailView answerListener;

    View viewAnswerDetail;

    LinearLayout llAnswerRight;

    LinearLayout llAnswerError;

    ImageTextLayout tvAnswer;

    ImageTextLayout tvExamPoint;

    ImageTextLayout tvAnalysis;


    public HomeworkShortAnswerFragment() {
    }

    /**
     * Arguments survive fragment recreation, so the values are read back in onActivityCreated
     * instead of being kept in fields here. The boolean stored under questionDetail_boolean
     * decides whether the analysis is shown and the input locked.
     */
    public static HomeworkShortAnswerFragment newInstance(QuestionDetailEntity questionDetail, int position, boolean showAnswer) {

        Bundle args = new Bundle();
        args.putSerializable("questionDetail", questionDetail);
        args.putInt("position", position);
        args.putBoolean("questionDetail_boolean", showAnswer);
        HomeworkShortAnswerFragment fragment = new HomeworkShortAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionDetail = (QuestionDetailEntity) bundle.getSerializable("questionDetail");
            showAnswer = bundle.getBoolean("questionDetail_boolean", false);
            position = bundle.getInt("position", 0);
            if (questionDetail != null) {
                // The position indexes the question list directly, so it must be within the list's
                // size.
                currentQuestion = questionDetail.getQuestionList().get(position);
                questionResult = currentQuestion.getQuestionResult();
                questionDetail.getCardList();
            }
        }

        // Runs after onCreateView, so the bound views exist. Listeners are added only after
        // rendering, so filling in the saved answer here does not trigger a save.
        showQuestion();
        bindListeners();
    }

    private void showQuestion() {
        if (questionDetail == null || currentQuestion == null) {
            return;
        }
        // Builds the counter from the zero-based position: position 2 in a list of 10 gives
        // "3/10", followed by the subjective label.
        String questionTypeString = (position + 1) + "/" + questionDetail.getQuestionList().size();
        String questionTypeStringSelected = questionTypeString + "(主观题)";
        //设置题号
        quesType.setContent(questionTypeStringSelected, questionTypeStringSelected + currentQuestion.getTitle(), "nameTitle");

        // A disabled question shows only its title. The answer box is hidden, and the material,
        // saved answer and analysis are all skipped.
        if (currentQuestion.getIsDisable() == 1) {
            etAnswer.setVisibility(View.GONE);
            return;
        }
        String material;
        //显示材料,如果有
        if (currentQuestion.getHasMaterial() == 1) {
            llShortAnswerDetail.setVisibility(View.VISIBLE);
            material = currentQuestion.getMaterial();
            imageTextLayout.setContent(material);
        }

        //显示是否答过题
        if (currentQuestion.getIsAnswered() != -1) {
            fillSavedAnswer();
        }

        //显示解析
        if (showAnswer) {
            // Analysis mode locks the box before filling in the analysis rows, so the saved answer
            // stays visible but can't be edited.
            disableAnswerInput();
            showAnalysis();
        }
    }

    //显示解析
    private void showAnalysis() {
        viewAnswerDetail.setVisibility(View.VISIBLE);
        // Each option's content is appended with a trailing space to form the keyword text.
        optionList = currentQuestion.getOptionList();
        StringBuilder optionStr = new StringBuilder();
        for (int j = 0; j < optionList.size(); j++) {
            optionStr.append(optionList.get(j).getOptioncolContent() + " ");
        }
        //显示关键字
        if (currentQuestion.getScoringRulesId() != 6) {
            // The keyword row is shown only for scoring rule id 6 and hidden for any other id.
            tvAnswer.setVisibility(View.GONE);
        } else {
            String answerText = "关键字:" + optionStr.toString();
            tvAnswer.setContent("关键字:", answerText, "analysis");
        }
        //显示考点
        String examPont = "考点:" + currentQuestion.getExamPoint();
        tvExamPoint.setContent("考点:", examPont, "analysis");
        //显示解析
        String analysis = "解析:" + currentQuestion.getExpertContent();
        tvAnalysis.setContent("解析:", analysis, "analysis");
    }


    private void bindListeners() {
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including a programmatic setText, so each keystroke
                // writes the whole text back.
                saveAnswer();
            }
        });

        etAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the answer box collapses the material only while it is expanded (up
                // arrow visible), and measures its height the first time it does so.
                if (currentQuestion.getHasMaterial() == 1) {
                    if (iv_arrow_up.getVisibility() == View.VISIBLE) {
                        iv_arrow_up.setVisibility(View.GONE);
                        iv_arrow_down.setVisibility(View.VISIBLE);
                        if (0 == materialHeight) {
                            materialHeight = rlMaterial.getHeight();
                        }
                        MaterialLayoutUtils.collapse(activity,rlMaterial, materialHeight);
                    }
                }
            }
        });

        iv_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.GONE);
                iv_arrow_down.setVisibility(View.VISIBLE);
                // Measured again on every manual collapse, so the expand arrow restores the latest
                // height.
                materialHeight = rlMaterial.getHeight();
                MaterialLayoutUtils.collapse(activity,rlMaterial, materialHeight);
            }
        });

        iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_arrow_up.setVisibility(View.VISIBLE);
                iv_arrow_down.setVisibility(View.GONE);
                // Expands to the height recorded by the last collapse.
                MaterialLayoutUtils.expand(rlMaterial, materialHeight);
            }
        });
    }

    private void disableAnswerInput() {
        etAnswer.setTextColor(Color.parseColor("#888888"));
        etAnswer.setEnabled(false);
    }

    private void saveAnswer() {
        String answer = etAnswer.getText().toString();

        // Writes into the question set this fragment holds, then hands the whole set to the
        // activity through onQuestionDetailLoaded.
        questionDetail.getQuestionList().get(position).setQuestionResult(answer);
        answerListener.onQuestionDetailLoaded(questionDetail);
    }

    private void fillSavedAnswer() {
        questionResult = currentQuestion.getQuestionResult();
        // Once the listeners are bound, setText goes through the text watcher, so calling this
        // from onStart also stores the same text back via saveAnswer.
        etAnswer.setText(questionResult);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.homework_short_answer_question, container, false);
        // Assigns the view fields through the generated binding class; they must be set before
        // onActivityCreated renders anything.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeworkDetailActivity) {
            activity = (HomeworkDetailActivity) context;
        }
        if (context instanceof QuestionCardListener) {
            QuestionCardListener questionCardListener = (QuestionCardListener) context;
        }

        if (context instanceof HomeworkDetailView) {
            answerListener = (HomeworkDetailView) context;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        fillSavedAnswer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // currentQuestion can still be null if visibility is flagged before onActivityCreated.
            // For a disabled question, the toast tells the user it can't be answered.
            if (currentQuestion != null && currentQuestion.getIsDisable() == 1) {
                if (null == activity) {
                    return;
                }
                ToastUtils.showShort(activity, getString(StringResources.question_no_support_answer));
            }
        }
    }

}
