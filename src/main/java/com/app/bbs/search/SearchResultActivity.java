/*
 * Shows the top-level results for one search keyword, grouped by result type. onCreate binds the
 * views, reads the keyword from the launching Intent and starts a SearchResultPresenter, which
 * calls back into showSearchResults or showEmptyView. Each result group gets a
 * SearchResultParentView with a non-scrolling RecyclerView. The group's "more" control opens
 * SearchResultChildActivity for that type through onMoreClick. A feedback prompt is always
 * appended at the bottom of the result area.
 */
package com.app.bbs.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.LinearLayoutNoScrollManager;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.SearchResultWrapper;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;

import java.util.List;

@Route(path = "/bbs/SearchResultActivity")
public class SearchResultActivity extends BaseActivity implements SearchResultParentView.OnMoreClickListener {
    /**
     * These view fields are package-private because SearchResultActivity_ViewBinding assigns them
     * during ButterKnife.bind.
     */
    TextView tvSearchContent;
    LinearLayout llSearchContent;
    TextView tvCancelActSearchResult;
    LinearLayout scrollContainer;
    private SearchResultPresenter searchPresenter;
    private String searchKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_search_result);
        // Binding must come after setContentView, because readSearchKey writes to tvSearchContent
        // on the next line.
        ButterKnife.bind(this);
        readSearchKey();
        // The presenter is created last, so the search runs with the keyword already read.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the activity is destroyed, so it stops calling back into
        // this activity.
        searchPresenter.detach();
    }

    private void readSearchKey() {
        Intent intent = getIntent();
        // If the extra is missing, the key is null and that null is both shown and passed to the
        // search.
        searchKey = intent.getStringExtra(SEARCH_KEY);
        tvSearchContent.setText(searchKey);
    }

    /**
     * Shared by createIntent and readSearchKey, so the write and the read of the extra always use
     * the same key.
     */
    private static final String SEARCH_KEY = "searchKey";

    private void initPresenter() {
        searchPresenter = new SearchResultPresenter(this);
        searchPresenter.search(searchKey);
    }

    /**
     * Wired to both clickable header views by the ViewBinding class, and dispatched on the view
     * id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.ll_search_content) {
            //点击进入上一个搜索界面
            BbsNavigator.openSearchHistory(searchKey);
            finish();
        } else if (id == ViewIds.tv_cancel_act_search_result) {
            UserActionLog.recordAction(this, "Click_back", "Searchresultpage");
            finish();
        }
    }

    @Override
    public void onMoreClick(int searchType) {
        UserActionLog.recordAction(this, "More", "Searchresultpage");
        Intent intent = SearchResultChildActivity.createIntent(this, searchType, searchKey);
        startActivity(intent);
    }

    public void showEmptyView() {
        // Previous results are removed first, so the empty state never stacks on earlier content.
        scrollContainer.removeAllViews();
        ImageView ivEmptyView = new ImageView(this);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                (int) DensityUtils.dpToPx(this, 160.0F),
                (int) DensityUtils.dpToPx(this, 175.0F));
        ivParams.gravity = Gravity.CENTER_HORIZONTAL;
        ivParams.topMargin = (int) DensityUtils.dpToPx(this, 100.0F);
        ivParams.bottomMargin = (int) DensityUtils.dpToPx(this, 20.0F);
        ivEmptyView.setImageResource(DrawableIds.sunland_empty_pic);
        scrollContainer.addView(ivEmptyView, ivParams);

        TextView feedbackView = new TextView(this);
        LinearLayout.LayoutParams lpFeedbackView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpFeedbackView.gravity = Gravity.CENTER_HORIZONTAL;
        feedbackView.setTextColor(Color.parseColor("#888888"));
        feedbackView.setTextSize(16);
        feedbackView.setText(StringResourceIds.no_search_content1);
        lpFeedbackView.bottomMargin = (int) DensityUtils.dpToPx(this, 100.0F);
        scrollContainer.addView(feedbackView, lpFeedbackView);
        addFeedbackView();
    }

    private void addFeedbackView() {
        TextView feedbackView = new TextView(this);
        LinearLayout.LayoutParams lpFeedbackView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same pixel value is assigned to both the top and bottom margins.
        lpFeedbackView.topMargin = lpFeedbackView.bottomMargin = (int) DensityUtils.dpToPx(this, 40.0F);
        int color_333333 = Color.parseColor("#323232");
        int color_009cff = Color.parseColor("#009CFF");
        feedbackView.setTextSize(15);
        feedbackView.setGravity(Gravity.CENTER_HORIZONTAL);
        String text1 = "没找到想要的内容？告诉我们";
        SpannableString styledText1 = new SpannableString(text1);
        // Characters 0 to 9 (the question up to and including the question mark) are dark. The
        // remaining characters, from 9 to the end, are blue to mark the tappable "tell us" part.
        styledText1.setSpan(new ForegroundColorSpan(color_333333), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText1.setSpan(new ForegroundColorSpan(color_009cff), 9, styledText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feedbackView.setText(styledText1);
        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(SearchResultActivity.this, "Feedback", "Searchresultpage");
                BbsNavigator.openSearchFeedback(searchKey);
            }
        });
        scrollContainer.addView(feedbackView, lpFeedbackView);
    }

    public void showSearchResults(List<SearchResultWrapper> searchResultList){
        // The container is rebuilt from scratch on every call, so repeated results replace rather
        // than append.
        scrollContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (SearchResultWrapper searchResult : searchResultList) {
            SearchResultParentView parentView = new SearchResultParentView(this);
            parentView.setOnMoreClickListener(this);
            int searchType = searchResult.getSearchType();
            parentView.setSearchType(searchType);
            int count = searchResult.getCount();
            // The "more" count appears only when a group has more than the two items shown inline.
            // For example, count 2 hides it and count 5 calls setMoreCount(5).
            if (count <= 2) {
                parentView.hideMoreCount();
            } else {
                parentView.setMoreCount(count);
            }
            RecyclerView recyclerView = new RecyclerView(this);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The list does not scroll on its own and sits inside the page's scroll container.
            recyclerView.setLayoutManager(new LinearLayoutNoScrollManager(this));
            // Types 1 to 4 map to teacher, course, question and post adapters, each built with
            // mode 0 for the inline preview. Any other type leaves the RecyclerView without an
            // adapter, so that group shows only its parent view.
            switch (searchType) {
                case 1:
                    recyclerView.setAdapter(new SearchResultChildTeacherAdapter(this, searchResult.getTeacherList(),0,searchKey));
                    break;
                case 2:
                    recyclerView.setAdapter(new SearchResultChildCourseAdapter(this, searchResult.getCourseList(),0));
                    break;
                case 3:
                    recyclerView.setAdapter(new SearchResultChildQuestionAdapter(this, searchResult.getQuestionList(),0));
                    break;
                case 4:
                    recyclerView.setAdapter(new SearchResultChildPostAdapter(this,0,searchResult.getPostList()));
                    break;
            }
            // One LayoutParams instance is shared by both addView calls in every loop pass.
            parentView.addView(recyclerView, layoutParams);
            scrollContainer.addView(parentView, layoutParams);
        }
        // The feedback prompt is added after all the groups, so it is always last.
        addFeedbackView();
    }

    /**
     * Builds the launch Intent. The keyword goes under SEARCH_KEY, which readSearchKey reads back.
     */
    public static Intent createIntent(Context context, String searchKey) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra(SEARCH_KEY, searchKey);
        return intent;
    }
}
