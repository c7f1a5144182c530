/*
 * A list footer that switches one inflated row between a loading spinner, a tap-to-load-more
 * prompt, and end or custom messages. Each state method sets the spinner's visibility, the note
 * text and whether the row responds to taps. The two margin methods move the content between
 * centered and start-aligned.
 */
package com.app.bbs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.utils.DensityUtils;

/**
 * Description : 贴列表footer
 */
public class PostListFooterView extends RelativeLayout {
    private Context context;
    private View mainView;
    private ProgressBar pBar;
    private TextView tvNote;
    private LinearLayout llContent;

    public void removeTextMargin() {
        // The cast requires llContent's parent in the inflated layout to be a RelativeLayout; this
        // re-centers the content and zeroes its start margin.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) llContent.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMarginStart((int) DensityUtils.dpToPx(context, 0));
        llContent.setLayoutParams(layoutParams);
    }

    /**
     * The opposite of removeTextMargin: it drops centering and indents the content by dp,
     * converted to pixels.
     */
    public void setHintTextMargin(int dp) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) llContent.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMarginStart((int) DensityUtils.dpToPx(context, dp));
        llContent.setLayoutParams(layoutParams);
    }

    public PostListFooterView(Context context) {
        this(context, null);
    }

    public PostListFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostListFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The row is inflated without attaching and then added by addView; every state method uses
        // these fields, and the constructor fills them first.
        mainView = LayoutInflater.from(context).inflate(LayoutIds.footer_postlist_bbs, this, false);
        pBar = (ProgressBar) mainView.findViewById(ViewIds.footer_postlist_pbar);
        tvNote = (TextView) mainView.findViewById(ViewIds.footer_postlist_tv_note);
        llContent = (LinearLayout) mainView.findViewById(ViewIds.footer_ll_content);
        addView(mainView);
    }

    /**
     * This is the only state that makes the row clickable; setEnd, setLoading and setContentText
     * clear the listener again.
     */
    public void setClick(OnClickListener listener) {
        pBar.setVisibility(View.GONE);
        tvNote.setText("点击加载更多");
        mainView.setOnClickListener(listener);
    }

    public void setEnd() {
        setEnd("帖子已展示完，去别处看看吧");
    }

    public void setEnd(String note) {
        pBar.setVisibility(View.GONE);
        tvNote.setText(note);
        mainView.setOnClickListener(null);
    }

    public void setLoading() {
        pBar.setVisibility(View.VISIBLE);
        tvNote.setText("加载中...");
        mainView.setOnClickListener(null);
    }

    /**
     * Empty text is ignored; unlike setContentText, any click listener stays, so a tap-to-load row
     * remains tappable with the new wording.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        pBar.setVisibility(View.GONE);
        tvNote.setText(text);
    }

    public void setContentText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        pBar.setVisibility(View.GONE);
        tvNote.setText(text);
        mainView.setOnClickListener(null);
    }
}
