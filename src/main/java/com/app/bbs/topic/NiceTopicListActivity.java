/*
 * Shows topic classifications as an expandable list, each group opening to its topics, plus a
 * full-screen search popup with paged results. onCreate binds the views, builds the list and its
 * search header, wires listeners and asks the NiceTopicListLoader, which is built with this
 * activity, for the classifications. The public methods under the external-interface banner take
 * data from outside into the shared classifyList, topicMap and searchTopics, which the adapters
 * read. Each popup open resets the keyword, the loader's page counters and the results. Scrolling
 * near the end of the results requests another page, and loadingMore guards against asking twice.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.PostListFooterView;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.NiceTopicListClassifyEntity;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.DimPopupWindow;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as an ARouter route, so it can be opened by this path string as well as through
 * createIntent.
 */
@Route(path = "/bbs/nicetopiclistact")
public class NiceTopicListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These four views are package-private so NiceTopicListActivity_ViewBinding can assign them
     * when ButterKnife.bind runs in onCreate.
     */
    PullToRefreshExpandableListView lvNiceTopic;
    ImageView ivBack;
    TextView tvTitle;
    SunlandNoNetworkLayout rlError;
    private NiceTopicListHeaderView headerView;//headerview当搜索按钮
    private NiceTopicListAdapter classifyAdapter;//分类的适配器
    private NiceTopicListLoader topicPresenter;//topic的加载类

    //每个分类，该分类下的话题信息
    private List<NiceTopicListClassifyEntity> classifyList = new ArrayList<>();
    /**
     * Keys are the classifyId as a string, so classifyId 12 is stored under "12". The same map is
     * handed to the adapter at construction, so entries are put in place and the map itself is
     * never replaced.
     */
    private Map<String, List<TopicEntity>> topicMap = new HashMap<>();

    /**
     * Holds the last submitted search text, and scroll loading reuses it to fetch further pages.
     */
    private String keyword;
    /**
     * This field and the three search views after it are set only in showSearchPopup and stay null
     * until the popup first opens.
     */
    private PopupWindow searchPopup;
    private PostRecyclerView searchResultList;
    private RelativeLayout noDataLayout;
    private EditText searchEdit;

    private PostListFooterView footerView;
    private NiceTopicListSearchAdapter searchAdapter;
    private List<TopicEntity> searchTopics = new ArrayList<>();

    private TextView cancelButton;//取消按钮
    private ImageView clearSearchButton;//清除搜索按钮
    /**
     * Becomes true once a scroll asks for another page. Either footer method clears it, and until
     * then further scroll requests are blocked.
     */
    private boolean loadingMore = false;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutIds.toolbar_nice_topic_list;
    }

    /**
     * Logs the action, then clears the lists on the UI thread, since the adapter may only be
     * notified there.
     */
    public void clearData() {

        UserActionLog.recordAction(NiceTopicListActivity.this, "upload", "topiclistpage");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (classifyList != null) {
                    classifyList.clear();
                }
                if (topicMap != null) {
                    topicMap.clear();
                }
                // Without this notify the list would keep drawing rows from data that has already
                // been cleared.
                classifyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must run before setClassifies or storeTopics are called, because both use classifyAdapter.
     */
    private void initListView() {

        lvNiceTopic.getRefreshableView().setDividerHeight(0);
        tvTitle.setText("话题分类");
        // The header carries the search field, and focusing that field opens the search popup.
        headerView = new NiceTopicListHeaderView(this);
        lvNiceTopic.getRefreshableView().addHeaderView(headerView);
        //创建适配器
        classifyAdapter = new NiceTopicListAdapter(this, classifyList, topicMap);
        lvNiceTopic.getRefreshableView().setAdapter(classifyAdapter);
    }

    /**
     * Reads topicPresenter.refreshListener, so onCreate must create the loader before calling
     * this.
     */
    private void initListeners() {

        ivBack.setOnClickListener(this);
        setupGroupClick();
        setupChildClick();
        lvNiceTopic.setOnRefreshListener(topicPresenter.refreshListener);
    }

    /**
     * Runs on every popup open, attaching listeners to the views that were just inflated for that
     * popup.
     */
    private void initSearchListeners() {

        //搜索内容框的监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false leaves the event
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//当点击搜索的时候
                    keyword = searchEdit.getText().toString().trim();

                    // A lone "#" shows the no-data layout without asking the loader for anything.
                    if (keyword.equals("#")) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchResultList.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        searchResultList.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(keyword)) {//当关键字不为空的时候

                            // Resets the loader's paging and empties the old results before the
                            // new query is sent.
                            topicPresenter.pageIndex = 0;
                            topicPresenter.pageCount = 0;
                            searchTopics.clear();
                            searchAdapter.notifyDataSetChanged();
                            topicPresenter.searchTopics(keyword);

                            // Hides the keyboard and drops focus only after a non-empty search has
                            // been sent.
                            InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService
                                    (Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                            searchEdit.clearFocus();
                        }else {
                            ToastUtils.showShort(NiceTopicListActivity.this,"搜索内容不能为空");
                        }
                    }
                }
                return false;
            }

        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field holds at least one character.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    clearSearchButton.setVisibility(View.VISIBLE);
                } else {
                    clearSearchButton.setVisibility(View.GONE);
                }
            }
        });
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field holding only spaces is left as it is, so the clear button stays visible
                // in that case.
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    searchEdit.setText("");
                }
            }
        });
        //取消按钮的点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the popup only if it exists and is showing.
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }
            }
        });
    }

    //分类列表每一项孩子的点击事件
    private void setupChildClick() {

        lvNiceTopic.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {//点击孩子

                // In group 0 and in every other group the steps are the same. Child index 5 opens
                // ClassifyTopicListActivity with the group position and its name, and any other
                // index opens the topic at that index.
                if (groupPosition == 0) {//点击的是第一个分类

                    //当是查看全部按钮的时候
                    if (childPosition == 5) {
                        String className = "";
                        if (classifyList != null) {
                            className = classifyList.get(groupPosition).classifyName;
                        }
                        ClassifyTopicListActivity.start(NiceTopicListActivity.this, groupPosition, className);
                    }
                    //当不是查看全部的时候跳到话题页面
                    else {

                        NiceTopicListClassifyEntity classify = classifyList.get(groupPosition);
                        // Looks up the topics under the same string key that storeTopics uses, the
                        // classifyId turned into text.
                        List<TopicEntity> topics = topicMap.get("" + classify.classifyId);

                        // If the stored list is empty, the click does nothing.
                        if (topics.size() != 0) {

                            //获取当前点击的话题ID
                            int topicId = topics.get(childPosition).getTopicId();
                            //获取当前点击的话题标题
                            String topicTitle = topics.get(childPosition).getTopicTitle();
                            //话题标题不为空，跳到话题页面
                            if (topicTitle != null) {

                                UserActionLog.recordAction(NiceTopicListActivity.this, "choose_topic", "topiclistpage", topicId);
                                // A topic with a title is opened by its title, and one without a
                                // title is opened by its id. Both cases are logged with the id.
                                BbsNavigator.openTopicDetailByTitle(topicTitle, null);
                            }
                            //话题标题为空，还是跳到话题页面
                            else {
                                UserActionLog.recordAction(NiceTopicListActivity.this, "choose_topic", "topiclistpage", topicId);
                                BbsNavigator.openTopicDetail(topicId);
                            }
                        }
                    }

                }
                //点击的不是第一个分类
                else {
                    //当点击查看全部的时候
                    if (childPosition == 5) {

                        String className = "";
                        if (classifyList != null) {
                            className = classifyList.get(groupPosition).classifyName;
                        }

                        ClassifyTopicListActivity.start(NiceTopicListActivity.this, groupPosition, className);
                    }
                    //当点击的不是查看全部的时候
                    else {


                        NiceTopicListClassifyEntity classify = classifyList.get(groupPosition);
                        List<TopicEntity> topics = topicMap.get("" + classify.classifyId);
                        if (topics.size() != 0) {

                            //获取当前点击的话题ID
                            int topicId = topics.get(childPosition).getTopicId();
                            //获取当前点击的话题标题
                            String topicTitle = topics.get(childPosition).getTopicTitle();
                            //话题标题不为空，跳到话题页面
                            if (topicTitle != null) {

                                UserActionLog.recordAction(NiceTopicListActivity.this, "choose_topic", "topiclistpage", topicId);
                                BbsNavigator.openTopicDetailByTitle(topicTitle, null);
                            }
                            //话题标题为空，还是跳到话题页面
                            else {
                                UserActionLog.recordAction(NiceTopicListActivity.this, "choose_topic", "topiclistpage", topicId);
                                BbsNavigator.openTopicDetail(topicId);
                            }
                        }
                    }
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    //分类列表每一项的点击事件
    private void setupGroupClick() {

        // Logs the group position, and loads topics only when the group is collapsed and about to
        // open. Returning false lets the list toggle the expansion itself.
        lvNiceTopic.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                UserActionLog.recordAction(NiceTopicListActivity.this, "choose_classify", "topiclistpage", groupPosition);

                if (!parent.isGroupExpanded(groupPosition)) {
                    loadGroupTopics(groupPosition);
                }

                return false;
            }
        });
    }

    //搜索列表
    private void initSearchList() {

        // The footer shows a "search" prompt until results arrive. It is added to the new adapter
        // that each popup open creates.
        footerView = new PostListFooterView(this);
        footerView.setText("请搜索");
        searchAdapter.addFooter(footerView);
        searchResultList.getRefreshableView().setAdapter(searchAdapter);
    }

    /**
     * Returns at once when there are no classifications. Otherwise it passes the group's
     * classifyId, not its position, to the loader.
     */
    private void loadGroupTopics(int groupPosition) {

        if (classifyList == null || classifyList.size() == 0) {
            return;
        }

        NiceTopicListClassifyEntity classify = classifyList.get(groupPosition);
        if (classify == null) {
            return;
        }

        topicPresenter.loadClassifyTopics(classify.classifyId);
    }

    /**
     * Waits 300 ms on a Timer thread, then forces the soft keyboard open and cancels the timer so
     * its thread ends.
     */
    private void showKeyboard() {

        final InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 主动回调弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);// 强制显示键盘
                timer.cancel();
            }

        }, 300);

    }

    /*********************************        对外接口         **********************************/

    //取消下拉刷新
    public void onRefreshDone() {

        // Skips the call when the list is not bound, and otherwise ends the refresh animation on
        // the UI thread.
        if (lvNiceTopic != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lvNiceTopic.onRefreshComplete();
                }
            });
        }
    }

    //设置第一栏数据
    public void setClassifies(List<NiceTopicListClassifyEntity> classifyList) {
        // Replaces the field's list and gives the same list to the adapter. If the list is
        // non-empty, it opens the first group and requests topics for id 0.
        this.classifyList = classifyList;
        classifyAdapter.setClassifies(classifyList);
        if (classifyList != null && classifyList.size() != 0) {
            lvNiceTopic.getRefreshableView().expandGroup(0);
            topicPresenter.loadClassifyTopics(0);
        }
    }

    //设置孩子一栏数据
    public void storeTopics(List<TopicEntity> topics, int classifyId, int type) {

        // Replaces any earlier list stored for the same classifyId. Only id 0 also sets the static
        // unreadMarker, which every NiceTopicListAdapter reads.
        topicMap.put("" + classifyId, topics);
        if (classifyId == 0) {
            NiceTopicListAdapter.unreadMarker = type;
        }
        classifyAdapter.notifyDataSetChanged();
    }

    //显示没有网络
    public void showNetworkError() {

        // Swaps the list for the error layout. Its retry reloads the classifications, and showList
        // swaps the two back.
        lvNiceTopic.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        ToastUtils.showShort(this, getString(StringResourceIds.network_unavailable));
        rlError.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                topicPresenter.loadClassify();
            }

        });
    }

    //显示列表
    public void showList() {
        lvNiceTopic.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
    }

    //滚动加载更多的进度条
    public void showLoadingFooter() {

        // Both footer methods clear loadingMore, so the next scroll near the end can request
        // another page.
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        loadingMore = false;
    }

    //显示已加载完全部数据
    public void showNoMoreFooter() {

        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("没有更多内容了");
        loadingMore = false;
    }

    //加载更多
    private void setupScrollLoading() {

        // Requests the next page when fewer than 5 items remain below the visible ones. With 20
        // items, the first visible at 12 and 4 visible, 20 - 12 - 4 = 4, so a request goes out. It
        // also does nothing while a request is pending or while the list holds only its header and
        // footer rows.
        searchResultList.addScrollListener((view, firstVisibleItem, visibleItemCount, totalItemCount, state) -> {
            RecyclerView listView = view.getRefreshableView();
            if (listView == null) {
                return;
            }
            RecyclerView.Adapter adapter = listView.getAdapter();
            if (!(adapter instanceof NiceTopicListSearchAdapter)) {
                return;
            }

            // This local variable hides the field of the same name but points to the adapter
            // attached to the list.
            NiceTopicListSearchAdapter searchAdapter = (NiceTopicListSearchAdapter) adapter;
            if (loadingMore ||
                    totalItemCount <= searchAdapter.getHeaderCount() + searchAdapter.getFooterCount())
                return;

            if (totalItemCount - firstVisibleItem - visibleItemCount >= 5)
                return;
            //加載更多数据
            topicPresenter.searchTopics(keyword);
            loadingMore = true;
        });
    }

    //添加已搜索到的内容
    public void addSearchResults(List<TopicEntity> topics) {

        // Ignores a null page. Otherwise it appends, so pages add up until the next search or
        // resetSearch clears the list.
        if (searchAdapter == null || topics == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchTopics.addAll(topics);
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    //重置搜索框的内容
    private void resetSearch() {

        // Clears the loader's page counters, the keyword and the results, so a newly opened popup
        // starts empty.
        topicPresenter.pageIndex = 0;
        topicPresenter.pageCount = 0;

        keyword = "";
        searchTopics.clear();
        searchAdapter.notifyDataSetChanged();
    }

    //负责加载第一栏列表
    private void loadClassifies() {
        topicPresenter.loadClassify();
    }

    /**********************继承点击事件，生命周期，butterknife***********************/

    //点击事件处理
    @Override
    public void onClick(View view) {

        // Only the toolbar's back button is handled, and it closes the activity.
        if (view.getId() == ViewIds.toolbar_nice_topic_list_iv_back) {
            finish();
        }
    }

    //生命周期
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The layout is set before ButterKnife.bind so the views being bound exist.
        setContentView(LayoutIds.activity_nice_topic_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The loader is created before initListeners, which reads its refreshListener.
        topicPresenter = new NiceTopicListLoader(this);

        initListView();
        initListeners();
        loadClassifies();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back to this screen, it reopens the first group and reloads topics
        // for id 0.
        lvNiceTopic.getRefreshableView().expandGroup(0);
        topicPresenter.loadClassifyTopics(0);
    }


    //点击搜搜，显示弹窗
    public void showSearchPopup() {

        //创建pop
        searchPopup = new DimPopupWindow(this);
        //搜索Adapter
        searchAdapter = new NiceTopicListSearchAdapter(this, searchTopics);
        // Each call builds a new popup, a new adapter and new views over the same searchTopics
        // list. The adapter must exist before resetSearch and initSearchList use it.
        searchPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View searchView = LayoutInflater.from(this).inflate(LayoutIds.popupwindow_nice_topic_list_search, null);
        searchPopup.setContentView(searchView);
        // The popup views must be bound before the focus request, the listeners and resetSearch,
        // all of which use them.
        bindSearchViews(searchView);

        //弹出键盘
        searchEdit.requestFocus();
        initSearchListeners();
        searchPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        resetSearch();
        View rootView = LayoutInflater.from(this).inflate(LayoutIds.activity_nice_topic_list, null);
        searchPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        //显示键盘
        showKeyboard();
        //显示列表
        initSearchList();
        setupScrollLoading();
    }

    //创建弹窗后，绑定布局
    private void bindSearchViews(View view) {

        // These ids belong to the popup's layout, not the activity's.
        searchResultList = (PostRecyclerView) view.findViewById(ViewIds.activity_nice_topic_list_rl_result_pop);
        noDataLayout = (RelativeLayout) view.findViewById(ViewIds.activity_nice_topic_list_ll_nodata_pop);
        searchEdit = (EditText) view.findViewById(ViewIds.activity_nice_topic_list_et_search_pop);
        cancelButton = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_tv_cancel_pop);
        clearSearchButton = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_iv_search_dele_pop);
    }

    /**
     * Builds an explicit intent for this activity with no extras.
     */
    public static Intent createIntent(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, NiceTopicListActivity.class);
        return intent;
    }
}
