/*
 * Shows an array of strings as text rows, one row per element. setItems swaps the array and
 * refreshes the whole list, and a null array counts as zero rows; the activity uses one instance
 * for services and one for target people.
 */
package com.app.mall.mall.classdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mall.LayoutIds;
import com.app.mall.databinding.ItemIntroduceClassDetailBinding;

public class ClassDetailAdapter extends RecyclerView.Adapter<ClassDetailAdapter.MyViewHolder> {

    private String[] items;
    /**
     * Holds the most recently inflated row binding; binding data goes through each holder's own
     * binding, not this field.
     */
    private ItemIntroduceClassDetailBinding binding;

    public void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null array, as before setItems is first called, gives zero rows, so onBindViewHolder
        // is not reached with items null.
        if (items == null) return 0;
        return items.length;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_introduce_class_detail, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bindText(items[position]);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemIntroduceClassDetailBinding binding;

        public MyViewHolder(ItemIntroduceClassDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindText(String item) {
            binding.tvNameIntroduce.setText(item);
        }
    }

}
