/*
 * Header view above the region list that shows the current location and five fixed hot-region
 * shortcuts. Every tap ends in onCityChosen. That method delivers the choice the same way as the
 * activity's own city clicks, either as an EventBus post or as a result intent, and then finishes
 * the activity. The constructor casts its context to HomeFreeCourseLocationActivity, so the header
 * can only be built inside that activity.
 */
package com.app.bbs.homefreecourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.HeaderviewHomeFcLocationBinding;
import com.app.core.NamedCode;
import com.app.core.utils.AddressData;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for all six tappable labels.
 */
public class HomeFreeCourseLocationHeader extends FrameLayout implements View.OnClickListener {

    private HomeFreeCourseLocationActivity activity;
    private HeaderviewHomeFcLocationBinding binding;
    /**
     * Empty by default; a current-location tap then matches no region and is reported as "" with
     * id 0.
     */
    private String currentCityName = "";

    /**
     * Set only after the delegated constructors finish; it is read only on clicks, so inflation
     * does not depend on it.
     */
    private boolean fromHomeMall = false;

    public HomeFreeCourseLocationHeader(@NonNull Context context, boolean isHomeMall) {
        this(context, null);
        fromHomeMall = isHomeMall;
    }

    public HomeFreeCourseLocationHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFreeCourseLocationHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Throws ClassCastException if the context is any other type.
        activity = (HomeFreeCourseLocationActivity) context;


        // Inflated without a parent and attached by addView once the click listeners are wired.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.headerview_home_fc_location, null);
        binding = DataBindingUtil.bind(inflate);
        setupData();
        bindHotCityClicks();
        setupLayout();
        addView(inflate);
    }

    private void setupLayout() {
    }

    private void setupData() {

    }

    private void bindHotCityClicks() {
        binding.tvCurrentLocation.setOnClickListener(this);
        binding.tvBeijingHot.setOnClickListener(this);
        binding.tvGuangdongHot.setOnClickListener(this);
        binding.tvHebeiHot.setOnClickListener(this);
        binding.tvJiangsuHot.setOnClickListener(this);
        binding.tvZhejiangHot.setOnClickListener(this);
    }

    /**
     * Mirrors the activity's onCityClick so header and list picks reach the caller identically.
     */
    public void onCityChosen(String cityName, int cityId) {
        if (fromHomeMall) {
            EventBus.getDefault().post(new NamedCode(cityName, cityId));
        } else {
            Intent intent = new Intent();
            intent.putExtra("cityName", cityName);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Scans AddressData.addresses, each row holding a name at [0] and an id at [1], and picks
        // the first row whose name shares its first two characters with currentCityName. A name
        // shorter than two characters, or no match, reports id 0.
        if (viewId == ViewIds.tv_current_location) {
            // match the current location to a known region by its first two characters
            Object[][] adds = AddressData.addresses;
            int length = adds.length;
            int cid = 0;
            for (int i = 0; i < length; i++) {
                Object[] objects = adds[i];
                String name = (String) objects[0];
                if (this.currentCityName.length() >= 2
                        && TextUtils.equals(this.currentCityName.substring(0, 2), name.substring(0, 2))) {
                    cid = (int) objects[1];
                    onCityChosen(currentCityName, cid);
                    return;
                }
            }

            onCityChosen(currentCityName, cid);
        } else if (viewId == ViewIds.tv_beijing_hot) {
            // The five hot-region ids match the entries of the same names in the activity's
            // embedded JSON.
            onCityChosen("北京市", 4);
        } else if (viewId == ViewIds.tv_guangdong_hot) {
            onCityChosen("广东省", 13);
        } else if (viewId == ViewIds.tv_hebei_hot) {
            onCityChosen("河北省", 18);
        } else if (viewId == ViewIds.tv_jiangsu_hot) {
            onCityChosen("江苏省", 16);
        } else if (viewId == ViewIds.tv_zhejiang_hot) {
            onCityChosen("浙江省", 20);
        }
    }

    public void setCurrentCityName(String city) {
        // Null is ignored, so the header keeps its previous name, "" at first.
        if (city == null) return;
        this.currentCityName = city;
        binding.tvCurrentLocation.setText(currentCityName);
        Drawable drawable = getResources().getDrawable(DrawableIds.location_red_free_course_new);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }
}
