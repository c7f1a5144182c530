/*
 * Deprecated host view for the home course area: it inflates the course layout into itself, binds
 * the given HomeMyCourseViewModel and shows that view model's jsonList in a horizontal
 * RecyclerView. The adapter shares the same list instance, and a list callback triggers a full
 * refresh on insertions and removals only, so replacing an item with set or moving items does not
 * redraw the cards.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ucapp.databinding.LayoutHomeCourseBinding;

import org.json.JSONObject;

@Deprecated
public class HomeMyCourseLayout extends FrameLayout {
    private LayoutHomeCourseBinding binding;
    private HomeCourseAdapter adapter;

    public HomeMyCourseLayout(Context context, HomeMyCourseViewModel viewModel){
        super(context);
        setup(context, viewModel);
    }

    /**
     * Left position of the tabs view within its parent, plus its current translation.
     */
    public float getTabsX(){
        return binding.tabsLayout.getX();
    }

    private void setup(Context context, HomeMyCourseViewModel viewModel) {
        // Inflated without attaching so it can be added explicitly as this FrameLayout's child.
        binding = LayoutHomeCourseBinding.inflate(LayoutInflater.from(context), this, false);
        adapter = new HomeCourseAdapter(context);
        addView(binding.getRoot());
        binding.setViewModel(viewModel);
        // Hands over the view model's list itself, so later changes to jsonList reach the adapter
        // once it is notified.
        adapter.setCourseList(viewModel.jsonList);
        binding.courseRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.courseRecyclerView.setAdapter(adapter);
        // setJsonList clears and then adds all items, so a non-empty list raises a removal and
        // then an insertion, and one reload refreshes the cards twice.
        viewModel.jsonList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<JSONObject>>() {
            @Override
            public void onChanged(ObservableList<JSONObject> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<JSONObject> sender, int positionStart, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<JSONObject> sender, int positionStart, int itemCount) {
                refreshAdapter();
            }

            @Override
            public void onItemRangeMoved(ObservableList<JSONObject> sender, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<JSONObject> sender, int positionStart, int itemCount) {
                refreshAdapter();
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible card, which builds new view models for them.
     */
    private void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }
}
