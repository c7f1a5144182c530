/*
 * Loads the gift list and the user's coin balance for a gift dialog, and sends a chosen gift as a
 * negative score record. Creating it caches the user id and starts both loads right away. Each
 * request is asynchronous and reports back only through the dialog's methods. A failed gift-list
 * request, an empty response or a list that cannot be parsed all show the dialog's empty view. The
 * balance and send requests carry an encryptStr built from the user id, the channel code and the
 * app secret.
 */
package com.app.course.ui.video.gift;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.entity.VideoGiftEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class VideoGiftPresenter {
	private VideoOnliveGiftDialog dialog;
	private Activity activity;
	/**
	 * Read once at construction and reused by every request.
	 */
	private int userId;

	public VideoGiftPresenter(VideoOnliveGiftDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
		// userId is set before the loads below start, because both of them send it.
		userId = AccountUtils.getUserIdInt(activity);

		loadGiftList();
		// 获取用户鹰币数量
		loadBalance();
	}

	public void loadGiftList() {
		AccountUtils.getUserIdInt(this.activity);
		PostBuilder post = RequestFactory.newPost();

		post.setUrl("mobile_um/gift_system/getGiftList");
		post.putIntString("userId", this.userId);
		// Asks only for the first page of up to 10 gifts.
		post.putIntString("pageNo", 1);
		post.putIntString("pageSize", 10);
		post.putValue("channelCode", "CS_APP_ANDROID");
		post.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
		post.putValue("appVersion", DensityUtils.getAppVersion(activity));
		post.build().execute(new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				dialog.setEmptyViewVisible(true);
			}

			@Override
			public void onResponse(JSONObject data, int id) {
				if (data == null) {
					dialog.setEmptyViewVisible(true);
					return;
				}
				Log.e("devlog", "gift : " + data.toString());
				// A null result from parsing is handled the same way as an empty response.
				List<VideoGiftEntity> list = VideoGiftEntity.parseJsonArray(data);
				if (list == null) {
					dialog.setEmptyViewVisible(true);
					return;
				}
				dialog.showGifts(list);
			}
		});

	}

	public void loadBalance() {
		// The encrypted input joins the user id, the channel code and the app secret in that
		// order, so user 42 gives 42 followed by the channel code and then the secret.
		String encryptStr = DensityUtils.encrypt(userId + "CS_APP_ANDROID"
				+ ServerConfig.getAppSecret());
		PostBuilder post = RequestFactory.newPost();
		post.setUrl("mobile_um/score_system/getUserCurrentSunlandAmount");
		post.putIntString("userId", userId);
		post.putValue("encryptStr", encryptStr);
		post.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
		post.putValue("appVersion", DensityUtils.getAppVersion(activity));
		post.build().execute(new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(JSONObject data, int id) {
				if (data == null) {
					return;
				}
				// A missing sunlandAmount field gives a balance of 0.
				int balance = data.optInt("sunlandAmount", 0);
				dialog.setBalance(balance);
			}
		});
	}

	public void sendGift(final long relId, final int amount,
			final int position, long courseId, String courseName,
			String mobile, final int giftId, final int giftValue,
			final int giftCount) {
		// The spend is sent as a negative amount, and the same negated value goes into encryptStr:
		// amount 5 gives sunlandAmount -5 and an encrypted input that starts with the user id
		// followed by -5.
		String encryptStr = DensityUtils.encrypt("" + userId + (amount * -1)
				+ "CS_APP_ANDROID" + ServerConfig.getAppSecret());
		PostBuilder post = RequestFactory.newPost();

		post.setUrl("mobile_um/score_system/addScoreRecordForQAndA");
		post.putIntString("userId", userId);
		post.putLong("relId", relId);
		// 规则码
		post.putValue("ruleCode", "COURSE_USEGIFT");
		post.putIntString("sunlandAmount", amount * -1);
		// 渠道
		post.putValue("channelSource", "CS_APP_ANDROID");

		post.putLong("courseId", courseId);
		// 课程名称
		post.putValue("courseName", courseName);
		post.putValue("mobile", mobile);

		post.putIntString("giftId", giftId);
		post.putIntString("giftValue", giftValue);
		post.putIntString("giftCount", giftCount);

		// encryptStr
		post.putValue("encryptStr", encryptStr);
		post.putIntString("source", 0);

		post.build().execute(new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// On failure the user is told the coins were returned, and the dialog's balance
				// display is updated through showBalance(0, false).
				super.onError(call, e, id);
				ToastUtils.showShort(activity, "赠送失败，您的鹰视币已返回给您");
				dialog.showBalance(0, false);
			}

			@Override
			public void onResponse(JSONObject data, int id) {
				// Any non-null response counts as success, and the dialog is then told which
				// position was sent.
				if (data == null || dialog == null) {
					return;
				}
				ToastUtils.showShort(activity, "赠送成功");
				dialog.notifyGiftSent(position);
			}
		});
	}
}
