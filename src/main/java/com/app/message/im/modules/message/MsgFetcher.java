/*
 * Fetches pages of chat history from the server, turns the JSON arrays into database entities,
 * stores them and hands them to the caller's callback. requestMsgFromServer picks a request helper
 * by chat type. Its response flows through parseMsgResp and parseMessage, which also stores any
 * rich-media extras found. A deprecated path builds its own JSON POST for old single-chat messages
 * and parses them through parseOldSingleMsgResp. The only state is the app context given to the
 * constructor, used for the database writes and the history requests.
 */
package com.app.message.im.modules.message;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.TimeUtils;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.manager.SimpleImManager.RequestMessageCallback;
import com.app.message.im.manager.SimpleImManager.RequestOldSingeMessageCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgFetcher {

    private Context mAppContext;
    
    public MsgFetcher(Context appContext) {
        LogUtils.logInfo(MsgFetcher.class, "MsgFetcher",
                "constructor");
        mAppContext = appContext;
    }

    /**
     * 拼接历史消息所有的参数
     */
    @Deprecated
    private JSONObject getOldSingleChatJsonParams(ConsultType chatType, int userId,
            String userAccount, int chatUserId, String chatUserAccount, int messageId,
            int pageNo, int pageSize, int direction) {
        // Ids are included only when positive and accounts only when non-empty. A JSONException is
        // printed and the partly filled object is still returned.
        JSONObject params = new JSONObject();
        try {
            if (userId > 0) {
                params.put("userId", userId);
            }
            if (!TextUtils.isEmpty(userAccount)) {
                params.put("userAccount", userAccount);
            }
            if (chatUserId > 0) {
                params.put("chatUserId", chatUserId);
            }
            if (!TextUtils.isEmpty(chatUserAccount)) {
                params.put("chatUserAccount", chatUserAccount);
            }
            String role = getRoleByType(chatType);
            if (!TextUtils.isEmpty(role)) {
                params.put("role", role);
            }
            // reqTime is the current time formatted by TimeUtils, sent on every request.
            params.put("reqTime", TimeUtils.formatDateTimeDefault(System.currentTimeMillis()));
            params.put("pageSize", pageSize);
            params.put("pageNo", pageNo);
            params.put("direction", direction);
            // Direction 1 sends messageId as curMaxMessageId, 2 sends it as curMinMessageId, and
            // any other direction sends neither bound.
            if (direction == 1) {
                params.put("curMaxMessageId", messageId);
            } else if (direction == 2) {
                params.put("curMinMessageId", messageId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    
    @Deprecated
    private String getRoleByType(ConsultType chatType) {
        LogUtils.logInfo(MsgFetcher.class, "getRoleByType",
                "chatType=" + chatType);
        // Only TEACHER maps to a role; every other type returns an empty string, so no role key is
        // added.
        if (chatType == ConsultType.TEACHER) {
            return "teacher";
        } else {
            return "";
        }
    }
    
    /**
     * Returns null for a null or empty array, otherwise a list that may still be empty if no item
     * parses. TEACHER, REFUND and SKYNET_CONSULT items are parsed as consult messages with orderId
     * narrowed to int. Other types use parseSingleMessage.
     */
    private List<MessageEntity> parseMessage(JSONArray responseData, ConsultType chatType, long orderId) {
        LogUtils.logInfo(MsgFetcher.class, "parseMessage",
                "chatType=" + chatType);
        if (responseData == null || responseData.length() == 0) {
            return null;
        }
        List<MessageEntity> entityList = new ArrayList<>();
        List<MessageExtraEntity> extraEntityList = new ArrayList<>();
        MessageEntity messageEntity;
        // Walks from index length() down to 0, so entities come out in reverse of the array order.
        // Any index with no object, including length() itself, is skipped.
        for (int index = responseData.length(); index >= 0; index--) {
            JSONObject object = responseData.optJSONObject(index);
            if (object == null) {
                continue;
            }
            if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND) {
                messageEntity = ParseUtils.parseSingleConsultMessage(object, (int)orderId);
            }else if (chatType == ConsultType.SKYNET_CONSULT) {
                messageEntity = ParseUtils.parseSingleConsultMessage(object, (int) orderId);
            } else {
                messageEntity = ParseUtils.parseSingleMessage(object, chatType);
            }
            if (messageEntity != null) {
                // Each kept entity gets the chat type's ordinal as its message type. Its extras
                // are parsed from the message_data string using the message id cast to int.
                messageEntity.setMessageType(chatType.ordinal());
                MessageExtraEntity messageExtraEntity = ParseUtils.parseMultimediaMsgExtra(object.optString("message_data"), (int)messageEntity.getMessageId());
                if (messageExtraEntity != null) {
                    messageEntity.setMessageExtraEntity(messageExtraEntity);
                    extraEntityList.add(messageExtraEntity);
                }
                // Group entities take orderId as receiver, so they are keyed by the group id that
                // requestMsgFromServer passes in as peerId.
                if (chatType == ConsultType.GROUP) {
                    messageEntity.setToImId((int) orderId);
                }
                entityList.add(messageEntity);
            }
        }
        // Extras are saved in one batch after the loop, before the entity list itself is stored by
        // the caller.
        IMDBHelper.saveMsgExtraListToDB(mAppContext, extraEntityList); //保存富媒体数据
        return entityList;
    }

    private void parseMsgResp(JSONArray responseData, ConsultType chatType, long orderId,
            RequestMessageCallback callback) {
        LogUtils.logInfo(MsgFetcher.class, "parseMsgResp",
                "chatType=" + chatType);
        // A null list from an empty response is passed on unchanged to both the database helper
        // and the callback.
        List<MessageEntity> entityList = parseMessage(responseData, chatType, orderId);
        IMDBHelper.saveMsgListToDB(mAppContext, entityList);
        if (callback != null) {
            callback.onGetMessageSuccess(entityList);
        }
    }

    @Deprecated
    private List<ChatMessageToUserEntity> parseOldSingleMessages(JSONArray responseData) {
        if (responseData == null || responseData.length() == 0) {
            return null;
        }
        List<ChatMessageToUserEntity> entityList = new ArrayList<>();
        ChatMessageToUserEntity messageEntity;
        // Same reverse walk as parseMessage, starting at length() and skipping indexes that hold
        // no object.
        for (int index = responseData.length(); index >= 0; index--) {
            JSONObject object = responseData.optJSONObject(index);
            if (object == null) {
                continue;
            }
            messageEntity = ParseUtils.parseOldSingleMessage(object);
            if (messageEntity != null) {
                entityList.add(messageEntity);
            }
        }
        return entityList;
    }
    
    @Deprecated
    private void parseOldSingleMsgResp(JSONArray responseData, RequestOldSingeMessageCallback callback) {
        List<ChatMessageToUserEntity> entityList = parseOldSingleMessages(responseData);
        IMDBHelper.saveOldSingleMsgListToDB(mAppContext, entityList);
        if (callback != null) {
            callback.onGetMessageSuccess(entityList);
        }
    }

    public void requestMsgFromServer(final ConsultType chatType, final long peerId, final long lastMsgId,
                                     int pageNo, int pageSize, final RequestMessageCallback callback) {
        LogUtils.logInfo(MsgFetcher.class, "requestMsgFromServer",
                "chatType=" + chatType + ", peerId=" + peerId + ", lastMsgId=" + lastMsgId);
        JsonArrayCallback calLback = new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(MsgFetcher.class,
                        "requestMsgFromServer", "onError peerId=" + peerId
                                + ", lastMsgId=" + lastMsgId);
                if (callback != null) {
                    // The request id is reported as the error code together with the exception's
                    // localized message.
                    callback.onGetMessageFailed(id, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(JSONArray responseData, int id) {
                LogUtils.logInfo(MsgFetcher.class,
                        "requestMsgFromServer", "onResponse peerId=" + peerId
                                + ", lastMsgId=" + lastMsgId + " response=" + (responseData == null ? "" : responseData.toString()));
                parseMsgResp(responseData, chatType, peerId, callback);
            }
        };
        // Without a positive IM id for the current user, the callback gets -1 and no request is
        // sent.
        if (SimpleImManager.getInstance().getMyImId() <= 0) {
            if (callback != null) {
                callback.onGetMessageFailed(-1, "empty user ImId!");
            }
            return;
        }
        // SINGLE and GROUP requests carry pageSize. TEACHER and REFUND share one helper, differing
        // only by the flag 0 or 1. Consult requests take no pageSize. Any other chat type sends
        // nothing and the callback is never called.
        if (chatType == ConsultType.SINGLE) {
            IMHttpRequestUtils.reqSingleHistoryMsg(mAppContext, peerId, pageNo, pageSize, lastMsgId, calLback);
        } else if (chatType == ConsultType.GROUP){
            IMHttpRequestUtils.reqGroupHistoryMsg(mAppContext, peerId, pageNo, pageSize, lastMsgId, calLback);
        } else if (chatType == ConsultType.TEACHER) {
            IMHttpRequestUtils.requestConsultHistoryMsg(mAppContext, 0, peerId, lastMsgId, pageNo, calLback);
        } else if (chatType == ConsultType.REFUND) {
            IMHttpRequestUtils.requestConsultHistoryMsg(mAppContext, 1, peerId, lastMsgId, pageNo, calLback);
        }else if (chatType == ConsultType.SKYNET_CONSULT) {
            IMHttpRequestUtils.requestSkynetConsultHistoryMsg(mAppContext, 0, peerId, lastMsgId, pageNo, calLback);
        }
    }
    
    @Deprecated
    public void requestOldSingleChatMsgFromServer(final ConsultType chatType, 
            final int userId, final String userAccount, 
            final int chatUserId, final String chatUserAccount, final int messageId, 
            final int pageNo, final int pageSize, final int direction, 
            final RequestOldSingeMessageCallback callback) {
        JsonArrayCallback calLback = new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onGetMessageFailed(id, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(JSONArray responseData, int id) {
                parseOldSingleMsgResp(responseData, callback);
            }
        };
        // Unlike requestMsgFromServer, this path has no IM id check and posts the JSON body
        // directly to the old single-chat URL.
        String url = ApiUrls.OLD_SINGLE_CHAT_MESSAGES;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(url);
        JSONObject params = getOldSingleChatJsonParams(chatType, userId,  userAccount, 
                chatUserId,  chatUserAccount, messageId,
                pageNo,  pageSize, direction);
        builder.putJson(params);
        builder.build().execute(calLback);
    }
}
