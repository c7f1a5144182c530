// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
// serves: only what the app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrovel.app.R;

/** The header (pull from start) or footer (pull from end): an icon and a label telling the state. */
class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final ImageView mImage;
    private final TextView mText;
    private CharSequence mPullLabel;
    private CharSequence mReleaseLabel;
    private CharSequence mRefreshingLabel;

    LoadingLayout(Context context, boolean fromStart) {
        super(context);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mImage.setId(R.id.pull_to_refresh_image);
        // The icon stays hidden until setLoadingDrawable supplies one, unlike the library, whose
        // loading layout shows its default arrow or spinner drawable when none is set.
        mImage.setVisibility(GONE);
        mText = new TextView(context);
        mText.setId(R.id.pull_to_refresh_text);
        addView(mImage);
        addView(mText);
        mPullLabel = context.getString(fromStart ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_from_bottom_pull_label);
        mReleaseLabel = context.getString(fromStart ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_from_bottom_release_label);
        mRefreshingLabel = context.getString(fromStart ? R.string.pull_to_refresh_refreshing_label : R.string.pull_to_refresh_from_bottom_refreshing_label);
        setVisibility(GONE);
    }

    void showState(PullToRefreshBase.State state, int height) {
        if (state == PullToRefreshBase.State.RESET) {
            setVisibility(GONE);
            return;
        }
        mText.setText(state == PullToRefreshBase.State.REFRESHING ? mRefreshingLabel
                : state == PullToRefreshBase.State.RELEASE_TO_REFRESH ? mReleaseLabel : mPullLabel);
        getLayoutParams().height = height;
        setVisibility(VISIBLE);
        requestLayout();
    }

    void setRefreshingLabel(CharSequence label) {
        mRefreshingLabel = label;
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
        mImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
