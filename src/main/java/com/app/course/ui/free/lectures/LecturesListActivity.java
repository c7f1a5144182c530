/*
 * Shows the free lectures: the user's signed-up lectures and past ones in a pull-to-refresh
 * RecyclerView, with a tab strip in the action bar that follows the scroll position and scrolls
 * the list when tapped. LecturesPresenterImpl is created with this activity as its view, and the
 * LecturesView overrides here update the adapter, tabs, footer and placeholders. isLoadingMore is
 * shared by the refresh path, the scroll listener and those callbacks, and while it is set the
 * scroll listener requests nothing more. Signing up goes through presenter.applyLive and then the
 * calendar-sync setting, which may open LecturesAddCalendarDialog first. Sticky SignUpEvents from
 * EventBus update the list from elsewhere.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;
import com.app.course.exam.LecturesSpacingDecoration;
import com.app.course.util.CalendarHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲座列表
 */
@Route(path = "/course/LecturesListActivity")
public class LecturesListActivity extends BaseActivity
        implements LecturesView, LecturesTabLayout.OnTabSelectedListener,
        LecturesListAdapter.OnCourseClickListener,
        PullToRefreshBase.OnRefreshListener2<RecyclerView>, LecturesListAdapter.OnLectureClickListener {
    private static final String TAG = LecturesListActivity.class.getName();
    /**
     * Bound by LecturesListActivity_ViewBinding during ButterKnife.bind in onCreate, along with
     * the next four fields.
     */
    Toolbar toolbar;
    PostRecyclerView lecturesRecycleview;
    AppBarLayout courseSubjectAppbarLayout;
    SunlandNoNetworkLayout notifyNoNetwork;
    RelativeLayout notifyNoDate;
    /**
     * Created by the first showLectureLists and reused afterwards; until then it is null, which
     * signUpStatusEvent, showEmpty and showLoadError check for.
     */
    private LecturesListAdapter adapter;
    /**
     * Built once by showLoadMoreError and reused as the footer's retry click.
     */
    private View.OnClickListener footerClickListener;
    private PostListFooterView footerView;
    private LecturesPresenter presenter;
    /**
     * Set when a refresh or load-more is requested, and cleared by enableLoadMore,
     * disableLoadMore, showLoadMoreError and showLoadError.
     */
    private boolean isLoadingMore = false;
    /**
     * Not bound by ButterKnife; initViews finds it in the custom action bar.
     */
    LecturesTabLayout lecturesTabLayout;
    /**
     * Held so that showAddCalendarDialog can tell whether a dialog is already on screen.
     */
    private LecturesAddCalendarDialog addCalendarDialog;

    /**
     * 通知app讲座有变化(用于ebus)
     */
    public static class SignUpEvent {
        /**
         * Status 1 adds the lecture to the user's list and 0 removes it, as handled in
         * signUpStatusEvent.
         */
        private int id;
        private int status;

        public SignUpEvent(int id, int status) {
            this.id = id;
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }

    @Override
    protected int getActionBarLayoutId() {
        // A custom toolbar layout; initViews looks up the tab layout, title and back button inside
        // it by id.
        return LayoutRes2.custom_toolbar_lecture;
    }

    /**
     * Hides both placeholders; the no-network retry calls this before refreshing.
     */
    public void showContent() {
        notifyNoDate.setVisibility(View.GONE);
        notifyNoNetwork.setVisibility(View.GONE);
        lecturesRecycleview.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableLoadMore() {
        // The footer switches to its no-more-data state, the flag is cleared and any
        // pull-to-refresh spinner is stopped.
        footerView.setVisibility(View.VISIBLE);
        footerView.showNoMoreData();
        isLoadingMore = false;
        finishRefresh();
    }

    /**
     * Adds two scroll listeners: one keeps the tabs in step and loads more near the end, the other
     * resets the tab click flag when scrolling stops.
     */
    private void setupRecyclerView() {
        lecturesRecycleview.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView pullToRefreshView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int disparity) {

                RecyclerView actualListView = pullToRefreshView.getRefreshableView();
                if (actualListView == null) {
                    return;
                }
                RecyclerView.Adapter adapter = actualListView.getAdapter();
                if (!(adapter instanceof BaseRecyclerAdapter)) {
                    return;
                }
                BaseRecyclerAdapter adapter1 = (BaseRecyclerAdapter) adapter;

                // Runs before the isLoadingMore check, so the tabs follow the first visible item
                // even while a load is pending.
                lecturesTabLayout.syncTabWithScrollPosition(firstVisibleItem);

                if (isLoadingMore) {
                    return;
                }
                // A list holding only header and footer items, for example a total of 1 with one
                // footer, has no content to page from.
                if (totalItemCount <= adapter1.getHeaderCount() + adapter1.getFooterCount()) {  //只有header和footer时不加载更多
                    return;
                }
                // Loads more only when fewer than five items remain below the visible ones. With
                // 20 items, 4 visible and the first at 12, 20 - 12 - 4 = 4 triggers a load; with
                // the first at 10 the result is 6 and it returns.
                if (totalItemCount - firstVisibleItem - visibleItemCount >= 5) {
                    return;
                }
                // Set before the call so further scroll events do not request another page while
                // this one is pending.
                isLoadingMore = true;

                presenter.loadMore();
            }

        });

        lecturesRecycleview.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once any scroll comes to rest, including the smooth scroll started by
                // onTabSelected, the tab layout's click flag is reset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lecturesTabLayout.resetClickFlag();
                }
            }
        });


    }

    private void finishRefresh() {
        if (lecturesRecycleview != null) {
            // Ends the pull-to-refresh only if one is showing; the load-more state callbacks and
            // showLoadError call this.
            if (lecturesRecycleview.isRefreshing()) {
                lecturesRecycleview.onRefreshComplete();
            }
        }
    }

    @Override
    public void enableLoadMore() {
        // The footer shows its loading state, and the flag is cleared so the next scroll near the
        // end may request another page.
        footerView.setVisibility(View.VISIBLE);
        footerView.showLoading();
        isLoadingMore = false;
        finishRefresh();
    }

    private void initViews() {
        // Retrying from the no-network placeholder hides the placeholders and starts a fresh
        // refresh.
        notifyNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                showContent();
                presenter.refresh();
            }
        });
        // 20 dp between items, converted to pixels; at density 3.0 that is 60 px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        lecturesRecycleview.getRefreshableView().addItemDecoration(new LecturesSpacingDecoration(spacing));
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(this);

        lecturesRecycleview.setOnRefreshListener(this);
        lecturesRecycleview.getRefreshableView().setLayoutManager(layoutManager);
        ((SimpleItemAnimator)lecturesRecycleview.getRefreshableView().getItemAnimator()).setSupportsChangeAnimations(false);
        footerView = new PostListFooterView(this);

        // The presenter must exist before the scroll listeners can call it and before the initial
        // refresh below.
        presenter = new LecturesPresenterImpl(this);
        lecturesTabLayout = actionBarView.findViewById(ViewIds.lectures_tablayout);
        lecturesTabLayout.setListener(this);

        setupRecyclerView();
        showLoading();

        // Starts the first load through the same path as a pull-down, so isLoadingMore is set
        // while it runs.
        onPullDownToRefresh(lecturesRecycleview);

        // Pull-to-refresh is enabled only while the app bar is fully expanded. Expanded uses the
        // white back icon and white tab styling; collapsed uses the dark title, the default back
        // icon and red tab styling.
        courseSubjectAppbarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            // Looked up once, when the listener is created.
            TextView titleView = actionBarView.findViewById(ViewIds.actionbarTitle);
            ImageView backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    titleView.setTextColor(CompatUtils.getColor2(LecturesListActivity.this, ColorRes2.color_value_t0_ffffff));
                    backButton.setImageResource(DrawableRes2.actionbar_button_back_white);
                    lecturesTabLayout.setTabItemDivisionBg(DrawableRes2.lectures_tab_division_white_bg);
                    lecturesTabLayout.setTabItemTextColor(DrawableRes2.lectures_tab_textcolor_white);

                    lecturesRecycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else if (state == AppBarState.COLLAPSED) {
                    titleView.setTextColor(CompatUtils.getColor2(LecturesListActivity.this, ColorRes2.color_value_322f2c));
                    backButton.setImageResource(DrawableRes2.actionbar_button_back);
                    lecturesTabLayout.setTabItemDivisionBg(DrawableRes2.lectures_tab_division_red_bg);
                    lecturesTabLayout.setTabItemTextColor(DrawableRes2.lectures_tab_textcolor_red);

                    lecturesRecycleview.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    lecturesRecycleview.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }


        });
    }

    @Override
    public void showLoadMoreError() {
        // The retry listener is created on the first error and reused later; tapping the footer
        // calls loadMore again.
        if (footerClickListener == null) {
            footerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadMore();
                }
            };
        }
        isLoadingMore = false;
        finishRefresh();
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(footerClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding run before super.onCreate; initViews reads the inherited
        // actionBarView, so it is called only after super.onCreate.
        setContentView(LayoutRes2.activity_lectures_list_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registering delivers the last sticky SignUpEvent at once; the adapter is still null
        // then, so signUpStatusEvent skips it.
        EventBus.getDefault().register(this);
        initViews();
        UserActionLog.recordAction(this, "Open_PubliClassview", "freeclass");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Marking a load as pending keeps the scroll listener from calling loadMore during the
        // refresh.
        isLoadingMore = true;
        presenter.refresh();
    }

    /**
     * Pull-up is unused; the scroll listener in setupRecyclerView requests further items instead.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Sticky, so an event posted while this activity is not registered arrives on the next
     * registration; status values other than 0 and 1 only rebuild the tabs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void signUpStatusEvent(SignUpEvent event) {
        if (adapter != null) {
            if (event.getStatus() == 1) {
                adapter.applyLiveCourse(event.getId());
            } else if (event.getStatus() == 0) {
                adapter.removeMyCourse(event.getId());
            }
            lecturesTabLayout.setTabs(adapter.getTypeIndexMap());
        }
    }

    /**
     * Clears the adapter and tabs so that a later refresh starts from an empty list.
     */
    @Override
    public void showEmpty() {
        notifyNoDate.setVisibility(View.VISIBLE);
        // 恢复到初始界面
        notifyNoNetwork.setVisibility(View.GONE);
        lecturesRecycleview.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.clearData();
            adapter.notifyDataSetChanged();
            lecturesTabLayout.clearTabs();
        }
    }

    /**
     * Unlike showEmpty, this also clears isLoadingMore and ends the refresh spinner.
     */
    @Override
    public void showLoadError() {
        notifyNoDate.setVisibility(View.GONE);
        // 加载失败也就显示没有网络的界面
        notifyNoNetwork.setVisibility(View.VISIBLE);
        isLoadingMore = false;
        finishRefresh();
        lecturesRecycleview.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.clearData();
            adapter.notifyDataSetChanged();
            lecturesTabLayout.clearTabs();
        }
    }

    @Override
    public void onLiveClick(LecturesCourseLiveEntity entity) {
        // Live entries open the room with the live webcast id and isLive set to true.
        UserActionLog.recordAction(this, "Click_PublicClass", "freeclass", entity.getId());
        startLiveRoom(entity.getLiveProvider(), entity.getId(), entity.getLessonName(), entity.getLiveWebcastid(),
                true, entity.getLessonStatus(), entity.getApplyStatus(), entity.getLiveId(),
                entity.getBeginTime());
    }

    @Override
    public void showCancelSuccess(LecturesCourseLiveEntity entity) {
        adapter.cancelLiveApply(entity);
        lecturesTabLayout.setTabs(adapter.getTypeIndexMap());
        // Calendar events are removed only when syncing is on (setting 1), matched by lesson name
        // and link.
        if (AccountUtils.getSignUpCourseSyncCalendar(this) == 1) {
            CalendarHelper.removeCourseEvents(
                    getContentResolver(), entity.getLessonName(), entity.getMlinkUrl());
        }
    }


    @Override
    public void appendHistory(List<? extends LecturesCourseEntity> data) {
        // Adds further pages to the existing list; the tabs are not rebuilt here.
        adapter.appendCourses(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLectureLists(List<LecturesMyEntity> myLectureList, List<LecturesCourseEntity> pastList) {
        // The first result creates the adapter, wires both click listeners and attaches the
        // footer; later refreshes reuse it.
        if(adapter == null) {
            adapter = new LecturesListAdapter(this);
            adapter.setCourseClickListener(this);
            adapter.setLectureClickListener(this);
            lecturesRecycleview.getRefreshableView().setAdapter(adapter);
            adapter.addFooter(footerView);
        }

        adapter.setData(myLectureList, pastList);
        // The tabs are rebuilt from the adapter's type-to-position map after setData, and then the
        // first tab is selected.
        lecturesTabLayout.setTabs(adapter.getTypeIndexMap());
        adapter.notifyDataSetChanged();
        lecturesTabLayout.selectTabAt(0);
    }


    public void  showAddCalendarDialog(LecturesCourseLiveEntity entity) {
        // No dialog is shown once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // 对话框未显示时按当前讲座重新创建
        if (addCalendarDialog == null || !addCalendarDialog.isShowing()) {
            // Confirm calls showApplySuccess again with the setting now 1 or 2, so that second
            // pass skips the dialog.
            addCalendarDialog = new LecturesAddCalendarDialog(this, StyleRes2.shareDialogTheme, entity,
                    new LecturesAddCalendarDialog.AddCalendarListener() {
                @Override
                public void onCalendarConfirm(LecturesCourseLiveEntity entity) {
                    showApplySuccess(entity);
                }
            });
        }

        // If a dialog is already on screen it stays, and the entity passed to this call is not
        // used.
        if (!addCalendarDialog.isShowing()) {
            addCalendarDialog.show();
        }

    }

    @Override
    public void showApplySuccess(LecturesCourseLiveEntity entity) {
        // Setting 0 means the user has not been asked yet and 1 means add calendar events. An
        // unchecked confirm in the dialog saves 2, and any value other than 0 or 1 skips the
        // calendar.
        if (AccountUtils.getSignUpCourseSyncCalendar(this) == 0) {
            showAddCalendarDialog(entity);
            // Returns before addLiveToMy; the lecture joins the user's list only when the dialog's
            // confirm re-enters this method, and closing the dialog leaves it out.
            return;
        } else if (AccountUtils.getSignUpCourseSyncCalendar(this) == 1) {
            // The begin and end strings are parsed into times for the event; a positive event id
            // counts as success and is reported with the lecture id.
            long beginTime = TimeUtils.parseDateTime(entity.getBeginTime());
            long endTime = TimeUtils.parseDateTime(entity.getEndTime());
            long id = CalendarHelper.addCourseEvent(getContext().getContentResolver(), beginTime, endTime, entity.getLessonName(), entity.getMlinkUrl());
            if (id > 0) {
                UserActionLog.recordAction(getContext(), "System_authorize_success", "Authorize_Calendar_system");
                CalendarHelper.sendCourseRecord(getContext().getApplicationContext(),
                        String.valueOf(entity.getId()));
            } else {
                UserActionLog.recordAction(getContext(), "System_authorize_fail", "Authorize_Calendar_system");
            }
        }
        // Runs for every setting other than 0, including when adding the calendar event failed.
        adapter.addLiveToMy(entity);
        lecturesTabLayout.setTabs(adapter.getTypeIndexMap());
    }

    @Override
    public void onTabSelected(LecturesTabLayout tabLayout, LecturesTabItem item, int index) {
        // A negative index is ignored.
        if(index > -1) {
            lecturesRecycleview.getRefreshableView().smoothScrollToPosition(index);
        }
    }

    @Override
    public void onSignUpClick(LecturesCourseEntity entity) {
        // Only live entries can be signed up for; other kinds do nothing.
        if (entity instanceof LecturesCourseLiveEntity) {
            LecturesCourseLiveEntity liveEntity = (LecturesCourseLiveEntity) entity;
            // Status 0 sends an apply with 1; any other status cancels with 0.
            if(liveEntity.getApplyStatus() == 0) {
                UserActionLog.recordAction(this, "SignUp_PublicClass", "freeclass",
                        entity.getId());
                presenter.applyLive(liveEntity, 1);
            } else {
                UserActionLog.recordAction(this, "Cancle_SignUp_PublicClass", "freeclass",
                        entity.getId());
                presenter.applyLive(liveEntity, 0);
            }
        }
    }

    @Override
    public void onHistoryClick(LecturesCourseHistoryEntity entity) {
        UserActionLog.recordAction(this, "Click_PublicClass", "freeclass", entity.getId());
        // Past entries use the playback webcast id with isLive false, which becomes the "POINT"
        // type.
        startLiveRoom(entity.getLiveProvider(), entity.getId(), entity.getLessonName(), entity.getPlayWebcastid(),
                false, entity.getLessonStatus(), entity.getApplyStatus(), entity.getLiveId(),
                entity.getBeginTime());
    }

    @Override
    public void onMyLectureClick(LecturesMyEntity entity) {
        UserActionLog.recordAction(this, "Click_PublicClass", "freeclass", entity.getId());
        // The apply status is fixed at 1 for the user's own lectures.
        startLiveRoom(entity.getLiveProvider(), entity.getId(), entity.getLessonName(), entity.getLiveWebcastid(),
                true, entity.getLessonStatus(), 1, entity.getLiveId(),
                entity.getBeginTime());
    }

    private void startLiveRoom(String liveProvider, int id, String lessonName, String liveWebcastid,
                               boolean isLive, int lessonStatus, int applyStatus, int cid,
                               String beginTime) {

        // isLive picks the "ONLIVE" or "POINT" type; the remaining arguments are fixed values.
        RouteNavigator.openNewVideoOnlive(liveWebcastid,lessonName,id,"",true,
                0,lessonStatus,applyStatus,"","",isLive?"ONLIVE":"POINT",false,
                liveProvider,true);
    }

    @Override
    public Context getContext()
    {
        return this;
    }
}
