/*
 * Holds a group member-list change notification: a type, a group id, a creator id, and parallel
 * lists of member ids and names. Each constructor fills these from a different source: raw values,
 * a protobuf notify, a legacy offline model, or a JSON offline body. Readers then use the getters.
 * The JSON path appends to both lists in the same step, so an id and its name share an index.
 */
package com.app.message.im.model;

import app.group.proto.GroupMemberListNotify;
import com.app.core.utils.CollectionUtils;

import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：成员列表变更通知
 */
public class MemberListNotifyModel extends BaseNotifyModel implements Serializable {

    // 成员id
    protected List<Integer> mUserIds;
    // 成员名
    protected List<String> mUserNames;

    public List<Integer> getUserIds() {
        return mUserIds;
    }

    public List<String> getUserNames() {
        return mUserNames;
    }

    public void setUserIds(List<Integer> userIds) {
        mUserIds = userIds;
    }

    public void setUserNames(List<String> userNames) {
        mUserNames = userNames;
    }

    public MemberListNotifyModel() {
    }

    /**
     * Only ids are set here; mUserNames stays null, so getUserNames returns null for models built
     * this way.
     */
    public MemberListNotifyModel(int type, int creatorId, int groupId, List<Integer> userIds) {
        mType = type;
        mCreatorId = creatorId;
        mGroupId = groupId;
        mUserIds = userIds;
    }

    public MemberListNotifyModel(GroupMemberListNotify protoModel) {
        // A null proto returns early and leaves every field at its default.
        if (protoModel == null) {
            return;
        }
        setCreatorId(protoModel.getCreatorId());
        setGroupId(protoModel.getGroupId());
        setType(protoModel.getNotifyType());
        setUserIds(protoModel.getUserIdList());
        setUserNames(protoModel.getUserName());
    }

    /**
     * @deprecated
     */
    @Deprecated
    public MemberListNotifyModel(int type, CommonOfflineNotifyModel offlineNotifyModel) {
        if (offlineNotifyModel == null || offlineNotifyModel.getContent() == null) {
            return;
        }

        // Arrays.asList gives fixed-size lists, so a later add on these lists would throw
        // UnsupportedOperationException.
        setUserIds(Arrays.asList(offlineNotifyModel.getContent().getUserId()));
        setUserNames(Arrays.asList(offlineNotifyModel.getContent().getUserName()));
        setType(type);
        setGroupId(offlineNotifyModel.getContent().getGroupId());
        setCreatorId(offlineNotifyModel.getContent().getCreatorId());
    }

    public MemberListNotifyModel(int type, UniversalOfflineNotifyModel universalModel) {
        if (universalModel == null || universalModel.getNotifyBody() == null) {
            return;
        }

        // Creates the lists that the loop below appends to, since the fields have no initializer.
        if (CollectionUtils.isEmpty(mUserIds)) {
            mUserIds = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(mUserNames)) {
            mUserNames = new ArrayList<>();
        }

        setType(type);
        JSONObject body = universalModel.getNotifyBody();
        if (body == null) {
            return;
        }
        // optInt and optString return 0 and an empty string for missing keys, so an absent id
        // becomes 0 instead of an error.
        setGroupId(body.optInt("group_id"));
        setCreatorId(body.optInt("creator_id"));

        JSONArray users = body.optJSONArray("user");
        // Example: a user array of [{user_id:7,user_name:"a"}, 3] gives ids [7] and names ["a"],
        // because optJSONObject returns null for the non-object entry and it is skipped.
        if (users != null && users.length() > 0) {
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.optJSONObject(i);
                if (user == null) {
                    continue;
                }
                mUserIds.add(user.optInt("user_id"));
                mUserNames.add(user.optString("user_name"));
            }
        } else {
            // With no user array, or an empty one, the top-level user_id and user_name form a
            // single entry.
            mUserIds.add(body.optInt("user_id"));
            mUserNames.add(body.optString("user_name"));
        }
    }

    /**
     * Both member lists stay null with this constructor.
     */
    public MemberListNotifyModel(int type, int groupId, int creatorId) {
        setType(type);
        setGroupId(groupId);
        setCreatorId(creatorId);
    }
}
