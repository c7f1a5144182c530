/*
 * Handles a notice that users were invited into a group. Two chained server requests, first for
 * group info and then for the member list, run before any local work. Each failure callback
 * continues with an empty group name or no member data, so the notice is processed either way. If
 * the current user is among the invitees, the group row is updated, a self-invite notice is saved
 * and listeners get a built entity for the user. Otherwise the invitees are taken from the
 * database or from the push itself and reported in one group notice.
 */
package com.app.message.im.modules.onlinenotify.processor;

import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberListNotifyModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  邀请成员入群通知处理
 */
public class UserInvitedProcessor extends AbstractProcessor<SimpleImManager.NewMembersListener, MemberListNotifyModel> {
    /**
     * Manager that runs the server requests and receives the saved notices.
     */
    private final SimpleImManager mManager;

    public UserInvitedProcessor(SimpleImManager manager) {
        this.mManager = manager;
    }

    /**
     * onHandleUserResp expects at least one member, because it drops the builder's last character.
     * Listeners hear first, and then the notice is saved.
     */
    private void addOthersInvitedMessage(int groupId, int creatorId,
                                         List<GroupMemberEntity> membersEntityList, boolean isAppForeground) {
        if (CollectionUtils.isEmpty(membersEntityList)) {
            return;
        }

        if (isAppForeground) {
            notifyNewMembers(membersEntityList);
        }

        onHandleUserResp(groupId, creatorId, membersEntityList);
    }

    /**
     * Saves the fixed self-invite text, which takes no format arguments.
     */
    private void addSelfInvitedMessage(int groupId, String groupName) {
        MessageEntity messageEntity =
                NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, groupId,
                        mManager.getAppContext().getResources().getString(StringResources.msg_invite_mine));
        if (messageEntity != null) {
            mManager.checkAndNotifyNewMessageReceived(messageEntity);
        }
    }

    /**
     * Scans the invited ids for the current user's id. On the first hit it marks the stored group
     * with status 1 and dismiss flag 1, saves the self notice, refreshes sessions and, in the
     * foreground, sends listeners an entity built from the push. userNames is indexed in step with
     * userIds, so it must be at least as long. Returns true so the caller skips the others'
     * notice, and the other invitees in the same push then get no separate notice.
     */
    private boolean checkAndSetSelfInvited(MemberListNotifyModel model, String groupName, boolean isAppForeground) {
        if (model == null) {
            return false;
        }

        int myImId = SimpleImManager.getInstance().getMyImId();
        for (int i = 0; i < model.getUserIds().size(); i++) {
            if (model.getUserIds().get(i) == myImId) {
                updateGroupInfo(model.getGroupId());
                setSelfInvited(model.getGroupId(), groupName);
                // 刷新最近消息列表
                IMDBHelper.refreshSession(mManager.getAppContext());
                GroupMemberEntity mineEntity = new GroupMemberEntity();
                mineEntity.setGroupId(model.getGroupId());
                mineEntity.setUserImId(myImId);
                // The name comes from the push at the same index as the matched id.
                mineEntity.setUserGroupNickName(model.getUserNames().get(i));

                if (isAppForeground) {
                    notifyNewMembers(Arrays.asList(mineEntity));
                }
                return true;
            }
        }

        return false;
    }

    private String getCreatorNickName(int groupId, int creatorId) {
        GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(),
                groupId, creatorId);

        if (memberEntity == null) {
            return null;
        }

        return memberEntity.getPortrait();
    }

    /**
     * Both outcomes continue; a failure passes null member data, which the next step treats as
     * empty.
     */
    private void handleGroupInfoResp(final MemberListNotifyModel model, final String groupName,
                                     final boolean isAppForeground) {
        mManager.requestGroupMember(model.getGroupId(), true, new SimpleImManager.RequestMemberCallback() {
            @Override
            public void onGetMemberFailed(int errorCode, String reason) {
                handleMemberInfoResp(model, groupName, null, isAppForeground);
            }

            @Override
            public void onGetMemberSuccess(List<GroupMemberEntity> data) {
                handleMemberInfoResp(model, groupName, data, isAppForeground);
            }
        });
    }

    /**
     * With member data from the server, the invitees are read from the local database by id; with
     * none, they are built from the ids and names in the push.
     */
    private void handleMemberInfoResp(MemberListNotifyModel model, String groupName,
                                      List<GroupMemberEntity> remoteData, boolean isAppForeground) {
        // The self check runs first for both branches, so when the user is among the invitees the
        // member data is not used.
        if (checkAndSetSelfInvited(model, groupName, isAppForeground)) {
            // 如果包含自己, 则之前已处理掉, 无需通知刷新
            return;
        }

        List<GroupMemberEntity> newest;
        if (!CollectionUtils.isEmpty(remoteData)) {
            newest = IMDBHelper.getMembersByIDsFromDB(mManager.getAppContext(), model.getGroupId(),
                    model.getUserIds());
            addOthersInvitedMessage(model.getGroupId(), model.getCreatorId(), newest, isAppForeground);
        } else {
            newest = parseMembersFromPush(model);
            addOthersInvitedMessage(model.getGroupId(), model.getCreatorId(), newest, isAppForeground);
        }
    }

    /**
     * First request. Every outcome moves on to the member request, with an empty name when no
     * group data arrives.
     */
    private void handleUserInvited(final MemberListNotifyModel model, final boolean isAppForeground) {
        if (model == null) {
            return;
        }

        //请求群聊信息
        mManager.requestGroupInfo(model.getGroupId(), new SimpleImManager.RequestGroupInfoCallback() {
            @Override
            public void onGetGroupInfoSuccess(GroupEntity data) {
                if (data == null) {
                    handleGroupInfoResp(model, "", isAppForeground);
                } else {
                    handleGroupInfoResp(model, data.getGroupName(), isAppForeground);
                }
            }

            @Override
            public void onGetGroupInfoFailed(int errorCode, String reason) {
                handleGroupInfoResp(model, "", isAppForeground);
            }
        });
    }

    /**
     * All listeners receive the same list; collected references are removed and the index is
     * stepped back.
     */
    private void notifyNewMembers(List<GroupMemberEntity> membersEntityList) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }

        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                WeakReference<SimpleImManager.NewMembersListener> weakReference = mResultListeners.get(i);
                SimpleImManager.NewMembersListener listener = weakReference != null ? weakReference.get() : null;
                if (listener != null) {
                    listener.onNewMembers(membersEntityList);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    @Deprecated
    private void onHandleUserResp(int groupId, String groupName, List<GroupMemberEntity> membersEntityList) {

        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (GroupMemberEntity entity : membersEntityList) {
            sb.append(entity.getPortrait());
            if (++count > 30) {
                sb.append("...").append("，");
                break;
            } else {
                sb.append("，");
            }
        }

        MessageEntity messageEntity;
        if (TextUtils.isEmpty(groupName)) {
            messageEntity =
                    NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, groupId,
                            mManager.getAppContext().getResources().getString(StringResources.format_invite_msg_crippled, sb.substring(0, sb.length() - 1)));

        } else {
            messageEntity =
                    NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, groupId,
                            mManager.getAppContext().getResources().getString(StringResources.format_invite_msg,groupName, sb.substring(0, sb.length() - 1)));
        }

        if (messageEntity != null) {
            mManager.checkAndNotifyNewMessageReceived(messageEntity);
        }
    }

    /**
     * Joins up to 31 nicknames with full-width commas. count reaches 31 on the 31st name, so "..."
     * is added and the loop ends. For names A and B the builder holds "A，B，", and the final
     * substring drops the trailing comma to give "A，B". The first format argument is one of two
     * fixed prefixes, chosen by whether the inviter is the current user.
     */
    private void onHandleUserResp(int groupId, int creatorId, List<GroupMemberEntity> membersEntityList) {

        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (GroupMemberEntity entity : membersEntityList) {
            sb.append(entity.getUserGroupNickName());
            if (++count > 30) {
                sb.append("...").append("，");
                break;
            } else {
                sb.append("，");
            }
        }

        MessageEntity messageEntity;

        String nickName = (creatorId == SimpleImManager.getInstance().getMyImId())?"您已":"群主";

        messageEntity =
                NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, groupId,
                        mManager.getAppContext().getResources().getString(StringResources.format_invite_msg, nickName,
                                sb.substring(0, sb.length() - 1)));

        if (messageEntity != null) {
            mManager.checkAndNotifyNewMessageReceived(messageEntity);
        }
    }

    /**
     * Pairs ids and names from the push by index; no role or other fields are set.
     */
    private List<GroupMemberEntity> parseMembersFromPush(MemberListNotifyModel model) {
        if (model == null) {
            return null;
        }

        List<GroupMemberEntity> memberList = new ArrayList<>();
        for (int i = 0; i < model.getUserIds().size(); i++) {
            GroupMemberEntity entity = new GroupMemberEntity();
            entity.setUserImId(model.getUserIds().get(i));
            entity.setGroupId(model.getGroupId());
            entity.setUserGroupNickName(model.getUserNames().get(i));
            memberList.add(entity);
        }

        return memberList;
    }

    private void setSelfInvited(int groupId, String groupName) {
        addSelfInvitedMessage(groupId, groupName);
    }

    /**
     * Leaves the group untouched when it is not stored locally.
     */
    private void updateGroupInfo(int groupId) {
        GroupEntity entity = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), groupId);
        if (entity != null) {
            entity.setGroupStatus(1);
            entity.setDismissGroup(1);
            IMDBHelper.saveGroupInfo(mManager.getAppContext(), entity);
        }
    }

    @Override
    protected void handleNotify(MemberListNotifyModel innerModel, boolean isAppForeground) {
        if (innerModel == null) {
            return;
        }

        handleUserInvited(innerModel, isAppForeground);
    }

    @Override
    protected int getNotifyType() {
        return 0;
    }
}
