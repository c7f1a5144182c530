/*
 * Lists the user's orders: onCreate sets the layout, ButterKnife fills orderList through
 * MyOrderActivity_ViewBinding, and initOrderList attaches a vertical LinearLayoutManager and an
 * OrderListAdapter.
 */
package com.app.mall.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.mall.LayoutIds;
import com.app.mall.ui.adapter.OrderListAdapter;

/**
 * 我的订单页面
 */
public class MyOrderActivity extends AppCompatActivity
{
    RecyclerView orderList;

    private void initOrderList()
    {
        // Needs orderList to be bound already, so onCreate calls this only after ButterKnife.bind;
        // the adapter receives just the activity.
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.orderList.setLayoutManager(lm);
        OrderListAdapter orderAdapter = new OrderListAdapter(this);
        this.orderList.setAdapter(orderAdapter);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState);
        setContentView(LayoutIds.activity_my_order);
        ButterKnife.bind(this);
        initOrderList();
    }
}
