/*
 * Shows one store order as a row holding a name and a colored status label. Only the constructor
 * that takes the order map fills the row. The other three constructors just inflate the layout and
 * leave its views as inflated.
 */
package com.app.mall.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mall.DrawableIds;
import com.app.mall.LayoutIds;
import com.app.mall.MallViewIds;

import java.util.Map;

public class StoreOrderItemLayout extends LinearLayout {
    /**
     * This map is read for the keys "status" and "name". Only the four-argument map constructor
     * assigns it.
     */
    private Map<String ,String> orderData;
    private TextView statusView,nameView;

    public StoreOrderItemLayout(Context context) {
        super(context);
        bindViews(context);
    }

    private void bindViews(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.store_order_item, this);
        statusView = view.findViewById(MallViewIds.tv_order_status);
        nameView = view.findViewById(MallViewIds.tv_order_name);
    }

    private void updateStatus() {
        // Without an order map, both views keep their inflated content.
        if(orderData==null) return;
        String status = orderData.get("status");
        String name = orderData.get("name");
        // The status strings "1", "2" and "3" each choose a red, gray or blue background with a
        // matching text color and label. Any other string matches no case and leaves the label as
        // it was, but the name is still set.
        switch(status){
            case "1":
                statusView.setBackgroundResource(DrawableIds.store_order_status_red);
                statusView.setTextColor(Color.parseColor("#ce0000"));
                statusView.setText("待支付");
                break;
            case "2":
                statusView.setBackgroundResource(DrawableIds.store_order_status_gray);
                statusView.setTextColor(Color.parseColor("#cccccc"));
                statusView.setText("已完成");
                break;
            case "3":
                statusView.setBackgroundResource(DrawableIds.store_order_status_blue);
                statusView.setTextColor(Color.parseColor("#1AB6FF"));
                statusView.setText("筹备中");
                break;
        }
        nameView.setText(name);
    }

    public StoreOrderItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public StoreOrderItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }


    /**
     * bindViews must run before updateStatus, because updateStatus writes into the views that
     * bindViews looks up.
     */
    public StoreOrderItemLayout(Context context, Map<String, String> orderData) {
        super(context);
        this.orderData = orderData;
        bindViews(context);
        updateStatus();
    }
}
