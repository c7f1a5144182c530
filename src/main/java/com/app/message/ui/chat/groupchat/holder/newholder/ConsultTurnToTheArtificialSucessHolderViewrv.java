/*
 * Renders only the header of a message from the teacher who took over a consult: the time, the
 * send status, and the sender's portrait and name shown as a teacher. No content view is looked
 * up, and the other overrides add nothing to BaseChatHolderrv.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.view.View;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;

public class ConsultTurnToTheArtificialSucessHolderViewrv extends BaseChatHolderrv {

    public ConsultTurnToTheArtificialSucessHolderViewrv(View itemView) {
        super(itemView);
    }

    public void setSession(SessionEntity session) {
    }

    @Override
    protected void setLoadingState(boolean loading) {
    }

    @Override
    boolean hasFailureView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    public void bindArtificialSuccess(MessageEntity message, GroupMemberEntity member,
                                      UserInfoEntity userInfo, boolean isLastOfTimestamp,
                                      boolean ignoreFailed, BaseChatPresenter<ChatView> callback) {
        messageEntity = message;
        groupMemberEntity = member;
        this.callback = callback;

        setTime(message.getMessageTime(), isLastOfTimestamp);
        setStatus(message.getSendStatus());
        avatarView.setTag(-1);
        // The name is the sender's name with 老师 appended. The avatar comes from the sender's
        // portrait string parsed as a URI, unlike the robot holders, which use a bundled icon.
        String name = message.getFromName() + "老师";
        Uri avatar = Uri.parse(message.getFromPortrait());
        setAvatar(avatar, 0);
        setName(name, -1, ConsultType.TEACHER);
    }
}
