/*
 * Fills a notify row from a NotifyEntity. The message type picks the title from NAMES, the remark
 * becomes the content, and the count badge shows the unread number only while the entry is unread.
 */
package com.app.message.ui.activity.notifyhome;

import android.view.View;
import android.widget.TextView;

import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.greendao.entity.NotifyReadInterface;
import com.app.message.MessageViewIds;

/**
 * A notify row of the notify home: the kind of notice (message type 1 study, 2 activity, 3 system,
 * 4 likes), its latest remark and its unread count.
 */
public class NotifyHolder extends NotifyBaseHolder {
    /**
     * Indexed by message type: index 0 is empty and 5 is the interaction reminder title.
     */
    static final String[] NAMES = {"", "学习通知", "活动通知", "系统通知", "赞我的", "互动提醒"};

    TextView nameView;
    TextView contentView;
    TextView countView;

    public NotifyHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(MessageViewIds.notify_name);
        contentView = itemView.findViewById(MessageViewIds.notify_content);
        countView = itemView.findViewById(MessageViewIds.notify_count);
    }

    @Override
    public void bind(NotifyReadInterface item) {
        if (!(item instanceof NotifyEntity)) {
            return;
        }
        NotifyEntity entity = (NotifyEntity) item;
        int type = entity.getMessageType();
        // Types outside 1 to 5 show an empty name; for example, type 6 or 0 gives "".
        nameView.setText(type > 0 && type < NAMES.length ? NAMES[type] : "");
        contentView.setText(entity.getRemark());
        countView.setVisibility(entity.isRead() ? View.GONE : View.VISIBLE);
        // The count text is set even when the badge is hidden, so it is already correct if the row
        // shows it later.
        countView.setText(String.valueOf(entity.getUnReadnum()));
    }
}
