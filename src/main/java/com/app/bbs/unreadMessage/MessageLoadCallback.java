package com.app.bbs.unreadMessage;

import com.app.core.greendao.entity.NewBBSMessageEntity;

/**
 * describe:社区消息加载的数据
 */
public interface MessageLoadCallback {
    /**
     * 数据请求成功
     */
    void onSuccess(NewBBSMessageEntity messageBean);

    /**
     * 数据请求失败
     */
    void onFailure(Exception e);
}
