/*
 * Handles the one-to-one unread sessions found under the single_session_list key of the pre-login
 * response. onCurrentLoadSuccess parses the array into SessionEntity objects, records their
 * offline info, updates the unread sessions in the database and then notifies the manager's
 * listeners. A null or empty array changes nothing.
 */
package com.app.message.im.modules.beflogin;

import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;

import java.util.List;

import org.json.JSONArray;

public class SingleUnreadSessionProcessor extends BaseSessionProcessor {

    private SimpleImManager mManager;

    public SingleUnreadSessionProcessor(SimpleImManager manager) {
        LogUtils.logInfo(SingleUnreadSessionProcessor.class, "SingleUnreadSessionProcessor", "constructor");

        mManager = manager;
        mContext = mManager.getAppContext();
    }

    @Override
    protected int getSessionType() {
        return 1;
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_SINGLE_SESSION;
    }

    @Override
    protected void onCurrentLoadSuccess(JSONArray unreadsessionArray) {
        LogUtils.logInfo(SingleUnreadSessionProcessor.class, "onCurrentLoadSuccess", "");

        // Returning here skips offline info, the database and notification, so the existing unread
        // state is kept.
        if (unreadsessionArray == null || unreadsessionArray.length() == 0) {
            return;
        }

        List<SessionEntity> sessionlist = parseSessionsFromResponse(unreadsessionArray);

        mManager.getOfflineInfoHandler().saveOfflineInfoFromUnreadSession(sessionlist);

        IMDBHelper.updateUnreadSessions(mManager.getAppContext(), sessionlist);

        // Notification comes last, after both stores have been updated.
        mManager.notifyUnreadSession(sessionlist);
    }
}
