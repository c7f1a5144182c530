/*
 * Frame layout that wraps the inflated topic header of the selected feed and owns its
 * HomeBBSTopicViewModel. The model's topicLayoutVisible flag is mirrored onto the inflated root's
 * visibility, while this frame itself stays visible. refresh and setOnErrorListner only pass on to
 * the model, letting the fragment reload topics and receive their failure reports.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.app.bbs.databinding.LayoutHomebbsTopicBinding;

public class HomeBBSTopicLayout extends FrameLayout {
    private LayoutHomebbsTopicBinding binding;


    private HomeBBSTopicViewModel viewModel;


    public void refresh(){
        if(viewModel!=null) viewModel.getTopicList();
    }

    public HomeBBSTopicLayout(@NonNull Context context) {
        super(context);
        // Inflated without a parent and then added as this frame's only child.
        binding = LayoutHomebbsTopicBinding.inflate(LayoutInflater.from(context),null,false);
        viewModel = new HomeBBSTopicViewModel(context);
        viewModel.topicLayoutVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the inflated content is hidden or shown; the frame itself keeps its own
                // visibility.
                if(viewModel.topicLayoutVisible.get()){
                    binding.getRoot().setVisibility(VISIBLE);
                }else {
                    binding.getRoot().setVisibility(GONE);
                }
            }
        });
        binding.setVmodel(viewModel);
        addView(binding.getRoot());

    }

    public void setOnErrorListner(HomeBBSSelectnessFragment.OnErrorListner onErrorListner){
        if(viewModel!=null)
            viewModel.setOnErrorListner(onErrorListner);
    }

}
