/*
 * Shows a province picker. It loads a fixed list of provinces grouped under index letters into a
 * RecyclerView, with a header showing the current province and a side letter index that scrolls
 * the list. The caller passes the current name and id through newIntent. Picking a different
 * province opens a confirmation dialog, and confirming returns the new name and id as RESULT_OK
 * and finishes. onCreate's order matters: extras are read before the header is built, and the
 * adapter exists before data is loaded into it.
 */
package com.app.course.ui.vip.examplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import com.app.core.greendao.entity.CityInfoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.R;
import com.app.course.databinding.ActivityExamplanLocationBinding;

import java.util.ArrayList;
import java.util.List;

public class ExamPlanLocationActivity extends BaseActivity implements ExamPlanLocationAdapter.OnCityClickListener {
    /**
     * Both values come from the launching intent. currentCityId is 0 when the extra is absent, and
     * since no embedded province uses id 0, every pick then goes to the confirmation dialog.
     */
    private String currentCityName;
    private int currentCityId;
    private ExamPlanLocationAdapter adapter;
    private ExamPlanLocationHeader header;
    private ActivityExamplanLocationBinding binding;
    /**
     * Starts as an empty list so the adapter has a list to hold before loadCityData replaces it.
     */
    private List<CityInfoEntity.DatasBean> cities = new ArrayList<>();

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        UserActionLog.recordAction(this, "click_fanhui", "diyu_free");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examplan_location);
        super.onCreate(savedInstanceState);
        // Must run before initRecyclerView, which hands currentCityName to the header.
        readIntentExtras();
        new ExamPlanLocationHelper(this);
        // Creates the adapter that loadCityData fills, so it has to run first; loadCityData would
        // otherwise call setCities on a null adapter.
        initRecyclerView();
        setupQuickIndex();
        loadCityData();
    }

    private void loadCityData() {
        // The data is embedded: 15 letter groups holding 34 provinces, giving 49 adapter rows. Its
        // group letters match ExamPlanQuickIndexView's letters exactly, which the quick index
        // relies on to find a group.
        String json = "{\"datas\":[{\"alifName\":\"A\",\"addressList\":[{\"id\":10,\"name\":\"安徽省\"},{\"id\":24,\"name\":\"澳门特别行政区\"}]},{\"alifName\":\"B\",\"addressList\":[{\"id\":4,\"name\":\"北京市\"}]},{\"alifName\":\"C\",\"addressList\":[{\"id\":30,\"name\":\"重庆市\"}]},{\"alifName\":\"F\",\"addressList\":[{\"id\":26,\"name\":\"福建省\"}]},{\"alifName\":\"G\",\"addressList\":[{\"id\":13,\"name\":\"广东省\"},{\"id\":14,\"name\":\"广西壮族自治区\"},{\"id\":25,\"name\":\"甘肃省\"},{\"id\":28,\"name\":\"贵州省\"}]},{\"alifName\":\"H\",\"addressList\":[{\"id\":18,\"name\":\"河北省\"},{\"id\":19,\"name\":\"河南省\"},{\"id\":21,\"name\":\"海南省\"},{\"id\":22,\"name\":\"湖北省\"},{\"id\":23,\"name\":\"湖南省\"},{\"id\":34,\"name\":\"黑龙江省\"}]},{\"alifName\":\"J\",\"addressList\":[{\"id\":6,\"name\":\"吉林省\"},{\"id\":16,\"name\":\"江苏省\"},{\"id\":17,\"name\":\"江西省\"}]},{\"alifName\":\"L\",\"addressList\":[{\"id\":29,\"name\":\"辽宁省\"}]},{\"alifName\":\"N\",\"addressList\":[{\"id\":3,\"name\":\"内蒙古自治区\"},{\"id\":9,\"name\":\"宁夏回族自治区\"}]},{\"alifName\":\"Q\",\"addressList\":[{\"id\":32,\"name\":\"青海省\"}]},{\"alifName\":\"S\",\"addressList\":[{\"id\":1,\"name\":\"上海市\"},{\"id\":7,\"name\":\"四川省\"},{\"id\":11,\"name\":\"山东省\"},{\"id\":12,\"name\":\"山西省\"},{\"id\":31,\"name\":\"陕西省\"}]},{\"alifName\":\"T\",\"addressList\":[{\"id\":8,\"name\":\"天津市\"},{\"id\":5,\"name\":\"台湾省\"}]},{\"alifName\":\"X\",\"addressList\":[{\"id\":15,\"name\":\"新疆维吾尔自治区\"},{\"id\":27,\"name\":\"西藏自治区\"},{\"id\":33,\"name\":\"香港特别行政区\"}]},{\"alifName\":\"Y\",\"addressList\":[{\"id\":2,\"name\":\"云南省\"}]},{\"alifName\":\"Z\",\"addressList\":[{\"id\":20,\"name\":\"浙江省\"}]}]}";
        Gson parser = new Gson();
        CityInfoEntity cityInfoEntity = parser.fromJson(json, CityInfoEntity.class);
        // Replaces the field's list instead of filling it, so the adapter must be handed the new
        // list explicitly.
        cities = cityInfoEntity.getDatas();
        adapter.setCities(cities);
    }

    private void initRecyclerView() {
        adapter = new ExamPlanLocationAdapter(this, cities);
        adapter.setOnCityClickListener(this);
        header = new ExamPlanLocationHeader(this);
        header.setCurrentCityName(currentCityName);
        adapter.addHeader(header);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLocation.setAdapter(adapter);
    }

    private void readIntentExtras() {
        currentCityName = getIntent().getStringExtra("currentCityName");
        currentCityId = getIntent().getIntExtra("currentCityId", 0);
    }

    private void setupQuickIndex() {
        binding.quickIndexView.setOnIndexChangeListener(new ExamPlanQuickIndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChanged(String alifName) {
                // The list is read from the adapter at touch time, so it reflects whatever
                // setCities last stored.
                List<CityInfoEntity.DatasBean> datas = adapter.getCities();
                if (datas != null && datas.size() > 0) {
                    int position = 0;
                    // If no group matches the letter, the loop ends without scrolling.
                    for (int i = 0; i < datas.size(); i++) {
                        CityInfoEntity.DatasBean cityFirstLetterItem = datas.get(i);
                        if (cityFirstLetterItem.getAlifName().equals(alifName)) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvLocation.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(position + 1, 0);
                            break;
                        } else {
                            // Each skipped group covers one letter row plus its provinces. For
                            // "C", group A adds 1+2 and group B adds 1+1, so position is 5 and the
                            // list scrolls to 6; the extra one steps past the header added before
                            // the rows.
                            position = position + 1 + cityFirstLetterItem.getAddressList().size();
                        }
                    }
                }
            }
        });
    }

    /**
     * The extra keys match the ones readIntentExtras reads.
     */
    public static Intent newIntent(Context context, String currentCityName, int currentCityId) {
        Intent intent = new Intent();
        intent.setClass(context, ExamPlanLocationActivity.class);
        intent.putExtra("currentCityName", currentCityName);
        intent.putExtra("currentCityId", currentCityId);
        return intent;
    }


    @Override
    protected void onCustomViewInflated(View customView) {
        ImageView ivBack = (ImageView) customView.findViewById(R.id.actionbarButtonBack);
        TextView tvTitle = (TextView) customView.findViewById(R.id.actionbarTitle);
        tvTitle.setText("选择省份");
        ivBack.setImageResource(R.drawable.back_black);
    }

    @Override
    public void onCityClick(final String cityName, final int cityId) {
        UserActionLog.recordAction(this, "Click_province", "choose_area");
        // Picking the province already chosen only shows a toast; no dialog opens and no result is
        // set.
        if (currentCityId == cityId) {
            ToastUtils.showShort(this, "已选择报考省份与之前一致，不用变更");
            return;
        }
        BaseDialog.Builder dialog = new BaseDialog.Builder(this);
        dialog.setTitle("请确认将报考省份更改为");
        dialog.setContent("变更报考省份后，本期学期已排课会全部删除，重新选择，且本次变更后，本学期将不能再次变更。 请确定是否需要变更。");
        dialog.setLeftText("取消");
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only logs the action; the screen stays open.
                UserActionLog.recordAction(ExamPlanLocationActivity.this, "cancel_change", "confirm_area_popup");

            }
        });
        dialog.setRightText("确认");
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(ExamPlanLocationActivity.this, "confirm_change", "confirm_area_popup");
            }
        });
        // Touching outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the result carries both cityName and cityId, and the screen then
                // finishes.
                UserActionLog.recordAction(ExamPlanLocationActivity.this, "confirm_change", "confirm_area_popup");
                Intent intent = new Intent();
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityId", cityId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        BaseDialog baseDialog = dialog.build();
        baseDialog.show();

        baseDialog.setSecondaryTitle(cityName);
    }
}
