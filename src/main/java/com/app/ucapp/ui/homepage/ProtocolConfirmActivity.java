/*
 * Shows a summary of protocol-signing details passed in by Intent and, on confirmation, posts them
 * to the server. createIntent packs the fields, and each onStart reads them back into the
 * activity's fields and fills the text views bound in onCreate. The back button finishes with
 * RESULT_CANCELED. The confirm button sends the signing request, and a response finishes with
 * RESULT_OK, so the caller can tell the two outcomes apart.
 */
package com.app.ucapp.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.app.core.greendao.entity.ProtocolOrderEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProtocolConfirmActivity extends AppCompatActivity {

    private String name;
    private String mobile;
    private ProtocolLicenseTypeEntity licenseType;
    private String licenseId;
    private int areaId;
    private String area;
    private int cityId;
    private String city;
    private String email;
    private String period;
    /**
     * Orders to be signed; taken from the Intent's nested bundle, or set to an empty list when
     * that bundle is absent.
     */
    private ArrayList<ProtocolOrderEntity> orders;

    TextView tvMobile, tvName, tvType, tvId, tvEmail, tvArea, tvCity, tvNote, tvPeriodTitle, tvPeriod;
    Button btnBack, btnConfirm;


    public static Intent createIntent(Context context, ArrayList<ProtocolOrderEntity> orders, String name, String mobile, ProtocolLicenseTypeEntity licenseType, String licenseId,
                                      int areaId, String area, int cityId, String city, String email, String period) {
        // Returns null instead of an Intent when any of these values is null, so callers must
        // check the result; orders and period are not checked and may be null.
        if (context == null || name == null || mobile == null || licenseType == null || licenseId == null || area == null || city == null || email == null) {
            return null;
        }

        Intent intent = new Intent();
        intent.setClass(context, ProtocolConfirmActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("licenseType", licenseType);
        intent.putExtra("licenseId", licenseId);
        intent.putExtra("areaId", areaId);
        intent.putExtra("area", area);
        intent.putExtra("cityId", cityId);
        intent.putExtra("city", city);
        intent.putExtra("email", email);
        // The order list travels inside a nested Bundle under "bundle", which readIntentExtras
        // unpacks with the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("orders", orders);
        intent.putExtra("bundle", bundle);
        intent.putExtra("period", period);

        return intent;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        intent.getBooleanExtra("type", false);
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        licenseType = intent.getParcelableExtra("licenseType");
        licenseId = intent.getStringExtra("licenseId");
        // Missing area and city ids read back as 0.
        areaId = intent.getIntExtra("areaId", 0);
        area = intent.getStringExtra("area");
        cityId = intent.getIntExtra("cityId", 0);
        city = intent.getStringExtra("city");
        email = intent.getStringExtra("email");
        period = intent.getStringExtra("period");

        Bundle b = intent.getBundleExtra("bundle");
        if (b != null) {
            orders = b.getParcelableArrayList("orders");
        } else {
            orders = new ArrayList<>();
        }
    }

    private void showInfo() {
        tvMobile.setText(mobile);
        tvName.setText(name);

        tvArea.setText(area);
        tvCity.setText(city);

        if (licenseType != null) {
            tvType.setText(licenseType.getCertTypeValue());
        }

        tvId.setText(licenseId);
        tvEmail.setText(email);

        // The exam period row is shown only when a period was passed; a null or empty value hides
        // both its title and its text.
        if (TextUtils.isEmpty(period)) {
            tvPeriod.setVisibility(View.GONE);
            tvPeriodTitle.setVisibility(View.GONE);
        } else {
            tvPeriod.setVisibility(View.VISIBLE);
            tvPeriodTitle.setVisibility(View.VISIBLE);
            tvPeriod.setText(period);
        }
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_protocol_confirm);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reading the extras on every start, not once, refills the fields and views from
        // getIntent() each time the screen becomes visible.
        readIntentExtras();
        showInfo();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_protocol_confirm_btn_back:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.activity_protocol_confirm_btn_confirm:
                // Sends the certificate type code, not the display value shown in tvType.
                submitProtocol(orders, name, mobile, licenseType.getCertType(), licenseId, areaId, cityId, email);
                break;
        }
    }

    /**
     * Builds three comma-separated id lists from the orders, skipping null entries, then posts
     * them with the user and certificate details to the signing endpoint.
     */
    public void submitProtocol(List<ProtocolOrderEntity> orderEntities, String name, String mobile, String licenseType, String licenseId, int areaId, int cityId, String email) {
        String orderDetailIds = "";
        String packageIds = "";
        String stuProtocolIds = "";
        if (orderEntities != null) {
            for (ProtocolOrderEntity protocolOrder : orderEntities) {
                if (protocolOrder != null)
                    orderDetailIds += protocolOrder.getOrderDetailId() + ",";

                if (protocolOrder != null)
                    packageIds += protocolOrder.getPackageId() + ",";

                if (protocolOrder != null)
                    stuProtocolIds += protocolOrder.getStuProtocolId() + ",";
            }
            // Drops the trailing comma left by the loop; for example, detail ids 11 and 12 give
            // "11,12," and then "11,12". With no non-null orders, each list stays empty.
            if (orderDetailIds.endsWith(",")) {
                orderDetailIds = orderDetailIds.substring(0, orderDetailIds.length() - 1);
            }
            if (packageIds.endsWith(",")) {
                packageIds = packageIds.substring(0, packageIds.length() - 1);
            }
            if (stuProtocolIds.endsWith(",")) {
                stuProtocolIds = stuProtocolIds.substring(0, stuProtocolIds.length() - 1);
            }
        }

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_protocol/signProtocol.action");
        builder.putIntString("userId", AccountUtils.getUserIdInt(this));
        builder.putValue("ordDetailIds", orderDetailIds);
        builder.putValue("stuProtocolIds", stuProtocolIds);
        builder.putValue("packageIds", packageIds);
        builder.putValue("userName", name);
        builder.putValue("mobile", mobile);
        builder.putValue("certType", licenseType);
        builder.putValue("certNo", licenseId);
        builder.putIntString("provinceId", areaId);
        builder.putIntString("cityId", cityId);
        builder.putValue("email", email);
        // examPeriod is sent only when a period is set, matching when showInfo shows the period
        // row.
        if (!TextUtils.isEmpty(period)){
            builder.putValue("examPeriod", period);
        }
        builder.addDeviceInfo(this);

        builder.build().execute(new RsDespCallback() {

            @Override
            public void onRsDesp(String message) {
                // A server message is shown as a toast; an empty message shows nothing.
                if (TextUtils.isEmpty(message)) {
                    return;
                }

                showToast(message);
            }

            @Override
            public void onResponse(String result, int requestCode) {
                // Any response that reaches onResponse finishes the screen with RESULT_OK.
                finishWithResult();
            }

            @Override
            public void onError(Call call, Exception e, int what) {
            }
        });
    }

    public void showToast(final String message) {
        // Posted through runOnUiThread, so the toast is shown on the main thread whichever thread
        // the callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(ProtocolConfirmActivity.this, message);
            }
        });
    }
}
