/*
 * Requests the full group session list, type 2, with the request flag set to true where the unread
 * tasks pass false. On success it stores the sessions, group members and groups parsed from the
 * response, after the base class has saved messages and users, and then reports completion. On
 * failure it reports failure. Both callbacks pass true as the second argument.
 */
package com.app.message.im.modules.session;

import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.session.interfaces.SessionLoadCallback;

import org.json.JSONArray;

/**
 * 加载群组所有会话任务
 */
public class GroupAllSessionTask extends BaseSessionTask {

    protected GroupAllSessionTask(SimpleImManager manager, SessionLoadCallback callback) {
        super(manager, callback);
        LogUtils.logInfo(GroupAllSessionTask.class, "GroupAllSessionTask", "constructor");
    }

    @Override
    protected void loadSessions(JsonArrayCallback callback) {
        LogUtils.logInfo(GroupAllSessionTask.class, "loadSessions", "");
        IMHttpRequestUtils.reqChatSession(mManager.getAppContext(), getSessionType(), true, 0, callback);
    }

    @Override
    protected int getSessionType() {
        //群聊会话
        return 2;
    }

    @Override
    protected void onCurrentLoadSuccess(JSONArray response) {
        LogUtils.logInfo(GroupAllSessionTask.class, "onCurrentLoadSuccess", "");
        super.onCurrentLoadSuccess(response);
        //存所有的session item
        IMDBHelper.addSessionListToDB(mManager.getAppContext(), parseSessionsFromResponse(response));
        IMDBHelper.insertMembers(mManager.getAppContext(), parseMembersFromResponse(response));
        //从所有的session item中获取所有的Group数据
        IMDBHelper.insertGroups(mManager.getAppContext(), parseGroupsFromResponse(response));

        if(null != mCallback) {
            // Called after all three inserts above.
            mCallback.onLoadSessionCompleted(getSessionType(), true);
        }
    }

    @Override
    protected void onCurrentLoadFailed() {
        LogUtils.logWarning(GroupAllSessionTask.class, "onCurrentLoadFailed", "");
        if(null != mCallback) {
            // Reports the same type and flag as the success path, so a caller can pair the two
            // outcomes.
            mCallback.onLoadSessionFailed(getSessionType(), true);
        }
    }
}
