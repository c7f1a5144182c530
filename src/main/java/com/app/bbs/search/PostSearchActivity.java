/*
 * Post search screen. The user types or receives a keyword, PostSearchPresenter runs the search,
 * and the presenter calls back into showResults, showEmptyState and the footer methods. Results
 * are appended to one list that the adapter displays. The loading flag stops the scroll listener
 * from asking for the same next page twice. The footer shows the prompt, loading, end or retry
 * state. The HandleClick callbacks from list items open post detail, section or user pages through
 * the router.
 */
package com.app.bbs.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.core.PostListView;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bbs/searchpost")
public class PostSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, HandleClick {
    private static final String TAG2 = PostSearchActivity.class.getSimpleName();

    /**
     * Filled by the router from the "key" extra during inject in onCreate; when it is non-empty, a
     * search runs as soon as the screen opens.
     */
    @Autowired
    String keyword;

    EditText etPostSearch;

    ImageView ivSearchDelete;

    TextView tvCancel;

    RelativeLayout rlEmpty;

    PostListView listView;

    private SearchPostAdapter adapter;

    private PostSearchPresenter searchHelper;

    /**
     * List given to the adapter; showResults appends to it and then notifies the adapter.
     */
    private List<PostDetailEntity> results = new ArrayList<>();


    private View.OnClickListener footerClickListener;

    private PostListFooterView footerView;
    /**
     * Set when a next-page request is sent from scrolling; showFooterEnd and showFooterLoading
     * clear it so scrolling can trigger again.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before ButterKnife.bind, so the bound views
        // exist when the later init steps use them.
        setContentView(LayoutIds.activity_post_search);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initSearchHelper();
        bindListeners();
        initAdapter();
        // Runs last because doSearch needs the bound EditText, the presenter and the adapter with
        // its footer.
        applyInitialKeyword();
    }


    private void setupScrollListener() {
        listView.addScrollListener(new PostListView.ScrollListener() {
            @Override
            public void onScroll2(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
                // Skips the check while a page is loading, when every item already fits on screen,
                // or when at most one row is visible.
                if (loading || visibleItemCount == totalItemCount || (visibleItemCount <= 1)) {
                    return;
                }
                // Prefetches when fewer than five rows remain below the viewport. Example: total
                // 30, first visible 20, visible 6 gives 4, so the next page loads.
                if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                    searchHelper.loadNextPage();
                    loading = true;
                }
            }
        });
    }

    private void doSearch() {
        String text = etPostSearch.getText().toString().trim();
        // Whitespace-only input trims to empty and only shows the toast.
        if (!TextUtils.isEmpty(text)) {
            StatService.trackCustomEvent(this, "bbs_post_search_list");
            searchHelper.search(text);
            DensityUtils.hideKeyboard(this, etPostSearch);
            etPostSearch.clearFocus();
        } else {
            ToastUtils.showShort(this, "搜索内容不能为空");
        }
    }

    private void initSearchHelper() {
        searchHelper = new PostSearchPresenter(this);
    }

    private void applyInitialKeyword() {
        if (TextUtils.isEmpty(keyword)) return;
        etPostSearch.setText(keyword);
        // Places the cursor after the prefilled keyword.
        etPostSearch.setSelection(etPostSearch.getText().length());
        doSearch();
    }


    private void initAdapter() {
        adapter = new SearchPostAdapter(this);
        adapter.setPosts(results);
        adapter.setHandleClick(this);
        listView.setAdapter(adapter);
        footerView = new PostListFooterView(this);
        // The footer goes onto the inner refreshable ListView, not onto the PostListView wrapper.
        listView.getRefreshableView().addFooterView(footerView);
        footerView.setText("请搜索");
    }

    private void bindListeners() {
        ivSearchDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setupScrollListener();
        etPostSearch.setOnEditorActionListener(this);
        etPostSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field holds text.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    public void clearResults() {
        if (results != null) {
            results.clear();
        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter can call it from a background thread.
     */
    public void showEmptyState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlEmpty.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
            }
        });
    }

    public void showResults(final List<PostDetailEntity> posts) {
        // A missing adapter or a null page is treated as no results, not as an empty append.
        if (adapter == null || posts == null) {
            showEmptyState();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the empty view when results arrive after an earlier empty search.
                if (rlEmpty.getVisibility() == View.VISIBLE) {
                    rlEmpty.setVisibility(View.GONE);
                }
                results.addAll(posts);
                adapter.notifyDataSetChanged();
            }

        });
    }



    public void showFooterEnd() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd();
        loading = false;
    }

    public void showFooterRetry() {
        // The retry listener is created once and reused on later retry prompts.
        if (footerClickListener == null) {
            footerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchHelper.loadNextPage();
                }
            };
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(footerClickListener);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.iv_search_delete) {
            // A delete tap clears the field whenever it holds any text; the footer keeps its state.
            if (!TextUtils.isEmpty(etPostSearch.getText().toString())) {
                etPostSearch.setText("");
            }
        } else if (viewId == ViewIds.tv_post_search_cancel) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
        }
        // Returning false lets the default IME action handling continue after the search starts.
        return false;
    }

    public void stopRefreshing() {
        if (listView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void onShareClick(PostDetailEntity post) {

    }

    @Override
    public void praisePost(PostDetailEntity post) {

    }

    @Override
    public void onPostDelete(PostDetailEntity post) {

    }

    @Override
    public void toPostDetail(int postMasterId) {
        StatService.trackCustomEvent(this, "bbs_post_search_content");
        ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postMasterId).navigation();
    }

    @Override
    public void toCardDetail(int cardId, int postMasterId) {
    }

    @Override
    public void toSection(int albumId, int childAlbumId) {
        StatService.trackCustomEvent(this, "bbs_post_search_section");
        ARouter.getInstance().build("/bbs/section").withInt("albumId", albumId).withInt("childAlbumId", childAlbumId).navigation();
    }

    @Override
    public void toUser(int userId) {
        StatService.trackCustomEvent(this, "bbs_post_search_avatar");
        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
    }

    @Override
    public void toWebView(String url, String title) {

    }

    @Override
    public void onAlbumClick(AlbumTag tag) {

    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        loading = false;
    }

    @Override
    public void onUpClick(int postId) {

    }
}
