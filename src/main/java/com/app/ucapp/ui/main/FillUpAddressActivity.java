/*
 * Collects a shipping address for a gift or course order and submits it through GiftPresenter.
 * onCreate reads the order from the "giftInfo" intent extra, fills the read-only labels, creates
 * the presenter and attaches text watchers that enable the submit button only while the name, area
 * and address fields all hold text. A click on dialogBtn opens a province/city picker, using
 * stored area JSON when there is some and otherwise asking the presenter, whose onProvincesLoaded
 * stores the list and opens the picker. Submit checks lengths, then sends the order id, name,
 * picked province and city ids and the address; onSuccess closes the screen and onError shows a
 * toast.
 */
package com.app.ucapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.core.greendao.entity.City;
import com.app.core.greendao.entity.County;
import com.app.core.greendao.entity.MyGiftEntity;
import com.app.core.greendao.entity.Province;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.picker.AreaPickerDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.TextFormatUtils;
import com.app.core.utils.ToastUtils;
import com.app.ucapp.ui.setting.GiftPresenter;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

public class FillUpAddressActivity extends BaseActivity implements GiftPresenter.GiftView {

    // 课程或礼品信息
    private MyGiftEntity giftInfo = new MyGiftEntity();
    private GiftPresenter presenter;
    private List<Province> provinces;

    TextView tvGiftName;
    TextView tvCourseName;
    TextView tvCourseNum;
    EditText etName;
    TextView tvUserPhone;
    EditText etAddress;
    EditText etArea;
    TextView textDialogTips;

    Button btnSubmit;

    /**
     * Stays -1 when the intent carries no gift info, and is passed unchanged to saveGiftAddress.
     */
    private int ordDetailId = -1;
    /**
     * Set only by the area picker callback; both stay 0 if no area has been picked.
     */
    private int provinceId, cityId;
    /**
     * Each flag records whether its field currently holds any text; all three watchers read all
     * three flags to decide the submit button state.
     */
    private boolean nameFilled, areaFilled, addressFilled;

    private String giftName, packageName, serialNo;

    /**
     * The dialog is non-cancelable, so back or an outside touch does not dismiss it; only the
     * right button text is set.
     */
    private void showErrorDialog(String msg) {
        final BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent(msg);
        builder.setRightText("重新填写");
        builder.setCancelable(false);
        final BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Returns silently unless provinces is non-empty and the first province has at least one city,
     * because that province and city are passed as the picker's initial selection.
     */
    private void showAreaPicker() {
        if (provinces == null || provinces.size() < 1) {
            return;
        }
        // 默认选中第一个省份和城市
        Province province = provinces.get(0);
        ArrayList<City> cities = province.getCities();
        if (cities == null || cities.size() < 1) {
            return;
        }
        City city = cities.get(0);
        // No dialog is shown once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            new AreaPickerDialog(this, provinces, province, city, null,
                    new AreaPickerDialog.OnAreaSelectListener() {
                        @Override
                        public void onAreaSelected(Province province, City city, County county) {
                            // Setting this text fires the etArea watcher, which sets areaFilled
                            // and re-evaluates the submit button; the county is ignored and two
                            // spaces separate the names.
                            etArea.setText(province.getAreaName() + "  " + city.getAreaName());
                            textDialogTips.setVisibility(View.GONE);
                            // Area ids arrive as strings; Integer.parseInt throws
                            // NumberFormatException on a non-numeric id.
                            provinceId = Integer.parseInt(province.getAreaId());
                            cityId = Integer.parseInt(city.getAreaId());
                        }
                    }).show();
        }
    }

    /**
     * Replaces giftInfo with the parcelable extra; when the extra is absent it becomes null and
     * giftName, packageName, serialNo and ordDetailId keep their defaults of null, null, null and
     * -1.
     */
    private void readGiftInfo() {
        giftInfo = getIntent().getParcelableExtra("giftInfo");
        String message = "getGiftInfo: " + giftInfo;

        if (giftInfo != null) {
            giftName = giftInfo.getGiftName();
            packageName = giftInfo.getPackageName();
            serialNo = giftInfo.getSerialNo();
            ordDetailId = giftInfo.getOrdDetailId();
        }
    }

    /**
     * Must run after view binding and readGiftInfo, because it copies the gift fields into the
     * bound views; the serial number goes through TextFormatUtils.insertSpaceEvery4 before
     * display.
     */
    private void initViews() {
        ((TextView) actionBarView.findViewById(R.id.actionbarTitle)).setText(getString(R.string.fillup_address));

        tvGiftName.setText(giftName);
        tvCourseName.setText(packageName);
        tvCourseNum.setText(TextFormatUtils.insertSpaceEvery4(serialNo));
        tvUserPhone.setText(AccountUtils.getPhoneNum(this));
    }

    /**
     * All three watchers follow one pattern: onTextChanged updates the field's own flag, then
     * afterTextChanged enables the button only when all three flags are true and sets one
     * background colour for enabled and another for disabled. Flags test raw length, so
     * whitespace-only text counts as filled; trimming happens only at submit.
     */
    private void addTextWatchers() {
        etName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
            }

            public void afterTextChanged(Editable s) {
                if (nameFilled && areaFilled && addressFilled) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundColor(Color.parseColor("#ce0000"));
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundColor(Color.parseColor("#eb9999"));
                }
            }
        });
        etArea.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    areaFilled = true;
                } else {
                    areaFilled = false;
                }
            }

            public void afterTextChanged(Editable s) {
                if (nameFilled && areaFilled && addressFilled) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundColor(Color.parseColor("#ce0000"));
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundColor(Color.parseColor("#eb9999"));
                }
            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    addressFilled = true;
                } else {
                    addressFilled = false;
                }
            }

            public void afterTextChanged(Editable s) {
                if (nameFilled && areaFilled && addressFilled) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundColor(Color.parseColor("#ce0000"));
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundColor(Color.parseColor("#eb9999"));
                }
            }
        });
    }

    /**
     * Receives trimmed strings and counts chars: the name must be 2 to 15 and the address 2 to 60.
     * The name is checked first, so only one error dialog appears; for example a name "Li" with a
     * one-character address passes the name check and fails on the address.
     */
    private boolean validateInput(String name, String address) {
        if (name.length() < 2 || name.length() > 15) {
            showErrorDialog("收货人最少2个字，最多不能超过15个字,请您重新填写！");
            return false;
        } else if (address.length() < 2 || address.length() > 60) {
            showErrorDialog("详细地址最少2个字，最多不能超过60个字，请您重新填写！");
            return false;
        }

        return true;
    }

    /**
     * Reached through the click listeners that FillUpAddressActivity_ViewBinding installs on
     * confirmBtn and dialogBtn.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                // Values are trimmed before validation, so "  Wang  " is checked and sent as
                // "Wang".
                String name = etName.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String areaName = etArea.getText().toString().trim();

                if (validateInput(name, address)) {
                    presenter.saveGiftAddress(ordDetailId, name, provinceId, cityId, address);
                }
                break;

            case R.id.dialogBtn:
                // A non-empty stored string is parsed with Gson as a JSON list of Province and
                // used at once; an empty one starts a presenter load whose result later arrives in
                // onProvincesLoaded.
                String areaInfo = AccountUtils.getAddressInfo(this);
                if (TextUtils.isEmpty(areaInfo)) {
                    presenter.loadProvinces();
                } else {
                    provinces = new Gson().fromJson(areaInfo, new TypeToken<List<Province>>(){}.getType());
                    showAreaPicker();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, which looks the views up in it; binding must
        // come before initViews and addTextWatchers, which use the bound fields.
        setContentView(R.layout.activity_fill_up_address);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        readGiftInfo();
        initViews();

        presenter = new GiftPresenter(this);
        presenter.setListener(this);

        addTextWatchers();
    }

    /**
     * Gift list results have no use on this screen and are ignored.
     */
    @Override public void onGiftsLoaded(List<MyGiftEntity> giftItemInfoList) {
    }

    /**
     * Serializes the list to JSON with Gson for AccountUtils.setAddressInfo, keeps it for later
     * picks, and opens the picker, which does nothing if the list is null or empty.
     */
    @Override public void onProvincesLoaded(List<Province> provinces) {
        // 保存省市信息
        AccountUtils.setAddressInfo(this, new Gson().toJson(provinces));

        this.provinces = provinces;
        showAreaPicker();
    }

    @Override public void onSuccess() {
        ToastUtils.showShort(this, "提交成功");
        // The screen closes only after a successful submit; on error it stays open with the
        // entered values.
        finish();
    }

    @Override public void onError(String error) {
        ToastUtils.showShort(this, error);
    }
}
