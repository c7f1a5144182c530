/*
 * Fetches pending group operations from the server and applies each one to the locally stored
 * message it targets. checkGroupOperateMsg requests a JSON array. In each element, message_data
 * gives the local message id and message_type selects the handler: 32 goes to handleRevokeMsg and
 * 33 to handleShieldMsg. The entity is then saved back. The caller's callback hears of success
 * once all items are applied, or of failure with the request id and the exception message.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupOperateMsgHandler {

    private Context mContext;

    public GroupOperateMsgHandler(Context context){
        LogUtils.logInfo(GroupOperateMsgHandler.class,"GroupOperateMsgHandler","constructor");
        this.mContext = context;
    }


    private void handleGroupOperateResult(JSONArray resp){
        LogUtils.logInfo(GroupOperateMsgHandler.class,"handleGroupOperateResult","resp=" + (resp == null ? "" : resp.toString()));
        // A null or empty array applies nothing, yet checkGroupOperateMsg still reports success.
        if(resp == null || resp.length() == 0) return;
        for(int i = 0; i < resp.length(); i++) {
            handleSingleOperateMessage(resp.optJSONObject(i));
        }
    }

    private void handleSingleOperateMessage(JSONObject itemJson){
        if(itemJson == null) return;
        // A missing message_data reads as 0, and items whose message is not stored locally are
        // skipped.
        MessageEntity entity = IMDBHelper.getMsgFromDB(mContext,itemJson.optInt("message_data"));
        if(entity != null) {
            int type = itemJson.optInt("message_type");
            if(type == 32) {
                IMMessageHelper.handleRevokeMsg(mContext,entity);
            } else if(type == 33) {
                IMMessageHelper.handleShieldMsg(mContext,entity);
            }
            // Saved for every entity found, even when the type is neither 32 nor 33.
            IMDBHelper.saveMsgToDB(mContext,entity);
        }
    }

    public void checkGroupOperateMsg(Context context,final SimpleImManager.CheckGroupOperateMsgCallback callback){
        LogUtils.logInfo(GroupOperateMsgHandler.class,"checkGroupOperateMsg","");
        IMHttpRequestUtils.requestGroupOperateMessage(context, new JsonArrayCallback() {
            @Override
            public void onResponse(JSONArray response, int id) {
                handleGroupOperateResult(response);
                if(callback != null) callback.onCheckOperateMsgSuccess();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The request id is passed in the error-code position.
                if(callback != null) callback.onCheckOperateMsgFailed(id,e.getMessage());
            }
        });
    }
}
