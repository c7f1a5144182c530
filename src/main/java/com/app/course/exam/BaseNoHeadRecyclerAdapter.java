/*
 * Generic RecyclerView adapter base that keeps a list of items, a LayoutInflater built from the
 * given context, and an item-click listener. Subclasses supply the view holders and read the data
 * through getItems and getItem, while getItemCount always follows the current list size.
 */
package com.app.course.exam;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Exam 业务内部使用的无头布局 adapter 基类。
 */
public abstract class BaseNoHeadRecyclerAdapter<T, Q extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Q> {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemListener;

    private List<T> items = new ArrayList<>();

    /**
     * If the context itself implements OnItemClickListener it becomes the default listener; a
     * later setItemListener call replaces it.
     */
    public BaseNoHeadRecyclerAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        if (context instanceof OnItemClickListener){
            itemListener = (OnItemClickListener) context;
        }
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public OnItemClickListener getItemListener() {
        return itemListener;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null argument keeps the current list; otherwise the caller's list is stored by reference,
     * so later changes to it show in the adapter.
     */
    public void setItems(List<T> items) {
        if (items != null)
            this.items = items;
    }
}
