/*
 * Shows the full, paged results for one search type and keyword, as passed by createIntent.
 * onCreate reads the Intent, creates a SearchResultChildPresenter, picks the adapter for the type,
 * registers the presenter's scroll listener and asks for the first page. The presenter calls back
 * into the show* methods, which add each page to an accumulating list, and into the footer and
 * header methods. The header count and the action bar title are set through refreshHeader.
 */
package com.app.bbs.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.ActivitySearchResultChildBinding;
import com.app.core.greendao.entity.SearchResultChildCourseEntity;
import com.app.core.greendao.entity.SearchResultChildPostEntity;
import com.app.core.greendao.entity.SearchResultChildQaEntity;
import com.app.core.greendao.entity.SearchResultChildUserEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultChildActivity extends BaseActivity {

    private TextView titleView;
    private SearchResultChildHeaderView headerView;
    private PostListFooterView footerView;
    private BaseRecyclerAdapter adapter;
    private SearchResultChildPresenter presenter;
    /**
     * Each list keeps every page received so far. Only the list matching searchType is ever
     * filled.
     */
    private List<SearchResultChildCourseEntity> courseList = new ArrayList<>();
    private List<SearchResultChildQaEntity> qaList = new ArrayList<>();
    private List<SearchResultChildPostEntity> postList = new ArrayList<>();
    private List<SearchResultChildUserEntity> userList = new ArrayList<>();
    private int searchType;
    private String keyWord;
    private ActivitySearchResultChildBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The data-binding layout is set before super.onCreate.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_search_result_child);
        super.onCreate(savedInstanceState);
        // The Intent is read before the presenter is built, because the presenter takes searchType
        // and keyWord.
        readIntent();
        presenter = new SearchResultChildPresenter(this, searchType, keyWord);
        setupAdapter();
        setupScrollListener();
        loadData();
    }

    private void loadData() {
        presenter.loadNextPage();
    }

    private void setupAdapter() {
        // Adapters are built with mode 1 (the full list) and no data yet. An unknown type, or a
        // null Intent that leaves the type at 0, gives no adapter, so no header or footer is
        // attached.
        switch (searchType) {
            case 1:
                adapter = new SearchResultChildTeacherAdapter(this, null, 1, keyWord);
                break;
            case 2:
                adapter = new SearchResultChildCourseAdapter(this,null,1);
                break;
            case 3:
                adapter = new SearchResultChildQuestionAdapter(this,null,1);
                break;
            case 4:
                adapter = new SearchResultChildPostAdapter(this,1,null);
                break;
        }
        footerView = new PostListFooterView(this);
        headerView = new SearchResultChildHeaderView(this);
        if (adapter != null) {
            adapter.addHeader(headerView);
            adapter.addFooter(footerView);
            binding.rvActivitySearchResultChild.setAdapter(adapter);
        }
        ((SimpleItemAnimator) binding.rvActivitySearchResultChild.getRefreshableView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // With a null Intent the type stays 0 and the keyword stays null.
        if (intent == null) return;
        searchType = intent.getIntExtra(SEARCH_CHILD_TYPE, 0);
        keyWord = intent.getStringExtra(SEARCH_CHILD_KEYWORD);
    }

    private static final String SEARCH_CHILD_TYPE = "searchChildType";
    private static final String SEARCH_CHILD_KEYWORD = "searchChildKeyWord";
    private void setupScrollListener() {
        // The scroll listener comes from the presenter, which decides when to request further
        // pages.
        binding.rvActivitySearchResultChild.addScrollListener(presenter.scrollListener);
    }

    public static Intent createIntent(Context context, int searchType, String keyWord) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultChildActivity.class);
        intent.putExtra(SEARCH_CHILD_TYPE, searchType);
        intent.putExtra(SEARCH_CHILD_KEYWORD, keyWord);
        return intent;
    }

    public void showCourses(List<SearchResultChildCourseEntity> list){
        // An empty or null page is ignored. Otherwise the page is appended and the whole
        // accumulated list is handed to the adapter.
        if (list == null || list.size() == 0) return;
        courseList.addAll(list);
        ((SearchResultChildCourseAdapter)adapter).setCourses(courseList);
        adapter.notifyDataSetChanged();
    }
    public void showQuestions(List<SearchResultChildQaEntity> list){
        if (list == null || list.size() == 0) return;
        qaList.addAll(list);
        ((SearchResultChildQuestionAdapter)adapter).setQuestions(qaList);
        adapter.notifyDataSetChanged();
    }
    public void showPosts(List<SearchResultChildPostEntity> list){
        if (list == null || list.size() == 0) return;
        postList.addAll(list);
        ((SearchResultChildPostAdapter)adapter).setPosts(postList);
        adapter.notifyDataSetChanged();
    }
    public void showUsers(List<SearchResultChildUserEntity> list){
        if (list == null || list.size() == 0) return;
        userList.addAll(list);
        ((SearchResultChildTeacherAdapter)adapter).setData(userList);
        adapter.notifyDataSetChanged();
    }

    public void showNoMoreData(){
        // The footer is made visible and shows the "no more" text.
        footerView.setVisibility(View.VISIBLE);
        footerView.setText("没有更多了");
    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
    }

    @Override
    protected void onCustomViewInflated(View customView) {
        super.onCustomViewInflated(customView);
        titleView = (TextView) customView.findViewById(ViewIds.actionbarTitle);
    }

    public void refreshHeader(int count) {
        // This uses titleView, which is set only in onCustomViewInflated, so it must run after
        // that callback.
        titleView.setText(keyWord);
        headerView.setHeaderInfo(searchType,count);
    }
}
