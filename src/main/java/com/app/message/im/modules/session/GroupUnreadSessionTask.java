/*
 * Requests unread group sessions, type 2, with the request flag false. After the base class has
 * saved messages and users, it records offline info from the parsed sessions, updates the stored
 * unread sessions, and stores members and groups. It then hands the unread sessions to the manager
 * before reporting completion. Success passes true as the callback's second argument and failure
 * passes false.
 */
package com.app.message.im.modules.session;

import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.session.interfaces.SessionLoadCallback;

import java.util.List;

import org.json.JSONArray;

/**
 * 加载群聊未读会话任务
 */
public class GroupUnreadSessionTask extends BaseSessionTask {
    protected GroupUnreadSessionTask(SimpleImManager manager, SessionLoadCallback callback) {
        super(manager, callback);
        LogUtils.logInfo(GroupUnreadSessionTask.class, "GroupUnreadSessionTask", "constructor");
    }

    @Override
    protected void loadSessions(JsonArrayCallback callback) {
        LogUtils.logInfo(GroupUnreadSessionTask.class, "loadSessions", "");
        IMHttpRequestUtils.reqChatSession(mManager.getAppContext(), getSessionType(), false, 0, callback);
    }

    @Override
    protected int getSessionType() {
        //群聊会话
        return 2;
    }

    @Override
    protected void onCurrentLoadSuccess(JSONArray response) {
        LogUtils.logInfo(GroupUnreadSessionTask.class, "onCurrentLoadSuccess", "");
        super.onCurrentLoadSuccess(response);

        // Parsed once and shared by the offline-info save, the unread update and the manager
        // notification, so all three get the same list. It is null for an empty response.
        List<SessionEntity> unreadSessions = parseSessionsFromResponse(response);
        //保存离线信息
        mManager.getOfflineInfoHandler().saveOfflineInfoFromUnreadSession(unreadSessions);
        IMDBHelper.updateUnreadSessions(mManager.getAppContext(), unreadSessions);

        IMDBHelper.insertMembers(mManager.getAppContext(), parseMembersFromResponse(response));
        IMDBHelper.insertGroups(mManager.getAppContext(), parseGroupsFromResponse(response));

        // Called only after every database write in this method.
        mManager.notifyUnreadSession(unreadSessions);

        if(null != mCallback) {
            mCallback.onLoadSessionCompleted(getSessionType(), true);
        }
    }

    @Override
    protected void onCurrentLoadFailed() {
        LogUtils.logWarning(GroupUnreadSessionTask.class, "onCurrentLoadFailed", "");
        if(null != mCallback) {
            // The second argument here is false, while the success path passes true.
            mCallback.onLoadSessionFailed(getSessionType(), false);
        }
    }
}
