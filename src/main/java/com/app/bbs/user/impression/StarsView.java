/*
 * A row of five tappable stars scoring from 2 to 10 in steps of 2. Each star layout holds two
 * images, and setScore shows or hides only the one with id star. A tap counts only while
 * starClickable is set. It calls setScore and then the listener with the same value. The width and
 * padding setters apply to every star.
 */
package com.app.bbs.user.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class StarsView extends LinearLayout {

  interface OnStarsChangedListener {

    void onStarsChanged(int score);
  }

  /**
   * Star layouts in the order they were added; the layout at index i carries the score (i + 1) *
   * 2.
   */
  List<View> starViews = new ArrayList<>();
  private OnStarsChangedListener changeListener;
  private boolean starClickable;

  public StarsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);

    for (int i = 0; i < 5; i++) {
      View starLayout = LayoutInflater.from(context)
          .inflate(LayoutIds.star_view_layout, null);
      starViews.add(starLayout);
      final ImageView imageView_ = starLayout.findViewById(ViewIds.star_);
      final ImageView imageView = starLayout.findViewById(ViewIds.star);
      imageView.setImageResource(DrawableIds.impression_stars);
      imageView_.setImageResource(DrawableIds.impression_stars_);
      addView(starLayout);
      final int index = i;
      starLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (starClickable) {
            // Example: the third star, at index 2, gives score 6.
            int score = (index + 1) * 2;
            StarsView.this.setScore(score);
            if (changeListener != null) {
              changeListener.onStarsChanged(score);
            }
          }
        }
      });
    }
  }

  public List<View> getStars() {
    return starViews;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // 在允许用户点击的情况下,才交给父控件处理事件
    if (starClickable) {
      return super.onInterceptTouchEvent(ev);
    } else {
      // Returning true while not clickable takes every touch from the star children, so their
      // click listeners never fire.
      return true;
    }
  }

  public void setOnStarsChangedListener(OnStarsChangedListener listener) {
    this.changeListener = listener;
  }

  public void setScore(float score) {
    // Halves and rounds the score; for example, 7 becomes Math.round(3.5) = 4. Star number i + 1
    // stays visible while it is at most that count, so 6 shows three stars and 0 shows none.
    score = Math.round(score / 2);
    for (int i = 0; i < starViews.size(); ) {
      View view = starViews.get(i).findViewById(ViewIds.star);
      if (++i > score) {
        view.setVisibility(GONE);
      } else {
        view.setVisibility(VISIBLE);
      }
    }
    invalidate();
  }

  public void setStarClickable(boolean clickable) {
    this.starClickable = clickable;
  }

  public void setStarPadding(int padding) {
    for (View starLayout : starViews) {
      starLayout.findViewById(ViewIds.layout)
          .setPadding(padding, 0, padding, 0);
    }
  }

  public void setStarWidth(int width) {
    for (View starLayout : starViews) {
      View starView = starLayout.findViewById(ViewIds.star);
      View starView_ = starLayout.findViewById(ViewIds.star_);

      ViewGroup.LayoutParams layoutParams = starView.getLayoutParams();
      // Both images get the same square size, set through the layout params they received from the
      // inflated star layout.
      layoutParams.height = width;
      layoutParams.width = width;
      starView.setLayoutParams(layoutParams);

      ViewGroup.LayoutParams layoutParams_ = starView_.getLayoutParams();
      layoutParams_.height = width;
      layoutParams_.width = width;
      starView_.setLayoutParams(layoutParams_);
    }
  }
}
