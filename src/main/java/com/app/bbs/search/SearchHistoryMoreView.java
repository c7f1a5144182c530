/*
 * Footer for the search history list whose layout binds to this view itself, calling
 * onCollapseClick and onClearClick and reading the expanded flag. Clicks are forwarded to the
 * registered OnMoreActionListener and ignored when none is set. collapse and expand only set the
 * flag that the layout reads.
 */
package com.app.bbs.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.app.bbs.databinding.MoreviewSearchHistoryBinding;

public class SearchHistoryMoreView extends LinearLayout {

    private MoreviewSearchHistoryBinding binding;
    public ObservableBoolean expanded = new ObservableBoolean(false);
    private OnMoreActionListener listener;

    public SearchHistoryMoreView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = MoreviewSearchHistoryBinding.inflate(LayoutInflater.from(context), this, false);
        // Passing the view itself lets the layout call its click methods and observe expanded.
        binding.setView(this);
        addView(binding.getRoot());
    }

    public interface OnMoreActionListener {
        void onCollapse();

        void onClearAll();
    }

    public void onCollapseClick(View view) {
        if (listener == null) return;
        listener.onCollapse();
    }

    public void setOnShowMoreView(OnMoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes the bound flag; the listener is not called.
     */
    public void collapse() {
        expanded.set(false);
    }

    public void onClearClick(View view) {
        if (listener == null) return;
        listener.onClearAll();
    }

    public void expand() {
        expanded.set(true);
    }
}
