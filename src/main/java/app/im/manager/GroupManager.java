/*
 * Acts as one process-wide hub for group chat. It fans out group events pushed by the server to
 * registered observers, and it sends group operations to the server over the shared socket. A
 * pushed event enters through a dispatchX method, which drops null messages and hands off to a
 * notifyX method. That method walks one weakly held observer list under the list's own monitor,
 * calls each live observer and prunes collected ones. Each operation method checks the socket
 * connection, builds a request message and passes it to IMSocketManager.sendRequestWithCallback
 * with a TimedRequest, which parses the reply and treats result code 0 as success. The eight
 * observer lists are the only mutable state, shared by every thread that registers or notifies.
 */
package app.im.manager;

import app.im.callback.ResultCallback;
import app.im.callback.ResultListener;
import app.im.callback.TimedRequest;
import im.model.GroupAnnouncement;
import im.model.GroupMemberRef;
import im.model.GroupProfile;
import im.model.OperationResult;
import com.chat.im.sdk.error.ErrorCodes;
import app.group.proto.AnnouncementRemovedNotify;
import com.chat.im.sdk.proto.AtMemberRequest;
import com.chat.im.sdk.proto.AtMemberResponse;
import app.group.proto.AttachMessage;
import app.group.proto.GroupAnnounce;
import app.group.proto.GroupBaseInfoNotify;
import app.group.proto.GroupDescription;
import com.chat.im.sdk.proto.GroupDescriptionRequest;
import app.group.proto.GroupInfo;
import app.group.proto.GroupMember;
import app.group.proto.GroupMemberListNotify;
import app.group.proto.GroupNotice;
import app.group.proto.GroupNotify;
import app.group.proto.GroupNotifyMsg;
import com.chat.im.sdk.proto.GroupOnTopRequest;
import app.group.proto.GroupResponse;
import app.group.proto.GroupResult;
import app.group.proto.MemberBaseInfoNotify;
import app.group.proto.MemberIdentityNotify;
import app.group.proto.MemberInfo;
import app.group.proto.Notice;
import app.group.proto.ReasonedNotice;
import com.chat.im.sdk.proto.RemoveAnnouncementResponse;
import com.chat.im.sdk.proto.SetAnnouncementRequest;
import app.group.proto.SetAnnouncementResponse;
import app.group.proto.UserAttachMessage;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.Logger;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GroupManager extends ManagerBase {

    /**
     * Created eagerly during class initialization, so getInstance never returns null and needs no
     * locking. The private constructor keeps this the only instance.
     */
    private static final GroupManager INSTANCE = new GroupManager();

    /**
     * Every message this class logs starts with an #IMSdk#IMGroupManager tag naming the method, so
     * its lines can be filtered out of the shared log.
     */
    private Logger logger = Logger.getLogger(GroupManager.class);

    /**
     * Each observer list holds weak references, so registering does not keep an observer alive. An
     * observer reachable only from here can be collected, and it then silently stops getting
     * events. A dead entry stays in its list until the next notify pass over that list removes it.
     * Within this class, that pruning step is the only code that removes entries.
     */
    private final List<WeakReference<GroupBaseInfoListener>> baseInfoListeners = new ArrayList<>();
    private final List<WeakReference<GroupMemberListListener>> groupMemberListListeners = new ArrayList<>();
    private final List<WeakReference<MemberBaseInfoListener>> memberBaseInfoListeners = new ArrayList<>();
    /**
     * Each list is guarded by its own monitor during notification. Events of different kinds
     * therefore do not wait on each other, and identity changes can be delivered while a base-info
     * delivery runs on another thread.
     */
    private final List<WeakReference<IdentityChangedListener>> identityListeners = new ArrayList<>();
    private final List<WeakReference<GroupAnnouncementAlteredListener>> announcementAlteredListeners = new ArrayList<>();
    private final List<WeakReference<GroupAnnouncementRemovedListener>> announcementRemovedListeners = new ArrayList<>();
    private final List<WeakReference<GroupManagementListener>> managementListeners = new ArrayList<>();
    private final List<WeakReference<GroupAtListener>> atListeners = new ArrayList<>();

    private GroupManager() {
    }

    /**
     * All registration, dispatch and request calls go through this singleton, so every caller
     * shares the same observer lists.
     */
    public static GroupManager getInstance() {
        return INSTANCE;
    }

    /********************************** 群基本监听器(群资料改变） *********************************/
    public interface GroupBaseInfoListener {
        /**
         * 通知群基本信息的改变，包括群说明，头像，群名字
         */
        void onGroupBaseInfoAltered(GroupBaseInfoNotify info);
    }

    /**
     * 添加群基本资料改变监听器
     */
    public void addGroupBaseInfoListener(GroupBaseInfoListener listener) {
        // Delegates storage in the weak list to ListUtils. This method does not synchronize on
        // baseInfoListeners itself. The caller must keep its own strong reference to the observer,
        // or it can be collected and stop receiving base-info changes.
        ListUtils.add(baseInfoListeners, listener);
    }

    /********************************** 群成员列表监听器 *********************************/

    public interface GroupMemberListListener {
        /**
         * 群成员列表的改变
         */
        void onGroupMemberListAltered(GroupMemberListNotify info);
    }

    /**
     * 添加群成员列表改变的监听器
     */
    public void addGroupMemberListListener(GroupMemberListListener listener) {
        // Same weak registration as for base info. An anonymous observer passed here without
        // another strong reference can stop hearing member-list changes after any garbage
        // collection.
        ListUtils.add(groupMemberListListeners, listener);
    }

    /********************************** 群成员变化监听器 ***********************************/
    public interface MemberBaseInfoListener {
        /**
         * 群成员基本信息改变
         */
        void onMemberBaseInfoAltered(MemberBaseInfoNotify info);
    }

    /**
     * 添加群成员属性监听器
     */
    public void addMemberBaseInfoListener(MemberBaseInfoListener listener) {
        // Registers for member name or profile changes. Delivery goes through
        // notifyMemberBaseInfoAltered, which is public and can also be called directly.
        ListUtils.add(memberBaseInfoListeners, listener);
    }

    /********************************** 群人物身份改变监听器 ***********************************/
    public interface IdentityChangedListener {
        /**
         * 群成员身份改变
         */
        void onIdentityChanged(MemberIdentityNotify info);
    }

    /**
     * 添加群身份改变监听器
     */
    public void addIdentityListener(IdentityChangedListener listener) {
        // Registers for identity changes. Those events can only arrive through dispatchIdentity,
        // because the matching notify method is private.
        ListUtils.add(identityListeners, listener);
    }

    /********************************** 群公告改变监听器 ***********************************/
    public interface GroupAnnouncementAlteredListener {
        /**
         * Receives the pushed announcement as a GroupNotice. It runs on whatever thread called
         * dispatchAnnouncementAltered, while that list's monitor is held.
         */
        void onGroupAnnouncementAltered(GroupNotice info);
    }

    /**
     * 群公告改变的监听器
     */
    public void addAnnouncementAlteredListener(GroupAnnouncementAlteredListener listener) {
        // Observers added here are reached only through dispatchAnnouncementAltered; there is no
        // public notify method for announcement changes.
        ListUtils.add(announcementAlteredListeners, listener);
    }

    /********************************** 群公告移除监听器 ***********************************/
    public interface GroupAnnouncementRemovedListener {
        /**
         * Called with the removal notice, which carries at least the group id and creator id that
         * the notify method logs. It runs on the dispatching thread.
         */
        void onGroupAnnouncementRemoved(AnnouncementRemovedNotify info);
    }

    /**
     * 添加群公告移除监听器
     */
    public void addAnnouncementRemovedListener(GroupAnnouncementRemovedListener listener) {
        // Removal events are kept apart from change events: an observer that needs both must
        // register with both methods.
        ListUtils.add(announcementRemovedListeners, listener);
    }

    /********************************** 群管理监听器 ***********************************/
    public interface GroupManagementListener {
        /**
         * 群管理员改变时会调用
         */
        void onGroupManagementAltered(GroupNotify info);
    }

    /**
     * 添加群管理监听器
     */
    public void addManagementListener(GroupManagementListener listener) {
        // Management observers are reached only through dispatchManagement; the notify method is
        // private.
        ListUtils.add(managementListeners, listener);
    }

    /********************************** 群@监听器 ***********************************/
    public interface GroupAtListener {
        /**
         * Called with the @ notification. The logged fields show it carries a group id, a sender
         * id and an @ type.
         */
        void onGroupAtAltered(GroupNotifyMsg info);
    }

    /**
     * 添加群@ 监听器
     */
    public void addAtListener(GroupAtListener listener) {
        // Observers added here receive every @ notification this manager dispatches, for every
        // group, so filtering by group id is up to them.
        ListUtils.add(atListeners, listener);
    }

    /**
     * 处理群基本信息改变
     */
    public void dispatchGroupBaseInfo(GroupBaseInfoNotify msgInfo) {
        // Null messages stop here, so observers never see a null argument.
        // notifyGroupBaseInfoAltered repeats the check because it is public and can be called
        // directly.
        if (msgInfo == null) {
            return;
        }
        notifyGroupBaseInfoAltered(msgInfo);
    }

    /**
     * 群基础资料改变
     */
    public void notifyGroupBaseInfoAltered(GroupBaseInfoNotify msgInfo) {
        // Checked before the lock is taken. With no observers registered, the method returns
        // without even logging.
        if (CollectionUtils.isEmpty(baseInfoListeners) || msgInfo == null) { //移动端判空
            return;
        }
        // Logs the whole notice, including description and portrait, before delivery. The line
        // appears even when every entry in the list is a dead reference.
        logger.info("#IMSdk#IMGroupManager#notifyGroupBaseInfoAltered, groupId:" + msgInfo.getGroupId() + ", groupName:" + msgInfo.getGroupName() + ", isBanned:" + msgInfo.getForbidden() + ", groupDesc:" + msgInfo.getGroupDescrp() + ", groupPortrait:" + msgInfo.getGroupPortrait());
        synchronized (baseInfoListeners) { //移动端针对这个对象加锁，防止多线程访问
            // The size is re-read on each pass because pruning shrinks the list inside the loop.
            for (int i = 0; i < baseInfoListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<GroupBaseInfoListener> reference = baseInfoListeners.get(i); //移动端通过下标拿到观察者的弱引用
                GroupBaseInfoListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    // Observers run while the monitor is held, so a slow observer delays any other
                    // thread notifying this list. An exception thrown by an observer leaves the
                    // loop, and the observers after it miss this event.
                    listener.onGroupBaseInfoAltered(msgInfo); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    baseInfoListeners.remove(i);
                    // Stepping back makes up for remove shifting later entries left. Example: with
                    // [A, dead, C], removing index 1 gives [A, C]. Here i drops to 0 and the ++
                    // makes it 1, so C is still visited instead of skipped.
                    i--;
                }
            }
        }
    }

    /**
     * 删除群公告
     */
    public void removeGroupAnnouncement(final int groupId, final int creatorId, final ResultListener listener) {

        // Without a connection, it reports the disconnect to IMSocketManager and returns. No
        // request is sent and the listener is never called.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#removeGroupAnnouncement, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        // The removal request carries only the group id and creator id; no announcement id or text
        // is sent.
        Notice.Builder builder = Notice.newBuilder();
        builder.setGroupId(groupId);
        builder.setCreatorId(creatorId);

        Notice request = builder.build();
        // The anonymous TimedRequest captures listener, which is why the parameter is final. The
        // outcome arrives later through onResponse, onFail or onTimeOut.
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1096, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                // A null listener makes the call fire-and-forget: the reply is not even parsed.
                if (listener == null) {
                    return;
                }

                RemoveAnnouncementResponse response = null;
                try {
                    // The response object must be a CodedInputStream; anything else throws ClassCastException,
                    // which the IOException catch below does not handle.
                    response = RemoveAnnouncementResponse.parseFrom(((CodedInputStream) object));
                    // Only result code 0 counts as success, answered with OperationResult(true).
                    // Any other code becomes UNKNOWN_ERROR with a fixed message, and the server's
                    // code is not passed on.
                    if (response.getResultCode() == 0) {
                        listener.onSuccess(new OperationResult(true));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#removeGroupAnnouncement#onSuccess remove announcement failed!");
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "删除群公告失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());
                }

            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#removeGroupAnnouncement#onFailed");
                // Transport failure and timeout produce the same fixed message here. Callers
                // cannot tell them apart, because both use UNKNOWN_ERROR.
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "删除群公告失败！");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#removeGroupAnnouncement#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "删除群公告失败！");
            }
        });
    }

    /**
     * 群成员列表改变
     */
    public void dispatchGroupMemberList(GroupMemberListNotify msgInfo) {
        if (msgInfo == null) {
            return;
        }
        // Delivers through the public notify method, which other code can also call directly with
        // a member-list notice it already holds.
        notifyGroupMemberListAltered(msgInfo);
    }

    /**
     * 群成员列表改变
     */
    public void notifyGroupMemberListAltered(GroupMemberListNotify info) {
        if (CollectionUtils.isEmpty(groupMemberListListeners) || info == null) { //移动端判空
            return;
        }
        // userIdCount is the number of user ids carried in the notice, so the log shows how many
        // members the change touched without listing them.
        logger.info("#IMSdk#IMGroupManager#notifyGroupMemberListAltered, groupId:" + info.getGroupId() + ", count: " + info.getUserIdCount());
        String s = "收到消息通知 = " + info.getGroupId() + ", count: " + info.getUserIdCount();

        // Uses the same walk-and-prune loop as notifyGroupBaseInfoAltered, guarded only by this
        // list's monitor.
        synchronized (groupMemberListListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < groupMemberListListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<GroupMemberListListener> reference = groupMemberListListeners.get(i); //移动端通过下标拿到观察者的弱引用
                GroupMemberListListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onGroupMemberListAltered(info);
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    groupMemberListListeners.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 群成员基本信息改变
     */
    public void dispatchMemberBaseInfo(MemberBaseInfoNotify msgInfo) {
        if (msgInfo == null) {
            return;
        }
        // Hands the notice on unchanged; observers receive the same instance, so one observer
        // changing a shared object would be seen by the next.
        notifyMemberBaseInfoAltered(msgInfo);
    }


    /**
     * 群成员基本信息的改变
     */
    public void notifyMemberBaseInfoAltered(MemberBaseInfoNotify msgInfo) {
        if (CollectionUtils.isEmpty(memberBaseInfoListeners) || msgInfo == null) { //移动端判空
            return;
        }
        // Only the group id and member name are logged, while observers get the whole notice.
        logger.info("#IMSdk#IMGroupManager#notifyMemberBaseInfoAltered, groupId:" + msgInfo.getGroupId() + ", name:" + msgInfo.getName());
        synchronized (memberBaseInfoListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < memberBaseInfoListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<MemberBaseInfoListener> reference = memberBaseInfoListeners.get(i); //移动端通过下标拿到观察者的弱引用
                MemberBaseInfoListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onMemberBaseInfoAltered(msgInfo); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    memberBaseInfoListeners.remove(i);
                    i--;
                }
            }
        }
    }


    /**
     * 群成员身份的动态改变
     */
    public void dispatchIdentity(MemberIdentityNotify info) {
        if (info == null) {
            return;
        }
        // notifyMemberIdentityUpdated is private, so this is the only way an identity notice
        // reaches observers.
        notifyMemberIdentityUpdated(info);
    }

    /**
     * 群成员身份的动态改变
     */
    private void notifyMemberIdentityUpdated(MemberIdentityNotify identity) {
        if (CollectionUtils.isEmpty(identityListeners) || identity == null) {
            return;
        }
        // Logs the degreeV2 value carried in the notice; observers receive the whole notice and
        // choose fields themselves.
        logger.info("#IMSdk#IMGroupManager#notifyMemberIdentityUpdated, groupId:" + identity.getGroupId() + ", degree: " + identity.getDegreeV2());
        synchronized (identityListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < identityListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<IdentityChangedListener> reference = identityListeners.get(i); //移动端通过下标拿到观察者的弱引用
                IdentityChangedListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onIdentityChanged(identity); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    // Pruning happens under the monitor, so a concurrent notify pass on the same
                    // list cannot see the index shift midway.
                    identityListeners.remove(i);
                    i--;
                }
            }
        }
    }


    /**
     * 群公告通知
     */
    public void dispatchAnnouncementAltered(GroupNotice msgInfo) {
        if (msgInfo == null) {
            return;
        }
        // Announcement changes and removals use separate observer lists, so this path never
        // reaches GroupAnnouncementRemovedListener.
        notifyGroupAnnouncementAltered(msgInfo);
    }

    /**
     * 群公告改变
     */
    private void notifyGroupAnnouncementAltered(GroupNotice notice) {
        if (CollectionUtils.isEmpty(announcementAlteredListeners) || notice == null) {
            return;
        }
        // Logs the full announcement text, so long announcements produce long log lines.
        logger.info("#IMSdk#IMGroupManager#notifyGroupAnnouncementAltered, groupId:" + notice.getGroupId() + ", announce:" + notice.getAnnounce());
        synchronized (announcementAlteredListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < announcementAlteredListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<GroupAnnouncementAlteredListener> reference = announcementAlteredListeners.get(i); //移动端通过下标拿到观察者的弱引用
                GroupAnnouncementAlteredListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onGroupAnnouncementAltered(notice); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    announcementAlteredListeners.remove(i);
                    i--;
                }
            }
        }
    }


    /**
     * 群公告移除
     */
    public void dispatchAnnouncementRemoved(AnnouncementRemovedNotify msgInfo) {
        if (msgInfo == null) {
            return;
        }
        // Null removal notices are dropped before the private notify method is called.
        notifyGroupAnnouncementRemoved(msgInfo);
    }

    /**
     * 群公告移除
     */
    private void notifyGroupAnnouncementRemoved(AnnouncementRemovedNotify msgInfo) {
        if (CollectionUtils.isEmpty(announcementRemovedListeners) || msgInfo == null) {
            return;
        }
        // Logs the group and creator ids before delivery, even if every registered entry turns out
        // to be dead.
        logger.info("#IMSdk#IMGroupManager#notifyGroupAnnouncementRemoved, groupId:" + msgInfo.getGroupId() + ", creatorId:" + msgInfo.getCreatorId());
        synchronized (announcementRemovedListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < announcementRemovedListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<GroupAnnouncementRemovedListener> reference = announcementRemovedListeners.get(i); //移动端通过下标拿到观察者的弱引用
                GroupAnnouncementRemovedListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onGroupAnnouncementRemoved(msgInfo); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    announcementRemovedListeners.remove(i);
                    i--;
                }
            }
        }
    }


    /**
     * 群管理事件
     */
    public void dispatchManagement(GroupNotify msgInfo) {
        if (msgInfo == null) {
            return;
        }
        // notifyGroupManagementAltered is private; management notices enter only here.
        notifyGroupManagementAltered(msgInfo);
    }

    /**
     * 群管理改变
     */
    private void notifyGroupManagementAltered(GroupNotify msgInfo) {
        if (CollectionUtils.isEmpty(managementListeners) || msgInfo == null) {
            return;
        }

        // Logs the new manager's id and name from the notice before walking the list.
        logger.info("#IMSdk#IMGroupManager" + "notifyGroupManagementAltered, groupId:" + msgInfo.getGroupId() + ", newManagerId:" + msgInfo.getNewManagerId() + ", newManagerName:" + msgInfo.getNewManagerName());

        synchronized (managementListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < managementListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<GroupManagementListener> reference = managementListeners.get(i); //移动端通过下标拿到观察者的弱引用
                GroupManagementListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onGroupManagementAltered(msgInfo); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    managementListeners.remove(i);
                    i--;
                }
            }
        }
    }


    /**
     * 群@相关
     */
    public void dispatchGroupAt(GroupNotifyMsg notifyMsg) {
        if (notifyMsg == null) {
            return;
        }
        // @ notifications enter only here, because notifyGroupAtAltered is private.
        notifyGroupAtAltered(notifyMsg);
    }

    /**
     * 群@相关
     */
    private void notifyGroupAtAltered(GroupNotifyMsg msgInfo) {
        if (CollectionUtils.isEmpty(atListeners) || msgInfo == null) {
            return;
        }
        // The @ type is logged alongside sender and group so that individual deliveries can be
        // traced.
        logger.info("#IMSdk#IMGroupManager#notifyGroupAtAltered, groupId:" + msgInfo.getGroupId() + ", fromUserId:" + msgInfo.getFromUserId() + ", atType:" + msgInfo.getGroupAtType());
        synchronized (atListeners) { //移动端针对这个对象加锁，防止多线程访问
            for (int i = 0; i < atListeners.size(); ++i) { //移动端遍历观察者列表
                WeakReference<GroupAtListener> reference = atListeners.get(i); //移动端通过下标拿到观察者的弱引用
                GroupAtListener listener = reference != null ? reference.get() : null; //移动端拿到观察者的实例
                if (listener != null) {
                    listener.onGroupAtAltered(msgInfo); //移动端回调观察者的处理方法
                } else { //移动端如果观察者的弱引用为null或者实例为null,那么从观察者列表删除这个弱引用
                    atListeners.remove(i);
                    i--;
                }
            }
        }
    }


    /**
     * 解散群
     *
     * @param groupId   群ID
     * @param creatorId 群主ID
     * @param reason    解散原因
     * @param listener  操作结果监听器
     */
    public void dismissGroup(final int groupId, final int creatorId,
                             String reason, final ResultListener listener) {

        // Returns silently when disconnected, like most request methods here. Only quitGroup
        // reports the missing connection to its listener.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#dismissGroup, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }


        ReasonedNotice.Builder builder = ReasonedNotice.newBuilder();
        builder.setGroupId(groupId);
        builder.setCreatorId(creatorId);
        // The reason string goes to the server unchanged. Unlike in atGroupMember, null is not
        // replaced with an empty string here.
        builder.setReason(reason);

        ReasonedNotice request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1056, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                if (listener == null) {
                    return;
                }
                GroupResult response = null;
                try {
                    // The dismiss reply is parsed as GroupResult, a different type from the
                    // removal and quit replies.
                    response = GroupResult.parseFrom((CodedInputStream) object);
                    if (response.getResultCode() == 0) {
                        listener.onSuccess(new OperationResult(true));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#dismissGroup#onSuccess, dismiss failed");
                        // On a non-zero code, the server's own reason text is forwarded, while the
                        // code given to the listener stays UNKNOWN_ERROR.
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, response.getReason());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());
                }
            }

            @Override
            public void onFail() {
                // Failure and timeout use distinct English messages here, so callers can tell the
                // two apart by text.
                logger.error("#IMSdk#IMGroupManager#dismissGroup#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "dismiss request failed!");

            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#dismissGroup#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "dismiss request timeout!");
            }
        });
    }

    /**
     * 用户退出群聊
     *
     * @param groupId  群ID
     * @param memberId 用户Id
     * @param name     用户名
     * @param reason   退出原因
     * @param listener 操作结果监听器
     */
    public void quitGroup(final int groupId, int memberId, String name, String reason, final ResultListener listener) {
        // The only request method that tells its listener about a missing connection: it reports
        // NET_WORK_ERROR with a retry prompt. The disconnect is still reported to IMSocketManager
        // first.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#quitGroup, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            if (listener != null)
                listener.onFailed(ErrorCodes.NET_WORK_ERROR, "服务器断开连接，请重试!");
            return;
        }

        // Carries the leaving member's id, name and reason together with the group id.
        MemberInfo.Builder builder = MemberInfo.newBuilder();
        builder.setGroupId(groupId);
        builder.setMemberId(memberId);
        builder.setName(name);
        builder.setReason(reason);

        MemberInfo request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1048, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                if (listener == null) {
                    return;
                }
                GroupInfo response = null;
                try {
                    // The reply type is GroupInfo, but only its result code and reason are used.
                    response = GroupInfo.parseFrom((CodedInputStream) object);
                    if (response.getResultCode() == 0) {
                        listener.onSuccess(new OperationResult(true));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#quitGroup#onSuccess, quit failed");
                        // As in dismissGroup, the server's reason text reaches the listener under
                        // UNKNOWN_ERROR.
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, response.getReason());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());

                }
            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#quitGroup#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "quitGroup socket failed");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#quitGroup#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "quitGroup socket time out");
            }
        });
    }


    /**
     * Changes the name a member has in one group and reports success as OperationResult(true).
     * Like most request methods here, it returns silently when disconnected.
     */
    public void updateGroupMemberInfo(int groupId, int memberId, String userName, final ResultListener listener) {

        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#updateGroupMemberInfo, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        GroupMember.GroupMemberBuilder builder = GroupMember.newBuilder();
        builder.setGroupId(groupId);
        builder.setMemberId(memberId);
        builder.setName(userName);

        GroupMember request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1067, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                if (listener == null) {
                    return;
                }
                GroupResponse response = null;
                try {
                    response = GroupResponse.parseFrom(((CodedInputStream) object));
                    if (response.getResultCode() == 0) {
                        listener.onSuccess(new OperationResult(true));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#updateGroupMemberInfo#onSuccess update failed");
                        // Unlike the other requests, a rejected update passes the server's own
                        // result code to the listener along with its reason text, so callers can
                        // branch on the exact code.
                        listener.onFailed(response.getResultCode(), response.getReason());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());

                }
            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#updateGroupMemberInfo#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "updateGroupMemberInfo socket failed");

            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#updateGroupMemberInfo#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "updateGroupMemberInfo socket time out");
            }
        });
    }

    /**
     * 设置群公告
     *
     * @param creatorId   公告发送方的用户Id
     * @param creatorName 公告发送方的用户名
     * @param groupId     接受公告的群Id
     * @param groupName   接受公告的群名称
     * @param announce    公告的内容
     * @param listener    操作结果监听器
     */
    public void setGroupAnnouncement(int creatorId, String creatorName, int groupId, String groupName, String announce, final ResultListener listener) {
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#setGroupAnnouncement, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        SetAnnouncementRequest.Builder builder = SetAnnouncementRequest.newBuilder();
        // Fields are set in a different order from the parameter list. Protobuf encoding does not
        // depend on setter order.
        builder.setCreatorId(creatorId);
        builder.setGroupId(groupId);
        builder.setCreatorName(creatorName);
        builder.setAnnounce(announce);
        builder.setGroupName(groupName);

        SetAnnouncementRequest request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1088, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                if (listener == null) {
                    return;
                }
                SetAnnouncementResponse response = null;
                try {
                    response = SetAnnouncementResponse.parseFrom(((CodedInputStream) object));
                    if (response.getResultCode() == 0) {
                        // Success wraps the whole reply in a GroupAnnouncement, so the caller gets
                        // announcement data instead of a bare flag.
                        listener.onSuccess(new GroupAnnouncement(response));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#setGroupAnnouncement#onSuccess, set announcement failed");
                        // The server's code and reason are dropped on a rejected set; the listener
                        // only sees a fixed message.
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "设置群公告失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());

                }
            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#setGroupAnnouncement#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "设置群公告失败！");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#setGroupAnnouncement#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "设置群公告超时！");
            }
        });
    }


    /**
     * 获取群简介
     */
    public void getGroupDescription(int userId, int groupId, final ResultListener listener) {
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#getGroupDescription, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        // The description query sends the requesting user's id together with the group id.
        GroupDescriptionRequest.Builder builder = GroupDescriptionRequest.newBuilder();
        builder.setUserId(userId);
        builder.setGroupId(groupId);

        GroupDescriptionRequest request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1100, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                if (listener == null) {
                    return;
                }
                GroupDescription response = null;
                try {
                    response = GroupDescription.parseFrom(((CodedInputStream) object));
                    if (response.getResultCode() == 0) {
                        // Success yields a GroupProfile built from the GroupDescription reply.
                        listener.onSuccess(new GroupProfile(response));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#getGroupDescription#onSuccess, get announcement failed");
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "获取群简介失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());
                }
            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#getGroupDescription#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "获取群简介失败！");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#getGroupDescription#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "获取群简介超时！");
            }
        });
    }

    /**
     * 获取群公告
     */
    public void getGroupAnnouncement(int userId, int groupId, final ResultListener listener) {

        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#getGroupAnnouncement, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        // The announcement query sends a UserAttachMessage with only the user and group ids set.
        UserAttachMessage.Builder builder = UserAttachMessage.newBuilder();
        builder.setUserId(userId);
        builder.setGroupId(groupId);

        UserAttachMessage request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1090, new TimedRequest() {
            @Override
            public void onResponse(Object object) {

                if (listener == null) {
                    return;
                }

                GroupAnnounce response = null;
                try {
                    response = GroupAnnounce.parseFrom(((CodedInputStream) object));

                    if (response.getResultCode() == 0) {
                        // Uses the same GroupAnnouncement wrapper as setGroupAnnouncement, here
                        // built from a GroupAnnounce reply. Callers of both methods therefore
                        // handle one result type.
                        listener.onSuccess(new GroupAnnouncement(response));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#getGroupAnnouncement#onSuccess, get announcement failed");
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "获取群公告失败！");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());
                }

            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#getGroupAnnouncement#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "获取群公告失败！");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#getGroupAnnouncement#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "获取群公告超时！");
            }
        });

    }

    /**
     * 群内@成员，空字符串代替为null的文本
     */
    public void atGroupMember(int groupId, String groupName, int atType, List<Integer> atUserIds, int fromUserId, int msgId, String content, final ResultListener listener) {

        if (!IMSocketManager.getInstance().isServerConnected()) {
            // The disconnect is reported before it is logged, the reverse of the other methods.
            // The effect is the same silent return.
            IMSocketManager.getInstance().onMsgServerDisconnected();
            logger.error("#IMSdk#IMGroupManager#atGroupMember, server disconnected");
            return;
        }

        AtMemberRequest.Builder builder = AtMemberRequest.newBuilder();
        builder.setGroupId(groupId);
        builder.setMsgId(msgId);
        // Appends every id in atUserIds in list order.
        builder.addAllAtUserIds(atUserIds);
        builder.setFromUserId(fromUserId);
        // A null group name or content is sent as an empty string, because generated protobuf
        // setters reject null.
        builder.setGroupName(groupName == null ? "" : groupName);
        builder.setContent(content != null ? content : "");
        builder.setAtType(atType);

        AtMemberRequest request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1094, new TimedRequest() {
            @Override
            public void onResponse(Object object) {
                if (listener == null) {
                    return;
                }
                try {
                    // The reply is parsed and tested in one expression; only its result code is
                    // read.
                    if (AtMemberResponse.parseFrom(((CodedInputStream) object)).getResultCode() == 0) {
                        listener.onSuccess(new OperationResult(true));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#atGroupMember#onSuccess, at member failed!");
                        listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "@群成员失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());
                }
            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#atGroupMember#onFailed");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "@群成员失败！");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#atGroupMember#onTimeOut");
                if (listener != null)
                    listener.onFailed(ErrorCodes.UNKNOWN_ERROR, "@群成员超时！");
            }
        });
    }

    /**
     * 设置群是否置顶
     *
     * @param userId   用户Id
     * @param groupId  群Id
     * @param isOnTop  是否置顶
     * @param callback 操作结果回调
     */
    public void updateGroupOnTopStatus(int userId, int groupId, final int isOnTop, final ResultCallback<GroupMemberRef> callback) {

        // Returns silently when disconnected, so the callback gets no answer.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.error("#IMSdk#IMGroupManager#updateGroupOnTopStatus, server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        GroupOnTopRequest.Builder builder = GroupOnTopRequest.newBuilder();
        builder.setUserId(userId);
        builder.setGroupId(groupId);
        // isOnTop is an int sent as given; no range check is applied.
        builder.setOntop(isOnTop);

        GroupOnTopRequest request = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(request, 4, 1102, new TimedRequest() {
            @Override
            public void onResponse(Object object) {

                if (callback == null) {
                    return;
                }

                AttachMessage response = null;
                try {
                    response = AttachMessage.parseFrom(((CodedInputStream) object));

                    if (response.getResultCode() == 0) {
                        // Success hands a GroupMemberRef, built from the AttachMessage reply, to
                        // the typed ResultCallback.
                        callback.onSuccess(new GroupMemberRef(response));
                    } else {
                        logger.error("#IMSdk#IMGroupManager#updateGroupOnTopStatus#onSuccess, get announcement failed");
                        callback.onFailed(ErrorCodes.UNKNOWN_ERROR, "设置群置顶失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailed(ErrorCodes.UNKNOWN_ERROR, e.getLocalizedMessage());
                }
            }

            @Override
            public void onFail() {
                logger.error("#IMSdk#IMGroupManager#updateGroupOnTopStatus#onFailed");
                if (callback != null)
                    callback.onFailed(ErrorCodes.UNKNOWN_ERROR, "设置群置顶失败！");
            }

            @Override
            public void onTimeOut() {
                logger.error("#IMSdk#IMGroupManager#updateGroupOnTopStatus#onTimeOut");
                // Only this method reports a timeout as its own outcome, calling
                // callback.onTimeOut instead of onFailed. Transport failures still map to
                // UNKNOWN_ERROR.
                if (callback != null)
                    callback.onTimeOut();
            }
        });
    }

    /**
     * Nothing to set up: the listener lists already exist from field initialization when the
     * singleton is created.
     */
    @Override
    public void init() {

    }

    /**
     * Does nothing, so registered observers stay in their lists after release. They drop out only
     * when collected and then pruned by a notify pass.
     */
    public void release() {

    }


}
