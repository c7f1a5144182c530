/*
 * Base for tasks that request a chat session list from the server and store it locally. execute
 * hands the shared callback to the subclass's loadSessions, which issues the request. On a
 * response, messages and user info parsed from every item are saved first, and then the subclass's
 * onCurrentLoadSuccess stores what it needs. On a request error, onCurrentLoadFailed runs instead.
 * The parse helpers share one pattern: they return null for a null or empty array, and otherwise a
 * list of each item that parses to a non-null entity. Only the session parser also filters items
 * by the subclass's session type.
 */
package com.app.message.im.modules.session;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.session.interfaces.SessionLoadCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会话任务抽象类
 */
public abstract class BaseSessionTask {
    /**
     * Set once in the constructor, and supplies the context for every database and request call in
     * the subclasses.
     */
    protected SimpleImManager mManager;
    /**
     * May be null, so subclasses check it before they report completion or failure.
     */
    protected SessionLoadCallback mCallback;
    /**
     * One instance per task, so every execute call on the same task reports through these two
     * methods.
     */
    protected JsonArrayCallback mReqSessionCallBack = new JsonArrayCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // 请求会话列表失败
            onCurrentLoadFailed();
        }

        @Override
        public void onResponse(JSONArray response, int id) {
            // 请求会话列表成功
            LogUtils.logInfo(BaseSessionTask.class, "mReqSessionCallBack", "onResponse=" + (null == response ? "" : response.toString()));
            //保存消息
            IMDBHelper.saveMsgListToDB(mManager.getAppContext(), parseMessagesFromResponse(response));
            //存用户
            IMDBHelper.saveUserList(mManager.getAppContext(), parseUsersFromResponse(response));
            // The subclass hook runs only after the message and user saves above have been called.
            onCurrentLoadSuccess(response);
        }
    };

    protected BaseSessionTask(SimpleImManager manager, SessionLoadCallback callback) {
        LogUtils.logInfo(getClass(), "BaseSessionTask", "constructor");
        this.mManager = manager;
        this.mCallback = callback;
    }

    /**
     * 解析session中包含的消息
     * @param response 会话数组
     * @return 消息列表
     */
    private List<MessageEntity> parseMessagesFromResponse(JSONArray response) {
        LogUtils.logInfo(getClass(), "parseMessagesFromResponse", "");
        // Returns null rather than an empty list when the response has no items.
        if(null == response || response.length() == 0) {
            return null;
        }

        List<MessageEntity> list = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            // Items the parser returns null for are skipped, so the list can be shorter than the
            // response. Messages are taken from every item, whatever its session type.
            MessageEntity messageEntity = ParseUtils.parseMsgFromSession(response.optJSONObject(i));
            if(null != messageEntity) {
                list.add(messageEntity);
            }
        }

        return list;
    }

    /**
     * 解析session中的用户信息
     * @param response 会话数组
     * @return 用户信息列表
     */
    private List<UserInfoEntity> parseUsersFromResponse(JSONArray response) {
        LogUtils.logInfo(getClass(), "parseUsersFromResponse", "");
        if(null == response || response.length() == 0) {
            return null;
        }

        List<UserInfoEntity> list = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            // Follows the same skipping rule as messages and has no session-type filter.
            UserInfoEntity userInfoEntity = ParseUtils.parseUserInfoFromSession(response.optJSONObject(i));
            if(null != userInfoEntity) {
                list.add(userInfoEntity);
            }
        }

        return list;
    }

    /**
     * 执行加载会话任务
     */
    public void execute() {
        // Every subclass reports through mReqSessionCallBack, so results always pass through the
        // shared save step in onResponse.
        loadSessions(mReqSessionCallBack);
    }

    /**
     * 加载会话
     * @param callback 回调
     */
    protected abstract void loadSessions(JsonArrayCallback callback);

    /**
     * 获取当前加载的会话类型（群 or 单聊）
     * @return 会话类型
     */
    protected abstract int getSessionType();

    /**
     * 当前会话加载成功的回调
     *
     * @param response 响应
     */
    protected void onCurrentLoadSuccess(JSONArray response) {
        // Only logs. A subclass that overrides this without calling super loses only this log
        // line.
        LogUtils.logInfo(getClass(), "onCurrentLoadSuccess", "");
    }

    /**
     * 当前会话加载失败的回调
     */
    protected abstract void onCurrentLoadFailed();

    /**
     * 从会话响应中解析出群组信息
     * @param response 会话数组
     * @return 群组列表
     */
    protected List<GroupEntity> parseGroupsFromResponse(JSONArray response) {
        LogUtils.logInfo(getClass(), "parseGroupsFromResponse", "");
        if(null == response || response.length() == 0) {
            return null;
        }

        List<GroupEntity> list = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            // Group info is read from every item with no session-type check.
            GroupEntity groupEntity = ParseUtils.parseGroupInfoFromSession(response.optJSONObject(i));
            if(null != groupEntity) {
                list.add(groupEntity);
            }
        }

        return list;
    }

    /**
     * 从会话响应中解析出成员列表
     * @param response 会话数组
     * @return 成员列表
     */
    protected List<GroupMemberEntity> parseMembersFromResponse(JSONArray response) {
        LogUtils.logInfo(getClass(), "parseMembersFromResponse", "");
        if(null == response || response.length() == 0) {
            return null;
        }

        List<GroupMemberEntity> list = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            // Member info is read from every item with no session-type check.
            GroupMemberEntity group = ParseUtils.parseMemberInfoFromSession(response.optJSONObject(i));
            if(null != group) {
                list.add(group);
            }
        }

        return list;
    }

    /**
     * 从会话响应中解析出Session列表
     * @param response 响应
     * @return 会话列表
     */
    protected List<SessionEntity> parseSessionsFromResponse(JSONArray response) {
        LogUtils.logInfo(getClass(), "parseSessionsFromResponse", "");
        if(null == response || response.length() == 0) {
            return null;
        }

        List<SessionEntity> list = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            JSONObject sessionItem = response.optJSONObject(i);
            // Keeps only items whose "session_type" equals getSessionType(). optInt reads a
            // missing field as 0, so such items are dropped for the subclasses here, which return
            // 1 or 2.
            if(null != sessionItem && sessionItem.optInt("session_type") == getSessionType()) {
                SessionEntity sessionEntity = ParseUtils.parseSessionItem(sessionItem);
                if(null != sessionEntity) {
                    list.add(sessionEntity);
                }
            }
        }

        return list;
    }
}
