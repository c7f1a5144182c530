/*
 * Shows a level screen: a header filled from the userId intent extra and two fixed tabbed pages,
 * each a fragment paired with a title. onCreate must bind views with ButterKnife before the
 * helpers run, since they read headerView, customView, viewPager and tabLayout. setupTabs must
 * also fill fragments and pageTitles before setupViewPager builds the adapter that reads those
 * arrays. Each page change records a statistics event for that page, and listeners in both
 * directions keep tab taps and page swipes in step.
 */
package com.app.ucapp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

@Route(path = "/app/sunlandlevelactivity")
public class SunlandLevelActivity extends BaseActivity {
    /**
     * Defaults to 0 when the starting intent has no userId extra; other classes can read it
     * through getUserId.
     */
    private int userId;
    /**
     * Both arrays have two slots indexed by page position, so the adapter's count, items and
     * titles stay aligned.
     */
    private Fragment[] fragments = new Fragment[2];
    private PagerAdapter pagerAdapter;
    private String[] pageTitles = new String[2];

    TabLayout tabLayout;
    ViewPager viewPager;
    View customView;
    LevelHeaderView headerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sunlandlevelandcoin);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initUserInfo();
        setupTabs();
        setupViewPager();
    }

    private void initUserInfo() {
        userId = getIntent().getIntExtra("userId", 0);
        headerView.setUserInfo(userId);
    }

    /**
     * The adapter returns the stored instances as they are, so the arrays must be filled before
     * the pager asks for pages.
     */
    private PagerAdapter createPagerAdapter() {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        };
    }

    private void setupTabs() {
        TextView titleView = (TextView) customView.findViewById(R.id.actionbarTitle);
        titleView.setText("我的等级");

        fragments[0] = new LevelLeftFragment();
        fragments[1] = new LevelRightFragment();
        pageTitles[0] = "等级说明";
        pageTitles[1] = "升级规则";

    }

    private void setupViewPager() {
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 records one event and every other position the second; with two pages,
                // each page has its own event.
                if (position == 0) {
                    StatService.trackCustomEvent(SunlandLevelActivity.this, "level_doc");
                } else {
                    StatService.trackCustomEvent(SunlandLevelActivity.this, "level_up_rule");
                }
            }
        });

        // setupWithViewPager builds the tabs from the adapter's page titles, and the tab listener
        // and page listener added below keep the selection in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(listener);
    }

    public int getUserId() {
        return userId;
    }
}
