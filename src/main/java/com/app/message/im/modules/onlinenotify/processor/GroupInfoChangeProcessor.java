/*
 * Handles the notification of type 6, changed group info. It copies the forbid value and any
 * non-empty name, description and portrait from the model into the stored group, saves it and
 * refreshes sessions. Listeners are called only when needNotify is set and the save produced a
 * group. Listeners are weak references that are pruned during notification.
 */
package com.app.message.im.modules.onlinenotify.processor;

import android.text.TextUtils;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.GroupInfoNotifyModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupInfoChangeProcessor extends AbstractProcessor<SimpleImManager.GroupInfoChangedListener, GroupInfoNotifyModel> {
    private final SimpleImManager mManager;

    public GroupInfoChangeProcessor(SimpleImManager manager) {
        mManager = manager;
    }

    private void handleGroupInfoChange(GroupInfoNotifyModel model, boolean needNotify) {
        if (model == null) {
            return;
        }
        GroupEntity groupInfo = saveGroupInfoPush(model);
        // The session refresh runs even when the group was not found or not saved, so every
        // non-null model triggers a refresh.
        IMDBHelper.refreshSession(mManager.getAppContext());
        if (groupInfo != null && needNotify) {
            notifyGroupInfoChanged(groupInfo);
        }
    }

    private void notifyGroupInfoChanged(GroupEntity member) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        WeakReference<SimpleImManager.GroupInfoChangedListener> listener;
        synchronized (mResultListeners) {
            // Iterates under the list lock, removes collected listeners and steps i back so the
            // element shifted into the freed slot is still visited.
            for (int i = 0; i < mResultListeners.size(); i++) {
                listener = mResultListeners.get(i);
                if (listener != null && listener.get() != null) {
                    listener.get().onGroupInfoChange(member);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private GroupEntity saveGroupInfoPush(GroupInfoNotifyModel model) {
        if (model == null) {
            return null;
        }
        GroupEntity group = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), model.getGroupId());
        if (group == null) {
            return null;
        }
        // The forbid value is overwritten unconditionally, while empty or null text fields keep
        // their stored values. For example, a model with name "A" and an empty description changes
        // only the name and the ban value.
        group.setBanned(model.getForbid());
        if (!TextUtils.isEmpty(model.getGroupName())) {
            group.setGroupName(model.getGroupName());
        }
        if (!TextUtils.isEmpty(model.getGroupDesc())) {
            group.setDescription(model.getGroupDesc());
        }
        if (!TextUtils.isEmpty(model.getGroupPortrait())) {
            group.setHeaderImage(model.getGroupPortrait());
        }
        boolean isUpdateSuc = IMDBHelper.saveGroupInfo(mManager.getAppContext(), group);
        if (!isUpdateSuc) {
            return null;
        } else {
            return group;
        }
    }


    @Override
    protected void handleNotify(GroupInfoNotifyModel model, boolean needNotify) {
        handleGroupInfoChange(model, needNotify);
    }

    @Override
    protected int getNotifyType() {
        return 6;
    }
}
