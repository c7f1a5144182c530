/*
 * Shows a paged list of hot events. The activity owns the event list and hands that same list
 * instance to HotEventListAdapter. It wires the presenter's pull-to-refresh and scroll listeners
 * to the recycler view. The presenter fetches pages and calls back into clearData, onDataLoaded,
 * finishRefresh and the footer methods, so the activity only changes views and the shared list in
 * response.
 */
package com.app.bbs.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.ActivityHotEventListBinding;
import com.app.core.greendao.entity.HotEventEntity;
import com.app.core.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HotEventListActivity extends BaseActivity {

    private ActivityHotEventListBinding binding;
    private HotEventPresenter presenter;
    private PostListFooterView footerView;
    /**
     * Shared by reference with the adapter, so adding to or clearing this list changes what the
     * adapter shows once it is notified.
     */
    private List<HotEventEntity.EventDeatilEntity> events = new ArrayList<>();
    private HotEventListAdapter adapter;

    private void loadData() {
        this.presenter.loadNextPage();
    }

    private void initAdapter() {
        footerView = new PostListFooterView(this);
        adapter = new HotEventListAdapter(this, events);
        this.adapter.addFooter(footerView);
        this.binding.rvActivityHotEventList.setAdapter(adapter);
    }

    private void setListeners() {
        this.binding.rvActivityHotEventList.setOnRefreshListener(this.presenter.refreshListener);
        this.binding.rvActivityHotEventList.addScrollListener(this.presenter.scrollListener);
    }

    /**
     * Goes through runOnUiThread so the list is cleared and the adapter notified on the UI thread,
     * whichever thread calls this.
     */
    public void clearData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (events != null) events.clear();
                adapter.notifyDataSetChanged();
            }
        });

    }

    public void showFooterLoading() {
        this.footerView.setVisibility(View.VISIBLE);
        this.footerView.setLoading();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_hot_event_list);
        // The presenter must exist before setListeners, which reads its listener fields; loadData
        // then starts the first page request.
        super.onCreate(savedInstanceState);
        this.presenter = new HotEventPresenter(this);
        initAdapter();
        this.setListeners();
        this.loadData();
    }

    public void finishRefresh() {
        if (this.binding.rvActivityHotEventList != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rvActivityHotEventList.onRefreshComplete();
                }
            });
        }
    }

    public void hideFooter() {
        this.footerView.setVisibility(View.GONE);
    }

    public static Intent getStartIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, HotEventListActivity.class);
        return intent;
    }

    public void onDataLoaded(HotEventEntity result) {
        ArrayList<HotEventEntity.EventDeatilEntity> resultList = result.getResultList();
        // An empty or missing page leaves the list and the adapter untouched.
        if(resultList == null || resultList.size() == 0){
            return;
        }
        // Pages accumulate: results are appended to the shared list, and the adapter is handed
        // that same list and redrawn.
        this.events.addAll(resultList);
        adapter.setEvents(events);
    }

    @Override
    protected void onCustomViewInflated(View custom) {
        TextView titleView = (TextView) custom.findViewById(ViewIds.actionbarTitle);
        // Sets the action bar title to the hot events label.
        titleView.setText("热门活动");
    }
}
