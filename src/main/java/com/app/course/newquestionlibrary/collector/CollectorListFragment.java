/*
 * Shows a paged, scrollable list of collected questions for the host
 * QuestionCollectorDetailActivity. The list is filtered by the host's filter type: 0, 1 or 2,
 * matched against the all, wrong and favourite counts. Requests go through CollectorListRequester,
 * and results come back through the CollectorListCallback methods, mainly onListAppended, which
 * updates the host's counts and fills the adapter. Scrolling near the end triggers the next load,
 * and the loading flag keeps requests from overlapping. Tapping a question opens
 * NewHomeworkActivity for a result. On return, the list is rebuilt from the ExamUtils static cache
 * or re-requested, and it scrolls back to the item the user reached.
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

import butterknife.ButterKnife;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.CollectorListEntity;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
import com.app.course.util.ExamUtils;

import java.util.Iterator;
import java.util.List;

public class CollectorListFragment extends Fragment implements CollectorListCallback,
        CollectorListAdapter.OnQuestionClickListener {

    /**
     * Notified after each successful append, before the adapter receives the new rows.
     */
    interface DataLoadedListener {
        void onDataLoaded(Fragment fragment);
    }

    PostRecyclerView mList;

    SunlandNoNetworkLayout mEmtpyView;
    private QuestionCollectorDetailActivity activity;
    private CollectorListAdapter adapter;
    private CollectorListRequester requester;
    private PreloadFooterView footerView;
    /**
     * Set before each request and cleared by every callback and by hideFooter. While true,
     * scroll-triggered loads and question clicks are ignored.
     */
    private boolean loading;
    /**
     * Sent as the request position. The scroll listener sets it to one past the number of loaded
     * items, not to a page count.
     */
    private int page = 1;
    private int pageSize = 20;
    private DataLoadedListener callback;
    /**
     * Adapter position to restore, taken from the "currentItem" extra that NewHomeworkActivity
     * returns.
     */
    private int scrollPosition;
    /**
     * Set by loadPageWithSize so that the next onListAppended scrolls back to scrollPosition.
     */
    private boolean pendingScroll;
    /**
     * Swallows the one scroll-to-end event that the reload after onActivityResult would otherwise
     * turn into a second, overlapping load.
     */
    private boolean skipNextLoad;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning without data (for example, on back) keeps the list and counts as they are.
        if(data == null){
            return;
        }
        try {
            scrollPosition = data.getIntExtra("currentItem", scrollPosition);
            // The opened question screen leaves updated counts in ExamUtils static fields, and
            // these are copied back to the host's header.
            activity.setAllCount(ExamUtils.totalCount);
            activity.setWrongCount(ExamUtils.wrongQuestionCount);
            activity.setFavCount(ExamUtils.favorQuestionCount);
            // Filter 0 can be rebuilt locally from the cached question list. Other filters are
            // reloaded from the server.
            if (activity.getFilterType() == 0) {
                List<CollectorListEntity.QuestionListEntity> list = ExamUtils.getCollectorQuestions();
                if (list != null) {
                    adapter.replaceData(list);
                    scrollToCurrentPosition();
                    if (list.size() == 0) {
                        onEmpty();
                    }
                }
            } else {
                page = 1;
                skipNextLoad = true;
                List<CollectorListEntity.QuestionListEntity> loaded = adapter.getQuestionList();
                // Reloads everything already shown in one request so the restored position still
                // exists. For example, with 45 rows loaded, it requests 45 rather than 20; with 8
                // rows loaded, it requests 20.
                loadPageWithSize(activity.getFilterType(),
                        loaded == null ? pageSize : Math.max(pageSize, loaded.size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // Assumes the host is always QuestionCollectorDetailActivity; any other host throws
        // ClassCastException here.
        activity = (QuestionCollectorDetailActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.collector_list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the shared ExamUtils cache and cancels pending requests, so no callback reaches a
        // destroyed fragment.
        ExamUtils.clearExamData();
        requester.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onEmpty() {
        try {
            loading = false;
            activity.hideLoading();
            mEmtpyView.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
            mEmtpyView.setNoNetworkTips(getString(StringResources.question_classify_no_data_tips));
            mEmtpyView.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            loading = false;
            activity.hideLoading();
            mEmtpyView.setNoNetworkTips(getString(StringResources.new_question_fail_tips));
            mEmtpyView.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
            mEmtpyView.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden) {
            activity.setHintVisible(true);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drop questions that were removed elsewhere from the cached list
        List<Integer> removedIds = ExamUtils.getQuestionIds();
        if (removedIds != null && removedIds.size() != 0) {
            if (adapter != null) {
                List<CollectorListEntity.QuestionListEntity> currentList = adapter.getQuestionList();
                List<CollectorListEntity.QuestionListEntity> cachedList = ExamUtils.getCollectorQuestions();
                if (cachedList == null) {
                    return;
                }
                if (currentList != null) {
                    Iterator<CollectorListEntity.QuestionListEntity> iterator = cachedList.iterator();
                    while (iterator.hasNext()) {
                        if (removedIds.contains(iterator.next().getQuestionId())) {
                            iterator.remove();
                        }
                    }
                }
                ExamUtils.clearCollectorQuestions();
                ExamUtils.setQuestionsFromList(cachedList);
                adapter.replaceData(cachedList);
            }
        }
    }

    @Override
    public void onListAppended(CollectorListEntity entity) {
        activity.hideLoading();
        loading = false;
        if(entity == null){
            onError();
            return;
        }
        mEmtpyView.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);

        int total = entity.getTotal();
        int wrongQuestionCount = entity.getWrongQuestionCount();
        int favorQuestionCount = entity.getFavorQuestionCount();

        activity.setAllCount(total);
        activity.setWrongCount(wrongQuestionCount);
        activity.setFavCount(favorQuestionCount);
        if (callback != null) {
            callback.onDataLoaded(this);
        }
        if (pendingScroll) {
            pendingScroll = false;
            scrollToCurrentPosition();
        }
        if (entity.getQuestionList() == null) {
            onEmpty();
            return;
        }
        // A first-page response, including the reload started in onActivityResult, replaces the
        // adapter's data. Later pages are appended and cached.
        if (page == 1) {
            adapter.resetData(entity);
        } else {
            adapter.appendDataAndCache(entity);
        }
    }

    @Override
    public void onListLoaded(CollectorListEntity data) {

    }

    @Override
    public void onChaptersLoaded(List<ChapterEntity> data) {

    }

    @Override
    public void onQuestionClick(int type, int position) {
        if (loading) {
            return;
        }
        UserActionLog.recordAction(activity, "click_question_new", "wrongAblum");
        NewHomeworkActivity.IntentFactory intentFactory = NewHomeworkActivity.IntentFactory;

        Intent paperIntent = intentFactory.createCollectionIntent(activity, 3,
                activity.getSubjectId(), activity.getOrderDetailId(), activity.getFilterType(), 20, 1,
                activity.getMode(), "QUESTION_START_COLLECTION_NEW",
                position, -1);
        startActivityForResult(paperIntent, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requester = new CollectorListRequester(activity, this);
        adapter = new CollectorListAdapter(activity);
        adapter.setOnQuestionClickListener(this);
        footerView = new PreloadFooterView(activity);
        adapter.addFooter(footerView);
        mList.getRefreshableView().setLayoutManager(new LinearLayoutManager(activity));
        mList.getRefreshableView().setAdapter(adapter);
        activity.setHintVisible(true);
        mEmtpyView.setButtonVisible(false);
        page = 1;
        loadData(activity.getFilterType(), false);
        setupScrollListener();
    }

    private void setupScrollListener() {
        mList.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView refreshRecyclerView, int pos, int visibleItemCount, int totalItemCount,int scrollState) {
                List<CollectorListEntity.QuestionListEntity> list = adapter.getQuestionList();
                if(list == null) return;
                if(loading){
                    return;
                }
                int type = activity.getFilterType();
                if(visibleItemCount == totalItemCount) {
                    if(type == 0 && footerView.getVisibility() == View.VISIBLE && totalItemCount - 1 == activity.getAllCount() && activity.getAllCount() != 0) {
                        hideFooter();
                        return;
                    } else if(type == 1 && footerView.getVisibility() == View.VISIBLE && totalItemCount - 1 == activity.getWrongCount() && activity.getWrongCount() != 0) {
                        hideFooter();
                        return;
                    } else if(type == 2 && footerView.getVisibility() == View.VISIBLE && totalItemCount - 1 == activity.getFavCount() && activity.getFavCount() != 0) {
                        hideFooter();
                        return;
                    }
                }
                // Fewer than two rows remain below the visible ones. For example, with 20 loaded
                // rows, page becomes 21; if the all count is 50 and the type is 0, 20 < 50, so the
                // next load starts.
                if(totalItemCount - pos - visibleItemCount < 2) {
                    if(skipNextLoad) {
                        skipNextLoad = false;
                        return;
                    }
                    page = list.size() + 1;
                    // Passing this check can still hide the footer below, when the count for the
                    // active filter is already reached even though the all count is not.
                    if(page <= activity.getAllCount()) {
                        showFooter();
                        if(type == 0 && list.size() >= activity.getAllCount()) {
                            hideFooter();
                            return;
                        } else if(type == 1 && list.size() >= activity.getWrongCount()) {
                            hideFooter();
                            return;
                        } else if(type == 2 && list.size() >= activity.getFavCount()) {
                            hideFooter();
                            return;
                        }
                        loadData(type, false);
                    } else {
                        hideFooter();
                    }
                }
            }
        });
    }

    /**
     * Passes an empty arguments bundle; the host activity supplies all state.
     */
    public static CollectorListFragment newInstance() {
        CollectorListFragment f = new CollectorListFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    private void scrollToCurrentPosition() {
        // An offset of 0 places the restored item at the top of the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getRefreshableView().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
    }

    public void showFooter(){
        footerView.setVisibility(View.VISIBLE);
        footerView.startLoading();
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = (QuestionCollectorDetailActivity) activity;
        super.onAttach(activity);
    }

    /**
     * Also clears the loading flag, so hiding the footer ends a load cycle even when no request is
     * made.
     */
    public void hideFooter(){
        footerView.setVisibility(View.GONE);
        if(adapter.getFooterCount() > 0){
            adapter.removeFooter(footerView);
        }
        loading = false;
    }

    public void loadData(int filterType, boolean isScrollIdle){
        if (loading) return;
        activity.showLoading();
        if(activity == null){
            return;
        }
        // isScrollIdle restarts the list: page 1 and an emptied adapter. Otherwise, the current
        // page value is requested.
        if(isScrollIdle){
            page = 1;
            adapter.clearData();
        }
        loading = true;
        requester.loadQuestionsByTime(activity.getOrderDetailId(),activity.getSubjectId(),page, pageSize, filterType);
    }

    public void setCallback(DataLoadedListener callback) {
        this.callback = callback;
    }
    /**
     * Unlike loadData, this ignores the loading flag and takes a caller-chosen size. It also marks
     * the pending scroll so onListAppended restores the position.
     */
    private void loadPageWithSize(int filterType, int pageSize) {
        pendingScroll = true;
        loading = true;
        requester.loadQuestionsByTime(activity.getOrderDetailId(),activity.getSubjectId(),page, pageSize, filterType);
    }
}
