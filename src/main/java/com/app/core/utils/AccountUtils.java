/*
 * Keeps the signed-in account's profile, settings, flags and small caches in the key-value store
 * behind PreferenceHelper, and runs the sign-in and sign-out steps around that data.
 * saveUserFromJson parses a user, and when its id differs from the stored one it wipes per-user
 * preferences and several database tables before writing the new profile. logoutAndOpenSignIn acts
 * only while has_login is set: performLogout queues push unregistration and a logout request,
 * cancels notifications, calls the registered LogoutListeners and the IM module, and then the
 * sign-in screen opens in a cleared task. Shared static state is sessionTime, appended to avatar
 * urls, and cachedUserAuth, which is read lazily under the class lock.
 */
package com.app.core.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.StringResources;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.entity.User;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.service.AdpicGetService;
import com.app.core.service.FlagHolder;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.AppDaoSession;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatService;
import com.youzan.androidsdk.YouzanSDK;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtils
{
	/**
	 * Set once when the class loads and again by resetSessionTime; buildApiUrl appends it to every
	 * avatar url, so all urls built between two resets are identical and a reset changes every url
	 * built afterwards.
	 */
	private static Long sessionTime = System.currentTimeMillis();
	/**
	 * performLogout calls each listener in list order, on the caller's thread, after push
	 * unregistration is queued and notifications are cancelled.
	 */
	private static List<LogoutListener> logoutListeners = new ArrayList<>();

	/**
	 * Returns the same singleton that the other members get from PreferenceHelper.getInstance
	 * directly, so both styles read and write one store.
	 */
	private static PreferenceHelper getPreferences(Context context)
	{
		return PreferenceHelper.getInstance(context);
	}

	/**
	 * Falls back to the visit id when no push registration id has been stored; if neither is
	 * stored the empty default comes back. unregisterPush sends this value as both regId and
	 * oldRegId.
	 */
	public static String getXiaomiPushRegId(Context context)
	{
		String regId = PreferenceHelper.getInstance(context).getString("xiaomi_push_regid", "");
		if (TextUtils.isEmpty(regId)) {
			regId = getVisitId(context);
		}
		return regId;
	}

	public static void setXiaomiPushRegId(Context context, String regId)
	{
		PreferenceHelper.getInstance(context).putString("xiaomi_push_regid", regId);
	}

	/**
	 * A stored account id wins; otherwise the visit id is returned, so a visitor is identified by
	 * its visit id. saveUser compares incoming ids against this fallback value too.
	 */
	public static String getUserId(Context context)
	{
		String userId = PreferenceHelper.getInstance(context).getString("userId", "");
		if (!TextUtils.isEmpty(userId)) {
			return userId;
		}
		return getVisitId(context);
	}

	/**
	 * Reads the stored id as a number, defaulting to "0" when absent. For example, with no userId
	 * and visitId "123" the result is 123; with no userId and a visit id that does not parse, the
	 * NumberFormatException is caught and 0 is returned.
	 */
	public static int getUserIdInt(Context context)
	{
		Integer userId = Integer
				.valueOf(PreferenceHelper.getInstance(context).getString("userId", "0"));
		if (userId.intValue() == 0) {
			try {
				return Integer.valueOf(getVisitId(context));
			} catch (NumberFormatException e) {
				return userId;
			}
		}
		return userId.intValue();
	}

	public static String getUserImId(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("userIMId", "");
	}

	/**
	 * Unlike getUserImId, the absent default here is "0", so a missing IM id gives 0, while a
	 * stored value that is not a number, such as "abc", leaves the -1 set below.
	 */
	public static int getUserImIdInt(Context context)
	{
		String userId = PreferenceHelper.getInstance(context).getString("userIMId", "0");
		Integer userReturnId = -1;
		try {
			userReturnId = Integer.valueOf(userId);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return userReturnId.intValue();
	}

	public static String getPhoneNum(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("phone_num", "");
	}

	public static String getAddress(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("address", "");
	}

	public static void setAddress(Context context, String address)
	{
		PreferenceHelper.getInstance(context).putString("address", address);
	}

	/**
	 * When no district was ever stored, or after clearDistrict, the default comes from the
	 * core_district_defalut_value string resource, so the result depends on the device's resource
	 * locale.
	 */
	public static String getDistrictOrDefault(Context context)
	{
		return PreferenceHelper
				.getInstance(context)
				.getString("district",
						context.getString(StringResources.core_district_defalut_value));
	}

	public static void setDistrict(Context context, String district)
	{
		PreferenceHelper.getInstance(context).putString("district", district);
	}

	public static String getBirthday(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("birthday", "");
	}

	public static void setBirthday(Context context, String birthday)
	{
		PreferenceHelper.getInstance(context).putString("birthday", birthday);
	}

	public static String getSex(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("sex", "");
	}

	public static void setSex(Context context, String sex)
	{
		PreferenceHelper.getInstance(context).putString("sex", sex);
	}

	public static String getUserName(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("userName", "");
	}

	public static String getNickName(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("nickName", "");
	}

	public static String getSignature(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("signature", "");
	}

	public static void setSignature(Context context, String signature)
	{
		PreferenceHelper.getInstance(context).putString("signature", signature);
	}

	public static String getImageUrl(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("imageUrl", "");
	}

	public static void setImageUrl(Context context, String imageUrl)
	{
		PreferenceHelper.getInstance(context).putString("imageUrl", imageUrl);
	}

	/**
	 * 0 is returned when no identity is stored; clearUserData removes the key, so after an account
	 * switch the value reads 0 again.
	 */
	public static int getIdentity(Context context)
	{
		return PreferenceHelper.getInstance(context).getInt("identity", 0);

	}

	public static void setIdentity(Context context, int identity)
	{
		PreferenceHelper.getInstance(context).putInt("identity", identity);
	}

	public static String getAddressInfo(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("addressInfo", "");

	}

	public static void setAddressInfo(Context context, String addressInfo)
	{
		PreferenceHelper.getInstance(context).putString("addressInfo", addressInfo);
	}

	public static String getUserMark(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("userMark", "");
	}

	public static String getProvinceName(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("provinceName", "");
	}

	public static String getCityName(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("cityName", "");
	}

	public static String getPageKey(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("page_key", "");
	}

	public static String getLatLng(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("latlng", "");
	}

	public static String getCollege(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("college", "");
	}

	/**
	 * -1 marks that no college id has been stored.
	 */
	public static int getCollegeId(Context context)
	{
		return PreferenceHelper.getInstance(context).getInt("collegeId", -1);
	}

	public static String getCollegeName(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("collegeName", "");
	}

	public static String getVisitId(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("visitId", "");
	}

	/**
	 * The readable literal "关闭" is the default, returned before any remind time is set and again
	 * after clearRemindTime removes the key.
	 */
	public static String getRemindTime(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("remindTime", "关闭");
	}

	public static boolean isAudioKeyboardEnabled(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("audioKeyboard", false);
	}

	public static boolean isTrafficForPhone(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("trafficForPhone", false);
	}

	/**
	 * -1L is returned until setDeviceUuid stores a value. clearUserData does not remove this key,
	 * so it survives an account switch.
	 */
	public static long getDeviceUuid(Context context)
	{
		return PreferenceHelper.getInstance(context).getLong("device_uuid", -1L);
	}

	/**
	 * Reads the flag under AppConstants.keyIsVip; saveUser writes it from the parsed user's isVip
	 * value on every sign-in.
	 */
	public static boolean isFlagS(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean(AppConstants.keyIsVip, false);
	}

	/**
	 * Stored under AppConstants.keyHasPackage; setAuthFlag also announces changes on the event
	 * bus, while the private clearAuthFlag removes the key silently.
	 */
	public static boolean isAuthFlag(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean(AppConstants.keyHasPackage, false);
	}

	public static boolean isFlagT(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean(AppConstants.keyIsTeacher, false);
	}

	/**
	 * Each of these tip switches defaults to true, so a notice counts as enabled until the user
	 * turns it off; clearCourseTip restores that default for the course tip.
	 */
	public static boolean isCourseTip(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("courseTip", true);
	}

	public static boolean isPostPraiseTip(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("postPraiseTip", true);
	}

	public static void setPostPraiseTip(Context context, boolean postPraiseTip)
	{
		PreferenceHelper.getInstance(context).putBoolean("postPraiseTip", postPraiseTip);
	}

	public static boolean isPostLikeMeTip(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("postLikeMeTip", true);
	}

	public static void setPostLikeMeTip(Context context, boolean postLikeMeTip)
	{
		PreferenceHelper.getInstance(context).putBoolean("postLikeMeTip", postLikeMeTip);
	}

	public static boolean isSystemTip(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("systemTip", true);
	}

	public static void setSystemTip(Context context, boolean systemTip)
	{
		PreferenceHelper.getInstance(context).putBoolean("systemTip", systemTip);
	}

	public static boolean isTabVoice(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("tabVoice", true);
	}

	public static boolean isMessageTip(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("messageTip", true);
	}

	public static boolean isAutomaticNext(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("automatic_next", false);
	}

	public static boolean isGiftDialogEffectsShow(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("giftDialogEffectsShow", true);
	}

	public static void setGiftDialogEffectsShow(Context context,
			boolean isChecked)
	{
		PreferenceHelper.getInstance(context).putBoolean("giftDialogEffectsShow", isChecked);
	}

	/**
	 * Written through the generic put rather than putString, but read back with getString under
	 * the same key.
	 */
	public static String getLastExercisePosition(Context context)
	{
		return PreferenceHelper.getInstance(context).getString(
				"LAST_EXERCISE_POSITION", "");
	}

	public static void setLastExercisePosition(Context context,
			String lastExercisePosition)
	{
		PreferenceHelper.getInstance(context).put(
				"LAST_EXERCISE_POSITION",
				lastExercisePosition);
	}
	
	/**
	 * Defaults to true, so the guide counts as pending until setShowGroupV8Guide stores false.
	 */
	public static boolean isShowGroupV8Guide(Context context){
		return PreferenceHelper.getInstance(context).getBoolean("SHOW_GROUP_V8_GUIDE", true);
	}
	
	public static void setShowGroupV8Guide(Context context, boolean showed){
		PreferenceHelper.getInstance(context).putBoolean("SHOW_GROUP_V8_GUIDE", showed);
	}

	public static void setUserId(Context context, String userId)
	{
		PreferenceHelper.getInstance(context).putString("userId", userId);
	}

	public static void setUserImId(Context context, String userImID)
	{
		PreferenceHelper.getInstance(context).putString("userIMId", userImID);
	}

	public static String getFromPage(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("from_page", "");
	}

	public static void setFromPage(Context context, String fromPage)
	{
		PreferenceHelper.getInstance(context).putString("from_page", fromPage);
	}

	public static void setPhoneNum(Context context, String phoneNum)
	{
		PreferenceHelper.getInstance(context).putString("phone_num", phoneNum);
	}

	/** How long the app may stay in the background before it locks, in ms; see clearLockTimeout. */
	public static void saveLockTimeout(Context context, long timeout)
	{
		PreferenceHelper.getInstance(context).putLong("lockTimeout", timeout);
	}

	/** The app never locks. */
	public static void clearLockTimeout(Context context)
	{
		PreferenceHelper.getInstance(context).remove("lockTimeout");
	}

	/** The address of the newer app version the version check stored, or "". */
	public static String getApkUrl(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("apkUrl", "");
	}

	public static void setTrafficForPhone(Context context,
			boolean trafficForPhone)
	{
		PreferenceHelper.getInstance(context).putBoolean("trafficForPhone", trafficForPhone);
	}

	/**
	 * Writes the flag first and then posts a FlagHolder carrying the same value on the default
	 * EventBus, so subscribers learn of every change made through this setter.
	 */
	public static void setAuthFlag(Context context, boolean isAuth)
	{
		PreferenceHelper.getInstance(context).putBoolean(AppConstants.keyHasPackage, isAuth);
		FlagHolder flagHolder = new FlagHolder(isAuth);
		org.greenrobot.eventbus.EventBus.getDefault().post(flagHolder);
	}

	public static void setFlagS(Context context, boolean isVip)
	{
		PreferenceHelper.getInstance(context).putBoolean(AppConstants.keyIsVip, isVip);
	}

	public static void setUserMark(Context context, String userMark)
	{
		PreferenceHelper.getInstance(context).putString("userMark", userMark);
	}

	public static void setProvinceName(Context context, String provinceName)
	{
		PreferenceHelper.getInstance(context).putString("provinceName", provinceName);
	}

	public static void setCityName(Context context, String cityName)
	{
		PreferenceHelper.getInstance(context).putString("cityName", cityName);
	}

	public static void setPageKey(Context context, String pageKey)
	{
		PreferenceHelper.getInstance(context).putString("page_key", pageKey);
	}

	public static void setLatLng(Context context, String latLng)
	{
		PreferenceHelper.getInstance(context).putString("latlng", latLng);
	}

	public static void setNickName(Context context, String nickName)
	{
		PreferenceHelper.getInstance(context).putString("nickName", nickName);
	}

	public static void setUserName(Context context, String userName)
	{
		PreferenceHelper.getInstance(context).putString("userName", userName);
	}

	public static void setFlagT(Context context, boolean isTeacher)
	{
		PreferenceHelper.getInstance(context).putBoolean(AppConstants.keyIsTeacher, isTeacher);
	}

	public static void setCourseTip(Context context, boolean courseTip)
	{
		PreferenceHelper.getInstance(context).putBoolean("courseTip", courseTip);
	}

	/**
	 * The parameter is stored under the "messageTip" key that isMessageTip reads.
	 */
	public static void setMessageTip(Context context, boolean isDisturbedTime)
	{
		PreferenceHelper.getInstance(context).putBoolean("messageTip", isDisturbedTime);
	}

	public static void setTabVoice(Context context, boolean isOpenTabVoice)
	{
		PreferenceHelper.getInstance(context).putBoolean("tabVoice", isOpenTabVoice);
	}

	public static void setAutomaticNext(Context context, boolean isAutomatic)
	{
		PreferenceHelper.getInstance(context).putBoolean("automatic_next", isAutomatic);
	}

	public static void setCollege(Context context, String college)
	{
		PreferenceHelper.getInstance(context).putString("college", college);
	}

	public static void setCollegeId(Context context, int positionId)
	{
		PreferenceHelper.getInstance(context).putInt("collegeId", positionId);
	}

	public static void setCollegeName(Context context, String collegeName)
	{
		PreferenceHelper.getInstance(context).putString("collegeName", collegeName);
	}

	public static void setDeviceUuid(Context context, long uuid)
	{
		PreferenceHelper.getInstance(context).putLong("device_uuid", uuid);
	}

	public static boolean isExamQuizzes(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("examQuizzes", false);
	}

	public static boolean isEncryptEnabled(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("encryptStatus", true);
	}

	public static boolean isQuestionEncryptEnabled(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("questionencryptStatus", true);
	}

	/**
	 * The Boolean is unboxed, so a null argument throws NullPointerException before anything is
	 * stored; the same holds for setQuestionEncryptStatus and setQaStatisticsStatus.
	 */
	public static void setEncryptStatus(Context context, Boolean isEncrypted)
	{
		PreferenceHelper.getInstance(context).putBoolean("encryptStatus",
				isEncrypted.booleanValue());
	}

	public static void setQuestionEncryptStatus(Context context,
			Boolean isEncrypted)
	{
		PreferenceHelper.getInstance(context).putBoolean("questionencryptStatus",
				isEncrypted.booleanValue());
	}

	public static boolean isWeiboEnabled(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("weibo_enable", false);
	}

	/**
	 * Removed again by clearIsPayUser when clearUserData runs on an account switch.
	 */
	public static void setIsPayUser(Context context, boolean isPayUser)
	{
		getPreferences(context).putBoolean("isPayUser", isPayUser);
	}

	/**
	 * Serialises the list as a JSON array string, for example ["math","english"] becomes
	 * ["math","english"] as text. A null or empty list removes the key instead of storing an empty
	 * array, so getSearchHistory then yields an empty list either way.
	 */
	public static void setSearchHistory(Context context, List<String> history)
	{
		if (history != null) {
			int len = history.size();
			if (len >= 1) {
				JSONArray result = new JSONArray();
				for (int i = 0; i < len; i++) {
					result.put(history.get(i));
				}
				String historyStr = result.toString();
				PreferenceHelper.getInstance(context).putString("search_history", historyStr);
				return;
			}
		}

		clearSearchHistory(context);
	}

	public static void clearSearchHistory(Context context)
	{
		PreferenceHelper.getInstance(context).remove("search_history");
	}

	/**
	 * Order is preserved from the stored array. When nothing is stored, or the stored text is not
	 * a JSON array, the JSONException is caught and the empty list is returned, so callers never
	 * receive null.
	 */
	public static List<String> getSearchHistory(Context context)
	{
		String result = PreferenceHelper.getInstance(context).getString("search_history", "");
		List<String> history = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(result);
			int len = array.length();
			if (len < 1) {
				return history;
			}
			for (int i = 0; i < len; i++) {
				history.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return history;
	}

	public static void clearRemindTime(Context context)
	{
		PreferenceHelper.getInstance(context).remove("remindTime");
	}

	public static void clearAddress(Context context)
	{
		PreferenceHelper.getInstance(context).remove("address");
	}

	public static void clearDistrict(Context context)
	{
		PreferenceHelper.getInstance(context).remove("district");
	}

	public static void clearBirthday(Context context)
	{
		PreferenceHelper.getInstance(context).remove("birthday");
	}

	public static void clearSex(Context context)
	{
		PreferenceHelper.getInstance(context).remove("sex");
	}

	public static void clearNickName(Context context)
	{
		PreferenceHelper.getInstance(context).remove("nickName");
	}

	public static void clearUserName(Context context)
	{
		PreferenceHelper.getInstance(context).remove("userName");
	}

	public static void clearImageUrl(Context context)
	{
		PreferenceHelper.getInstance(context).remove("imageUrl");
	}

	public static void clearUserMark(Context context)
	{
		PreferenceHelper.getInstance(context).remove("userMark");
	}

	public static void clearConstellation(Context context)
	{
		PreferenceHelper.getInstance(context).remove("constellation");
	}

	public static void clearHobby(Context context)
	{
		PreferenceHelper.getInstance(context).remove("hobby");
	}

	public static void clearFlagS(Context context)
	{
		PreferenceHelper.getInstance(context).remove(AppConstants.keyIsVip);
	}

	/**
	 * Used only by clearUserData; unlike setAuthFlag it posts no FlagHolder, so subscribers are
	 * not told that the flag went back to its default.
	 */
	private static void clearAuthFlag(Context context)
	{
		PreferenceHelper.getInstance(context).remove(AppConstants.keyHasPackage);
	}

	private static void clearFlagT(Context context)
	{
		PreferenceHelper.getInstance(context).remove(AppConstants.keyIsTeacher);
	}

	public static void clearFlagW(Context context)
	{
		PreferenceHelper.getInstance(context).remove(AppConstants.keyWatchedAdvisors);
	}

	public static void clearHasLogin(Context context)
	{
		PreferenceHelper.getInstance(context).remove("has_login");
	}

	public static void clearUserImId(Context context)
	{
		PreferenceHelper.getInstance(context).remove("userIMId");
	}

	public static void clearPhoneNum(Context context)
	{
		PreferenceHelper.getInstance(context).remove("phone_num");
	}

	public static void clearTrafficForPhone(Context context)
	{
		PreferenceHelper.getInstance(context).remove("trafficForPhone");
	}

	public static void clearPlayVideoOnBack(Context context)
	{
		PreferenceHelper.getInstance(context).remove("palyVideoOnBack");
	}

	private static void clearComplaintTemp(Context context)
	{
		PreferenceHelper.getInstance(context).remove("complaint_temp");
	}

	public static void clearCourseTip(Context context)
	{
		PreferenceHelper.getInstance(context).remove("courseTip");
	}

	public static void clearFlagA(Context context)
	{
		PreferenceHelper.getInstance(context).remove(AppConstants.keyLastRequestTime);
	}

	/**
	 * Removes the same "watchedVideo" key as clearWatchedVideo; clearUserData calls both.
	 */
	public static void clearWatchedVideoState(Context context)
	{
		PreferenceHelper.getInstance(context).remove("watchedVideo");
	}

	public static void clearUserId(Context context)
	{
		PreferenceHelper.getInstance(context).remove("userId");
	}

	public static void clearDownloadId(Context context)
	{
		PreferenceHelper.getInstance(context).remove("DOWN_LOAD_ID");
	}

	public static void clearCollege(Context context)
	{
		PreferenceHelper.getInstance(context).remove("college");
	}

	public static void clearDeviceUuid(Context context)
	{
		PreferenceHelper.getInstance(context).remove("device_uuid");
	}

	/** A visitor browses without an account (the flag the coupon query reads). */
	public static boolean isVisitor(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean(AppConstants.keyIsFromVisiting, false);
	}

	/**
	 * has_login is set to true by saveUser and removed by performLogout and by clearUserData; the
	 * logout entry points check it so they act only once per session.
	 */
	public static boolean isLoggedIn(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("has_login", false);
	}

	public static void setHasLogin(Context context, boolean isLoggedIn)
	{
		PreferenceHelper.getInstance(context).putBoolean("has_login", isLoggedIn);
	}

	public static boolean isNightMode(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("night_mode", false);
	}

	public static void setNightMode(Context context, boolean isNight)
	{
		PreferenceHelper.getInstance(context).putBoolean("night_mode", isNight);
	}

	public static void setConstellation(Context context, String constellation)
	{
		PreferenceHelper.getInstance(context).putString("constellation", constellation);
	}

	public static void setHobby(Context context, String hobby)
	{
		PreferenceHelper.getInstance(context).putString("hobby", hobby);
	}

	public static void setWeiboEnabled(Context context, boolean b)
	{
		PreferenceHelper.getInstance(context).putBoolean("weibo_enable", b);
	}

	/**
	 * Returns at once when not signed in, so a second call after logout does nothing, because
	 * performLogout has already removed has_login.
	 */
	public static void logoutAndOpenSignIn(Context context)
	{
		if (!isLoggedIn(context)) return;
		performLogout(context);
		// FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen, and
		// FLAG_ACTIVITY_CLEAR_TASK finishes the activities already in that task, so Back cannot
		// return into the signed-out session.
		ARouter.getInstance()
				.build("/app/sunlandsigninactivity")
				.withFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
	}

	/**
	 * Same flow as the one-argument version, but the sign-in screen also receives the given text
	 * as the "Toast" string extra.
	 */
	public static void logoutAndOpenSignIn(Context context, String toast)
	{
		if (!isLoggedIn(context)) return;
		performLogout(context);
		ARouter.getInstance()
				.build("/app/sunlandsigninactivity")
				.withFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.withString("Toast", toast).navigation();
	}

	/**
	 * Reads the same "weibo_enable" key as isWeiboEnabled, and setWeiboEnabledFlag writes it like
	 * setWeiboEnabled.
	 */
	public static boolean isWeiboEnabledStatus(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("weibo_enable", false);
	}

	public static void setWeiboEnabledFlag(Context context, boolean b)
	{
		PreferenceHelper.getInstance(context).putBoolean("weibo_enable", b);
	}

	public static void setExamQuizzesDone(Context context)
	{
		PreferenceHelper.getInstance(context).putBoolean("examQuizzes", true);
	}

	/**
	 * Keeps one JSON object per app version under "indicator_" plus the version code, mapping
	 * module names to true. For example, with version code 52 and stored {"home":true}, marking
	 * "exam" writes {"home":true,"exam":true} under "indicator_52"; after an upgrade the key
	 * changes, so every indicator counts as unseen again.
	 */
	public static void setIndicatorShown(Context context, String module)
	{
		String json = getIndicatorJson(context);
		JSONObject jsonObject;
		try {
			// An absent or unparseable value starts a fresh object instead of failing, so the
			// earlier marks in a corrupt value are dropped on the next write.
			jsonObject = new JSONObject(json);
		} catch (JSONException e1) {
			jsonObject = new JSONObject();
		}
		try {
			// getBoolean throws when the module is missing or not a boolean; that case is ignored
			// and the mark is written below. An existing true returns early and skips the write.
			boolean cached = jsonObject.getBoolean(module);
			if (cached) return;
		} catch (JSONException e) {
		}
		try {
			jsonObject.put(module, true);
		} catch (JSONException e) {
		}
		PreferenceHelper
				.getInstance(context)
				.putString("indicator_"
						+ AppInfo.getInstance().getVersionCode(),
						jsonObject.toString());
	}

	public static void clearIndicator(Context context)
	{
		PreferenceHelper.getInstance(context).remove(
				"indicator_"
						+ AppInfo.getInstance().getVersionCode());
	}

	/**
	 * Gives false when nothing is stored for this version, when the text does not parse, or when
	 * the module has no boolean entry.
	 */
	public static boolean isIndicatorShown(Context context, String module)
	{
		String json = getIndicatorJson(context);
		if (TextUtils.isEmpty(json)) return false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			return jsonObject.getBoolean(module);
		} catch (JSONException e) {
		}

		return false;
	}

	/**
	 * The key includes the current version code, so values stored by another version are never
	 * read here.
	 */
	public static String getIndicatorJson(Context context)
	{
		return PreferenceHelper
				.getInstance(context)
				.getString("indicator_"
						+ AppInfo.getInstance().getVersionCode(), "");
	}

	public static boolean isShowExamGuide(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("SHOW_EXAM_GUIDE", true);
	}

	public static void setShowExamGuide(Context context, boolean isShow)
	{
		PreferenceHelper.getInstance(context).putBoolean("SHOW_EXAM_GUIDE", isShow);
	}

	public static void clearHomeBbsTag(Context context)
	{
		getPreferences(context).remove("home_bbs_tag");
	}

	public static String getHomeBbsTag(Context context)
	{
		return getPreferences(context).getString("home_bbs_tag", "");
	}

	public static void setHomeBbsTag(Context context, String tag)
	{
		getPreferences(context).putString("home_bbs_tag", tag);
	}

	public static boolean isQaStatisticsEnabled(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("qa_statistics_status", false);
	}

	public static void setQaStatisticsStatus(Context context, Boolean isStatistics)
	{
		PreferenceHelper.getInstance(context).putBoolean("qa_statistics_status",
				isStatistics.booleanValue());
	}

	public static int getSignUpCourseSyncCalendar(Context context)
	{
		return PreferenceHelper.getInstance(context)
				.getInt("sign_up_course_sync_calendar", 0);
	}

	public static void setSignUpCourseSyncCalendar(Context context, int userLevel)
	{
		PreferenceHelper.getInstance(context).putInt("sign_up_course_sync_calendar",
				userLevel);
	}

	/**
	 * 判断日期是否为“今天”
	 * 
	 * <p>
	 * 日期格式 {@code yyyy-MM-dd}
	 */
	public static boolean isDateToday(Context context, String key)
	{
		// A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
		// Only the day string is compared against the one saveTodayDate wrote, using the default
		// time zone, so any time on the same calendar day matches and the first call after
		// midnight does not.
		String date = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));
		return date.equals(PreferenceHelper.getInstance(context).getString(key,
				""));
	}

	/**
	 * 保存日期为"今天"
	 * <p>
	 * 日期格式 {@code yyyy-MM-dd}
	 */
	public static void saveTodayDate(Context context, String key)
	{
		String date = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));
		PreferenceHelper.getInstance(context).putString(key, date);
	}

	public static void setNotificationTime(Context context, long time)
	{
		PreferenceHelper.getInstance(context).putLong("notification_time", time);
	}

	public static void clearNotificationTime(Context context)
	{
		PreferenceHelper.getInstance(context).remove("notification_time");
	}

	public static boolean isShowCardSequenceTag(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("show_card_sequence_tag", true);
	}

	public static void setShowCardSequenceTag(Context context, boolean isChecked)
	{
		PreferenceHelper.getInstance(context).putBoolean("show_card_sequence_tag", isChecked);
	}

	public static boolean isShowCollege(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("show_college", true);
	}

	public static void setShowCollege(Context context, boolean isShowCollege)
	{
		PreferenceHelper.getInstance(context).putBoolean("show_college", isShowCollege);
	}

	public static void clearShowCollege(Context context)
	{
		PreferenceHelper.getInstance(context).remove("show_college");
	}

	public static void clearShowOldQuestionTag(Context context)
	{
		PreferenceHelper.getInstance(context).remove("show_old_question_tag");
	}

	/**
	 * Appends to a comma-separated list, for example "" with 5 gives "5", then 7 gives "5,7".
	 * Repeated ids are appended again, so duplicates are kept.
	 */
	public static void addIdToList(Context context, int currentId)
	{
		PreferenceHelper spHelper = PreferenceHelper.getInstance(context);
		String saved = spHelper
				.getString(AppConstants.keyWatchedAdvisors, "");
		saved = saved + (saved.length() >= 1 ? "," : "") + currentId;
		spHelper.putString(AppConstants.keyWatchedAdvisors, saved);
	}

	/**
	 * Parses the list written by addIdToList back into ints in insertion order.
	 */
	public static int[] getSavedIds(Context context)
	{
		PreferenceHelper spHelper = PreferenceHelper.getInstance(context);
		String saved = spHelper
				.getString(AppConstants.keyWatchedAdvisors, "");
		// No stored list yields an empty array rather than null.
		if (TextUtils.isEmpty(saved)) {
			return new int[] {};
		}
		String[] ids = saved.split(",");
		// split drops trailing empty strings, so a value made only of commas splits to no elements
		// and this returns null; callers must allow for that as well as the empty array.
		if (ids == null || ids.length < 1) return null;
		int[] ret = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			try {
				// An element that does not parse is logged and left as 0, so "5,x,7" becomes [5,
				// 0, 7].
				ret[i] = Integer.parseInt(ids[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * The Long is unboxed, so null throws before anything is stored; getDownloadId returns -1 when
	 * no id was saved or after clearDownloadId.
	 */
	public static void setDownloadId(Context context, Long downloadId)
	{
		PreferenceHelper.getInstance(context).putLong("DOWN_LOAD_ID",
				downloadId.longValue());
	}

	public static Long getDownloadId(Context context)
	{
		return Long.valueOf(PreferenceHelper.getInstance(context).getLong(
				"DOWN_LOAD_ID", -1L));
	}


	public static void setBlockPush(Context context, boolean isBlocked)
	{
		PreferenceHelper.getInstance(context).putBoolean("block_push", isBlocked);

	}

	public static boolean isBlockPush(Context context)
	{
		return PreferenceHelper.getInstance(context).getBoolean("block_push",
				false);
	}

	public static void setSmsToken(Context context, String token)
	{
		PreferenceHelper.getInstance(context).putString("smsToken", token);
	}

	public static void setIsFromRegister(Context context, boolean isFromRegister)
	{
		PreferenceHelper.getInstance(context).putBoolean("isFromRegister", isFromRegister);
	}

	public static String getSmsToken(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("smsToken", "");
	}

	public static void setBlockTeacherQrcode(Context context, String path)
	{
		PreferenceHelper.getInstance(context).putString(
				"block_teacher_qrcode", path);
	}

	public static String getBlockTeacherQrcode(Context context)
	{
		return PreferenceHelper.getInstance(context).getString(
				"block_teacher_qrcode", "");

	}

	public static void clearBlockTeacherQrcode(Context context)
	{
		PreferenceHelper.getInstance(context).remove(
				"block_teacher_qrcode");
	}

	/**
	 * Wipes the account-bound database tables and caches when another account signs in.
	 */
	private static void clearRelatedData(Context context)
	{
		try {
			AppDaoSession daoSession = DaoUtil.getDaoSession(context);
			// A null session skips the table deletes, but the preference clearing after the try
			// block still runs.
			if (null != daoSession) {
				daoSession.getTeacherEntityDao().deleteAll();
				daoSession.getFriendEntityDao().deleteAll();
				daoSession.getMessageEntityDao().deleteAll();
				daoSession.getGroupEntityDao().deleteAll();
				daoSession.getGroupMemberEntityDao().deleteAll();
				daoSession.getMessageExtraEntityDao().deleteAll();
				daoSession.getOffLineEntityDao().deleteAll();
				daoSession.getUserInfoEntityDao().deleteAll();
				daoSession.getMessageWarnEntityDao().deleteAll();
				daoSession.getCoursePackageListEntityDao().deleteAll();
				daoSession.getSessionEntityDao().deleteAll();
				daoSession.getCourseSubjectEntityDao().deleteAll();
				daoSession.getDownloadCoursewareEntityDao().deleteAll();
				daoSession.getVideoPlayDataEntityDao().deleteAll();
				daoSession.getNotifyEntityDao().deleteAll();
			}
		} catch (SQLiteException e) {
			// A SQLite failure partway leaves the earlier tables emptied and the later ones
			// untouched; it is logged, reported to the crash service, and does not stop the steps
			// below.
			Log.e("AccountUtils", "clearRelatedDatabases error");
			CrashReport.postCatchedException(e);
		}
		// The stored course package timestamps and the teacher QR code path are removed together
		// with the table rows, so no state for the previous account remains in these keys.
		AccountUtils.clearCoursePackageUpdateTime(context);
		AccountUtils.clearCoursePackageModulesUpdateTime(context);
		clearBlockTeacherQrcode(context);
	}

	/**
	 * If parsing yields null, saveUser returns and nothing is stored.
	 */
	public static void saveUserFromJson(Context context, JSONObject json, String extra)
	{
		saveUser(context, User.parseFromJson(json, extra));
	}

	/**
	 * The id comparison has to run before setUserId overwrites the stored id; getUserId falls back
	 * to the visit id, so the first sign-in after browsing as a visitor also clears, unless the
	 * ids match.
	 */
	private static void saveUser(Context context, User user)
	{
		if (user == null) return;
		// another account signs in: drop what was stored for the previous one
		if (!user.getUserID().equals(getUserId(context))) {
			// clearUserData removes has_login and userId too; the writes below set them again, and
			// unrelated keys such as search history, visit id and user_auth survive the switch.
			clearUserData(context);
			clearRelatedData(context);
			UserChangeHelper.onUserChanged(context, user.getUserID());
		}
		// Each profile field is overwritten on every sign-in, including a repeat sign-in of the
		// same account, which skips the clearing above.
		setHasLogin(context, true);
		setUserId(context, user.getUserID());
		setUserImId(context, user.getUserIMID());
		setPhoneNum(context, user.getPhoneNumber());
		setAddress(context, user.getAddress());
		// district receives the same value as address from the parsed user.
		setDistrict(context, user.getAddress());
		setBirthday(context, user.getBirthday());
		setSex(context, user.getSex());
		setNickName(context, user.getNickName());
		setUserName(context, user.getUserName());
		setSignature(context, user.getSignature());
		setImageUrl(context, user.getAvatar());
		setFlagS(context, user.isVip());
		saveClassNameList(context, user.getClassNameList());
	}

	/**
	 * ListUtils.join builds the stored text; clearClassNameList removes it on an account switch.
	 */
	private static void saveClassNameList(Context context, List<String> classNameList)
	{
		String classNames = ListUtils.join(classNameList);
		getPreferences(context).putString("classNameList", classNames);
	}

	/**
	 * 获取最后一次发贴的观点
	 *
	 * @param context
	 * @return JSONObject对象，若未获取到则返回null的
	 */
	public static JSONObject getLastSendSection(Context context)
	{
		// Any failure, including nothing stored or unparseable text, is swallowed and ends in the
		// null return below; a found object holds the albumId, childAlbumId and albumName keys.
		try {
			PreferenceHelper prefs = getPreferences(context);
			String jsonStr = prefs.getString("last_send_section", "");
			return new JSONObject(jsonStr);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 保存最后一次发贴的观点
	 *
	 * @param context
	 * @param albumId      专辑id
	 * @param childAlbumId 子专辑id
	 * @param albumName    专辑名称
	 */
	public static void setLastSendSection(Context context, int albumId,
			int childAlbumId, String albumName)
	{
		// A JSONException is ignored and the object is stored as far as it was built; a null
		// albumName leaves that key out, because org.json's put removes the mapping for a null
		// value.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("albumId", albumId);
			jsonObject.put("childAlbumId", childAlbumId);
			jsonObject.put("albumName", albumName);
		} catch (JSONException e) {
		}
		PreferenceHelper prefs = getPreferences(context);
		prefs.putString("last_send_section", jsonObject.toString());
	}

	/**
	 * Parses the avatar url from buildUserUrl for the numeric account.
	 */
	public static Uri buildUri(int account)
	{
		return Uri.parse(buildUserUrl(account));
	}

	/**
	 * The int is turned into text by concatenation, so buildUserUrl(42) equals buildApiUrl("42").
	 */
	public static String buildUserUrl(int account)
	{
		return buildApiUrl(account + "");
	}

	public static String buildApiUrl(String userId)
	{
		// The char '&' is appended as text because the left operand is already a String. With
		// userId "42" and sessionTime 1000 the result is the avatar base url followed by
		// "?userId=42&1000".
		return ServerConfig.getAvatarUrl() + "?userId=" + userId + '&'
				+ sessionTime;
	}

	/**
	 * Called to give avatar urls built from now on a new suffix; urls built earlier keep the old
	 * one.
	 */
	public static void resetSessionTime()
	{
		sessionTime = System.currentTimeMillis();
	}

	/**
	 * Memoises the stored auth value; guarded by the class lock through the two synchronized
	 * accessors below.
	 */
	private static String cachedUserAuth = null;

	public static synchronized String getUserAuth(Context context)
	{
		// The first read caches the stored value, or "SP_userAuthDefaultValue" if none; after that
		// the store is not read again, so only writes made through setUserAuth are seen.
		if (cachedUserAuth == null) {
			cachedUserAuth = PreferenceHelper.getInstance(context).getString("user_auth",
					"SP_userAuthDefaultValue");
		}
		return cachedUserAuth;
	}

	/**
	 * Updates the cache and the store under one lock, so getUserAuth never returns a value that
	 * differs from the last one set here.
	 */
	public static synchronized void setUserAuth(Context context, String userAuth)
	{
		cachedUserAuth = userAuth;
		PreferenceHelper.getInstance(context).putString("user_auth", userAuth);
	}

	public static void setCoursePackageUpdateTime(Context context, String time)
	{
		PreferenceHelper.getInstance(context).putString(
				"course_package_update_time", time);
	}

	public static String getCoursePackageUpdateTime(Context context)
	{
		return PreferenceHelper.getInstance(context).getString(
				"course_package_update_time", "");
	}

	public static void clearCoursePackageUpdateTime(Context context)
	{
		PreferenceHelper.getInstance(context).remove(
				"course_package_update_time");
	}

	public static void clearCoursePackageModulesUpdateTime(Context context)
	{
		PreferenceHelper
				.getInstance(context)
				.remove("course_package_modules_update_time");
	}

	/**
	 * 0L is returned until a time is stored with setGroupSigninCloseWarn.
	 */
	public static long getGroupSigninCloseWarn(Context context)
	{

		return PreferenceHelper.getInstance(context).getLong(
				"group_signin_close_warn", 0L);
	}

	public static void setGroupSigninCloseWarn(Context context, long time)
	{
		PreferenceHelper.getInstance(context).putLong(
				"group_signin_close_warn", time);
	}

	public static String getWxCode(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("wx_code", "");
	}

	public static void setWxCode(Context context, String code)
	{
		PreferenceHelper.getInstance(context).putString("wx_code", code);
	}

	public static void setAuthByWx(Context context, boolean isAuthByWx)
	{
		PreferenceHelper.getInstance(context).putBoolean("auth_by_wx", isAuthByWx);
	}

	public static void setSignBgUrl(Context context, String signBgUrl)
	{
		PreferenceHelper.getInstance(context).putString("sign_bg_url", signBgUrl);
	}

	public static String getSignBgUrl(Context context)
	{
		return PreferenceHelper.getInstance(context).getString("sign_bg_url", "");
	}

	/**
	 * Removes the previous account's profile, flags and per-user caches; saveUser calls it only
	 * when the signed-in id changes, and performLogout does not call it.
	 */
	private static void clearUserData(Context context)
	{
		// has_login and userId are removed first; saveUser writes both again straight afterwards.
		clearHasLogin(context);
		clearUserId(context);
		clearUserImId(context);
		clearPhoneNum(context);
		clearAddress(context);
		clearDistrict(context);
		clearBirthday(context);
		clearSex(context);
		clearNickName(context);
		clearUserName(context);
		clearAddress(context);
		clearBirthday(context);
		clearUserMark(context);
		clearCollege(context);
		clearShowCollege(context);
		clearConstellation(context);
		clearHobby(context);
		clearDistrict(context);
		clearImageUrl(context);

		// Paid and privilege flags go back to their defaults; for example isFlagS reads false
		// until the next saveUser writes the new user's value.
		clearFlagS(context);
		clearIsPayUser(context);
		clearRemindTime(context);
		clearTrafficForPhone(context);

		clearComplaintTemp(context);
		clearCourseTip(context);
		clearFlagA(context);
		clearWatchedVideoState(context);

		// These private removals post no event, unlike setAuthFlag, and clearIdentity makes
		// getIdentity return 0.
		clearAuthFlag(context);
		clearFlagT(context);
		clearIdentity(context);
		clearFlagW(context);

		clearPlayVideoOnBack(context);

		// Removes only the indicator key for the current version code, so marks stored under other
		// versions stay.
		clearIndicator(context);
		clearCalendarCache(context);
		clearWatchedVideo(context);
		clearShowOldQuestionTag(context);
		clearClassNameList(context);
	}

	private static void clearClassNameList(Context context)
	{
		getPreferences(context).remove("classNameList");
	}

	private static void clearIdentity(Context context)
	{
		PreferenceHelper.getInstance(context).remove("identity");
	}

	public static void clearIsPayUser(Context context)
	{
		getPreferences(context).remove("isPayUser");
	}

	/**
	 * Sign-out steps; profile preferences such as userId stay stored, so logoutRequest below still
	 * sends the departing id and a later sign-in by the same account skips clearUserData.
	 */
	private static void performLogout(Context context)
	{
		StatService.trackCustomEvent(context, "configure-quit");
		// Runs while userId and the push id are still stored, so the unregistration carries the
		// departing account's id.
		unregisterPush(context);
		// Removing has_login here makes later logoutAndOpenSignIn calls return at once.
		clearHasLogin(context);
		cancelNotifications(context);

		// Listeners run synchronously; an exception thrown by one stops the remaining steps of the
		// logout.
		for (LogoutListener listener : logoutListeners) {
			listener.onLogout();
		}

		// ARouter returns whatever is registered at that path; the IM logout runs only when that
		// object implements IMCallback, so a missing or different provider is skipped.
		Object imObject = ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
		IMCallback imCallback;
		if (imObject instanceof IMCallback) {
			imCallback = ((IMCallback) imObject);
			imCallback.logOut();
		}
		// startService can throw, for example IllegalStateException when an app in the background
		// starts a service on newer Android versions; that is caught and logout continues.
		try {
			Intent intent = new Intent(context, AdpicGetService.class);
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These keys are removed on every logout, not only when the account changes.
		PreferenceHelper spHelper = PreferenceHelper.getInstance(context);
		spHelper.remove("change_exam_plan_interval_time");
		AccountUtils.clearHomeBbsTag(context);
		spHelper.remove("last_sign_time");

		YouzanSDK.userLogout(context);
		// Queued last, after local state has been reset; the request is not awaited.
		logoutRequest(context);
	}

	public static void clearWatchedVideo(Context context)
	{
		getPreferences(context).remove("watchedVideo");
	}

	/**
	 * Removes both calendar keys, so no cache time outlives its cached dates.
	 */
	private static void clearCalendarCache(Context context)
	{
		getPreferences(context).remove("calendar_date");
		getPreferences(context).remove("calendar_cache_time");
	}

	/**
	 * cancelAll removes only the notifications this app has posted.
	 */
	private static void cancelNotifications(Context context)
	{
		NotificationManager notiManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notiManager.cancelAll();
	}

	/**
	 * Re-registers the device's push id with userId -1 and the departing id as oldUserId; for
	 * stored user 42 the body carries userId=-1 and oldUserId=42, with the same regId in regId and
	 * oldRegId.
	 */
	private static void unregisterPush(Context context)
	{

		final String visitId = getVisitId(context);
		final int userId = getUserIdInt(context);
		final String type = "android";
		final String osModel = Build.DEVICE;
		final String regId = getXiaomiPushRegId(context);
		PostBuilder postRequestBuilder = RequestFactory
				.newPost();
		postRequestBuilder.setUrl(ApiUrls.REGISTER_REG_ID);
		postRequestBuilder.markUnsafe();
		// putIntString takes the numbers as ints; the request builder decides how they are
		// encoded.
		postRequestBuilder.putIntString("userId", -1);
		postRequestBuilder.putIntString("oldUserId", userId);
		postRequestBuilder.putValue("regId", regId);
		postRequestBuilder.putValue("oldRegId", regId);
		postRequestBuilder.putValue("type", type);
		postRequestBuilder.putValue("osModel", osModel);
		postRequestBuilder.addDeviceInfo(context);
		String param = "registerRegId: userId:" + visitId + "oldUserId:" + userId + "regId:" + regId + "oldRegId:" + regId + "type:" + type + "osModel:" + osModel;
		// The request is queued and not awaited; a response is ignored and errors go to the base
		// callback's handling.
		postRequestBuilder.execute().enqueue(new JsonArrayCallback() {
			@Override
			public void onError(Call call, Exception e, int id)
			{
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(JSONArray response, int id)
			{
			}
		});
	}

	/**
	 * Sends getUserId, which falls back to the visit id when no account id is stored.
	 */
	public static void logoutRequest(Context context)
	{
		PostBuilder postRequestBuilder = RequestFactory
				.newPost();
		postRequestBuilder.setUrl(ApiUrls.LOGOUT);
		postRequestBuilder.putValue("userId", getUserId(context));
		postRequestBuilder.markUnsafe();
		// A null callback is passed, so the outcome of the request is not observed.
		postRequestBuilder.execute().enqueue(null);
	}

	public static void setHasWatchedCoupon(Context context, boolean hasWatched)
	{
		PreferenceHelper.getInstance(context).putBoolean("hasWatchedCoupon", hasWatched);
	}

	/**
	 * The value doubles as the key suffix: setClassNumber("A1") stores "A1" under "classNumberA1",
	 * so getClassNumber("A1") then returns "A1" and any code never stored returns "".
	 */
	public static void setClassNumber(Context context, String value)
	{
		PreferenceHelper.getInstance(context).putString("classNumber" + value, value);
	}

	public static String getClassNumber(Context context, String zhaoshengCode)
	{
		return PreferenceHelper.getInstance(context).getString(
				"classNumber" + zhaoshengCode, "");
	}

	/**
	 * onLogout is called from performLogout on the thread that triggered the logout, before the IM
	 * module logs out and before the logout request is queued.
	 */
	public static interface LogoutListener
	{
		void onLogout();
	}
}
