package com.app.core.ui.customView.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.core.greendao.entity.City;
import com.app.core.greendao.entity.County;
import com.app.core.greendao.entity.Province;
import com.app.core.ui.customView.pickerViewWheel.WheelView;
import com.app.core.ui.customView.wheel.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen with a wheel of provinces and one of the chosen province's
 * cities, each opened at the item named like the given one; "确定" closes it and tells the listener the
 * province and city chosen (and the county it was given: counties carry no name to pick from), "取消"
 * only closes it.
 */
public class AreaPickerDialog extends Dialog {

    public interface OnAreaSelectListener {
        void onAreaSelected(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;

    public AreaPickerDialog(Context context, List<Province> provinces, Province province, City city,
                            County county, OnAreaSelectListener listener) {
        super(context);
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancelView = button(context, "取消", Gravity.START);
        TextView confirmView = button(context, "确定", Gravity.END);
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = new WheelView(context);
        cityWheel = new WheelView(context);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, dp(context, 200), 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        provinceWheel.setViewAdapter(adapter(context, this.provinces));
        provinceWheel.setCurrentItem(indexOf(this.provinces, province == null ? null : province.getAreaName()));
        showCities(context, city == null ? null : city.getAreaName());
        provinceWheel.setOnWheelChangedListener((wheel, oldValue, newValue) -> showCities(context, null));

        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            dismiss();
            Province p = selected(this.provinces, provinceWheel);
            City c = p == null ? null : selected(p.getCities(), cityWheel);
            if (listener != null && p != null) listener.onAreaSelected(p, c, county);
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showCities(Context context, String cityName) {
        Province p = selected(provinces, provinceWheel);
        List<City> cities = p == null ? new ArrayList<>() : p.getCities();
        cityWheel.setViewAdapter(adapter(context, cities));
        cityWheel.setCurrentItem(indexOf(cities, cityName));
    }

    private static <T> T selected(List<T> items, WheelView wheel) {
        int i = wheel.getCurrentItem();
        return items == null || i < 0 || i >= items.size() ? null : items.get(i);
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; name != null && i < items.size(); i++) {
            if (name.equals(nameOf(items.get(i)))) return i;
        }
        return 0;
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) return ((Province) item).getAreaName();
        return item instanceof City ? ((City) item).getAreaName() : String.valueOf(item);
    }

    private static WheelTextAdapter adapter(Context context, List<?> items) {
        return new WheelTextAdapter(context, com.app.core.R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return nameOf(items.get(index));
            }
        };
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        int pad = dp(context, 12);
        view.setText(text);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(gravity);
        return view;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
