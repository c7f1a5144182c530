/*
 * Forwards member change offline notifications for types 11, 12 and 13 as MemberListNotifyModel
 * items. Each offline type is translated into the type the manager expects before the model is
 * built.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberListNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

public class MemberChangeOfflineProcessor extends BaseOfflineNotifyProcessor<MemberListNotifyModel> {
    public MemberChangeOfflineProcessor(SimpleImManager manager) {
        super(manager);
        mHandleTypes.add(11);
        mHandleTypes.add(12);
        mHandleTypes.add(13);
    }

    @Override
    protected List<Integer> getNotifyType() {
        return mHandleTypes;
    }

    /**
     * 离线通知类型转换为在线通知类型
     */
    @Override
    protected int getConvertType(int type) {
        // For example, offline 12 is delivered as 1, and the model is built with 1. Any other type
        // returns -1, but match only accepts 11 to 13.
        switch (type) {
            case 11:
                return 0;
            case 12:
                return 1;
            case 13:
                return 4;
        }
        return -1;
    }

    @Override
    protected MemberListNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new MemberListNotifyModel(type, model);
    }
}
