/*
 * Receives WeChat OpenSDK callbacks for the main package and routes each response before closing
 * itself. IWXAPI decodes the launching Intent, or a later one from onNewIntent, and calls onResp
 * for login, subscribe-message, share and mini-program results. Requests are not handled. Login
 * codes and subscription progress go out as EventBus events. A confirmed subscription fetches an
 * access token and then posts it with the openId to the app's push endpoint. Share toasts take
 * their text from string resources.
 */
package com.norrovel.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.WxConfig;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.ToastUtils;
import com.app.ucapp.ui.homepage.WxMsgEvent;
import com.app.ucapp.ui.launching.WxLoginEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovel.app.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = WXEntryActivity.class.getSimpleName();
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		api = WXAPIFactory.createWXAPI(this, WxConfig.APP_ID, false);
		// handleIntent decodes the WeChat payload and calls onReq or onResp on this activity.
		api.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this newer Intent instead of the one that
		// created the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Requests opened from WeChat are ignored here, and this callback does not call finish().
	 */
	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Dispatches on the response's command type; any other type only reaches the trailing
		// finish().
		switch (baseResp.getType()) {
		case ConstantsAPI.COMMAND_SENDAUTH:
			handleLoginResponse(baseResp);
			break;
		case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
			handleSubscribeResult(baseResp);
			break;
		case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
			showShareResult(baseResp);
			break;
		case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
			// The cast matches the command type checked above. String.valueOf logs a null extMsg
			// as the text "null".
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
			String extraData = launchMiniProResp.extMsg;
			Log.e(TAG, String.valueOf(extraData));
			ToastUtils.showShort(this, extraData);
			break;
		default:
			break;
		}
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Only ERR_OK acts outside this method, by posting a WxLoginEvent with the SendAuth
	 * authorization code. Every other errCode, including unknown ones, only picks a label string.
	 */
	private void handleLoginResponse(BaseResp baseResp) {
		if (baseResp == null) {
			return;
		}
		String result;
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			String code = ((SendAuth.Resp) baseResp).code;
			EventBus.getDefault().post(new WxLoginEvent(code));
			result = "errcode_success";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "errcode_cancel";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "errcode_denied";
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			result = "errcode_failed";
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			result = "errcode_unsupport";
			break;
		case BaseResp.ErrCode.ERR_COMM:
			result = "errcode_comm";
			break;
		case BaseResp.ErrCode.ERR_BAN:
			result = "errcode_ban";
			break;
		default:
			result = "errcode_unknown";
			break;
		}
		String status = "loginErrCode : " + result;
		if (!"errcode_success".equals(result)) {
			String message = "shareErrCode() shareErrCode: " + result;
		}
	}
	
	/**
	 * ERR_OK shows usercenter_share_sucess and ERR_USER_CANCEL shows usercenter_cancel_share.
	 * Every other errCode, including unknown ones, shows usercneter_share_failed.
	 */
	private void showShareResult(BaseResp baseResp) {
		if (baseResp == null) {
			return;
		}
		String result;
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			ToastUtils.showShort(this, getResources().getString(R.string.usercenter_share_sucess));
			result = "errcode_success";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			ToastUtils.showShort(this, getResources().getString(R.string.usercenter_cancel_share));
			result = "errcode_cancel";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ToastUtils.showShort(this, getResources().getString(R.string.usercneter_share_failed));
			result = "errcode_denied";
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			ToastUtils.showShort(this, getResources().getString(R.string.usercneter_share_failed));
			result = "errcode_failed";
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			ToastUtils.showShort(this, getResources().getString(R.string.usercneter_share_failed));
			result = "errcode_unsupport";
			break;
		case BaseResp.ErrCode.ERR_COMM:
			ToastUtils.showShort(this, getResources().getString(R.string.usercneter_share_failed));
			result = "errcode_comm";
			break;
		case BaseResp.ErrCode.ERR_BAN:
			ToastUtils.showShort(this, getResources().getString(R.string.usercneter_share_failed));
			result = "errcode_ban";
			break;
		default:
			ToastUtils.showShort(this, getResources().getString(R.string.usercneter_share_failed));
			result = "errcode_unknown";
			break;
		}
		String status = "shareErrCode : " + result;
		if (!"errcode_success".equals(result)) {
			String message = "shareErrCode() shareErrCode: " + result;
		}
	}
	/**
	 * Acts on the user's answer to a subscribe-message prompt. "confirm" posts an event, returns
	 * home and starts the token request. "cancel" only returns home, and any other action does
	 * nothing.
	 */
	private void handleSubscribeResult(BaseResp baseResp) {
		if (baseResp == null) {
			return;
		}
		final SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
		final String action = subscribeMsgResp.action;// 答案
		final String openId = subscribeMsgResp.openId;// 用户id
		String text = "action:" + action + "\n" + "openId: " + openId + "\n" + "scene:"
				+ subscribeMsgResp.scene + "\n" + "reserved:" + subscribeMsgResp.reserved + "\n"
				+ "templateID:" + subscribeMsgResp.templateID;
		switch (action) {
		case "confirm":
			// WxMsgEvent(false) goes out at once, and WxMsgEvent(true) follows from
			// sendSubscribeMessage only if the push request gets a reply.
			EventBus.getDefault().post(new WxMsgEvent(false));
			navigateHome();
			fetchAccessToken(openId);
			break;

		case "cancel":
			navigateHome();

			break;
		default:
			break;
		}
	}

	/**
	 * NEW_TASK lets the ARouter start run from a non-activity context, and CLEAR_TOP removes
	 * activities stacked above an existing home instance.
	 */
	private void navigateHome() {
		ARouter.getInstance() // 路由
				.build("/app/homeactivity") // 路由地址
				.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.navigation();
	}

	/**
	 * Requests a client-credential token from WeChat with the app id and secret from WxConfig. The
	 * callback captures openId so the token can be forwarded with it.
	 */
	private void fetchAccessToken(final String openId) {

		GetBuilder builder = RequestFactory.newGet();
		builder.setUrl("https://api.weixin.qq.com/cgi-bin/token?");
		builder.addParams("grant_type", "client_credential");
		builder.addParams("appid", WxConfig.APP_ID);
		builder.addParams("secret", WxConfig.APP_SECRET);
		builder.build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// Transport errors are only shown as a toast with the exception message.
				ToastUtils.showShort(getApplicationContext(), "getTokenFromWX() error:" + e.getMessage());
			}

			@Override
			public void onResponse(String response, int id) {
				// 返回请求accessToken的信息
				try {
					// Both keys must exist, since getString throws JSONException for a missing key
					// and moves control to the catch before anything is sent.
					JSONObject result = new JSONObject(response);
					final String accessToken = result.getString("access_token");
					result.getString("expires_in");
					sendSubscribeMessage(openId, accessToken);
				} catch (JSONException e) {
					// An error reply's "errcode" and "errmsg" are toasted. A non-JSON body, or one
					// lacking either key, only prints a stack trace.
					try {
						JSONObject result = new JSONObject(response);
						final String errcode = result.getString("errcode");
						final String errmsg = result.getString("errmsg");
						ToastUtils.showShort(WXEntryActivity.this, "getTokenFromWX() errcode:" + errcode + " ,errmsg:"
								+ errmsg);
					} catch (JSONException error) {
						error.printStackTrace();
					}
				}
			}
		});

	}

	/**
	 * Posts openId and the token to WxConfig.PUSH_TEMPLATE_URL, with templateId from
	 * WxConfig.EMPTY_STRING and scene sent as 8000.
	 */
	private void sendSubscribeMessage(String openId, String accessToken) {

		PostBuilder builder = RequestFactory.newPost();
		builder.setUrl(WxConfig.PUSH_TEMPLATE_URL);
		builder.putValue("openId", openId);
		builder.putValue("accessToken", accessToken);
		builder.putValue("templateId", WxConfig.EMPTY_STRING);
		builder.putIntString("scene", 8000);
		builder.build().execute(new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(JSONObject resultObj, int id) {
				// Any reply that reaches onResponse posts WxMsgEvent(true), regardless of its
				// content.
				EventBus.getDefault().post(new WxMsgEvent(true));
			}
		});
	}
}
