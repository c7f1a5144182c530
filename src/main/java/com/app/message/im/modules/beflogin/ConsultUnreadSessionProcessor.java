/*
 * Handles the teacher-consult section of the pre-login response. process parses consult sessions
 * and their messages from the same array and stores offline info through ConsultManager. It
 * inserts only messages whose id is not yet in the database, then updates the consult offline
 * sessions for the TEACHER chat type. Finally it notifies ConsultManager with the session list.
 */
package com.app.message.im.modules.beflogin;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.CollectionUtils;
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

public class ConsultUnreadSessionProcessor extends BaseProcessor {

    private SimpleImManager mManager;

    public ConsultUnreadSessionProcessor(SimpleImManager imManager) {
        LogUtils.logInfo(ConsultUnreadSessionProcessor.class, "ConsultUnreadSessionProcessor", "constructor");
        mManager = imManager;
        mContext = mManager.getAppContext();
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_CONSULT_SESSION;
    }

    @Override
    protected void process(JSONObject resp) {
        LogUtils.logInfo(ConsultUnreadSessionProcessor.class, "process", "");
        JSONArray dataArray = resp.optJSONArray(getProcessorType());
        // There is no early return here, unlike BaseSessionProcessor, so a missing section passes
        // a null list to every later step.
        List<ConsultSessionEntity> sessionArrayList = parseConsultSessionResp(dataArray);
        ConsultManager.getInstance().getOfflineInfoHandler().saveConsultOfflineInfos(sessionArrayList);
        // Messages are stored before the sessions are updated and before listeners are notified.
        saveDbWhenMessageIdNotExist(parseMessagesFromResponse(dataArray));
        ConsultDBHelper.updateConsultOfflineSessions(mManager.getAppContext(),
                ConsultType.TEACHER.ordinal(),sessionArrayList);
        ConsultManager.getInstance().notifyConsultOfflineSession(sessionArrayList);
    }

    private List<ConsultSessionEntity> parseConsultSessionResp(JSONArray array) {
        LogUtils.logInfo(ConsultUnreadSessionProcessor.class, "parseConsultSessionResp", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<ConsultSessionEntity> consultSessionEntityList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ConsultSessionEntity entity = ParseUtils.parseConsultSessionItem(array.optJSONObject(i));
            if (entity != null) {
                // Every parsed session is tagged with the TEACHER ordinal, the same chat type
                // passed to updateConsultOfflineSessions.
                entity.setChatType(Integer.valueOf(ConsultType.TEACHER.ordinal()));
                consultSessionEntityList.add(entity);
            }
        }

        return consultSessionEntityList;
    }

    /**
     * Uses the teacher-consult message parser rather than the session-message one. Null results
     * are skipped, and null or empty input returns null.
     */
    private List<MessageEntity> parseMessagesFromResponse(JSONArray array) {
        LogUtils.logInfo(ConsultUnreadSessionProcessor.class, "parseMessagesFromResponse", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<MessageEntity> messageEntityList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            MessageEntity entity = ParseUtils.parseMsgTeacherConsultSession(array.optJSONObject(i));
            if (entity != null) {
                messageEntityList.add(entity);
            }
        }

        return messageEntityList;
    }

    /**
     * Deduplicates by message id: a message already stored is left unchanged, so this method never
     * overwrites it. Each entity costs one database lookup.
     */
    private void saveDbWhenMessageIdNotExist(List<MessageEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (MessageEntity entity : list) {
            if (IMDBHelper.getMsgFromDB(mContext, entity.getMessageId()) == null) {
                IMDBHelper.saveMsgToDB(mContext, entity);
            }
        }
    }

}
