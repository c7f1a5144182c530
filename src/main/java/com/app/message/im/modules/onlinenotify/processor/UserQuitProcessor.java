/*
 * Handles a member-quit notification by loading the named members of one group from the local
 * database and dropping the current user from that list. It then works on what remains. If the
 * current user created the group, it saves a system notice that lists the nicknames of those who
 * left and hands the saved message to the manager. The members are then deleted from the local
 * database. Listeners are told only for online notifications, and they receive the same filtered
 * list instance that was used for the notice and the deletion.
 */
package com.app.message.im.modules.onlinenotify.processor;

import android.content.Context;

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
import java.util.List;

/**
 * 群组退出处理器
 */
public class UserQuitProcessor extends AbstractProcessor<SimpleImManager.MemberQuitListener, MemberListNotifyModel> {
    /**
     * Supplies the application context and receives each newly saved notice message.
     */
    private final SimpleImManager mManager;

    public UserQuitProcessor(SimpleImManager manager) {
        mManager = manager;
    }

    /**
     * 添加成员退出的消息记录
     * @param groupId   组id
     * @param membersInfo 成员列表
     */
    private void addMemberQuitNotify(int groupId, List<GroupMemberEntity> membersInfo) {
        // The list arrives here after self-filtering, so when only the current user left, no
        // notice is written.
        if(CollectionUtils.isEmpty(membersInfo)) {
            return;
        }

        Context appContext = mManager.getAppContext();
        GroupEntity group = IMDBHelper.getSingleGroupFromDB(appContext, groupId);
        //只有群创建者才显示消息提示
        if(group != null && group.getCreatorImId() == SimpleImManager.getInstance().getMyImId()) {
            StringBuilder quitNames = new StringBuilder();

            // Counts the names appended so far. After the 31st name, i becomes 31, so "...、" is
            // added and the loop stops, which caps the text at 31 names.
            int i = 0;
            for(GroupMemberEntity userEntity : membersInfo) {
                quitNames.append(userEntity.getUserGroupNickName());

                i++;
                if(i > 30) {
                    quitNames.append("...").append("、");
                    break;
                } else {
                    quitNames.append("、");
                }
            }

            // The trailing separator is cut before formatting. Members A, B and C build "A、B、C、",
            // which becomes "A、B、C". With 40 members the text ends in "...".
            MessageEntity messageEntity = NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP,
                    groupId, mManager.getAppContext().getResources()
                            .getString(StringResources.format_member_quit, quitNames.substring(0, quitNames.length() - 1)));

            // A null result means nothing was saved, so no new-message check is made.
            if(messageEntity != null) {
                mManager.checkAndNotifyNewMessageReceived(messageEntity);
            }
        }
    }

    /**
     * 处理成员退出
     * @param groupId 组id
     * @param list 成员列表
     */
    private void handleMemberQuit(int groupId, List<GroupMemberEntity> list) {
        if(CollectionUtils.isEmpty(list)) {
            return;
        }

        //过滤掉我自己
        int myImId = SimpleImManager.getInstance().getMyImId();
        // Removes matches in place and steps i back so that the element shifted into slot i is
        // still checked. This changes the caller's list, which notifyMemberQuit later receives.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getUserImId() == myImId) {
                list.remove(i);
                i--;
            }
        }

        // The notice is built before the deletion, and removeMembers is called even when filtering
        // left the list empty.
        addMemberQuitNotify(groupId, list);
        IMDBHelper.removeMembers(mManager.getAppContext(), list);
    }

    private void notifyMemberQuit(List<GroupMemberEntity> list) {
        if(null == mResultListeners || 0 == mResultListeners.size()) {
            return;
        }

        // Null entries and entries whose listener is gone are pruned during the pass, and i--
        // keeps the next entry from being skipped after a removal.
        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                WeakReference<SimpleImManager.MemberQuitListener> item = mResultListeners.get(i);
                if(null != item && null != item.get()) {
                    item.get().onMemberQuit(list);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    protected void handleNotify(MemberListNotifyModel model, boolean isOnline) {
        if(null == model) {
            return;
        }

        // Only members already stored locally for this group are found, so ids with no matching
        // record add nothing to the list.
        List<GroupMemberEntity> list = IMDBHelper.getMembersByIDsFromDB(mManager
                .getAppContext(), model.getGroupId(), model.getUserIds());
        if(!CollectionUtils.isEmpty(list)) {
            handleMemberQuit(model.getGroupId(), list);

            // Offline notifications still update the database and may write the notice, but
            // listeners are not called. Online listeners can receive an empty list if the current
            // user was the only member who quit.
            if(isOnline) {
                notifyMemberQuit(list);
            }
        }
    }

    @Override
    protected int getNotifyType() {
        // Type code of the online notifications this processor handles.
        return 4;
    }
}
