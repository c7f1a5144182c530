/*
 * Collects what a protocol signature needs, then passes it to ProtocolConfirmActivity. onCreate
 * asks ProtocolPresenter for the protocol list and the certificate types. The presenter's results
 * come back through setStuProtocol, showOrders, showExamPeriods and showCertTypes, which fill the
 * fields and views. onNext checks the certificate and email, then starts the confirm screen for a
 * result. An OK result closes this screen as well.
 */
package com.app.ucapp.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.app.core.greendao.entity.ProtocolOrderEntity;
import com.app.core.utils.ToastUtils;
import com.norrovel.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The protocols home asks the student to sign: the orders whose protocol is pending, the student's
 * name, phone, region and exam period as the server keeps them, and the identity document and
 * email the student gives. Confirming opens ProtocolConfirmActivity with all of it; once that
 * signs, this screen closes.
 */
@Route(path = "/app/SunlandProtocolActivity")
public class SunlandProtocolActivity extends AppCompatActivity {
    /**
     * Lets onActivityResult tell the confirm screen's result apart from any other request.
     */
    private static final int REQUEST_CONFIRM = 1;

    private ProtocolPresenter presenter;
    private TextView tvOrders;
    private TextView tvName;
    private TextView tvMobile;
    private Spinner spCertType;
    private EditText etCertNo;
    private EditText etEmail;

    /**
     * Starts empty, so a confirm before showOrders has run passes an empty order list rather than
     * null.
     */
    private ArrayList<ProtocolOrderEntity> pendingOrders = new ArrayList<>();
    private String name;
    private String mobile;
    /**
     * These region fields and period are set only by the presenter's callbacks and forwarded
     * unchanged in onNext.
     */
    private int areaId;
    private String area;
    private int cityId;
    private String city;
    private String period;

    public static Intent createIntent(Context context) {
        return new Intent(context, SunlandProtocolActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunland_protocol);
        tvOrders = findViewById(R.id.tv_protocol_orders);
        tvName = findViewById(R.id.tv_protocol_name);
        tvMobile = findViewById(R.id.tv_protocol_mobile);
        spCertType = findViewById(R.id.sp_protocol_cert_type);
        etCertNo = findViewById(R.id.et_protocol_cert_no);
        etEmail = findViewById(R.id.et_protocol_email);
        findViewById(R.id.btn_protocol_next).setOnClickListener(this::onNext);
        presenter = new ProtocolPresenter(this);
        // Both loads are started here and fill the screen as their callbacks arrive; the user's
        // own typing in the two text boxes can be overwritten if setStuProtocol arrives later.
        presenter.loadProtocolList();
        presenter.loadCertTypes();
    }

    public void setStuProtocol(JSONObject json) {
        // optString and optInt fall back to an empty string and 0 when a key is missing, so absent
        // fields never throw here.
        name = json.optString("userName");
        mobile = json.optString("mobile");
        areaId = json.optInt("provinceId");
        area = json.optString("provinceName");
        cityId = json.optInt("cityId");
        city = json.optString("cityName");
        tvName.setText(name);
        tvMobile.setText(mobile);
        etEmail.setText(json.optString("email"));
        etCertNo.setText(json.optString("certNo"));
    }

    /** The orders still to sign are listed; the signed ones are not signed again. */
    public void showOrders(List<ProtocolOrderEntity> completeOrders, List<ProtocolOrderEntity> signOrders) {
        // Copies only the orders still to sign into a new list, which is what onNext later sends
        // to the confirm screen.
        pendingOrders = new ArrayList<>(signOrders);
        StringBuilder sb = new StringBuilder();
        for (ProtocolOrderEntity order : pendingOrders) {
            // A newline goes only between names, so orders A and B display as two lines with no
            // trailing break.
            if (sb.length() > 0) sb.append('\n');
            sb.append(order.getPackageName());
        }
        tvOrders.setText(sb.toString());
    }

    /** The period the student signed up for is the one the protocol names. */
    public void showExamPeriods(JSONArray pendingExamPeriods, JSONArray completeExamPeriods) {
        // Only the first pending period is kept; with no pending periods it is null and is
        // forwarded as null.
        period = pendingExamPeriods.length() > 0 ? pendingExamPeriods.optString(0) : null;
    }

    public void showCertTypes(List<ProtocolLicenseTypeEntity> certTypes) {
        // ArrayAdapter shows each entity through its toString, and the selected entity itself is
        // what onNext reads back.
        spCertType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, certTypes));
    }

    public void showToast(String message) {
        ToastUtils.showShort(this, message);
    }

    private void onNext(View v) {
        // getSelectedItem is null while the types have not loaded or the list is empty, which is
        // treated like a missing number.
        ProtocolLicenseTypeEntity certType = (ProtocolLicenseTypeEntity) spCertType.getSelectedItem();
        String certNo = etCertNo.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (certType == null || certNo.isEmpty()) {
            showToast(getString(R.string.protocol_cert_no_tips));
            return;
        }
        // An invalid email stops here with no message from this screen.
        if (!presenter.isValidEmail(email)) {
            return;
        }
        Intent intent = ProtocolConfirmActivity.createIntent(this, pendingOrders, name, mobile, certType, certNo,
                areaId, area, cityId, city, email, period);
        // createIntent can return null, in which case the tap does nothing.
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CONFIRM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the confirm request closes this screen; backing out of confirm
        // leaves the user here to edit.
        if (requestCode == REQUEST_CONFIRM && resultCode == RESULT_OK) {
            finish();
        }
    }
}
