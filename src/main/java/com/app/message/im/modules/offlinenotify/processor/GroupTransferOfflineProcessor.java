/*
 * Forwards offline type 15 notifications to the manager with the type unchanged, wrapped in a
 * GroupTransferNotifyModel. Null items, or items without a body, are dropped by the base handler.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.GroupTransferNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

public class GroupTransferOfflineProcessor extends BaseOfflineNotifyProcessor<GroupTransferNotifyModel> {
    public GroupTransferOfflineProcessor(SimpleImManager manager) {
        super(manager);
        mHandleTypes.add(15);
    }

    @Override
    protected List<Integer> getNotifyType() {
        return mHandleTypes;
    }

    @Override
    protected int getConvertType(int type) {
        // Identity mapping, so offline 15 reaches the manager as 15.
        return type;
    }

    @Override
    protected GroupTransferNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new GroupTransferNotifyModel(type, model);
    }
}
