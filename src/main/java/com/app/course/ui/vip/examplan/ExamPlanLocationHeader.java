/*
 * A header view for the province list that shows the current province name. Through setResult, it
 * can end the hosting screen with that name as a RESULT_OK result. It inflates and binds its
 * layout, then adds it as its only child at full width and wrapped height.
 */
package com.app.course.ui.vip.examplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.course.R;
import com.app.course.databinding.HeaderviewExamplanLocationBinding;

public class ExamPlanLocationHeader extends FrameLayout implements View.OnClickListener {
    private ExamPlanLocationActivity activity;
    private HeaderviewExamplanLocationBinding binding;
    private String cityName;

    public ExamPlanLocationHeader(@NonNull Context context) {
        this(context, null);
    }

    public ExamPlanLocationHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamPlanLocationHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The context must be an ExamPlanLocationActivity; with any other context this cast
        // throws.
        activity = (ExamPlanLocationActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.headerview_examplan_location, null);
        binding = DataBindingUtil.bind(view);
        initViews();
        clearClickListener();
        initAttributes();
        addView(view);
    }

    private void initAttributes() {
    }

    private void initViews() {
    }

    private void clearClickListener() {
        binding.tvCurrentLocation.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_current_location) {
            setResult(cityName);
        }
    }

    /**
     * Stores the name for setResult as well as showing it; a null name shows empty text.
     */
    public void setCurrentCityName(String currentCityName) {
        this.cityName = currentCityName;
        binding.tvCurrentLocation.setText(currentCityName);
    }

    /**
     * Only cityName goes into this result; no cityId is added, unlike the activity's confirm path.
     */
    public void setResult(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
