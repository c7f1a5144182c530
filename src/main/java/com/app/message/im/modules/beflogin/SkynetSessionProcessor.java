/*
 * Stores the skynet consult sessions from the pre-login response. The same JSON array is parsed
 * twice: once into consult sessions tagged with the SKYNET_CONSULT chat type, and once into
 * message entities. process saves offline info, inserts only messages not already stored, updates
 * the stored sessions, adds a local welcome message for each session that has a teacher
 * description, and finally notifies consult listeners. Unlike the refund path, an empty response
 * deletes nothing here.
 */
package com.app.message.im.modules.beflogin;

import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.skynet.SkynetConsultManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkynetSessionProcessor extends BaseProcessor {

    private SimpleImManager mManager;

    public SkynetSessionProcessor(SimpleImManager manager) {
        LogUtils.logInfo(SkynetSessionProcessor.class, "SkynetSessionProcessor", "constructor");

        mManager = manager;
        mContext = mManager.getAppContext();
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_SKYNET_SESSION;
    }

    @Override
    protected void process(JSONObject response) {
        LogUtils.logInfo(SkynetSessionProcessor.class, "process", "");
        // A missing key gives null, and both parsers then return null; each step below receives
        // that null.
        JSONArray sessionJsonArray = response.optJSONArray(getProcessorType());
        List<ConsultSessionEntity> sessionList = parseSkynetConsultSessionResp(sessionJsonArray);

        //update offline message info.
        ConsultManager.getInstance().getOfflineInfoHandler().saveConsultOfflineInfos(sessionList);

        // Messages are saved before the session update, and the welcome messages after it.
        saveDbWhenMessageIdNotExist(parseMessagesFromResponse(sessionJsonArray));
        ConsultDBHelper.updateConsultOfflineSessions(mManager.getAppContext(), ConsultType.SKYNET_CONSULT.ordinal(), sessionList);
        saveWelcomeToDb(sessionList);
        ConsultManager.getInstance().notifyConsultOfflineSession(sessionList);
    }


    /**
     * Each session with a non-empty teacher description produces one local message built from its
     * order id, that description, its current allot imid, teacher name and teacher url. Sessions
     * without a description are skipped.
     */
    private void saveWelcomeToDb(List<ConsultSessionEntity> sessionList) {
        if (CollectionUtils.isEmpty(sessionList)){
            return;
        }
        for (int i = 0; i < sessionList.size(); i++) {

            ConsultSessionEntity entity = sessionList.get(i);
            if (entity != null && !TextUtils.isEmpty(entity.getTeacherDesc())) {
                String orderId = "entity.getOrderId() = " + entity.getOrderId();
                String welcome = "entity.getWelcome() = " + entity.getTeacherDesc();
                String currentAllotImid = "entity.getCurrentAllotImid() = " + entity.getCurrentAllotImid();
                String teacherName = "entity.getTeacherName() = " + entity.getTeacherName();
                String teacherurl = "entity.getTeacherUrl() = " + entity.getTeacherUrl();
                SkynetConsultManager.getInstance().addLocalMessage(entity.getOrderId(), entity.getTeacherDesc(), entity.getCurrentAllotImid(),
                        entity.getTeacherName(), entity.getTeacherUrl());
            }
        }

    }

    private void saveDbWhenMessageIdNotExist(List<MessageEntity> messageList) {
        if (com.app.core.utils.CollectionUtils.isEmpty(messageList)) {
            return;
        }
        for (MessageEntity entity : messageList) {
            // Ids of zero or below are skipped, as are ids already stored, so reloading the same
            // response inserts no duplicates. Example: ids 0 and 7 with 7 not yet stored means
            // only 7 is inserted.
            if (entity.getMessageId() <= 0) {
                continue;
            }
            MessageEntity existMsg = IMDBHelper.getMsgFromDB(mContext, entity.getMessageId());
            if (existMsg == null) {
                IMDBHelper.saveMsgToDB(mContext, entity);
            }
        }
    }

    private List<MessageEntity> parseMessagesFromResponse(JSONArray jsonArray) {
        LogUtils.logInfo(SkynetSessionProcessor.class, "parseMessagesFromResponse", "");
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<MessageEntity> messages = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            // Unparsable items are skipped, so the messages need not match the sessions one for
            // one.
            MessageEntity messageEntity = ParseUtils.parseMsgSkynetConsultSession(jsonArray.optJSONObject(i));
            if (messageEntity == null) {
                continue;
            }
            messages.add(messageEntity);
        }

        return messages;
    }

    private List<ConsultSessionEntity> parseSkynetConsultSessionResp(JSONArray sessionJsonArray) {

        LogUtils.logInfo(SkynetSessionProcessor.class, "parseSkynetSessionResp", "");

        if (sessionJsonArray == null || sessionJsonArray.length() == 0) {
            return null;
        }

        List<ConsultSessionEntity> sessionlist = new ArrayList<>();

        for (int i = 0; i < sessionJsonArray.length(); ++i) {
            ConsultSessionEntity sessionEntity = ParseUtils.parseSkynetSessionItem(sessionJsonArray.optJSONObject(i));
            if (sessionEntity == null) {
                continue;
            }
            // Every kept session is stamped with the SKYNET_CONSULT ordinal, the type the database
            // update selects by.
            sessionEntity.setChatType(ConsultType.SKYNET_CONSULT.ordinal());
            sessionlist.add(sessionEntity);
        }

        return sessionlist;
    }
}
