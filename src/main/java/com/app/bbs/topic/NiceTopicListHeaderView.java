/*
 * Header for the topic list whose search field never keeps focus. Gaining focus drops it at once
 * and opens the activity's search popup instead. Every constructor leads to the three-argument
 * one, which inflates the layout, binds etSearch and tvCancel with ButterKnife and then sets the
 * focus listener.
 */
package com.app.bbs.topic;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;

public class NiceTopicListHeaderView extends FrameLayout implements View.OnFocusChangeListener {

    private View contentView;
    private NiceTopicListActivity activity;

    EditText etSearch;
    TextView tvCancel;

    public NiceTopicListHeaderView(Activity context) {

        this(context, null);
    }

    public NiceTopicListHeaderView(Activity context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public NiceTopicListHeaderView(Activity context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // The cast means this header can only be built inside NiceTopicListActivity, and any other
        // Activity throws ClassCastException here.
        activity = (NiceTopicListActivity) context;
        contentView = LayoutInflater.from(context).inflate(LayoutIds.headerview_nice_topic_lsit, null);

        bindViews(contentView);
        bindListeners();
        init();
        addView(contentView);
    }

    private void bindViews(View contentView) {

        ButterKnife.bind(this, contentView);
    }

    private void init() {
    }

    private void bindListeners() {

        etSearch.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // Focus is dropped before the popup opens, so a later tap gains focus again and opens
            // the popup again.
            etSearch.clearFocus();
            activity.showSearchPopup();
        }
    }
}
