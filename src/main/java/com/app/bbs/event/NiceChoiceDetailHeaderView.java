/*
 * A frame holding the subject detail header, whose brief text and image are set through setInfo.
 * Every constructor leads to the three-argument one, which inflates the layout, binds it and adds
 * it as the frame's child.
 */
package com.app.bbs.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.HeaderviewNiceChoiceDetailBinding;

public class NiceChoiceDetailHeaderView extends FrameLayout {

    private HeaderviewNiceChoiceDetailBinding binding;

    public NiceChoiceDetailHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public void setInfo(String brief, String imageUrl) {
        // binding is always set by the constructor, so this can be called any time after
        // construction.
        binding.sdvHeaderviewNcd.setImageURI(imageUrl);
        binding.tvBriefHeaderviewNcd.setText(brief);
    }

    public NiceChoiceDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceChoiceDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's root attributes are not applied; addView
        // later gives it the frame's default layout params.
        View root = inflater.inflate(LayoutIds.headerview_nice_choice_detail, null);
        binding = DataBindingUtil.bind(root);

        initViews();
        initData();
        initListeners();

        addView(root);
    }

    private void initListeners() {

    }

    private void initViews() {

    }

    private void initData() {

    }
}
