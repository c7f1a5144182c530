/*
 * Callbacks a chat screen implements so its presenter can push results into it. These cover picked
 * photos, sent, failed and revoked messages, unread counts, new and replaced messages, send
 * status, user details, image viewing, history pages and the loading state.
 */
package com.app.message.ui.chat.base;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface ChatView extends MvpView {
    //图片回调
    void onPhotosPicked(List<PhotoInfo> photos, boolean isOriginalImg);
    //发送、消息回调
    void onMessageSent(MessageEntity messageEntity);
    //发送结果、消息回调
    void onSendFailed(MessageEntity msg);
    //撤销、消息回调
    void onMessageRevoked(MessageEntity message);

    void showErrorMessage(String text);
	//添加、未读消息的个数
	void setUnreadCount(int size);
    //添加、新消息
    void addMessage(MessageEntity newMessage);
    //更新、消息
    void replaceMessage(MessageEntity newMessage, MessageEntity oldMessage, boolean reloading);
    //消息更新-后
    void updateSendStatus(MessageEntity msg, boolean isSeccess);
	//用户详情-展示、用户信息回调
    void showUserInfo(UserInfoEntity user);
	//查看大图-显示
    void showImages(ArrayList<String> photos, int position);
	//查看更多-添加历史、消息
    void addHistoryMessages(List<MessageEntity> historyMessages, boolean hasMore);
    //数据 - 设置loading状态
    void setLoading(boolean loading);

    /**
     * BaseChatPresenter iterates this list in order to find the first message usable as the
     * history paging cursor.
     */
    ArrayList<MessageEntity> getMessages();
}
