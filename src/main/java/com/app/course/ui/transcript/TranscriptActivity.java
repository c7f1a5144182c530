/*
 * Shows a student's scores as two pagers: a tab pager with one tab per ticket and a content pager
 * with one TranscriptFragment per ticket. onCreate builds the pagers and then asks
 * TranscriptVModel for student info; the public methods setupFragments, refreshTabs,
 * adjustTabLayoutWidth, showNotVipTips and onError fill the pagers or show the empty or error
 * view. Selecting a tab moves the content pager, highlights that tab, grays the previous one and
 * logs the swipe direction. State is shared with the fragments through static TranscriptUtils maps
 * keyed by tab position: packageFlagMap decides whether the share button shows, and
 * packageFlagBits tracks which fragments are still loading.
 */
package com.app.course.ui.transcript;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.databinding.ActivityTranscriptBinding;
import com.app.course.ui.transcript.adapter.TranscriptFgtAdapter;
import com.app.course.ui.transcript.adapter.TranscriptTabAdapter;
import com.app.course.ui.transcript.vmodel.TranscriptVModel;

@Route(path = "/course/TranscriptActivity")
public class TranscriptActivity extends BaseActivity implements TranscriptContract {
    private TranscriptVModel viewModel;
    private ActivityTranscriptBinding binding;
    private Context context;
    private ViewPager tabPager;
    private ViewPager contentPager;
    private TranscriptTabAdapter tabAdapter;
    private TranscriptFgtAdapter fragmentAdapter;
    /**
     * Tab index whose highlight must be cleared on the next selection; -1 means no tab has been
     * highlighted yet.
     */
    private int lastPosition = -1;
    /**
     * Index of the shown ticket, used both for the share-button lookup and for the ids passed to
     * the share screen.
     */
    private int currentPosition;

    private void resetState() {
        context = this;
        currentPosition = 0;
        // The TranscriptUtils maps are static and written by every TranscriptFragment, so clearing
        // them here drops flags left by an earlier instance of this screen before any new fragment
        // loads.
        TranscriptUtils.packageFlagMap.clear();
        TranscriptUtils.packageFlagBits.clear();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resetState runs before the pagers and the query so fragments created for this instance
        // start from empty maps.
        resetState();
        binding = DataBindingUtil.setContentView(this, LayoutRes2.activity_transcript);
        viewModel = new TranscriptVModel(this, binding);
        binding.setVmodel(viewModel);
        binding.setHandler(new TranscriptClickHandler());
        setupNoNetLayout(binding);
        // setupFragments and refreshTabs use the pagers and tab adapter created in
        // setupViewPagers, so the pagers are built before the student query starts.
        setupViewPagers();
        viewModel.queryStuInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setupNoNetLayout(ActivityTranscriptBinding binding) {
        // Only configures the empty-state view; showNotVipTips and onError are what make it
        // visible.
        binding.noNetLayout.setNoNetworkTips(getString(StringResources.tscript_notvip_tips));
        binding.noNetLayout.setButtonVisible(false);
        binding.noNetLayout.setNoNetworkPicture(DrawableRes2.sunland_has_submit_pic);
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // This listener is attached only to the tab pager; the content pager is moved from
                // onPageSelected.
                TranscriptActivity.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
    }

    public class TranscriptClickHandler implements ClickHandler {

        @Override
        public boolean canClick() {
            return false;
        }

        @Override
        public void handleClick(View view) {
            // Nothing is logged or opened unless all three id lists are non-empty; currentPosition
            // then indexes each list, so the lists must share the tab order.
            if (viewModel.packageIdList.size() == 0 | viewModel.ticketIdList.size() == 0 |
                    viewModel.ordDetailIdList.size() == 0) {
                return;
            }
            UserActionLog.recordAction(context, "score_share", "scorepage", AccountUtils.getUserId(context));
            // The share screen gets the ids of the shown ticket, e.g. with currentPosition 1 it
            // receives the second packageId, ticketId and ordDetailId.
            ARouter.getInstance()
                    .build("/course/TranscriptShareActivity")
                    .withInt("packageId", viewModel.packageIdList.get(currentPosition))
                    .withString("ticketId", viewModel.ticketIdList.get(currentPosition))
                    .withInt("ordDetailId", viewModel.ordDetailIdList.get(currentPosition))
                    .navigation();
        }

        @Override
        public void onClick(View view) {
            UserActionLog.recordAction(context, "score_back", "scorepage", AccountUtils.getUserId(context));
            onBackPressed();
        }
    }

    public void setupFragments(ObservableArrayList<Integer> packageIdList,
                               ObservableArrayList<String> ticketIdList, ObservableArrayList<Integer> ordDetailIdList) {
        // The adapter receives the view model's observable id lists and creates one fragment per
        // ticket.
        fragmentAdapter = new TranscriptFgtAdapter(getSupportFragmentManager(), packageIdList,
                ticketIdList, ordDetailIdList);
        contentPager.setAdapter(fragmentAdapter);
    }

    // Highlights the selected tab, resets the previously selected one and syncs the content pager
    private void onPageSelected(int position) {
        // The content pager still reports the previously shown index, so comparing it with
        // position tells the swipe direction; e.g. moving from 0 to 2 logs score_rightticket and
        // then score_play.
        currentPosition = contentPager.getCurrentItem();
        if (position > currentPosition) {
            UserActionLog.recordAction(context, "score_rightticket", "scorepage", AccountUtils.getUserId(context));
        } else if (position < currentPosition) {
            UserActionLog.recordAction(context, "score_leftticket", "scorepage", AccountUtils.getUserId(context));
        }
        // Re-selecting the shown page skips the highlight work, but the share button is still
        // refreshed below.
        if (currentPosition != position) {
            UserActionLog.recordAction(context, "score_play", "scorepage", AccountUtils.getUserId(context));
            currentPosition = position;
            contentPager.setCurrentItem(position);
            // getChildAt(position) relies on the tab pager's children being in position order,
            // which refreshTabs supports by keeping every tab page attached.
            View view = tabPager.getChildAt(position);
            TextView tvTicket = view.findViewById(ViewIds.tscript_ticket);
            TextView tvTicketNumber = view.findViewById(ViewIds.tscript_ticket_number);
            View indicator = view.findViewById(ViewIds.tscript_indicator);
            tvTicket.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_323232));
            // With no ticket ids the number text stays gray even on the selected tab.
            if (viewModel.ticketIdList.size() == 0) {
                tvTicketNumber.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_acacac));
            } else {
                tvTicketNumber.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_323232));
            }
            indicator.setVisibility(View.VISIBLE);
            if (lastPosition != -1) {
                View lastView = tabPager.getChildAt(lastPosition);
                TextView tvLastTicket = lastView.findViewById(ViewIds.tscript_ticket);
                TextView tvLastTicketNumber = lastView.findViewById(ViewIds.tscript_ticket_number);
                View lastIndicator = lastView.findViewById(ViewIds.tscript_indicator);
                tvLastTicket.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_acacac));
                tvLastTicketNumber.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_acacac));
                lastIndicator.setVisibility(View.INVISIBLE);
            }
            // Remembered so the next selection can gray out this tab and hide its indicator.
            lastPosition = position;
        }
        updateShareVisibility();
    }

    private void updateShareVisibility() {
        boolean isVip = false;
        try {
            // True only after the fragment at this position got status 1 scores; if the lookup
            // throws, isVip stays false and the share button is hidden.
            isVip = TranscriptUtils.packageFlagMap.get(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean shareVisible = isVip;
        boolean visibleFlag = shareVisible;
        binding.toolbarTscript.flShare.setVisibility(visibleFlag ? View.VISIBLE : View.GONE);
    }

    private void setupViewPagers() {
        tabPager = binding.viewpagerTabTscript;
        contentPager = binding.viewpagerContentTscript;
        tabAdapter = new TranscriptTabAdapter(this);
        // ViewPager treats a limit below 1 as 1, so the content pager keeps one page attached on
        // each side of the shown one.
        contentPager.setOffscreenPageLimit(0);
        //为tab对应的viewpager设置adapter
        tabPager.setAdapter(tabAdapter);
        //设置当page改变时的监听器
        tabPager.addOnPageChangeListener(createPageChangeListener());
        // Keeps up to ten tabs on each side attached until refreshTabs raises the limit to the tab
        // count.
        tabPager.setOffscreenPageLimit(10);
        lastPosition = -1;
    }

    public void adjustTabLayoutWidth() {
        // With no layout params, new full-width ones with a 45dp height are created; otherwise
        // only the width is changed to fill the parent.
        ViewGroup.LayoutParams lp = tabPager.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) DensityUtils.dipToPx(context, 45.0f));
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        tabPager.setLayoutParams(lp);
    }

    public void refreshTabs() {
        // The tab adapter reads its tab data from the view model.
        tabAdapter.updateModel(viewModel);
        // Every tab page stays attached, so child indexes in the tab pager match tab positions.
        tabPager.setOffscreenPageLimit(Math.max(10, tabAdapter.getCount()));
    }

    public void showNotVipTips() {
        // Hides loading and shows the not-VIP tip over the content, switching the toolbar back
        // icon and title to the dark style.
        hideLoading();
        binding.noNetLayout.setNoNetworkTips(getString(StringResources.tscript_notvip_tips));
        binding.noNetLayout.setButtonVisible(false);
        binding.noNetLayout.setNoNetworkPicture(DrawableRes2.sunland_has_submit_pic);
        binding.noNetLayout.setVisibility(View.VISIBLE);
        binding.toolbarTscript.commonWhiteButtonBack.setImageResource(DrawableRes2.actionbar_button_back);
        binding.toolbarTscript.commonWhiteActionBarTitle.setTextColor(ContextCompat.
                getColor(context, ColorRes2.color_value_323232));
    }

    public void onError() {
        // Same empty view as showNotVipTips but with the failure picture and tip, and a black
        // title.
        hideLoading();
        binding.noNetLayout.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
        binding.noNetLayout.setNoNetworkTips(getString(StringResources.new_question_fail_tips));
        binding.noNetLayout.setVisibility(View.VISIBLE);
        binding.toolbarTscript.commonWhiteActionBarTitle.setTextColor(Color.BLACK);
        binding.toolbarTscript.commonWhiteButtonBack.setImageResource(DrawableRes2.actionbar_button_back);
    }
}
