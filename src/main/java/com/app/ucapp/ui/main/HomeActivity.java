/*
 * Hosts the five-tab main screen: a CustomViewPager of home, learning, message, community and
 * profile fragments driven by HomeControlTabLayout, with tab indices 0–4 shared by the fragments
 * array, tabNames and onTabChanged. On create it fires several independent POSTs (teacher
 * identity, message settings, device info) and one chained run of startup popups, where an error
 * or negative answer at each step starts the next: agreement, password, NPS survey, advisor, then
 * push prompt. Each onResume replays pending work held in public static Uri fields and in
 * PreferenceHelper under "deeplinkUri": an ad jump, deep links routed by their "pagedetail"
 * parameter, and a retry of a failed link report. EventBus sticky events update the message badge
 * and show version updates, and permission dialogs lead to system settings with a recheck on
 * return.
 */
package com.app.ucapp.ui.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.zhy.http.okhttp.request.RequestCall;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.home.HomeControlTabLayout;
import com.app.bbs.homecommunity.HomeCommunityFocusHeaderview;
import com.app.bbs.homefragment.HomeBBSLable;
import com.app.bbs.homefragment.HomepageFragment;
import com.app.bbs.user.medal.MedalActivity;
import com.app.core.BbsNavigator;
import com.app.core.HeaderViewImpl;
import com.app.core.LiveCourseLauncher;
import com.app.core.PageJumper;
import com.app.core.RouteNavigator;
import com.app.core.UnreadCountManager;
import com.app.core.VersionUpdate;
import com.app.core.WebPageBuilder;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.daoutils.CourseEntityUtil;
import com.app.core.greendao.entity.AdPicEntity;
import com.app.core.greendao.entity.OptEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.DeviceIds;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.service.IntBooleanHolder;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.CustomViewPager;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.LogUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.FileShareUtils;
import com.app.core.utils.NetworkUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.home.HomeExperienceLayout;
import com.app.mall.home.HomeMallLayout;
import com.app.mall.ko.HomeKoLayout;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.MessageDoubleTapService;
import com.app.ucapp.ui.homepage.AdvisorChecker;
import com.app.ucapp.ui.homepage.HomeAdvisorDialog;
import com.app.ucapp.ui.homepage.OpenPushDialog;
import com.app.ucapp.ui.homepage.SunlandProtocolActivity;
import com.app.ucapp.ui.homepage.nps.NpsDialog;
import com.app.ucapp.ui.homepage.nps.NpsEntity;
import com.app.ucapp.ui.homepage.setpwd.SetPwdDialog;
import com.app.ucapp.ui.learn.HomeLeanFragment;
import com.app.ucapp.ui.setting.MyCouponsListActivity;
import com.app.ucapp.ui.setting.SunlandCoinActivity;
import com.app.ucapp.ui.web.SunlandWebActivity;
import com.google.gson.Gson;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable through ARouter by this path; it receives tab-bar callbacks as ControlBarListener and
 * unread-count refresh callbacks, the latter registered on every onResume.
 */
@Route(path = "/app/homeactivity")
public class HomeActivity extends BaseActivity implements HomeControlTabLayout.ControlBarListener, UnreadCountManager.RefreshListener {
  private static final String TAG = HomeActivity.class.getSimpleName();

  /**
   * Filled by HomeActivity$$ARouter$$Autowired.inject; onControlBarDoubleTap calls it without a
   * null check, so injection has to happen before a double tap.
   */
  @Autowired public MessageDoubleTapService messageService;

  /**
   * Static deep-link state: deeplinkPending together with a non-null deeplinkUri makes the next
   * onResume route deeplinkUri, and clearDeeplinkState resets both; being static, they outlive any
   * one instance.
   */
  public static boolean deeplinkPending = false;
  public static Uri deeplinkUri;
  /**
   * A link handed in from elsewhere; handlePendingUri routes and reports it on the next onResume
   * and then sets it back to null.
   */
  public static Uri pendingLinkUri;
  /**
   * Cached in onCreate and sent by loadMessageSettings; loadCourseVideo reads its own fresh copy
   * instead.
   */
  private int userId = 0;
  /**
   * When true, every onResume reloads the MBA assessment status; nothing in this class resets it
   * except a call to setRefreshFlag(false).
   */
  private boolean refreshPending = false;
  private boolean fromPush;
  /**
   * Index of the tab last passed to onTabChanged, which logs it as the page being left before
   * overwriting it.
   */
  private int currentTab = 0;
  /**
   * Indexed by tab number, so the order must match the fragments array and the cases in
   * onTabChanged.
   */
  private String[] tabNames = { "homepage", "studypage", "messagepage", "bbspage", "mypage" };

  /**
   * A true value also reloads at once; viewModel is assigned only at the end of onCreate, so this
   * must not be called before that.
   */
  public void setRefreshFlag(boolean refresh) {
    refreshPending = refresh;
    if (refresh) {
      viewModel.loadMbaAssessStatus();
    }
  }

  private CustomViewPager viewPager;
  private HomePagerAdapter pagerAdapter;
  private HomeControlTabLayout tabLayout;
  private HomeAdvisorDialog advisorDialog;
  private ImageView mbaTestImage;

  private NpsDialog npsDialog;
  private AdPicEntity adPicEntity;
  private HeaderViewImpl[] headerViews;
  private Fragment[] fragments;

  /**
   * Assigned in observeViewModel, the last step of onCreate; setRefreshFlag and onResume both
   * dereference it.
   */
  private HomeViewModel viewModel;

  /**
   * Order matters: intent extras are read before setupViewPager uses fromPush, views exist before
   * a tab is selected, and fragments are built before the adapter's getItem reads them.
   */
  @Override protected void onCreate(Bundle bundle) {
    setContentView(R.layout.activity_home_main);
    super.onCreate(bundle);
    // Registering here delivers any stored sticky VersionUpdate or IntBooleanHolder right away,
    // before initViews has assigned tabLayout.
    EventBus.getDefault().register(this);
    queryTeacherIdentity();
    userId = AccountUtils.getUserIdInt(this);
    Intent intent = getIntent();
    if (intent != null) {
      // WhetherPush makes setupViewPager pick the message tab; showPic carries an ad that onResume
      // handles through handleAdPic.
      this.fromPush = intent.getBooleanExtra("WhetherPush", false);
      this.adPicEntity = (AdPicEntity) intent.getSerializableExtra("showPic");
    }

    initViews();
    initFragments();
    setupViewPager();

    // These requests run independently of each other; checkSignedAgreement starts the startup
    // dialog chain that continues through checkPwdStatus, loadSatisfactionSurvey and
    // loadAdvisorDialog.
    loadMessageSettings();
    uploadDeviceInfo();
    checkSignedAgreement();
    checkPermissions();
    observeViewModel();
  }

  private void initViews() {
    viewPager = (CustomViewPager) findViewById(R.id.homeViewPager);
    mbaTestImage = findViewById(R.id.iv_mba_test);
    // With five pages, a limit of 4 keeps every page's fragment alive on both sides of the current
    // one, so switching tabs does not rebuild them.
    viewPager.setOffscreenPageLimit(4);
    tabLayout = (HomeControlTabLayout) findViewById(R.id.layoutControlBar);
    tabLayout.setHomePageControlBarOnClickListener(this);
  }

  private void observeViewModel() {
    viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    // On true the MBA entry image is shown and its click opens a web page; viewModel.linkUrl is
    // read at click time, not when the observer fires, so the latest URL is used. On false the
    // image is removed from layout.
    viewModel.getShowMbaEntry().observe(this, (Boolean show) -> {
      if (show) {
        mbaTestImage.setVisibility(View.VISIBLE);
        mbaTestImage.setOnClickListener((v) -> {
          WebPageBuilder builder = new WebPageBuilder();
          builder.setUrl(viewModel.linkUrl);
          builder.setTitle("管理类联考背景评估表");
          builder.navigate();
        });
      } else {
        mbaTestImage.setVisibility(View.GONE);
      }
    });
  }

  private void initFragments() {
    // The static request counter is reset before fresh header views are built.
    HomeCommunityFocusHeaderview.requestNum = 0;
    if (fragments == null) {
      fragments = new Fragment[5];
    }

    // 首页：HeaderView交给HomepageFragment
    HomeMallLayout mallLayout = new HomeMallLayout(this);
    HomeKoLayout koLayout = new HomeKoLayout(this);
    HomeBBSLable bbsLabel = new HomeBBSLable(this);
    HomeExperienceLayout experienceLayout = new HomeExperienceLayout(this);
    HomepageFragment homepageFragment = new HomepageFragment();
    // Header order in this array is the order HomepageFragment receives them.
    headerViews = new HeaderViewImpl[] { experienceLayout, mallLayout, koLayout, bbsLabel };
    homepageFragment.setHeaderViews(headerViews);

    // 学习，课堂
    Fragment learnFragment;
    // Users with the auth flag get the learning fragment; others get the free-course fragment
    // looked up by ARouter path.
    if (AccountUtils.isAuthFlag(this)) {
      learnFragment = new HomeLeanFragment();
    } else {
      // 在 bbs module 里。
      learnFragment = (Fragment) ARouter.getInstance().build("/bbs/HomeFreeCourseFragment").navigation();
      // When the route yields nothing, a HomeBlankFragment showing a message takes the slot, so
      // getItem never returns null.
      if (learnFragment == null) {
        learnFragment = new HomeBlankFragment();
        ((HomeBlankFragment) learnFragment).setMessage("Module 课程体验前置页 not found");
      }
    }

    // 消息
    // 在 message module 里。
    Fragment messageFragment = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
    if (messageFragment == null) {
      messageFragment = new HomeBlankFragment();
      ((HomeBlankFragment) messageFragment).setMessage("Module 消息 not found");
    }

    // 社区
    Fragment bbsFragment = (Fragment) ARouter.getInstance().build("/bbs/homeBBS").navigation();
    if (bbsFragment == null) {
      bbsFragment = new HomeBlankFragment();
      ((HomeBlankFragment) bbsFragment).setMessage("Module 社区 not found");
    }

    // Slots follow tab order 0–4: home, learn, message, community, mine; the order of these
    // assignments does not matter.
    fragments[0] = homepageFragment;
    fragments[1] = learnFragment;
    fragments[3] = bbsFragment;
    fragments[2] = messageFragment;
    fragments[4] = new HomeMineFragment();
  }

  private void setupViewPager() {
    // The adapter is created once; if the pager already has one attached, it is told its data
    // changed instead of being replaced.
    if (pagerAdapter == null) {
      pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
    }
    if (viewPager.getAdapter() == null) {
      viewPager.setAdapter(pagerAdapter);
    } else {
      viewPager.getAdapter().notifyDataSetChanged();
    }

    // Push launches open the message tab (2), otherwise auth-flagged users start on learn (1) and
    // everyone else on home (0); push wins when both hold.
    int selectIndex = 0;
    if (fromPush) {
      selectIndex = 2;
    } else if (AccountUtils.isAuthFlag(this)) {
      selectIndex = 1;
    }
    tabLayout.selectTab(selectIndex);
  }

  /**
   * Step one of the startup chain. needSignedAgreement 1 opens the agreement screen and ends the
   * chain; any other value, or an error such as exceeding the 3000 ms read timeout, moves on to
   * checkPwdStatus.
   */
  private void checkSignedAgreement() {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl("mobile_uc/my_protocol/queryNeedSignedAgreementByUserId.action");
    builder.putValue("userId", AccountUtils.getUserId(this));
    builder.addDeviceInfo(this);
    RequestCall requestCall = builder.build();
    requestCall.readTimeOut(3000L);
    requestCall.execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        String message = "onError: " + e.toString();
        checkPwdStatus();
      }

      @Override public void onResponse(JSONObject response, int i) {
        if (response.optInt("needSignedAgreement") == 1) {
          startActivity(SunlandProtocolActivity.createIntent(HomeActivity.this));
        } else {
          checkPwdStatus();
        }
      }
    });
  }

  /**
   * Step two: only rs 1 with a resultMessage goes to showSetPwdDialog, which picks between the
   * password dialog and the survey; a null body, a finishing or destroyed activity, an error or
   * any other rs skips straight to loadSatisfactionSurvey.
   */
  private void checkPwdStatus() {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl("login/userManage/checkPwd");
    builder.addDeviceInfo(this);
    RequestCall requestCall = builder.build();
    requestCall.execute(new RawJsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        loadSatisfactionSurvey();
      }

      @Override public void onResponse(JSONObject response, int i) {
        if (response == null || isFinishing() || isDestroyed()) {
          loadSatisfactionSurvey();
          return;
        }

        int result = response.optInt("rs");
        if (result == 1) {
          JSONObject resultMessage = response.optJSONObject("resultMessage");
          if (resultMessage == null) {
            loadSatisfactionSurvey();
            return;
          }

          int updatePwdPopNumber = resultMessage.optInt("updatePwdPopNumber");
          int needUpdatePwd = resultMessage.optInt("needUpdatePwd");

          showSetPwdDialog(needUpdatePwd, updatePwdPopNumber);
        } else {
          loadSatisfactionSurvey();
        }
      }
    });
  }

  /**
   * Delegates to HomePermissionHelper; it is run again after returning from system settings with
   * request code 1001.
   */
  public void checkPermissions() {
    HomePermissionHelper.requestStoragePermissions(this);
  }

  /**
   * 加载NPS调查数据，成功则显示NPS弹窗，否则加载顾问信息
   */
  public void loadSatisfactionSurvey() {
    // rs 1 hands the whole body to showNpsDialog. A missing rs throws JSONException and, like an
    // error or another rs, falls back to loadAdvisorDialog; a JSONException thrown inside
    // showNpsDialog lands in the same catch.
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl("mobile_uc/my_lesson/newSatisfactionSurvey.action");
    builder.putIntString("userId", AccountUtils.getUserIdInt(this));
    builder.addDeviceInfo(this);
    builder.build().execute(new RawJsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        Log.e(TAG, "getNPSDialog: " + e);
        loadAdvisorDialog();
      }

      @Override public void onResponse(JSONObject jsonObject, int i) {
        String tag = TAG + ": getNPSDialog: " + jsonObject;
        try {
          int rs = jsonObject.getInt("rs");
          if (rs == 1) {
            showNpsDialog(jsonObject);
          } else {
            loadAdvisorDialog();
          }
        } catch (JSONException e) {
          loadAdvisorDialog();
        }
      }
    });
  }

  /**
   * Last step of the chain: requests items with infoType 3 and shows the first one that is null or
   * whose infoId is not among the course ids saved by AccountUtils. A null body, an empty list or
   * every item already saved leads to showFallbackDialog.
   */
  private void loadAdvisorDialog() {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.groupEntity);
    builder.putIntString("infoType", 3);
    builder.putValue("userId", AccountUtils.getUserId(this));
    builder.addDeviceInfo(this);

    RequestCall requestCall = builder.build();
    requestCall.execute(new JsonArrayCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
        showFallbackDialog();
      }

      @Override public void onResponse(JSONArray jsonArray, int i) {
        if (jsonArray == null) {
          showFallbackDialog();
          return;
        }

        String tag = TAG + ": onResponse getAdvisorDialog: " + jsonArray;
        List<OptEntity> optEntityList = OptEntity.parseJsonArray(jsonArray);
        if (optEntityList == null || optEntityList.size() < 1) {
          showFallbackDialog();
          return;
        }

        boolean optEntityValid = false;
        for (int j = 0; j < optEntityList.size(); j++) {
          OptEntity entity = optEntityList.get(j);
          // A null entry also stops the scan, but showAdvisorDialog returns early for null, so
          // nothing is shown and the fallback is skipped. Example: saved ids [5, 7] and items with
          // infoId 5 then 9 show the item with 9.
          if (null == entity || !containsCourseId(entity.infoId)) {
            optEntityValid = true;
            showAdvisorDialog(entity);
            break;
          }
        }

        if (!optEntityValid) {
          showFallbackDialog();
        }
      }
    });
  }

  /**
   * Linear scan over the saved ids; an empty array gives false.
   */
  private boolean containsCourseId(int courseId) {
    int[] ids = AccountUtils.getSavedIds(this);
    for (int i = 0; i < ids.length; i++) {
      if (courseId == ids[i]) {
        return true;
      }
    }
    return false;
  }

  /**
   * Looks up the course's teaching unit: an error, a null body, an unparsable resultMessage or an
   * empty live provider shows the paid-course dialog; otherwise the video route opens with
   * courseId.
   */
  public void loadCourseVideo(int courseId) {
    int userId = AccountUtils.getUserIdInt(this);

    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl("mobile_uc/my_lesson/getTeachUnitById.action");
    builder.putIntString("userId", userId);
    builder.putIntString("courseId", courseId);
    builder.build().execute(new RawJsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        runOnUiThread(() -> {
          showPaidCourseDialog();
        });
      }

      @Override public void onResponse(JSONObject jsonObject, int i) {
        if (jsonObject == null) {
          runOnUiThread(() -> {
            showPaidCourseDialog();
          });
          return;
        }

        CourseEntity entity = null;
        try {
          // A missing resultMessage throws here, leaving entity null so the check below falls
          // through to the dialog.
          entity = CourseEntityUtil.parseFromJsonObject(jsonObject.getJSONObject("resultMessage"));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        if (entity == null || TextUtils.isEmpty(entity.getLiveProvider())) {
          showPaidCourseDialog();
          return;
        }

        // 直播课程详情
        RouteNavigator.openGotoVideo(courseId);
      }
    });
  }

  /**
   * Skipped while the activity is finishing; the right button opens the lectures list and the left
   * one only closes.
   */
  private void showPaidCourseDialog() {
    if (isFinishing()) {
      return;
    }

    BaseDialog.Builder builder = new BaseDialog.Builder(this);
    builder.setContent("本节课程为付费内容，我们为您准备了精彩的讲座，快来观看吧");
    builder.setLeftText("关闭");
    builder.setRightText("前往");
    builder.setRightClickListener(v -> {
      RouteNavigator.openLecturesList();
    });
    BaseDialog dialog = builder.build();
    dialog.show();
  }

  /**
   * 显示NPS弹窗
   */
  private void showNpsDialog(JSONObject jsonObject) throws JSONException {
    // The raw resultMessage is mapped with Gson; getJSONObject throws when it is absent, which the
    // caller treats as no survey. The dialog is built only while the activity is alive.
    JSONObject resultObj = jsonObject.getJSONObject("resultMessage");
    NpsEntity entity = new Gson().fromJson(resultObj.toString(), NpsEntity.class);
    if (!isFinishing() && !isDestroyed()) {
      npsDialog = new NpsDialog(this, R.style.shareDialogTheme, entity);
      npsDialog.show();
    }
  }

  /**
   * Any advisor dialog still showing is dismissed before a new one is added with the entity in its
   * arguments. commitAllowingStateLoss lets the add go through even after state has been saved, at
   * the cost that it may not be restored.
   */
  private void showAdvisorDialog(OptEntity optEntity) {
    if (isDestroyed() || isFinishing()) {
      return;
    }
    if (optEntity == null) {
      return;
    }
    if (advisorDialog != null && advisorDialog.isShowing()) {
      advisorDialog.dismiss();
    }
    advisorDialog = new HomeAdvisorDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable("OptEntity", optEntity);
    advisorDialog.setArguments(bundle);
    if (!isFinishing()) {
      getFragmentManager().beginTransaction().add(advisorDialog, "").commitAllowingStateLoss();
    }
  }

  /**
   * Does nothing when pushes are blocked; otherwise offers the push dialog only when
   * AdvisorChecker.check returns false and the activity is alive.
   */
  private void showFallbackDialog() {
    if (AccountUtils.isBlockPush(this)) {
      return;
    }
    if (!AdvisorChecker.instance.check(this) && !isFinishing() && !isDestroyed()) {
      OpenPushDialog dialog = new OpenPushDialog(this);
      dialog.show();
    }
  }

  /**
   * Only an intent carrying the WhetherPush key updates fromPush, and a true value switches to the
   * message tab once the pager adapter exists. The activity's stored intent is not replaced.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent.getExtras() != null && intent.getExtras().containsKey("WhetherPush")) {
      this.fromPush = intent.getBooleanExtra("WhetherPush", false);
      if (this.fromPush && pagerAdapter != null) {
        tabLayout.selectTab(2);
      }
    }
  }

  /**
   * Sends the user and IM ids with OS and app versions, and stores five notification switches,
   * each on when its field equals 1.
   */
  private void loadMessageSettings() {
    final String appVersion = DensityUtils.getAppVersion();
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.messageSettingUrl);
    builder.putValue("channelCode", "CS_APP_ANDROID");
    builder.putIntString("userId", userId);
    builder.putIntString("im_user_id", SimpleImManager.getInstance().getMyImId());
    builder.putValue("osVersion", DensityUtils.getOsVersion());
    builder.putValue("appVersion", appVersion);

    builder.build().execute(new RawJsonObjectCallback() {
      @Override public void onResponse(JSONObject jsonObject, int i) {
        if (jsonObject == null) {
          return;
        }
        try {
          JSONObject jo = jsonObject.getJSONObject("resultMessage");
          if (jo == null) {
            return;
          }
          // These getInt calls run in order, so a missing key throws and leaves that switch and
          // every later one unchanged.
          AccountUtils.setSystemTip(HomeActivity.this, jo.getInt("systemNotice") == 1);
          AccountUtils.setPostLikeMeTip(HomeActivity.this, jo.getInt("likePost") == 1);
          AccountUtils.setPostPraiseTip(HomeActivity.this, jo.getInt("replyPost") == 1);
          AccountUtils.setCourseTip(HomeActivity.this, jo.getInt("course") == 1);
          AccountUtils.setMessageTip(HomeActivity.this, jo.getInt("message") == 1);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public void onError(Call call, Exception e, int i) {

      }
    });
  }

  /**
   * Identity lookup whose result only goes to AccountUtils: isTeacher 1 sets the teacher flag
   * (never cleared here), then identity is stored. An empty body is ignored, and a missing
   * isTeacher throws before identity is saved.
   */
  private void queryTeacherIdentity() {
    final String userId = AccountUtils.getUserId(this);
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl("mobile_uc/my_lesson/queryIsTeacherByUserId");
    builder.putValue("userId", userId);
    builder.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        if (e == null) {
          return;
        }
        String tag = TAG + ": queryIsTeacherByUserId error: " + e.getMessage();
      }

      @Override public void onResponse(JSONObject jsonObject, int i) {
        String tag = TAG + ": queryIsTeacherByUserId: " + jsonObject;
        if (jsonObject == null || jsonObject.length() < 1) {
          return;
        }
        try {
          int isTeacher = jsonObject.getInt("isTeacher");
          if (isTeacher == 1) {
            AccountUtils.setFlagT(HomeActivity.this, true);
          }
          int identity = jsonObject.getInt("identity");
          AccountUtils.setIdentity(HomeActivity.this, identity);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 上传设备信息
   */
  private void uploadDeviceInfo() {
    // The saved location is split on ';' as longitude then latitude, e.g. '12.5;34.75' gives
    // longitude '12.5' and latitude '34.75'; with fewer than two parts both stay empty.
    String latLng = AccountUtils.getLatLng(this);
    String longitude = "";
    String latitude = "";
    String[] arr = latLng.split(";");
    if (arr.length > 1) {
      longitude = arr[0];
      latitude = arr[1];
    }
    // Posts device, user, location and network details; neither the response nor an error is acted
    // on.
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ServerConfig.getPingtTimeUrl());
    builder.putValue("device_no", DeviceIds.instance.getDeviceId(this, ""));
    builder.putValue("user_id", AccountUtils.getUserId(this));
    builder.putValue("device_model", DensityUtils.getBrand() + " " + DensityUtils.getModel());
    builder.putValue("system_info", "Android-" + DensityUtils.getOsVersion());
    builder.putValue("oaid", DeviceIds.instance.getCachedOaid(this));
    builder.putValue("longitude", longitude);
    builder.putValue("latitude", latitude);
    builder.putValue("province", AccountUtils.getProvinceName(this));
    builder.putValue("city", AccountUtils.getCityName(this));
    builder.putValue("net_status", NetworkUtils.getNetworkType(this));
    builder.putValue("ip", NetworkUtils.getIpAddress(this));
    builder.build().execute(new RawJsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        String tag = TAG + ": uploadUserDeviceNo onError: " + e.getMessage();
      }

      @Override public void onResponse(JSONObject jsonObject, int i) {
        String tag = TAG + ": uploadUserDeviceNo onResponse: " + jsonObject;
      }
    });
  }

  /**
   * 处理广告弹窗的事件
   */
  private void handleAdPic(AdPicEntity adPicEntity) {
    // With no ad pending, deep links are left for handleDeeplink later in the same onResume.
    if (adPicEntity == null) {
      return;
    }
    // Pending deep links are consumed before the ad: first the static deeplinkUri if it has a
    // path, then the copy saved in preferences, after which the static state is cleared even for a
    // pathless link.
    if (deeplinkPending && deeplinkUri != null) {
      if (!(deeplinkUri.getPath() == null || deeplinkUri.getPath().equals(""))) {
        routeDeeplink(deeplinkUri);
        reportDeeplinkRecord(deeplinkUri);
        PreferenceHelper.getInstance(this).remove("deeplinkUri");
      }
    }
    String deeplink = PreferenceHelper.getInstance(this).getString("deeplinkUri", null);
    if (deeplink != null && !deeplink.equals("")) {
      Uri uri = Uri.parse(deeplink);
      if (!(uri.getPath() == null || uri.getPath().equals(""))) {
        routeDeeplink(uri);
        reportDeeplinkRecord(uri);
      }
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
    }
    clearDeeplinkState();

    int skipType = adPicEntity.getSkipType();
    String skipName = adPicEntity.getSkipName();
    int skipId = adPicEntity.getSkipId();
    String imageUrl = adPicEntity.getName();
    String pagePath = adPicEntity.getPagePath();
    String originalId = adPicEntity.getOriginalId();
    // An empty skip name returns before adPicEntity is cleared, so the same ad is looked at again
    // on the next onResume.
    if (TextUtils.isEmpty(skipName)) {
      return;
    }
    // Cleared before navigating so later onResume calls do not repeat the jump.
    this.adPicEntity = null;
    PageJumper.navigateWithExtras(this, skipType, skipName, skipId, imageUrl, pagePath, originalId);
  }

  @Override protected void onStart() {
    super.onStart();
    UserActionLog.checkAndUpload(this);
  }

  /**
   * 处理deeplink
   */
  private void handleDeeplink() {
    // A static link with a path is routed, reported and cleared, and the method returns. A
    // pathless one goes to handleUriRoute, which removes the stored copy and clears the static
    // state itself. A stored copy is then routed if it has a path and removed either way; that
    // branch leaves the static fields alone.
    if (deeplinkPending && deeplinkUri != null) {
      if (deeplinkUri.getPath() != null && !deeplinkUri.getPath().equals("")) {
        routeDeeplink(deeplinkUri);
        reportDeeplinkRecord(deeplinkUri);
        PreferenceHelper.getInstance(this).remove("deeplinkUri");
        clearDeeplinkState();
        return;
      } else {
        handleUriRoute(deeplinkUri);
      }
    }
    String deeplink = PreferenceHelper.getInstance(this).getString("deeplinkUri", null);
    if (deeplink != null && !deeplink.equals("")) {
      Uri uri = Uri.parse(deeplink);

      if (!(uri.getPath() == null || uri.getPath().equals(""))) {
        routeDeeplink(uri);
        reportDeeplinkRecord(uri);
      }
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
    }
  }

  /**
   * Resets only the static pair; callers remove the preference copy separately.
   */
  private void clearDeeplinkState() {
    deeplinkPending = false;
    deeplinkUri = null;
  }

  /**
   * Reports a routed link with a local 'yyyy-MM-dd HH:mm:ss' time. An error or an rs other than 1
   * saves the link's updata, pagedetail and param plus that time with mlinkSuccess false, which
   * makes retryReportRecord resend on a later onResume; rs 1 sets mlinkSuccess true.
   */
  private void reportDeeplinkRecord(Uri deeplinkUri) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());
    final String regTime = format.format(date);
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl("activity/mlink_upgrade/addAppReportRecord");
    builder.addDeviceInfo(this);
    builder.putValue("updata", deeplinkUri.getQueryParameter("updata"));
    builder.putValue("userId", AccountUtils.getUserId(this));
    builder.putValue("mobile", AccountUtils.getPhoneNum(this));
    builder.putValue("regTime", regTime);
    builder.putValue("deviceId", DeviceIds.instance.getDefaultDeviceId(this));
    builder.putValue("oaid", DeviceIds.instance.getCachedOaid(this));
    builder.build().execute(new RawJsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(HomeActivity.this);
        prefs.putString("updata", deeplinkUri.getQueryParameter("updata"));
        prefs.putString("pageDetail", deeplinkUri.getQueryParameter("pagedetail"));
        prefs.putString("param", deeplinkUri.getQueryParameter("param"));
        prefs.putString("regTime", regTime);
        prefs.putBoolean("mlinkSuccess", false);
        LogUtils.log("wxbnb", "首页上传失败，回到首页下次重连");
      }

      @Override public void onResponse(JSONObject jsonObject, int i) {
        int rs = jsonObject.optInt("rs");
        if (rs == 1) {
          PreferenceHelper prefs = PreferenceHelper.getInstance(HomeActivity.this);
          prefs.putBoolean("mlinkSuccess", true);
          LogUtils.log("wxbnb", "首页上传成功");
        } else {
          PreferenceHelper prefs = PreferenceHelper.getInstance(HomeActivity.this);
          prefs.putString("updata", deeplinkUri.getQueryParameter("updata"));
          prefs.putString("pageDetail", deeplinkUri.getQueryParameter("pagedetail"));
          prefs.putString("param", deeplinkUri.getQueryParameter("param"));
          prefs.putString("regTime", regTime);
          prefs.putBoolean("mlinkSuccess", false);
          LogUtils.log("wxbnb", "首页上传失败，回到首页下次重连");
        }
      }
    });
  }

  /**
   * mlinkSuccess defaults to true, so nothing is sent until a report has failed. The resend uses
   * the saved updata and original regTime but the current user, phone and device ids, and the flag
   * stays false until the server answers rs 1.
   */
  private void retryReportRecord() {
    PreferenceHelper prefs = PreferenceHelper.getInstance(this);
    boolean mLinkResult = prefs.getBoolean("mlinkSuccess", true);
    if (!mLinkResult) {
      PostBuilder builder = RequestFactory.newPost();
      builder.setUrl("activity/mlink_upgrade/addAppReportRecord");
      builder.addDeviceInfo(this);
      builder.putValue("updata", prefs.getString("updata", null));
      builder.putValue("userId", AccountUtils.getUserId(this));
      builder.putValue("mobile", AccountUtils.getPhoneNum(this));
      builder.putValue("regTime", prefs.getString("regTime", null));
      builder.putValue("deviceId", DeviceIds.instance.getDefaultDeviceId(this));
      builder.putValue("oaid", DeviceIds.instance.getCachedOaid(this));
      builder.build().execute(new RawJsonObjectCallback() {
        @Override public void onError(Call call, Exception e, int i) {
          prefs.putBoolean("mlinkSuccess", false);
          LogUtils.log("wxbnb", "重传数据失败");
        }

        @Override public void onResponse(JSONObject jsonObject, int i) {
          int rs = jsonObject.optInt("rs");
          if (rs == 1) {
            prefs.putBoolean("mlinkSuccess", true);
            LogUtils.log("wxbnb", "重传数据成功");
          } else {
            prefs.putBoolean("mlinkSuccess", false);
            LogUtils.log("wxbnb", "重传数据失败");
          }
        }
      });
    }
  }

  /**
   * 深度链接跳转相关的路由
   */
  private void routeDeeplink(Uri deeplinkUri) {
    // A link without pagedetail is ignored. Numeric targets come from param through the repeated
    // parse blocks, which give 0 for a missing or non-integer value, e.g. param '42' opens id 42
    // and 'abc' opens id 0. Unknown pagedetail values and 'homepage' do nothing.
    String pageDetail;
    String param;

    param = deeplinkUri.getQueryParameter("param");
    pageDetail = deeplinkUri.getQueryParameter("pagedetail");
    deeplinkUri.getQueryParameter("updata");
    if (pageDetail == null) {
      return;
    }

    String videoUrl;
    String videoType;
    int iParam;
    switch (pageDetail) {
      case "homepage":
        break;
      case "topiclist":
        BbsNavigator.openTopicList();
        break;
      case "topicdetail":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        BbsNavigator.openTopicDetail(iParam);
        break;
      case "sendpost":
        BbsNavigator.openSendPost(this);
        break;
      case "postdetail":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        BbsNavigator.openPostDetail(iParam);
        break;
      case "personalhome":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        RouteNavigator.openUserProfile(iParam);
        break;
      case "personalmedal":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        startActivity(MedalActivity.newIntent(this, String.valueOf(iParam)));
        break;
      case "coupon":
        startActivity(new Intent(this, MyCouponsListActivity.class));
        break;
      case "coinmall":
        startActivity(SunlandCoinActivity.createIntent(this));
        break;
      case "schoollist":
        RouteNavigator.openSchoolList();
        break;
      case "qalist":
        BbsNavigator.openAskList();
        break;
      case "tiku":
        RouteNavigator.openQuestionBankHomepage();
        break;
      case "subject":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        BbsNavigator.openSubjectDetail(iParam);
        break;
      case "questiondetail":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        BbsNavigator.openQuestionDetail(iParam);
        break;
      case "answerdetail":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        BbsNavigator.openAnswerDetail(iParam);
        break;
      case "coursevideo":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        // Course links go through a server lookup that may show the paid-course dialog instead of
        // opening the video.
        loadCourseVideo(iParam);
        break;
      case "jobcourse":
        RouteNavigator.openLecturesList();
        break;
      case "freecourse":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        new LiveCourseLauncher(this, iParam).launch();
        break;
      case "schoolvideo":
        // Decoded as UTF-8 when present; if decoding fails the raw parameter is kept.
        videoUrl = deeplinkUri.getQueryParameter("videourl");
        try {
          videoUrl = videoUrl == null ? null : URLDecoder.decode(videoUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          videoUrl = deeplinkUri.getQueryParameter("videourl");
        }

        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }

        videoType = deeplinkUri.getQueryParameter("videotype");
        int videoTypeInt;
        try {
          videoTypeInt = Integer.parseInt(videoType);
        } catch (Exception e) {
          videoTypeInt = 0;
        }
        // Types other than 1–3, including the 0 used for a missing or non-integer videotype, show
        // an error toast.
        switch (videoTypeInt) {
          case 1:

            break;
          case 2:

            break;
          case 3:

            break;
          default:
            ToastUtils.showShort(this, "视频类型有误");
            break;
        }
        break;
      case "webview":
        // An empty param is ignored; otherwise it is URL-decoded, e.g. 'a%2Fb' becomes 'a/b', and
        // the raw text is kept if decoding fails.
        if (TextUtils.isEmpty(param)) {
          break;
        }
        try {
          param = URLDecoder.decode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        startActivity(SunlandWebActivity.createIntent(this, param, ""));
        break;
      // 家庭作业
      case "homework":
        // Homework needs the auth flag; without it a toast is shown instead.
        if (AccountUtils.isAuthFlag(this)) {
          RouteNavigator.openExamHomework(this, param, -1, 0, true, false);
        } else {
          ToastUtils.showShort(this, "您未购买课程包，不能做此套试卷");
          return;
        }
        break;
      // 主板块
      case "mainplate":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        // The main section id goes in the first argument and the child id in the second, each
        // paired with 0 in the other slot.
        BbsNavigator.openSection(iParam, 0);
        break;
      // 子板块
      case "childplate":
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        BbsNavigator.openSection(0, iParam);
        break;
      case "signin":
        RouteNavigator.openSignIn();
        break;
      case "intelligentexercise": // 智能题库
        RouteNavigator.openIntelligentExercise();
        break;
      case "autoadaptexercise": // 自适应练习
        try {
          iParam = Integer.parseInt(param);
        } catch (Exception e) {
          iParam = 0;
        }
        RouteNavigator.openIntelligentPushHomework(iParam);
        break;
      default:
        break;
    }
  }

  /**
   * 处理不带路径的深度链接，按查询参数跳转
   */
  private void handleUriRoute(Uri uri) {
    // Checks the query in a fixed priority: postid, a query containing 'video', topicid,
    // questionid, answerid, webview. The first match acts and returns; every exit, including no
    // match, removes the stored link and clears the static state.
    String postId = uri.getQueryParameter("postid");
    if (postId != null && !postId.isEmpty()) {
      int iPostId;
      try {
        // A non-integer post id falls back to 0.
        iPostId = Integer.parseInt(postId);
      } catch (NumberFormatException e) {
        iPostId = 0;
      }
      BbsNavigator.openPostDetail(iPostId);
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
      clearDeeplinkState();
      return;
    }

    String videoData = uri.getQuery();
    // The first six characters of the query are dropped and the rest split on commas, e.g.
    // 'video=12,34,path' gives course 12, video 34 and 'path'. Parse or index errors are logged
    // and the link is still cleared; a query of exactly six characters leaves nothing and falls
    // through to the checks below.
    if (videoData != null && !videoData.isEmpty() && videoData.length() >= 6 && videoData.contains("video")) {
      String video = videoData.substring(6, videoData.length());
      String tag = "h52NativePage: " + video;
      if (!video.isEmpty()) {
        String[] data = video.split(",");
        try {
          int courseId = Integer.parseInt(data[0]);
          int videoId = Integer.parseInt(data[1]);
          String videoUrl = data[2];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
          Log.e(TAG, "h52NativePage: " + e);
        }

        PreferenceHelper.getInstance(this).remove("deeplinkUri");
        clearDeeplinkState();
        return;
      }
    }

    String topicId = uri.getQueryParameter("topicid");
    if (topicId != null && !topicId.isEmpty()) {
      // A topic id of -1 clears the link without opening anything.
      int topic = Integer.parseInt(topicId);
      if (topic == -1) {
        PreferenceHelper.getInstance(this).remove("deeplinkUri");
        clearDeeplinkState();
        return;
      }
      BbsNavigator.openTopicDetailWithSource(Integer.parseInt(topicId), "");
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
      clearDeeplinkState();
      return;
    }

    String questionId = uri.getQueryParameter("questionid");
    if (questionId != null && !questionId.isEmpty()) {
      BbsNavigator.openQuestionDetail(Integer.parseInt(questionId));
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
      clearDeeplinkState();
      return;
    }

    String answerid = uri.getQueryParameter("answerid");
    if (answerid != null && !answerid.isEmpty()) {
      BbsNavigator.openAnswerDetail(Integer.parseInt(answerid));
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
      clearDeeplinkState();
      return;
    }

    // The webview value is passed on without URL decoding, unlike the webview case in
    // routeDeeplink.
    String webview = uri.getQueryParameter("webview");
    if (webview != null && !webview.equals("")) {
      startActivity(SunlandWebActivity.createIntent(this, webview, ""));
      PreferenceHelper.getInstance(this).remove("deeplinkUri");
      clearDeeplinkState();
      return;
    }
    PreferenceHelper.getInstance(this).remove("deeplinkUri");
    clearDeeplinkState();
  }

  /**
   * Order matters: handleAdPic may consume and clear the deep links before handleDeeplink reads
   * them; handlePendingUri and retryReportRecord then run on their own. The unread-count listener
   * is set again on each resume.
   */
  @Override protected void onResume() {
    super.onResume();
    handleAdPic(adPicEntity);
    handleDeeplink();
    handlePendingUri();
    retryReportRecord();

    UnreadCountManager.getInstance().setRefreshListener(this);
    if (refreshPending) {
      viewModel.loadMbaAssessStatus();
    }
  }

  /**
   * 处理从别处传过来的url
   */
  private void handlePendingUri() {
    // Nothing to do until a link has been handed in.
    if (pendingLinkUri == null) {
      return;
    }
    routeDeeplink(pendingLinkUri);
    reportDeeplinkRecord(pendingLinkUri);
    pendingLinkUri = null;
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onRestart() {
    super.onRestart();
    // Drops cached data held under these two group keys whenever the activity returns after being
    // stopped.
    MemoryCache.getInstance().clearGroup("NewHomeworkActivity");
    MemoryCache.getInstance().clearGroup("ExamWorkActivity");
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Removes every sticky event on the default bus, not only the types this activity subscribes
    // to, before unregistering.
    EventBus.getDefault().removeAllStickyEvents();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Serves the prebuilt fragments by position; getCount is fixed at 5 to match the array built in
   * initFragments.
   */
  private class HomePagerAdapter extends FragmentPagerAdapter {
    HomePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      return fragments[position];
    }

    @Override public int getCount() {
      return 5;
    }
  }

  /////////////// ControlBarListener start ///////////////

  @Override public void onControlBarDoubleTap() {
    // Forwards the tab-bar double tap to the injected message service.
    messageService.onDoubleTap();
  }

  /**
   * Each case logs the target page name with the previous tab's name from tabNames[currentTab],
   * then moves the pager; e.g. going from tab 4 to tab 0 logs 'homepage' from 'mypage'. The learn
   * tab sends no custom stat event. currentTab is updated last so the log still sees the old tab.
   */
  @Override public void onTabChanged(int tabType) {
    switch (tabType) {
      case 0:
        UserActionLog.recordAction(this, "homepage", tabNames[currentTab], "-1");
        StatService.trackCustomEvent(this, "homepage_home");
        viewPager.setCurrentItem(0);
        break;
      case 1: {
        UserActionLog.recordAction(this, "studypage", tabNames[currentTab], "-1");
        viewPager.setCurrentItem(1);
        break;
      }
      case 2: {
        UserActionLog.recordAction(this, "messagepage", tabNames[currentTab], "-1");
        StatService.trackCustomEvent(this, "homepage_msg");
        viewPager.setCurrentItem(2);
        break;
      }
      case 3: {
        UserActionLog.recordAction(this, "bbspage", tabNames[currentTab], "-1");
        StatService.trackCustomEvent(this, "homepage_bbs");
        viewPager.setCurrentItem(3);
        break;
      }
      case 4: {
        UserActionLog.recordAction(this, "mypage", tabNames[currentTab], "-1");
        StatService.trackCustomEvent(this, "homepage_mine");
        viewPager.setCurrentItem(4);
        break;
      }
      default:
        break;
    }
    currentTab = tabType;
  }

  /////////////// ControlBarListener end ///////////////

  /** The fallback refresh target while no community feed is shown: home has no feed to reload. */
  @Override public void refresh() {
  }

  /**
   * needUpdatePwd 1 or 2 shows the password dialog and ends the startup chain here; any other
   * value continues to the survey. Only value 2 passes updatePwdPopNumber, so with 1 the dialog
   * gets empty arguments.
   */
  private void showSetPwdDialog(int needUpdatePwd, int updatePwdPopNumber) {
    if (needUpdatePwd != 1 && needUpdatePwd != 2) {
      loadSatisfactionSurvey();
      return;
    }

    SetPwdDialog dialog = new SetPwdDialog();
    Bundle bundle = new Bundle();
    if (needUpdatePwd == 2) {
      bundle.putInt("updatePwdPopNumber", updatePwdPopNumber);
    }
    dialog.setArguments(bundle);
    dialog.show(getSupportFragmentManager(), "");
  }

  /////////////////////// permission code ////////////////////////

  void showPermissionRationale(final PermissionRequest request) {
    // The storage rationale takes precedence over phone state; if neither applies, title and
    // content stay null and the dialog is still shown. Confirming calls request.proceed() to
    // continue the pending permission request.
    String title = null, content = null;
    boolean zhulizhuanyong =
        PermissionUtils.shouldShowRequestPermissionRationale(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE });
    if (zhulizhuanyong) {
      title = "请允许获取存储空间";
      content = "我们需要获取存储空间，为您存储个人信息；否则您将无法正常使用启明学苑";
    } else {
      boolean phonePermission = PermissionUtils.shouldShowRequestPermissionRationale(this, new String[] {
          Manifest.permission.READ_PHONE_STATE
      });
      if (phonePermission) {
        title = "请允许获取设备信息";
        content = "我们需要获取设备信息，为您进行设备识别；否则您将无法正常使用启明学苑";
      }
    }

    BaseDialog.Builder builder = new BaseDialog.Builder(this);
    builder.setTitle(title);
    builder.setContent(content);
    builder.setGravity(Gravity.START);
    builder.setRightText("确定");
    builder.setRightClickListener(view -> {
      request.proceed();
    });
    BaseDialog dialog = builder.build();
    dialog.show();
  }

  void onPermissionsGranted() {
  }

  void requestStoragePermissions() {
    // Builds a dialog that leads to system settings: storage neither granted nor eligible for a
    // rationale gives the storage text; otherwise missing phone-state permission gives the
    // device-information text, and with both granted the dialog shows with null title and content.
    String title = null, content = null;
    boolean zhulizhuanyong =
        PermissionUtils.hasSelfPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE });
    if (!zhulizhuanyong
        && !PermissionUtils.shouldShowRequestPermissionRationale(this, new String[] {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE })) {
      title = "请允许获取存储空间";
      content = "由于启明学苑无法获取存储空间的权限，不能正常运行，请开启权限后再使用启明学苑。<br>设置路径：系统设置->启明学苑-权限";
    } else {
      boolean phonePermission =
          PermissionUtils.hasSelfPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE });
      if (!phonePermission) {
        phonePermission =
            PermissionUtils.hasSelfPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE });
        if (!phonePermission) {
          title = "请允许获取设备信息";
          content = "由于启明学苑无法获取设备信息的权限，不能正常运行，请开启权限后再使用启明学苑。<br>设置路径：系统设置->启明学苑->权限";
        }
      }
    }

    BaseDialog.Builder builder = new BaseDialog.Builder(this);
    builder.setTitle(title);
    builder.setContent(content);
    builder.setGravity(Gravity.START);
    builder.setRightText("确定");
    builder.setRightClickListener(v -> {
      // Request code 1001 is the one onActivityResult checks to recheck permissions on return from
      // settings.
      startActivityForResult(FileShareUtils.instance.getAppSettingsIntent(this), 1001);
    });
    builder.setLeftText("取消");
    BaseDialog dialog = builder.build();
    dialog.show();
  }

  void recheckPermissions() {
    checkPermissions();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001) {
      checkPermissions();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results are handed to HomePermissionHelper together with the request code.
    HomePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
  }

  /////////////////////// permission code end ////////////////////////

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onUpdateEvent(VersionUpdate versionUpdate) {
    // Sticky, so an update posted before this activity registered is still delivered, on the main
    // thread.
    VersionUpdate.showUpdateDialog(this, versionUpdate);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onUnReadMessageEvent(IntBooleanHolder holder) {
    // register() in onCreate runs before initViews, and EventBus hands stored sticky events to
    // main-thread subscribers during register, so tabLayout may still be null; such an event is
    // dropped here.
    if (tabLayout != null && holder != null) {
      tabLayout.setMsgTabState(holder.getCount(), holder.getEnabled());
    }
  }

  @Override public void onBackPressed() {
    // Back on any other tab returns to home; on home the task moves to the background instead of
    // finishing the activity, with the default back handling used only if that call throws.
    int tabType = tabLayout.getTabType();
    if (tabType != 0) {
      tabLayout.selectTab(0);
    } else {
      try {
        moveTaskToBack(true);
      } catch (Exception e) {
        super.onBackPressed();
      }
    }
  }
}
