/*
 * Backs the search page's history list and its input box through data-binding observables. History
 * is stored through AccountUtils. Each change reads the stored list, edits it, writes it back,
 * then rebuilds historyItems in the current mode. When isExpanded is true only the two newest
 * entries are shown; when it is false, all of them are shown. submitSearch also records the
 * keyword, opens the result screen and signals completion through searchFinished.
 */
package com.app.bbs.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import java.util.List;

public class SearchHistoryViewModel {

    public ObservableBoolean searchFinished;
    public ObservableField<String> inputText;
    public ObservableArrayList<String> historyItems;
    /**
     * Starts true, so removeHistoryItem and submitSearch refresh through the two-entry view until
     * collapseHistory runs.
     */
    public ObservableBoolean isExpanded = new ObservableBoolean(true);
    /**
     * Set to true only when more than two stored entries exist, that is, when switching modes
     * would change what is shown.
     */
    public ObservableBoolean showToggle;
    public ObservableBoolean hasMoreItems;

    private Context context;

    public SearchHistoryViewModel(Context context) {
        new ObservableBoolean(false);
        searchFinished = new ObservableBoolean(false);
        historyItems = new ObservableArrayList<>();
        hasMoreItems = new ObservableBoolean(true);
        inputText = new ObservableField<>("");
        showToggle = new ObservableBoolean(false);
        this.context = context;
    }

    private void saveHistory(List<String> items) {
        AccountUtils.setSearchHistory(context, items);
    }

    /*删除历史记录子条目*/
    public void removeHistoryItem(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<String> items = AccountUtils.getSearchHistory(context);
        // Only the first match is removed. The loop breaks right after remove, so the shifted
        // indices are never read.
        for (int i = 0, size = items.size(); i < size; i++) {
            String item = items.get(i);
            if (TextUtils.equals(str, item)) {
                items.remove(i);
                break;
            }
        }
        saveHistory(items);
        // Re-renders in whichever mode is active, so the displayed list matches storage.
        if (isExpanded.get()) {
            expandHistory();
        } else {
            collapseHistory();
        }
    }

    /*显示全部搜索历史*/
    public void collapseHistory() {
        // Shows every stored entry and marks the view as not expanded. The toggle stays hidden for
        // two or fewer items, because there is nothing extra to reveal.
        historyItems.clear();
        historyItems.addAll(AccountUtils.getSearchHistory(context));
        hasMoreItems.set(false);
        isExpanded.set(false);
        if (historyItems.size() <= 2) {
            showToggle.set(false);
        } else {
            showToggle.set(true);
        }
    }

    /*只显示最近两条搜索历史*/
    public void expandHistory() {
        historyItems.clear();
        List<String> storedHistory = AccountUtils.getSearchHistory(context);
        // With no stored list, historyItems stays empty and the flags keep their previous values.
        if (storedHistory == null) {
            return;
        }
        // With two or fewer entries everything fits, so the toggle and the more-flag are turned
        // off. isExpanded is left unchanged in this branch.
        if (storedHistory.size() <= 2) {
            historyItems.addAll(storedHistory);
            hasMoreItems.set(false);
            showToggle.set(false);
        } else {
            hasMoreItems.set(true);
            // Indices 0 and 1 are the newest entries, because submitSearch inserts at the front.
            historyItems.add(storedHistory.get(0));
            historyItems.add(storedHistory.get(1));
            showToggle.set(true);
            isExpanded.set(true);
        }
    }

    public void submitSearch(String kw) {
        if (TextUtils.isEmpty(kw)) {
            return;
        }
        List<String> items = AccountUtils.getSearchHistory(context);
        // A repeated keyword is moved to the front instead of being duplicated: history [a, b, c]
        // with "b" becomes [b, a, c].
        if (items.contains(kw)) {
            items.remove(kw);
        }
        items.add(0, kw);
        // Caps history at ten entries by dropping everything from index 10 onward, which are the
        // oldest.
        while (items.size() > 10) {
            items.remove(10);
        }
        saveHistory(items);
        if (isExpanded.get()) {
            expandHistory();
        } else {
            collapseHistory();
        }
        //进入搜索结果页面
        context.startActivity(SearchResultActivity.createIntent(context, kw));
        // Signals completion to whatever observes searchFinished. The view argument is not read.
        onCancel(null);
    }

    private void persistHistory() {
        // Writes the displayed list, which clearHistory has just emptied, so the stored history is
        // cleared as well.
        AccountUtils.setSearchHistory(context, historyItems);
    }

    public void clearHistory() {
        historyItems.clear();
        persistHistory();
        hasMoreItems.set(false);
        showToggle.set(false);
    }

    public void onCancel(View view) {
        searchFinished.set(true);
    }

    public void onClearInput(View view) {
        inputText.set("");
        UserActionLog.recordAction(context, "Input_box_delete", "Searchpage");
    }

    public void onInputFocus(View view) {
        UserActionLog.recordAction(context, "Input_box", "Searchpage");
    }

}
