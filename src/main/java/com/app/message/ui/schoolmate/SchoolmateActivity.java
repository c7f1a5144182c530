/*
 * Shows a paged, pull-to-refresh list of schoolmates with a side drawer for choosing a location
 * filter, acting as the view side of SchoolmatePagePresenter. onCreate binds the views, sets up
 * the action bar and drawer, then asks the presenter for the filter options and the first page.
 * The presenter answers through showScreeningOptions, showSchoolmates or showNetworkError. The
 * page counters, the two filter strings and the isRefresh flag are shared between the places that
 * send requests and showSchoolmates, which uses isRefresh to decide whether to replace or append
 * rows. A location chosen in the drawer only takes effect when the confirm button reloads from
 * page one; closing the drawer any other way resets the choice.
 */
package com.app.message.ui.schoolmate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.NonScrollableGridView;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.R;
import com.app.message.entity.SchoolmateEntity;
import com.app.message.entity.SchoolmateOptionEntity;
import com.app.message.entity.SchoolmateScreenEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/SchoolmateActivity")
public class SchoolmateActivity extends BaseActivity implements SchoolmateView, ScreeningAdapter.OnOptionSelectedListener {


    PullToRefreshListView mSchoolmateListView;
    LinearLayout contentLl;
    TextView mLearnTv;
    NonScrollableGridView mLearnGv;
    TextView mLocTv;
    NonScrollableGridView mLocGv;
    LinearLayout rightLayout;
    DrawerLayout mDrawerLayout;
    Button cancelBtn;
    Button ensureBtn;
    RelativeLayout emptyRl;

    /**
     * Set by the drawer callbacks; the header icon only opens the drawer, and logs the action,
     * while this is false.
     */
    boolean drawerOpened;

    private SchoolmatePagePresenter<SchoolmateView> presenter;
    private SchoolmateAdapter schoolmateAdapter;
    private ScreeningAdapter screeningAdapter;

    /**
     * 1-based number of the last requested page; pull-down and a confirmed filter both reset it to
     * 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Page count from the last showSchoolmates call; it stays 0 until the first response, so a
     * pull-up before then shows the no-more toast.
     */
    private int totalPages = 0;
    /**
     * "0" means no filter; the study filter views are hidden, so this never leaves "0" here.
     */
    private String studyFilter = "0";
    private String locationFilter = "0";

    /**
     * Tells showSchoolmates whether the pending response replaces the list (true) or is appended
     * to it (false); each place that sends a request sets it before calling loadSchoolmates.
     */
    private boolean isRefresh = false;
    /**
     * Set by the confirm button so the drawer-closed callback keeps the chosen location instead of
     * resetting it.
     */
    private boolean filterConfirmed = false;

    @Override
    public void showEmpty() {
        showEmptyView(true);
    }

    public void showEmptyView(boolean show) {
        if (show) {
            mSchoolmateListView.setVisibility(View.GONE);
            emptyRl.setVisibility(View.VISIBLE);
        } else {
            mSchoolmateListView.setVisibility(View.VISIBLE);
            emptyRl.setVisibility(View.GONE);
        }
    }

    /**
     * 打开用户资料页
     */
    public void openUserProfile(int targetUserId) {
        // Ids of zero or below are ignored, so no profile page opens for them.
        if (targetUserId > 0) {
            ARouter.getInstance()
                    .build("/bbs/user")
                    .withInt("otherUserId", targetUserId)
                    .navigation();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_schoolmate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initSchoolmateActionBar();
        initData();
        setListeners();
        hideLearnFilter();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so later presenter callbacks no longer reach this
        // activity's views.
        presenter.detachView();
        super.onDestroy();
    }

    private void initData() {
        presenter = new SchoolmatePagePresenter<>(this);
        // Attached before the loads below so the presenter's callbacks can reach this view.
        presenter.attachView(this);

        schoolmateAdapter = new SchoolmateAdapter(this);
        mSchoolmateListView.setAdapter(schoolmateAdapter);

        showLoading();
        presenter.loadOptions();
        // The first page replaces whatever the adapter holds.
        isRefresh = true;
        presenter.loadSchoolmates(studyFilter, locationFilter, pageIndex, pageSize);
    }

    private void setListeners() {
        mSchoolmateListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                isRefresh = true;
                presenter.loadSchoolmates(studyFilter, locationFilter, pageIndex, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isRefresh = false;
                // Example: with totalPages 3 and pageIndex 2, the page becomes 3 and is loaded. At
                // pageIndex 3 nothing loads, a toast shows, and the footer spinner is stopped here
                // because no response will arrive to stop it.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter.loadSchoolmates(studyFilter, locationFilter, pageIndex, pageSize);
                } else {
                    ToastUtils.showShort(SchoolmateActivity.this, "没有更多了");
                    if (mSchoolmateListView.isRefreshing()) {
                        mSchoolmateListView.onRefreshComplete();
                    }
                }
            }
        });

        mSchoolmateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted past the list header views to get the adapter index.
                int index = position - ((ListView) parent).getHeaderViewsCount();
                // Negative for a tap on a header view, which has no schoolmate behind it.
                if (index < 0) {
                    return;
                }
                openUserProfile(schoolmateAdapter.getItem(index).getUserId());

                List<String> labels = schoolmateAdapter.getItem(index).getLabelList();
                // A row without labels logs "None". Otherwise each matching label logs once, so a
                // row with two known labels logs twice, and a label outside the three cases logs
                // nothing.
                if (CollectionUtils.isEmpty(labels)) {
                    UserActionLog.recordAction(SchoolmateActivity.this, "Classmate_list_click", "Classmate", "None");
                } else {
                    for (String label : labels) {
                        switch (label) {
                            case "同城":
                                UserActionLog.recordAction(SchoolmateActivity.this, "Classmate_list_click", "Classmate", "Local");
                                break;
                            case "学霸":
                                UserActionLog.recordAction(SchoolmateActivity.this, "Classmate_list_click", "Classmate", "Study\u00a0time");
                                break;
                            case "热心":
                                UserActionLog.recordAction(SchoolmateActivity.this, "Classmate_list_click", "Classmate", "Enthusiast");
                                break;
                        }
                    }
                }
            }
        });
    }

    private void initSchoolmateActionBar() {
        TextView title = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        title.setText("同学");

        ImageView imageView = (ImageView) actionBarView.findViewById(R.id.headerRightImage);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_schoolmate_selection);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawerOpened) {
                    UserActionLog.recordAction(SchoolmateActivity.this, "Classmate_filter", "Classmate");
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }
        });

        // The toggle is used for its drawer callbacks; syncState keeps its indicator in step with
        // the drawer's current state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.schoolmate_drawer_open, R.string.schoolmate_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerOpened = false;

                // Closing by cancel, swipe or outside tap drops an unconfirmed choice; after a
                // confirm the flag is cleared so the next close resets again.
                if (!filterConfirmed) {
                    resetScreening();
                }
                filterConfirmed = false;
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerOpened = true;
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

    }

    private void hideLearnFilter() {
        mLearnTv.setVisibility(View.GONE);
        mLearnGv.setVisibility(View.GONE);
    }

    /**
     * Before the options arrive there is no adapter and nothing to reset. Otherwise the first
     * option is marked selected and locationFilter goes back to "0".
     */
    private void resetScreening() {
        if (screeningAdapter == null) {
            return;
        }
        updateSelection(screeningAdapter, 0, screeningAdapter.getOptions());
        locationFilter = "0";
        filterConfirmed = false;
    }

    /**
     * Click handler for both drawer buttons, which it tells apart by view id.
     */
    void onViewClick(View view) {
        if (view.getId() == R.id.ensure_btn) {

            // Set before closing so the drawer-closed callback sees the confirm.
            filterConfirmed = true;

            mDrawerLayout.closeDrawers();
            pageIndex = 1;
            totalPages = 0;
            // An option labelled "全部" is sent to the presenter as "0", the no-filter value.
            studyFilter = TextUtils.equals(studyFilter, "全部") ? "0" : studyFilter;
            locationFilter = TextUtils.equals(locationFilter, "全部") ? "0" : locationFilter;

            showLoading();
            isRefresh = true;
            presenter.loadSchoolmates(studyFilter, locationFilter, pageIndex, pageSize);

        } else if (view.getId() == R.id.cancel_btn) {
            mDrawerLayout.closeDrawers();
        }
    }

    @Override
    public void showNetworkError() {
        // Stops both the full-screen loading view and any running pull spinner, so the list can be
        // pulled again.
        hideLoading();

        if (mSchoolmateListView.isRefreshing()) {
            mSchoolmateListView.onRefreshComplete();
        }
        ToastUtils.showShort(this, getString(R.string.network_unavailable));
    }

    /**
     * Wraps each string in an entity and marks only the one at position as selected. A null or
     * empty list gives an empty list, and a position outside the range leaves no option selected.
     */
    private List<SchoolmateScreenEntity> buildScreeningOptions(List<String> optionList, int position) {
        List<SchoolmateScreenEntity> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(optionList)) {
            for (int i = 0; i < optionList.size(); i++) {
                if (i == position) {
                    list.add(new SchoolmateScreenEntity(true, optionList.get(i)));
                } else {
                    list.add(new SchoolmateScreenEntity(false, optionList.get(i)));
                }
            }
        }
        return list;
    }

    @Override
    public void showScreeningOptions(SchoolmateOptionEntity optionEntity) {
        // With no options the drawer grid gets no adapter, and resetScreening then does nothing.
        if (optionEntity == null) {
            return;
        }

        // The first area starts selected, the same option resetScreening returns to.
        screeningAdapter = new ScreeningAdapter(this, ScreeningAdapter.ScreeningType.PROVINCE, buildScreeningOptions(optionEntity.getAreaList(), 0), this);
        mLocGv.setAdapter(screeningAdapter);
    }

    @Override
    public void showSchoolmates(List<SchoolmateEntity> results, int totalPage) {
        hideLoading();

        if (mSchoolmateListView.isRefreshing()) {
            mSchoolmateListView.onRefreshComplete();
        }

        // Stored before the emptiness check so pull-up uses the latest count even when the page is
        // empty.
        this.totalPages = totalPage;

        if (CollectionUtils.isEmpty(results)) {
            // An empty first page clears the rows and shows the empty view. An empty later page
            // keeps the rows and only shows a toast.
            if (isRefresh) {
                schoolmateAdapter.clear();
                showEmptyView(true);
            } else {
                ToastUtils.showShort(this, "没有数据了！");
            }
        } else {
            showEmptyView(false);
            if (isRefresh) {
                schoolmateAdapter.setItems(results);
            } else {
                schoolmateAdapter.addItems(results);
            }
        }
    }

    // 点击选项的回调
    @Override
    public void onOptionSelected(ScreeningAdapter.ScreeningType type, int position) {
        // PROTOCOL clicks change nothing. A PROVINCE click marks the tapped option and stores its
        // text in locationFilter, which is only sent when the confirm button reloads.
        switch (type) {
            case PROTOCOL:
                break;
            case PROVINCE: {
                List<SchoolmateScreenEntity> options = screeningAdapter.getOptions();
                updateSelection(screeningAdapter, position, options);
                SchoolmateScreenEntity screenEntity = options.get(position);
                locationFilter = screenEntity.getOptions();
                break;
            }
        }
    }

    /**
     * Marks only the option at position as selected and redraws the grid. An empty list returns
     * early; for any other list, position must be a valid index.
     */
    private void updateSelection(ScreeningAdapter adapter, int position, List<SchoolmateScreenEntity> options) {
        if (CollectionUtils.isEmpty(options)) {
            return;
        }

        String tag = "cur pos: " + position + " cur options: " + options.get(position).getOptions();

        for (int i = 0; i < options.size(); i++) {
            if (i == position) {
                options.get(i).setSeleceted(true);
            } else {
                options.get(i).setSeleceted(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
