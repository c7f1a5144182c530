/*
 * Course mall home screen, registered with ARouter under /mall/SunlandStoreActivity. onCreate
 * binds views and routes clicks, grid item taps and scroll events back to this activity, and sets
 * the action bar title. Each onResume rebuilds the order cards from TestData, and
 * onWindowFocusChanged measures how far the header extends below the title bar. onScrollChanged
 * uses that distance to fade in the title bar background and switch its icons and text between
 * white and dark; most clicks only show a toast, while search and grid position 3 open other
 * activities.
 */
package com.app.mall.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.MyScrollView;
import com.app.core.ui.customView.NonScrollableGridView;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.mall.DrawableIds;
import com.app.mall.LayoutIds;
import com.app.mall.MallStringIds;
import com.app.mall.MallViewIds;
import com.app.mall.entity.TestData;
import com.app.mall.ui.view.CategoryExhibitionLayout;
import com.app.mall.ui.view.StoreOrderItemLayout;

import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 课程商城页面
 */
@Route(path = "/mall/SunlandStoreActivity")
public class SunlandStoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MyScrollView.ScrollListener, CategoryExhibitionLayout.OnExhibitionActionListener
{
    ImageView ivBack;
    View viewBg;
    RelativeLayout rlArea;
    TextView tvArea;
    ImageView ivArea;
    ViewPager viewPager;
    CirclePageIndicator indicator;
    RelativeLayout rlHeaderView;
    RelativeLayout rlTitleBar;
    LinearLayout llCategory;
    NonScrollableGridView categoryGridView;
    LinearLayout llOrder;
    LinearLayout llOrderList;
    LinearLayout llEmpty;
    TextView tvSearch;
    MyScrollView scrollView;
    private Timer timer;
    /**
     * Scroll distance in pixels over which the title bar fades in; 0 until onWindowFocusChanged
     * measures it, which keeps onScrollChanged in the transparent white style.
     */
    private int headerHeight = 0;

    public SunlandStoreActivity()
    {
        // 处理器创建后未被保存，不会收到任何消息
        new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 9999) {
                    int page = msg.arg1;
                    viewPager.setCurrentItem(page, true);
                }
            }
        };
    }

    private void initTitle()
    {
        // actionBarView is supplied by BaseActivity, so this runs after super.onCreate in
        // onCreate.
        TextView tvTitle = (TextView) actionBarView.findViewById(MallViewIds.actionbarTitle);
        tvTitle.setText(MallStringIds.my_store_text);
    }

    /**
     * 加载订单列表数据
     */
    private void loadOrderList()
    {
        List<Map<String, String>> orders = TestData.getOrderList();
        // A null or empty order list hides the whole order section and leaves any old cards in
        // llOrderList untouched.
        if (orders == null || orders.size() == 0)
        {
            this.llOrder.setVisibility(View.GONE);
            return;
        }

        this.llOrder.setVisibility(View.VISIBLE);
        // Called from every onResume, so existing cards are removed first to avoid stacking
        // duplicates.
        if (this.llOrderList != null && this.llOrderList.getChildCount() > 0) {
            this.llOrderList.removeAllViews();
        }

        int margin10 = (int) DensityUtils.dp2px(this, 10.0f);
        for (int i = 0; i < orders.size(); i++) {
            Map<String, String> order = orders.get(i);
            StoreOrderItemLayout storeOrderItemCard = new StoreOrderItemLayout(this, order);
            // All cards but the last get a 10 dp bottom gap: with 3 orders, cards 0 and 1 get
            // margins and card 2 keeps default layout params.
            if (i < orders.size() - 1)
            {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, margin10);
                storeOrderItemCard.setLayoutParams(lp);
            }
            this.llOrderList.addView(storeOrderItemCard);
        }
    }

    private void stopAutoScroll()
    {
        // Does nothing while timer is null.
        if (this.timer != null)
        {
            this.timer.cancel();
        }
    }

    /**
     * 监听scrollView滚动，按纵向位置切换标题栏样式
     */
    @Override
    public void onScrollChanged( int deltaX,  int deltaY,  int oldDeltaX,  int oldDeltaY) {
        // Below the header the alpha grows linearly: headerHeight 300 and deltaY 150 give 0.5.
        // While headerHeight is still 0 the alpha is 0 and the white icons stay.
        if (headerHeight <= 0 || deltaY < headerHeight) {
            this.viewBg.setAlpha(headerHeight > 0 ? ((float) deltaY) * 1.0f / ((float) this.headerHeight) : 0.0f);
            this.ivBack.setImageResource(DrawableIds.back_white);
            this.tvArea.setTextColor(Color.parseColor("#ffffff"));
            this.ivArea.setImageResource(DrawableIds.store_area_white);
            return;
        }
        // At or past headerHeight the bar is fully opaque and switches to dark icons and text.
        this.viewBg.setAlpha(1.0f);
        this.ivBack.setImageResource(DrawableIds.back_black);
        this.tvArea.setTextColor(Color.parseColor("#323232"));
        this.ivArea.setImageResource(DrawableIds.store_area_black);
    }

    @Override
    public void onImageClick() {
        ToastUtils.showShort(this, "打开课程详情页");
    }

    @Override
    public void onClick( View v) {
        int id = v.getId();
        // Clicks from views whose ID matches none of these branches are ignored.
        if (id == MallViewIds.iv_back) {
            this.finish();
        } else if (id == MallViewIds.tv_search) {
            this.startActivity(new Intent(this, StoreCourseSearchActivity.class));
        } else if (id == MallViewIds.rl_area) {
            ToastUtils.showShort(this, "打开选择地区页面");
        } else if (id == MallViewIds.ll_store_order) {
            ToastUtils.showShort(this, "打开我的订单页面");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout is set before super.onCreate, and views are used only after ButterKnife.bind
        // fills them.
        super.setContentView(LayoutIds.activity_sunland_store);
        super.onCreate( savedInstanceState);
        ButterKnife.bind(this);
        this.ivBack.setOnClickListener(this);
        this.tvSearch.setOnClickListener(this);
        this.rlArea.setOnClickListener(this);
        this.llOrder.setOnClickListener(this);
        this.categoryGridView.setOnItemClickListener(this);
        this.scrollView.setOnMyScrollViewListener(this);
        this.initTitle();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.stopAutoScroll();
    }

    @Override
    public void onItemClick( AdapterView<?> parent,   View view, int position, long id) {
        // Only grid position 3 opens CourseAllCategoryActivity; every other position shows a
        // toast.
        if (position != 3) {
            ToastUtils.showShort(this, "打开课程列表页面");
            return;
        }
        this.startActivity(new Intent(this, CourseAllCategoryActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.loadOrderList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured here rather than in onCreate because view heights are 0 before layout;
        // recomputed on every focus change, including focus loss.
        this.headerHeight = this.rlHeaderView.getHeight() - this.rlTitleBar.getHeight();
    }

    @Override
    public void onSecondaryNameClick(String name)
    {
        // Shows the tapped secondary category name as a toast.
        ToastUtils.showShort(this, name);
    }

    @Override
    public void onMoreClick()
    {
        ToastUtils.showShort(this, "打开课程列表页面");
    }
}
