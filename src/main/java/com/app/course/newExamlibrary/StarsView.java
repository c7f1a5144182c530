/*
 * Horizontal row of five star items that shows a score on a scale where two points make one star.
 * The constructor inflates and adds the five items and gives each a click handler. setScore shows
 * the first round(score / 2) stars and hides the rest. When the view is clickable, tapping star i
 * sets the score to 2 × (i + 1) and passes it to the listener. When it is not clickable,
 * onInterceptTouchEvent swallows touches so the items never see them.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class StarsView extends LinearLayout {
    /**
     * Kept in display order; setScore counts stars from the first entry.
     */
    private List<View> starViews = new ArrayList<>();
    private OnStarsChangedListener starsListener;
    /**
     * Starts false, so the stars are read-only until setStarClickable(true).
     */
    private boolean clickable;

    public StarsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            // Inflated with a null root, so each item is added with the row's default layout
            // params.
            View view = LayoutInflater.from(context).inflate(LayoutRes2.star_view_layout, null);
            starViews.add(view);
            addView(view);
            // Copied into a final local so each click handler keeps its own index.
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        // Index 2 gives (2 + 1) << 1 = 6, which setScore shows as three stars.
                        int score = (index + 1) << 1;
                        setScore(score);
                        if (starsListener != null) {
                            starsListener.onStarsChanged(score);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returning true while not clickable keeps touches away from the star items, so their click
     * handlers never fire.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (clickable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    public void setOnStarsChangedListener(OnStarsChangedListener starsListener) {
        this.starsListener = starsListener;
    }

    /**
     * Math.round rounds halves up: 7 gives 3.5 and four stars, 5 gives 2.5 and three stars. Scores
     * above 10 show all five stars, and 0 or below shows none.
     */
    public void setScore(float score) {
        int count = Math.round(score / 2);
        int i = 0;
        for (View view : starViews) {
            i++;
            if (i > count) {
                // Only the star view inside the item is hidden; the item itself stays in place, so
                // the row keeps its width.
                view.findViewById(ViewIds.star).setVisibility(GONE);
            } else {
                view.findViewById(ViewIds.star).setVisibility(VISIBLE);
            }
        }
        invalidate();
    }

    public void setStarClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Padding is applied left and right only, on each item's inner layout view.
     */
    public void setStarPadding(int padding) {
        for (View view : starViews) {
            view.findViewById(ViewIds.layout).setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Both the star view and the star_ view of each item are resized to a width × width square.
     */
    public void setStarWidth(int width) {
        for (View view : starViews) {
            View view1 = view.findViewById(ViewIds.star);
            View view2 = view.findViewById(ViewIds.star_);
            ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            view1.setLayoutParams(layoutParams);
            layoutParams = view2.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            view2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnStarsChangedListener {
        void onStarsChanged(int score);
    }
}
