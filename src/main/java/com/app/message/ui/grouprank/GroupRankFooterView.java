/*
 * A footer for the ranking list holding one tip text. The constructors inflate the footer layout,
 * bind tvTips through ButterKnife and add the layout as this view's child. The caller sets the
 * text and whether it is shown.
 */
package com.app.message.ui.grouprank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.message.LayoutRes;

/**
 * 榜单列表自定义footerview,
 */
public class GroupRankFooterView extends RelativeLayout {
    TextView tvTips;

    public GroupRankFooterView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View footerView = LayoutInflater.from(context).inflate(LayoutRes.group_rank_footerview,
               this, false);
        // Binding must happen before addView and before any setter, since tvTips is null until
        // then.
        ButterKnife.bind(this, footerView);
        addView(footerView);
    }

    public void setFooterView(String tipsStr) {
        tvTips.setText(tipsStr);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden tip takes no space.
     */
    public void setFooterViewIsDisplay(boolean display) {
        if (display) {
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    public GroupRankFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupRankFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
