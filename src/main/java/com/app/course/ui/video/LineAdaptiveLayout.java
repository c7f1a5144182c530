/*
 * Rebuilds its children from scratch on each setLabels call and keeps a list of picked labels that
 * mirrors the chips' selected flags. A tap flips the flag, recolours the chip through showPicked,
 * and adds or removes the label. As a result, getLables returns the initial picks first and later
 * picks in the order they were tapped.
 */
package com.app.course.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.core.greendao.entity.FeedBackLabelsEntity;
import com.app.core.ui.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The rating labels as chips that wrap line by line; a clickable chip is picked and unpicked by a
 * tap, and getLables gives the picked ones.
 */
public class LineAdaptiveLayout extends FlowLayout {

    /**
     * Cleared by every setLabels call; it starts out holding every label when setLabels gets
     * selected = true.
     */
    private final List<FeedBackLabelsEntity> picked = new ArrayList<>();

    public LineAdaptiveLayout(Context context) {
        super(context);
    }

    public LineAdaptiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<FeedBackLabelsEntity> labels, boolean selected, boolean clickable) {
        removeAllViews();
        picked.clear();
        if (labels == null) {
            return;
        }
        // This is 6 dp in pixels. At density 2 it is 12 px, so a chip gets 24 px left and right
        // padding, 12 px top and bottom padding, and 12 px margins on each side.
        int gap = (int) (getResources().getDisplayMetrics().density * 6);
        for (final FeedBackLabelsEntity label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label.getLabel());
            chip.setPadding(2 * gap, gap, 2 * gap, gap);
            showPicked(chip, selected);
            if (selected) {
                picked.add(label);
            }
            if (clickable) {
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip's own selected flag decides the toggle, and picked follows it.
                        boolean now = !v.isSelected();
                        showPicked((TextView) v, now);
                        if (now) {
                            picked.add(label);
                        } else {
                            // remove(Object) drops only the first entry equal to label.
                            picked.remove(label);
                        }
                    }
                });
            }
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, gap);
            addView(chip, params);
        }
    }

    public List<FeedBackLabelsEntity> getLables() {
        // Returns a copy, so callers can't change the internal list.
        return new ArrayList<>(picked);
    }

    /**
     * Sets the selected flag as well as the colours, because the click listener reads the flag
     * back to toggle.
     */
    private static void showPicked(TextView chip, boolean picked) {
        chip.setSelected(picked);
        chip.setBackgroundColor(picked ? 0xFFCE0000 : 0xFFEEEEEE);
        chip.setTextColor(picked ? 0xFFFFFFFF : 0xFF323232);
    }
}
