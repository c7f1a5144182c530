/*
 * Runs the account settings screen: notification and traffic switches, a lock timeout picker,
 * cache clearing, navigation to the about, password and app market pages, and logout. onCreate
 * reads an optional update bundle from the launching intent, then finds the views and sets each
 * switch from its stored preference. Only after that does it attach the listeners, so setting the
 * initial states fires none of them. Most notification switches send their new state to the push
 * switch endpoint and write the local preference only when the server answers with rs 1, while the
 * traffic and tab voice switches are stored locally at once. The update bundle is carried forward
 * unchanged to the about page.
 */
package com.app.ucapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CacheUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.ucapp.ui.customview.PickerView;
import com.app.ucapp.ui.setting.AboutUsActivity;
import com.app.ucapp.ui.setting.ChangePassWordActivity;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for every clickable row and the logout button, and as selection
 * listener for the lock timeout picker.
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener, PickerView
        .OnPickerSelectListener {

    private TextView titleText;//标题
    private Button logoutButton;
    private SwitchButton courseTipSwitch;
    private SwitchButton gprsTipSwitch;
    private SwitchButton messageTipSwitch;
    private SwitchButton systemMessageTipSwitch;
    private SwitchButton postMessageTipSwitch;
    private SwitchButton praiseMessageTipSwitch;
    private SwitchButton tabVoiceSwitch;

    private RelativeLayout remindLayout;
    private RelativeLayout aboutUsLayout;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout gradeLayout;
    private TextView cacheSizeText;
    private PickerView trafficPickerView;
    /**
     * Gates the touch interception in dispatchTouchEvent; while it is false, all touches pass
     * through normally.
     */
    private boolean trafficPickerShown = false;
    /**
     * Set in initListeners before any switch listener exists, then sent with every push switch
     * request.
     */
    private int userId;

    private ImageView versionNewIcon;
    /**
     * True only when the launching intent carried an update bundle; it decides both the
     * new-version icon and whether the bundle is forwarded to the about page.
     */
    private boolean hasUpdateBundle;
    private String versionUrl;
    private String versionName;

    /**
     * Copies the version link and name out of the update bundle; with no intent or no bundle the
     * flag stays false and both strings stay null.
     */
    private void readUpdateBundle() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("updateBundle");
        if (bundle != null) {
            hasUpdateBundle = true;
            versionUrl = bundle.getString("versionUrl");
            versionName = bundle.getString("versionName");
        }
    }

    private void initViews() {

        // The title view lives in the custom action bar, not in the content layout, hence the
        // lookup on actionBarView.
        titleText = (TextView)actionBarView.findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.my_setting_text));
        courseTipSwitch = (SwitchButton)findViewById(R.id.sb_course_tip);
        remindLayout = (RelativeLayout)findViewById(R.id.activity_setting_rl_remind);
        changePasswordLayout = (RelativeLayout)findViewById(R.id.activity_setting_change_password);
        aboutUsLayout = (RelativeLayout)findViewById(R.id.activity_setting_rl_aboutus);
        gradeLayout = (RelativeLayout)findViewById(R.id.activity_setting_rl_grade);
        RelativeLayout mSettingRlMessageLayout = (RelativeLayout)findViewById(R.id.activity_setting_rl_message);
        versionNewIcon = (ImageView)findViewById(R.id.iv_version_update_new);

        // Relies on readUpdateBundle having run first; otherwise the icon keeps whatever
        // visibility the layout gives it.
        if (hasUpdateBundle) {
            versionNewIcon.setVisibility(View.VISIBLE);
        }

        gprsTipSwitch = (SwitchButton)findViewById(R.id.sv_gprs_tip);
        messageTipSwitch = (SwitchButton)findViewById(R.id.sb_message_tip);
        tabVoiceSwitch = (SwitchButton)findViewById(R.id.sb_tab_voice);
        systemMessageTipSwitch = (SwitchButton)findViewById(R.id.sb_system_message_tip);
        postMessageTipSwitch = (SwitchButton)findViewById(R.id.sb_post_message_tip);
        praiseMessageTipSwitch = (SwitchButton)findViewById(R.id.sb_post_praise_message_tip);
        clearCacheLayout = (RelativeLayout)findViewById(R.id.activity_setting_rl_clear);
        logoutButton = (Button)findViewById(R.id.activity_stetting_out_btn);
        cacheSizeText = (TextView)findViewById(R.id.tv_cache_size);

        LinearLayout layout = (LinearLayout)findViewById(R.id.activity_setting_rl_traffic_text);
        trafficPickerView = (PickerView)findViewById(R.id.activity_setting_rl_traffic_pickview);

        // Initial states come from stored preferences and are set before initListeners attaches
        // listeners, so they trigger neither tracking events nor server calls.
        gprsTipSwitch.setChecked(AccountUtils.isTrafficForPhone(this));
        courseTipSwitch.setChecked(AccountUtils.isCourseTip(this));
        messageTipSwitch.setChecked(AccountUtils.isMessageTip(this));
        tabVoiceSwitch.setChecked(AccountUtils.isTabVoice(this));
        systemMessageTipSwitch.setChecked(AccountUtils.isSystemTip(this));
        // The praise switch reads the like preference and the post switch reads the praise
        // preference, matching the setters applyPushSwitch calls for LIKE_POST and REPLY_POST.
        praiseMessageTipSwitch.setChecked(AccountUtils.isPostLikeMeTip(this));
        postMessageTipSwitch.setChecked(AccountUtils.isPostPraiseTip(this));
    }

    private void initListeners() {
        userId = AccountUtils.getUserIdInt(this);
        logoutButton.setOnClickListener(this);
        remindLayout.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        trafficPickerView.setOnSelectListener(this);
        clearCacheLayout.setOnClickListener(this);

        gprsTipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatService.trackCustomEvent(AccountSettingActivity.this, isChecked ? "configure-openwifi" :
                        "configure-closewifi");
                // The traffic switch is purely local: it records a tracking event and saves the
                // preference without contacting the server.
                AccountUtils.setTrafficForPhone(AccountSettingActivity.this, isChecked);
            }
        });

        // 课程提醒设置
        courseTipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatService.trackCustomEvent(AccountSettingActivity.this, isChecked ? "configure-openlessonremid" :
                        "configure-closelessonremid");
                final String newsType = "COURSE";
                // Each notification switch maps its state to 1 or 0 and sends it with its push
                // type; turning the course switch off, for example, sends COURSE with flag 0.
                int flag = isChecked ? 1 : 0;
                updatePushSwitch(newsType, flag);
            }
        });

        // 新消息提醒设置
        messageTipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatService.trackCustomEvent(AccountSettingActivity.this, isChecked ? "configure-openmessageremid" :
                        "configure-closemessageremid");
                final String newsType = "MESSAGE";
                int flag = isChecked ? 1 : 0;
                updatePushSwitch(newsType, flag);
            }
        });

        tabVoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tab voice is saved locally straight away, with no tracking event and no request.
                AccountUtils.setTabVoice(AccountSettingActivity.this, isChecked);
            }
        });

        postMessageTipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final String newsType = "REPLY_POST";
                int flag = isChecked ? 1 : 0;
                updatePushSwitch(newsType, flag);
            }
        });

        // 系统消息提醒设置
        systemMessageTipSwitch.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final String newsType = "SYSTEM_NOTICE";
                int flag = isChecked ? 1 : 0;
                updatePushSwitch(newsType, flag);
            }
        });


        praiseMessageTipSwitch.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final String newsType = "LIKE_POST";
                int flag = isChecked ? 1 : 0;
                updatePushSwitch(newsType, flag);
            }
        });


    }

    /**
     * Sends one push type and flag to the push switch endpoint together with the user id, IM id,
     * OS version and app version. The stored preference is only updated from the reply, so a
     * failed call leaves it as it was, while the switch keeps the state the user gave it.
     */
    private void updatePushSwitch(String pushType, int switchFlag) {
        String appVersion = DensityUtils.getAppVersion();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.pushSwitch);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.putIntString("userId", userId);
        builder.putIntString("im_user_id", SimpleImManager.getInstance().getMyImId());
        builder.putValue("pushType", pushType);
        builder.putIntString("switchFlag", switchFlag);
        builder.putValue("osVersion", DensityUtils.getOsVersion());
        builder.putValue("appVersion", appVersion);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                try {
                    // getInt throws when rs is missing or not numeric; that case is only printed,
                    // so the user sees neither a stored change nor the failure toast.
                    int rs = response.getInt("rs");
                    if (rs == 1) {
                        // Only here does the stored preference change, using the same type and
                        // flag that were sent.
                        applyPushSwitch(pushType, switchFlag);
                    } else {
                        showSetFailedToast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures show the same retry toast as an rs other than 1.
                showSetFailedToast();
            }
        });
    }


    /**
     * Turns a confirmed push type and flag into a stored boolean: flag 1 means on and any other
     * value off; a type not listed below stores nothing.
     */
    private void applyPushSwitch(String pushType, int switchFlag) {
        boolean checked = switchFlag == 1;
        switch (pushType) {
            case "COURSE"://课程提醒
                AccountUtils.setCourseTip(this, checked);
                break;

            case "MESSAGE"://普通新消息提醒
                AccountUtils.setMessageTip(this, checked);
                break;

            case "REPLY_POST"://新帖子回复
                AccountUtils.setPostPraiseTip(this, checked);
                break;

            case "LIKE_POST"://新帖子点赞
                AccountUtils.setPostLikeMeTip(this, checked);
                break;

            case "SYSTEM_NOTICE"://新系统消息提醒
                AccountUtils.setSystemTip(this, checked);
                break;


        }
    }

    private void showSetFailedToast() {
        // Posted to the UI thread so the toast can be shown whatever thread the callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(AccountSettingActivity.this, "设置失败请重试");
            }
        });
    }

    public void showUpdateStatus(final String apkUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }


    @Override
    public void onPickerSelect(int position) {
        // The picker position is handed straight to setLockTimeout.
        setLockTimeout(position);
    }

    @Override
    protected void bindBackButton() {
        // The back button lives in the custom action bar and simply finishes this screen.
        actionBarView.findViewById(R.id.actionbarButtonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountSettingActivity.this.finish();
            }
        });
    }

    /**
     * Position 0 clears the lock timeout; positions 1 to 6 save 300000, 600000, 1200000, 1800000,
     * 2400000 and 3000000 in turn; any other position changes nothing.
     */
    public void setLockTimeout(int position) {

        switch (position) {
            case 0:
                AccountUtils.clearLockTimeout(AccountSettingActivity.this);
                break;
            case 1:
                AccountUtils.saveLockTimeout(AccountSettingActivity.this, 300000L);
                break;
            case 2:
                AccountUtils.saveLockTimeout(AccountSettingActivity.this, 600000L);
                break;
            case 3:
                AccountUtils.saveLockTimeout(AccountSettingActivity.this, 1200000L);
                break;
            case 4:
                AccountUtils.saveLockTimeout(AccountSettingActivity.this, 1800000L);
                break;
            case 5:
                AccountUtils.saveLockTimeout(AccountSettingActivity.this, 2400000L);
                break;
            case 6:
                AccountUtils.saveLockTimeout(AccountSettingActivity.this, 3000000L);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down touch outside the shown picker is dropped by returning false, so no view on the
        // screen, including the one under the finger, receives it.
        if (isTouchOutsideTrafficPicker(ev)) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutsideTrafficPicker(MotionEvent ev) {
        // Only ACTION_DOWN is tested, and only while the picker exists and is marked shown; move
        // and up events always pass through.
        if (trafficPickerView != null && trafficPickerShown && ev != null && ev.getAction() == MotionEvent
                .ACTION_DOWN) {
            //按下位置在控件区域外时返回 true
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();
            int[] point = new int[2];
            trafficPickerView.getLocationOnScreen(point);
            // Bounds are strict on all four sides, so a touch exactly on an edge counts as
            // outside: with the picker at screen point (100, 200) sized 300 by 150, a touch at
            // (250, 300) is inside and passes, while one at x 100 is outside and is dropped.
            return rawX > point[0] && rawX < (point[0] + trafficPickerView.getWidth()) && rawY > point[1] && rawY <
                    (point[1] +
                            trafficPickerView.getHeight()) ? false : true;
        }
        return false;
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_rl_aboutus:
                StatService.trackCustomEvent(this, "configure-about");
                // The update bundle is rebuilt with the same keys readUpdateBundle used, so the
                // about page receives it in the same form.
                Intent intent = new Intent(this, AboutUsActivity.class);
                if (hasUpdateBundle) {
                    Bundle bundle = new Bundle();
                    bundle.putString("versionUrl", versionUrl);
                    bundle.putString("versionName", versionName);
                    intent.putExtra("updateBundle", bundle);
                }
                startActivity(intent);
                break;
            case R.id.activity_setting_change_password:
                startActivity(new Intent(this, ChangePassWordActivity.class));

                break;

            case R.id.activity_setting_rl_clear:
                // Clears the internal, external and files caches, then recomputes the total so the
                // label shows the size left afterwards; if that computation throws, the label
                // keeps its old text.
                CacheUtils.clearInternalCache(this);
                CacheUtils.clearExternalCache(this);
                CacheUtils.clearFilesCache(this);
                try {
                    String cacheSize = CacheUtils.getTotalCacheSize(this);
                    cacheSizeText.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.activity_stetting_out_btn:
                //退出登录
                AccountUtils.logoutAndOpenSignIn(getApplicationContext());
                break;
            case R.id.activity_setting_rl_grade:
                DensityUtils.gotoAppMarket(getBaseContext());
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // readUpdateBundle must come before initViews, which reads hasUpdateBundle, and initViews
        // must come before initListeners, which uses the views it finds.
        readUpdateBundle();
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUpdateStatus(AccountUtils.getApkUrl(this));
        try {
            // Refreshes the cache size label each time the screen comes to the front, so a change
            // made elsewhere shows on return; an error leaves the old text.
            String cacheSize = CacheUtils.getTotalCacheSize(this);
            cacheSizeText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.custom_action_bar_sign_in_reset_pwd;
    }


}
