package com.app.core.ui.customView.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.core.R;
import com.app.core.greendao.entity.City;
import com.app.core.greendao.entity.County;
import com.app.core.greendao.entity.Province;
import com.app.core.ui.customView.pickerViewWheel.WheelView;
import com.app.core.ui.customView.wheel.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen with a wheel of provinces and one of the current province's
 * cities, opened at the given province and city. "确定" closes it and tells the listener the province
 * and city on the wheels, with the county it was given (counties carry no names to show); "取消"
 * only closes it.
 */
public class AreaPickerDialog extends Dialog {

    public interface OnAreaSelectListener {
        void onAreaSelected(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final OnAreaSelectListener listener;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final County county;

    public AreaPickerDialog(Context context, List<Province> provinces, Province province, City city,
                            County county, OnAreaSelectListener listener) {
        super(context);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
        this.listener = listener;
        this.county = county;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        TextView confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(pad, pad, pad, pad);
        confirmView.setGravity(Gravity.END);
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = new WheelView(context);
        cityWheel = new WheelView(context);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, pad * 16, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, pad * 16, 1));
        root.addView(wheels);
        setContentView(root);

        provinceWheel.setViewAdapter(textAdapter(context, this.provinces));
        provinceWheel.setCurrentItem(Math.max(0, this.provinces.indexOf(province)));
        showCities(city);
        provinceWheel.setOnWheelChangedListener((wheel, oldValue, newValue) -> showCities(null));

        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> confirm());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Closes the dialog and tells the listener what the wheels show. */
    public void confirm() {
        dismiss();
        Province province = item(provinces, provinceWheel);
        if (listener != null && province != null) {
            listener.onAreaSelected(province, item(province.getCities(), cityWheel), county);
        }
    }

    public WheelView getProvinceWheel() {
        return provinceWheel;
    }

    public WheelView getCityWheel() {
        return cityWheel;
    }

    private void showCities(City city) {
        Province province = item(provinces, provinceWheel);
        List<City> cities = province == null ? new ArrayList<City>() : province.getCities();
        cityWheel.setViewAdapter(textAdapter(getContext(), cities));
        cityWheel.setCurrentItem(Math.max(0, cities.indexOf(city)));
    }

    private static <T> T item(List<T> list, WheelView wheel) {
        int index = wheel.getCurrentItem();
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static WheelTextAdapter textAdapter(Context context, final List<?> items) {
        return new WheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                Object item = items.get(index);
                return item instanceof Province ? ((Province) item).getAreaName() : ((City) item).getAreaName();
            }
        };
    }
}
