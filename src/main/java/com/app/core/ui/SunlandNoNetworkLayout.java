/*
 * A full-size panel for the no-network state, with a picture, a tip text and a refresh button
 * whose clicks go to an optional OnRefreshListener. Each constructor inflates the layout, binds
 * the views into the package-visible fields, then attaches the click handler. That order matters
 * because btnRefresh is filled only by binding.
 */
package com.app.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.LayoutRes;

public class SunlandNoNetworkLayout extends RelativeLayout implements View.OnClickListener{

    Button btnRefresh;
    ImageView ivPicture;
    LinearLayout rootView;
    TextView tvTips;
    private OnRefreshListener refreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SunlandNoNetworkLayout(Context context) {
        super(context);
        init(context);
    }

    public SunlandNoNetworkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SunlandNoNetworkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflateLayout(context);
        setListeners();
    }

    /**
     * Inflating with this as root but not attaching gives the child RelativeLayout params. Those
     * are forced to match parent in both directions before the child is added.
     */
    private void inflateLayout(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(LayoutRes.no_network, this, false);
        ButterKnife.bind(this, inflateView);
        LayoutParams params = (LayoutParams) inflateView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        inflateView.setLayoutParams(params);
        setGravity(Gravity.CENTER);
        addView(inflateView);
    }

    public Button getButton() {
        return btnRefresh;
    }

    /**
     * Only the refresh button is wired to this handler, and clicks with no listener set do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Colours the inflated root view rather than this RelativeLayout itself.
     */
    public void setBackground(int color){
        rootView.setBackgroundColor(color);
    }

    public void setButtonVisible(boolean visible) {
        btnRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNoNetworkPicture(int res){
        ivPicture.setImageResource(res);
    }

    public void setNoNetworkTips(String content){
        tvTips.setText(content);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    private void setListeners() {
        btnRefresh.setOnClickListener(this);
    }
}
