/*
 * Turns the refund consult sessions in the pre-login response into stored sessions and offline
 * info, tagging each with the REFUND chat type. When the response holds no refund sessions, every
 * locally stored refund session, its messages and its offline info are deleted instead, so local
 * state follows the server. Consult listeners are notified at the end in either case, possibly
 * with null.
 */
package com.app.message.im.modules.beflogin;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.manager.SimpleImManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundUnreadSessionProcessor extends BaseProcessor {

    private SimpleImManager mManager;

    public RefundUnreadSessionProcessor(SimpleImManager manager) {
        LogUtils.logInfo(RefundUnreadSessionProcessor.class, "RefundUnreadSessionProcessor", "constructor");

        mManager = manager;
        // Set here from the manager; IMPreLoginHandler overwrites it before each process call.
        mContext = mManager.getAppContext();
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_REFUND_SESSION;
    }

    @Override
    protected void process(JSONObject response) {
        LogUtils.logInfo(RefundUnreadSessionProcessor.class, "process", "");

        JSONArray sessionJsonArray = response.optJSONArray(getProcessorType());
        // The parser returns null for an absent or empty array, and that null goes on to the
        // offline-info store, the branch below and the notification.
        List<ConsultSessionEntity> sessionList = parseRefundSessionResp(sessionJsonArray);
        //update offline message info.
        ConsultManager.getInstance().getOfflineInfoHandler().saveConsultOfflineInfos(sessionList);

        // Example: an array of three sessions gives a list, which updates the stored refund
        // sessions; a missing array gives null and takes the delete path.
        if (CollectionUtils.isEmpty(sessionList)) {
            closeAndRemoveAllRecords();
        } else {
            ConsultDBHelper.updateConsultOfflineSessions(mManager.getAppContext(),
                    ConsultType.REFUND.ordinal(), sessionList);
        }
        ConsultManager.getInstance().notifyConsultOfflineSession(sessionList);
    }

    /**
     * Deletes in three steps: sessions first, then their messages, then offline info, each read by
     * type before removal. It uses mContext, so it relies on the context the handler sets.
     */
    private void closeAndRemoveAllRecords(){
        //delete consult session
        List<ConsultSessionEntity> deleteSessionList = ConsultDBHelper.
                getAllSessionByChatType(mContext, ConsultType.REFUND.ordinal());
        ConsultDBHelper.removeSessions(mContext, deleteSessionList);

        //delete messages in these consult session
        List<MessageEntity> messageList = IMDBHelper.getAllMsgFromDB(mContext,
                ConsultType.REFUND, 0L);
        IMDBHelper.deleteAllMsgFromDB(mContext, messageList);

        //delete offline information
        List<OffLineEntity> offlineList = IMDBHelper.getSessionOfflineInfos(mContext,
                ConsultType.REFUND, 0L);
        IMDBHelper.removeAllOfflineInfos(mContext, offlineList);
    }

    private List<ConsultSessionEntity> parseRefundSessionResp(JSONArray sessionJsonArray) {

        LogUtils.logInfo(RefundUnreadSessionProcessor.class, "parseRefundSessionResp", "");

        if (sessionJsonArray == null || sessionJsonArray.length() == 0) {
            return null;
        }

        List<ConsultSessionEntity> sessionlist = new ArrayList<>();

        for (int i = 0; i < sessionJsonArray.length(); ++i) {
            // Items that fail to parse are skipped, so the list can be shorter than the array, or
            // even empty.
            ConsultSessionEntity sessionEntity = ParseUtils.parseConsultSessionItem(sessionJsonArray.optJSONObject(i));
            if (sessionEntity == null) {
                continue;
            }
            // The refund ordinal is stamped on every kept item; it is the type the database update
            // and the delete path select by.
            sessionEntity.setChatType(ConsultType.REFUND.ordinal());
            sessionlist.add(sessionEntity);
        }

        return sessionlist;
    }
}
