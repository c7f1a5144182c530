/*
 * Requests unread one-to-one sessions, type 1, with the request flag false. The base class still
 * saves messages and users from every item before this hook runs. Unlike the group tasks, this one
 * skips the base hook's log and stores no members or groups. Success and failure both pass false
 * as the callback's second argument.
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
 * 加载单聊未读会话任务
 */
public class SingleUnreadSessionTask extends BaseSessionTask {
    protected SingleUnreadSessionTask(SimpleImManager manager, SessionLoadCallback callback) {
        super(manager, callback);
        LogUtils.logInfo(SingleUnreadSessionTask.class, "SingleUnreadSessionTask", "constructor");
    }

    @Override
    protected void loadSessions(JsonArrayCallback callback) {
        LogUtils.logInfo(SingleUnreadSessionTask.class, "loadSessions", "");
        IMHttpRequestUtils.reqChatSession(mManager.getAppContext(), getSessionType(), false, 0, callback);
    }

    @Override
    protected int getSessionType() {
        //单聊会话
        return 1;
    }

    @Override
    protected void onCurrentLoadSuccess(JSONArray response) {
        LogUtils.logInfo(SingleUnreadSessionTask.class, "onCurrentLoadSuccess", "");
        // Only items whose session_type is 1 are kept, and the result is null for an empty
        // response. One list is shared by the three steps below.
        List<SessionEntity> unReadSessions = parseSessionsFromResponse(response);
        //保存离线信息
        mManager.getOfflineInfoHandler().saveOfflineInfoFromUnreadSession(unReadSessions);
        IMDBHelper.updateUnreadSessions(mManager.getAppContext(), unReadSessions);

        // Called after the offline-info save and the unread update.
        mManager.notifyUnreadSession(unReadSessions);

        if(null != mCallback) {
            mCallback.onLoadSessionCompleted(getSessionType(), false);
        }
    }

    @Override
    protected void onCurrentLoadFailed() {
        LogUtils.logWarning(SingleUnreadSessionTask.class, "onCurrentLoadFailed", "");
        if(null != mCallback) {
            // Uses the same type and flag as the success path.
            mCallback.onLoadSessionFailed(getSessionType(), false);
        }
    }
}
