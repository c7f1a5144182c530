/*
 * Stores all group sessions, members and groups from the group section when load_type is not 1.
 */
package com.app.message.im.modules.beflogin;

import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupAllSessionProcessor extends BaseSessionProcessor {
    private SimpleImManager mManager;

    public GroupAllSessionProcessor(SimpleImManager imManager) {
        LogUtils.logInfo(GroupAllSessionProcessor.class, "GroupAllSessionProcessor", "constructor");
        mManager = imManager;
        mContext = mManager.getAppContext();
    }

    @Override
    protected String getProcessorType() {
        return IMPreLoginHandler.PROCESSOR_TYPE_GROUP_SESSION;
    }

    @Override
    protected int getSessionType() {
        // Only items with session_type 2 are kept as sessions.
        return 2;
    }

    @Override
    protected void onCurrentLoadSuccess(JSONArray array) {
        LogUtils.logInfo(GroupAllSessionProcessor.class, "onCurrentLoadSuccess", "");
        super.onCurrentLoadSuccess(array);
        // Sessions are added to the database here, whereas GroupUnreadSessionProcessor updates
        // unread sessions from the same kind of data.
        IMDBHelper.addSessionListToDB(mManager.getAppContext(), parseSessionsFromResponse(array));
        IMDBHelper.insertMembers(mManager.getAppContext(), parseMembersFromResponse(array));
        IMDBHelper.insertGroups(mManager.getAppContext(), parseGroupsFromResponse(array));
    }

    @Override
    protected void process(JSONObject resp) {
        int loadType = resp.optInt("load_type");
        // This processor shares its section key with GroupUnreadSessionProcessor, and load_type
        // decides which one handles the data. A missing load_type reads as 0, so this processor
        // takes it.
        if (loadType == 1) {
            return;
        }
        super.process(resp);
    }
}
