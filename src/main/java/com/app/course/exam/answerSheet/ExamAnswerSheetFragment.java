/*
 * Answer sheet screen for one exam paper. A static factory packs the exam id, name, paper id, the
 * in-progress flag and an optional last-page flag into arguments; onAttach reads them back, and
 * onCreateView binds views, creates the presenter and starts the first load through refreshViews.
 * While the exam is in progress, the sheet shows answered state with a submit button and loads
 * student answer info; afterwards it shows the result layout and loads the report. List data
 * arrives through showAnswerList or updateAnswerList. Cell clicks and the back button go to the
 * ExamTimerListener, and the submit button goes to the SubmitListener.
 */
package com.app.course.exam.answerSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.StudentAnswerInfoEntity;
import com.app.course.exam.ExamTimerListener;

import java.util.List;

public class ExamAnswerSheetFragment extends Fragment implements View.OnClickListener, ExamAnswerSubmitDialog.SubmitListener {

    @BindView(ViewIds.item_exam_answer_sheet_recycler)
    RecyclerView itemExamAnswerSheetRecycler;
    @BindView(ViewIds.item_exam_answer_sheet_send_exam)
    Button itemExamAnswerSheetSend;
    @BindView(ViewIds.item_exam_answer_sheet_after_title)
    TextView itemExamAnswerSheetAfterTitle;
    @BindView(ViewIds.item_exam_answer_sheet_before_test_layout)
    LinearLayout itemExamAnswerSheetBeforeTestLayout;
    @BindView(ViewIds.item_exam_answer_sheet_after_test_layout)
    RelativeLayout itemExamAnswerSheetAfterTestLayout;
    @BindView(ViewIds.actionbarButtonBack)
    ImageView actionBackBtn;
    @BindView(ViewIds.temp_answer_sheet_close_layout)
    RelativeLayout titleLayout;
    Unbinder unbinder;

    private int paperId; // 试卷id
    private boolean isOngoing;

    private ExamAnswerRecycleAdapter answerAdapter;
    private Context context;
    private ExamTimerListener listener;
    private View rootView;
    private ExamAnswerSheetPresenter presenter;
    private SubmitListener submitListener;
    private int examId;
    private int selectedQuestionId;
    private String examName="";

    private Boolean isLastFragment;     //判断题目是否为最后一页

    /**
     * Leaves out the last-page flag, so the sheet keeps its title bar.
     */
    public static ExamAnswerSheetFragment newInstance(String isExamName, int TheirPapers, int ispaperId, boolean isTheirPapersStatus, int questionAmont) {
        ExamAnswerSheetFragment minstance = new ExamAnswerSheetFragment();
        Bundle byBung = new Bundle();
        // These keys are read back in onAttach and must match there.
        byBung.putInt("TheirPapers", TheirPapers);
        byBung.putString("isExamName", isExamName);
        byBung.putInt("ispaperId", ispaperId);
        byBung.putBoolean("isTheirPapersStatus", isTheirPapersStatus);
        byBung.putInt("ISQUESTIONAMOUNT", questionAmont);
        minstance.setArguments(byBung);
        return minstance;
    }

    public void notifySubmit() {
        if (submitListener != null) {
            submitListener.onSubmit();
        }
    }

    public void loadAnswers() {
        // Does nothing until onCreateView has created the presenter, and does nothing once the
        // exam is finished.
        if (presenter == null) return;
        // Reloads with the third argument true, whereas the first load in refreshViews passes
        // false.
        if (this.isOngoing)
            presenter.loadStudentAnswerInfo(examId,paperId,true);
    }

    public void showAnswerList(List<StudentAnswerInfoEntity> entities, boolean showResult) {
        // context is null before onAttach. The recycler is null before view binding and after
        // onDestroyView unbinds it. In either case, late results are dropped.
        if (context == null || itemExamAnswerSheetRecycler == null) return;
        // The new adapter takes the current selectedQuestionId, so a selection set before any data
        // arrived is still applied.
        answerAdapter = new ExamAnswerRecycleAdapter(context, entities, showResult, selectedQuestionId, listener);
        itemExamAnswerSheetRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemExamAnswerSheetRecycler.setAdapter(answerAdapter);
    }

    public void updateAnswerList(List<StudentAnswerInfoEntity> entities , boolean showResult) {
        // With no adapter yet, this behaves like showAnswerList. With an existing adapter, that
        // adapter refills its list in place.
        if (answerAdapter == null) {
            if (itemExamAnswerSheetRecycler == null) return;
            answerAdapter = new ExamAnswerRecycleAdapter(context, entities, showResult, selectedQuestionId, listener);
            itemExamAnswerSheetRecycler.setLayoutManager(new LinearLayoutManager(context));
            itemExamAnswerSheetRecycler.setAdapter(answerAdapter);
            // the new adapter already holds this list; updating it with itself would clear it
            return;
        }
        answerAdapter.update(entities);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
        if (getArguments() != null) {
            examId= getArguments().getInt("TheirPapers");
            examName= getArguments().getString("isExamName", "");
            paperId = getArguments().getInt("ispaperId" );
            isOngoing =getArguments().getBoolean("isTheirPapersStatus");
            getArguments().getInt("ISQUESTIONAMOUNT");
            // Arguments from the shorter newInstance lack this key, so getBoolean gives false and
            // the title bar stays visible.
            isLastFragment=getArguments().getBoolean("isLastFragmetn");
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setListener(ExamTimerListener listener) {
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound and the presenter created before refreshViews uses them.
        inflateViews(inflater, container);
        refreshViews();
        return rootView;
    }
    private void inflateViews(LayoutInflater inflater, final ViewGroup container) {
        rootView = inflater.inflate(LayoutRes2.item_exam_anwer_sheet_view, container, false);
        // 绑定视图
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is created only here, so loadAnswers skips any call made before the view
        // exists.
        presenter = new ExamAnswerSheetPresenter(this);
        itemExamAnswerSheetSend.setOnClickListener(this);
        actionBackBtn.setOnClickListener(this);
        if (isLastFragment){ //判断题目是否为最后一题
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 修改考试结果
     */
    private void refreshViews() { //刷新考试结果页面
        itemExamAnswerSheetAfterTitle.setText(examName);
        // The in-progress flag chooses both the visible layout and which request the presenter
        // makes.
        if (this.isOngoing) { //考试中
            itemExamAnswerSheetSend.setVisibility(View.VISIBLE);
            itemExamAnswerSheetBeforeTestLayout.setVisibility(View.VISIBLE);
            itemExamAnswerSheetAfterTestLayout.setVisibility(View.GONE);

            presenter.loadStudentAnswerInfo(examId,paperId,false);
        } else {  //考试完成后
            itemExamAnswerSheetBeforeTestLayout.setVisibility(View.GONE);
            itemExamAnswerSheetAfterTestLayout.setVisibility(View.VISIBLE);
            itemExamAnswerSheetSend.setVisibility(View.GONE);

            presenter.loadExamReport(examId,paperId);
            itemExamAnswerSheetSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit and back buttons are given this listener, so they are the only sources
        // of clicks here.
        if (v.getId() == ViewIds.item_exam_answer_sheet_send_exam) {
            notifySubmit();
        } else if (v.getId() == ViewIds.actionbarButtonBack) {
            if (listener == null) return;
            // The back button sends -1 through the same onTick call that cells use for question
            // ids.
            listener.onTick(-1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, which the null checks in showAnswerList and
        // updateAnswerList rely on.
        unbinder.unbind();
    }

    public void setSelectedQuestionId(int selectedQuestionId) {
        // Stored even when there is no adapter, so the next adapter created picks it up.
        this.selectedQuestionId = selectedQuestionId;
        if (answerAdapter == null) return;
        answerAdapter.setSelectedQuestionId(this.selectedQuestionId);
    }

    /**
     * Adds the isLastFragmetn flag; true hides the title bar in inflateViews.
     */
    public static ExamAnswerSheetFragment newInstance(String isExamName, int TheirPapers, int ispaperId, boolean isTheirPapersStatus, int questionAmont,boolean isLastFragmetn) {
        ExamAnswerSheetFragment minstance = new ExamAnswerSheetFragment();
        Bundle byBung = new Bundle();
        byBung.putInt("TheirPapers", TheirPapers);
        byBung.putString("isExamName", isExamName);
        byBung.putInt("ispaperId", ispaperId);
        byBung.putBoolean("isTheirPapersStatus", isTheirPapersStatus);
        byBung.putInt("ISQUESTIONAMOUNT", questionAmont);
        byBung.putBoolean("isLastFragmetn",isLastFragmetn);
        minstance.setArguments(byBung);
        return minstance;
    }
    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Notified when the submit button is pressed.
     */
    public interface SubmitListener {
        void onSubmit();
    }
}
