/*
 * Footer row for topic lists with three states: loading with a spinner, an end-of-list note, and a
 * tap-to-load-more note that runs a supplied listener. The layout is inflated once in the
 * constructor, and the state methods only toggle the progress bar, the note text and the click
 * listener.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;

public class TopicListFooterView extends RelativeLayout {

    private Context context;
    private View contentView;
    private ProgressBar progressBar;
    private TextView noteView;

    public TopicListFooterView(Context context) {
        this(context, null);
    }

    public TopicListFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicListFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        initView();
    }

    private void initView() {
        // attachToRoot is false so the view can be added explicitly below; passing this as parent
        // still applies the layout's root parameters.
        contentView = LayoutInflater.from(context).inflate(LayoutIds.footer_postlist_bbs, this, false);
        progressBar = (ProgressBar) contentView.findViewById(ViewIds.footer_postlist_pbar);
        noteView = (TextView) contentView.findViewById(ViewIds.footer_postlist_tv_note);
        addView(contentView);
    }

    public void showEnd() {
        progressBar.setVisibility(GONE);
        noteView.setText(context.getString(StringResourceIds.topic_list_end_tip));
        // Clearing the listener keeps a tap on the end or loading footer from running a listener
        // left over from setClick.
        contentView.setOnClickListener(null);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        noteView.setText(context.getString(StringResourceIds.topic_list_loading));
        contentView.setOnClickListener(null);
    }

    public void setClick(OnClickListener onClickListener) {
        progressBar.setVisibility(GONE);
        noteView.setText(StringResourceIds.topic_list_loading_more);
        contentView.setOnClickListener(onClickListener);
    }
}
