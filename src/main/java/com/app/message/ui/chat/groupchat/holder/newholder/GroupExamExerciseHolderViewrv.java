/*
 * Shows an exam-exercise card in group chat by reusing the mistakes card and then restyling it.
 * The parent bindData fills in the time, the sender and the title. This class then swaps the
 * bottom icon, the bottom text and the main icon, and installs its own click handler. A tap opens
 * the study analysis for the paper id parsed from the message JSON and logs the tap.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.text.TextUtils;
import android.view.View;

import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.GroupMessageEntitiy;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;

public class GroupExamExerciseHolderViewrv extends GroupMistakesHolderViewrv {

    /**
     * Own copy of the adapter position, because the parent's position field is private and the
     * listener below needs it.
     */
    private int position2;

    public GroupExamExerciseHolderViewrv(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MessageEntity message, GroupMemberEntity member, UserInfoEntity userInfo,
                         boolean showTime, boolean isSameMember,
                         BaseChatPresenter<ChatView> presenter, int position) {
        // Must run first: the styling and the listener set after it override what the mistakes
        // card set, while its title and hidden content stay.
        super.bindData(message, member, userInfo, showTime, isSameMember, presenter, position);

        shareChatView.setBottomImg(DrawableRes2.exam_exercise_bottem_icon);
        shareChatView.setBottomText(context.getResources().getString(StringResources.exam_exercise));
        shareChatView.setIconRes(DrawableRes2.exam_exercise_icon);
        this.position2 = position;
        shareChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap at position 0 does nothing. messageEntity is read at tap time, so a
                // recycled holder acts on the message it was bound to last.
                if (position2 > 0) {
                    GroupChatActivityrv.shouldShowWarn(context, position2, GroupExamExerciseHolderViewrv.this.messageEntity);

                    GroupMessageEntitiy groupMessage = JsonUtils.fromJson(messageEntity.getContent(), GroupMessageEntitiy.class);

                    if (groupMessage != null){
                        int paperId = 0;
                        if (!TextUtils.isEmpty(groupMessage.getPaperId())){
                            // An empty paper id stays 0 and opens nothing; any other text must be
                            // a decimal integer or parseInt throws.
                            paperId = Integer.parseInt(groupMessage.getPaperId());
                        }
                        if (paperId > 0){
                            RouteNavigator.openStudyAnalysis(paperId);
                        }
                    }

                    // Logged after any navigation, whether or not a page opened.
                    UserActionLog.recordAction(context, "click_test_point", "groupchatpage", position2);
                }
            }
        });
    }

    @Override
    boolean hasFailureView() {
        return false;
    }

    @Override
    protected void setLoadingState(boolean isShow) {
    }

}
