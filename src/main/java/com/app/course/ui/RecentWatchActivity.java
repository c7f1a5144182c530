/*
 * Lists recently watched videos page by page from local storage, lets the user check entries and
 * delete them, and replays a tapped entry. RecentWatchLoader reads each page and calls back
 * appendRecords, showEmptyState and finishRefresh. Appended entries go into watchList, the same
 * list object the adapter draws, and the group sizes for the date headers are then recounted. Edit
 * mode has no field of its own; it is read from the header label text on each click.
 */
package com.app.course.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.entity.CheckableVideoPlayDataEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/course/recentwatchactivity")
public class RecentWatchActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    PullToRefreshListView mListView;
    LinearLayout llEmpty;
    LinearLayout llBottomDelete;
    TextView tvSeclct;
    TextView tvDelete;
    private TextView rightHeaderText;

    private RecentWatchListAdapter adapter;
    /**
     * Shared by reference with the adapter, so changes here show after notifyDataSetChanged. Its
     * indices match list rows once header rows are subtracted.
     */
    private List<CheckableVideoPlayDataEntity> watchList = new ArrayList<>();
    private int selectedCount = 0;

    private static final String TAG7 = RecentWatchActivity.class.getSimpleName();


    /**
     * Must exist before bindListeners, which registers this object's refresh listener.
     */
    private RecentWatchLoader loader;

    private void initRecentWatchActionBar() {
        // Uses actionBarView from the base class, so this must run after super.onCreate.
        TextView textTitle = (TextView) this.actionBarView.findViewById(ViewIds.actionbarTitle);
        textTitle.setText(getString(StringResources.mine_recent_watch));

        rightHeaderText = (TextView) this.actionBarView.findViewById(ViewIds.headerRightText);
        rightHeaderText.setText(getString(StringResources.recent_watch_right_edit));
        rightHeaderText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bindListeners needs the bound views and the loader, and the first page
        // load in initList needs the adapter attached.
        setContentView(LayoutRes2.activity_recent_watch);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initRecentWatchActionBar();
        loader = new RecentWatchLoader(this);
        bindListeners();
        initList();
    }

    private void initList() {
        adapter = new RecentWatchListAdapter(this, watchList);
        mListView.setAdapter(adapter);
        loader.loadNextPage();
    }

    private void bindListeners() {
        mListView.setOnRefreshListener(loader.refreshListener);
        mListView.setOnItemClickListener(this);
        rightHeaderText.setOnClickListener(this);
        tvSeclct.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    public void finishRefresh() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
    }

    public void showEmptyState() {
        mListView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        rightHeaderText.setVisibility(View.GONE);
        llBottomDelete.setVisibility(View.GONE);
    }

    /**
     * Appends rather than replaces, then regroups the whole list, since both group sizes depend on
     * every entry loaded so far.
     */
    public void appendRecords(List<VideoPlayDataEntity> showList) {
        List<CheckableVideoPlayDataEntity> recentEntities = toRecentEntities(showList);
        watchList.addAll(recentEntities);
        groupByDate();
        adapter.notifyDataSetChanged();
    }

    private List<CheckableVideoPlayDataEntity> toRecentEntities(List<VideoPlayDataEntity> showList) {
        List<CheckableVideoPlayDataEntity> list = new ArrayList<>();
        for (int i = 0; i < showList.size(); i++) {
            VideoPlayDataEntity old = showList.get(i);
            CheckableVideoPlayDataEntity data = new CheckableVideoPlayDataEntity();
            data.setId(old.getId());
            data.setCourseId(old.getCourseId());
            data.setPlayPosition(old.getPlayPosition());
            data.setPeriod(old.getPeriod());
            data.setPlayTotalTime(old.getPlayTotalTime());
            data.setWatchTime(old.getWatchTime());
            data.setTotalTime(old.getTotalTime());
            data.setCourseName(old.getCourseName());
            data.setSubjectsName(old.getSubjectsName());
            data.setTeacherUnitId(old.getTeacherUnitId());
            data.setQuizzesGroupId(old.getQuizzesGroupId());
            data.setLiveProvider(old.getLiveProvider());
            data.setIsTraining(old.getIsTraining());
            data.setIsMakeUp(old.getIsMakeUp());
            data.setTeacherName(old.getTeacherName());
            data.setCourseTime(old.getCourseTime());
            data.setCraetTime(old.getCraetTime());
            data.setPdfUrl(old.getPdfUrl());
            list.add(data);
        }
        return list;
    }

    /**
     * Counts entries watched today (difference 0) and in the previous seven calendar days (1 to
     * 7); older ones form the adapter's third group. Headers are placed from these counts alone,
     * so they fit only when watchList runs newest first. Example: 2 today and 3 this week put
     * headers on rows 0, 2 and 5.
     */
    public void groupByDate() {
        List<VideoPlayDataEntity> todayList = new ArrayList<>();
        List<VideoPlayDataEntity> weekList = new ArrayList<>();
        for (int i = 0; i < watchList.size(); i++) {
            CheckableVideoPlayDataEntity entity = watchList.get(i);
            long currentTimeMillis = System.currentTimeMillis();
            // Unboxed when passed to daysBetween, so a null watch time throws here.
            Long watchTime = entity.getWatchTime();
            int days = loader.daysBetween(watchTime, currentTimeMillis);
            if (days == 0) {

                todayList.add(entity);
            } else if (days > 0 && days <= 7) {
                weekList.add(entity);
            }
        }
        adapter.setGroupCounts(todayList.size(), weekList.size());
    }

    /**
     * Does nothing when the entry has no live provider. The teacher unit id and the training flag
     * are strings parsed to numbers, so a non-numeric or null training flag throws
     * NumberFormatException. A null teacher unit id becomes 0.
     */
    public void playRecord(CheckableVideoPlayDataEntity entry) {
        String liveProvider = entry.getLiveProvider();
        if (TextUtils.isEmpty(liveProvider)) {
            return;
        }
        RouteNavigator.openNewVideoOnlive(entry.getCourseId(),
                entry.getCourseName(),
                entry.getTeacherUnitId() == null ? 0L : Integer.parseInt(entry.getTeacherUnitId()),
                entry.getQuizzesGroupId(),
                false,
                Integer.parseInt(entry.getIsTraining()),
                4,
                -1,
                entry.getSubjectsName(),
                "",
                "POINT",
                entry.getIsMakeUp(),
                liveProvider,
                true
        );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position counts the refreshable list's header rows; subtracting them gives the
        // index in watchList.
        position -= mListView.getRefreshableView().getHeaderViewsCount();
        String text = rightHeaderText.getText().toString();
        CheckableVideoPlayDataEntity entity = watchList.get(position);
        // Edit mode is detected by matching the header label against this literal, so it depends
        // on the text the label currently shows.
        if ("取消".equals(text)) {
            //如果是编辑状态，则改变被点击项的选中状态
            entity.setChecked(!entity.isChecked());//取反当前状态
            adapter.notifyDataSetChanged();
            updateSelectionState();
        } else {
            // Outside edit mode a tap logs an analytics event and starts the loader's server
            // check; playback begins from that request's callback, not here.
            StatService.trackCustomEvent(this, "recentwatch-playrecord");
            int userId = AccountUtils.getUserIdInt(this);
            if (loader != null) {
                loader.checkExpired(userId, entity);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.headerRightText) {
            String rightText = rightHeaderText.getText().toString();
            // Entering edit mode unchecks every entry so no earlier selection survives. Leaving it
            // keeps the flags but hides the checkboxes.
            if ("编辑".equals(rightText)) {
                rightHeaderText.setText(getString(StringResources.recent_watch_right_cancel));
                llBottomDelete.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
                setAllChecked(false);
                updateSelectionState();
            } else if ("取消".equals(rightText)) {
                rightHeaderText.setText(getString(StringResources.recent_watch_right_edit));
                llBottomDelete.setVisibility(View.GONE);
                adapter.setEditMode(false);
            }
            adapter.notifyDataSetChanged();
        } else if (viewId == ViewIds.tv_select) {
            String text = tvSeclct.getText().toString();
            // Chooses select-all or clear-all from the label text; updateSelectionState then
            // relabels it from the new count.
            if ("全选".equals(text)) {
                setAllChecked(true);
            } else if ("取消全选".equals(text)) {
                setAllChecked(false);
            }
            adapter.notifyDataSetChanged();
            updateSelectionState();
        } else if (viewId == ViewIds.tv_delete) {
            // deleteChecked removes checked records from storage and resets the loader offset, so
            // clearing the list and loading again restarts from the first remaining record. If
            // none remain, the loader shows the empty state.
            loader.deleteChecked(watchList);
            watchList.clear();
            loader.loadNextPage();
            updateSelectionState();
        }
    }

    /**
     * Counts checked entries into selectedCount. A count of 0 disables the delete button; any
     * other count enables it and shows the count. The select label offers cancelling only when all
     * entries are checked, so 3 of 3 gives the cancel text while 0 of 0 keeps select-all.
     */
    private void updateSelectionState() {
        for (int i = 0; i < watchList.size(); i++) {
            CheckableVideoPlayDataEntity entity = watchList.get(i);
            boolean checked = entity.isChecked();
            if (checked) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            tvDelete.setEnabled(false);
            tvDelete.setTextColor(Color.parseColor("#888888"));
            tvDelete.setText(getString(StringResources.recent_watch_delete_no_select));
        } else {
            tvDelete.setEnabled(true);
            tvDelete.setTextColor(Color.parseColor("#ce0000"));
            tvDelete.setText(getString(StringResources.recent_watch_delete_selected, selectedCount));
        }
        if (selectedCount != 0 && selectedCount == watchList.size()) {
            tvSeclct.setText(getString(StringResources.recent_watch_select_all_cancel));
        } else {
            tvSeclct.setText(getString(StringResources.recent_watch_select_all));
        }
        // selectedCount holds nothing between calls; it is reset so the next call counts from
        // zero.
        selectedCount = 0;
    }

    /**
     * Changes only the model; the caller must call notifyDataSetChanged to redraw the checkboxes.
     */
    private void setAllChecked(boolean isChecked) {
        for (int i = 0; i < watchList.size(); i++) {
            watchList.get(i).setChecked(isChecked);
        }
    }
}
