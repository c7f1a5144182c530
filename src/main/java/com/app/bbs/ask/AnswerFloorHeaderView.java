package com.app.bbs.ask;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.Observable;

import com.app.bbs.databinding.HeaderviewAnswerfloorBinding;
import com.app.core.ui.customView.praise.PraiseTipView;

/**
 * 这是用户回复的header
 */
public class AnswerFloorHeaderView extends LinearLayout {
    private HeaderviewAnswerfloorBinding binding;

    public AnswerFloorHeaderView(Context context) {
        this(context, null);
    }

    /**
     * The header binds its layout to this view model and watches the model's showPraise flag.
     */
    public AnswerFloorHeaderView(Context context, AnswerFloorViewModel viewModel) {
        super(context);
        bindViewModel(context, viewModel);
    }

    private void bindViewModel(final Context context, final AnswerFloorViewModel viewModel) {
        // Inflated without a parent, then added as this layout's only child.
        binding = HeaderviewAnswerfloorBinding.inflate(LayoutInflater.from(context));
        binding.setVmodel(viewModel);
        addView(binding.getRoot());
        if (viewModel == null) return;
        // The time is bound through getCreateTime(), a new field each call that never changes: the
        // comment's time, which comes after the header is bound, is shown by binding the header again.
        viewModel.createTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.invalidateAll();
            }
        });

        // Reacts only when showPraise turns true. It then shows a PraiseTipView over the praise
        // label, reading "+1" if the item is now praised and "-1" otherwise.
        viewModel.showPraise.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!viewModel.showPraise.get()) return;
                PraiseTipView praise = new PraiseTipView(context);
                praise.setText(viewModel.isPraise.get() ? "+1" : "-1");
                praise.show(binding.tvPraise);
            }
        });
    }
}
