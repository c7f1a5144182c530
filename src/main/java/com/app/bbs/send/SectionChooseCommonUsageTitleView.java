/*
 * A FrameLayout that wraps the TitleviewChooseSectionCommonBinding layout so the common-usage
 * title can be placed in XML or in code. Each constructor inflates that layout once and adds its
 * root.
 */
package com.app.bbs.send;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.databinding.TitleviewChooseSectionCommonBinding;

public class SectionChooseCommonUsageTitleView extends FrameLayout {
    private TitleviewChooseSectionCommonBinding binding;
    public SectionChooseCommonUsageTitleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated against this parent without attaching, so the root's layout
        // params are resolved as FrameLayout params before the explicit addView.
        binding = TitleviewChooseSectionCommonBinding
                .inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public SectionChooseCommonUsageTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SectionChooseCommonUsageTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
