/*
 * A debug-only screen that switches the server environment and resets app state for testing. It
 * shows the configured hosts, toggles the encryption and statistics flags, clears dialog records
 * and the local database, copies the push token, fires test list requests, and opens test pages
 * and dialogs. In non-debug builds onCreate finishes at once. Otherwise ButterKnife fills the view
 * fields, and each onStart redraws state and attaches listeners. Clicks go through onClick and the
 * environment radio group through onCheckedChanged; switchEnvironment asks for confirmation before
 * ServerConfig is changed.
 */
package com.app.ucapp.ui.setting.test;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.net.ApiUrls;
import com.app.core.net.BuildEnvironment;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.RouteNavigator;
import com.app.core.push.XiaomiMessageReceiver;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppInfo;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.ToastUtils;
import com.app.core.version.ApkDownloadManager;
import com.app.ucapp.AppDaoMaster;
import com.app.ucapp.ui.homepage.setpwd.SetPwdDialog;
import com.app.ucapp.util.qastatistics.QaStatisticsService;
import com.norrovel.app.R;

import org.json.JSONObject;

/**
 * 环境切换，用于测试
 */

public class SunlandTestActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * These are checked by refreshEnvironmentInfo to mirror ServerConfig's current environment,
     * not the user's last tap.
     */
    RadioButton rbDebug;
    RadioButton rbStaging;
    RadioButton rbRelease;


    /**
     * Its listener is detached while a cancelled switch restores the selection, so restoring does
     * not reopen the dialog.
     */
    RadioGroup radioGoup;
    /**
     * Lists the current hosts; tapping it opens TestAddressActivity.
     */
    TextView tv_test_address;


    /**
     * Shows the stored encryption flag; a click stores the opposite of what isChecked returns at
     * that moment.
     */
    SwitchButton btnEncrypt;

    // 清除弹窗
    Button btnDialog;

    /**
     * Drops and recreates all local tables.
     */
    Button btnClearDB;
    /**
     * Holds the push registration id; tapping it copies the text.
     */
    TextView tvToken;

    // 刷新动态、问答
    Button btnRefreshAsk;
    Button btnRefreshFeed;

    // 进入html页面
    Button btnHtml;

    // 考试
    Button btnExam;


    // 下载安装包
    Button btnH5;

    /**
     * Opens the set-password dialog for testing.
     */
    Button activityTestNewQuestionBank;

    /**
     * Question encryption flag, handled like btnEncrypt.
     */
    SwitchButton btnQuestionEncrypt;

    /**
     * Statistics flag; a click also starts or stops QaStatisticsService.
     */
    SwitchButton btnStatistics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return skips the layout and binding, so no view field is ever filled in non-debug
        // builds.
        if (!AppInfo.getInstance().isDebug()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so hosts and switches are redrawn whenever the screen comes
        // back. On the first start the radio selection is set before the group listener exists, so
        // it does not open the switch dialog.
        refreshEnvironmentInfo();
        initListeners();
    }

    private void clearDatabase() {
        DaoUtil.getDaoMaster(SunlandTestActivity.this);
        // Drops every table and then creates them all again, which leaves the database empty of
        // all local rows.
        AppDaoMaster.dropAllTables(DaoUtil.getDaoSession(SunlandTestActivity.this).getDatabase(), true);

        DaoUtil.getDaoMaster(SunlandTestActivity.this);
        AppDaoMaster.createAllTables(DaoUtil.getDaoSession(SunlandTestActivity.this).getDatabase(), true);


        ToastUtils.showShort(SunlandTestActivity.this, "数据库清理完成");
    }

    /**
     * 复制推送Token
     */
    private void copyTokenToClipboard() {
        // The token text is trimmed before it is put on the clipboard.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //  将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("text", tvToken.getText().toString().trim()));

        ToastUtils.showShort(SunlandTestActivity.this, "Token已复制到剪贴板");
    }

    /**
     * 刷新当前环境信息
     */
    private void refreshEnvironmentInfo() {
        // Each host is lowercased and given its own labelled line.
        String env = "个人中心测试环境：" + ServerConfig.getMobileHost().toLowerCase()
                + "\n社区测试环境：" + ServerConfig.getSocialHost().toLowerCase()
                + "\nIM测试环境：" + ServerConfig.getImHost().toLowerCase()
                + "\n题库和vre测试环境：" + ServerConfig.getTikuHost().toLowerCase()
                + "\n学术中心mobile测试环境：" + ServerConfig.getCourseMobileHost().toLowerCase()
                + "\n订单h5测试环境：" + ServerConfig.getBaseUrl().toLowerCase();

        tv_test_address.setText(env);

        btnEncrypt.setChecked(AccountUtils.isEncryptEnabled(this));
        btnQuestionEncrypt.setChecked(AccountUtils.isQuestionEncryptEnabled(this));
        btnStatistics.setChecked(AccountUtils.isQaStatisticsEnabled(this));

        // Any environment other than DEBUG or STAGING is shown as release.
        BuildEnvironment currentEvn = ServerConfig.getEnvironment();
        if (currentEvn.equals(BuildEnvironment.DEBUG)) {
            rbDebug.setChecked(true);
        } else if (currentEvn.equals(BuildEnvironment.STAGING)) {
            rbStaging.setChecked(true);
        } else {
            rbRelease.setChecked(true);
        }

        tvToken.setText(XiaomiMessageReceiver.mRegId);
    }

    /**
     * Sends an ask list request with pageSize 10, pageNo -1 and the current time as reqTime; the
     * response body is not used.
     */
    private void refreshAskList() {
        Context context = getApplicationContext();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.ASK_LIST);

        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putLong("reqTime", System.currentTimeMillis());
        builder.putIntString("pageSize", 10);
        builder.putIntString("pageNo", -1);
        builder.addDeviceInfo(context);

        builder.putValue("channelCode", "CS_APP_ANDROID");

        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                // The toast comes from onAfter, not onResponse, so it appears without looking at
                // the result.
                ToastUtils.showShort(context, "应该可能也许成功了吧");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
            }
        });
    }

    /**
     * This is the same request shape as refreshAskList, except that it targets the feed list and
     * sends no channelCode.
     */
    private void refreshFeed() {
        Context context = getApplicationContext();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FEED_LIST);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putLong("reqTime", System.currentTimeMillis());
        builder.putIntString("pageSize", 10);
        builder.putIntString("pageNo", -1);
        builder.addDeviceInfo(context);

        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                ToastUtils.showShort(context, "应该可能也许成功了吧");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
            }
        });
    }

    /**
     * 设置监听的地方
     */
    private void initListeners() {
        // Every view shares this activity as its listener, and onClick dispatches on the view id.
        tv_test_address.setOnClickListener(SunlandTestActivity.this);
        btnEncrypt.setOnClickListener(SunlandTestActivity.this);
        btnDialog.setOnClickListener(SunlandTestActivity.this);
        btnClearDB.setOnClickListener(SunlandTestActivity.this);
        radioGoup.setOnCheckedChangeListener(SunlandTestActivity.this);
        tvToken.setOnClickListener(SunlandTestActivity.this);
        btnRefreshAsk.setOnClickListener(SunlandTestActivity.this);
        btnRefreshFeed.setOnClickListener(SunlandTestActivity.this);
        btnHtml.setOnClickListener(SunlandTestActivity.this);
        btnExam.setOnClickListener(SunlandTestActivity.this);
        btnH5.setOnClickListener(SunlandTestActivity.this);
        activityTestNewQuestionBank.setOnClickListener(SunlandTestActivity.this);
        btnQuestionEncrypt.setOnClickListener(SunlandTestActivity.this);
        btnStatistics.setOnClickListener(SunlandTestActivity.this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        String log = "onCheckedChanged: " + checkedId;
        switch (checkedId) {
            case R.id.activity_test_radiobutton_debug:
                switchEnvironment(BuildEnvironment.DEBUG);
                break;

            case R.id.activity_test_radiobutton_release:
                switchEnvironment(BuildEnvironment.RELEASE);
                break;

            case R.id.activity_test_radiobutton_staging:
                switchEnvironment(BuildEnvironment.STAGING);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_test_btn_encrypt:
                // Stores the negation of the switch's current checked state; the question
                // encryption and statistics cases use the same pattern.
                AccountUtils.setEncryptStatus(this, !btnEncrypt.isChecked());
                break;

            case R.id.activity_test_btn_removedialog:
                // Resets the coupon-watched flag and the other stored markers so those dialogs can
                // appear again.
                AccountUtils.setHasWatchedCoupon(this, false);
                AccountUtils.clearFlagW(this);
                AccountUtils.clearIndicator(this);
                ToastUtils.showShort(this, "弹窗记录已清除");
                break;

            case R.id.activity_test_btn_cleardb:
                clearDatabase();
                break;

            case R.id.activity_test_tv_mitoken:
                copyTokenToClipboard();
                break;

            case R.id.tv_test_address:
                startActivity(new Intent(this, TestAddressActivity.class));
                break;

            case R.id.activity_test_btn_refresh_asklist:
                refreshAskList();
                break;

            case R.id.activity_test_btn_refresh_feed:
                refreshFeed();
                break;

            case R.id.activity_test_btn_html:
                RouteNavigator.openInformWebPage("http://203.0.113.10:6800/activity-invite.html", "");
                break;

            case R.id.activity_test_btn_exam:
                RouteNavigator.openExamMode("case R.id.activity_test_btn_exam:", 1, 1, 100);

                break;

            case R.id.activity_test_btn_h5:
                // Downloads a fixed package file; the remaining arguments are passed as false, an
                // empty string and false.
                ApkDownloadManager.INSTANCE.downloadApk(
                        this,
                        "https://files.example/mobileApk/App_v4.2.3.1_release.apk",
                        false, "", false);
                break;

            case R.id.activity_test_new_question_bank:
                // The dialog receives updatePwdPopNumber 1 through its arguments before it is
                // shown.
                SetPwdDialog dialog = new SetPwdDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("updatePwdPopNumber", 1);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.activity_test_question_encrypt:
                AccountUtils.setQuestionEncryptStatus(this, !btnQuestionEncrypt.isChecked());
                break;

            case R.id.activity_test_btn_statistics:
                // The service is started when the switch read unchecked and stopped when it read
                // checked, which matches the negated value just stored.
                Boolean isChecked = btnStatistics.isChecked();
                AccountUtils.setQaStatisticsStatus(this, !isChecked);
                Intent statisticsServiceIntent = new Intent(this, QaStatisticsService.class);
                if (!isChecked) {
                    startService(statisticsServiceIntent);
                } else {
                    stopService(statisticsServiceIntent);
                }
                break;

            default:
                break;
        }
    }

    private void switchEnvironment(final BuildEnvironment environment) {

        // This gives the dialog label; any environment other than DEBUG or STAGING is called
        // production.
        String name = environment.equals(BuildEnvironment.DEBUG) ? "测试环境" :
                environment.equals(BuildEnvironment.STAGING) ? "预生产环境" : "生产环境";

        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("确定切换到" + name + "吗?");
        builder.setLeftText("不切换");
        builder.setRightText("切换");
        builder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On cancel, refreshEnvironmentInfo re-checks the radio button for the real
                // environment. The listener is removed first so that this change does not call
                // onCheckedChanged and reopen the dialog, then it is attached again.
                radioGoup.setOnCheckedChangeListener(null);
                refreshEnvironmentInfo();
                radioGoup.setOnCheckedChangeListener(SunlandTestActivity.this);
            }
        });
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the device uuid is cleared and the user is logged out to the sign-in
                // screen, and only then is the new environment stored.
                AccountUtils.clearDeviceUuid(SunlandTestActivity.this);
                AccountUtils.logoutAndOpenSignIn(getApplicationContext());
                ServerConfig.setEnvironment(environment);
            }
        });
        builder.build().show();
    }
}
