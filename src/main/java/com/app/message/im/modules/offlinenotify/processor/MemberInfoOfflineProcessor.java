/*
 * Forwards member information offline notifications for types 7, 8 and 9 to the manager with their
 * types unchanged, each wrapped in a MemberInfoNotifyModel.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberInfoNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

public class MemberInfoOfflineProcessor extends BaseOfflineNotifyProcessor<MemberInfoNotifyModel> {
    public MemberInfoOfflineProcessor(SimpleImManager manager) {
        super(manager);
        // match accepts any of these three types, and getConvertType passes each through as is.
        mHandleTypes.add(7);
        mHandleTypes.add(8);
        mHandleTypes.add(9);
    }

    @Override
    protected List<Integer> getNotifyType() {
        return mHandleTypes;
    }

    @Override
    protected int getConvertType(int type) {
        return type;
    }

    @Override
    protected MemberInfoNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new MemberInfoNotifyModel(type, model);
    }
}
