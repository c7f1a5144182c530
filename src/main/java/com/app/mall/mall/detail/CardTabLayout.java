/*
 * Inflates a tab bar with four fixed tabs, lets the host remove any of them, and tracks which
 * remaining tab is highlighted. setTabVisibility must run before taps do anything, because it
 * removes the hidden tabs, wires clicks on the kept ones and selects the first. A tap reports the
 * tab to TabListener by view id, then highlights it by its position in tabContainer. Positions
 * shift once tabs are removed, so indexOfTab turns a fixed tab code into the current position.
 */
package com.app.mall.mall.detail;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mall.MallColors;
import com.app.mall.MallIds;
import com.app.mall.MallLayouts;

final class CardTabLayout extends LinearLayout implements View.OnClickListener {
    private View majorTab;
    private View questionTab;
    private View teacherTab;
    private View classTab;
    private ViewGroup tabContainer;
    private TabListener listener;
    /**
     * Position in tabContainer of the highlighted tab; it is -1 until the first selection.
     */
    private int selectedIndex;


    public CardTabLayout(Context context) {
        this(context, null);
    }

    public CardTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String names[] = {"专业介绍", "常见问题", "教师风采", "班型介绍"};
        selectedIndex = -1;
        LayoutInflater.from(context)
                .inflate(MallLayouts.layout_mall_detail_tab, this, true);
        majorTab = findViewById(MallIds.major_introduce);
        questionTab = findViewById(MallIds.question);
        teacherTab = findViewById(MallIds.teacher);
        classTab = findViewById(MallIds.class_introduce);
        tabContainer = findViewById(MallIds.rootView);
    }

    private void selectFirstTab() {
        if (tabContainer.getChildCount() > 0) {
            selectTab(0);
        }
    }

    /**
     * A tab is either a bare TextView or a ViewGroup whose child 0 is the name and child 1 an
     * indicator. A selected tab gets 20sp dark text and a visible indicator; the others get 15sp
     * grey text and an INVISIBLE indicator, which still keeps its space. A null view matches
     * neither branch and is left alone, which covers getChildAt(-1) on the first selection.
     */
    private void updateTabStyle(View textView, boolean selected) {
        Resources resources = getResources();
        TextView tabNameTextView = null;
        View indicator = null;
        if (textView instanceof TextView) {
            tabNameTextView = (TextView) textView;
        } else if (textView instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) textView);
            tabNameTextView = (TextView) viewGroup.getChildAt(0);
            indicator = viewGroup.getChildAt(1);
        }
        if (tabNameTextView != null) {
            if (selected) {
                tabNameTextView.setTextSize(20);
                tabNameTextView.setTextColor(resources.getColor(MallColors.color_value_323232));
                if (indicator != null) {
                    indicator.setVisibility(VISIBLE);
                }
            } else {
                tabNameTextView.setTextSize(15);
                tabNameTextView.setTextColor(resources.getColor(MallColors.color_value_c5c5c5));
                if (indicator != null) {
                    indicator.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Each false flag removes that tab from tabContainer, so the tabs after it move left. For
     * example, hiding only the question tab leaves major, teacher and class at positions 0, 1 and
     * 2. Only the kept tabs get this layout as their click listener.
     */
    public void setTabVisibility(boolean majorTabVisibility,
                                 boolean questionTabVisibility,
                                 boolean teacherTabVisibility,
                                 boolean classTabVisibility) {
        if (!majorTabVisibility) {
            tabContainer.removeView(majorTab);
        } else {
            majorTab.setOnClickListener(this);
        }
        if (!questionTabVisibility) {
            tabContainer.removeView(this.questionTab);
        } else {
            this.questionTab.setOnClickListener(this);
        }
        if (!teacherTabVisibility) {
            tabContainer.removeView(teacherTab);
        } else {
            this.teacherTab.setOnClickListener(this);
        }
        if (!classTabVisibility) {
            tabContainer.removeView(classTab);
        } else {
            this.classTab.setOnClickListener(this);
        }
        selectFirstTab();
    }

    /**
     * Ignores the current index and -1, which indexOfChild returns for a view not in tabContainer.
     * Any other index is clamped into 0..childCount-1, so 5 with three tabs becomes 2, and the
     * clamped value is checked against the current one again. The new tab is styled as selected
     * before the old one is styled as unselected.
     */
    public void selectTab(int index) {
        if (selectedIndex != index && index != -1) {
            if (index < 0) {
                index = 0;
            }
            int childCount = tabContainer.getChildCount();
            if (index > childCount - 1) {
                index = childCount - 1;
            }
            if (index == this.selectedIndex) {
                return;
            }
            int lastIndex = this.selectedIndex;
            this.selectedIndex = index;
            updateTabStyle(tabContainer.getChildAt(index), true);
            updateTabStyle(tabContainer.getChildAt(lastIndex), false);
        }
    }


    /**
     * Codes 0 to 3 stand for the major, question, teacher and class tabs. Returns the tab's
     * current position, or -1 for a removed tab or any other code.
     */
    public int indexOfTab(int tabName) {
        if (tabName == 0) {
            return tabContainer.indexOfChild(majorTab);
        }
        if (tabName == 1) {
            return tabContainer.indexOfChild(questionTab);
        }
        if (tabName == 2) {
            return tabContainer.indexOfChild(teacherTab);
        }
        if (tabName == 3) {
            return tabContainer.indexOfChild(classTab);
        }
        return -1;
    }

    /**
     * The listener, if one is set, is first told which tab was tapped, by view id. The highlight
     * then moves whether or not a listener is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (listener != null) {
            if (id == MallIds.major_introduce) {
                listener.onMajorIntroduceClick();
            } else if (id == MallIds.question) {
                listener.onQuestionClick();
            } else if (id == MallIds.teacher) {
                listener.onTeacherClick();
            } else if (id == MallIds.class_introduce) {
                listener.onClassIntroduceClick();
            }
        }
        selectTab(tabContainer.indexOfChild(v));
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    public interface TabListener {
        void onMajorIntroduceClick();

        void onQuestionClick();

        void onTeacherClick();

        void onClassIntroduceClick();
    }
}
