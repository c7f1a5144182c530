/*
 * Search-feedback screen that binds a FeedbackViewModel built with the "keyword" intent extra to
 * its layout. It closes itself once the model's submitted flag turns true.
 */
package com.app.bbs.search;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ActivitySearchFeedbackBinding;
import com.app.core.ui.base.BaseActivity;

@Route(path = "/bbs/SearchFeedBackActivity")
public class SearchFeedBackActivity  extends BaseActivity{

    private ActivitySearchFeedbackBinding binding;
    private FeedbackViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The data-binding layout is set before super.onCreate, as on the other screens here.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_search_feedback);
        super.onCreate(savedInstanceState);

        String keyword = getIntent().getStringExtra("keyword");
        viewModel = new FeedbackViewModel(this, keyword);
        binding.setVmodel(viewModel);

        viewModel.submitted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback fires on any change to the flag, so the activity only finishes when
                // the new value is true.
                if (viewModel.submitted.get()){
                    finish();
                }
            }
        });
        setActionBarTitle("搜索结果问题反馈");
    }


}
