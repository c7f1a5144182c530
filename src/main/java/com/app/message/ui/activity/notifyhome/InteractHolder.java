/*
 * Shows one interaction entry. The constructor finds the views once. bind ignores anything that is
 * not an InteractEntity; otherwise it fills the avatar, built from the interacting user's id,
 * along with the title, content and time, and shows the mark only while the entry is unread.
 */
package com.app.message.ui.activity.notifyhome;

import android.view.View;
import android.widget.TextView;

import com.app.core.greendao.entity.InteractEntity;
import com.app.core.greendao.entity.NotifyReadInterface;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An interaction with the user's posts, answers and questions: who (avatar and name), what they
 * wrote and when; an unread one shows its mark.
 */
public class InteractHolder extends NotifyBaseHolder {
    SimpleDraweeView interactUserImage;
    TextView interactName;
    TextView contentView;
    TextView timeView;
    View unreadView;

    public InteractHolder(View itemView) {
        super(itemView);
        interactUserImage = itemView.findViewById(MessageViewIds.notify_image);
        interactName = itemView.findViewById(MessageViewIds.notify_name);
        contentView = itemView.findViewById(MessageViewIds.notify_content);
        timeView = itemView.findViewById(MessageViewIds.notify_time);
        // The unread mark uses the notify_count id, the same id as NotifyHolder's count badge.
        unreadView = itemView.findViewById(MessageViewIds.notify_count);
    }

    @Override
    public void bind(NotifyReadInterface item) {
        // Another entry type leaves the views as they are, so a recycled holder keeps what it
        // showed last.
        if (!(item instanceof InteractEntity)) {
            return;
        }
        InteractEntity entity = (InteractEntity) item;
        interactUserImage.setImageURI(AccountUtils.buildUserUrl(entity.getInteractUserId()));
        interactName.setText(entity.getInteractTitle());
        contentView.setText(entity.getInteractContent());
        timeView.setText(entity.getTime());
        // Uses GONE rather than INVISIBLE, so a read row leaves no space for the mark.
        unreadView.setVisibility(entity.isRead() ? View.GONE : View.VISIBLE);
    }
}
