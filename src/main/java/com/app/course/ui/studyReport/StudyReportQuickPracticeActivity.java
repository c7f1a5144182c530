/*
 * Shows a quick score-raising screen as three swipeable pages of StudyReportFragment, one per
 * frequency tier, under a tab bar. onCreate binds views, reads knowledgeTreeId from the intent,
 * then builds the three fragments, each given that ID, a frequentness of 2, 1 or 0, and the same
 * flag. The pager adapter hands out those fragment fields by position, so they are created before
 * it is attached. setupTabs then gives each tab a custom view and keeps the underline and accent
 * color on the selected tab only.
 */
package com.app.course.ui.studyReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.CustomViewPager;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.google.android.material.tabs.TabLayout;

@Route(path = "/course/StudyReportQuickPracticeActivity")
public class StudyReportQuickPracticeActivity extends BaseActivity {

    CustomViewPager viewPager;
    TabLayout tabLayout;

    private int knowledgeTreeId;

    private StudyReportFragment extremeFragment;
    private StudyReportFragment highFragment;
    private StudyReportFragment midFragment;

    /**
     * Serves positions 0 to 2 from the three fragment fields. getCount limits the pager to 3
     * pages, so the null fallback is not reached by the pager.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return extremeFragment;
                case 1:
                    return highFragment;
                case 2:
                    return midFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    };

    private void readIntent() {
        // knowledgeTreeId stays 0 when the intent or the extra is missing.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        knowledgeTreeId = intent.getIntExtra("knowledgeTreeId", 0);
    }

    private void setupTabs() {
        // Runs after setAdapter, since the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        for (int index = 0; index < 3; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            // A missing tab or custom view ends styling for this tab and every later one, and also
            // skips adding the selection listener below.
            if (tab == null) {
                return;
            }
            View tabItemView = LayoutInflater.from(this).inflate(LayoutRes2.item_study_report, null);
            TextView tabTitle = tabItemView.findViewById(ViewIds.tv_title_tab);
            tab.setCustomView(tabItemView);
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            RelativeLayout relativeLayout = customView.findViewById(ViewIds.item_tab);
            // Only the first tab starts in the selected look, matching the pager's first page. The
            // three titles are aligned start, center and end.
            if (index == 0) {
                tabTitle.setText("极高频");
                customView.findViewById(ViewIds.iv_line).setVisibility(View.VISIBLE);
                TextView textView = customView.findViewById(ViewIds.tv_title_tab);
                textView.setTextColor(getResources().getColor(ColorRes2.color_value_ff7767));
                relativeLayout.setGravity(Gravity.START);
            } else if (index == 1) {
                tabTitle.setText("高频");
                relativeLayout.setGravity(Gravity.CENTER);
            } else {
                tabTitle.setText("中频");
                relativeLayout.setGravity(Gravity.END);
            }
        }

        // Only the styling follows the selected position; the logged action is the same for every
        // tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                customView.findViewById(ViewIds.iv_line).setVisibility(View.VISIBLE);
                TextView textView = customView.findViewById(ViewIds.tv_title_tab);
                textView.setTextColor(getResources().getColor(ColorRes2.color_value_ff7767));
                if (tab.getPosition() == 0) {
                    UserActionLog.recordAction(StudyReportQuickPracticeActivity.this, "click_frequentness", "promoteScore");
                } else if (tab.getPosition() == 1) {
                    UserActionLog.recordAction(StudyReportQuickPracticeActivity.this, "click_frequentness", "promoteScore");
                } else {
                    UserActionLog.recordAction(StudyReportQuickPracticeActivity.this, "click_frequentness", "promoteScore");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                customView.findViewById(ViewIds.iv_line).setVisibility(View.INVISIBLE);
                TextView textView = customView.findViewById(ViewIds.tv_title_tab);
                textView.setTextColor(getResources().getColor(ColorRes2.color_value_515151));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initFragments() {
        // The fragments are created before setAdapter. All share knowledgeTreeId and differ only
        // by frequentness: 2 for the first tab, 1 for the second and 0 for the third.
        setActionBarTitle("快速提分");

        //极高频
        extremeFragment = new StudyReportFragment();
        Bundle extremeBundle = new Bundle();
        extremeBundle.putInt("knowledgeTreeId", knowledgeTreeId);
        extremeBundle.putInt("frequentness", 2);
        extremeBundle.putBoolean("isHightFragment", true);
        extremeFragment.setArguments(extremeBundle);

        //高频
        highFragment = new StudyReportFragment();
        Bundle highBundle = new Bundle();
        highBundle.putInt("knowledgeTreeId", knowledgeTreeId);
        highBundle.putInt("frequentness", 1);
        highBundle.putBoolean("isHightFragment", true);
        highFragment.setArguments(highBundle);

        //中频
        midFragment = new StudyReportFragment();
        Bundle midBundle = new Bundle();
        midBundle.putInt("knowledgeTreeId", knowledgeTreeId);
        midBundle.putInt("frequentness", 0);
        midBundle.putBoolean("isHightFragment", true);
        midFragment.setArguments(midBundle);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every fragment alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScrollable(true);
        setupTabs();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before ButterKnife.bind so viewPager and tabLayout can be found.
        // readIntent runs before initFragments, so the fragments get the read ID.
        setContentView(LayoutRes2.activity_study_report_quick_practice_layout);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntent();
        initFragments();
    }
}
