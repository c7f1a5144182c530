/*
 * Shows the user's goods screen; onCreate always ends in the empty state, with a tip text on a
 * plain background. It also handles product and card clicks from GoodsLayout. Each click is logged
 * with UserActionLog, then opens either the supplement-sign screen for a product or the card
 * detail screen.
 */
package com.app.ucapp.ui.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

/**
 * 我的物品
 */
public class MyGoodsActivity extends BaseActivity implements GoodsLayout.OnGoodsClickListener {

    /**
     * Filled by MyGoodsActivity_ViewBinding during ButterKnife.bind, so these fields must stay
     * non-private and are null until onCreate binds them.
     */
    LinearLayout llRootView;
    LinearLayout llContent;
    LinearLayout llEmpty;

    TextView tvTips;

    private void showEmptyState() {
        llRootView.setBackgroundColor(Color.parseColor("#ffffff"));
        llEmpty.setVisibility(View.VISIBLE);
    }


    private void initTitle() {
        TextView tvTitle = actionBarView.findViewById(R.id.actionbarTitle);
        tvTitle.setText(getString(R.string.my_goods));

    }

    @Override
    public void onGoodsClick(int position, int productId, String productCourse, ProductListEntity entity) {
        // An id of -1 logs a view-more action keyed by position, and any other id logs the product
        // id. Navigation happens in both cases.
        if (productId == -1) {
            UserActionLog.recordAction(this, "viewmore", "myitemslist", position);
        } else {
            UserActionLog.recordAction(this, "viewproduct", "myitemslist", productId);
        }
        startActivity(SignSupplementActivity.newIntent(this, productCourse, entity, true));
    }

    @Override
    public void onCardClick(int position, int cardId) {
        if (cardId == -1) {
            UserActionLog.recordAction(this, "viewmore", "myitemslist", position);
        } else {
            UserActionLog.recordAction(this, "viewproduct", "myitemslist", cardId);
        }
        Intent intent = CardDetailActivity.createIntent(this, 2, position, cardId);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before ButterKnife.bind, which needs the
        // views of that layout to exist.
        setContentView(R.layout.activity_my_goods);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitle();

        tvTips.setText("您还没有物品哦！敬请期待");
        showEmptyState();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
