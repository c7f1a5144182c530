/*
 * Shows the study groups for one subject as a pull-to-refresh, paged list, and lets the user open
 * a group's detail or join it. It acts as the presenter's view: the presenter loads pages over the
 * network and calls back into showGroups, appendGroups and the empty-state methods. This screen in
 * turn forwards scrolling, refresh gestures and taps to the presenter. The presenter must read the
 * subject from the intent before any view setup, because setup asks it for the subject name.
 */
package com.app.message.ui.learngroup.join;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ui.PullRecyclerView;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.ui.chat.group.GroupDetailActivity;

import java.util.List;

@Route(path = "/message/LearnGroupJoinListActivity")
public class LearnGroupJoinListActivity extends BaseActivity implements LearnGroupJoinView, LearnGroupJoinAdapter.OnGroupActionListener {
    private PullRecyclerView recyclerView;
    private LearnGroupJoinAdapter adapter;
    private LearnGroupJoinPresenter presenter;
    private LinearLayout emptyView;
    private void initViews() {
        emptyView = findViewById(MessageViewIds.ll_empty);
        findViewById(MessageViewIds.back).setOnClickListener(v->{
            onBackPressed();
        });
        findViewById(MessageViewIds.btn_rechoose).setOnClickListener(v->{
            ARouter.getInstance().build("/message/LearnGroupClassChooseGoJoinActivity").navigation();
        });

        TextView subjectName = findViewById(MessageViewIds.tv_subject_name);
        subjectName.setText(presenter.getSubjectName());

        recyclerView = findViewById(MessageViewIds.prv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LearnGroupJoinAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setScrollCallback((v, scrollX, scrollY, oldScrollX, oldScrollY, oldScrollZ) -> {
            // Load the next page when close to the end of the list
            if(scrollY >= adapter.getItemCount() - 3){
                presenter.loadMore();
            }
        });
        // A pull-to-refresh restarts from page one; the presenter's refresh also makes any page
        // load still in flight be ignored.
        recyclerView.setRefreshListener(refreshLayout -> {
            presenter.refresh();
        });
    }

    @Override
    public void showGroups(List<LearnGroupInfo> groups) {
        adapter.setGroups(groups);
        // Results from both the first page and a refresh arrive here, so ending the refresh
        // indicator here stops it after either. A failed first load also lands here with a null
        // list, which clears the rows.
        recyclerView.finishRefresh();
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendGroups(List<LearnGroupInfo> groups) {
        adapter.addGroups(groups);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(
        @Nullable
        Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_learn_group_join_list);
        // The presenter is created and given the intent before initViews, because initViews reads
        // the subject name through it.
        presenter = new LearnGroupJoinPresenter(this);
        presenter.initFromIntent(getIntent());
        // No subject was passed, the screen is already closing
        if (isFinishing()) {
            return;
        }
        initViews();
        presenter.loadFirstPage();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onItemClick(LearnGroupInfo groupInfo) {
        // A row tap opens the group detail; a successful join opens it through startFromHome
        // instead, with the same group id and arguments.
        GroupDetailActivity.start(this, groupInfo.getGroupId(), 100, null, false);
    }

    @Override
    public void onJoinFailed(LearnGroupInfo groupInfo, String desc) {
        // The presenter supplies either the server's description or its own fallback message.
        ToastUtils.showShort(this, desc);
    }

    @Override
    public void onJoinClick(LearnGroupInfo groupInfo) {
        // The action is logged before the join request is sent, so it is recorded whether or not
        // the join succeeds.
        if (groupInfo != null) {
            UserActionLog.recordAction(this, "join_studygroup", "studygroup_list", groupInfo.getGroupId());
            presenter.joinGroup(groupInfo);
        }
    }

    @Override
    public void onJoinSuccess(LearnGroupInfo groupInfo) {
        GroupDetailActivity.startFromHome(this, groupInfo.getGroupId(), 100, null, false);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
