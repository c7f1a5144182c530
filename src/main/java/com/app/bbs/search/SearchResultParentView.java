/*
 * Draws the section block for one search category. It is a vertical layout that inflates a header
 * with a title and a tappable more-count label, then appends a thin divider below it.
 * setSearchType picks the title and remembers the type. A tap on the more label passes that type
 * to the registered OnMoreClickListener. setMoreCount and hideMoreCount show and hide the label.
 */
package com.app.bbs.search;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.utils.DensityUtils;

public class SearchResultParentView extends LinearLayout implements View.OnClickListener {

    /**
     * Stays 0 until setSearchType is called, so a more-click before then reports 0.
     */
    private int searchType;

    private TextView titleView, moreCountView;

    private OnMoreClickListener moreClickListener;

    public SearchResultParentView(Context context) {
        this(context, null);
    }

    public void hideMoreCount() {
        moreCountView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the more-count label is handled. If no listener has been set, the click is ignored.
        if (viewId == ViewIds.tv_search_result_more_count) {
            if (moreClickListener != null) {
                moreClickListener.onMoreClick(searchType);
            }
        }
    }

    public void setMoreCount(int moreCount) {
        moreCountView.setVisibility(VISIBLE);
        // A count of 12 is shown as 更多(12).
        String text = "更多(" + moreCount + ")";
        moreCountView.setText(text);
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        moreClickListener = onMoreClickListener;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
        String title;
        // Types 1 to 4 match the categories that SearchResultChildPresenter parses. Any other
        // value gets an error title, not an exception.
        switch (searchType) {
            case 1:
                title = "老师同学";
                break;
            case 2:
                title = "讲座";
                break;
            case 3:
                title = "问答";
                break;
            case 4:
                title = "帖子";
                break;
            default:
                title = "错误的搜索type";
                break;
        }

        titleView.setText(title);
    }

    public interface OnMoreClickListener {
        void onMoreClick(int searchType);
    }

    public SearchResultParentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultParentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // When given a root, inflate attaches the layout and returns that root. The lookups below
        // therefore search the header now inside this view.
        View header = LayoutInflater.from(context).inflate(LayoutIds.layout_search_result_header, this);
        titleView = header.findViewById(ViewIds.tv_search_result_title);
        moreCountView = header.findViewById(ViewIds.tv_search_result_more_count);
        moreCountView.setOnClickListener(this);

        View dividView = new View(context);
        dividView.setBackgroundColor(Color.parseColor("#EFEFF4"));
        // Full-width divider 0.5 dp tall with a 15 dp top margin. Both values are converted by
        // DensityUtils.dpToPx and cast to int pixels.
        LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT,
            (int) DensityUtils.dpToPx(context, 0.5F));
        dividerLp.topMargin = (int) DensityUtils.dpToPx(context, 15F);
        addView(dividView, dividerLp);
    }
}
