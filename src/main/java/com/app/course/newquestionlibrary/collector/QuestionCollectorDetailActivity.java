/*
 * Shows a student's collected questions for one course and subject, switching between a list
 * fragment and a classify fragment that share one container. It also offers a filter popup over
 * three types: 0 all, 1 wrong and 2 collected. Only the list fragment is added at start; the
 * classify fragment is attached hidden once the list fragment first reports data through
 * onDataLoaded, or earlier if its tab is tapped. The counts shown in the popup are pushed in
 * through the setters. The chosen filter is kept in filterType, which drives both the popup
 * styling and the type passed to the list fragment's loadData.
 */
package com.app.course.newquestionlibrary.collector;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

/**
 * 我的收藏做题的activity
 */
@Route(path = "/course/QuestionCollectorDetailActivity")
public class QuestionCollectorDetailActivity extends BaseActivity implements View.OnClickListener, CollectorListFragment.DataLoadedListener {
    private View backImageView; //返回键
    private View newTabView; //新题收藏
    private View classifyTabView; //分类收藏
    private View newIndicator;
    private View classifyIndicator;
    private ImageView rightImageView;
    /**
     * The popup holding the three filter rows; its visibility is the only state toggleFilterPopup
     * checks to decide between opening and closing.
     */
    private View filterPopup; //筛选form
    private TextView titleText;
    private TextView classifyTabText; //分类tab文字
    private TextView newTabText; //新题tab文字
    private View popAllView; //全部题目选项

    private TextView popWrongText;
    private TextView popFavText;
    private View popWrongView; //错题paper
    private View popFavView; //收藏paper
    private View popSpaceView; //其他区域的paper
    private ImageView popAllIcon; //显示全部的角标
    private ImageView popWrongIcon; //显示错题的角标
    private ImageView popFavIcon; //显示收藏的角标
    private TextView popAllCount;
    private TextView popWrongCount;
    private TextView popFavCount;
    private TextView popAllText;
    private View popBarView;

    private int orderDetailId; //课程id
    private int subjectId; //课程科目id
    private int mode;
    /**
     * These counts are set from outside through setAllCount, setWrongCount and setFavCount.
     * toggleFilterPopup prints them, and onClick uses a zero count to show the empty state without
     * loading.
     */
    private int allCount; //题总数
    private int favCount; //收藏题数
    private int wrongCount; //错题题数
    /**
     * 0 is all, 1 is wrong and 2 is collected; starting at 0 means the "all" row is highlighted
     * the first time the popup opens.
     */
    private int filterType = 0; //过滤类型
    private FragmentManager fragmentManager;
    private CollectorListFragment listFragment; //新题收藏的fragment
    private CollectorClassifyFragment classifyFragment; //分类收藏的fragment
    /**
     * Both fragments are added to this same container and are shown or hidden in turn, never
     * replaced.
     */
    int containerId = ViewIds.col_detail_layout;

    /**
     * Lets onDataLoaded attach and arrange the classify fragment only on the list fragment's first
     * report.
     */
    private boolean firstLoad = true;

    /**
     * 更新tab的显示状态
     *
     * @param isListTab true 显示tab栏，false 显示标题
     */
    private void updateTabVisibility(boolean isListTab) {
        // Both indicators are made visible here, so a caller that wants only one underline must
        // hide the other afterwards, as switchTab does.
        if (isListTab) {
            newIndicator.setVisibility(View.VISIBLE);
            classifyIndicator.setVisibility(View.VISIBLE);
            newTabView.setVisibility(View.VISIBLE);
            classifyTabView.setVisibility(View.VISIBLE);

            titleText.setVisibility(View.GONE);
        } else {
            newIndicator.setVisibility(View.GONE);
            classifyIndicator.setVisibility(View.GONE);
            newTabView.setVisibility(View.GONE);
            classifyTabView.setVisibility(View.GONE);

            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取intent传递过来的数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent the ids keep their field default of 0; with an intent that lacks the
        // extras they become -1. The keys must match the ones written by newIntent.
        if (intent == null) {
            return;
        }
        orderDetailId = intent.getIntExtra("ordDetailId", -1);
        subjectId = intent.getIntExtra("subjectId", -1);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Creates both fragments but adds only the list one, so the classify fragment stays
        // detached until onDataLoaded or switchTab adds it. setCallback(this) is what routes the
        // list fragment's onDataLoaded calls to this activity.
        fragmentManager = this.getFragmentManager();
        listFragment = CollectorListFragment.newInstance();
        listFragment.setCallback(this);
        classifyFragment = CollectorClassifyFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, listFragment);
        // commitAllowingStateLoss lets the commit go through even after instance state has been
        // saved, at the cost of this change not being kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 初始化控件
     */
    private void bindViews() {
        // Must run before bindClickListeners, which calls setOnClickListener on these views.
        backImageView = findViewById(ViewIds.col_detail_back_image);
        newTabView = findViewById(ViewIds.col_detail_new);
        classifyTabView = findViewById(ViewIds.col_detail_classify);
        rightImageView = findViewById(ViewIds.col_detail_right_image);
        newIndicator = findViewById(ViewIds.col_detail_indicator_new);
        classifyIndicator = findViewById(ViewIds.col_detail_indicator_classify);
        filterPopup = findViewById(ViewIds.col_list_aty_pop);
        titleText = findViewById(ViewIds.col_detail_title);
        newTabText = findViewById(ViewIds.col_detail_new_text);
        classifyTabText = findViewById(ViewIds.col_detail_classify_text);
        popAllIcon = findViewById(ViewIds.classify_pop_all_icon);
        popWrongIcon = findViewById(ViewIds.classify_pop_wrong_icon);
        popFavIcon = findViewById(ViewIds.classify_pop_fav_icon);
        popAllCount = findViewById(ViewIds.classify_pop_all_num);
        popWrongCount = findViewById(ViewIds.classify_pop_wrong_num);
        popFavCount = findViewById(ViewIds.classify_pop_fav_num);
        popAllText = findViewById(ViewIds.classify_pop_all_text);
        popWrongText = findViewById(ViewIds.classify_pop_wrong_text);
        popFavText = findViewById(ViewIds.classify_pop_fav_text);
        popAllView = findViewById(ViewIds.classify_pop_all);
        popWrongView = findViewById(ViewIds.classify_pop_wrong);
        popFavView = findViewById(ViewIds.classify_pop_fav);
        popSpaceView = findViewById(ViewIds.classify_pop_space);
        popBarView = findViewById(ViewIds.classify_pop_bar);
    }

    /**
     * 设置点击事件
     */
    private void bindClickListeners() {
        // Every view registered here is routed to onClick, which dispatches on the view id.
        backImageView.setOnClickListener(this);
        classifyTabView.setOnClickListener(this);
        newTabView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        popAllView.setOnClickListener(this);
        popWrongView.setOnClickListener(this);
        popFavView.setOnClickListener(this);
        popSpaceView.setOnClickListener(this);
        popBarView.setOnClickListener(this);
    }

    private void toggleFilterPopup() {
        // Opening refreshes the three counts as "(n)" and highlights the row for filterType: that
        // row gets its selected icon variant and the dark text colour, and the other two get the
        // other variant and grey. Example: filterType 2 gives col_selectall_, col_wrong_ and
        // col_fav, with only the collected row dark. A filterType outside 0 to 2 leaves the
        // previous styling in place.
        if (filterPopup.getVisibility() == View.GONE) {
            filterPopup.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(DrawableRes2.tiku_col_label);
            popAllCount.setText("(" + String.valueOf(allCount) + ")");
            popWrongCount.setText("(" + String.valueOf(wrongCount) + ")");
            popFavCount.setText("(" + String.valueOf(favCount) + ")");
            if (filterType == 0) {
                popAllIcon.setImageResource(DrawableRes2.col_selectall);
                popWrongIcon.setImageResource(DrawableRes2.col_wrong_);
                popFavIcon.setImageResource(DrawableRes2.col_fav_);
                popAllText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                popWrongText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popFavText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popAllCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                popWrongCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popFavCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
            } else if (filterType == 1) {
                popAllIcon.setImageResource(DrawableRes2.col_selectall_);
                popWrongIcon.setImageResource(DrawableRes2.col_wrong);
                popFavIcon.setImageResource(DrawableRes2.col_fav_);
                popAllText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popWrongText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                popFavText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popAllCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popWrongCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                popFavCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
            } else if (filterType == 2) {
                popAllIcon.setImageResource(DrawableRes2.col_selectall_);
                popWrongIcon.setImageResource(DrawableRes2.col_wrong_);
                popFavIcon.setImageResource(DrawableRes2.col_fav);
                popAllText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popWrongText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popFavText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                popAllCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popWrongCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                popFavCount.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
            }
        } else {
            // Closing only hides the popup and swaps the right-hand icon back; counts and colours
            // are refreshed again on the next opening.
            filterPopup.setVisibility(View.GONE);
            rightImageView.setImageResource(DrawableRes2.tiku_col_label_);
        }
    }

    /**
     * 获取跳转这个页面的intent
     *
     * @param ctx           上下文
     * @param orderDetailId 课程id
     * @param subjectId     科目id
     * @return intent
     */
    public static Intent newIntent(Context ctx, int orderDetailId, int subjectId) {
        // These extra keys are the ones readIntentExtras reads back.
        Intent intent = new Intent(ctx, QuestionCollectorDetailActivity.class);
        intent.putExtra("ordDetailId", orderDetailId);
        intent.putExtra("subjectId", subjectId);
        return intent;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getMode() {
        return mode;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 切换tab页面
     *
     * @param toMode 1 切换到我的收藏详情页；2切换到分类收藏详情页
     */
    public void switchTab(int toMode) {
        // Any open filter popup is closed first, so after a tab switch it is no longer visible. A
        // toMode other than 1 or 2 does only this.
        if (filterPopup.getVisibility() == View.VISIBLE) {
            filterPopup.setVisibility(View.GONE);
        }

        if (toMode == 1) { //切换到我的收藏详情页
            newTabText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_ce0000));
            classifyTabText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
            newTabView.setVisibility(View.VISIBLE);
            classifyTabView.setVisibility(View.VISIBLE);

            // updateTabVisibility turns both indicators on, so the next two lines must stay after
            // it to leave only the active tab underlined.
            updateTabVisibility(true);
            newIndicator.setVisibility(View.VISIBLE);
            classifyIndicator.setVisibility(View.GONE);

            // The list fragment is added on demand if it is not attached yet, and otherwise only
            // shown; the classify fragment is hidden in both cases.
            if (!listFragment.isAdded()) {
                fragmentManager.beginTransaction().hide(classifyFragment)
                        .add(containerId, listFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(classifyFragment).show(listFragment).commitAllowingStateLoss();
            }

        } else if (toMode == 2) {//切换到分类收藏详情页
            newTabText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
            classifyTabText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_ce0000));
            newTabView.setVisibility(View.VISIBLE);
            classifyTabView.setVisibility(View.VISIBLE);

            updateTabVisibility(true);
            newIndicator.setVisibility(View.GONE);
            classifyIndicator.setVisibility(View.VISIBLE);

            // The classify fragment is still detached if its tab is tapped before the list
            // fragment has reported data, so it is added here in that case.
            if (!classifyFragment.isAdded()) {
                fragmentManager.beginTransaction().hide(listFragment)
                        .add(containerId, classifyFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(listFragment).show(classifyFragment).commitAllowingStateLoss();
            }
        }
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the clicked view id; ids not listed here fall through with no effect.
        if (id == ViewIds.col_detail_back_image) {
            onBackPressed();
        } else if (id == ViewIds.col_detail_new) {
            switchTab(1);
            UserActionLog.recordAction(this, "click_new", "wrongAblum");
        } else if (id == ViewIds.col_detail_classify) {
            switchTab(2);
            UserActionLog.recordAction(this, "click_category", "wrongAblum");
        } else if (id == ViewIds.col_detail_right_image) {
            // 右侧按钮打开或关闭筛选弹窗
            toggleFilterPopup();
        } else if (id == ViewIds.classify_pop_all) {
            // The three filter rows follow one pattern. Choosing the current filter only toggles
            // the popup. Choosing another stores it in filterType, toggles the popup, and then
            // either reloads the list fragment with that type or, when the matching count is 0,
            // calls its onEmpty directly so that no request is made.
            if (filterType == 0) {
                toggleFilterPopup();
                return;
            }
            filterType = 0;
            toggleFilterPopup();
            if (listFragment != null) {
                // Only the list fragment is acted on. Example: with allCount 0 it gets onEmpty,
                // and with allCount 12 it gets loadData(0, true).
                if (allCount == 0) {
                    listFragment.onEmpty();
                } else {
                    listFragment.loadData(0, true);
                }
            }
            // switchTab leaves newIndicator visible only for the list tab, and that visibility
            // picks which event name is logged.
            if (newIndicator.getVisibility() == View.VISIBLE) {
                UserActionLog.recordAction(this, "click_allFilter_new", "wrongAblum");
            } else {
                UserActionLog.recordAction(this, "click_allFilter_category", "wrongAblum");
            }
        } else if (id == ViewIds.classify_pop_wrong) {
            // Same pattern as the "all" row, with type 1 and wrongCount.
            if (filterType == 1) {
                toggleFilterPopup();
                return;
            }
            filterType = 1;
            toggleFilterPopup();
            if (listFragment != null) {
                if (wrongCount == 0) {
                    listFragment.onEmpty();
                } else {
                    listFragment.loadData(1, true);
                }
            }

            if (newIndicator.getVisibility() == View.VISIBLE) {
                UserActionLog.recordAction(this, "click_ wrongFilter_new", "wrongAblum");
            } else {
                UserActionLog.recordAction(this, "click_ wrongFilter_category", "wrongAblum");
            }
        } else if (id == ViewIds.classify_pop_fav) {
            // Same pattern as the "all" row, with type 2 and favCount.
            if (filterType == 2) {
                toggleFilterPopup();
                return;
            }
            filterType = 2;
            toggleFilterPopup();
            if (listFragment != null) {
                if (favCount == 0) {
                    listFragment.onEmpty();
                } else {
                    listFragment.loadData(2, true);
                }
            }
            if (newIndicator.getVisibility() == View.VISIBLE) {
                UserActionLog.recordAction(this, "click_savedFilter_new", "wrongAblum");
            } else {
                UserActionLog.recordAction(this, "click_savedFilter_category", "wrongAblum");
            }
        } else if (id == ViewIds.classify_pop_space) {
            // A tap on the space around the rows toggles the popup, as the right icon does.
            toggleFilterPopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate here; bindViews relies on the layout already
        // being set.
        setContentView(LayoutRes2.activity_question_collector_detail);
        super.onCreate(savedInstanceState);
        bindViews();
        readIntentExtras();
        bindClickListeners();
        // Fragments are created last, after the views, the extras and the click listeners are in
        // place.
        initFragments();
    }

    @Override
    public void onDataLoaded(Fragment fragment) {
        // The body runs once, on the list fragment's first report. It attaches the classify
        // fragment if switchTab has not already done so, then hides it and shows the list.
        // firstLoad is cleared before the early return, so when that return is taken the classify
        // fragment stays detached until switchTab(2) adds it.
        if (fragment instanceof CollectorListFragment && firstLoad) {
            firstLoad = false;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!classifyFragment.isAdded()) {
                fragmentTransaction.add(containerId, classifyFragment);
            }
            // If the activity is going away, or the classify tab is already showing, the built
            // transaction is dropped and nothing is committed.
            if (isFinishing() || isDestroyed() || listFragment.isHidden()) {
                return;
            }
            fragmentTransaction
                    .hide(classifyFragment).show(listFragment)
                    .commitAllowingStateLoss();
        }

        if (fragment instanceof CollectorClassifyFragment) {

        }
    }

    public void setHintVisible(boolean visible) {
    }
}
