/*
 * Stores and reads the current account's instant-messaging data through the greenDAO session from
 * DaoUtil.getDaoSession. That data covers sessions, groups, members, bulletins, offline records,
 * messages and their extras, user info, FAQ rows and warning rows. Where a method catches
 * exceptions, a null DAO session, a failed query or a failed write ends in null, false or a silent
 * return, so callers cannot tell a missing row from an error. Session writes call
 * notifySessionChanged so the session list reloads through its content URI. Message queries pick a
 * conversation in one of three ways: single chats match both directions between the current user
 * and the peer, groups match ToImId, and consult types match OrderId.
 */
package com.app.message.im.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import im.model.ChatMessage;
import im.model.ConsultMessageModel;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.ChatMessageEntity;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.FaqQuestionEntity;
import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.MessageWarnEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.TimeUtils;
import com.app.message.entity.GroupPageType;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.StringResources;
import com.app.message.group.role.UserRole;
import com.app.message.provider.SessionListProvider;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.ChatMessageToUserEntityDao;
import com.app.ucapp.ConsultFaqEntityDao;
import com.app.ucapp.FaqQuestionEntityDao;
import com.app.ucapp.GroupBulletinEntityDao;
import com.app.ucapp.GroupEntityDao;
import com.app.ucapp.GroupMemberEntityDao;
import com.app.ucapp.MessageEntityDao;
import com.app.ucapp.MessageExtraEntityDao;
import com.app.ucapp.MessageWarnEntityDao;
import com.app.ucapp.OffLineEntityDao;
import com.app.ucapp.SessionEntityDao;
import com.app.ucapp.UserInfoEntityDao;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every member is static and there are no fields. Shared state lives in the database, in
 * SimpleImManager, which supplies the current user's IM id, and in the observers of
 * SessionListProvider's URI.
 */
public class IMDBHelper {

    /**
     * 把单个会话存到DB里
     */
    public static boolean saveSession(Context context, SessionEntity session) {
        // A null session is refused before any database access. Otherwise the row is upserted by
        // primary key, and true is returned only after listeners have been notified.
        if (session == null)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        try {
            // insertOrReplace returns the row id, and -1 is treated as a failed write. In that
            // case no notification is sent and the method falls through to false.
            long ret = appDaoSession.getSessionEntityDao().insertOrReplace(session);
            if (ret != -1) {
                notifySessionChanged(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 删除单个会话
     */
    public static void removeSession(Context context, SessionEntity session) {
        if (session == null)
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            // delete returns nothing, so listeners are notified whether or not a stored row with
            // that key existed.
            appDaoSession.getSessionEntityDao().delete(session);
            notifySessionChanged(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把一组会话存到DB里
     */
    public static void addSessionListToDB(Context context, List<SessionEntity> sessions) {
        // The whole list is written in one transaction with a single notification instead of one
        // per session. An exception rolls back the batch and is only printed.
        if (CollectionUtils.isEmpty(sessions))
            return;

        try {
            DaoUtil.getDaoSession(context).getSessionEntityDao().insertOrReplaceInTx(sessions);
            notifySessionChanged(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库拿到当前用户所有会话
     */
    public static List<SessionEntity> getAllSessionFromDB(Context context) {
        // Returns every session row with no ordering. Null means there is no DAO session or the
        // query failed, while an empty list means nothing is stored.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            return appDaoSession.getSessionEntityDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从数据库查询当前用户的所有群会话
     */
    public static List<SessionEntity> getAllGroupSessionFromDB(Context context) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<SessionEntity> builder = appDaoSession.getSessionEntityDao().queryBuilder();
            // SessionType holds a ConsultType ordinal, so stored rows depend on the declaration
            // order of that enum. Reordering its constants would change which rows this filter and
            // every other ordinal filter in this class match.
            builder.where(SessionEntityDao.Properties.SessionType.eq(ConsultType.GROUP.ordinal()));
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存群信息到DB
     */
    public static boolean saveGroupInfo(Context context, GroupEntity groupInfoModel) {
        // Upserts one group by primary key. Unlike the session writers, it sends no change
        // notification.
        if (groupInfoModel == null)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        try {
            long ret = appDaoSession.getGroupEntityDao().insertOrReplace(groupInfoModel);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Upserts a batch of groups in one transaction without notifying anyone. A null or empty list
     * returns before the DAO session is fetched.
     */
    public static void insertGroups(Context context, List<GroupEntity> groupInfoList) {
        if (CollectionUtils.isEmpty(groupInfoList))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getGroupEntityDao().insertOrReplaceInTx(groupInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库中获取所有群信息
     */
    public static List<GroupEntity> getAllGroupsFromDB(Context context) {
        // Returns all stored groups whatever their GroupStatus. getAvailableGroupsFromDB narrows
        // this to status 1.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            List<GroupEntity> result = appDaoSession.getGroupEntityDao().queryBuilder().list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从数据库中取出有效群信息
     */
    public static List<GroupEntity> getAvailableGroupsFromDB(Context context) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupEntity> builder = appDaoSession.getGroupEntityDao().queryBuilder();
            // Only rows with GroupStatus equal to 1 are returned. getAvaGroupsByType combines the
            // same filter with a type filter.
            builder.where(GroupEntityDao.Properties.GroupStatus.eq(1));
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Both conditions go into one where call and are joined with AND: status 1 and the value of
     * groupType.getType(). A null groupType throws inside the try, so the method returns null.
     */
    public static List<GroupEntity> getAvaGroupsByType(Context context, GroupPageType groupType) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupEntity> builder = appDaoSession.getGroupEntityDao().queryBuilder();
            builder.where(GroupEntityDao.Properties.GroupStatus.eq(1),
                    new WhereCondition[]{GroupEntityDao.Properties.GroupType.eq(groupType.getType())});
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据groupId从DB获取单个群
     */
    public static GroupEntity getSingleGroupFromDB(Context context, long groupId) {
        // unique() returns null when no row has this groupId and throws when several do. That
        // exception is caught, so both cases come back as null.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupEntity> builder = appDaoSession.getGroupEntityDao().queryBuilder();
            builder.where(GroupEntityDao.Properties.GroupId.eq(groupId));
            GroupEntity result = builder.unique();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 删除单个群信息
     */
    public static void removeGroupInfo(Context context, GroupEntity groupInfoModel) {
        if (groupInfoModel == null)
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            // delete works by the entity's primary key, so the passed object must carry the key of
            // the stored row.
            appDaoSession.getGroupEntityDao().delete(groupInfoModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * deleteByKey treats groupId as the group table's primary key value, whereas
     * getSingleGroupFromDB searches the GroupId column. The two reach the same row only when the
     * key equals the group id.
     */
    public static void removeGroupById(Context context, long groupId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getGroupEntityDao().deleteByKey(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把群公告信息存到DB里面
     */
    public static boolean saveGroupAnnouncement(Context context, GroupBulletinEntity groupAnnouncementModel) {
        // Keeps one bulletin per group. The stored bulletin found by groupId is deleted first,
        // because insertOrReplace replaces only a row with the same primary key and a new bulletin
        // may carry another key. getAnnouncementFromDB depends on this, since its unique() fails
        // when two rows share a groupId.
        if (groupAnnouncementModel == null) {
            return false;
        }
        GroupBulletinEntity announcementFromDB = getAnnouncementFromDB(context, groupAnnouncementModel.getGroupId());
        if (announcementFromDB != null) {
            removeGroupAnnouncement(context, announcementFromDB);
        }
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return false;
        }

        try {
            long ret = appDaoSession.getGroupBulletinEntityDao().insertOrReplace(groupAnnouncementModel);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 删除单条群公告信息
     */
    public static void removeGroupAnnouncement(Context context, GroupBulletinEntity groupAnnouncementModel) {
        if (groupAnnouncementModel == null) {
            return;
        }
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return;
        }

        try {
            appDaoSession.getGroupBulletinEntityDao().delete(groupAnnouncementModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询该群的公告
     */
    public static GroupBulletinEntity getAnnouncementFromDB(Context context, long groupId) {
        // One bulletin per group is expected. Zero rows give null; several rows make unique()
        // throw, which is caught and also gives null.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupBulletinEntity> builder = appDaoSession.getGroupBulletinEntityDao().queryBuilder();
            builder.where(GroupBulletinEntityDao.Properties.GroupId.eq(groupId));
            GroupBulletinEntity result = builder.unique();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 找到指定群id下的群成员，按群角色排序
     */
    public static List<GroupMemberEntity> getAtGroupMemFromDB(Context context, int groupId, boolean includeMyself) {
        long startTime = System.currentTimeMillis();
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;
        try {
            QueryBuilder<GroupMemberEntity> builder = appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.GroupId.eq(groupId));
            // The two where calls are ANDed. With includeMyself false, the current user's IM id
            // from SimpleImManager is also excluded, so the list holds only the other members.
            if (!includeMyself) {
                //排除掉自己
                builder.where(GroupMemberEntityDao.Properties.UserImId.notEq(SimpleImManager.getInstance().getMyImId()));
            }
            // Sorting is done in SQL by ascending GroupRole value alone. Unlike
            // getSortedMemFromDB, members with the NORMAL role are not forced to the end.
            List<GroupMemberEntity> mems = builder.orderAsc(GroupMemberEntityDao.Properties.GroupRole).list();
            return mems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从指定群查出成员
     */
    public static List<GroupMemberEntity> getSortedMemFromDB(Context context, int groupId) {
        // Loads the group's members unsorted and orders them in memory. An empty result is not
        // returned as an empty list; it falls through to null like a failure.
        long startTime = System.currentTimeMillis();
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;
        try {
            QueryBuilder<GroupMemberEntity> builder =
                    appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.GroupId.eq(groupId));
            List<GroupMemberEntity> mems = builder.list();
            if (!com.app.core.utils.CollectionUtils.isEmpty(mems)) {
                // Null entries go last, NORMAL-role members go after every other role, and the
                // remaining roles sort by ascending value. For example, when NORMAL is neither 1
                // nor 2, roles 2, NORMAL and 1 end up as 1, 2, NORMAL.
                Collections.sort(mems, new Comparator<GroupMemberEntity>() {
                    @Override
                    public int compare(GroupMemberEntity lhs, GroupMemberEntity rhs) {
                        if (lhs == null && rhs == null)
                            return 0;
                        else if (lhs == null)
                            return 1;
                        else if (rhs == null)
                            return -1;

                        // Two NORMAL members compare equal. Collections.sort is stable, so they
                        // keep the order in which the query returned them.
                        if (lhs.getGroupRole() == UserRole.NORMAL.getRole()
                                && rhs.getGroupRole() == UserRole.NORMAL.getRole()) {
                            return 0;
                        }

                        return lhs.getGroupRole() == UserRole.NORMAL.getRole() ?
                                1 : (rhs.getGroupRole() == UserRole.NORMAL.getRole() ?
                                -1 : (lhs.getGroupRole() > rhs.getGroupRole() ? 1
                                : (lhs.getGroupRole() < rhs.getGroupRole() ? -1 : 0)));
                    }
                });
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                String msg = "list loaded members size is: \n" + mems.size() + "\n and total spend time: \n" + time / 1000 + " s";
                return mems;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 拿到所有群成员
     */
    public static List<GroupMemberEntity> getGroupMembersFromDB(Context context, int groupId) {
        // Returns the members in whatever order the database yields, with no role sort. Use the
        // limited overload or getSortedMemFromDB when role order matters.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupMemberEntity> builder = appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.GroupId.eq(groupId));

            List<GroupMemberEntity> result = builder.list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The limit applies after the ascending GroupRole order, so the lowest role values come first.
     * For example, limit 5 on a group of 40 members returns the five members with the smallest
     * GroupRole.
     */
    public static List<GroupMemberEntity> getGroupMembersFromDB(Context context, int groupId, int limit) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupMemberEntity> builder = appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.GroupId.eq(groupId));
            builder.limit(limit);
            builder.orderAsc(GroupMemberEntityDao.Properties.GroupRole);

            List<GroupMemberEntity> result = builder.list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从数据库拿到某些成员
     */
    public static List<GroupMemberEntity> getMembersByIDsFromDB(Context context, int groupId, List<Integer> userIds) {
        // IM ids are matched with an IN clause inside one group. Ids with no stored row are simply
        // missing from the result, and duplicate ids in userIds do not duplicate rows.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupMemberEntity> builder = appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.UserImId.in(userIds));
            builder.where(GroupMemberEntityDao.Properties.GroupId.eq(groupId));
            List<GroupMemberEntity> result = builder.list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从数据库拿到该用户在所有群里的成员信息
     */
    public static List<GroupMemberEntity> getMembersForAllGroup(Context context, int userImId) {
        // Returns every membership row for this IM id across all groups, with no group filter and
        // no ordering.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupMemberEntity> builder = appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.UserImId.eq(userImId));
            List<GroupMemberEntity> result = builder.list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把群成员信息存到DB里面
     */
    public static boolean saveMemberInfo(Context context, GroupMemberEntity groupMemberModel) {
        // Uses the same replace pattern as bulletins. The stored row for this group and user is
        // deleted first, so a new entity with another primary key does not leave a second row
        // behind. A second row would make getSingleMemberFromDB's unique() fail.
        if (groupMemberModel == null)
            return false;

        GroupMemberEntity singleMemberFromDB = getSingleMemberFromDB(context, groupMemberModel.getGroupId(),
                groupMemberModel.getUserImId());
        if (singleMemberFromDB != null) {
            removeSingleMember(context, singleMemberFromDB);
        }

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        try {
            long ret = appDaoSession.getGroupMemberEntityDao().insertOrReplace(groupMemberModel);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 把一组群成员存到DB里，先删掉DB里已有的同一批成员
     */
    public static void saveMembers(Context context, List<GroupMemberEntity> groupMembers) {
        if (CollectionUtils.isEmpty(groupMembers))
            return;

        // The group of the first element is used for the whole list. Every element must therefore
        // be non-null and belong to that group; stored rows for these users in other groups are
        // left alone.
        List<Integer> userIds = new ArrayList<>();
        for (GroupMemberEntity member : groupMembers) {
            userIds.add(member.getUserImId());
        }

        // The stored copies are deleted first so each user has one row in the group after the
        // batch insert. removeMembers repeats the id lookup itself before deleting.
        List<GroupMemberEntity> membersByIDsFromDB = getMembersByIDsFromDB(context, groupMembers.get(0).getGroupId(),
                userIds);
        if (!CollectionUtils.isEmpty(membersByIDsFromDB)) {
            removeMembers(context, membersByIDsFromDB);
        }

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            // The deletion above and this insert run in separate transactions. If this insert
            // fails, the old rows stay deleted.
            appDaoSession.getGroupMemberEntityDao().insertOrReplaceInTx(groupMembers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除该群里的一组成员
     */
    public static void removeMembers(Context context, List<GroupMemberEntity> groupMembers) {
        // Null elements are skipped when the ids are collected. The group id still comes from the
        // first element, so that element must not be null.
        if (CollectionUtils.isEmpty(groupMembers))
            return;

        List<Integer> userIds = new ArrayList<>();
        for (GroupMemberEntity member : groupMembers) {
            if (member != null) {
                userIds.add(member.getUserImId());
            }
        }

        List<GroupMemberEntity> membersByIDsFromDB = getMembersByIDsFromDB(context, groupMembers.get(0).getGroupId(),
                userIds);
        if (CollectionUtils.isEmpty(membersByIDsFromDB))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            // The rows read back from the database are deleted, not the objects passed in.
            // Deletion therefore uses the primary keys that are actually stored, even when the
            // caller's objects were built without them.
            appDaoSession.getGroupMemberEntityDao().deleteInTx(membersByIDsFromDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找该群指定id的成员
     */
    public static GroupMemberEntity getSingleMemberFromDB(Context context, int groupId, int imId) {
        // Matches one user in one group. Null covers both no match and the caught exception that
        // unique() raises when several rows match.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<GroupMemberEntity> builder = appDaoSession.getGroupMemberEntityDao().queryBuilder();
            builder.where(GroupMemberEntityDao.Properties.UserImId.eq(imId));
            builder.where(GroupMemberEntityDao.Properties.GroupId.eq(groupId));
            GroupMemberEntity result = builder.unique();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 删除该群指定群成员
     */
    public static void removeSingleMember(Context context, GroupMemberEntity singleMember) {
        if (singleMember == null)
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            // Deletes by the entity's primary key, with no lookup by group and user first.
            appDaoSession.getGroupMemberEntityDao().delete(singleMember);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts a batch by primary key in one transaction. Unlike saveMembers, it does no lookup and
     * no deletion first.
     */
    public static void insertMembers(Context context, List<GroupMemberEntity> groupMembers) {
        if (CollectionUtils.isEmpty(groupMembers))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getGroupMemberEntityDao().insertOrReplaceInTx(groupMembers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存入离线信息
     */
    public static boolean saveOfflineInfo(Context context, OffLineEntity offLineInfoModel) {
        // Upserts one offline record by primary key and sends no notification.
        if (offLineInfoModel == null) {
            return false;
        }
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return false;
        }
        try {
            long ret = appDaoSession.getOffLineEntityDao().insertOrReplace(offLineInfoModel);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Upserts the list in one transaction. A null or empty list returns before the DAO session is
     * fetched.
     */
    public static void saveOfflineInfoList(Context context, List<OffLineEntity> offLineInfoModels) {
        if (CollectionUtils.isEmpty(offLineInfoModels)) {
            return;
        }
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return;
        }
        try {
            appDaoSession.getOffLineEntityDao().insertOrReplaceInTx(offLineInfoModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A sessionId of zero or less drops the session filter. For example, sessionId 0 with GROUP
     * returns every group-type record plus every record whose ChatType is null.
     */
    public static List<OffLineEntity> getSessionOfflineInfos(Context context, ConsultType sessionType, long sessionId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return null;
        }
        try {
            QueryBuilder<OffLineEntity> builder = appDaoSession.getOffLineEntityDao().queryBuilder();
            if (sessionId > 0) {
                builder.where(OffLineEntityDao.Properties.SessionId.eq(sessionId));
            }
            if (sessionType == ConsultType.GROUP) { //群类型也包含ChatType为空的记录
                // builder.or builds one grouped OR condition, and where ANDs it with the session
                // filter above.
                builder.where(builder.or(OffLineEntityDao.Properties.ChatType.eq(sessionType.ordinal()),
                        OffLineEntityDao.Properties.ChatType.isNull()));
            } else {
                builder.where(OffLineEntityDao.Properties.ChatType.eq(sessionType.ordinal()));
            }
            // Newest first by CurId, and PullId breaks ties between rows with the same CurId.
            builder.orderDesc(OffLineEntityDao.Properties.CurId, OffLineEntityDao.Properties.PullId);
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void removeAllOfflineInfos(Context context, List<OffLineEntity> offLineInfoModels) {
        if (CollectionUtils.isEmpty(offLineInfoModels)) {
            return;
        }
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return;
        }
        try {
            // Deletes the given entities by their primary keys in one transaction. Entities that
            // are not stored are passed to the delete call like any others.
            appDaoSession.getOffLineEntityDao().deleteInTx(offLineInfoModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeOfflineInfo(Context context, OffLineEntity offLineInfoModel) {
        if (offLineInfoModel == null) {
            return;
        }
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return;
        }
        try {
            appDaoSession.getOffLineEntityDao().delete(offLineInfoModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查出该群指定内容类型的最新一条消息
     */
    public static MessageEntity queryLastGroupMsg(Context context, long groupId, int limitContentType) {
        // Only group messages addressed to this group id count. The newest one is the row with the
        // highest MessageId, not the latest MessageTime.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            //到达该群的msg
            builder.where(MessageEntityDao.Properties.ToImId.eq(groupId),
                    new WhereCondition[]{MessageEntityDao.Properties.MessageType.eq(ConsultType.GROUP.ordinal())});

            // A requested type of 4 also matches content type 8. whereOr adds that OR pair as one
            // more condition, ANDed with the group filter. Any other value matches exactly; for
            // example, 13 matches only 13.
            if (limitContentType == 4) {
                builder.whereOr(MessageEntityDao.Properties.ContentType.eq(4),
                        MessageEntityDao.Properties.ContentType.eq(8));
            } else {
                builder.where(MessageEntityDao.Properties.ContentType.eq(limitContentType));
            }

            builder.orderDesc(MessageEntityDao.Properties.MessageId);
            builder.limit(1);

            List<MessageEntity> result = builder.list();
            if (!com.app.core.utils.CollectionUtils.isEmpty(result)) {
                return result.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据会话类型拿到会话中发送状态为3的最新一条消息
     */
    public static MessageEntity getLastValidMsgFromDB(Context context, ConsultType chatType, long chatId) {
        // Returns the send-status-3 message with the highest MessageId in the conversation. The
        // query has no limit, so the whole matching list is loaded and only its first row is kept.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        List<MessageEntity> result = null;

        try {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
            if (chatType == ConsultType.SINGLE) {
                int myImId = SimpleImManager.getInstance().getMyImId();
                // A single chat is matched in both directions. For example, with my id 100 and
                // chatId 200, rows 100→200 and 200→100 both match; any other type only matches
                // ToImId equal to chatId.
                builder.where(builder.or(builder.and(
                        MessageEntityDao.Properties.FromImId.eq(myImId),
                        MessageEntityDao.Properties.ToImId.eq(chatId), new WhereCondition[0]),
                        builder.and(
                                MessageEntityDao.Properties.FromImId.eq(chatId),
                                MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0])));
            } else {
                builder.where(MessageEntityDao.Properties.ToImId.eq(chatId));
            }
            builder.where(MessageEntityDao.Properties.SendStatus.eq(3));
            builder.orderDesc(MessageEntityDao.Properties.MessageId);
            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // result stays null when the query threw, so a failure and an empty conversation both
        // return null.
        if (!CollectionUtils.isEmpty(result)) {
            MessageEntity message = result.get(0);
            return message;
        }
        return null;
    }

    /**
     * 根据消息创建一个会话对象
     */
    public static SessionEntity createSession(Context context, MessageEntity addMsg) {
        // Builds an unsaved session from a message. Saving it is left to the caller, as
        // createSessionByMsg does.
        if (addMsg == null) {
            return null;
        }

        SessionEntity session = new SessionEntity();

        // For a single chat, the session id is the other party. With my id 100, messages 100→200
        // and 200→100 both give session 200. A group session takes the group id from ToImId, and
        // any other message type leaves the session id at its default.
        if (addMsg.getMessageType() == ConsultType.SINGLE.ordinal()) {
            if (addMsg.getFromImId() == SimpleImManager.getInstance().getMyImId()) {
                session.setSessionId((long) addMsg.getToImId());
            } else {
                session.setSessionId((long) addMsg.getFromImId());
            }
        } else if (addMsg.getMessageType() == ConsultType.GROUP.ordinal()) {
            session.setSessionId((long) addMsg.getToImId());
        }

        // A new session starts with zero unread. The counters change later through
        // updateUnreadSessions, addUnreadCount or updateSessionUnreadCount.
        session.setUnreadCount(0);
        session.setSessionName(addMsg.getSessionName());
        session.setLastMessageId(addMsg.getMessageId());
        session.setSessionType(addMsg.getMessageType());
        session.setLastMessage(addMsg);

        return session;
    }

    /**
     * 根据群信息创建一个空的群会话
     */
    public static SessionEntity createEmptyGroupSession(Context context, GroupEntity groupModel) {
        // Only the id and the GROUP type are set. There is no name or last message, and nothing is
        // saved.
        if (groupModel == null) {
            return null;
        }

        SessionEntity session = new SessionEntity();

        session.setSessionId(groupModel.getGroupId());

        session.setSessionType(ConsultType.GROUP.ordinal());

        return session;
    }

    /**
     * 根据消息生成一个会话对象并存入DB
     */
    public static synchronized boolean createSessionByMsg(final Context context, MessageEntity addMsg) {
        // synchronized on the class, so two threads running this method cannot interleave the
        // create, save and request steps. The other writers in this class do not take this lock.
        if (addMsg == null) {
            return false;
        }
        final AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        final SessionEntity newSession = createSession(context, addMsg);
        if (appDaoSession == null || newSession == null) {
            return false;
        }

        try {
            long ret = appDaoSession.getSessionEntityDao().insertOrReplace(newSession);
            if (ret != -1) {
                // For a single chat, user info is requested by the peer's IM id without a
                // callback, and listeners are notified at once below. The session name stays
                // whatever the message supplied.
                if (addMsg.getMessageType() == ConsultType.SINGLE.ordinal()) {
                    SimpleImManager.getInstance().requestUserInfoByImId((int) newSession.getSessionId(), null);
                } else if (addMsg.getMessageType() == ConsultType.GROUP.ordinal()) {
                    // For a group, notification waits for the callback. On success the group name
                    // is written into the session and saved again; on failure the stored row stays
                    // as it is. Either way listeners are notified once. true is returned before
                    // the request completes, and the session id is narrowed to int for the
                    // request.
                    SimpleImManager.getInstance().requestGroupInfo((int) newSession.getSessionId(),
                            new SimpleImManager.RequestGroupInfoCallback() {
                                @Override
                                public void onGetGroupInfoSuccess(GroupEntity result) {
                                    newSession.setSessionName(result.getGroupName());
                                    // Runs when the group request completes, outside this method's
                                    // lock and outside its try block.
                                    appDaoSession.getSessionEntityDao().insertOrReplace(newSession);
                                    IMDBHelper.notifySessionChanged(context);
                                }

                                @Override
                                public void onGetGroupInfoFailed(int code, String msg) {
                                    IMDBHelper.notifySessionChanged(context);
                                }
                            });
                    return true;
                }
                notifySessionChanged(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 通知会话列表刷新
     */
    public static void notifySessionChanged(Context context) {
        // A null context is ignored. Otherwise observers of SessionListProvider's content URI are
        // told to reload; the null observer argument means no observer is excluded.
        if (context != null) {
            context.getContentResolver().notifyChange(SessionListProvider.getContentUri(context), null);
        }
    }

    /**
     * The peer id from IMMessageHelper.getMessagePeerId is used directly as the session id. The
     * lookup does not check the session type.
     */
    public static SessionEntity getSessionByMsg(Context context, MessageEntity msg) {
        if (msg == null)
            return null;
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;
        long peerId = IMMessageHelper.getMessagePeerId(msg);
        return getSessionFromDB(context, peerId);
    }

    /**
     * 从DB里，按照sessionId查出此会话
     */
    public static SessionEntity getSessionFromDB(Context context, long sessionId) {
        // Looks up by SessionId alone. If more than one row carries that id, unique() throws and
        // null is returned.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<SessionEntity> builder = appDaoSession.getSessionEntityDao().queryBuilder();
            builder.where(SessionEntityDao.Properties.SessionId.eq(sessionId));
            SessionEntity result = builder.unique();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用消息更新对应的会话，会话不存在时创建
     */
    public static boolean updateSessionFromMsg(Context context, MessageEntity currentMsg) {

        // Returns true only when a session row was written, either newly created from the message
        // or updated. The unread count is not touched here.
        if (currentMsg == null)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        SessionEntity session = getSessionByMsg(context, currentMsg);

        if (session == null) {
            //没找到该会话则插入
            return createSessionByMsg(context, currentMsg);
        }

        //内容类型为14的消息不刷新会话
        if (currentMsg.getContentType() == 14) {
            // This check comes after the creation branch. A type 14 message still creates a
            // session when none exists; it only skips updating an existing one.
            return false;
        }

        //内容类型为13的消息只在它就是会话的最新消息时刷新
        if (currentMsg.getContentType() == 13
                && session.getLastMessageId() != currentMsg.getMessageId()) {
            // For example, with a stored lastMessageId of 50, a type 13 message with id 50
            // replaces the stored last message, while one with id 49 is ignored and returns false.
            return false;
        }

        session.setLastMessageId(currentMsg.getMessageId());
        // The name is overwritten with the message's session name on every update, even when that
        // value is empty.
        session.setSessionName(currentMsg.getSessionName());
        session.setLastMessage(currentMsg);

        try {
            long ret = appDaoSession.getSessionEntityDao().insertOrReplace(session);
            if (ret != -1) {
                notifySessionChanged(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 把会话消息列表转换成本地消息后存入DB
     */
    public static void saveSessionMsg(Context context, List<ChatMessageEntity> chatMessageEntities) {
        // Turns fetched chat records into local MessageEntity rows plus any multimedia extras,
        // then writes messages and extras in two separate batches. Records with empty content are
        // skipped entirely. The input records are modified: their content is replaced by display
        // text from IMMessageHelper.
        if (CollectionUtils.isEmpty(chatMessageEntities)) {
            return;
        }

        List<MessageEntity> messageModels = new ArrayList<>();
        List<MessageExtraEntity> messageExtraModels = new ArrayList<>();

        for (ChatMessageEntity msg : chatMessageEntities) {
            if (TextUtils.isEmpty(msg.getContent()))
                continue;

            MessageEntity messageModel = new MessageEntity();

            MessageExtraEntity messageExtraModel;

            messageModel.setMessageId((long) msg.getMessageId());
            messageModel.setToImId(msg.getToId());
            messageModel.setContent(msg.getContent());
            messageModel.setReadStatus(msg.getReadStatus());
            // The stored MessageTime is the record's send time followed by ":000"; for example, a
            // send time S is stored as "S:000". Time-range queries compare these strings directly.
            messageModel.setMessageTime(msg.getSendTime() + ":000");
            // Rows from this source are stored with send status 3, the status that most history
            // lookups below filter on.
            messageModel.setSendStatus(3);
            // In a single chat whose sender and receiver ids are equal, the row is rewritten as
            // coming from that id to the current user. The two-direction conversation filters then
            // find it under that peer. For example, with my id 100, record 200→200 is stored as
            // 200→100.
            if (msg.getMessageType() == ConsultType.SINGLE.ordinal() && msg.getFromId() == msg.getToId()) {
                messageModel.setToImId(SimpleImManager.getInstance().getMyImId());
                messageModel.setFromImId(msg.getToId());
            } else {
                messageModel.setFromImId(msg.getFromId());
            }
            messageModel.setContentType(msg.getContentType());
            messageModel.setMessageType(msg.getMessageType());
            messageModel.setFromName(msg.getFromName());
            messageModel.setFromAvatar(msg.getFromAvatar());
            messageModel.setExtra(msg.getExtra());

            try {
                // Both fields share one try. If atType fails to parse, fromUserType is never
                // reached and keeps the entity's default. For example, atType "x" leaves both
                // fields unset, while an empty atType sets 0 and parsing continues.
                if (TextUtils.isEmpty(msg.getAtType())) {
                    messageModel.setAtType(0);
                } else {
                    int atType = Integer.parseInt(msg.getAtType());
                    messageModel.setAtType(atType);
                }

                if (TextUtils.isEmpty(msg.getFromUserType())) {
                    messageModel.setFromUserType(0);
                } else {
                    int fromUserType = Integer.parseInt(msg.getFromUserType());
                    messageModel.setFromUserType(fromUserType);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The flag passed here is false, while saveRawMsgToDB passes true. When an extra
            // exists, it is queued for the extra batch and linked to the message, and the input
            // record's content is swapped for display text. The MessageEntity keeps the original
            // content it copied earlier.
            messageExtraModel = IMMessageHelper.checkMultimediaMsg(context, msg.getContent(), msg.getMessageId(),
                    msg.getContentType(), false);
            if (messageExtraModel != null) {
                messageExtraModels.add(messageExtraModel);
                messageModel.setMessageExtra(messageExtraModel);
                msg.setContent(IMMessageHelper.getRealContent(context, msg.getFromId(), msg.getContentType(),
                        msg.getContent(), msg.getFromName()));
            }

            // A record whose message status string is "3" is stored with content type 13 and send
            // status 4. Its content becomes the text IMMessageHelper builds for type 13, applied
            // to both the entity and the input record.
            if (TextUtils.equals(msg.getMessageStatus(), String.valueOf(3))) {
                String failedContent = IMMessageHelper.getRealContent(context, messageModel.getFromImId(), 13,
                        messageModel.getContent(), messageModel.getFromName());
                messageModel.setContentType(13);
                messageModel.setContent(failedContent);
                messageModel.setSendStatus(4);
                msg.setContent(failedContent);
            }

            messageModels.add(messageModel);
        }

        // Messages are written before extras, each batch in its own transaction, so a failure in
        // one batch does not undo the other.
        saveMsgListToDB(context, messageModels);
        saveMsgExtraListToDB(context, messageExtraModels);
    }

    /**
     * 更新未读
     */
    public static void updateUnreadSessions(Context context, List<SessionEntity> unReadSessions) {
        // Merges incoming unread counts into stored sessions. Each incoming count is added to the
        // stored one, and the stored name replaces the incoming name. For example, 3 stored plus 2
        // incoming gives 5. Sessions that are not stored yet are written exactly as given.
        if (CollectionUtils.isEmpty(unReadSessions)) {
            return;
        }

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        QueryBuilder<SessionEntity> builder = appDaoSession.getSessionEntityDao().queryBuilder();
        // The query is built once, with the first session's id as parameter 0. The loop reuses it
        // through setParameter for each item instead of building a new query per session.
        builder.where(SessionEntityDao.Properties.SessionId.eq(unReadSessions.get(0).getSessionId()));

        Query<SessionEntity> res = builder.build();

        try {
            for (SessionEntity item : unReadSessions) {
                SessionEntity existing = res.setParameter(0, item.getSessionId()).unique();
                if (existing == null) {
                    continue;
                }
                int newCount = item.getUnreadCount() + existing.getUnreadCount();
                item.setUnreadCount(newCount);
                item.setSessionName(existing.getSessionName());
            }

            // All sessions, merged or not, are written in one transaction followed by a single
            // notification.
            appDaoSession.getSessionEntityDao().insertOrReplaceInTx(unReadSessions);
            notifySessionChanged(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 往当前会话新增一条未读消息
     */
    public static void addUnreadCount(Context context, long sessionId) {
        // Loads the session, adds one to its count and saves it through saveSession, which also
        // notifies. Nothing happens when the session is not stored.
        SessionEntity session = getSessionFromDB(context, sessionId);
        if (session != null) {
            int currentCount = session.getUnreadCount();
            session.setUnreadCount(currentCount + 1);
            saveSession(context, session);
        }
    }

    /**
     * 更新单个会话的未读数
     */
    public static void updateSessionUnreadCount(Context context, long sessionId, int count) {
        // Negative counts are clamped; for example, -3 is stored as 0. The count replaces the
        // stored value rather than adding to it.
        if (count < 0) {
            count = 0;
        }
        SessionEntity session = getSessionFromDB(context, sessionId);
        if (session != null) {
            session.setUnreadCount(count);
            saveSession(context, session);
        }
    }

    /**
     * 把消息存到DB，不解析附带的多媒体
     */
    public static boolean saveMsgToDB(Context context, MessageEntity messageModel) {
        // Only the message DAO is called here. Extras go through saveMessageExtra or
        // saveMsgExtraListToDB.
        if (messageModel == null)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        try {
            long ret = appDaoSession.getMessageEntityDao().insertOrReplace(messageModel);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

            String aa = "===================" + e.toString();
        }

        return false;
    }

    /**
     * 把收到的单条消息存入本地消息表
     */
    public static MessageEntity saveRawMsgToDB(Context context, ChatMessage chatMessage, int msgType) {

        // Maps a received ChatMessage to a MessageEntity, attaches a multimedia extra when
        // IMMessageHelper finds one, and writes only the message row. Returns the stored entity,
        // or null when the input is null, there is no DAO session or the write fails.
        if (chatMessage == null)
            return null;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        // The incoming content type is translated to the local display type before storage.
        // checkMultimediaMsg below also receives the translated type.
        int msgContentType = IMMessageHelper.getLocalDisplayType(chatMessage.getContentType());

        MessageEntity messageModel = new MessageEntity();
        messageModel.setFromImId(chatMessage.getFromId());
        messageModel.setToImId(chatMessage.getToId());
        messageModel.setContent(chatMessage.getContent());
        messageModel.setContentType(msgContentType);
        messageModel.setSendStatus(chatMessage.getSendStatus());
        messageModel.setMessageType(msgType);
        messageModel.setMessageId((long) chatMessage.getMessageId());
        // New rows start unread, with display status 0 and an empty local path.
        messageModel.setReadStatus(0);
        // The send time is in seconds. Multiplying by 1000L makes the product a long, because, for
        // example, 1,700,000,000 × 1000 overflows int. The string TimeUtils formats becomes
        // MessageTime.
        messageModel.setMessageTime(TimeUtils.formatDateTimeMillis(chatMessage.getSendTime() * 1000L));
        messageModel.setLocalPath("");
        messageModel.setFromUserId(chatMessage.getFromUserId());
        messageModel.setDisplayStatus(0);
        messageModel.setFromName(chatMessage.getFromName());
        messageModel.setAtUserIds(chatMessage.getAtUserIds());
        messageModel.setFromIdentity(chatMessage.getFromIdentity());
        messageModel.setFromAvatar(chatMessage.getFromAvatar());
        messageModel.setAtType(chatMessage.getAtType());
        messageModel.setExtra(chatMessage.getExtra());
        messageModel.setFromUserType(chatMessage.getFromUserType());
        messageModel.setQuoteInfo(chatMessage.getQuoteInfo());

        // Order, consult, teacher, consult status and answer fields come only from
        // ConsultMessageModel. For other messages they keep the entity defaults.
        if (chatMessage instanceof ConsultMessageModel) {
            ConsultMessageModel msg = (ConsultMessageModel) chatMessage;
            messageModel.setOrderId(msg.getOrderId());
            messageModel.setConsultId(msg.getConsultId());
            messageModel.setTeacherId(msg.getTeacherId());
            messageModel.setConsultStatus(msg.getConsultStatus());
            messageModel.setAnswerId(msg.getAnswerId());
        }

        MessageExtraEntity extraModel = IMMessageHelper.checkMultimediaMsg(context, chatMessage.getContent(),
                chatMessage.getMessageId(), messageModel.getContentType(), true);
        if (extraModel != null) {
            messageModel.setMessageExtra(extraModel);
        }
        try {
            long ret = appDaoSession.getMessageEntityDao().insertOrReplace(messageModel);
            if (ret != -1) {
                return messageModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把会话中发送状态为2的消息改为1
     */
    public static void refreshSendingMsgFromDb(Context context, ConsultType sessionType, long sessionId) {
        // Moves a conversation's messages from send status 2 to 1 in one batch. Single and group
        // sessions match ToImId only, so in a single chat only rows addressed to sessionId change.
        // TEACHER and REFUND match OrderId. Any other type has no id filter, so every status-2
        // message of that type changes.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return;
        }

        try {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(sessionType.ordinal()));
            if (sessionType == ConsultType.SINGLE || sessionType == ConsultType.GROUP) {
                builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
            } else if (sessionType == ConsultType.TEACHER || sessionType == ConsultType.REFUND) {
                builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));
            }
            builder.where(MessageEntityDao.Properties.SendStatus.eq(2));
            List<MessageEntity> sendingMessages = builder.list();

            if (CollectionUtils.isEmpty(sendingMessages)) {
                return;
            }

            for (MessageEntity m : sendingMessages) {
                m.setSendStatus(1);
            }
            appDaoSession.getMessageEntityDao().insertOrReplaceInTx(sendingMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把消息列表存到DB
     */
    public static void saveMsgListToDB(Context context, List<MessageEntity> groupMessageModels) {
        // Upserts the whole list in one transaction; messages from several conversations may be
        // mixed.
        if (CollectionUtils.isEmpty(groupMessageModels))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getMessageEntityDao().insertOrReplaceInTx(groupMessageModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从DB删除一组消息
     */
    public static void deleteAllMsgFromDB(Context context, List<MessageEntity> messages) {
        // Deletes the given messages by primary key in one transaction. Their extras are not
        // touched by this call.
        if (CollectionUtils.isEmpty(messages))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getMessageEntityDao().deleteInTx(messages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the session list reload without writing anything.
     */
    public static void refreshSession(Context context) {
        notifySessionChanged(context);
    }

    /**
     * 删除此条消息
     */
    public static void removeMsgFromDB(Context context, MessageEntity msg) {
        // Deletes one message by primary key through the message DAO only.
        if (msg == null)
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getMessageEntityDao().delete(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches the MessageId column. Several rows with the same id make unique() throw, which is
     * caught and returns null.
     */
    public static MessageEntity getMsgFromDB(Context context, long msgId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageId.eq(msgId));
            MessageEntity ret = builder.unique();

            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把消息附加信息存到DB
     */
    public static boolean saveMessageExtra(Context context, MessageExtraEntity extraModel) {
        // Negative message ids are refused without any database access, while zero is accepted.
        // For example, -1 returns false at once.
        if (extraModel == null)
            return false;

        if (extraModel.getMessageId() < 0)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        try {
            long ret = appDaoSession.getMessageExtraEntityDao().insertOrReplace(extraModel);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void saveMsgExtraListToDB(Context context, List<MessageExtraEntity> extraModels) {
        if (CollectionUtils.isEmpty(extraModels))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getMessageExtraEntityDao().insertOrReplaceInTx(extraModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is matched against the extra's MessageId column.
     */
    public static MessageExtraEntity getMessageExtraByID(Context context, long extraId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<MessageExtraEntity> builder = appDaoSession.getMessageExtraEntityDao().queryBuilder();
            builder.where(MessageExtraEntityDao.Properties.MessageId.eq(extraId));
            MessageExtraEntity result = builder.unique();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A null or empty id list returns null before the IN query runs. Ids without stored user info
     * are simply missing from the result.
     */
    public static List<UserInfoEntity> getUserInfoByIds(Context context, List<Integer> userImIds) {
        if (CollectionUtils.isEmpty(userImIds))
            return null;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<UserInfoEntity> builder = appDaoSession.getUserInfoEntityDao().queryBuilder();
            builder.where(UserInfoEntityDao.Properties.UserImId.in(userImIds));
            List<UserInfoEntity> result = builder.list();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Builds a SparseArray from IM id to user info for the given members, and every element must
     * be non-null. Members without stored info get no entry, and null is returned when none match.
     * If two user rows share an IM id, the one later in the query result wins.
     */
    public static SparseArray<UserInfoEntity> getUserInfoByMembers(Context context, List<GroupMemberEntity> members) {
        if (CollectionUtils.isEmpty(members)) {
            return null;
        }

        List<Integer> userIds = new ArrayList<>();
        for (GroupMemberEntity instance : members) {
            userIds.add(instance.getUserImId());
        }

        List<UserInfoEntity> users = getUserInfoByIds(context, userIds);
        if (CollectionUtils.isEmpty(users)) {
            return null;
        }

        SparseArray<UserInfoEntity> ret = new SparseArray<>();
        for (UserInfoEntity u : users) {
            // SparseArray keys are int, so the IM id is cast to int.
            ret.put((int) u.getUserImId(), u);
        }

        return ret;

    }

    /**
     * 按userId从DB查出用户信息
     */
    public static UserInfoEntity getUserInfoByUserIdFromDB(Context context, long userId) {
        // Searches the UserId column, not the IM id column that getUserInfoFromDB uses.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<UserInfoEntity> builder = appDaoSession.getUserInfoEntityDao().queryBuilder();
            builder.where(UserInfoEntityDao.Properties.UserId.eq(userId));
            UserInfoEntity result = builder.unique();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 按imId从DB查出用户信息
     */
    public static UserInfoEntity getUserInfoFromDB(Context context, long userImId) {
        // Searches by IM id. Several matching rows make unique() throw, which comes back as null.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<UserInfoEntity> builder = appDaoSession.getUserInfoEntityDao().queryBuilder();
            builder.where(UserInfoEntityDao.Properties.UserImId.eq(userImId));
            UserInfoEntity result = builder.unique();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Upserts one user by primary key and sends no notification.
     */
    public static boolean saveUserInfo(Context context, UserInfoEntity userInfo) {
        if (userInfo == null)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        try {
            long ret = appDaoSession.getUserInfoEntityDao().insertOrReplace(userInfo);
            if (ret != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void saveUserList(Context context, List<UserInfoEntity> users) {
        if (CollectionUtils.isEmpty(users))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getUserInfoEntityDao().insertOrReplaceInTx(users);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新DB里该用户的昵称
     */
    public static boolean updateUserNick(Context context, int userImId, String nickName) {
        // Empty names are refused. A user that is not stored is not created, so false means either
        // no row or a failed write.
        if (TextUtils.isEmpty(nickName))
            return false;

        UserInfoEntity userInfo = getUserInfoFromDB(context, userImId);
        if (userInfo != null) {
            userInfo.setNickName(nickName);
            return saveUserInfo(context, userInfo);
        }

        return false;
    }

    /**
     * 拿到某会话下同一messageType的所有消息
     */
    public static List<MessageEntity> getAllMsgFromDB(Context context, ConsultType chatType, long sessionId) {
        // Types other than SINGLE, GROUP, TEACHER and REFUND, such as SKYNET_CONSULT, get only the
        // MessageType filter, so every message of that type is returned. No order is applied.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));

            //针对不同会话类型设置不同的比较字段
            if (chatType == ConsultType.SINGLE) {
                int myImId = SimpleImManager.getInstance().getMyImId();
                WhereCondition wc = builder.or(builder.and(
                        MessageEntityDao.Properties.FromImId.eq(myImId),
                        MessageEntityDao.Properties.ToImId.eq(sessionId), new WhereCondition[0]),
                        builder.and(
                                MessageEntityDao.Properties.FromImId.eq(sessionId),
                                MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0]));


                builder.where(wc);
            } else if (chatType == ConsultType.GROUP) {
                builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
            } else if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND) {
                builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));
            }

            List<MessageEntity> result = builder.list();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 拿到同一会话中messageTime早于此时间的最近一条发送状态为3或4的消息
     */
    public static MessageEntity getPreviousShowMsgFromDB(Context context, ConsultType chatType, long sessionId, String messageTime) {
        // Every non-single type, TEACHER and REFUND included, is matched on ToImId here, unlike
        // getAllMsgFromDB and the history queries, which use OrderId for those types.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        List<MessageEntity> result = null;

        try {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
            if (chatType != ConsultType.SINGLE) {
                builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
            } else {
                int myImId = SimpleImManager.getInstance().getMyImId();
                builder.where(builder.or(builder.and(
                        MessageEntityDao.Properties.FromImId.eq(myImId),
                        MessageEntityDao.Properties.ToImId.eq(sessionId), new WhereCondition[0]),
                        builder.and(
                                MessageEntityDao.Properties.FromImId.eq(sessionId),
                                MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0])));
            }
            // Bounds compare the MessageTime strings, so the order is lexicographic. It matches
            // time order only while every stored time uses one fixed-width format. The bound is
            // strict, so a message at exactly messageTime is excluded.
            builder.where(MessageEntityDao.Properties.MessageTime.lt(messageTime));

            // Keeps send status 3 or 4 as one grouped OR condition, ANDed with the rest.
            builder.where(builder.or(MessageEntityDao.Properties.SendStatus.eq(3),
                    MessageEntityDao.Properties.SendStatus.eq(4)));

            builder.orderDesc(MessageEntityDao.Properties.MessageTime);

            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!CollectionUtils.isEmpty(result)) {
            return result.get(0);
        }

        return null;
    }

    /**
     * 在同一会话中messageTime不早于此时间、发送状态为3的消息里按时间倒序取第一条
     */
    public static MessageEntity getClosestAndGeDesMsgId(Context context, ConsultType chatType, int sessionId, String messageTime) {
        // Keeps send-status-3 messages at or after messageTime. Because the order is newest first
        // with limit 1, it returns the latest such message, not the one nearest messageTime.
        // TEACHER, REFUND and SKYNET_CONSULT match OrderId.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return null;
        }

        List<MessageEntity> result = null;

        QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
        builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
        if (chatType == ConsultType.GROUP) {
            builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
        } else if (chatType == ConsultType.SINGLE) {
            int myImId = SimpleImManager.getInstance().getMyImId();
            WhereCondition wc = builder.or(builder.and(
                    MessageEntityDao.Properties.FromImId.eq(myImId),
                    MessageEntityDao.Properties.ToImId.eq(sessionId), new WhereCondition[0]),
                    builder.and(
                            MessageEntityDao.Properties.FromImId.eq(sessionId),
                            MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0]));


            builder.where(wc);
        } else if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND || chatType == ConsultType.SKYNET_CONSULT) {
            builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));
        }

        builder.where(MessageEntityDao.Properties.MessageTime.ge(messageTime));

        builder.where(MessageEntityDao.Properties.SendStatus.eq(3));

        builder.limit(1);

        try {
            // MessageId breaks ties between rows with equal MessageTime strings.
            builder.orderDesc(MessageEntityDao.Properties.MessageTime, MessageEntityDao.Properties.MessageId);
            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!com.app.core.utils.CollectionUtils.isEmpty(result)) {
            return result.get(0);
        }

        return null;
    }

    /**
     * 拿到同一会话中messageTime不晚于此时间、发送状态为3的最近一条消息
     */
    public static MessageEntity getClosestAndLeDesMsgId(Context context, ConsultType chatType, int sessionId, String messageTime) {
        // With an inclusive upper bound and newest-first order, the one row returned is the latest
        // status-3 message at or before messageTime, which is also the nearest to it.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return null;
        }

        List<MessageEntity> result = null;

        QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
        builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
        if (chatType == ConsultType.GROUP) {
            builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
        } else if (chatType == ConsultType.SINGLE) {
            int myImId = SimpleImManager.getInstance().getMyImId();
            WhereCondition wc = builder.or(builder.and(
                    MessageEntityDao.Properties.FromImId.eq(myImId),
                    MessageEntityDao.Properties.ToImId.eq(sessionId), new WhereCondition[0]),
                    builder.and(
                            MessageEntityDao.Properties.FromImId.eq(sessionId),
                            MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0]));


            builder.where(wc);
        } else if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND || chatType == ConsultType.SKYNET_CONSULT) {
            builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));
        }

        builder.where(MessageEntityDao.Properties.MessageTime.le(messageTime));

        builder.where(MessageEntityDao.Properties.SendStatus.eq(3));

        builder.limit(1);

        try {
            builder.orderDesc(MessageEntityDao.Properties.MessageTime, MessageEntityDao.Properties.MessageId);
            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!com.app.core.utils.CollectionUtils.isEmpty(result)) {
            return result.get(0);
        }

        return null;
    }

    /**
     * This overload bounds by MessageId instead of time, and the bound is strict: messageId 500
     * can return 499 but never 500. Rows are still ordered by MessageTime first, so the result is
     * the newest by time among ids below the bound. SKYNET_CONSULT gets no OrderId filter here.
     */
    public static MessageEntity getClosestAndLeDesMsgId(Context context, ConsultType chatType, long sessionId, long messageId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null) {
            return null;
        }

        List<MessageEntity> result = null;

        QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
        builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
        if (chatType == ConsultType.GROUP) {
            builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
        } else if (chatType == ConsultType.SINGLE) {
            int myImId = SimpleImManager.getInstance().getMyImId();
            WhereCondition wc = builder.or(builder.and(
                    MessageEntityDao.Properties.FromImId.eq(myImId),
                    MessageEntityDao.Properties.ToImId.eq(sessionId), new WhereCondition[0]),
                    builder.and(
                            MessageEntityDao.Properties.FromImId.eq(sessionId),
                            MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0]));


            builder.where(wc);
        } else if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND) {
            builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));
        }

        // Strict less-than, so the message passed in is never its own answer.
        builder.where(MessageEntityDao.Properties.MessageId.lt(messageId));

        builder.where(MessageEntityDao.Properties.SendStatus.eq(3));

        builder.limit(1);

        try {
            builder.orderDesc(MessageEntityDao.Properties.MessageTime, MessageEntityDao.Properties.MessageId);
            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!com.app.core.utils.CollectionUtils.isEmpty(result)) {
            return result.get(0);
        }

        return null;
    }

    /**
     * 分页拿到群里指定成员和自己发出的、messageTime不晚于此时间的消息
     */
    public static List<MessageEntity> getSpecialMsgFromDB(Context context, long sessionId, int fromImId, String messageTime, int page, int pageNum) {
        // Only messages in this group count. A fromImId of -1 keeps every sender; any other value
        // keeps messages from that member or from the current user.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);

        List<MessageEntity> result = null;

        if (appDaoSession != null) {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(ConsultType.GROUP.ordinal()));
            builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));

            if (fromImId != -1) {
                int myImId = SimpleImManager.getInstance().getMyImId();
                builder.where(MessageEntityDao.Properties.FromImId.in(fromImId, myImId));
            }

            builder.where(MessageEntityDao.Properties.MessageTime.le(messageTime));

            // A page of -1 turns paging off and returns every match. Otherwise the offset is page
            // × pageNum; for example, page 2 with pageNum 20 skips 40 rows and takes the next 20.
            if (page != -1) {
                //起始位置
                int startPosition = page * pageNum;
                builder.offset(startPosition);
                //要筛出来的的消息数量
                builder.limit(pageNum);
            }

            try {
                // Rows are picked newest first, so offset and limit count back from messageTime.
                // The page is then handed to IMMessageHelper.sortMsgList, which also receives null
                // when there is no DAO session or the query fails.
                builder.orderDesc(MessageEntityDao.Properties.MessageTime, MessageEntityDao.Properties.MessageId);
                result = builder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IMMessageHelper.sortMsgList(result);

        return result;
    }


    /**
     * 根据起始时间和结束时间，拿到其间的消息
     */
    public static List<MessageEntity> getSectionHistoryMsgFromDB(Context context, ConsultType chatType, long sesstionId, String startTime, String endTime) {
        // startTime is the upper bound and endTime the lower bound, both inclusive. startTime must
        // not sort before endTime, or nothing matches. A null or empty endTime is replaced by an
        // empty string before use.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);

        List<MessageEntity> result = null;

        if (appDaoSession != null) {
            if (TextUtils.isEmpty(endTime)) {
                endTime = "";
            }

            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            // Types other than GROUP, SINGLE, TEACHER and REFUND get no conversation filter and
            // return the whole time range for that message type.
            builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
            if (chatType == ConsultType.GROUP) {
                builder.where(MessageEntityDao.Properties.ToImId.eq(sesstionId));
            } else if (chatType == ConsultType.SINGLE) {
                int myImId = SimpleImManager.getInstance().getMyImId();
                WhereCondition wc = builder.or(builder.and(
                        MessageEntityDao.Properties.FromImId.eq(myImId),
                        MessageEntityDao.Properties.ToImId.eq(sesstionId), new WhereCondition[0])
                        , builder.and(
                                MessageEntityDao.Properties.FromImId.eq(sesstionId),
                                MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0]));

                builder.where(wc);
            } else if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND) {
                builder.where(MessageEntityDao.Properties.OrderId.eq(sesstionId));
            }
            builder.where(builder.and(MessageEntityDao.Properties.MessageTime.le(startTime),
                    MessageEntityDao.Properties.MessageTime.ge(endTime), new WhereCondition[0]));

            try {
                builder.orderDesc(MessageEntityDao.Properties.MessageTime, MessageEntityDao.Properties.MessageId);
                result = builder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IMMessageHelper.sortMsgList(result);

        return result;
    }

    /**
     * 拿到同一会话中messageTime不晚于指定时间的一页消息记录
     *
     * @param chatType      聊天类型
     * @param sessionId     要看历史记录的聊天对象id
     */
    public static List<MessageEntity> getHistoryMsgFromDB(Context context, ConsultType chatType, long sessionId, String messageTime, int page, int pageSize) {
        // Returns one page of a conversation at or before messageTime, picked newest first and
        // then handed to IMMessageHelper.sortMsgList.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);

        List<MessageEntity> result = null;

        if (appDaoSession != null) {
            QueryBuilder<MessageEntity> builder = appDaoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(chatType.ordinal()));
            if (chatType == ConsultType.GROUP) {
                builder.where(MessageEntityDao.Properties.ToImId.eq(sessionId));
            } else if (chatType == ConsultType.SINGLE) {
                int myImId = SimpleImManager.getInstance().getMyImId();
                WhereCondition wc = builder.or(builder.and(
                        MessageEntityDao.Properties.FromImId.eq(myImId),
                        MessageEntityDao.Properties.ToImId.eq(sessionId), new WhereCondition[0]),
                        builder.and(
                                MessageEntityDao.Properties.FromImId.eq(sessionId),
                                MessageEntityDao.Properties.ToImId.eq(myImId), new WhereCondition[0]));


                builder.where(wc);
            } else if (chatType == ConsultType.TEACHER || chatType == ConsultType.REFUND || chatType == ConsultType.SKYNET_CONSULT) {
                builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));
            }

            //第一页直接取；其他页跳过第一条再取
            builder.where(MessageEntityDao.Properties.MessageTime.le(messageTime));
            // The page number only chooses between two cases. With the same messageTime, page 1
            // and page 5 return identical rows: skip the newest match, then take pageSize. Moving
            // further back therefore depends on passing an earlier messageTime each call.
            if (page == 0) {
                builder.limit(pageSize);
            } else {
                builder.offset(1);
                builder.limit(pageSize);
            }

            try {
                builder.orderDesc(MessageEntityDao.Properties.MessageTime, MessageEntityDao.Properties.MessageId);
                result = builder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IMMessageHelper.sortMsgList(result);

        return result;
    }

    @Deprecated
    public static List<ChatMessageToUserEntity> getOldSingleHistoryMsgFromDB(Context context, ConsultType chatType, long toUserId, String messageTime, int page, int pageSize) {
        // Reads the older per-user chat table by receiver id and SendTime, newest first, with
        // optional paging where page -1 returns everything. The rows are then re-sorted in memory.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        List<ChatMessageToUserEntity> result = null;

        QueryBuilder<ChatMessageToUserEntity> builder = appDaoSession.getChatMessageToUserEntityDao().queryBuilder();
        builder.where(ChatMessageToUserEntityDao.Properties.MessageType.eq(chatType.ordinal()));
        builder.where(ChatMessageToUserEntityDao.Properties.ToUserId.eq(toUserId));

        builder.where(ChatMessageToUserEntityDao.Properties.SendTime.le(messageTime));
        if (page != -1) {
            //起始位置
            int startPosition = page * pageSize;
            builder.offset(startPosition);
            //要筛出来的的消息数量
            builder.limit(pageSize);
        }

        try {
            builder.orderDesc(ChatMessageToUserEntityDao.Properties.SendTime);
            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The in-memory sort turns the rows into ascending SendTime order, with rows that have no
        // send time placed last.
        if (!CollectionUtils.isEmpty(result)) {
            Collections.sort(result, new Comparator<ChatMessageToUserEntity>() {
                @Override
                public int compare(ChatMessageToUserEntity lhs, ChatMessageToUserEntity rhs) {
                    if (lhs == null && rhs == null)
                        return 0;

                    if (lhs.getSendTime() == null && rhs.getSendTime() == null)
                        return 0;

                    if (lhs == null || lhs.getSendTime() == null)
                        return 1;
                    if (rhs == null || rhs.getSendTime() == null)
                        return -1;

                    return lhs.getSendTime().compareTo(rhs.getSendTime());
                }
            });
        }

        return result;
    }

    /**
     * Upserts rows of the older per-user chat table in one transaction.
     */
    public static void saveOldSingleMsgListToDB(Context context, List<ChatMessageToUserEntity> messages) {
        if (CollectionUtils.isEmpty(messages))
            return;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return;

        try {
            appDaoSession.getChatMessageToUserEntityDao().insertOrReplaceInTx(messages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从DB中拿到parent faq数据
     */
    public static ConsultFaqEntity getConsultFaqData(Context context, int orderId) {
        // One FAQ record per order is expected. Several records make unique() throw, which comes
        // back as null.
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<ConsultFaqEntity> builder = appDaoSession.getConsultFaqEntityDao().queryBuilder();
            builder.where(ConsultFaqEntityDao.Properties.OrderId.eq(orderId));
            ConsultFaqEntity result = builder.unique();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把faq主问题列表信息存到DB里面
     */
    public static boolean saveConsultFaqData(Context context, ConsultFaqEntity consultFaqModel) {
        // Upserts the FAQ record by primary key. retVal stays false when the write fails or
        // throws.
        if (consultFaqModel == null)
            return false;

        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        boolean retVal = false;

        try {
            long ret = appDaoSession.getConsultFaqEntityDao().insertOrReplace(consultFaqModel);
            if (ret != -1) {
                retVal = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * The FAQ question lookups have no try/catch. Query exceptions reach the caller, including
     * unique() matching several rows in getFaqQuestionEntity.
     */
    public static List<FaqQuestionEntity> getFaqAllQuestions(Context context, int orderId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null)
            return null;

        QueryBuilder<FaqQuestionEntity> builder = daoSession.getFaqQuestionEntityDao().queryBuilder();
        builder.where(FaqQuestionEntityDao.Properties.OrderId.eq(orderId));

        return builder.list();
    }

    public static List<FaqQuestionEntity> getFaqSubQuestions(Context context, List<Integer> questionIds, long orderId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null)
            return null;

        QueryBuilder<FaqQuestionEntity> builder = daoSession.getFaqQuestionEntityDao().queryBuilder();
        // The order id is wrapped in a one-element IN list, which matches the same rows as an
        // equality test. Both conditions are ANDed.
        builder.where(FaqQuestionEntityDao.Properties.QuestionId.in(questionIds),
                new WhereCondition[]{FaqQuestionEntityDao.Properties.OrderId.in(new Object[]{orderId})});

        return builder.list();
    }

    public static FaqQuestionEntity getFaqQuestionEntity(Context context, int questionId, long orderId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null)
            return null;

        QueryBuilder<FaqQuestionEntity> builder = daoSession.getFaqQuestionEntityDao().queryBuilder();
        builder.where(FaqQuestionEntityDao.Properties.QuestionId.eq(questionId),
                new WhereCondition[]{FaqQuestionEntityDao.Properties.OrderId.eq(orderId)});

        return builder.unique();
    }

    /**
     * At most one warning row per group and content type is expected. Null means none, several, or
     * a failure.
     */
    public static MessageWarnEntity queryMsgWarn(Context context, long groupId, int contentType) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;

        try {
            QueryBuilder<MessageWarnEntity> builder = appDaoSession.getMessageWarnEntityDao().queryBuilder();
            builder.where(MessageWarnEntityDao.Properties.GroupId.eq(groupId));
            builder.where(MessageWarnEntityDao.Properties.MsgContentType.eq(contentType));

            return builder.unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Upserts the warning row by primary key. retVal stays false when the write fails or throws.
     */
    public static boolean saveMsgWarn(Context context, MessageWarnEntity entity) {
        if (entity == null)
            return false;
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return false;

        boolean retVal = false;

        try {
            long ret = appDaoSession.getMessageWarnEntityDao().insertOrReplace(entity);
            if (ret != -1) {
                retVal = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Returns the message with the highest MessageId in this order and consult whose FromIdentity
     * is 6. Messages from other identities are ignored.
     */
    public static MessageEntity getNewestRobotConsultMsg(Context context, int orderId, int consultId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null) {
            return null;
        }

        try {
            QueryBuilder<MessageEntity> builder = daoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.OrderId.eq(orderId));
            builder.where(MessageEntityDao.Properties.ConsultId.eq(consultId));

            builder.where(MessageEntityDao.Properties.FromIdentity.eq(6));

            builder.orderDesc(MessageEntityDao.Properties.MessageId);
            builder.limit(1);

            List<MessageEntity> retList = builder.list();
            if (!com.app.core.utils.CollectionUtils.isEmpty(retList)) {
                return retList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Needs the group stored locally to learn its master's IM id. Without it, null is returned
     * before any message query.
     */
    public static MessageEntity getMasterModeLatestMsg(Context context, long groupId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null) {
            return null;
        }

        GroupEntity group = getSingleGroupFromDB(context, groupId);
        if (group == null) {
            return null;
        }

        List<MessageEntity> result = null;

        try {
            QueryBuilder<MessageEntity> builder = daoSession.getMessageEntityDao().queryBuilder();

            builder.where(MessageEntityDao.Properties.MessageType.eq(ConsultType.GROUP.ordinal()));
            builder.where(MessageEntityDao.Properties.ToImId.eq(groupId));

            //筛出群里该身份的成员或自己发出的、发送状态为3或4的消息
            WhereCondition fromCond = builder.or(MessageEntityDao.Properties.FromImId.eq(group.getMasterImId()),
                    MessageEntityDao.Properties.FromImId.eq(SimpleImManager.getInstance().getMyImId()));
            WhereCondition statueCond = builder.or(MessageEntityDao.Properties.SendStatus.eq(3),
                    MessageEntityDao.Properties.SendStatus.eq(4));

            // The sender OR and the status OR are wrapped in one AND, so each keeps its own
            // grouping. With the type and group filters, this keeps messages from the master or
            // from the current user with send status 3 or 4. The whole list is loaded newest first
            // by time, and only its first row is returned.
            builder.where(builder.and(fromCond, statueCond, new WhereCondition[0]));
            builder.orderDesc(MessageEntityDao.Properties.MessageTime);

            result = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CollectionUtils.isEmpty(result)) {
            return result.get(0);
        }

        return null;
    }

    /**
     * Newest by MessageTime among this order's messages addressed to the current user, whatever
     * their send status or type.
     */
    public static MessageEntity getNewestTeacherConsultMsg(Context context, int orderId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null) {
            return null;
        }

        try {
            QueryBuilder<MessageEntity> builder = daoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.OrderId.eq(orderId));

            builder.where(MessageEntityDao.Properties.ToImId.eq(SimpleImManager
                    .getInstance().getMyImId()));

            builder.orderDesc(MessageEntityDao.Properties.MessageTime);
            builder.limit(1);

            List<MessageEntity> retList = builder.list();
            if (!com.app.core.utils.CollectionUtils.isEmpty(retList)) {
                return retList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static MessageEntity getLastWelcomeMsg(Context context, int orderId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null) {
            return null;
        }

        try {
            QueryBuilder<MessageEntity> builder = daoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.OrderId.eq(orderId));
            String welcomePrefix = context.getResources().getString(StringResources.ai_welcome);
            // Content is matched with SQL LIKE against the ai_welcome string resource as it
            // stands; no wildcard is added here. Unless the resource itself contains % or _, only
            // content equal to it matches, ignoring ASCII case as SQLite's LIKE does by default.
            builder.where(MessageEntityDao.Properties.Content.like(welcomePrefix));
            builder.where(MessageEntityDao.Properties.FromIdentity.eq(6));

            builder.orderDesc(MessageEntityDao.Properties.MessageTime);
            builder.limit(1);

            List<MessageEntity> retList = builder.list();
            if (!com.app.core.utils.CollectionUtils.isEmpty(retList)) {
                return retList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * chatType is a raw int compared with MessageType, so it should be a ConsultType ordinal.
     * sessionId is matched against OrderId. Returns the status-3 message with the highest
     * MessageId, or null.
     */
    public static MessageEntity getValidNewestConsultMessage(Context context, int chatType, int sessionId) {
        AppDaoSession daoSession = DaoUtil.getDaoSession(context);
        if (daoSession == null) {
            return null;
        }

        try {
            QueryBuilder<MessageEntity> builder = daoSession.getMessageEntityDao().queryBuilder();
            builder.where(MessageEntityDao.Properties.MessageType.eq(chatType));
            builder.where(MessageEntityDao.Properties.OrderId.eq(sessionId));

            builder.where(MessageEntityDao.Properties.SendStatus.eq(3));

            builder.orderDesc(MessageEntityDao.Properties.MessageId);
            builder.limit(1);

            List<MessageEntity> retList = builder.list();
            if (!com.app.core.utils.CollectionUtils.isEmpty(retList)) {
                return retList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
