/*
 * Template for offline notification processors. Subclasses list the offline types they accept, map
 * each one to the type the manager expects, and build the matching model. handleNotify ties these
 * steps together by passing the converted type and the model to SimpleImManager.handleNotify.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.BaseNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线通知的处理类
 */

public abstract class BaseOfflineNotifyProcessor<T extends BaseNotifyModel> {
    /**
     * Filled by each subclass constructor and read by match through getNotifyType.
     */
    protected final List<Integer> mHandleTypes = new ArrayList<>();
    protected final SimpleImManager mManager;

    BaseOfflineNotifyProcessor(SimpleImManager manager) {
        mManager = manager;
    }

    public void handleNotify(UniversalOfflineNotifyModel notifyModel) {
        // Items without a message_content body are dropped before any conversion.
        if (notifyModel == null || notifyModel.getNotifyBody() == null) {
            return;
        }
        int key = getConvertType(notifyModel.getMsgType());
        mManager.handleNotify(key, getOnlineNotifyModel(key, notifyModel), true);
    }

    public boolean match(int type) {
        return getNotifyType().contains(type);
    }

    protected abstract int getConvertType(int type);

    protected abstract List<Integer> getNotifyType();

    protected abstract T getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model);
}
