/*
 * Renders a robot chat bubble that lists publishing reminders as date ranges under the answer's
 * title. The constructor finds the content view and makes it the long-press target.
 * bindPublishRemind stores the inherited message, member and presenter fields, draws the time,
 * status and the robot as sender, and then builds the text from the answer. The other overrides
 * keep the base behaviour or do nothing.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyArrDataEntity;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyArrEntity;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.DrawableIds;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;

import java.util.List;

public class ConsultPublishRemindHolderViewrv extends BaseChatHolderrv {

    private TextView tvContent;


    public ConsultPublishRemindHolderViewrv(View itemView) {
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


    public void bindPublishRemind(MessageEntity message, GroupMemberEntity member,
                                  UserInfoEntity userInfo, boolean isLastOfTimestamp,
                                  boolean ignoreFailed, BaseChatPresenter<ChatView> callback, ConsultRobotAnswerBodyEntity consultRobotAnswerEntity) {
        // Stored into fields inherited from BaseChatHolderrv before any view is set.
        messageEntity = message;
        groupMemberEntity = member;
        this.callback = callback;

        setTime(message.getMessageTime(), isLastOfTimestamp);
        setStatus(message.getSendStatus());
        avatarView.setTag(-1);
        Uri avatar = UriUtil.getUriForResourceId(DrawableIds.robot_icon_sxd);
        String name = context.getString(StringResources.ai_robot_name);
        setAvatar(avatar, 0);
        setName(name, -1, ConsultType.TEACHER);

        StringBuffer buffer = new StringBuffer();
        // The title takes the first line and is always followed by a line break.
        buffer.append(consultRobotAnswerEntity.getAnswerTitle());
        buffer.append("\n");
        List<ConsultRobotAnswerBodyArrEntity> arrEntityList = consultRobotAnswerEntity.getArr();
        // Only the first element of getArr is read, and any further elements are ignored. An empty
        // list makes get(0) throw IndexOutOfBoundsException.
        List<ConsultRobotAnswerBodyArrDataEntity> arrData = arrEntityList.get(0).getData();
        // Each reminder becomes one line, "type：begin—end", with both dates passed through
        // TimeUtils.formatChineseDate. Every line ends in a line break.
        for (ConsultRobotAnswerBodyArrDataEntity publishRemind : arrData) {
            buffer.append(publishRemind.getRemindType());
            buffer.append("：");
            buffer.append(TimeUtils.formatChineseDate(publishRemind.getBeginDate()));
            buffer.append("—");
            buffer.append(TimeUtils.formatChineseDate(publishRemind.getEndDate()));
            buffer.append("\n");
        }
        // Drops the last character, which is the break after the final reminder. For title T and
        // reminders A and B, the text becomes "T\nA：…—…\nB：…—…". With no reminders, it removes the
        // break after the title and leaves just T.
        buffer.delete(buffer.length() - 1, buffer.length());
        tvContent.setText(buffer.toString());
        DensityUtils.linkify(context, (Spannable) tvContent.getText());
    }
}
