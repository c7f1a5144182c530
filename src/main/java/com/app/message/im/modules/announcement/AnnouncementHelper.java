/*
 * Keeps three per-group announcement flags as bits of the stored bulletin entity's flag field: 1
 * for a new announcement, 2 for eject and 4 for sticky. Setters OR a bit in, clearers AND it out,
 * and both then save the entity; checkers only test the bit. Each method uses the entity when the
 * caller passes one and otherwise loads it by group id. When no row exists it does nothing or
 * returns false. saveGroupAnnounce builds an entity from a server announcement, optionally sets
 * the eject and sticky bits, and stores it.
 */
package com.app.message.im.modules.announcement;

import android.content.Context;

import im.model.GroupAnnouncement;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.message.im.common.IMDBHelper;

/**
 * 类描述：群公告处理类
 */

public class AnnouncementHelper {

    /**
     * 清空群公告弹出标记
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static void clearAnnounceEjectFlag(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        // Loads the row only when no entity is passed; in that case groupId is the lookup key, and
        // otherwise it is ignored.
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return;
        }
        // Clears only bit 2, so a flag of 7 becomes 5 and keeps the new and sticky bits.
        groupBulletinEntity.setFlag(groupBulletinEntity.getFlag() & ~2);
        IMDBHelper.saveGroupAnnouncement(context, groupBulletinEntity);
    }

    /**
     * 清空群公告Sticky
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static void clearAnnounceStickyFlag(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return;
        }
        // Clears only bit 4, so a flag of 6 becomes 2.
        groupBulletinEntity.setFlag(groupBulletinEntity.getFlag() & ~4);
        IMDBHelper.saveGroupAnnouncement(context, groupBulletinEntity);
    }

    /**
     * 清空群新公告标记
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static void clearGroupNewAnnounceFlag(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return;
        }
        // Clears bit 1 and then refreshes the session list, which the eject and sticky changes do
        // not do.
        groupBulletinEntity.setFlag(groupBulletinEntity.getFlag() & ~1);
        IMDBHelper.saveGroupAnnouncement(context, groupBulletinEntity);
        IMDBHelper.refreshSession(context);
    }

    /**
     * 获取群公告是否弹出的标记
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static boolean isAnnounceEject(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }

        if (groupBulletinEntity == null) {
            return false;
        }

        // The flag is masked to bit 2 alone, so a flag of 6 gives true and a flag of 5 gives
        // false.
        return (groupBulletinEntity.getFlag() & 2) == 2;
    }

    /**
     * 获取群公告是否sticky的标记
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static boolean isAnnounceSticky(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }

        if (groupBulletinEntity == null) {
            return false;
        }

        // A flag of 5 has bit 4 set and gives true; a flag of 3 gives false.
        return (groupBulletinEntity.getFlag() & 4) == 4;
    }

    /**
     * 获取群新公告标记
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static boolean isGroupNewAnnounceFlag(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return false;
        }
        // Tests bit 1 only, so the eject and sticky bits do not affect the result.
        return (groupBulletinEntity.getFlag() & 1) == 1;
    }

    /**
     * 保存群公告
     *
     * @param payload       群公告数据载体
     * @param stickyFlag    是否sticky
     * @param ejectFlag     是否弹出
     */
    public static boolean saveGroupAnnounce(Context context, GroupAnnouncement payload, boolean stickyFlag, boolean ejectFlag) {
        // Returns false without saving when either argument is null.
        if (payload == null || context == null) {
            return false;
        }

        // The entity is built new rather than loaded, so its flag starts from a new entity's
        // value, not from any stored row.
        GroupBulletinEntity announcementEntity = new GroupBulletinEntity();
        announcementEntity.setContent(payload.getAnnouncement());
        // The update time is stored as a string, and requestGroupAnnouncement compares it as a
        // string.
        announcementEntity.setUpdateTime(String.valueOf(payload.getUpdateTime()));
        announcementEntity.setUpdateId(payload.getUserId());
        announcementEntity.setGroupId(payload.getGroupId());

        // The entity is non-null, so the -1 group id is never used for a lookup. Each setter also
        // saves the entity itself before the final save below.
        if (ejectFlag) {
            setAnnounceEjectFlag(context, announcementEntity, -1);
        }
        if (stickyFlag) {
            setAnnounceSticky(context, announcementEntity, -1);
        }

        // The return value is the result of this final save alone.
        return IMDBHelper.saveGroupAnnouncement(context, announcementEntity);
    }

    /**
     * 设置群公告弹出标记
     *
     * @param groupId 群id
     */
    public static void setAnnounceEjectFlag(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return;
        }
        // ORs in bit 2; setting it when it is already set leaves the flag unchanged.
        groupBulletinEntity.setFlag(groupBulletinEntity.getFlag() | 2);
        IMDBHelper.saveGroupAnnouncement(context, groupBulletinEntity);
    }

    /**
     * 设置群公告sticky
     *
     * @param groupId 群id
     */
    public static void setAnnounceSticky(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return;
        }
        // ORs in bit 4 and leaves the other bits as they were.
        groupBulletinEntity.setFlag(groupBulletinEntity.getFlag() | 4);
        IMDBHelper.saveGroupAnnouncement(context, groupBulletinEntity);
    }

    /**
     * 设置群新公告标记
     *
     * @param groupBulletinEntity 群公告对象
     * @param groupId             群id
     */
    public static void setGroupNewAnnounceFlag(Context context, GroupBulletinEntity groupBulletinEntity, long groupId) {
        if (groupBulletinEntity == null) {
            groupBulletinEntity = IMDBHelper.getAnnouncementFromDB(context, groupId);
        }
        if (groupBulletinEntity == null) {
            return;
        }
        groupBulletinEntity.setFlag(groupBulletinEntity.getFlag() | 1);
        IMDBHelper.saveGroupAnnouncement(context, groupBulletinEntity);
        // As with clearing, the new-announcement bit is the only one whose change also refreshes
        // the session.
        IMDBHelper.refreshSession(context);
    }
}
