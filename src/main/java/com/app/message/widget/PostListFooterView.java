/*
 * Shows a list footer made of a progress bar and a note line, switched between loading,
 * tap-to-load-more and finished states. Each state method sets the bar's visibility, the note text
 * and whether the footer takes clicks. The last call therefore decides which state is shown.
 */
package com.app.message.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.message.MessageViewIds;
import com.app.message.LayoutRes;

public class PostListFooterView extends RelativeLayout {


    private Context context;
    private ProgressBar progressBar;
    private TextView noteText;
    private View footerView;

    public PostListFooterView(Context context) {
        this(context, null);
    }

    private void initView() {
        // The footer is inflated against this view to get its layout params but is not attached,
        // and is then added explicitly below.
        this.footerView = LayoutInflater.from(context).inflate(
                LayoutRes.footer_postlist, this, false);
        this.progressBar = (ProgressBar) this.footerView
                .findViewById(MessageViewIds.footer_postlist_pbar);
        this.noteText = (TextView) this.footerView
                .findViewById(MessageViewIds.footer_postlist_tv_note);
        addView(this.footerView);
    }

    public void showNoMore() {
        setEnd("没有数据了");
    }

    public void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.noteText.setText("加载中...");
        // A tap during loading does nothing, since the listener is cleared.
        this.footerView.setOnClickListener(null);
    }

    public void setClick(OnClickListener listener) {
        this.progressBar.setVisibility(View.GONE);
        this.noteText.setText("点击加载更多");
        // Only this state makes the footer clickable; showLoading, setEnd and setContentText
        // remove the listener.
        this.footerView.setOnClickListener(listener);
    }

    public void setContentText(String text) {
        // Empty or null text is ignored and the previous state stays, unlike setEnd, which sets
        // any text.
        if (TextUtils.isEmpty(text))
            return;
        this.progressBar.setVisibility(View.GONE);
        this.noteText.setText(text);
        this.footerView.setOnClickListener(null);
    }

    public void setEnd(String text) {
        this.progressBar.setVisibility(View.GONE);
        this.noteText.setText(text);
        this.footerView.setOnClickListener(null);
    }

    /**
     * Unlike setContentText, this keeps any click listener, so a clickable footer stays clickable
     * with the new text.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text))
            return;
        this.progressBar.setVisibility(View.GONE);
        this.noteText.setText(text);
    }

    public PostListFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostListFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initView, which inflates through it.
        this.context = context;
        initView();
    }
}
