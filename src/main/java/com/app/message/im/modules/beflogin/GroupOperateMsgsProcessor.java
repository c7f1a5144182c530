/*
 * Applies group operations from the pre-login response to messages already stored. Each item names
 * a message id and an operation type, and revoke or shield handling runs on that stored message.
 */
package com.app.message.im.modules.beflogin;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.IMMessageHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupOperateMsgsProcessor extends BaseProcessor {

    private SimpleImManager mManager;

    public GroupOperateMsgsProcessor(SimpleImManager imManager) {
        LogUtils.logInfo(GroupOperateMsgsProcessor.class, "GroupOperateMsgsProcessor", "constructor");
        mManager = imManager;
        mContext = mManager.getAppContext();
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_OPERATE;
    }

    @Override
    protected void process(JSONObject resp) {
        LogUtils.logInfo(GroupOperateMsgsProcessor.class, "process", "");
        JSONArray dataArray = resp.optJSONArray(getProcessorType());
        handleGroupOperateResult(dataArray);
    }

    private void handleGroupOperateResult(JSONArray array) {
        // Logged before the empty check, so a null section logs an empty resp.
        String logResult = "resp=" + (array == null ? "" : array.toString());
        LogUtils.logInfo(GroupOperateMsgsProcessor.class, "handleGroupOperateResult", logResult);
        if (array == null || array.length() == 0) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // Null items are skipped inside handleSingleOperateMessage, so one bad entry does not
            // stop the rest.
            handleSingleOperateMessage(array.optJSONObject(i));
        }
    }

    private void handleSingleOperateMessage(JSONObject resp) {
        if (resp == null) {
            return;
        }
        // message_data is read as the id of the target message; when no stored message has that
        // id, the item is ignored.
        MessageEntity entity = IMDBHelper.getMsgFromDB(mContext, resp.optInt("message_data"));
        if (entity != null) {
            // Types other than 32 and 33 are ignored.
            int messageType = resp.optInt("message_type");
            // 32: revoke, 33: shield
            if (messageType == 32) {
                IMMessageHelper.handleRevokeMsg(mContext, entity);
            } else if (messageType == 33) {
                IMMessageHelper.handleShieldMsg(mContext, entity);
            }
        }
    }
}
