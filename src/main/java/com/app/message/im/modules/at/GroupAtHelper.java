/*
 * Reads, sets and clears a group's @ marker, which sits in bit 0 of the group flag next to a
 * special message id, and saves each change before refreshing the session list. Each method uses
 * the entity passed in or, when that is null, loads the group by id. If neither exists, it does
 * nothing or returns false.
 */
package com.app.message.im.modules.at;

import android.content.Context;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.message.im.common.IMDBHelper;

/**
 * 群@处理Helper
 */
public class GroupAtHelper {


    /**
     * 清除群@状态
     */
    public static void clearGroupAtFlag(Context context, GroupEntity groupEntity, long groupId) {
        if (groupEntity == null) {
            groupEntity = IMDBHelper.getSingleGroupFromDB(context, groupId);
        }
        if (groupEntity == null) {
            return;
        }

        // 1、修改群对象状态（最低位为群@标记）
        groupEntity.setGroupFlag(groupEntity.getGroupFlag() & ~1);
        // Clearing keeps the other bits, so a flag of 5 becomes 4, and it resets the special
        // message id to 0.
        groupEntity.setSpecialMsgId(0);
        IMDBHelper.saveGroupInfo(context, groupEntity);

        // 2、刷新会话列表
        IMDBHelper.refreshSession(context);
    }


    /**
     * 判断群@状态
     */
    public static boolean isGroupAtFlag(Context context, GroupEntity groupEntity, long groupId) {
        if (groupEntity == null) {
            groupEntity = IMDBHelper.getSingleGroupFromDB(context, groupId);
        }
        if (groupEntity == null) {
            return false;
        }

        // Only bit 0 is tested, so 4 reads as false and 5 as true.
        return (groupEntity.getGroupFlag() & 1) == 1;
    }


    /**
     * 设置群@状态
     */
    public static void setGroupAtFlag(Context context, GroupEntity groupEntity, long groupId, int type) {
        if (groupEntity == null) {
            groupEntity = IMDBHelper.getSingleGroupFromDB(context, groupId);
        }
        if (groupEntity == null) {
            return;
        }

        // 1、修改群对象状态
        groupEntity.setGroupFlag(groupEntity.getGroupFlag() | 1);
        // Setting ORs in bit 0, so 4 becomes 5, and stores the @ type as the special message id.
        groupEntity.setSpecialMsgId(type);
        IMDBHelper.saveGroupInfo(context, groupEntity);

        // 2、刷新会话列表
        IMDBHelper.refreshSession(context);
    }

}
