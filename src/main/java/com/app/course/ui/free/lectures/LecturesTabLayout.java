/*
 * Shows a row of text tabs, each standing for a section of a list that starts at the position
 * mapped to its label in tabIndices. setTabs builds the tabs in map order, so a tab's child index
 * equals its entry's place in the map, which syncTabWithScrollPosition relies on. A click notifies
 * the listener, checks the tab and sets selectingByClick. After that the caller must call
 * resetClickFlag, or all later scroll positions are ignored.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LecturesTabLayout extends LinearLayout implements View.OnClickListener {

    private OnTabSelectedListener listener;
    /**
     * One params instance is shared by every tab; weight 1 gives each tab an equal share of the
     * row.
     */
    private LinearLayout.LayoutParams tabLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT, 1.0f);
    private View selectedTab;
    /**
     * Maps each label to its starting list position. It is the map passed to setTabs itself, so
     * clearTabs empties the caller's map too.
     */
    private LinkedHashMap<String, Integer> tabIndices;
    /**
     * Both fields hold resource ids set by the setters; 0 means unset.
     */
    private int tabDivisionBg;
    private int tabTextColor;

    // Set while a click-triggered selection is in progress, so scroll syncing does not override it
    private boolean selectingByClick = false;
    private static final String TAG = LecturesTabLayout.class.getName();

    public LecturesTabLayout(Context context) {
        this(context, null);
    }

    public LecturesTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LecturesTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the stored colour and divider only when they are positive, so tabs added before the
     * setters keep their defaults until a setter restyles all children.
     */
    public void addTab(String tabName) {
        LecturesTabItem tabItem = createTabItem(tabName);
        addView(tabItem, tabLayoutParams);
        tabItem.setOnClickListener(this);
        tabItem.setClickable(true);
        if (tabTextColor > 0) {
            tabItem.setTextColorRes(tabTextColor);
        }
        if (tabDivisionBg > 0) {
            tabItem.setDivisionBg(tabDivisionBg);
        }

    }

    public void resetClickFlag() {
        selectingByClick = false;
    }

    @Override
    public void onClick(View v) {
        // The listener hears only a change to a different tab, along with that tab's list
        // position; the tab is checked either way.
        if (selectedTab != v && listener != null) {
            selectingByClick = true;
            int newIndex = getTabIndex(v);
            listener.onTabSelected(this, (LecturesTabItem) v, newIndex);
        }
        selectTab((LecturesTabItem) v);
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabItemDivisionBg(@DrawableRes int bg) {
        this.tabDivisionBg = bg;
        for (int i = 0; i < getChildCount(); i++) {
            LecturesTabItem tabItem = (LecturesTabItem) getChildAt(i);
            tabItem.setDivisionBg(bg);
        }
    }

    public void setTabItemTextColor(@DrawableRes int textColor) {
        this.tabTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            LecturesTabItem tabItem = (LecturesTabItem) getChildAt(i);
            tabItem.setTextColorRes(textColor);
        }
    }

    private LecturesTabItem createTabItem(String tabName) {
        LecturesTabItem item = new LecturesTabItem(getContext());
        item.setText(tabName);
        return item;
    }


    /**
     * Moves the checked tab one step toward the section that holds the first visible list item.
     */
    public void syncTabWithScrollPosition(int firstVisibleViewPosition) {
        if (selectingByClick) {
            return;
        }

        // The list position where the checked tab's section starts.
        int checkTabviewRelevanceRecyclerViewPosition = getTabIndex(selectedTab);
        List<Integer> tabIntegerList = new ArrayList<>(tabIndices.values());
        int curTabCheckPosition = indexOfChild(selectedTab);
        // Example with A→0, B→5, C→12 and B checked: a first visible item of 3 selects A, 13
        // selects C because 13 ≥ 12, and 8 keeps B. Only one step is taken per call.
        if (firstVisibleViewPosition < checkTabviewRelevanceRecyclerViewPosition) {
            if (curTabCheckPosition > 0) {
                selectTabAt(curTabCheckPosition - 1);
            }
        } else if (firstVisibleViewPosition > checkTabviewRelevanceRecyclerViewPosition) {
            if (curTabCheckPosition < tabIndices.size() - 1) {
                int nextIntegerPos = curTabCheckPosition + 1;
                Integer integer = tabIntegerList.get(nextIntegerPos);
                if (firstVisibleViewPosition >= integer) {
                    selectTabAt(nextIntegerPos);
                }
            }
        }
    }

    public void setTabs(LinkedHashMap<String, Integer> tabs) {
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }
        // The checked label is saved before rebuilding so the same section can be checked again
        // afterwards.
        String selectedTabText = null;
        if (selectedTab != null) {
            selectedTabText = ((LecturesTabItem) selectedTab).getText();
        }

        // An equal map with tabs already shown skips the rebuild and keeps the current selection.
        if (getChildCount() > 0 && tabs.equals(tabIndices)) {
            return;
        }
        removeAllViews();
        tabIndices = tabs;
        for (Map.Entry<String, Integer> entry : tabIndices.entrySet()) {
            addTab(entry.getKey());
        }
        // A label missing from the new map falls back to the first tab; with no earlier selection,
        // no tab is checked.
        if (!TextUtils.isEmpty(selectedTabText)) {
            ArrayList<String> list = new ArrayList<>(tabIndices.keySet());
            int newSelected = list.indexOf(selectedTabText);
            if (newSelected <= -1) {
                newSelected = 0;
            }
            selectTabAt(newSelected);
        }
    }

    public void clearTabs() {
        if (tabIndices != null) {
            tabIndices.clear();
        }
        removeAllViews();
    }

    /**
     * Returns -1 for a null or empty map; otherwise returns the list position mapped to the tab's
     * label.
     */
    private int getTabIndex(View tab) {
        if (CollectionUtils.isEmpty(tabIndices)) {
            return -1;
        }
        LecturesTabItem tabView = (LecturesTabItem) tab;
        return tabIndices.get(tabView.getText());
    }

    /**
     * Unchecks the previous tab first, so at most one tab is checked; this does not notify the
     * listener.
     */
    public void selectTab(LecturesTabItem tab) {
        if (selectedTab != null) {
            ((LecturesTabItem) selectedTab).setChecked(false);
        }
        tab.setChecked(true);
        selectedTab = tab;
    }

    /**
     * Indexes at or beyond the child count are ignored.
     */
    public void selectTabAt(int index) {
        if (index < getChildCount()) {
            selectTab((LecturesTabItem) getChildAt(index));
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(LecturesTabLayout tab, LecturesTabItem tabButton, int newPosition);
    }
}
