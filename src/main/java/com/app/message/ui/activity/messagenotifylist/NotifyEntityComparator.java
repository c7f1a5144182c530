package com.app.message.ui.activity.messagenotifylist;

import com.app.core.greendao.dao.NotifyEntity;

import java.util.Comparator;

/**
 * Nulls sort last and unread entries come before read ones. Unread entries sort by newest send
 * time, then by type; read entries sort by type only.
 */
public class NotifyEntityComparator implements Comparator<NotifyEntity> {

    private int compareByTime(NotifyEntity lhs, NotifyEntity rhs){
        if(lhs.getLastMessageSendTime() > rhs.getLastMessageSendTime())
            return -1;
        else if(lhs.getLastMessageSendTime() < rhs.getLastMessageSendTime())
            return 1;
        return compareByType(lhs, rhs);
    }

    // 类型 6 排最前，其次类型 3
    private int compareByType(NotifyEntity lhs, NotifyEntity rhs){
        // Type 6 comes first, then type 3, and all other types compare as equal.
        if(lhs.getMessageType() == 6)
            return -1;
        else if(rhs.getMessageType() == 6)
            return 1;
        else if(lhs.getMessageType() == 3)
            return -1;
        else if(rhs.getMessageType() == 3)
            return 1;
        else return 0;
    }

    @Override
    public int compare(NotifyEntity lhs, NotifyEntity rhs) {
        // Null entries sort after every non-null entry.
        if(lhs == null && rhs == null)
            return 0;
        else if(lhs == null)
            return 1;
        else if(rhs == null)
            return -1;
        else if(lhs.getUnReadnum() > 0 && rhs.getUnReadnum() > 0){
            return compareByTime(lhs, rhs);
        }
        else if(lhs.getUnReadnum() > 0)
            return -1;
        else if(rhs.getUnReadnum() > 0)
            return 1;
        return compareByType(lhs, rhs);
    }

}
