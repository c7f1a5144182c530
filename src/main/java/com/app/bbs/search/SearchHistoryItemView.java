/*
 * One history row: a data-bound layout showing a keyword, with its click and delete handlers
 * forwarded to an OnHistoryDeleteListener. Both actions are logged first, and both are ignored
 * until a listener is set.
 */
package com.app.bbs.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.app.bbs.databinding.ItemSearchHistoryBinding;
import com.app.core.utils.UserActionLog;

public class SearchHistoryItemView extends LinearLayout {

    private ItemSearchHistoryBinding binding;
    private HistoryItemViewModel viewModel;
    private OnHistoryDeleteListener deleteListener;
    private Context context;

    public SearchHistoryItemView(Context context, String historyItem) {
        super(context);
        init(context, historyItem);
    }


    public interface OnHistoryDeleteListener {
        void onItemClick(String history);

        void onItemDelete(String history);
    }

    public void setOnHistoryDelete(OnHistoryDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private void init(Context context, String historyItem) {
        this.context = context;
        // Inflated without attaching, then added explicitly as the single child of this layout.
        binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), this, false);
        viewModel = new HistoryItemViewModel(historyItem);
        binding.setVmodel(viewModel);
        addView(binding.getRoot());
    }

    public class HistoryItemViewModel {
        public ObservableField<String> keyword = new ObservableField<>();

        public HistoryItemViewModel(String key) {
            keyword.set(key);
        }

        /**
         * Returns a new field on each call, filled from the current keyword. Example: a
         * 12-character keyword shows its first 10 characters plus "...", while a keyword of 10 or
         * fewer is shown whole and null shows empty.
         */
        public ObservableField<String> getDisplayKeyword() {
            ObservableField<String> field = new ObservableField<>();
            if (TextUtils.isEmpty(keyword.get())) {
                field.set("");
            } else if (keyword.get().length() > 10) {
                field.set(keyword.get().substring(0, 10) + "...");
            } else {
                field.set(keyword.get());
            }
            return field;
        }

        public void onItemClick(View view) {
            // Without a listener the tap is neither logged nor forwarded.
            if (deleteListener == null) return;
            UserActionLog.recordAction(context, "Search_history", "Searchpage");
            deleteListener.onItemClick(keyword.get());
        }

        public void onDeleteClick(View view) {
            if (deleteListener == null) return;
            UserActionLog.recordAction(context, "Delete_Search_history", "Searchpage");
            deleteListener.onItemDelete(keyword.get());
        }
    }
}
