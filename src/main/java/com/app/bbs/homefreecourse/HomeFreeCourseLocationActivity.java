/*
 * Lets the user pick a region from a letter-grouped list parsed from embedded JSON, with a header
 * of the current location and hot regions above it and a side letter strip that scrolls the list.
 * onCreate reads the intent extras before building the adapter, because the header is built with
 * fromHomeMall and given currentCityName at creation. A pick from either the list or the header is
 * delivered one of two ways. When fromHomeMall is true it is posted on EventBus as a NamedCode.
 * Otherwise it is set as the activity result under "cityName". In both cases the activity then
 * finishes.
 */
package com.app.bbs.homefreecourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.ActivityHomeFcLocationBinding;
import com.app.core.NamedCode;
import com.app.core.greendao.entity.CityInfoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so it can be opened by route string; it also acts as the
 * adapter's city-click listener.
 */
@Route(path = "/bbs/HomeFreeCourseLocationActivity")
public class HomeFreeCourseLocationActivity extends BaseActivity implements HomeFreeCourseLocationAdapter.OnCityClickListener {

    private ActivityHomeFcLocationBinding binding;
    private HomeFreeCourseLocationAdapter adapter;
    /**
     * Starts empty so the adapter has a list before loadCityData swaps in the parsed groups.
     */
    private List<CityInfoEntity.DatasBean> cityList = new ArrayList<>();
    private HomeFreeCourseLocationHeader header;
    /**
     * Null when the caller sent no "currentCityName" extra; the header then keeps its own empty
     * default.
     */
    private String currentCityName;
    /**
     * Selects the delivery mode used by onCityClick: EventBus when true, activity result when
     * false.
     */
    private boolean fromHomeMall = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_home_fc_location);
        super.onCreate(savedInstanceState);
        // Must precede initAdapter, which passes both extras into the header.
        readIntentExtras();
        new LocationPreloader(this);
        initAdapter();
        // The letter listener reads adapter.getCities() at touch time, so wiring it before the
        // data is loaded is harmless.
        setupQuickIndex();
        loadCityData();

    }

    /**
     * Replaces the back icon and sets the title on the base activity's custom action bar view.
     */
    @Override
    protected void onCustomViewInflated(View customView) {
        ((ImageView) customView.findViewById(ViewIds.actionbarButtonBack)).setImageResource(DrawableIds.iv_bac_home_free_course_new);
        ((TextView) customView.findViewById(ViewIds.actionbarTitle)).setText("选择地域（业务开展地区）");

    }

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        // Logged after the base back handling has run.
        UserActionLog.recordAction(HomeFreeCourseLocationActivity.this, "click_fanhui", "diyu_free");
    }

    /**
     * Turns a tapped letter into a list position by summing the rows of every group before the
     * matching one. For the embedded data, "G" passes A, B, C and F with one city each, so count
     * reaches 8 and the list scrolls to 9. A letter with no matching group leaves the list where
     * it is.
     */
    private void setupQuickIndex() {
        binding.quickIndexView.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChanged(String indexWord) {
                List<CityInfoEntity.DatasBean> cities = adapter.getCities();
                if (cities != null && cities.size() > 0) {
                    // each group takes one letter row plus its cities; the header sits before them
                    int count = 0;
                    for (int i = 0; i < cities.size(); i++) {
                        CityInfoEntity.DatasBean bean = cities.get(i);
                        String letter = bean.getAlifName();
                        if (letter.equals(indexWord)) {
                            LinearLayoutManager manager = (LinearLayoutManager) binding.rvLocation.getLayoutManager();
                            // Offset 0 pins the letter row to the top of the list.
                            manager.scrollToPositionWithOffset(count + 1, 0);
                            break;
                        }
                        // One row for the group's letter plus one row per entry in it.
                        count += bean.getAddressList().size() + 1;
                    }
                }
            }
        });
    }

    /**
     * City id travels only in the EventBus mode; the result intent carries just the name.
     */
    @Override
    public void onCityClick(String city, int cityId) {
        if (fromHomeMall) {
            EventBus.getDefault().post(new NamedCode(city, cityId));
        } else {
            Intent intent = new Intent();
            intent.putExtra("cityName", city);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        currentCityName = intent.getStringExtra("currentCityName");
        fromHomeMall = intent.getBooleanExtra("fromHomeMall", false);
    }

    private void initAdapter() {
        adapter = new HomeFreeCourseLocationAdapter(this, cityList);
        adapter.setCityClickListener(this);
        header = new HomeFreeCourseLocationHeader(this, fromHomeMall);
        header.setCurrentCityName(currentCityName);
        adapter.addHeader(header);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvLocation.setLayoutManager(manager);
        binding.rvLocation.setAdapter(adapter);
    }


    /**
     * Replaces both the field and the adapter's list; setCities triggers a full redraw.
     */
    private void loadCityData() {
        CityInfoEntity entity = new Gson().fromJson(asJson, CityInfoEntity.class);
        cityList = entity.getDatas();
        adapter.setCities(cityList);
    }

    /**
     * Groups keyed by alifName, each with an addressList of id/name entries. Its letters are
     * exactly the fifteen in QuickIndexView, and the header's hard-coded hot-region ids match
     * entries here.
     */
    private static final String asJson = "{\"datas\":[{\"alifName\":\"A\",\"addressList\":[{\"id\":10,\"name\":\"安徽省\"}]},{\"alifName\":\"B\",\"addressList\":[{\"id\":4,\"name\":\"北京市\"}]},{\"alifName\":\"C\",\"addressList\":[{\"id\":30,\"name\":\"重庆市\"}]},{\"alifName\":\"F\",\"addressList\":[{\"id\":26,\"name\":\"福建省\"}]},{\"alifName\":\"G\",\"addressList\":[{\"id\":13,\"name\":\"广东省\"},{\"id\":14,\"name\":\"广西壮族自治区\"},{\"id\":25,\"name\":\"甘肃省\"},{\"id\":28,\"name\":\"贵州省\"}]},{\"alifName\":\"H\",\"addressList\":[{\"id\":18,\"name\":\"河北省\"},{\"id\":19,\"name\":\"河南省\"},{\"id\":21,\"name\":\"海南省\"},{\"id\":22,\"name\":\"湖北省\"},{\"id\":23,\"name\":\"湖南省\"},{\"id\":34,\"name\":\"黑龙江省\"}]},{\"alifName\":\"J\",\"addressList\":[{\"id\":6,\"name\":\"吉林省\"},{\"id\":16,\"name\":\"江苏省\"},{\"id\":17,\"name\":\"江西省\"}]},{\"alifName\":\"L\",\"addressList\":[{\"id\":29,\"name\":\"辽宁省\"}]},{\"alifName\":\"N\",\"addressList\":[{\"id\":3,\"name\":\"内蒙古自治区\"},{\"id\":9,\"name\":\"宁夏回族自治区\"}]},{\"alifName\":\"Q\",\"addressList\":[{\"id\":32,\"name\":\"青海省\"}]},{\"alifName\":\"S\",\"addressList\":[{\"id\":1,\"name\":\"上海市\"},{\"id\":7,\"name\":\"四川省\"},{\"id\":11,\"name\":\"山东省\"},{\"id\":12,\"name\":\"山西省\"},{\"id\":31,\"name\":\"陕西省\"}]},{\"alifName\":\"T\",\"addressList\":[{\"id\":8,\"name\":\"天津市\"}]},{\"alifName\":\"X\",\"addressList\":[{\"id\":15,\"name\":\"新疆维吾尔自治区\"}]},{\"alifName\":\"Y\",\"addressList\":[{\"id\":2,\"name\":\"云南省\"}]},{\"alifName\":\"Z\",\"addressList\":[{\"id\":20,\"name\":\"浙江省\"}]}]}";

}
