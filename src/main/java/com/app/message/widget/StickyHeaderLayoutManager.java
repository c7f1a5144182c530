package com.app.message.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of a SectioningAdapter's list: its rows top to bottom, scrolling vertically;
 * a section's header scrolls with its section.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager keeps no context: a vertical, not reversed layout needs none.
        super(null);
    }
}
