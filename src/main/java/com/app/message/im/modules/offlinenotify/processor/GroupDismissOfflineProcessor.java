/*
 * Forwards offline type 5 notifications to the manager with the type unchanged. They are wrapped
 * in a MemberListNotifyModel, the same model class the member change processor builds.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberListNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

public class GroupDismissOfflineProcessor extends BaseOfflineNotifyProcessor<MemberListNotifyModel> {
    public GroupDismissOfflineProcessor(SimpleImManager manager) {
        super(manager);
        mHandleTypes.add(5);
    }

    @Override
    protected List<Integer> getNotifyType() {
        return mHandleTypes;
    }

    @Override
    protected int getConvertType(int type) {
        // Identity mapping, so the manager receives type 5.
        return type;
    }

    @Override
    protected MemberListNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new MemberListNotifyModel(type, model);
    }
}
