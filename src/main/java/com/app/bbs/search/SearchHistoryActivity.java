/*
 * Search history screen. SearchHistoryViewModel owns the history strings and the expand and toggle
 * flags, and the activity observes them. Any change to the history list rebuilds the row views
 * from scratch, with one reusable SearchHistoryMoreView at the end. Changes to the flags decide
 * what the more view shows. Tapping a row, or pressing search with text, submits through the view
 * model, and the screen closes when searchFinished becomes true.
 */
package com.app.bbs.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ActivitySearchHistoryBinding;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

@Route(path = "/bbs/SearchHistoryActivity")
public class SearchHistoryActivity extends BaseActivity implements SearchHistoryItemView.OnHistoryDeleteListener, SearchHistoryMoreView.OnMoreActionListener {


    private ActivitySearchHistoryBinding binding;
    private SearchHistoryViewModel viewModel;
    private SearchHistoryMoreView moreView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_search_history);
        viewModel = new SearchHistoryViewModel(this);
        binding.setVmodel(viewModel);
        // Every kind of list change, including a single insert or removal, triggers a full rebuild
        // instead of an incremental update.
        viewModel.historyItems.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> strings) {
                rebuildHistory();
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> strings, int i, int i1) {
                rebuildHistory();
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> strings, int i, int i1) {
                rebuildHistory();
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> strings, int i, int i1, int i2) {
                rebuildHistory();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> strings, int i, int i1) {
                rebuildHistory();
            }
        });
        viewModel.searchFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                if (viewModel.searchFinished.get()) {
                    DensityUtils.hideKeyboard(SearchHistoryActivity.this, binding.etSearch);
                    finish();
                }
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UserActionLog.recordAction(SearchHistoryActivity.this, "search", "Searchpage");
                    String keyword = binding.etSearch.getText().toString().trim();
                    // An empty or whitespace-only query only hides the keyboard; nothing is
                    // submitted.
                    if (TextUtils.isEmpty(keyword)) {
                        DensityUtils.hideKeyboard(SearchHistoryActivity.this, binding.etSearch);
                    } else {
                        onItemClick(keyword);
                    }
                }
                return false;
            }
        });

        viewModel.hasMoreItems.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                refreshMoreView();
            }
        });

        viewModel.showToggle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                refreshMoreView();
            }
        });

        viewModel.inputText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Input longer than 50 characters is cut back to 50. Setting the field fires this
                // callback again with length 50, which passes the check, so it does not loop.
                if (viewModel.inputText.get().length() > 50) {
                    ToastUtils.showShort(SearchHistoryActivity.this, "你的输入已达最大长度，快搜索看看吧");
                    viewModel.inputText.set(viewModel.inputText.get().substring(0, 50));
                    // The cursor is moved with a 100 ms delay so it lands at the end of the
                    // truncated text.
                    binding.etSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //控制光标位置至末尾
                            binding.etSearch.setSelection(50);
                        }
                    }, 100);
                }
                // Text with emoji only triggers a warning toast; the text itself is kept.
                if (DensityUtils.containsEmoji(String.valueOf(viewModel.inputText.get()))) {
                    ToastUtils.showShort(SearchHistoryActivity.this, "包含表情，不可粘贴");
                }
            }
        });

        // Load the history before the keyboard is shown, so the list appears with the input
        // already focused.
        viewModel.expandHistory();
        DensityUtils.showKeyboard(binding.etSearch);
    }

    private void addHistoryItem(String keyword) {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SearchHistoryItemView itemView = new SearchHistoryItemView(SearchHistoryActivity.this, keyword);
                itemView.setOnHistoryDelete(SearchHistoryActivity.this);
                binding.layoutResult.addView(itemView);
            }
        });
    }

    private void showMoreView() {
        // One more view is created lazily and reused across rebuilds, keeping its listener.
        if (moreView == null) {
            moreView = new SearchHistoryMoreView(this);
            moreView.setOnShowMoreView(this);
        }
        // Safe to re-add only because clearResultViews has already detached it; a view that still
        // has a parent cannot be added again.
        binding.layoutResult.addView(moreView);
    }

    private void clearResultViews() {
        binding.layoutResult.removeAllViews();
    }

    /**
     * Does nothing before the first rebuild has created the more view.
     */
    public void refreshMoreView() {
        if (moreView == null) return;
        // More items while expanded puts the view in its collapse state. No more items with the
        // toggle shown puts it in its expand state. Any other combination hides it.
        if (viewModel.hasMoreItems.get() && viewModel.isExpanded.get()) {
            moreView.collapse();
            moreView.setVisibility(View.VISIBLE);
        } else if (!viewModel.hasMoreItems.get() && viewModel.showToggle.get()) {
            moreView.expand();
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
    }

    public void rebuildHistory() {
        // All rows are removed first, so the layout always mirrors the current list order.
        clearResultViews();
        int size = viewModel.historyItems.size();
        for (int i = 0; i < size; i++) {
            addHistoryItem(viewModel.historyItems.get(i));
        }
        // The more view is added only when there is at least one history entry.
        if (!CollectionUtils.isEmpty(viewModel.historyItems)) {
            showMoreView();
        }
    }

    @Override
    public void onItemClick(String history) {
        viewModel.submitSearch(history);
        // Clears the field after submitting, so a returning user sees an empty box.
        binding.etSearch.setText("");
    }

    @Override
    public void onItemDelete(String history) {
        viewModel.removeHistoryItem(history);
    }

    @Override
    public void onCollapse() {
        // Setting hasMoreItems triggers refreshMoreView through its observer before the history
        // collapses.
        viewModel.hasMoreItems.set(false);
        viewModel.collapseHistory();
        DensityUtils.hideKeyboard(this, binding.etSearch);
    }

    @Override
    public void onClearAll() {
        UserActionLog.recordAction(this, "Deleteall_Search_history", "Searchpage");
        viewModel.clearHistory();
    }
}
