/*
 * Extends the material TabLayout so each tab shows a plain TextView styled from custom attributes,
 * and draws an optional bitmap indicator and an optional bottom line. The constructor reads
 * colours, sizes and the indicator drawable once. setupWithViewPager builds the text views after
 * the superclass has created the tabs, and it hooks two listeners. Page scroll events move the
 * indicator's x position between adjacent tab centres, while tab selection events swap text size
 * and colour. Both listeners hold the layout weakly, and onDraw paints from the shared
 * indicatorOffset and indicatorBitmap fields.
 */
package com.app.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.StyleableRes;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 重写了setupWithViewPager函数，只支持ViewPager，不支持ViewPager2。
 * 不管是固定tab, 还是滚动tab都是调用setupWithViewPager这个函数。
 */

public final class SimpleTabLayout extends TabLayout {

    private final int selectedTextColor;
    private final int textColor;
    private final int textSize;
    /**
     * Left x in pixels at which onDraw paints the indicator bitmap; it is updated from page scroll
     * callbacks.
     */
    private int indicatorOffset;
    private Bitmap indicatorBitmap;
    /**
     * Holds one TextView per created tab, in tab order; updateIndicatorPosition indexes it by
     * pager position.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private final float indicatorBottomMargin;
    private final int selectedTextSize;
    /**
     * Right padding given only to the last tab's text. Indicator centring subtracts half of it, so
     * the indicator lines up with the text rather than with the padded box.
     */
    private final int lastTabPaddingEnd;
    private final float indicatorLineWidth;
    private final int indicatorLineColor;
    private Paint indicatorLinePaint;

    public SimpleTabLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line runs along the bottom edge across the full width, with stroke width
        // indicatorLineWidth. Its paint exists only when that width is non-zero, and this check
        // relies on that.
        if (indicatorLineWidth != 0) {
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), indicatorLinePaint);
        }

        // The bitmap's bottom sits indicatorBottomMargin above the view's bottom: with height 96,
        // a 6 px bitmap and margin 4, its top is at y 86.
        if (indicatorBitmap != null) {
            canvas.drawBitmap(indicatorBitmap, indicatorOffset, getHeight()
                    - indicatorBitmap.getHeight() - indicatorBottomMargin, null);
        }
    }

    @Override
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        // The superclass creates the tabs here, so getTabAt below finds them only after this call.
        // With no pager or no adapter, the stock behaviour is all that runs.
        super.setupWithViewPager(viewPager);

        if (viewPager == null) {
            return;
        }

        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        // Drops views from an earlier setup, so positions in tabViews restart from zero.
        tabViews.clear();
        viewPager.addOnPageChangeListener(new WeakPageChangeListener(this));

        addOnTabSelectedListener(new WeakTabSelectedListener(this));
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }

            // Each tab's content becomes a fresh TextView holding the adapter's page title.
            TextView textView = new TextView(getContext());
            textView.setText(adapter.getPageTitle(i));
            tab.setCustomView(textView);

            // In fixed mode, reserve room below the text for the indicator bitmap
            if (getTabMode() == TabLayout.MODE_FIXED) {
                // The cast relies on setCustomView having attached the text view to the tab's own
                // view; that view's bottom padding becomes the bitmap height, or zero without a
                // bitmap.
                textView.setGravity(Gravity.CENTER);
                ((ViewGroup) textView.getParent()).setPadding(0, 0, 0, 0 + (indicatorBitmap == null ? 0 : indicatorBitmap.getHeight()));
            }

            tabViews.add(textView);

            // The pager's current tab starts styled as selected. Later restyling comes from WeakTabSelectedListener.
            int ts = i == viewPager.getCurrentItem() ? selectedTextSize : textSize;
            int textColor = i == viewPager.getCurrentItem() ? selectedTextColor : this.textColor;
            textView.setTextColor(textColor);
            textView.setTextSize(ts);

            // Only the final adapter position gets lastTabPaddingEnd on its right side.
            if (i == adapter.getCount() - 1) {
                textView.setPadding(0, 0, lastTabPaddingEnd, 0);
            }
        }
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text sizes are read as plain integers and later passed to setTextSize, which treats them
        // as sp. Margins and line width are read as pixel dimensions.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SimpleTabLayout);
        selectedTextColor = typedArray.getColor(StyleableRes.SimpleTabLayout_tabSelectedTextColor, Color.BLACK);
        textColor = typedArray.getColor(StyleableRes.SimpleTabLayout_tabTextColor, Color.GRAY);
        textSize = typedArray.getInt(StyleableRes.SimpleTabLayout_tabTextSize, 14);
        indicatorBottomMargin = typedArray.getDimension(StyleableRes.SimpleTabLayout_indicatorBottomMargin, 0);
        selectedTextSize = typedArray.getInt(StyleableRes.SimpleTabLayout_tabSelectedTextSize, 14);
        lastTabPaddingEnd = typedArray.getDimensionPixelSize(StyleableRes.SimpleTabLayout_tabLastTextPaddingEnd, 0);
        indicatorLineWidth = typedArray.getDimension(StyleableRes.SimpleTabLayout_indicatorBottomLineWith, 0);
        indicatorLineColor =typedArray.getColor(StyleableRes.SimpleTabLayout_indicatorBottomLineColor, Color.GRAY);

        // A zero resource id means no indicator was configured, so indicatorBitmap stays null and
        // no indicator is drawn or positioned.
        int indictorSrc = typedArray.getResourceId(StyleableRes.SimpleTabLayout_indicatorSrc, 0);
        if (indictorSrc != 0) {
            String text = "indictor resourceId = " + indictorSrc;
            indicatorBitmap = toBitmap(context.getResources().getDrawable(indictorSrc));
        }

        if (indicatorLineWidth != 0) {
            indicatorLinePaint = new Paint();
            indicatorLinePaint.setColor(indicatorLineColor);
            indicatorLinePaint.setStrokeWidth(indicatorLineWidth);
        }

        // The TypedArray goes back to the system here and must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * A non-zero offset means the page is mid-scroll, so positions are computed now. At rest
     * (offset 0), the update is posted to run later on the UI thread, after pending layout of the
     * tab views.
     */
    private void updateIndicator(final int position, final float offset, int offsetPixel) {
        if (offset != 0) {
            updateIndicatorPosition(position, offset);
        } else {
            post(() -> updateIndicatorPosition(position, offset));
        }
    }

    /**
     * Interpolates the indicator's left edge from the centre of this tab toward the next by
     * offset. Example: tab at 0..200, next tab at 200..400 and a 40 px bitmap give centerLeft 80
     * and nextLeft 280, so offset 0.5 yields 80 + 200 * 0.5 = 180.
     */
    private void updateIndicatorPosition(int position, float offset) {
        // Returns without a change when there is no bitmap or no tab view yet for this position.
        if (indicatorBitmap == null || position >= tabViews.size()) {
            return;
        }
        ViewGroup parent = (ViewGroup) tabViews.get(position).getParent();
        if (parent == null) {
            return;
        }
        int centerLeft = (parent.getLeft() + parent.getRight()) / 2 - indicatorBitmap.getWidth() / 2;
        // Resting on the last tab, there is nothing to interpolate toward, so the indicator is
        // centred and shifted left by half the last tab's end padding.
        if (position == tabViews.size() - 1 && offset == 0) {
            indicatorOffset = centerLeft - lastTabPaddingEnd / 2;
            invalidate();
            return;
        }

        ViewGroup nextParent = position + 1 < tabViews.size() ? (ViewGroup) tabViews.get(position + 1).getParent() : null;
        if (nextParent == null) {
            return;
        }
        // When the next tab is the last one, its end padding is removed before centring, which
        // matches the resting position computed above.
        int nextRight = position == tabViews.size() - 2 ? lastTabPaddingEnd : 0;
        int nextLeft = (nextParent.getLeft() + nextParent.getRight() - nextRight) / 2 - indicatorBitmap.getWidth() / 2;
        float delta = (nextLeft - centerLeft) * offset;
        indicatorOffset = (int) (centerLeft + delta);
        invalidate();
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is rendered once, at its
     * intrinsic size, into a new ARGB_8888 bitmap.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Forwards scroll progress to the layout through a WeakReference, so the pager's listener list
     * does not keep the layout reachable; once the layout is collected, events are ignored.
     */
    private static class WeakPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<SimpleTabLayout> layoutRef;

        private WeakPageChangeListener(SimpleTabLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            SimpleTabLayout layout = layoutRef.get();
            if (layout != null) {
                layout.updateIndicator(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Restyles tabs on selection changes with the layout's selected or normal text size and
     * colour. Tabs whose custom view is not a TextView are left alone.
     */
    private static class WeakTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final WeakReference<SimpleTabLayout> layoutRef;

        private WeakTabSelectedListener(SimpleTabLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            SimpleTabLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            View view = tab.getCustomView();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(layout.selectedTextSize);
                textView.setTextColor(layout.selectedTextColor);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            SimpleTabLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            View view = tab.getCustomView();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(layout.textSize);
                textView.setTextColor(layout.textColor);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
