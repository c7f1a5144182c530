/*
 * Shows a horizontally scrolling row of tag buttons built from a comma-separated string, with at
 * most one tag selected at a time. setTabs creates a button per tag and posts view changes to the
 * hosting Activity's UI thread. The inner TagContainer lays the buttons out left to right with
 * fixed spacing, and is at least as wide as the screen. Each click toggles the selection and
 * reports the chosen tag, or null when the selection is cleared, to the registered listener.
 */
package com.app.bbs.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.utils.DensityUtils;

import java.util.ArrayList;

public class SectionTagLayout extends HorizontalScrollView {

    private Context context;
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Gap in pixels before the first button, between buttons and after the last one; it comes from
     * 10dp.
     */
    private int tagSpacing;

    /**
     * Top offset in pixels for every button; it comes from 7.5dp.
     */
    private int tagPadding;

    private TagContainer tagContainer;

    private OnTagClickListener tagClickListener;

    private ArrayList<String> tabs = new ArrayList<String>();

    /**
     * The one highlighted button, or null when no tag is selected; the click handler keeps this in
     * step with the button colours.
     */
    private TextView selectedButton = null;

    /**
     * Places the children in one row without wrapping, and sizes itself to fit them, or to the
     * screen width if that is larger.
     */
    class TagContainer extends ViewGroup {

        public TagContainer(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {

            int count = getChildCount();

            // Example: with tagSpacing 30 and buttons 100 and 80 wide, the first spans 30 to 130
            // and the second spans 160 to 240 from the left edge.
            int cLeft = tagSpacing;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();

                child.layout(l + cLeft, t + tagPadding, l + cLeft + cWidth, t
                        + cHeight + tagPadding);
                cLeft += cWidth + tagSpacing;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Children are measured first, because both the summed width below and onLayout read
            // their measured sizes.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int wConstranits = MeasureSpec.getSize(widthMeasureSpec);
            int hConstranits = MeasureSpec.getSize(heightMeasureSpec);
            int width = wConstranits;
            int height = hConstranits;
            // Takes the full offered height, or 0 when hidden or empty, so an empty row takes no
            // vertical space.
            if (this.getVisibility() == View.GONE || this.getChildCount() < 1) {
                height = 0;
            }
            // When the width is not fixed, it is the sum of the children plus one gap on each side
            // of every button; for example, 100 + 80 + 30 × 3 = 270.
            if (modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.UNSPECIFIED
                    || width == 0) {
                int count = this.getChildCount();
                int childW = 0;
                for (int i = 0; i < count; i++) {
                    childW += this.getChildAt(i).getMeasuredWidth();
                }

                childW += tagSpacing * (count + 1);
                width = childW;
            }

            // never narrower than the screen
            int[] wh = DensityUtils.getScreenSize(context);
            int screenWidth = wh[0];

            if (width < screenWidth)
                width = screenWidth;

            setMeasuredDimension(width, height);
        }
    }

    public SectionTagLayout(Context context) {
        this(context, null);
    }

    /**
     * Selected style: white text on the clicked background.
     */
    private void setButtonClicked(TextView button) {
        if (button == null)
            return;

        button.setTextColor(Color.parseColor("#FFFFFF"));
        button.setBackgroundResource(DrawableIds.view_subsection_layout_background_button_clicked);
    }

    private void setButtonNotClick(TextView button) {
        if (button == null)
            return;

        button.setTextColor(Color.parseColor("#323232"));
        button.setBackgroundResource(DrawableIds.view_subsection_layout_background_button_notclick);
    }

    public static interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public void setOnTagClickListner(OnTagClickListener l) {
        tagClickListener = l;
    }

    /**
     * An empty or null string hides the whole row. Otherwise the row is shown and rebuilt, one
     * button per comma-separated piece. Only visibility changes and addView are posted to the UI
     * thread; clearing and button creation run on the calling thread.
     */
    public void setTabs(final String tabString) {
        if (tabString == null || tabString.length() < 1) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibility(VISIBLE);
                }
            });
            tabs.clear();
            tagContainer.removeAllViews();
            // split keeps inner empty pieces but drops trailing ones: "a,,b" gives three buttons,
            // one of them blank, while "a,b," gives two.
            String[] tagArray = tabString.split(",");
            for (final String tag : tagArray) {
                if (tag == null)
                    continue;

                final View button = createTagButton(tag);
                if (button != null)
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tagContainer.addView(button);
                        }
                    });
            }
        }
    }

    public SectionTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity, so the view must be created with an Activity context or
     * construction throws ClassCastException. Dimensions must be set before the container is
     * built, because its layout reads them.
     */
    public SectionTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        this.activity = (Activity) context;

        initDimens();
        initContainer();
    }

    private void initDimens() {
        inflater = LayoutInflater.from(context);

        tagSpacing = (int) DensityUtils.dpToPx(context, 10);
        tagPadding = (int) DensityUtils.dpToPx(context, 7.5f);
    }

    private void initContainer() {
        tagContainer = new TagContainer(context);
        tagContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tagContainer);
    }

    private TextView createTagButton(final String tag) {
        final TextView button = (TextView) inflater.inflate(
                LayoutIds.layout_sub_section_button, null);
        button.setId(View.generateViewId());
        button.setText(tag);
        setButtonNotClick(button);
        // Three cases: with nothing selected, the button is selected and its tag is reported;
        // clicking the selected button clears it and reports null; clicking another button moves
        // the selection and reports the new tag.
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedButton == null) {
                    setButtonClicked(button);
                    selectedButton = button;

                    if (tagClickListener != null)
                        tagClickListener.onTagClick(tag);
                } else if (selectedButton == button) {
                    setButtonNotClick(button);
                    selectedButton = null;

                    if (tagClickListener != null)
                        tagClickListener.onTagClick(null);
                } else {
                    setButtonClicked(button);
                    setButtonNotClick(selectedButton);
                    selectedButton = button;

                    if (tagClickListener != null)
                        tagClickListener.onTagClick(tag);
                }
            }
        });
        return button;
    }
}
