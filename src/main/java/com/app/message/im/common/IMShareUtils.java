/*
 * Builds share messages, whose content is a JSON string, sends them to a friend or a group through
 * SimpleImManager, and records share-dialog actions. Each of the four send methods first checks
 * the target and context. It then gathers sender details: the account image, and for groups the
 * sender's member record from IMDBHelper. Next it calls buildCommonShareMessage, adjusts group or
 * team fields on the result, and hands the entity to sendShareMessage, which relays the send
 * outcome to a ShareResultListener. When building fails, the send methods return after the toast
 * without calling the listener.
 */
package com.app.message.im.common;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.IMMessageHelper;

public class IMShareUtils {
    /**
     * 创建通用分享消息
     *
     * @param mContext       上下文
     * @param consultTypeSet 会话类型,{@link ConsultType#SINGLE},{@link ConsultType#GROUP}
     * @param tarUserName    目标用户/群的姓名|群名
     * @return 待发送的消息实体，或空，构建过程出错将返回空
     */
    public static MessageEntity buildCommonShareMessage(Context mContext, ConsultType consultTypeSet, String tarUserIcon, int tarImId, int tarAppUserId,
                                                        String tarUserName, String shareJsonStr) {
        // 过滤空白
        String mJsonStr = shareJsonStr.trim();
        // Emptiness and the 500-character limit are judged on the trimmed text, so a string made
        // only of spaces is rejected as empty.
        if (TextUtils.isEmpty(mJsonStr)) {
            ToastUtils.showShort(mContext, "分享内容为空，请检查！");
            return null;
        }
        // 超长识别，单条IM内容最多500个字符
        if (mJsonStr.length() > 500) {
            // Each rejection shows a toast and returns null, and every caller treats null as "do
            // not send".
            ToastUtils.showShort(mContext, "分享内容太多，请检查！");
            return null;
        }
        // 构建消息体
        MessageEntity msgEntity = new MessageEntity();
        // 营造请求ID
        int myImId = SimpleImManager.getInstance().getMyImId();
        // The same millisecond value feeds both the formatted message time and the generated
        // request code.
        long currentTime = System.currentTimeMillis();
        String msgTime = TimeUtils.formatDateTime(currentTime);
        int requestId = TimeUtils.generateCode(currentTime);
        // The generated code serves as both the local entity id and the message id.
        msgEntity.setId((long) requestId);
        msgEntity.setMessageId(requestId);
        msgEntity.setFromImId(myImId);
        msgEntity.setToImId(tarImId);
        msgEntity.setContent(shareJsonStr);
        msgEntity.setMessageTime(msgTime);
        msgEntity.setSendStatus(2);
        // Stores the enum position, so reordering ConsultType changes the chat kind written
        // here.
        msgEntity.setMessageType(consultTypeSet.ordinal());
        msgEntity.setReadStatus(1);

        // 类型
        msgEntity.setContentType(11);

        msgEntity.setFromUserId(SimpleImManager.getInstance().getMyUserId());

        // Callers pass the sender's own picture here: the account image for friend shares, and the
        // sender's group portrait for group shares.
        msgEntity.setFromUserImage(tarUserIcon);

        // Group shares pass -1 here, because their target is identified by the group id passed as
        // tarImId.
        msgEntity.setToUserId(tarAppUserId);
        msgEntity.setToUserName(tarUserName);


        return msgEntity;
    }

    /**
     * 根据意图记录日志
     */
    public static void recordActionByShareType(Context context, ConsultType consultType, int shareType, String itemName) {
        if (context == null) return;
        String pageKey = "";
        if (consultType == ConsultType.SINGLE) {
            pageKey += "myfriendpage";
        } else if (consultType == ConsultType.GROUP) {
            pageKey += "mygroupchatpage";
        }
        // 类型
        if (shareType == IMShareType.QUESTION.getValue()) {
            pageKey += "_question";
        } else if (shareType == IMShareType.ANSWER.getValue()) {
            pageKey += "_answer";
        } else if (shareType == IMShareType.MEDAL.getValue()) {
            pageKey += "_medal";
        } else if (shareType == IMShareType.TOPIC.getValue()) {
            pageKey += "_topic";
        } else if (shareType == IMShareType.POST.getValue()) {
            pageKey += "_post";
        } else if (shareType == IMShareType.FORK_SCHOOL.getValue()) {
            pageKey += "_school";
        } else if (shareType == IMShareType.TIKU.getValue()) {
        }
        // The action is skipped only when neither part contributed. A TIKU or unmatched share type
        // adds no suffix, leaving just the chat-kind prefix, for example "mygroupchatpage".
        if (!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, itemName, pageKey);
        }
    }

    /**
     * 发送好友分享消息
     *
     * @param context       上下文
     * @param tarEntity     目标用户信息
     * @param shareJsonStr  要发送的Json串
     * @param resultCallback 结果反馈
     */
    public static void sendFriendShareMsg(Context context, MyfriendEntity tarEntity, String shareJsonStr, final ShareResultListener resultCallback) {
        // A missing target or context drops the share without any callback.
        if (null == tarEntity || null == context) {
            return;
        }
        MessageEntity mEntity = buildCommonShareMessage(context, ConsultType.SINGLE, AccountUtils.getImageUrl(context),
                tarEntity.getImId(), tarEntity.getUserId(), tarEntity.getUserNickName(), shareJsonStr);
        //如果分享消息创建出错则直接return
        if (mEntity == null) return;
        // 尝试发送
        sendShareMessage(mEntity, resultCallback);
    }

    /**
     * 发送群分享消息
     *
     * @param context       上下文
     * @param tarEntity     目标群信息
     * @param shareJsonStr  要发送的Json串
     * @param resultCallback 结果反馈
     */
    public static void sendGroupShareMsg(Context context, GroupEntity tarEntity, String shareJsonStr, final ShareResultListener resultCallback) {
        if (null == tarEntity || null == context) {
            return;
        }
        // 获取我的成员信息以获取头像地址
        GroupMemberEntity myMem = IMDBHelper.getSingleMemberFromDB(context, (int) tarEntity.getGroupId(), SimpleImManager.getInstance().getMyImId());
        // If the member record is absent, the message goes out with an empty portrait and group
        // role 0.
        String myImg = "";
        int groupRole = 0;
        if (null != myMem) {
            myImg = myMem.getPortrait();
            groupRole = myMem.getGroupRole();
        }
        // The group id doubles as the recipient IM id.
        MessageEntity mEntity = buildCommonShareMessage(context, ConsultType.GROUP, myImg, (int) tarEntity.getGroupId(), -1
                , tarEntity.getGroupName(), shareJsonStr);
        //如果分享消息创建出错则直接return
        if (mEntity == null) return;
        // These group fields are set only after a successful build. fromUserImage carries the
        // group portrait, while senderImageUrl carries the account image.
        mEntity.setSenderRealName(IMMessageHelper.getMyRealName(context, (int) tarEntity.getGroupId()));
        mEntity.setGroupRole(groupRole);
        mEntity.setSenderImageUrl(AccountUtils.getImageUrl(context));
        // 尝试发送
        sendShareMessage(mEntity, resultCallback);
    }

    /**
     * 发送分享消息实体，已经构建
     */
    public static void sendShareMessage(MessageEntity mEntity, final ShareResultListener callback) {
        // A null entity is ignored, and the callback is then never invoked.
        if (null == mEntity)
            return;

        // 发出
        SimpleImManager.getInstance().sendTextMessage(mEntity, new SimpleImManager.SendMessageCallback() {
            @Override
            public void onSendSuccess(MessageEntity entity) {
                if (null != callback) {
                    callback.onShareSuccess();
                }
            }

            @Override
            public void onSendFailed(MessageEntity entity, int errorCode, String msg) {
                if (null != callback) {
                    callback.onShareFailed(errorCode, msg);
                }
            }

            @Override
            public void onProgressChanged(float percent) {

            }
        });
    }

    /**
     * 发送团队好友分享消息
     *
     * @param context       上下文
     * @param tarEntity     目标用户信息
     * @param shareJsonStr  要发送的Json串
     * @param resultCallback 结果反馈
     */
    public static void sendTeamFriendShareMsg(Context context, MyfriendEntity tarEntity, String shareJsonStr, final ShareResultListener resultCallback) {
        if (null == tarEntity || null == context) {
            return;
        }
        // Same steps as sendFriendShareMsg; only the content type override below differs.
        MessageEntity mEntity = buildCommonShareMessage(context, ConsultType.SINGLE, AccountUtils.getImageUrl(context),
                tarEntity.getImId(), tarEntity.getUserId(), tarEntity.getUserNickName(), shareJsonStr);
        //如果分享消息创建出错则直接return
        if (mEntity == null) return;
        // Overrides the content type set by buildCommonShareMessage, so this must come after the
        // build call.
        mEntity.setContentType(16);
        // 尝试发送
        sendShareMessage(mEntity, resultCallback);
    }

    /**
     * 发送团队群分享消息
     *
     * @param context       上下文
     * @param tarEntity     目标群信息
     * @param shareJsonStr  要发送的Json串
     * @param resultCallback 结果反馈
     */
    public static void sendTeamGroupShareMsg(Context context, GroupEntity tarEntity, String shareJsonStr, final ShareResultListener resultCallback) {
        if (null == tarEntity || null == context) {
            return;
        }
        // 获取我的成员信息以获取头像地址
        GroupMemberEntity myMem = IMDBHelper.getSingleMemberFromDB(context, (int) tarEntity.getGroupId(), SimpleImManager.getInstance().getMyImId());
        String myImg = "";
        int groupRole = 0;
        if (null != myMem) {
            myImg = myMem.getPortrait();
            groupRole = myMem.getGroupRole();
        }
        MessageEntity mEntity = buildCommonShareMessage(context, ConsultType.GROUP, myImg, (int) tarEntity.getGroupId(), -1
                , tarEntity.getGroupName(), shareJsonStr);
        //如果分享消息创建出错则直接return
        if (mEntity == null) return;
        // Same content type override as the team friend share. The group fields below are set as
        // in sendGroupShareMsg.
        mEntity.setContentType(16);
        mEntity.setSenderRealName(IMMessageHelper.getMyRealName(context, (int) tarEntity.getGroupId()));
        mEntity.setGroupRole(groupRole);
        mEntity.setSenderImageUrl(AccountUtils.getImageUrl(context));
        // 尝试发送
        sendShareMessage(mEntity, resultCallback);
    }
}
