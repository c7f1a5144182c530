/*
 * Shows a two-pane chapter practice screen: the left list holds first-level chapters, and the
 * right list holds the last-level nodes of the selected chapter. Both lists are owned by the
 * fragment and refilled in place. On activity creation it asks ExerciseQueryPresenter for the
 * subject's chapters; showSubjectNodes then selects the first one and requests its nodes, which
 * arrive in showRightExerciseNodes. Every onStart re-queries the last-exercise record for the
 * bottom bar and, once a chapter is selected, reloads its nodes. EventBus events received while
 * the view exists update done counts or open an exercise, and every navigation passes the exercise
 * type CHAPTER_EXERCISE.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.RouteNavigator;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseFragment;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.course.R;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.ChapterLastExerciseEntity;
import com.app.course.entity.NodeEntity;
import com.app.course.entity.QuestionDetailEvent;
import com.app.course.entity.QuestionStatusEvent;
import com.app.course.entity.RealExamEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterLeftFragment extends BaseFragment implements ExerciseQueryPresenter.ExerciseQueryView,
        ChapterClickListener, View.OnClickListener {

    /**
     * Read from the arguments in onCreateView and passed to the presenter queries; they must be
     * set before onActivityCreated and onStart run those queries.
     */
    private int subjectId;
    private int orderDetailId;

    /**
     * Shared by reference with leftAdapter, so it is only ever cleared and refilled, never
     * replaced; a new list object would not reach the adapter.
     */
    private List<ChapterEntity> chapters = new ArrayList<>();
    /**
     * Shared by reference with rightAdapter and titleDecoration, and refilled in place for the
     * same reason as chapters.
     */
    private List<NodeEntity> nodes = new ArrayList<>();
    private ChapterLeftAdapter leftAdapter;
    private ChapterRightAdapter rightAdapter;
    private TitleItemDecoration titleDecoration;
    private Context context;
    private ExerciseQueryPresenter presenter;
    private ChapterEntity selectedChapter;

    /**
     * Position of the chapter whose nodes are shown, or -1 before any chapter list has loaded.
     * While it is -1, onStart skips reloading nodes, and onChapterClick compares against it to
     * ignore a tap on the chapter already shown.
     */
    private int selectedIndex = -1;
    /**
     * Latest record from showLastExercise, possibly null; onClick reads it to decide where the
     * bottom bar leads.
     */
    private ChapterLastExerciseEntity lastExercise;
    /**
     * Set in onAttach only when the host implements ChapterTabListener; otherwise it stays null
     * and showSubjectNodes skips the callback.
     */
    private ChapterTabListener chapterCallback;

    /**
     * Filled by ChapterLeftFragment_ViewBinding during onCreateView and set back to null by its
     * unbind.
     */
    RecyclerView rvLeft;
    RecyclerView rvRight;
    SunlandNoNetworkLayout viewNoData;
    LinearLayout llLast;
    TextView tvRecordName;
    TextView tvContinue;

    /**
     * The order id is stored under the key "ordDetailId", not "orderDetailId", so that exact key
     * must be kept.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        orderDetailId = arguments.getInt("ordDetailId");
        subjectId = arguments.getInt("subjectId");
    }

    /**
     * The adapters and the decoration receive the same list objects that the fragment later
     * refills.
     */
    private void initRecyclerViews() {
        rvLeft.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        leftAdapter = new ChapterLeftAdapter(context, chapters, this);
        rvLeft.setAdapter(leftAdapter);

        rvRight.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        titleDecoration = new TitleItemDecoration(context, nodes);
        rvRight.addItemDecoration(titleDecoration);
        rightAdapter = new ChapterRightAdapter(context, nodes, this);
        rvRight.setAdapter(rightAdapter);
    }

    private void bindListeners() {
        llLast.setOnClickListener(this);
    }

    /**
     * Marks only the chapter at index as selected and clears every other one; an index outside the
     * list clears them all.
     */
    private void selectChapterItem(int index) {
        for (int i = 0; i < chapters.size(); i++) {
            ChapterEntity chapter = chapters.get(i);
            if (i == index) {
                chapter.setSelected(true);
            } else {
                chapter.setSelected(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLastExercise(ChapterLastExerciseEntity lastExercise) {
        this.lastExercise = lastExercise;
        if (lastExercise == null) {
            return;
        }

        int lastExerciseNodeId = lastExercise.getLastExerciseNodeId();
        if (lastExerciseNodeId == -1) {
            // 未开始过练习
            if (lastExercise.getNextKnowledgeNodeId() == -1) {
                // 没有下一个知识点Id
                llLast.setVisibility(View.GONE);
            } else {
                // 有知识点信息，但没有最后一次做题记录，显示为开始练习按钮
                llLast.setVisibility(View.VISIBLE);
                tvRecordName.setVisibility(View.GONE);
                tvContinue.setText("开始练习");
            }
        } else {
            // 开始过练习，有lastExerciseNodeId
            llLast.setVisibility(View.VISIBLE);
            String lastExerciseNodeName = lastExercise.getLastExerciseNodeName();
            // 显示名称和继续练习按钮
            tvRecordName.setVisibility(View.VISIBLE);
            tvRecordName.setText(lastExerciseNodeName);
            tvContinue.setText("继续练习");
        }
    }

    @Override
    public void showSubjectNodes(int orderDetailId, List<ChapterEntity> chapters) {
        if (chapterCallback != null) {
            chapterCallback.onTabReselected(orderDetailId);
        }
        if (chapters == null || chapters.size() == 0) {
            onSuccess();
            return;
        }
        // Only the incoming first chapter is marked selected here; the others keep whatever
        // selected flag they arrived with.
        ChapterEntity chapter = chapters.get(0);
        selectedChapter = chapter;
        chapter.setSelected(true);
        this.chapters.clear();
        this.chapters.addAll(chapters);
        leftAdapter.notifyDataSetChanged();
        // Set to 0 with the request below so that onStart can reload the same chapter's nodes
        // later.
        selectedIndex = 0;

        int userIdInt = AccountUtils.getUserIdInt(context);
        presenter.queryRightExerciseNodes(userIdInt, chapter.getFirstLevelNodeId(), 0);
    }

    @Override
    public void showRealExams(int orderDetailId, List<RealExamEntity> exams) {

    }

    @Override
    public void showRightExerciseNodes(List<NodeEntity> nodes, int firstLevelIndex) {
        if (context == null || !isAdded()) {
            return;
        }
        this.nodes.clear();
        this.nodes.addAll(nodes);
        // The decoration is given the list again so its group titles match the refilled nodes.
        titleDecoration.setNodes(this.nodes);
        rightAdapter.notifyDataSetChanged();
        selectedIndex = firstLevelIndex;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ExerciseQueryPresenter(this);
        int userIdInt = AccountUtils.getUserIdInt(context);
        presenter.querySubjectFirstLevelNodes(userIdInt, orderDetailId, subjectId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof ChapterTabListener) {
            chapterCallback = (ChapterTabListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.ll_last_practise) {
            return;
        }

        if (lastExercise == null) {
            return;
        }

        int hasFinish = lastExercise.getHasFinish();
        int nextKnowledgeNodeId = lastExercise.getNextKnowledgeNodeId();
        int lastExerciseNodeId = lastExercise.getLastExerciseNodeId();
        if (lastExerciseNodeId == -1) {
            // 还没做过章节练习，跳转到下个知识点
            RouteNavigator.openExamWork(nextKnowledgeNodeId, 0, "CHAPTER_EXERCISE");
        } else if (hasFinish == 0 || nextKnowledgeNodeId != -1) {
            // 做过章节练习，且上次未做完或有下个知识点
            SlogStatisticUtil.report(context, "enter_zjlx_page");
            int nodeId = hasFinish == 0 ? lastExerciseNodeId : nextKnowledgeNodeId;
            RouteNavigator.openExamWork(nodeId, 0, "CHAPTER_EXERCISE");
        } else {
            // 已经最后一个知识点
            ToastUtils.showShort(context, "已经是最后一个知识点了");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chapter_left, container, false);
        // Views must be bound before readArguments and initRecyclerViews, which use rvLeft,
        // rvRight and llLast. EventBus is registered here and unregistered in onDestroyView, so
        // events only arrive while the view exists.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        readArguments();
        initRecyclerViews();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailed() {
        if (context == null || !isAdded()) {
            return;
        }
        // Swaps both lists and the bottom bar for the error picture and the network tip.
        showStatePlaceholder(R.drawable.sunland_has_problem_pic, getString(R.string.chapter_no_net_tips));
    }

    @Override
    public void onStart() {
        super.onStart();
        int userIdInt = AccountUtils.getUserIdInt(context);
        presenter.queryNextExerciseNode(userIdInt, orderDetailId, subjectId);
        if (selectedIndex != -1 && selectedChapter != null) {
            presenter.queryRightExerciseNodes(userIdInt, selectedChapter.getFirstLevelNodeId(), selectedIndex);
        }
    }

    @Override
    public void onSuccess() {
        if (context == null || !isAdded()) {
            return;
        }
        showStatePlaceholder(R.drawable.sunland_empty_pic, getString(R.string.chapter_empty_tips));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionDetailEventBus(QuestionDetailEvent event) {
        if (context == null || event == null) {
            return;
        }

        // Opens the exercise for the node id carried by the event.
        RouteNavigator.openExamWork(event.getLastNodeId(), 0, "CHAPTER_EXERCISE");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEventBus(QuestionStatusEvent event) {
        if (!"CHAPTER_EXERCISE".equals(event.getExerciseType())) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            NodeEntity node = nodes.get(i);
            if (node != null && node.getLastLevelNodeId() == event.getLastLevelNodeId()) {
                updateDoneCount(event, node);
                rightAdapter.notifyDataSetChanged();
                return;
            }
        }

        for (int i = 0; i < chapters.size(); i++) {
            // 查看左边的章节下是否有该节点
            ChapterEntity chapter = chapters.get(i);
            if (chapter == null) {
                continue;
            }
            List<NodeEntity> lastLevelNodeList = chapter.getLastLevelNodeList();
            if (lastLevelNodeList == null || lastLevelNodeList.size() == 0) {
                continue;
            }
            for (int j = 0; j < lastLevelNodeList.size(); j++) {
                NodeEntity node = lastLevelNodeList.get(j);
                if (node.getLastLevelNodeId() == event.getLastLevelNodeId()) {
                    updateDoneCount(event, node);
                    return;
                }
            }
        }
    }

    @Override
    public void onChapterClick(ChapterEntity chapter, int position) {
        if (selectedIndex == position) {
            return;
        }
        if (chapter.getQuestionCount() == 0) {
            ToastUtils.showShort(context, "该章节下暂无题，请练习其他题目");
            return;
        }
        selectChapterItem(position);
        this.selectedChapter = chapter;
        int userIdInt = AccountUtils.getUserIdInt(context);
        presenter.queryRightExerciseNodes(userIdInt, chapter.getFirstLevelNodeId(), position);
    }

    @Override
    public void onNodeClick(NodeEntity node, int position) {
        UserActionLog.recordAction(context, "click_lastChapter", "chapterPracticeList");
        if (node == null) {
            return;
        }

        if (node.getQuestionCount() == 0) {
            ToastUtils.showShort(context, "该章节下暂无题，请练习其他题目");
            return;
        }

        if (node.getDoneQuestionCount() == node.getQuestionCount()) {
            // 已经全部做完
            RouteNavigator.openExamWorkResultWithStatus(node.getLastLevelNodeId(), "CHAPTER_EXERCISE");
        } else {
            // 没有全部做完
            SlogStatisticUtil.report(context, "enter_zjlx_page");
            RouteNavigator.openExamWork(node.getLastLevelNodeId(), 0, "CHAPTER_EXERCISE");
        }
    }

    /**
     * Example: with 20 questions, hasFinish 1 sets the done count to 20; hasFinish 0 with a done
     * count of 7 in the event sets it to 7.
     */
    private void updateDoneCount(QuestionStatusEvent event, NodeEntity node) {
        if (event.getHasFinish() == 1) {
            node.setDoneQuestionCount(node.getQuestionCount());
        } else {
            node.setDoneQuestionCount(event.getDoneChapterCount());
        }
    }

    /**
     * Used by both onFailed and onSuccess. It hides both lists and the bottom bar, and the
     * placeholder shows no button.
     */
    private void showStatePlaceholder(int imageRes, String tips) {
        viewNoData.setVisibility(View.VISIBLE);
        rvLeft.setVisibility(View.GONE);
        rvRight.setVisibility(View.GONE);
        llLast.setVisibility(View.GONE);
        viewNoData.setButtonVisible(false);
        viewNoData.setNoNetworkPicture(imageRes);
        viewNoData.setNoNetworkTips(tips);
    }

    @Override
    public void onLastPage() {

    }
}
