/*
 * Shows a group's ranking list for one RankType and lets the user open a member's profile or
 * toggle a praise on a member. onCreate reads the launch extras, builds the presenter and a list
 * with a header and footer, then asks for the first page. The presenter answers through the
 * RankView callbacks: showRanks, showHeader, showMoreRanks, setFooterText, setLoadMoreEnabled and
 * showError. A scroll listener asks for more rows near the end of the list, and the isLoading flag
 * blocks repeat requests until setLoadMoreEnabled or showError clears it. Praise clicks from rows
 * and from the header both reach onPraiseClick, which calls the presenter and updates the other
 * view's copy of the praise state.
 */
package com.app.message.ui.grouprank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.RouteNavigator;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.entity.GroupDataEntity;
import com.app.message.entity.GroupRankEntity;
import com.app.message.entity.GroupRankRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupRankActivity extends BaseActivity
        implements RankView, OnRankClickListener {
    /**
     * Built in onCreate only after initIntentData, because its constructor needs rankType.
     */
    private RankPresenter presenter;

    RecyclerView mRecyclerView;
    SunlandNoNetworkLayout viewNoNetwork;

    private LinearLayoutManager layoutManager;
    private GroupRankAdapter adapter;
    private GroupRankHeaderView headerView;
    private GroupRankFooterView footerView;
    private RankType rankType;
    private int groupId;
    /**
     * The current user's 1-based rank as given to showHeader; onPraiseClick turns it into a
     * 0-based adapter index.
     */
    private int rankPosition;//当前用户排名

    //查询字段
    private List<GroupRankEntity> rankList = new ArrayList<>();//榜单数据
    /**
     * Overwritten by the "number" extra, which becomes -1 when the extra is absent.
     */
    private int rankCount = 0;//查询几名
    private String queryTime = null;//查询时间
    private String title = null;//标题
    private int classId = 0;
    /**
     * Set to true just before loadMore is called; only setLoadMoreEnabled and showError set it
     * back to false, so scrolling sends no second request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Chosen once in onCreate and reused for every loadMore call.
     */
    private int pageSize = 0;//无查询时间时100，否则20
    private int groupType = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_group_rank);
        super.onCreate(savedInstanceState);


        // Fills mRecyclerView and viewNoNetwork through GroupRankActivity_ViewBinding; this must
        // run before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);

        // Must come before the presenter is built and the request is made, because rankType,
        // title, queryTime and the other query fields are read here.
        initIntentData();

        presenter = new RankPresenterImpl(this, rankType);
        presenter.showTitle(title);

        initRecyclerView();

        GroupDataEntity requestEntity = new GroupDataEntity();
        requestEntity.setQueryTime(queryTime);
        requestEntity.setClassId(classId);
        requestEntity.setRankCount(rankCount);
        requestEntity.setTitle(title);
        requestEntity.setType(rankType.getValue());
        // queryTime is never null here, since a missing extra becomes "". An empty time uses 100
        // rows per page and passes false; a given time uses 20 rows and passes true.
        if (TextUtils.isEmpty(queryTime)) {
            pageSize = 100;
            presenter.refresh(requestEntity, groupId, pageSize, false);
        } else {
            pageSize = 20;
            presenter.refresh(requestEntity, groupId, pageSize, true);
        }

    }

    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with this activity's rankList; the first showRanks replaces the
        // adapter's list reference.
        adapter = new GroupRankAdapter(this, rankList);
        adapter.setListener(this, rankType);

        headerView = new GroupRankHeaderView(this);
        footerView = new GroupRankFooterView(this);

        adapter.addHeader(headerView);
        adapter.addFooter(footerView);

        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLoading)
                    return;
                // Loads more only when scrolling down (dy > 0) and the last visible position is
                // within five of the layout's item count; for example, with 102 items it fires
                // once position 97 is visible.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && dy > 0) {
                    GroupDataEntity requestEntity = new GroupDataEntity();
                    requestEntity.setQueryTime(queryTime);
                    requestEntity.setClassId(classId);
                    requestEntity.setRankCount(rankCount);
                    requestEntity.setTitle(title);
                    requestEntity.setType(rankType.getValue());
                    // Raised before the request so that scroll events arriving during it return at
                    // the guard above.
                    isLoading = true;
                    // Uses the same query fields as the first load, but always passes true,
                    // whichever page size was chosen.
                    presenter.loadMore(requestEntity, groupId, pageSize, true);
                }
            }
        });
    }


    @Override
    public void showRanks(List<GroupRankEntity> rankDatas) {
        adapter.setData(rankDatas);
    }

    @Override
    public void showHeader(String title, String pictureUrl, int myRank, GroupRankEntity myRankEntity) {
        // Stored even when there is no header, so onPraiseClick can still find the user's own row.
        rankPosition = myRank;
        if (headerView != null) {
            headerView.setOnRankClickListener(this);
            headerView.bindData(title, pictureUrl, myRank, myRankEntity, rankType, groupType);
        }
    }


    @Override
    public void showMoreRanks(List<GroupRankEntity> rankDatas) {
        adapter.addData(rankDatas);
    }

    @Override
    public void onUserClick(int userId) {
        //点击进入个人主页
        RouteNavigator.openUserProfile(userId);
        // The page name in the log depends on the rank type; any other type records nothing.
        if (rankType == RankType.LIVENESS) {
            UserActionLog.recordAction(this, "view_member", "groupchatdetailpage", AccountUtils.getUserIdInt(this));
        } else if (rankType == RankType.AMOUNT) {
            UserActionLog.recordAction(this, "view_member", "incomerankingpage", AccountUtils.getUserIdInt(this));
        } else if (rankType == RankType.ATTEND) {
            UserActionLog.recordAction(this, "view_member", "attendrankingpage", AccountUtils.getUserIdInt(this));
        }
    }

    @Override
    public void setFooterText(int msgId) {
        String text = getString(msgId);
        if (footerView != null) {
            footerView.setFooterView(text);
        }
    }

    /**
     * A row's praise click reaches here before the row flips its own entity, so isPraise is still
     * the old state: 0 sends +1 and any other value sends -1. From the header, the user's own list
     * row is toggled at index rankPosition - 1 (rank 3 → index 2). From a row, the header is told
     * which user changed.
     */
    @Override
    public void onPraiseClick(GroupRankEntity rankDatas, boolean isHeader) {
        //此处接口调用时，判断当前点赞状态
        //0=未点赞，调用点赞
        //1=已点赞，调用取消
        int isPraise = rankDatas.getIsPraise();
        int praiseUserId = rankDatas.getUserId();
        if (isPraise == 0) {
            presenter.givePraise(praiseUserId, 1);
        } else {
            presenter.givePraise(praiseUserId, -1);
        }

        //点赞完成后更新列表数据状态
        //只需改变ui值
        if (isHeader) {
            // 如果是本人，改变点赞状态
            adapter.togglePraise(rankPosition - 1);
        } else {
            headerView.onPraiseChanged(praiseUserId);
        }
        if (rankType == RankType.LIVENESS) {
            UserActionLog.recordAction(this, "click_like", "groupchatdetailpage", AccountUtils.getUserIdInt(this));
        } else if (rankType == RankType.AMOUNT) {
            UserActionLog.recordAction(this, "click_like", "incomerankingpage", AccountUtils.getUserIdInt(this));
        } else if (rankType == RankType.ATTEND) {
            UserActionLog.recordAction(this, "click_like", "attendrankingpage", AccountUtils.getUserIdInt(this));
        }
    }

    @Override
    public void showError() {
        // Hides the list and shows the empty-data placeholder with no retry button, and clears
        // isLoading.
        mRecyclerView.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.VISIBLE);
        viewNoNetwork.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        viewNoNetwork.setButtonVisible(false);
        viewNoNetwork.setNoNetworkTips(getString(StringResources.group_rank_no_data_tips));
        isLoading = false;
    }

    @Override
    public int getUserId() {
        return AccountUtils.getUserIdInt(this);
    }

    @Override
    public void setTitle(String title) {
        setActionBarTitle(title);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The field is always set to false; the parameter only decides whether the footer tip is
     * shown.
     */
    @Override
    public void setLoadMoreEnabled(boolean isLoading) {
        this.isLoading = false;
        footerView.setFooterViewIsDisplay(isLoading);
    }

    private void initIntentData() {
        Intent intentBs = getIntent();
        // A missing rankType extra falls back to LIVENESS.
        rankType = intentBs.getSerializableExtra("rankType") == null ? RankType.LIVENESS : (RankType) intentBs.getSerializableExtra("rankType");
        groupId = intentBs.getIntExtra("groupId", 0);
        rankCount = intentBs.getIntExtra("number", -1);
        queryTime = intentBs.getStringExtra("queryTime") == null ? "" : intentBs.getStringExtra("queryTime");
        title = intentBs.getStringExtra("title");
        classId = intentBs.getIntExtra("classId", 0);
        // The fallback lookup reads the same key, so the default in effect is 0.
        groupType = intentBs.getIntExtra("groupType", intentBs.getIntExtra("groupType", 0));
    }

    /**
     * The keys written here must match the ones read in initIntentData; "number" becomes
     * rankCount.
     */
    public static Intent createIntent(Context context, GroupRankRequestEntity requestEntity) {
        Intent intent = new Intent();
        intent.setClass(context, GroupRankActivity.class);
        intent.putExtra("rankType", requestEntity.getRankType());
        intent.putExtra("groupId", requestEntity.getGroupId());
        intent.putExtra("number", requestEntity.getNumber());
        intent.putExtra("queryTime", requestEntity.getQueryTime());
        intent.putExtra("title", requestEntity.getTitle());
        intent.putExtra("classId", requestEntity.getClassId());
        intent.putExtra("groupType", requestEntity.getGroupType());
        return intent;
    }
}
