/*
 * Shows a footer for a paged list that switches between a loading state, a tap-to-load-more state
 * and fixed messages. Each state sets the progress bar, the note text and the footer's click
 * listener together. As a result, a tap reaches a listener only in the tap state, except that
 * setText leaves the listener as it was.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class PostListFooterView extends RelativeLayout {

    private ProgressBar loadingBar;
    private TextView noteText;
    private View footerView;
    private Context context;

    public PostListFooterView(Context context) {
        this(context, null);
    }

    public PostListFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostListFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot false, inflate returns the footer itself, whose children are looked up
        // before it is added.
        footerView = LayoutInflater.from(context)
                .inflate(LayoutRes2.footer_postlist,this,false);
        loadingBar = (ProgressBar) footerView.findViewById(ViewIds.footer_postlist_pbar);
        noteText = (TextView) footerView.findViewById(ViewIds.footer_postlist_tv_note);
        addView(footerView);
    }

    public boolean isLoadingHidden() {
        return loadingBar.getVisibility() == GONE;
    }

    public void showNoMoreData() {
        // Shows a fixed message saying there is no more data.
        setEnd("没有数据了");
    }

    public void showLoading() {
        loadingBar.setVisibility(VISIBLE);
        noteText.setText("加载中...");
        // Dropping the listener keeps taps from starting another load while the current one runs.
        footerView.setOnClickListener(null);
    }

    public void setClick(OnClickListener listener) {
        loadingBar.setVisibility(GONE);
        // The label asks the user to tap to load more; the given listener runs on a tap anywhere
        // on the footer.
        noteText.setText("点击加载更多");
        footerView.setOnClickListener(listener);
    }

    public void setContentText(String contentText) {
        // Empty text is ignored, and the footer keeps its current state.
        if (TextUtils.isEmpty(contentText)) {
            return;
        }
        loadingBar.setVisibility(GONE);
        noteText.setText(contentText);
        footerView.setOnClickListener(null);
    }

    public void setEnd(String contentText) {
        loadingBar.setVisibility(GONE);
        noteText.setText(contentText);
        footerView.setOnClickListener(null);
    }

    /**
     * Works like setContentText but keeps the click listener, so a tappable footer stays tappable.
     */
    public void setText(String contentText){
        if (TextUtils.isEmpty(contentText)) {
            return;
        }
        loadingBar.setVisibility(GONE);
        noteText.setText(contentText);
    }
}
