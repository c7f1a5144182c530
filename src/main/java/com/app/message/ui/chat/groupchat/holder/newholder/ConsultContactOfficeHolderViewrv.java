/*
 * Renders a robot chat bubble that lists contact offices taken from an already parsed robot
 * answer. The constructor looks up the content view once and makes it the long-press target.
 * bindOfficeAddress fills the inherited message, member and presenter fields, draws the time and
 * send status, shows the robot icon and name as the sender, and writes the offices into the
 * content view as text. The session, loading-state and click overrides add nothing to what
 * BaseChatHolderrv does.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyArrEntity;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.DensityUtils;
import com.app.message.DrawableIds;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;

public class ConsultContactOfficeHolderViewrv extends BaseChatHolderrv {

    private TextView tvContent;


    public ConsultContactOfficeHolderViewrv(View itemView) {
        super(itemView);
        tvContent = (TextView) itemView.findViewById(MessageViewIds.tv_content);
        setLongPressTarget(tvContent, true);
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


    public void bindOfficeAddress(MessageEntity message, GroupMemberEntity member,
                                  UserInfoEntity userInfo, boolean isLastOfTimestamp,
                                  boolean ignoreFailed, BaseChatPresenter<ChatView> callback, ConsultRobotAnswerBodyEntity consultRobotAnswerEntity) {
        // Keeps the bound message, member and presenter in fields inherited from BaseChatHolderrv,
        // set before any view is touched.
        messageEntity = message;
        groupMemberEntity = member;
        this.callback = callback;

        setTime(message.getMessageTime(), isLastOfTimestamp);
        setStatus(message.getSendStatus());
        // -1 is the same avatar tag FilesHolderViewrv gives a sender who is not the current user.
        avatarView.setTag(-1);
        Uri avatar = UriUtil.getUriForResourceId(DrawableIds.robot_icon_sxd);
        String name = context.getString(StringResources.ai_robot_name);
        setAvatar(avatar, 0);
        setName(name, -1, ConsultType.TEACHER);

        // The address label is written once, before the loop. Each office then adds its province,
        // city, street address and name, a line break, the phone label and the phone number.
        // Nothing is placed between one office's phone number and the next office's province. An
        // empty list leaves only the label.
        StringBuffer buffer = new StringBuffer();
        buffer.append("地址：");
        for (ConsultRobotAnswerBodyArrEntity center : consultRobotAnswerEntity.getArr()) {
            buffer.append(center.getProvince());
            buffer.append(center.getCity());
            buffer.append(center.getCompanyAddress());
            buffer.append(center.getCompanyName());
            buffer.append("\n");
            buffer.append("电话：");
            buffer.append(center.getPhone());
        }
        tvContent.setText(buffer.toString());
        // Runs over the text the view holds after setText, so it must come after that call.
        DensityUtils.linkify(context, (Spannable) tvContent.getText());
    }
}
