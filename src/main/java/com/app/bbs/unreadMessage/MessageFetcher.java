package com.app.bbs.unreadMessage;

/**
 * describe:社区消息信息fatcher
 */
public interface MessageFetcher {
    /**
     * 社区消息拉取
     *
     * @param lastMsgId  上次拉取的最后一条消息的id，若从头拉取，传0
     * @param oldMsgCount 上次获取到的总消息数量，若从头拉取，传0
     * @param pageNo 请求页数，若从头拉取，传1
     * @param callback 请求回调
     */
    void fetchMessages(int lastMsgId, int oldMsgCount, int pageNo,
                       MessageLoadCallback callback);
}
