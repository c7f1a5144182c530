/*
 * Wraps one group member as a SectionItem for the sticky list; setMember returns this so an item
 * can be created and filled in one chained expression.
 */
package com.app.message.ui.chat.at;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.message.widget.stickylist.SectionItem;

public class ChatAtItem extends SectionItem {
    private GroupMemberEntity member;

    public ChatAtItem setMember(GroupMemberEntity member) {
        this.member = member;
        return this;
    }

    public GroupMemberEntity getMember() {
        return member;
    }
}
