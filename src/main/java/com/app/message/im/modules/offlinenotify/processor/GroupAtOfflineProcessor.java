/*
 * Forwards offline type 16 notifications to the manager with the type unchanged, wrapped in a
 * GroupAtNotifyModel. Everything else follows the base processor.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.at.model.GroupAtNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

public class GroupAtOfflineProcessor extends BaseOfflineNotifyProcessor<GroupAtNotifyModel> {
    public GroupAtOfflineProcessor(SimpleImManager manager) {
        super(manager);
        mHandleTypes.add(16);
    }

    @Override
    protected List<Integer> getNotifyType() {
        return mHandleTypes;
    }

    @Override
    protected int getConvertType(int type) {
        // Identity mapping, so offline 16 is delivered as 16.
        return type;
    }

    @Override
    protected GroupAtNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new GroupAtNotifyModel(type, model);
    }
}
