/*
 * Orders messages by their message time string in ascending lexicographic order. Null entries, and
 * entries without a time, go after every timed message.
 */
package com.app.message.im.common;

import android.text.TextUtils;

import com.app.core.greendao.imentity.MessageEntity;

import java.util.Comparator;

public class MessageEntityComparator implements Comparator<MessageEntity> {
    @Override
    public int compare(MessageEntity mEntity1, MessageEntity mEntity2) {
        // 判空处理
        if ((null == mEntity1 || TextUtils.isEmpty(mEntity1.getMessageTime()))
                && (null == mEntity2 || TextUtils.isEmpty(mEntity2.getMessageTime())))
            return 0;
        else if (null == mEntity1 || TextUtils.isEmpty(mEntity1.getMessageTime()))
            return 1;
        else if (null == mEntity2 || TextUtils.isEmpty(mEntity2.getMessageTime()))
            return -1;

        return mEntity1.getMessageTime().compareTo(mEntity2.getMessageTime());

    }
}
