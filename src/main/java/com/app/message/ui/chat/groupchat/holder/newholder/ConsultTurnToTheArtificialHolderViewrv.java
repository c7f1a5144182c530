/*
 * Renders a robot bubble with a button that asks to hand the consult over to a human teacher. The
 * button's look follows the message's artificialClickable flag, which is stored on the
 * MessageEntity, so rebinding the same entity shows the same state. A tap logs a stat. Only if the
 * flag is set and the message's consult id matches the one ConsultManager currently holds does it
 * ask ConsultManager to create the human consult. Any other tap shows the consult_invalid toast.
 * Either way the button turns grey and the flag is cleared, so later taps on the same message go
 * to the toast branch unless something sets the flag again.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.message.ColorRes2;
import com.app.message.DrawableIds;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.im.consult.ConsultManager;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;

public class ConsultTurnToTheArtificialHolderViewrv extends BaseChatHolderrv {
    private TextView btnArtificial;
    private TextView tvContent;
    /**
     * Supplied through setSession and read only inside the tap handler, so it must be set before
     * the user can tap.
     */
    private SessionEntity session;

    public ConsultTurnToTheArtificialHolderViewrv(View itemView) {
        super(itemView);
        btnArtificial = (TextView) itemView.findViewById(MessageViewIds.btn_artificial);
        tvContent = (TextView) itemView.findViewById(MessageViewIds.tv_content);
        setLongPressTarget(tvContent, true);
    }

    public void setSession(SessionEntity session) {
        this.session = session;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    public void bindTurnToArtificial(MessageEntity message, GroupMemberEntity member,
                                     UserInfoEntity userInfo, boolean isLastOfTimestamp,
                                     boolean ignoreFailed, BaseChatPresenter<ChatView> callback) {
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

        // Clickable messages get the selected background with the ff7767 text colour; all others
        // get the normal background with the 666 colour.
        if (message.getArtificialClickable()) {
            btnArtificial.setBackgroundResource(DrawableIds.bg_show_list_view_item_selected);
            btnArtificial.setTextColor(context.getResources().getColor(ColorRes2.color_value_ff7767));
        } else {
            btnArtificial.setBackgroundResource(DrawableIds.bg_show_list_view_item_normal);
            btnArtificial.setTextColor(context.getResources().getColor(ColorRes2.color_value_666));
        }

        // The lambda captures this bind's message, so the flag it reads and clears belongs to that
        // entity.
        btnArtificial.setOnClickListener(view -> {
            SlogStatisticUtil.report(context, "click_transfer_to_teacher");
            // The null check on the consult model comes before its consult id is compared with the
            // message's. This keeps the comparison from running when ConsultManager holds no
            // consult.
            if (message.getArtificialClickable() && ConsultManager.getInstance().getConsultInfoModel() != null &&
                    message.getConsultId() == ConsultManager.getInstance().getConsultInfoModel().getConsultId()) {
                btnArtificial.setBackgroundResource(DrawableIds.bg_show_list_view_item_normal);
                btnArtificial.setTextColor(context.getResources().getColor(ColorRes2.color_value_666));
                // Clearing the flag on the entity means a rebind of this message draws the grey
                // look.
                message.setArtificialClickable(false);
                // Passes the session id narrowed to int, the message's consult id and the sender's
                // IM id.
                ConsultManager.getInstance().artificialCreateConsult((int) session.getSessionId(), message.getConsultId(), message.getFromImId());
            } else {
                // The flag is cleared and the button greyed here too, even though no request is
                // made.
                message.setArtificialClickable(false);
                btnArtificial.setBackgroundResource(DrawableIds.bg_show_list_view_item_normal);
                btnArtificial.setTextColor(context.getResources().getColor(ColorRes2.color_value_666));
                ToastUtils.showShort(context, context.getResources().getString(StringResources.consult_invalid));
            }
        });
    }

    @Override
    protected void setLoadingState(boolean loading) {
    }

    @Override
    boolean hasFailureView() {
        return true;
    }


}
