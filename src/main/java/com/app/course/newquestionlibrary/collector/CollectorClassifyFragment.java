/*
 * Shows the user's collected questions in two panes: chapters on the left and the last-level nodes
 * of the selected chapter on the right. When the view is created it sets up a requester, two
 * adapters and a title decoration. If the host activity reports no questions it shows the empty
 * state; otherwise it asks the requester for chapters, and the answer comes back through
 * onChaptersLoaded, onEmpty or onError. The left adapter calls selectChapter or reselectChapter to
 * fill the right pane, and the right adapter calls openCollectorList to start the list screen for
 * a result. When that result returns, the counts are read again from ExamUtils static state and
 * the chapters are reloaded.
 */
package com.app.course.newquestionlibrary.collector;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes;
import com.app.course.LayoutRes;
import com.app.course.StringResources;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.CollectorListEntity;
import com.app.course.entity.NodeEntity;
import com.app.course.newquestionlibrary.chapter.TitleItemDecoration;
import com.app.course.util.ExamUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectorClassifyFragment extends Fragment implements CollectorListCallback{
    /**
     * Host activity, cast in onAttach. It supplies the order and subject ids, the question counts,
     * the mode and the loading indicator.
     */
    private QuestionCollectorDetailActivity activity;
    private CollectorListRequester presenter;
    private CollectorClassifyLeftAdapter leftAdapter;
    private CollectorClassifyRightAdapter rightAdapter;
    private TitleItemDecoration itemDecoration;

    /**
     * Replaced by whole reference in onChaptersLoaded and handed to the left adapter as that same
     * object, so both hold one list.
     */
    private List<ChapterEntity> chapters = new ArrayList<>();

    /**
     * These four views are filled by CollectorClassifyFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView.
     */
    RecyclerView mGroupList;
    RecyclerView mChildList;
    SunlandNoNetworkLayout mEmptyView;
    View mListLayout;

    /**
     * Index of the chapter whose nodes the right pane shows; openCollectorList reads it.
     */
    private int currentChapterIndex;
    /**
     * Set true in onActivityResult; onHiddenChanged reloads only while it is false.
     */
    private boolean needsRefresh;
    /**
     * Last index passed to selectChapter, stored even when that chapter entry is null;
     * reselectChapter replays it.
     */
    private int pendingChapterIndex;

    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads store the host because the platform calls one or the other; a
        // host of any other type fails this cast with ClassCastException.
        this.activity = (QuestionCollectorDetailActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        activity = (QuestionCollectorDetailActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.collector_classify_fragment,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loadData uses presenter and the adapters, so it must not run before this method.
        presenter = new CollectorListRequester(activity,this);
        leftAdapter = new CollectorClassifyLeftAdapter(activity,this);
        rightAdapter = new CollectorClassifyRightAdapter(activity,this);
        mGroupList.setLayoutManager(new LinearLayoutManager(activity));
        mGroupList.setAdapter(leftAdapter);
        mChildList.setLayoutManager(new LinearLayoutManager(activity));
        // The decoration starts with no nodes; selectChapter then gives it the same node list as
        // the right adapter, so the titles match the rows.
        mChildList.addItemDecoration(itemDecoration = new TitleItemDecoration(activity,new ArrayList<>()));
        mChildList.setAdapter(rightAdapter);
        mEmptyView.setButtonVisible(false);

        // A total of zero skips the request and goes straight to the empty state.
        if (activity.getAllCount() == 0) {
            onEmpty();
        } else {
            loadData();
        }
    }
    private void showList() {
        mEmptyView.setVisibility(View.GONE);
        mListLayout.setVisibility(View.VISIBLE);
    }

    public static CollectorClassifyFragment newInstance(){
        final CollectorClassifyFragment fragment = new CollectorClassifyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showProblemView(){
        mEmptyView.setNoNetworkTips("好像出了点问题, 请重新试试");
        mEmptyView.setNoNetworkPicture(DrawableRes.sunland_has_problem_pic);
        mEmptyView.setVisibility(View.VISIBLE);
        mListLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the list first so that an earlier empty or error view is hidden; results arrive later
     * through the callbacks.
     */
    public void loadData(){
        showList();
        if (null == activity){
            return;
        }
        activity.showLoading();
        presenter.loadChapters(activity.getOrderDetailId(),activity.getSubjectId());
    }

    /**
     * Called by the left adapter on click and on bind. For example, picking row 2 sets both
     * indices to 2 and gives chapter 2's last-level nodes to the decoration and to the right
     * adapter.
     */
    public void selectChapter(int position){
        pendingChapterIndex = position;
        if (null != chapters){
            ChapterEntity chapter = chapters.get(position);
            if (null != chapter){
                currentChapterIndex = position;
                itemDecoration.setNodes(chapter.getLastLevelNodeList());
                rightAdapter.setNodes(chapter.getLastLevelNodeList());
            }
        }
    }

    @Override
    public void onListAppended(CollectorListEntity entity) {

    }

    @Override
    public void onEmpty() {
        // Also called directly from onViewCreated, not only by the requester.
        activity.hideLoading();
        mEmptyView.setVisibility(View.VISIBLE);
        mListLayout.setVisibility(View.GONE);
        mEmptyView.setNoNetworkTips(getString(StringResources.question_classify_no_data_tips));
        mEmptyView.setNoNetworkPicture(DrawableRes.sunland_empty_pic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exceptions are printed and swallowed so that super.onActivityResult still runs.
        try {
            // The counts come from static fields in ExamUtils, which the launched list screen's
            // flow is expected to update.
            activity.setAllCount(ExamUtils.totalCount);
            activity.setWrongCount(ExamUtils.wrongQuestionCount);
            activity.setFavCount(ExamUtils.favorQuestionCount);
            List<Integer> questions = ExamUtils.getQuestionIds();
            needsRefresh = true;
            // Reloads when the id list is null or non-empty. Null or [5] reloads; [] only updates
            // the counts.
            if (null == questions || questions.size() != 0) {
                if(null != leftAdapter){
                    // Empties the list shared with this fragment before the new request returns.
                    leftAdapter.clearChapters();
                }
                loadData();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancels the requester's work before the fragment is destroyed.
        presenter.cancelAll();
        super.onDestroy();
    }


    @Override
    public void onError() {
        activity.hideLoading();
        showProblemView();
    }

    @Override
    public void onListLoaded(CollectorListEntity entity) {

    }

    @Override
    public void onChaptersLoaded(List<ChapterEntity> chapters) {
        activity.hideLoading();
        // A null result keeps the previous chapters and adapter contents.
        if(null == chapters){
            return;
        }

        this.chapters = chapters;
        leftAdapter.setChapters(chapters);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        List<Integer> questions = ExamUtils.getQuestionIds();
        if(activity != null)activity.setHintVisible(hidden);
        // Reloads only when the fragment is shown, question ids exist and needsRefresh is false.
        // After onActivityResult sets needsRefresh, this branch stops running.
        if (null != questions && questions.size() != 0 && !hidden && !needsRefresh) {
            needsRefresh = false;
            loadData();
        }
    }

    /**
     * position indexes the node list of the chapter at currentChapterIndex, not
     * pendingChapterIndex. The node id becomes the activity mode before launch. Request code 0
     * routes the return to onActivityResult.
     */
    public void openCollectorList(int position){
        if (null != chapters){
            if(currentChapterIndex >= chapters.size()){
                return;
            }
            ChapterEntity e = chapters.get(currentChapterIndex);
            if (null != e){
                List<NodeEntity> nodeEntities = e.getLastLevelNodeList();
                if (null != nodeEntities){
                    NodeEntity nodeEntity = nodeEntities.get(position);
                    activity.setMode(nodeEntity.getLastLevelNodeId());
                    String name = nodeEntity.getLastLevelNodeName();
                    startActivityForResult(CollectorListActivity.newIntent(activity
                            ,activity.getOrderDetailId()
                            ,activity.getSubjectId()
                            ,activity.getMode(),name),0);
                    UserActionLog.recordAction(activity,"click_lastQuestion_category"
                            ,"wrongAblum");
                }
            }
        }
    }

    /**
     * Used by the left adapter when a selected row other than the first is rebound, so the right
     * pane follows the last chosen chapter.
     */
    public void reselectChapter(){
        selectChapter(pendingChapterIndex);
    }

}
