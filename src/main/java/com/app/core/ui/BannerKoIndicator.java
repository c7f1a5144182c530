/*
 * A page indicator that draws a row of normal dots with one selected dot layered over it in a
 * FrameLayout. setCount builds the row as a LinearLayout and adds the selected dot as a separate
 * plain View after it, so it draws on top. moveIndicator slides that selected dot by setting its
 * start margin from the page position and scroll offset. Dot drawables come from the BannerV
 * styleable attributes, with the same defaults as the fields.
 */
package com.app.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.app.core.CoreDrawableIds;
import com.app.core.CoreStyleableIds;
import com.app.core.utils.DensityUtils;

public final class BannerKoIndicator extends FrameLayout {
    private int count = 1;
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is available here;
     * sizes are 11 by 3 dp dots with 5 dp gaps, converted to pixels once.
     */
    private int dotWidth =    (int)DensityUtils.dipToPx(getContext(), 11);
    private int dotHeight =    (int)DensityUtils.dipToPx(getContext(), 3);
    private int dotSpacing = (int)DensityUtils.dipToPx(getContext(), 5);
    @DrawableRes
    private int selectedDrawableRes = CoreDrawableIds.shape_15_corner_005df1;
    @DrawableRes
    private int normalDrawableRes = CoreDrawableIds.shape_home_ko_circle_indicator;

    public BannerKoIndicator(Context context) {
        this(context, null);
    }

    public BannerKoIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public BannerKoIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * A count of 1 or less clears all dots. An unchanged count only resets the selected dot to the
     * first slot without rebuilding. Since count starts at 1, the first call with 2 or more always
     * builds.
     */
    public void setCount(int count) {
        final int oldCount = this.count;
        this.count = count;
        if (count <=1 ) {
            removeAllViews();
            return;
        }
        if (oldCount == count) {
            moveIndicator(0, 0);
            return;
        }
        removeAllViews();
        final Context c = getContext();

        LinearLayout dotsLayout = new LinearLayout(c);

        for (int i = 0; i < count; i++) {
            View dot = createNormalDot();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            // Every dot but the first gets a leading gap, so the row is count*dotWidth +
            // (count-1)*dotSpacing wide, e.g. 3 dots give 3*11 + 2*5 = 43 dp.
            if (i != 0) {
                lp.setMarginStart(dotSpacing);
            }
            dotsLayout.addView(dot, lp);
        }
        addView(dotsLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dotHeight));

        // Added last with zero margin, so it starts over the first dot and is the only direct
        // child that is not a ViewGroup.
        addView(createSelectedDot(), new FrameLayout.LayoutParams(dotWidth, dotHeight));

    }

    /**
     * Clamps position to 0..count-1, then offsets the selected dot by (position + positionOffset)
     * dot-plus-gap steps.
     */
    public void moveIndicator(int position, float positionOffset) {
        if (position < 0) {
            position = 0;
        }
        if (position > count - 1) {
            position = count - 1;
        }
        // E.g. with 11 px dots and 5 px gaps, position 1 and offset 0.5 give 16 + 8 = 24 px.
        int margin = (int) (position * (dotWidth + dotSpacing) + (dotWidth + dotSpacing) * positionOffset);
        // A margin that would push the dot past the right edge is not applied; if the scroll is at
        // least 90% done, the dot jumps back to the first slot. Before layout, getWidth() is 0, so
        // every call returns here, and the recursive call with 0, 0 also returns.
        if (margin > getWidth() - dotWidth) {
            if (positionOffset >= 0.9) {
                moveIndicator(0, 0);
            }
            return;
        }
        int n = getChildCount();

        if(n > 0) {
            // The selected dot is found as the first child that is not a ViewGroup, which skips
            // the LinearLayout row.
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                if (!(child instanceof ViewGroup)) {
                    // Inside this FrameLayout subclass, LayoutParams means
                    // FrameLayout.LayoutParams, the type given to the selected dot in setCount.
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    lp.setMarginStart(margin);
                    child.setLayoutParams(lp);
                    break;
                }
            }
        }
    }

    private View createNormalDot() {
        Context c = getContext();
        ImageView imageView = new ImageView(c);
        imageView.setImageResource(normalDrawableRes);
        return imageView;
    }

    /**
     * A plain View with a background, so the drawable stretches to the full dotWidth by dotHeight
     * box.
     */
    private View createSelectedDot() {
        Context c = getContext();
        View view = new View(c);
        view.setBackgroundResource(selectedDrawableRes);
        return view;
    }

    /**
     * Uses the BannerV attribute set, so indicator drawables are configured with the same
     * attributes as the banner; the TypedArray is recycled once read.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, CoreStyleableIds.BannerV);
        normalDrawableRes = ta.getResourceId(CoreStyleableIds.BannerV_indicator_normal,  CoreDrawableIds.shape_home_ko_circle_indicator);
        selectedDrawableRes = ta.getResourceId(CoreStyleableIds.BannerV_indicator_select,  CoreDrawableIds.shape_15_corner_005df1);
        ta.recycle();
    }
}
