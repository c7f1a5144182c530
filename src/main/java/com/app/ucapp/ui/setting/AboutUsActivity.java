/*
 * Shows the app's current version, an optional newer version passed in by the launching Intent,
 * and a set of license and policy entries. onCreate reads the update bundle into hasUpdate,
 * versionName and versionUrl, finds the views and registers this activity as the one click
 * listener. onStart then fills the version texts from that state. A click on the update button
 * starts an APK download, asking for confirmation first on a mobile connection; the other entries
 * open license pages, web pages or a toast.
 */
package com.app.ucapp.ui.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.core.WebPageBuilder;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.NetworkUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.version.ApkDownloadManager;
import com.app.sdjg.lite.ui.setting.LicenseActivity;
import com.norrovel.app.R;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references filled by initViews; setListeners and onStart use them without null checks,
     * so initViews must run first.
     */
    private TextView nowVersionText;
    private TextView newVersionText;
    private LinearLayout versionLayout;
    private Button updateButton;
    private ImageView statementView;
    private TextView businessLicenseText;
    private TextView netCultureText;
    private TextView businessCultureText;
    private TextView saleText;
    private TextView selfText;
    /**
     * Set only when the launching Intent carries an update bundle; versionName and versionUrl are
     * read from that bundle and stay null otherwise.
     */
    private boolean hasUpdate;
    private String versionName;
    private String versionUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_our);
        super.onCreate(savedInstanceState);
        // readUpdateInfo runs here, before onStart, so the update fields are ready when onStart
        // fills the texts. setListeners needs the views found by initViews, so these three calls
        // must keep this order.
        readUpdateInfo();
        initViews();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the version name is read from the package manager again each
        // time.
        nowVersionText.setText(getResources()
                .getString(R.string.about_us_current_version_text,
                        getAppVersionName()));
        // The new-version row is only ever made visible here and never hidden, so without an
        // update bundle it keeps whatever visibility the layout gives it.
        if (hasUpdate) {
            versionLayout.setVisibility(View.VISIBLE);
            newVersionText.setText(getResources().getString(
                    R.string.about_us_new_version_text, versionName));
        }
    }

    /**
     * 从Intent里面解析出版本更新数据
     */
    private void readUpdateInfo() {
        Intent intent = getIntent();
        String intentLog = "关于--->getUpdateInfo: intent = " + intent;
        if (intent == null) {
            // 没有Intent数据可以解析
            return;
        }

        // The bundle's presence alone marks an update; either key may still be missing, which
        // leaves that field null.
        Bundle updateBundle = intent.getBundleExtra("updateBundle");
        String bundleLog = "关于--->getUpdateInfo: bundle = " + updateBundle;
        // 解析出来数据有无更新表示
        if (updateBundle != null) {
            hasUpdate = true;
            versionUrl = updateBundle.getString("versionUrl");
            versionName = updateBundle.getString("versionName");
        }
        String versionLog = "关于---> versionUrl = " + versionUrl
                + "\nversionName = " + versionName;
    }

    private void initViews() {
        TextView actionbarTitle = actionBarView.findViewById(R.id.actionbarTitle);
        actionbarTitle.setText("关于我们");
        nowVersionText = findViewById(R.id.tv_about_us_now_version);
        statementView = findViewById(R.id.tv_about_us_statement);
        versionLayout = findViewById(R.id.activity_about_version_layout);
        newVersionText = findViewById(R.id.tv_about_us_new_version);
        updateButton = findViewById(R.id.btn_about_us_update);
        TextView tvCopyright = findViewById(R.id.tv_copyright);
        businessLicenseText = findViewById(R.id.tv_business_license);
        netCultureText = findViewById(R.id.tv_net_culture);
        businessCultureText = findViewById(R.id.tv_business_culture);
        saleText = findViewById(R.id.tv_sale);
        selfText = findViewById(R.id.tv_self);

    }

    private void setListeners() {
        updateButton.setOnClickListener(this);
        statementView.setOnClickListener(this);
        businessLicenseText.setOnClickListener(this);
        netCultureText.setOnClickListener(this);
        businessCultureText.setOnClickListener(this);
        saleText.setOnClickListener(this);
        selfText.setOnClickListener(this);
    }

    /**
     * 获取应用的版本名称
     */
    public String getAppVersionName() {
        // Looks up this package's own PackageInfo with no extra flags; any exception returns a
        // fixed fallback text instead, so the lookup never throws into onStart.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "版本号未知";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_about_us_update:
                // On a mobile connection the download waits until the user confirms in a dialog,
                // and no listener is set on the cancel side. The last download argument is true on
                // this confirmed path and false on any other network type.
                if (NetworkUtils.getNetworkType(this).equals("MOBILE")) {
                    BaseDialog.Builder builder = new BaseDialog.Builder(this);
                    builder.setContent("是否允许手机流量进行下载更新");
                    builder.setGravity(Gravity.CENTER);
                    builder.setLeftText("取消");
                    builder.setRightText("确定");
                    builder.setRightClickListener(v1 -> ApkDownloadManager.INSTANCE.downloadApk(this, versionUrl, false, versionName, true));
                    builder.build().show();
                } else {
                    ApkDownloadManager.INSTANCE.downloadApk(this, versionUrl, false, versionName, false);
                }
                break;
            case R.id.tv_about_us_statement:
                // Shows the account's user id in a short toast; onClick already runs on the UI
                // thread, so runOnUiThread runs this at once.
                runOnUiThread(() -> ToastUtils.showShort(this, AccountUtils.getUserId(this)));
                break;

            case R.id.tv_business_license:
                // All three license entries open the same activity and differ only in the index
                // passed: 0, 1 or 2.
                startActivity (LicenseActivity.Companion.createIntent(this, 0));
                break;
            case R.id.tv_net_culture:
                startActivity (LicenseActivity.Companion.createIntent(this, 1));
                break;
            case R.id.tv_business_culture:
                startActivity (LicenseActivity.Companion.createIntent(this, 2));
                break;
            case R.id.tv_sale:
                // The sale and privacy entries differ only in the fixed address and title given to
                // the web page builder.
                WebPageBuilder builder = new WebPageBuilder();
                builder.setUrl("http://www.app-site.example/static/after-sale.html");
                builder.setTitle("售后政策");
                builder.navigate();
                break;
            case R.id.tv_self:
                WebPageBuilder builder1 = new WebPageBuilder();
                builder1.setUrl("http://files.app-site.example/user_center/common_protocal/privacy.html");
                builder1.setTitle("隐私政策");
                builder1.navigate();
                break;
            default:
                break;
        }
    }
}
