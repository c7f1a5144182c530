/*
 * Binds a list of course JSON objects to card views in a RecyclerView. Each bind creates a fresh
 * HomeCourseItemCardViewModel from the item's position and JSON and attaches it to the inflated
 * item binding. The list is held by reference and the adapter never notifies on its own, so
 * whoever changes it must call the notify methods, as HomeMyCourseLayout does.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.CollectionUtils;
import com.app.ucapp.databinding.ItemHomevipCourseBinding;

import org.json.JSONObject;

public class HomeCourseAdapter extends RecyclerView.Adapter<HomeCourseAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomevipCourseBinding binding;
        private HomeCourseItemCardViewModel viewModel;

        public ViewHolder(ItemHomevipCourseBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(int position, JSONObject json, boolean only){
            // A new view model on every bind means a recycled holder never keeps the previous
            // item's data; the position picks the card's colour theme.
            viewModel = new HomeCourseItemCardViewModel(binding.getRoot().getContext(), position);
            viewModel.setJson(json);
            // getMarginLeft reads isOnly, so it is set before the view model reaches the binding.
            viewModel.isOnly.set(only);
            binding.setCourseItemCardViewModel(viewModel);
            // Applies the bindings now instead of on the next frame, so the item shows its data as
            // soon as it is laid out.
            binding.executePendingBindings();
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private ObservableArrayList<JSONObject> courseList = new ObservableArrayList<>();

    public HomeCourseAdapter(Context context){
        // The view models built in bind receive this application context through the inflated root
        // view.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the reference without notifying the RecyclerView.
     */
    public void setCourseList(ObservableArrayList<JSONObject> courseList) {
        this.courseList = courseList;
    }


    @Override
    public int getItemCount() {
        if(CollectionUtils.isEmpty(courseList)){
            return 0;
        }
        return courseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The third argument is true only for a one-item list, which makes that single card
        // centred.
        holder.bind(position, courseList.get(position), courseList.size() == 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHomevipCourseBinding.inflate(inflater, parent, false));
    }

}
