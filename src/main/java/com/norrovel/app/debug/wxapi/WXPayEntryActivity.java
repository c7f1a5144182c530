/*
 * Receives WeChat payment callbacks for the debug package and hands pay responses to the static
 * sendPayResultBroadcast in com.norrovel.app.wxapi.WXPayEntryActivity, so both packages broadcast
 * the same result. Requests are ignored, and the activity finishes after any response.
 */
package com.norrovel.app.debug.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.core.WxConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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
		// Only COMMAND_PAY_BY_WX responses are broadcast; other types just close the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			com.norrovel.app.wxapi.WXPayEntryActivity.sendPayResultBroadcast(this,resp);
		}
		finish();
	}
}
