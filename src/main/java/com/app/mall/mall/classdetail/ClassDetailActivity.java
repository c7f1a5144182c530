/*
 * Shows one class-type product: the intent supplies itemNo, regionId, regionName and packageId,
 * then two grid lists and a plan footer are built and three requests start through
 * ClassDetailDataLoader. Their callbacks come back to bindDetail, bindBrief, bindInsurance or
 * hideSections. A two-tab header for brief and plan follows both taps, which scroll the page, and
 * a scroll listener, which recolours the tabs from on-screen positions. The detail stored by
 * bindDetail gates the sign-up button, and video set up there is released in onPause.
 */
package com.app.mall.mall.classdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ClassDetailProductBriefEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.NoConflicScrollView;
import com.app.core.utils.UserActionLog;
import com.app.mall.LayoutIds;
import com.app.mall.MallViewIds;
import com.app.mall.databinding.ActivityClassDetailBinding;
import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.entity.InsuranceShowInfo;
import com.app.mall.order.OrderConfirmActivity;

import java.util.List;

public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Product key from the intent; the loader, the footer view and each insurance adapter take a
     * copy, so it must be read before any of them is built.
     */
    private String itemNo;
    private int regionId;
    private int packageId;
    private ActivityClassDetailBinding binding;
    private String regionName;
    /**
     * Null until bindDetail runs, and stays null if the detail request fails; while null, the
     * sign-up tap does nothing.
     */
    private ClassDetailEntity detail;
    private ClassDetailDataLoader loader;
    /**
     * Back the two-column grids for services and target people; created in initRecyclerViews and
     * filled later by bindBrief.
     */
    private ClassDetailAdapter serviceAdapter;
    private ClassDetailAdapter peopleAdapter;

    /**
     * Only enqueues the three requests; each result arrives later through its own callback, and
     * nothing here orders those callbacks relative to one another.
     */
    private void loadData() {
        loader.loadDetail();
        loader.loadClassType();
        loader.loadInsurance();
        loader.release();
    }

    private void initRecyclerViews() {
        binding.serviceRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        serviceAdapter = new ClassDetailAdapter();
        binding.serviceRecycler.setAdapter(serviceAdapter);
        binding.peopleRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        peopleAdapter = new ClassDetailAdapter();
        binding.peopleRecycler.setAdapter(peopleAdapter);
        // The footer takes the region as a string, so a regionId of 12 is passed as "12".
        ClassDetailFootView footView = new ClassDetailFootView(this, itemNo, packageId, "" + regionId);
        binding.planContainer.addView(footView);

    }

    /**
     * Keys must match those written by newIntent; a missing int becomes 0 and a missing string
     * null.
     */
    private void readIntentExtras() {
        itemNo = getIntent().getStringExtra("itemNo");
        regionId = getIntent().getIntExtra("regionId", 0);
        regionName = getIntent().getStringExtra("regionName");
        packageId = getIntent().getIntExtra("packageId", 0);
    }

    private void setListeners() {
        binding.rlPlanClassDetail.setOnClickListener(this);
        binding.rlBriefClassDetail.setOnClickListener(this);
        binding.tvContinuePlaySchool.setOnClickListener(this);
        binding.ivSignUpClassDetail.setOnClickListener(this);
        binding.scrollView.setScrollViewListener(new NoConflicScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NoConflicScrollView scrollView, int x, int y, int oldx, int oldy) {
                //获取简介指示条的位置
                int[] location_1 = new int[2];
                binding.briefIndicator.getLocationOnScreen(location_1);
                //获取课程视频的位置
                int[] location_2 = new int[2];
                binding.videoLayout.getLocationOnScreen(location_2);
                //获取方案推荐的位置
                int[] location_3 = new int[2];
                binding.planContainer.getLocationOnScreen(location_3);

                // Tabs follow positions, not the scroll offset. With the brief indicator at screen
                // y 200, a video top at 215 (within 202..230) selects the brief tab, and a plan
                // container top at 190 (at or above 202) selects the plan tab. Positions in
                // neither band leave the colours unchanged, and the brief test runs first, so it
                // wins when both hold.
                if (location_1[1] + 2 <= location_2[1] && location_2[1] <= location_1[1] + 30) {
                    // #DE4F64 marks the active tab text and indicator; #323232 text with a white
                    // indicator marks the inactive tab.
                    binding.planTabText.setTextColor(Color.parseColor("#323232"));
                    binding.planIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    binding.briefTabText.setTextColor(Color.parseColor("#DE4F64"));
                    binding.briefIndicator.setBackgroundColor(Color.parseColor("#DE4F64"));
                } else if (location_1[1] + 2 >= location_3[1]) {
                    binding.planTabText.setTextColor(Color.parseColor("#DE4F64"));
                    binding.planIndicator.setBackgroundColor(Color.parseColor("#DE4F64"));
                    binding.briefTabText.setTextColor(Color.parseColor("#323232"));
                    binding.briefIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    /**
     * Called by the loader when the brief request yields nothing usable; hides the same four
     * sections that bindBrief hides one by one when their text is empty.
     */
    public void hideSections() {
        binding.featureLayout.setVisibility(View.GONE);
        binding.serviceLayout.setVisibility(View.GONE);
        binding.peopleLayout.setVisibility(View.GONE);
        binding.learningTargetLayout.setVisibility(View.GONE);
    }

    /**
     * An empty list hides both the section and its list; a non-empty one gets a new adapter on
     * each call.
     */
    public void bindInsurance(List<InsuranceShowInfo> insuranceShowInfoList) {
        boolean isEmptyList = insuranceShowInfoList.isEmpty();
        binding.insuranceLayout.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) findViewById(MallViewIds.recycler_insurance);
        recyclerView.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        if (!isEmptyList) {
            // Vertical scrolling is turned off so the rows move with the outer scroll view rather
            // than scrolling inside it.
            recyclerView.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(new ClassDetailInsuranceAdapter(this, insuranceShowInfoList, itemNo, regionId));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == MallViewIds.rl_plan_class_detail) {
            // The scroll and the tab recolouring run together in one posted step on the UI thread
            // instead of inside the click itself.
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.smoothScrollTo(0, binding.planContainer.getTop());
                    binding.planTabText.setTextColor(Color.parseColor("#DE4F64"));
                    binding.planIndicator.setBackgroundColor(Color.parseColor("#DE4F64"));
                    binding.briefTabText.setTextColor(Color.parseColor("#323232"));
                    binding.briefIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            });
        } else if (id == MallViewIds.rl_brief_class_detail) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.smoothScrollTo(0, 0);
                    binding.planTabText.setTextColor(Color.parseColor("#323232"));
                    binding.planIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    binding.briefTabText.setTextColor(Color.parseColor("#DE4F64"));
                    binding.briefIndicator.setBackgroundColor(Color.parseColor("#DE4F64"));
                }
            });
        } else if (id == MallViewIds.tv_continue_play_school) {
            // The continue layout is only made visible by bindDetail off Wi-Fi, so this swaps that
            // prompt for the already prepared player and starts it.
            if (binding.continuePlayLayout.getVisibility() == View.VISIBLE) {
                binding.continuePlayLayout.setVisibility(View.GONE);
                binding.videoPlayer.setVisibility(View.VISIBLE);
                binding.videoPlayer.startVideo();
            }
        } else if (id == MallViewIds.iv_sign_up_class_detail) {
            // Needs both a loaded detail and a non-empty regionName, otherwise the tap is ignored;
            // the click is logged after the order screen is started.
            if (detail != null && !TextUtils.isEmpty(regionName)) {
                OrderConfirmActivity.start(this, detail, regionId, regionName);
                UserActionLog.recordAction(getApplicationContext(), "click_buy", "productdetail_page", itemNo);
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_class_detail);
        super.onCreate(savedInstanceState);
        // Order matters: the extras must be read before the loader and footer copy itemNo and
        // regionId, and the adapters must exist before loadData, since bindBrief writes into them
        // when its response arrives.
        readIntentExtras();
        loader = new ClassDetailDataLoader(this, itemNo, regionId);
        initRecyclerViews();
        setListeners();
        loadData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance so video does not keep playing once the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }


    /**
     * The packages argument becomes the packageId extra; the extra names here are the ones
     * readIntentExtras reads back.
     */
    public static Intent newIntent(Context context, String itemNo, int regionId, String regionName, int packages) {
        Intent intent = new Intent();
        intent.setClass(context, ClassDetailActivity.class);
        intent.putExtra("regionId", regionId);
        intent.putExtra("regionName", regionName);
        intent.putExtra("packageId", packages);
        intent.putExtra("itemNo", itemNo);
        return intent;
    }

    @Override
    protected void onCustomViewInflated(View customView) {
        super.onCustomViewInflated(customView);
        // Sets the action bar title on the custom view inflated by the base class.
        TextView textView = (TextView) customView.findViewById(MallViewIds.actionbarTitle);
        textView.setText("班型详情");
    }

    public void bindDetail(ClassDetailEntity detail) {
        // Stored before the null check, so a null detail replaces any earlier one and keeps the
        // sign-up tap disabled.
        this.detail = detail;
        if (detail == null) {
            return;
        }
        final String playUrl;
        // A null or empty video URL hides the whole video block; otherwise the player is set up in
        // both branches and only autoplays on Wi-Fi.
        if (detail.getVideoUrl() == null || detail.getVideoUrl().equals("")) {
            binding.videoLayout.setVisibility(View.GONE);
        } else {
            binding.videoLayout.setVisibility(View.VISIBLE);
            //获取视频并设置
            playUrl = detail.getVideoUrl();

            //判断是不是wifi
            if (loader.isWifi()) {
                binding.videoPlayer.setUp(playUrl, "", 0);
                binding.videoPlayer.startButton.performClick();
            } else {
                // Off Wi-Fi the player is prepared but hidden behind the continue prompt handled
                // in onClick.
                binding.videoPlayer.setVisibility(View.GONE);
                binding.continuePlayLayout.setVisibility(View.VISIBLE);
                binding.videoPlayer.setUp(playUrl, "", 0);
            }

            // playUrl is final so this listener can capture it; the fullscreen button opens the
            // full-screen player route with that URL.
            binding.videoPlayer.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteNavigator.openFullScreenPlayer(playUrl, "");
                }
            });

        }
        binding.itemNameText.setText(detail.getItemName());
        binding.priceText.setText(detail.getPrice() + "");
        // Shows the sum of both sales counts, e.g. a default of 100 and actual sales of 23 give
        // 在学人数:123.
        binding.salesText.setText("在学人数:" + (detail.getDefaultSales() + detail.getSales()));
        // The loan tag shows only when isSupportLoan equals 1; any other value hides it.
        binding.loanTagView.setVisibility(detail.isSupportLoan() == 1 ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(detail.getMobilePicUrl())) binding.productPicLayout.setVisibility(View.GONE);
        else {
            // An exception while setting the picture URL hides the picture block instead of
            // propagating.
            try {
                binding.productPicView.setImageURI(detail.getMobilePicUrl());
            } catch (Exception e) {
                binding.productPicLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bindBrief(ClassDetailProductBriefEntity result) {
        // Each section is filled when its text is non-null and non-empty, and hidden otherwise.
        if (result.getClassTypeFeature() != null && (!result.getClassTypeFeature().equals(""))) {
            binding.featureText.setText(result.getClassTypeFeature());
        } else {
            binding.featureLayout.setVisibility(View.GONE);
        }

        if (result.getLearningTarget() != null && (!result.getLearningTarget().equals(""))) {
            binding.learningTargetText.setText(result.getLearningTarget());
        } else {
            binding.learningTargetLayout.setVisibility(View.GONE);
        }

        String servicelist = result.getCorrespondingService();
        if (servicelist != null && (!servicelist.equals(""))) {
            // Semicolon-separated values become grid cells: "A;B;C" gives three cells over two
            // rows, and since String.split drops trailing empty pieces, "A;B;" gives two.
            String[] array = servicelist.split(";");

            serviceAdapter.setItems(array);
        } else {
            binding.serviceLayout.setVisibility(View.GONE);
        }
        String peopleList = result.getApplicationPeople();
        if (peopleList != null && (!peopleList.equals(""))) {
            String[] array_2 = peopleList.split(";");
            peopleAdapter.setItems(array_2);
        } else {
            binding.peopleLayout.setVisibility(View.GONE);
        }
    }
}
