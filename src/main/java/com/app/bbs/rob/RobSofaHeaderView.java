/*
 * Header view that inflates its own layout into itself and shows a post count. Three of the four
 * constructors chain down to the last one with a null activity. In that case the inflater uses the
 * view's own context and setPostNum does nothing. Only a view built with an activity can update
 * the count, because the update is posted through that activity's runOnUiThread.
 */
package com.app.bbs.rob;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;

public class RobSofaHeaderView extends RelativeLayout {

    ImageView activityRoboSofaImageLeft;
    TextView activityRoboSofaTextLeft;
    TextView activityRoboSofaNum;
    TextView activityRoboSofaTextRight;
    ImageView imageView2;
    RelativeLayout activityRoboSofaLayout;

    private HomeRobSofaActivity activity;

    private View contentView;
    private LayoutInflater inflater;

    public RobSofaHeaderView(Context context) {
        this(context, null);
    }

    public RobSofaHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobSofaHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    public RobSofaHeaderView(Context context, AttributeSet attrs,
                             int defStyleAttr, HomeRobSofaActivity activity) {
        super(context, attrs, defStyleAttr);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // Falls back to getContext() when no activity was supplied.
        inflater = LayoutInflater.from(activity != null ? activity : getContext());
        // The layout is inflated with no parent and then added, so it gets this RelativeLayout's
        // default layout params rather than those of its own XML root.
        contentView = inflater.inflate(LayoutIds.rob_sofa_header_view, null);
        addView(contentView);
        ButterKnife.bind(this,contentView);
    }

    public void setPostNum(final int postNum) {
        // Requires both a bound label and an activity, since the activity supplies the UI thread.
        if (activityRoboSofaNum != null  && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityRoboSofaNum.setText(postNum + "");
                }
            });
        }
    }
}
