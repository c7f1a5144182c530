/*
 * Callback that receives a selected GroupMemberEntity.
 */
package com.app.message.ui.chat.groupchat;

import com.app.core.greendao.imentity.GroupMemberEntity;

public interface GroupMemberCallback {
    void onMemberSelected(GroupMemberEntity memberEntity);
}
