/*
 * Shared handling for the session sections of the pre-login response. process pulls the array
 * stored under the processor type key and saves the messages and users parsed from its items. It
 * then calls onCurrentLoadSuccess, so subclasses can store sessions, members or groups from the
 * same array. Subclasses must set mContext before process runs, and they supply getSessionType for
 * filtering sessions.
 */
package com.app.message.im.modules.beflogin;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseSessionProcessor extends BaseProcessor {
    /**
     * The session_type value that parseSessionsFromResponse keeps.
     */
    protected abstract int getSessionType();

    /**
     * Returns null for a null or empty array. Otherwise it returns a list holding only items whose
     * session_type equals getSessionType. An item without that key reads as 0 and is kept only
     * when the type is 0. Items that ParseUtils cannot parse are skipped.
     */
    protected List<SessionEntity> parseSessionsFromResponse(JSONArray array) {
        LogUtils.logInfo(getClass(), "parseSessionResp", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<SessionEntity> fromSessionItems = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject sessionItem = array.optJSONObject(i);
            if (sessionItem != null && sessionItem.optInt("session_type") == getSessionType()) {
                SessionEntity entity = ParseUtils.parseSessionItem(sessionItem);
                if (entity != null) {
                    fromSessionItems.add(entity);
                }
            }
        }

        return fromSessionItems;
    }

    /**
     * Hook called after messages and users are saved; the base version only logs.
     */
    protected void onCurrentLoadSuccess(JSONArray array) {
        LogUtils.logInfo(getClass(), "onCurrentLoadSuccess", "");
    }

    @Override
    protected void process(JSONObject resp) {
        LogUtils.logInfo(getClass(), "process", "");
        // resp must not be null. A missing or non-array section ends processing with nothing
        // saved.
        JSONArray dataArray = resp.optJSONArray(getProcessorType());
        if (dataArray == null) return;

        // Messages are saved before users and before the subclass hook. Each list is null when the
        // array is empty.
        IMDBHelper.saveMsgListToDB(mContext, parseMessagesFromResponse(dataArray));
        IMDBHelper.saveUserList(mContext, parseUsersFromResponse(dataArray));
        onCurrentLoadSuccess(dataArray);
    }

    /**
     * Each of these parsers maps every array item through one ParseUtils call and drops null
     * results, so a list may be shorter than the array, or empty.
     */
    private List<MessageEntity> parseMessagesFromResponse(JSONArray array) {
        LogUtils.logInfo(getClass(), "parseMessagesFromResponse", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<MessageEntity> messageEntityList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            MessageEntity entity = ParseUtils.parseMsgFromSession(array.optJSONObject(i));
            if (entity != null) {
                messageEntityList.add(entity);
            }
        }

        return messageEntityList;
    }

    private List<UserInfoEntity> parseUsersFromResponse(JSONArray array) {
        LogUtils.logInfo(getClass(), "parseUsersFromResponse", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<UserInfoEntity> userEntityList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            UserInfoEntity entity = ParseUtils.parseUserInfoFromSession(array.optJSONObject(i));
            if (entity != null) {
                userEntityList.add(entity);
            }
        }

        return userEntityList;
    }

    protected List<GroupMemberEntity> parseMembersFromResponse(JSONArray array) {
        LogUtils.logInfo(getClass(), "parseMembersFromResponse", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<GroupMemberEntity> groupMemberEntities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            GroupMemberEntity entity = ParseUtils.parseMemberInfoFromSession(array.optJSONObject(i));
            if (entity != null) {
                groupMemberEntities.add(entity);
            }
        }

        return groupMemberEntities;
    }

    protected List<GroupEntity> parseGroupsFromResponse(JSONArray array) {
        LogUtils.logInfo(getClass(), "parseGroupsFromResponse", "");
        if (array == null || array.length() == 0) {
            return null;
        }
        List<GroupEntity> groupEntities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            GroupEntity entity = ParseUtils.parseGroupInfoFromSession(array.optJSONObject(i));
            if (entity != null) {
                groupEntities.add(entity);
            }
        }

        return groupEntities;
    }
}
