/*
 * Hosts a two-page ViewPager under two tab buttons and a title set in the action bar. Clicking a
 * button logs a user action and moves the pager to page 0 or 1. A page listener restyles both tabs
 * as the pager scrolls. The shown tab gets the ce0000 colour, full opacity and a visible
 * underline, and the other tab gets the 323232 colour, 0.7 alpha and a hidden underline.
 */
package com.app.course.ui.free;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

/**
 * 免费课和历史课一级页面
 */
public class HomeHistoryCourseActivity extends BaseActivity{
	private  ViewPager viewPager;
    private  PagerAdapter pagerAdapter;
    private  Button courseButton;
    private  Button resourceButton;
    private  View courseRedline;
    private  View resourceRedline;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and actionBarView is read only after that
        // call returns.
        setContentView(LayoutRes2.fragment_history_course_and_hot_course);
        super.onCreate(savedInstanceState);

        ((TextView) actionBarView.findViewById(ViewIds.actionbarTitle)).setText(getString(StringResources.homepage_free_history));

        // initViews must run first, because the listeners set up next dereference the buttons,
        // lines and pager it assigns.
        initViews();
        initListeners();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(ViewIds.course_history_viewPager);
        courseButton = (Button) findViewById(ViewIds.course_history_btn_course);
        resourceButton = (Button) findViewById(ViewIds.course_history_btn_resource);
        courseRedline = (View) findViewById(ViewIds.course_history_redline_course);
        resourceRedline = (View) findViewById(ViewIds.course_history_redline_resouce);

        // The pager's pages come from this adapter; the buttons and the scroll listener expect
        // indexes 0 and 1.
        pagerAdapter = new MostPopularAndHistoryCourseAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }
    private void initListeners() {
        courseButton.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                UserActionLog.recordAction(HomeHistoryCourseActivity.this, "newclass", "historypage", -1);
                // A tap on the tab already shown still logs the action but does not reset the
                // pager.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        resourceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserActionLog.recordAction(HomeHistoryCourseActivity.this, "hotclass", "historypage", -1);
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // ViewPager reports the leftmost visible page here. Dragging from page 1
                    // toward page 0 reports position 0 at once, so the first tab lights up as the
                    // drag starts. Dragging from page 0 to page 1 keeps reporting 0 until page 1
                    // is fully shown. Positions other than 0 and 1 change nothing.
                    if (position == 0) {
                        courseButton.setTextColor(getResources().getColor(ColorRes2.color_value_ce0000));
                        courseButton.setAlpha(1f);
                        courseRedline.setVisibility(View.VISIBLE);

                        resourceButton.setTextColor(getResources().getColor(ColorRes2.color_value_323232));
                        resourceButton.setAlpha(0.7f);
                        resourceRedline.setVisibility(View.INVISIBLE);
                    } else if (position == 1) {
                        courseButton.setTextColor(getResources().getColor(ColorRes2.color_value_323232));
                        courseButton.setAlpha(0.7f);
                        courseRedline.setVisibility(View.INVISIBLE);

                        resourceButton.setTextColor(getResources().getColor(ColorRes2.color_value_ce0000));
                        resourceButton.setAlpha(1f);
                        resourceRedline.setVisibility(View.VISIBLE);
                    }
                }

                // Tab styling is done entirely in onPageScrolled, so these callbacks stay empty.
                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
    }
}
