/*
 * Shows a paged list of collected questions for one course node, filtered to all, wrong or
 * favourite questions, and opens the homework screen when a question is tapped. onCreate binds the
 * views, builds the adapter and the requester, reads the node ids from the intent and asks for the
 * first page. The callbacks onListLoaded, onEmpty and onError all clear isLoading, which gates
 * requestData and the scroll listener. pageIndex, classifyType and the three counts are shared by
 * paging, the filter panel and onActivityResult. Returning from a question either reloads from the
 * first page or scrolls back to the position the question screen reports.
 */
package com.app.course.newquestionlibrary.collector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.CollectorListEntity;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
import com.app.course.util.ExamUtils;

import java.util.List;

/**
 * @description: 题目收藏
 */
public class CollectorListActivity extends BaseActivity
        implements CollectorListCallback, View.OnClickListener, CollectorListAdapter.OnQuestionClickListener {
    /**
     * Values of classifyType, which is passed to the requester as the filter: all questions, wrong
     * ones and favourites.
     */
    private static final int selectAllType = 0;
    private static final int selectWrongType = 1;
    private static final int selectFavType = 2;

    PostRecyclerView mList;
    SunlandNoNetworkLayout mEmptyView;
    View mClassifyView;

    private CollectorListRequester presenter;
    /**
     * Starts at 1, which onListLoaded treats as "replace the list"; the scroll listener adds
     * pageSize to it, so later values run 1, 21, 41 and are compared with item totals.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int classifyType = selectAllType;
    private PreloadFooterView footerView;
    /**
     * Set before each request and cleared by every callback and by both footer helpers; while it
     * is true, requestData and the scroll listener return at once.
     */
    private boolean isLoading;
    /**
     * Copied from every loaded response; they bound paging and decide whether a filter switch
     * shows the empty view without making a request.
     */
    private int allCount, wrongCount, favCount;

    private CollectorListAdapter adapter;
    private int orderDetailId;
    private int subjectId;
    private int lastLevelNodeId;
    private String lastLevelNodeName;

    /**
     * Hold the same figures as the counts above; onActivityResult uses them to reject positions
     * past the end of the active filter.
     */
    private int totalCount;
    private int wrongTotalCount;
    private int favTotalCount;

    /**
     * Set by reloadWithType and loadPageAt; the next onListLoaded consumes the flag once and
     * scrolls to currentPosition.
     */
    private boolean needScrollToCurrent;
    private int currentPosition;

    private View allView;
    private View wrongView;
    private View favView;
    private View spaceView;
    private View barView;

    private ImageView allIcon;
    private ImageView wrongIcon;
    private ImageView favIcon;
    private TextView allText;
    private TextView wrongText;
    private TextView favText;

    private TextView allNumText;
    private TextView wrongNumText;
    private TextView favNumText;

    /**
     * Assigned in onCreate before initViews, which uses it as the Context for the footer, the
     * adapter and the layout manager.
     */
    private CollectorListActivity hostActivity;

    /**
     * With showLoading true the request restarts at pageIndex 1 and empties the adapter, so
     * onListLoaded replaces the data; with false pageIndex stays as the scroll listener set it and
     * the result is appended. The loading indicator is shown in both cases.
     */
    private void requestData(boolean showLoading) {
        if (isLoading) {
            return;
        }
        showLoading();
        if (showLoading) {
            pageIndex = 1;
            adapter.clearData();
        }
        isLoading = true;
        presenter.loadQuestionsByNode(orderDetailId, subjectId, pageIndex, classifyType, lastLevelNodeId);
    }

    // Loads the next page when the list is scrolled close to its end.
    private void initListScroll() {
        mList.addScrollListener((PostRecyclerView v, int firstItemIndex, int lastItemIndex, int itemCount, int childCount) -> {
            if (isLoading) {
                return;
            }

            // At the very end of the list no request is made. If the footer is visible and the
            // number of question rows (items minus header and footer) equals the active filter's
            // total, the footer is removed. For example, 30 rows plus one footer with allCount 30
            // gives count 30, so the footer goes.
            if (lastItemIndex == itemCount) {
                int count = itemCount - adapter.getFooterCount() - adapter.getHeaderCount();
                if (footerView.getVisibility() == View.VISIBLE) {
                    if (classifyType == selectAllType && count == allCount) {
                        hideLoadingFooter();
                    } else if (classifyType == selectWrongType && count == wrongCount) {
                        hideLoadingFooter();
                    } else if (classifyType == selectFavType && count == favCount) {
                        hideLoadingFooter();
                    }
                }
                return;
            }

            // Near the end, so the next page is requested. The bound is the total for the active
            // filter. For example, with a total of 30, the second step takes pageIndex to 41 and
            // the footer is hidden instead.
            if (itemCount - firstItemIndex - lastItemIndex < 2) {
                pageIndex = pageIndex + pageSize;
                int limit = classifyType == selectWrongType ? wrongCount
                        : classifyType == selectFavType ? favCount : allCount;
                if (pageIndex <= limit) {
                    showLoadingFooter();
                    // showLoadingFooter clears isLoading just before this call, so the guard in
                    // requestData lets the request through; pageIndex is not 1, so the result is
                    // appended.
                    requestData(false);
                } else {
                    hideLoadingFooter();
                }
            }

        });
    }

    private void initViews() {
        allIcon = findViewById(ViewIds.classify_pop_all_icon);
        wrongIcon = findViewById(ViewIds.classify_pop_wrong_icon);
        favIcon = findViewById(ViewIds.classify_pop_fav_icon);

        allNumText = findViewById(ViewIds.classify_pop_all_num);
        wrongNumText = findViewById(ViewIds.classify_pop_wrong_num);
        favNumText = findViewById(ViewIds.classify_pop_fav_num);

        allText = findViewById(ViewIds.classify_pop_all_text);
        wrongText = findViewById(ViewIds.classify_pop_wrong_text);
        favText = findViewById(ViewIds.classify_pop_fav_text);

        spaceView = findViewById(ViewIds.classify_pop_space);
        barView = findViewById(ViewIds.classify_pop_bar);

        allView = findViewById(ViewIds.classify_pop_all);
        wrongView = findViewById(ViewIds.classify_pop_wrong);
        favView = findViewById(ViewIds.classify_pop_fav);

        // All five views route to onClick. The bar id has no branch there, so a tap on it only
        // absorbs the click.
        allView.setOnClickListener(this);
        wrongView.setOnClickListener(this);
        favView.setOnClickListener(this);
        spaceView.setOnClickListener(this);
        barView.setOnClickListener(this);

        // The footer is added to the adapter here. hideLoadingFooter removes it and
        // showLoadingFooter adds it back.
        footerView = new PreloadFooterView(hostActivity);

        // Receives the activity as both arguments; results come back through the callback methods
        // below.
        presenter = new CollectorListRequester(this, this);

        adapter = new CollectorListAdapter(hostActivity);

        adapter.setOnQuestionClickListener(this);
        // Attached once here. showLoadingFooter and hideLoadingFooter later check getFooterCount,
        // so the footer is never added twice.
        adapter.addFooter(footerView);

        mEmptyView.setButtonVisible(false);


        mList.getRefreshableView().setLayoutManager(new LinearLayoutManager(hostActivity));
        mList.getRefreshableView().setAdapter(adapter);

        // Registered last because the listener reads adapter and footerView, which are both set
        // above.
        initListScroll();
    }

    /**
     * Extras that are missing default to -1 and are passed to the requester unchanged. With no
     * intent the method returns before requestData, so nothing is loaded. The keys must match
     * those written by newIntent.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        orderDetailId = intent.getIntExtra("ordDetailId", -1);
        subjectId = intent.getIntExtra("subjectId", -1);
        lastLevelNodeId = intent.getIntExtra("lastlevelnodeid", -1);
        lastLevelNodeName = intent.getStringExtra("lastLevelNodeName");

        // The title and the back handler are set only when a node name was passed; otherwise the
        // action bar is left as it is.
        if (!TextUtils.isEmpty(lastLevelNodeName)) {
            ((TextView)actionBarView.findViewById(ViewIds.actionbarTitle)).setText(lastLevelNodeName);
            actionBarView.findViewById(ViewIds.actionbarButtonBack).setOnClickListener(v -> onBackPressed());
        }

        requestData(true);
    }

    /**
     * Puts the row at currentPosition at the top of the list, with zero offset.
     */
    private void scrollToCurrentPosition() {
        ((LinearLayoutManager)mList.getRefreshableView().getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
    }
    /**
     * Opening the panel refreshes the three counts and styles the active filter with the darker
     * colour and the selected icon, dimming the other two; closing it only hides it. It reads
     * classifyType, so onClick must set the new type before calling it.
     */
    private void toggleClassifyView() {
        if (mClassifyView.getVisibility() == View.GONE) {
            mClassifyView.setVisibility(View.VISIBLE);

            // A count of 12 is shown as "(12)".
            allNumText.setText("(" + String.valueOf(allCount) +")");
            wrongNumText.setText("(" + String.valueOf(wrongCount) +")");
            favNumText.setText("(" + String.valueOf(favCount) +")");

            if (classifyType == selectAllType) {
                allIcon.setImageResource(DrawableRes2.col_selectall);
                wrongIcon.setImageResource(DrawableRes2.col_wrong_);
                favIcon.setImageResource(DrawableRes2.col_fav_);

                allText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                wrongText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                favText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));

                allNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                wrongNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                favNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));

            } else if (classifyType == selectWrongType) {
                allIcon.setImageResource(DrawableRes2.col_selectall_);
                wrongIcon.setImageResource(DrawableRes2.col_wrong);
                favIcon.setImageResource(DrawableRes2.col_fav_);

                allText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                wrongText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                favText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));

                allNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                wrongNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
                favNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));

            } else if (classifyType == selectFavType) {
                allIcon.setImageResource(DrawableRes2.col_selectall_);
                wrongIcon.setImageResource(DrawableRes2.col_wrong_);
                favIcon.setImageResource(DrawableRes2.col_fav);

                allText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                wrongText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                favText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));

                allNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                wrongNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_898989));
                favNumText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
            }

        } else {
            mClassifyView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets isLoading without checking it, and keeps the current pageIndex. needScrollToCurrent
     * makes the next onListLoaded jump to currentPosition once.
     */
    private void reloadWithType(int newType) {
        // The type goes to the requester as an argument and is not stored; onActivityResult passes
        // classifyType after resetting pageIndex to 1, so the result replaces the list.
        needScrollToCurrent = true;
        isLoading = true;
        showLoading();
        presenter.loadQuestionsByNode(orderDetailId, subjectId, pageIndex, newType, lastLevelNodeId);
    }

    /**
     * Same as reloadWithType but with no loading indicator and with the current filter; index is
     * sent as an extra page argument. Because pageIndex is above 1 here, onListLoaded appends the
     * result.
     */
    private void loadPageAt(int index) {
        needScrollToCurrent = true;
        isLoading = true;
        presenter.loadQuestionsByNodePaged(orderDetailId, subjectId, pageIndex, classifyType, lastLevelNodeId, index);
    }

    @Override
    public void onListLoaded(CollectorListEntity entity) {
        // Cleared before the null check so that a failed response still allows later requests; a
        // null entity is handled as an error.
        isLoading = false;
        hideLoading();
        if (entity == null) {
            onError();
            return;
        }

        mEmptyView.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows through setData, so the adapter then holds the entity's own
        // list; any other pageIndex appends.
        if (pageIndex == 1) {
            adapter.setData(entity);
        } else {
            adapter.appendData(entity);
        }

        totalCount = entity.getTotal();
        wrongTotalCount = entity.getWrongQuestionCount();
        favTotalCount = entity.getFavorQuestionCount();

        allCount = totalCount;
        wrongCount = wrongTotalCount;
        favCount = favTotalCount;

        // The flag is copied before it is reset so that the bounded scroll below still knows a
        // jump was requested.
        boolean scrollRequested = needScrollToCurrent;
        if (needScrollToCurrent) {
            needScrollToCurrent = false;
            ((LinearLayoutManager)mList.getRefreshableView().getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
        }

        // Scrolls only when a jump was requested and currentPosition is inside the loaded rows.
        // With an empty list the bound is -1, so it never scrolls.
        if (scrollRequested && currentPosition <= adapter.getQuestionList().size() - 1) {
            scrollToCurrentPosition();
        }
    }

    /**
     * Left empty: every page, first or later, is handled in onListLoaded.
     */
    @Override
    public void onListAppended(CollectorListEntity entity) {}

    @Override
    public void onEmpty() {
        // Also called directly from onClick when the chosen filter has a count of 0, without any
        // request. Unlike onError, it leaves the list's visibility unchanged.
        isLoading = false;
        hideLoading();
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setNoNetworkTips(getString(StringResources.question_classify_no_data_tips));
        mEmptyView.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
    }

    /**
     * Left empty; chapters play no part in this screen.
     */
    @Override
    public void onChaptersLoaded(List<ChapterEntity> chapters) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns before super.onActivityResult when there is no result data.
        if (data == null) {
            return;
        }

        try {
            List<Integer> questionIds = ExamUtils.getQuestionIds();
            // A non-empty id list from ExamUtils triggers a full reload of the current filter from
            // page 1 instead of restoring the position.
            boolean questionChanged = questionIds != null && questionIds.size() != 0;

            if (questionChanged) {
                pageSize = 20;
                pageIndex = 1;
                reloadWithType(classifyType);
                return;
            }

            // Keeps the old position if the returned intent has no currentItem.
            currentPosition = data.getIntExtra("currentItem", currentPosition);

            int limitTotal = totalCount;
            if (classifyType == selectWrongType) {
                limitTotal = wrongTotalCount;
            }
            if (classifyType == selectFavType) {
                limitTotal = favTotalCount;
            }
            // A position at or past the active filter's total is ignored. With 30 wrong questions
            // and the wrong filter active, position 30 returns here.
            if (currentPosition >= limitTotal) {
                return;
            }

            int curCount = adapter.getItemCount() - adapter.getFooterCount() - adapter.getHeaderCount();
            if (currentPosition > curCount - 1) {
                // The local pageIndex shadows the field and is a zero-based page. For example,
                // with 20 rows loaded and currentPosition 45: (46 / 20) - 1 = 1, the field becomes
                // 21 and loadPageAt(1) is called. Position 25 gives (26 / 20) - 1 = 0.
                int pageIndex = 0;
                int newPageIndex = curCount + 1;
                int newPageSize = 20;

                if (currentPosition + 1 > newPageSize) {
                    pageIndex = ((currentPosition + 1) / newPageSize) - 1;
                }

                this.pageIndex = newPageIndex;
                loadPageAt(pageIndex);
            } else {
                // The position is already loaded, so the list only scrolls.
                scrollToCurrentPosition();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and super.onActivityResult still runs.
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Set before super so that the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Tapping the active filter only toggles the panel. Tapping another filter stores the new
     * type, toggles the panel, and either shows the empty view when its count is 0 or reloads from
     * page 1. The header image returns without action, and the space area only toggles the panel.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.headerRightImage) {
            return;
        } else if (viewId == ViewIds.classify_pop_all) {
            if (classifyType == selectAllType) {
                toggleClassifyView();
            } else {
                classifyType = selectAllType;
                toggleClassifyView();
                if (allCount == 0) {
                    onEmpty();
                } else {
                    requestData(true);
                }
            }
        } else if (viewId == ViewIds.classify_pop_wrong) {
            if (classifyType == selectWrongType) {
                toggleClassifyView();
            } else {
                classifyType = selectWrongType;
                toggleClassifyView();
                if (wrongCount == 0) {
                    onEmpty();
                } else {
                    requestData(true);
                }
            }
        } else if (viewId == ViewIds.classify_pop_fav) {
            if (classifyType == selectFavType) {
                toggleClassifyView();
            } else {
                classifyType = selectFavType;
                toggleClassifyView();
                if (favCount == 0) {
                    onEmpty();
                } else {
                    requestData(true);
                }
            }
        } else if (viewId == ViewIds.classify_pop_space) {
            toggleClassifyView();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind runs after the layout is set so the bound views exist. initIntentData
        // runs last because requestData needs the adapter and the requester that initViews
        // creates.
        setContentView(LayoutRes2.activity_collector_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        hostActivity = this;

        initViews();
        initIntentData();
    }

    @Override
    protected void onDestroy() {
        presenter.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onError() {
        isLoading = false;
        hideLoading();
        mEmptyView.setNoNetworkTips(getString(StringResources.new_question_fail_tips));
        mEmptyView.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        mEmptyView.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
    }

    /**
     * The footer is re-added only when none is present, then started. isLoading is cleared so that
     * the requestData call after this in the scroll listener is not blocked.
     */
    public void showLoadingFooter() {
        if (adapter.getFooterCount() == 0) {
            adapter.addFooter(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.startLoading();
        isLoading = false;
    }

    /**
     * Hides the footer and detaches it when present, and clears isLoading so that later scrolls
     * can request again.
     */
    public void hideLoadingFooter() {
        footerView.setVisibility(View.GONE);
        if (adapter.getFooterCount() > 0) {
            adapter.removeFooter(footerView);
        }
        isLoading = false;
    }

    /**
     * Writes the keys that initIntentData reads back. A null name leaves the action bar title
     * unchanged.
     */
    public static Intent newIntent(Context context, int orderDetailId, int subjectId, int lastLevelNodeId, String lastLevelNodeName) {
        Intent intent = new Intent(context, CollectorListActivity.class);
        intent.putExtra("ordDetailId", orderDetailId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("lastlevelnodeid", lastLevelNodeId);
        intent.putExtra("lastLevelNodeName", lastLevelNodeName);
        return intent;
    }

    @Override
    public void onQuestionClick(int baseQuestionIndex, int questionId) {
        UserActionLog.recordAction(hostActivity, "click_question_category", "wrongAblum");
        int pageIndex = 0;
        int pageSize = 20;
        int newBaseQuestionIndex = baseQuestionIndex;

        if (baseQuestionIndex > pageSize) {
            newBaseQuestionIndex = baseQuestionIndex % pageSize;
        }

        if (baseQuestionIndex + 1 > pageSize) {
            pageIndex = (baseQuestionIndex + 1) / pageSize;
        }

        Intent intent = NewHomeworkActivity.IntentFactory.createCollectionIntent(hostActivity, 3, subjectId, orderDetailId, classifyType, 20, 1, lastLevelNodeId, "QUESTION_STATUS_COLLECTION_NODE", questionId, pageIndex);
        startActivityForResult(intent, 0);
    }
}
