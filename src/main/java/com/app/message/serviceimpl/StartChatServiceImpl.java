/*
 * Starts a one-to-one chat from a user id. It asks SimpleImManager for that user's IM id and, on
 * success, opens a new single-chat session built from it. On failure it shows a retry toast. The
 * context from init is used only for the toasts and as a guard in both callbacks.
 */
package com.app.message.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.ToastUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.StartChatService;

@Route(path = "/message/StartChatServiceImpl")
public class StartChatServiceImpl implements StartChatService {

    /**
     * Null until init. Both callbacks return silently while it is null, so no toast is shown and
     * no chat opens.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 根据用户 ID 获取 IM ID 并发起单聊
     */
    @Override
    public void startChat(final int userId, String name, int role) {
        // The answer arrives later through the callback; userId is final so the success path can
        // log it.
        SimpleImManager.getInstance().requestUserImIdByUserId(userId, new SimpleImManager.RequestUserIMIdCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (context == null)
                    return;
                ToastUtils.showShort(context, "发起聊天失败，请重试");
            }

            @Override
            public void onSuccess(int imUserid) {
                if (context == null)
                    return;
                // Only a positive IM id counts. 0 or a negative value gets the same retry toast as
                // a failed request.
                if (imUserid > 0) {
                    String msgLog = "this user userid: " + userId + " and request imid: " + imUserid;
                    // The new session starts with message id 0 and no unread messages, e.g. IM id
                    // 305 gives session 305 of type SINGLE.ordinal().
                    SessionEntity session = new SessionEntity();
                    session.setSessionId((long) imUserid);
                    session.setSessionType(ConsultType.SINGLE.ordinal());
                    session.setMessageId(0L);
                    session.setUnreadCount(0);
                    String profileLog = "user profile open singlechat:" + session;
                    RouteNavigator.openChatSession(session);
                } else {
                    ToastUtils.showShort(context, "发起聊天失败，请重试");
                }
            }
        });
    }

}
