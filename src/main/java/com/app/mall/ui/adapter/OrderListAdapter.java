/*
 * Supplies order item views to a RecyclerView: onCreateViewHolder inflates the order item layout
 * through the adapter's context and wraps it in a holder, and getItemCount always reports 100
 * rows.
 */
package com.app.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mall.LayoutIds;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context context;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.order_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 100;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps only the root item view, which it passes to the superclass.
         */
        public ViewHolder(View view) {
            super(view);
        }
    }
}
