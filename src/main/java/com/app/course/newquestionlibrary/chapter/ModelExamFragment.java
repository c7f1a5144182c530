/*
 * Shows a paged list of mock exams for one subject and works the same way as the past-paper
 * screen. The presenter query, the MODEL_EXAM type string, the empty text and the tab callback
 * onTabSelected are what differ. After attaching and binding, the first page is requested in
 * onActivityCreated. Later pages come from the scroll listener, which the loading flag holds back
 * while a request is pending. A QuestionStatusEvent of type MODEL_EXAM refreshes the item last
 * opened.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseFragment;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.ChapterLastExerciseEntity;
import com.app.course.entity.NodeEntity;
import com.app.course.entity.QuestionStatusEvent;
import com.app.course.entity.RealExamEntity;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;
import com.app.course.ui.free.lectures.PostListFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模考  右边列表界面
 */
public class ModelExamFragment extends BaseFragment implements ExerciseQueryPresenter.ExerciseQueryView,
        ExamRightAdapter.OnItemClickListener{

    /**
     * Assigned by ModelExamFragment_ViewBinding during ButterKnife.bind in onCreateView.
     */
    PostRecyclerView rvExam;
    SunlandNoNetworkLayout viewNoData;

    private Context context;
    private ChapterTabListener listener;
    private ExerciseQueryPresenter presenter;
    private ExamRightAdapter adapter;
    PostListFooterView footerView;
    /**
     * The same list instance is given to the adapter, so each addAll here becomes visible after a
     * notify.
     */
    private List<RealExamEntity> examList = new ArrayList<>();

    /**
     * Guards the scroll listener; it is true between showLoading and the next result, empty state
     * or later-page failure.
     */
    private boolean loading;
    private int ordDetailId;
    private int subjectId;
    /**
     * The index of the last opened item that has questions, which questionEventBus updates; it is
     * 0 before any such tap.
     */
    private int currentPosition;

    /**
     * Only the mock exam callbacks are used here; these interface methods are left empty.
     */
    @Override
    public void showSubjectNodes(int state, List<ChapterEntity> nodes) {

    }

    @Override
    public void showLastExercise(ChapterLastExerciseEntity lastExercise) {

    }

    @Override
    public void showRightExerciseNodes(List<NodeEntity> nodes, int state) {

    }

    @Override
    public void onLastPage() {
        // Shows the no-more-data state, then removes the footer when it is the single footer.
        footerView.showNoMoreData();
        if (adapter.getFooterCount() == 1) {
            adapter.removeFooter(footerView);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ExerciseQueryPresenter(this);
        // The presenter is built first because loadData calls it; scrolling only triggers loads
        // once the listener is added.
        loadData();
        addScrollListener();
    }

    /**
     * 添加监听，加载更多
     */
    private void addScrollListener() {
        rvExam.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleChild, int totalItemCount,
                                 int lastItemPosition) {
                // No new page is fetched during a load or while the footer hides its loading
                // indicator.
                if (loading) {
                    return;
                }
                if (footerView.isLoadingHidden()) {
                    return;
                }
                // Data rows still below the screen. With 30 items, one footer, 7 visible rows from
                // 20, the count is 30 - 1 - 0 - 7 - 20 = 2, so a page is loaded. From 15 it would
                // be 7, so nothing is loaded.
                int overageItem = totalItemCount - adapter.getFooterCount() - adapter.getHeaderCount() -
                        visibleChild - firstVisibleItem;
                if (overageItem < 5) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // listener stays null for hosts without ChapterTabListener, and showRealExams checks for
        // that.
        if (context instanceof ChapterTabListener) {
            listener = (ChapterTabListener)context;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.exam_right, container, false);
        ButterKnife.bind(this, view);
        // Unregistered in onDestroyView, which keeps a recreated view from registering a second
        // time; EventBus refuses a second registration.
        EventBus.getDefault().register(this);
        readArguments();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        // Needs non-null arguments; an absent key yields 0.
        ordDetailId = bundle.getInt("ordDetailId");
        subjectId = bundle.getInt("subjectId");
    }

    private void initRecyclerView() {
        rvExam.getRefreshableView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new ExamRightAdapter(context, examList, this);
        footerView = new PostListFooterView(context);
        // Attaching the footer before setAdapter keeps it below the first loaded page.
        adapter.addFooter(footerView);
        rvExam.setAdapter(adapter);
    }


    /**
     * The request carries the signed-in user id and the ids read from the arguments; paging state
     * lives in the presenter's pageNo.
     */
    private void loadData() {
        int studentId = AccountUtils.getUserIdInt(context);
        presenter.queryMockExams(studentId, ordDetailId, subjectId);
    }


    @Override
    public void onFailed() {
        if (context == null || !isAdded()) {
            return;
        }
        // When pageNo is 1 the whole list gives way to an error picture. Otherwise the toast keeps
        // loaded items on screen, and loading is reset so a later scroll can retry.
        if (presenter.pageNo == 1) {
            showEmptyState(DrawableIds.sunland_has_problem_pic,getString(StringResources.chapter_no_net_tips));
        } else {
            ToastUtils.showShort(context, getString(StringResources.chapter_no_net_tips));
            loading = false;
        }
    }

    @Override
    public void onSuccess() {
        if (context == null || !isAdded()) {
            return;
        }
        // Shows the mock-exam empty picture and text; it is skipped after detach.
        showEmptyState(DrawableIds.sunland_empty_pic, getString(StringResources.mock_empty_tips));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEventBus(QuestionStatusEvent event) {
        String exerciseType = event.getExerciseType();
        // Only MODEL_EXAM events are handled; other exercise types return at once.
        if (!"MODEL_EXAM".equals(exerciseType)) {
            return;
        }
        // 刷新数据
        RealExamEntity realExamEntity = examList.get(currentPosition);
        // The item at currentPosition takes the submit flag and record id from the event, so its
        // next tap goes to the right screen.
        realExamEntity.setHasSubmit(event.getHasSubmit());
        realExamEntity.setRecordId(event.getRecordId());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RealExamEntity realExamEntity, int position) {
        UserActionLog.recordAction(context, "click_realPaper", "chapterPracticeList");
        // Items with zero questions only log the tap and leave currentPosition unchanged.
        if(realExamEntity.getQuestionAmount() == 0) {
            return;
        }
        currentPosition = position;
        int hasSubmit = realExamEntity.getHasSubmit();
        int recordId = realExamEntity.getRecordId();
        // With hasSubmit 0 and record id -1 the paper opens by code. With hasSubmit 0 and any
        // other record id, that record opens with an empty code. Any nonzero hasSubmit opens the
        // result screen.
        if (hasSubmit == 0) {
            if (recordId == -1) {
                startActivity(NewHomeworkActivity.IntentFactory.createPaperIntent(context, realExamEntity.getPaperCode(), recordId, 1, "MODEL_EXAM"));
            } else {
                startActivity(NewHomeworkActivity.IntentFactory.createPaperIntent(context, "", recordId, 1, "MODEL_EXAM"));
            }
        } else {
            startActivity(NewHomeWorkResultActivity.newIntent(context, recordId, -1, "MODEL_EXAM", ""));
        }
    }

    @Override
    public void showLoading() {
        // Raised before the base indicator appears, so no scroll-triggered load starts meanwhile.
        loading = true;
        super.showLoading();
    }


    @Override
    public void showRealExams(int state, List<RealExamEntity> list) {
        loading = false;
        if (listener != null) {
            // onTabSelected gets the state from every result, including empty ones.
            listener.onTabSelected(state);
        }
        // When no items have been shown yet, an empty result switches to the empty state; when
        // some have, it changes nothing.
        if (list == null || list.size() == 0) {
            if (examList.isEmpty()) {
                onSuccess();
            }
            return;
        }
        // Results are appended page after page, then the full list is redrawn.
        examList.addAll(list);
        adapter.notifyDataSetChanged();

    }


    /**
     * Swaps the list for the placeholder picture and text with its button hidden, and resets
     * loading.
     */
    private void showEmptyState(int resId, String desc){
        viewNoData.setVisibility(View.VISIBLE);
        rvExam.setVisibility(View.GONE);
        viewNoData.setButtonVisible(false);
        viewNoData.setNoNetworkPicture(resId);
        viewNoData.setNoNetworkTips(desc);
        loading = false;
    }

}
