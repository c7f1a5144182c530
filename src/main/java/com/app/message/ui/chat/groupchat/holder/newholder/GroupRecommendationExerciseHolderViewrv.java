/*
 * Shows a recommended-exercise card that looks the same as the exam-exercise card: it calls that
 * card's bindData and then installs a click handler of its own. A tap at a positive position runs
 * the group warning check, opens the study analysis for the paper id in the message JSON, and
 * records a click_test_point action.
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
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;

public class GroupRecommendationExerciseHolderViewrv extends GroupExamExerciseHolderViewrv {

    /**
     * Kept here because the parent's position2 is private.
     */
    private int position3;

    public GroupRecommendationExerciseHolderViewrv(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MessageEntity message, GroupMemberEntity member, UserInfoEntity userInfo,
                         boolean showTime, boolean isSameMember,
                         BaseChatPresenter<ChatView> presenter, int position) {
        // Runs the whole parent chain first, the mistakes card and then the exam-exercise styling,
        // so the listener set below replaces the exam-exercise one.
        super.bindData(message, member, userInfo, showTime, isSameMember, presenter, position);

        this.position3 = position;
        shareChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position3 > 0) {
                    GroupChatActivityrv.shouldShowWarn(context, position3, GroupRecommendationExerciseHolderViewrv.this.messageEntity);

                    GroupMessageEntitiy groupMessage = JsonUtils.fromJson(messageEntity.getContent(), GroupMessageEntitiy.class);

                    if (groupMessage != null){
                        int paperId = 0;
                        if (!TextUtils.isEmpty(groupMessage.getPaperId())){
                            // An empty paper id stays 0 and opens nothing; non-numeric text makes
                            // parseInt throw.
                            paperId = Integer.parseInt(groupMessage.getPaperId());
                        }
                        if (paperId > 0){
                            RouteNavigator.openStudyAnalysis(paperId);
                        }
                    }

                    // Logged for every tap past position 0, whether or not a page opened.
                    UserActionLog.recordAction(context, "click_test_point", "groupchatpage", position3);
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
