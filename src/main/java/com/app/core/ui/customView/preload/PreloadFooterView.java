package com.app.core.ui.customView.preload;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer of a list that loads page by page: "loading" with a spinner while the next page comes,
 * a closing text at the end, and a retry text that runs the given listener when a page failed.
 */
public class PreloadFooterView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public PreloadFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(progressBar);
        addView(textView);
        showLoading();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("加载中…");
        setOnClickListener(null);
        setClickable(false);
    }

    public void startLoading() {
        showLoading();
    }

    public void setLoading() {
        showLoading();
    }

    public void setEnd(String text) {
        progressBar.setVisibility(View.GONE);
        textView.setText(text);
        setOnClickListener(null);
        setClickable(false);
    }

    public void setClick(View.OnClickListener listener) {
        progressBar.setVisibility(View.GONE);
        textView.setText("加载失败，点击重试");
        setOnClickListener(listener);
    }
}
