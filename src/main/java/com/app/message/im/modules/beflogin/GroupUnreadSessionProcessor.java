/*
 * Handles the group section when load_type is non-zero and treats its sessions as unread. They
 * feed offline info and update unread sessions. After members and groups are inserted, they are
 * passed to the manager's unread-session listeners.
 */
package com.app.message.im.modules.beflogin;

import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupUnreadSessionProcessor extends BaseSessionProcessor {
    private SimpleImManager mManager;

    public GroupUnreadSessionProcessor(SimpleImManager imManager) {
        LogUtils.logInfo(GroupUnreadSessionProcessor.class, "GroupUnreadSessionProcessor", "constructor");
        mManager = imManager;
        mContext = mManager.getAppContext();
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_GROUP_SESSION;
    }

    @Override
    protected int getSessionType() {
        return 2;
    }

    @Override
    protected void onCurrentLoadSuccess(JSONArray array) {
        LogUtils.logInfo(GroupUnreadSessionProcessor.class, "onCurrentLoadSuccess", "");
        super.onCurrentLoadSuccess(array);
        // Parsed once and reused for the offline info, the database update and the notification,
        // so all three see the same list. The list is null when the array is empty.
        List<SessionEntity> entityList = parseSessionsFromResponse(array);
        mManager.getOfflineInfoHandler().saveOfflineInfoFromUnreadSession(entityList);
        IMDBHelper.updateUnreadSessions(mManager.getAppContext(), entityList);
        IMDBHelper.insertMembers(mManager.getAppContext(), parseMembersFromResponse(array));
        IMDBHelper.insertGroups(mManager.getAppContext(), parseGroupsFromResponse(array));
        mManager.notifyUnreadSession(entityList);
    }

    @Override
    protected void process(JSONObject resp) {
        int loadType = resp.optInt("load_type");
        // load_type 0, or a missing key, is left to GroupAllSessionProcessor.
        if (loadType == 0) {
            return;
        }
        super.process(resp);
    }
}
