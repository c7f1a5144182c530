/*
 * Builds a set of LecturesTabItem children from an ordered map of tab label to position. Clicks
 * and scroll callbacks move the selection through selectTab, which unchecks the previous tab
 * before checking the new one. Scroll positions arrive through updateTabByPosition, which needs
 * setTabs to have stored the map first. A click on a new tab sets a flag that blocks scroll
 * updates until clearClickFlag is called. Text sizes, text colour and divider background are kept
 * in fields, so tabs added later get the same styling.
 */
package com.app.mall.ko.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LecturesTabLayout extends LinearLayout implements View.OnClickListener{

  private static final String TAG = LecturesTabLayout.class.getName();

  public interface TabSelectListener {
    void onTabSelected(LecturesTabLayout lecturesTabLayout, LecturesTabItem lecturesTabItem, int position);
  }

  public interface TabClickListener {
    void onTabClick(LecturesTabLayout lecturesTabLayout, LecturesTabItem lecturesTabItem);
  }

  /**
   * A single params object with weight 1 is shared by every tab, so all tabs get equal weight.
   */
  private LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
  private TabSelectListener listener;
  private TabClickListener tabClickListener;
  /**
   * Null until the first selectTab call; while null, updateTabByPosition does nothing.
   */
  private View selectedTab;
  /**
   * Insertion order defines tab order: the i-th entry is the i-th child, and its value is the
   * position that updateTabByPosition compares against.
   */
  private LinkedHashMap<String, Integer> tabIndexMap;
  private float tabCheckedTextSize;
  private float tabNormalTextSize;
  /**
   * Zero counts as unset; addTab applies this and the colour resource only when they are greater
   * than zero.
   */
  private int tabDivisionBg;
  private int tabTextColorRes;

  public void clearClickFlag() {
    this.tabSelectedByClick = false;
  }

  public LecturesTabLayout(Context context) {
    this(context, null);
  }

  public LecturesTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LecturesTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private LecturesTabItem createTabItem(String text) {
    LecturesTabItem tabItem = new LecturesTabItem(getContext());
    tabItem.setText(text);
    return tabItem;
  }

  @Override
  public void onClick(View v) {
    // The selection listener fires only when a different tab is clicked, and only then is the
    // click flag raised. The click listener fires on every click, including a repeat click on the
    // selected tab.
    if (selectedTab != v) {
      if (listener != null) {
        tabSelectedByClick = true;
        listener.onTabSelected(this, (LecturesTabItem) v, indexOfTab(v));
      }
    }
    if (tabClickListener != null) {
      tabClickListener.onTabClick(this, (LecturesTabItem) v);
    }

    LecturesTabItem tabItem = (LecturesTabItem) v;
    // Selection is applied after both listeners run, so inside onTabSelected the field selectedTab
    // still refers to the previous tab.
    selectTab(tabItem);
  }

  public void setListener(TabSelectListener listener) {
    this.listener = listener;
  }

  public void setOnTabClickListener(TabClickListener tabClickListener) {
    this.tabClickListener = tabClickListener;
  }

  public void setTabCheckedTextSize(float tabCheckedTextSize) {
    this.tabCheckedTextSize = tabCheckedTextSize;
  }

  public void setTabItemDivisionBg(@DrawableRes int tabDivisionBg) {
    this.tabDivisionBg = tabDivisionBg;
    // Applied to the existing children now and stored so that tabs added later by addTab also get
    // it.
    for (int i = 0; i < getChildCount(); i++) {
      ((LecturesTabItem) getChildAt(i)).setDivisionBg(tabDivisionBg);
    }
  }

  public void setTabItemTextColor(@DrawableRes int selecter) {
    this.tabTextColorRes = selecter;
    for (int i = 0; i < getChildCount(); i++) {
      ((LecturesTabItem) getChildAt(i)).setTextColorRes(selecter);
    }
  }

  public void setTabNormalTextSize(float tabNormalTextSize) {
    this.tabNormalTextSize = tabNormalTextSize;
  }

  public void addTab(String tabTxt) {
    LecturesTabItem tabitem = createTabItem(tabTxt);
    addView(tabitem, tabLayoutParams);
    tabitem.setOnClickListener(this);
    tabitem.setClickable(true);
    if (tabTextColorRes > 0) {
      tabitem.setTextColorRes(tabTextColorRes);
    }
    if (tabDivisionBg > 0) {
      tabitem.setDivisionBg(tabDivisionBg);
    }
  }

  /**
   * Set by a click on a new tab. While it is true, updateTabByPosition returns without touching
   * the selection; only clearClickFlag resets it.
   */
  private boolean tabSelectedByClick = false;

  // 跟进recycler滚动的位置来更改选中的tab
  // 1.第一个tab时跟踪第一个tab有效recyclerview的Position， 下一个tab时使用下一个tab的Position代替，以此反向维护tab。
  public void updateTabByPosition(final int firstVisibleViewPosition) {
    if (tabSelectedByClick || selectedTab == null) {
      return;
    }
    int curSelectTabRelevanceRecyclerViewPosition = this.indexOfTab(selectedTab);
    List<Integer> positions = new ArrayList<>(tabIndexMap.values());
    // The child index doubles as an index into positions, because children are added in map order.
    int curTabCheckPosition = indexOfChild(selectedTab);
    if (firstVisibleViewPosition < curSelectTabRelevanceRecyclerViewPosition) {
      String log = "updateRecyclerPositionToTab: < firstVisibleViewPosition" + firstVisibleViewPosition
          + "checkTabviewRelevanceRecyclerViewPosition" + curSelectTabRelevanceRecyclerViewPosition;
      if (curTabCheckPosition > 0) {
        String checkLog = "updateRecyclerPositionToTab: < curTabCheckPosition" + curTabCheckPosition;
        selectTabAt(curTabCheckPosition - 1);
      }
    } else if (firstVisibleViewPosition > curSelectTabRelevanceRecyclerViewPosition) {
      String log = "updateRecyclerPositionToTab: > firstVisibleViewPosition" + firstVisibleViewPosition
          + "checkTabviewRelevanceRecyclerViewPosition" + curSelectTabRelevanceRecyclerViewPosition;
      if (curTabCheckPosition < tabIndexMap.size() - 1) {
        int nextChangeRecyclerPosition = positions.get(curTabCheckPosition + 1);
        String nextLog = "updateRecyclerPositionToTab: > nextChangeRecyclerPosition" + nextChangeRecyclerPosition;
        if (firstVisibleViewPosition >= nextChangeRecyclerPosition) {
          String checkLog = "updateRecyclerPositionToTab: > curTabCheckPosition" + curTabCheckPosition;
          selectTabAt(curTabCheckPosition + 1);
        }
      }
    }
  }

  public void setTabs(final LinkedHashMap<String, Integer> phaseMap) {
    // A null or empty map leaves the current tabs as they are.
    if (CollectionUtils.isEmpty(phaseMap)) return;
    String curTabTxt = null;
    if (selectedTab != null) {
      curTabTxt = ((LecturesTabItem) this.selectedTab).getText();
    }

    // Map equality ignores entry order, so the same labels and positions in a new order count as
    // unchanged and the tabs are not rebuilt.
    if (!phaseMap.equals(tabIndexMap)) {
      this.removeAllViews();
      this.tabIndexMap = phaseMap;
      for(Map.Entry<String, Integer> phase: this.tabIndexMap.entrySet()) {
        addTab(phase.getKey());
      }

      // Restores the previous selection by label. A label that is gone falls back to the first
      // tab, and with no earlier selection no tab is checked.
      if (!TextUtils.isEmpty(curTabTxt)) {
        int index = new ArrayList<>(this.tabIndexMap.keySet()).indexOf(curTabTxt);
        selectTabAt(index > -1 ? index : 0);
      }
    }
  }

  private int indexOfTab(View tab) {
    // Looks the tab up by its displayed text, so labels must match the map keys exactly.
    return CollectionUtils.isEmpty(tabIndexMap) ? -1 : tabIndexMap.get(((LecturesTabItem) tab).getText());
  }

  public void selectTab(LecturesTabItem selectTab) {
    if (this.selectedTab != null) {
      ((LecturesTabItem) this.selectedTab).setChecked(false);
      // Sizes at or below 1 count as unset and leave the text size as it is.
      if (tabNormalTextSize > 1f) {
        ((LecturesTabItem) this.selectedTab).setTextSize(tabNormalTextSize);
      }
    }

    selectTab.setChecked(true);
    if (tabCheckedTextSize > 1f) {
      selectTab.setTextSize(tabCheckedTextSize);
    }
    this.selectedTab = selectTab;
  }

  public void selectTabAt(final int position) {
    // Indices at or above the child count are ignored.
    if (position < getChildCount())
      selectTab((LecturesTabItem)getChildAt(position));
  }
}
