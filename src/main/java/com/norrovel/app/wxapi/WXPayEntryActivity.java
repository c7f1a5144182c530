/*
 * Receives WeChat payment callbacks and turns each payment response into a broadcast for this app
 * only. IWXAPI decodes the launching Intent and calls onResp. Pay responses go to the public
 * static sendPayResultBroadcast, which the debug package's entry activity also calls, and the
 * activity then finishes.
 */
package com.norrovel.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.core.WxConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, WxConfig.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		String logMsg = "BaseResp type:" + resp.getType() + "errCode:" + resp.errCode + "errStr:" + resp.errStr;
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			sendPayResultBroadcast(this,resp);
		}
		finish();
	}

	/**
	 * 微信支付成功或失败后发送结果广播
	 */
	public static void sendPayResultBroadcast(Context context, BaseResp resp) {
		Bundle bundle = new Bundle();
		// bundleData is true only when errCode is 0. Any other code, listed or not, and a null
		// resp all set it to false.
		if (resp != null) {
			int errCode = resp.errCode;
			switch (errCode) {
				case 0:
					bundle.putBoolean("bundleData", true);
					break;
				case -2:
					bundle.putBoolean("bundleData", false);
					break;
				case -1:
					bundle.putBoolean("bundleData", false);
					break;
				default:
					bundle.putBoolean("bundleData", false);
					break;
			}
		} else {
			bundle.putBoolean("bundleData", false);
		}
		String logMessage = "wx_pay : ";
		logMessage += resp;
		if (resp != null) {
			String status = String.valueOf(resp.errCode);
		}
		// bundleDataExt1 is added only for a PayResp with non-empty extData, so receivers must
		// handle it being absent.
		if (resp instanceof PayResp) {
			String extData = ((PayResp) resp).extData;
			if (!TextUtils.isEmpty(extData)) {
				bundle.putString("bundleDataExt1", extData);
			}
		}
		Intent intent = new Intent("com.example.app.ACTION_PAY_RESULT");
		// setPackage limits delivery to receivers inside this app's own package.
		intent.setPackage(context.getPackageName());
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

}
