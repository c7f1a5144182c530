/*
 * Shows one group's homework papers as a paged, pull-to-refresh list, grouped under date headers.
 * onCreate wires the views, the adapter, the sticky-header decoration and a
 * GroupHomeworkNPresenter. The presenter receives groupId and the user id and reports back through
 * the GroupHomeworkView callbacks implemented here. The loading flag is shared by refresh, scroll
 * paging and those callbacks, so the scroll listener does not ask for a page while a request is
 * outstanding. Tapping a paper opens either its result or its exam. The tapped entity and position
 * are kept so that onRestart can ask the server for the new completion status and patch that one
 * row.
 */
package com.app.message.ui.groupHomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.R;
import com.app.message.entity.GroupHomeworkNewEntity;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;
import com.app.message.widget.PostListFooterView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Opened through this ARouter path. The generated injector and initIntent both read groupId from
 * the "groupId" extra.
 */
@Route(path = "/message/GroupHomeworkActivity")
public class GroupHomeworkActivity extends BaseActivity implements GroupHomeworkView, View.OnClickListener, SunlandNoNetworkLayout.OnRefreshListener {

    /**
     * The toolbar and the three views below are assigned by the ButterKnife binding from the
     * layout's ids.
     */
    Toolbar toolbar;
    PostRecyclerView activityGroupHomeworkRecycler;
    SunlandNoNetworkLayout activityGroupHomeworkNoNetwork;
    RelativeLayout activityGroupHomeworkNodata;

    private GroupHomeworkAdapter adapter;
    private StickyHeaderHomeworkDecoration decoration;
    private ImageView backButton;
    private TextView titleView;
    /**
     * True while a refresh or next-page request is outstanding. The scroll listener skips paging
     * while it is set, and the load and refresh-done callbacks clear it.
     */
    private boolean loading;
    /**
     * Footer row added to the adapter. It shows a spinner while a page loads, or the no-more-data
     * text.
     */
    private PostListFooterView footerView;
    @Autowired
    public int groupId;

    /**
     * The paper last tapped and its adapter position, kept so that onRestart can refresh that row
     * when the user comes back.
     */
    private GroupHomeworkNewEntity selectedEntity;
    private int selectedPosition;
    private GroupHomeworkNPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_homework);
        super.onCreate(savedInstanceState);
        // Binding runs after setContentView because it looks the bound views up in the inflated
        // layout; without it the four view fields stay null.
        ButterKnife.bind(this);
        initIntent();
        initActionBar13();
        // Must run before initListeners, whose first refreshHomework request reports into adapter,
        // decoration and footerView, all created here.
        initRecyclerView();
        initListeners();
        // Runs after initIntent, so the record is saved for the group id taken from the intent.
        GroupChatActivityrv.saveWarnRecord(this, groupId, 64);
    }

    protected void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The group comes under "groupId", the name the screen's route is opened with.
            groupId = intent.getIntExtra("groupId", groupId);
        }
    }

    protected void initActionBar13() {
        // Looks up the back button and title inside the inherited actionBarView. Back clicks land
        // in onClick, which finishes the activity.
        backButton = (ImageView) actionBarView.findViewById(R.id.actionbarButtonBack);
        titleView = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        titleView.setText("群作业");
        titleView.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.back_black);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after a paper was tapped. It asks the exercise service whether this user has
        // completed that paper, so the row's status label is current when the user returns from
        // the exam or result screen.
        if (selectedEntity != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/getExerciseCompleteStatus");
            builder.putInt("studentId", AccountUtils.getUserIdInt(GroupHomeworkActivity.this));
            builder.putValue("paperCode", selectedEntity.getPaperCode());
            // A null roundId is sent as 0 here, while onHomeworkClick uses -1 for the same case.
            builder.putInt("roundId", selectedEntity.getRoundId() == null ? 0 : selectedEntity.getRoundId());
            builder.putInt("teachUnitId", -1);
            builder.putValue("exerciseType", "GROUP_EXERCISE");
            builder.addDeviceInfo(null);
            builder.build().enqueue(new JsonObjectCallback() {
                @Override
                public void onResponse(JSONObject result, int flag) {
                    int completeStatus = result.optInt("completeStatus");
                    int recordId = -1;
                    // Status 2 is the completed value that the adapter labels as done, and only
                    // then is recordId read. Otherwise -1 is stored, so the next tap on that row
                    // opens the exam rather than the result.
                    if (completeStatus == 2)
                        recordId = result.optInt("recordId");
                    adapter.updateCompleteStatus(selectedPosition, completeStatus,recordId);
                }
            });
        }
    }

    private void refreshData() {
        activityGroupHomeworkNoNetwork.setVisibility(View.GONE);
        activityGroupHomeworkRecycler.setVisibility(View.VISIBLE);

        // Clears the list object shared with the decoration. Setting loading keeps scroll paging
        // off until onDataLoaded or onRefreshDone resets it.
        adapter.clearHomework();
        loading = true;
        footerView.setVisibility(View.GONE);
        presenter.refreshHomework(groupId, AccountUtils.getUserIdInt(this));
    }


    @Override
    public void onDataLoaded(List<GroupHomeworkNewEntity> data) {
        // Results can arrive after the screen is closing, and view updates are then skipped.
        if (isFinishing() || isDestroyed()) return;
        // A null result is treated as no homework and shows the no-data layout.
        if (data == null) {
            showEmptyView();
            return;
        }
        loading = false;
        // The decoration and the adapter get the same list object. Later appends and clears are
        // therefore seen by both, and the date headers stay aligned with the rows.
        decoration.setHomeworkList(data);
        adapter.setHomeworkList(data);
    }

    @Override
    public void onMoreDataLoaded(List<GroupHomeworkNewEntity> data) {
        if (isFinishing() || isDestroyed()) return;

        if (data == null) {
            showEmptyView();
            return;
        }

        String status = "add more" + data.size();

        loading = false;
        // Adds into the list that onDataLoaded set, so the decoration sees the new rows too.
        adapter.appendHomework(data);
    }

    @Override
    public void onRefreshDone() {
        // loading is reset before the liveness check, so it is cleared even when the screen is
        // finishing.
        loading = false;
        if (isFinishing() || isDestroyed()) return;

        // Posted through runOnUiThread, so the call runs on the main thread whichever thread
        // invoked this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activityGroupHomeworkRecycler.onRefreshComplete();
            }
        });
    }

    protected void initRecyclerView() {
        footerView = new PostListFooterView(this);
        footerView.setBackgroundColor(CompatUtils.getColor(this, R.color.color_value_f6f6f6));
        adapter = new GroupHomeworkAdapter(this);
        // The footer becomes an adapter row, so it counts in totalItemCount and in getFooterCount,
        // which the scroll check uses.
        adapter.addFooter(footerView);

        if (activityGroupHomeworkRecycler.getRefreshableView() instanceof RecyclerView) {
            activityGroupHomeworkRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
            // The decoration starts with an empty list. Its chained setters replace the
            // constructor's default colours and sizes, and it is kept in a field so onDataLoaded
            // can hand it the data.
            activityGroupHomeworkRecycler.getRefreshableView().addItemDecoration(
                    decoration = new StickyHeaderHomeworkDecoration(this, new ArrayList<>())
                            .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.color_value_f2f2f2))
                            .setHeaderTextColor(ContextCompat.getColor(this, R.color.color_value_999999))
                            .setTextSize((int) DensityUtils.dpToPx(this, 12))
                            .setHeaderHeight((int) DensityUtils.dpToPx(this, 22))
            );
        }
        activityGroupHomeworkRecycler.setAdapter(adapter);
    }

    protected void initListeners() {
        // The presenter gets this activity as its GroupHomeworkView.
        presenter = new GroupHomeworkNPresenter(this);

        activityGroupHomeworkRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshData();
                UserActionLog.recordAction(GroupHomeworkActivity.this, "dropdown", "grouppaperpage");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });

        activityGroupHomeworkRecycler.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView recyclerView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int direction) {
                RecyclerView refreshableView = recyclerView.getRefreshableView();
                if (refreshableView == null) return;

                RecyclerView.Adapter adapter = refreshableView.getAdapter();
                if (!(adapter instanceof GroupHomeworkAdapter)) return;

                GroupHomeworkAdapter groupHomeworkAdapter = (GroupHomeworkAdapter) adapter;

                if (loading) return;
                // Paging needs at least one homework row besides header and footer rows. For
                // example, an empty list holding just the footer gives totalItemCount 1, which is
                // not greater than 0 + 1.
                if (totalItemCount > groupHomeworkAdapter.getHeaderCount() + groupHomeworkAdapter.getFooterCount()) {
                    // load the next page once fewer than 15 items remain below the visible ones
                    int distanceToLast = totalItemCount - firstVisibleItem - visibleItemCount;
                    // For example, 40 items with first visible 20 and 8 visible leaves 12, so the
                    // next page is requested. First visible 10 leaves 22, and nothing happens.
                    if (distanceToLast >= 15) {
                        return;
                    }
                    // Set before the request so that further scroll events do not request the same
                    // page again.
                    loading = true;
                    presenter.loadNextPage(groupId, AccountUtils.getUserIdInt(GroupHomeworkActivity.this));
                    UserActionLog.recordAction(GroupHomeworkActivity.this, "upglide", "grouppaperpage");
                }
            }
        });
        activityGroupHomeworkNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The activity's own onRefresh adds a liveness check before calling refreshData.
        activityGroupHomeworkNoNetwork.setOnRefreshListener(this);

        // Initial load for the group taken from the intent; its result arrives through
        // onDataLoaded.
        presenter.refreshHomework(groupId, AccountUtils.getUserIdInt(this));
    }

    @Override
    public void showLoadMoreFooter() {
        if (isFinishing() || isDestroyed()) return;

        footerView.setVisibility(View.VISIBLE);
        footerView.showLoading();
    }

    @Override
    public void showNoMoreData() {
        if (isFinishing() || isDestroyed()) return;

        footerView.setVisibility(View.VISIBLE);
        footerView.setText("暂无更多群作业");
    }

    @Override
    public void showNetworkError() {
        if (isFinishing() || isDestroyed()) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Swaps the list for the retry layout. Its refresh listener leads to refreshData,
                // which shows the list again.
                activityGroupHomeworkRecycler.setVisibility(View.GONE);
                activityGroupHomeworkNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showEmptyView() {
        if (isFinishing() || isDestroyed()) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the list and shows the no-data layout.
                activityGroupHomeworkRecycler.setVisibility(View.GONE);
                activityGroupHomeworkNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (isFinishing() || isDestroyed()) return;

        refreshData();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

    @Override
    public void onHomeworkClick(GroupHomeworkNewEntity entity, int position) {
        UserActionLog.recordAction(this, "clickpaper", "grouppaperpage");
        // The click is logged even for a null entity, which is then ignored.
        if (entity == null) return;
        selectedEntity = entity;
        selectedPosition = position;

        // A null status becomes 0 (not done), and a null recordId or roundId becomes -1.
        int completeStatus = entity.getCompleteStatus() == null ? 0 : entity.getCompleteStatus();
        int recordId = entity.getRecordId() == null ? -1 : entity.getRecordId();
        int roundId = entity.getRoundId() == null ? -1 : entity.getRoundId();
        int paperCode = -1;
        // paperCode must be numeric text when present, because Integer.parseInt throws
        // NumberFormatException otherwise.
        if (entity.getPaperCode() != null)
            paperCode = Integer.parseInt(entity.getPaperCode());


        // The result screen opens only for status 2 with a positive record id. For example, status
        // 2 with recordId -1, as onRestart can store, still opens the exam.
        if (completeStatus == 2 && recordId > 0)//做过了
            RouteNavigator.openGroupHomeworkResult(paperCode, roundId, groupId, recordId);
        else {//没做过
            RouteNavigator.openGroupHomeworkExam(this, roundId, entity.getPaperCode(), entity.getPaperName(), groupId, true, false, 0);
        }
    }
}
