/*
 * Turns a user id into an avatar id by looking up the user in the local IM database, keeps each
 * found id in a concurrent map, and loads the resulting URI into a Fresco view.
 */
package com.app.message.utils;

import android.content.Context;

import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.im.common.IMDBHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;

public class AvatarLoader {
    private ConcurrentMap<Integer, Integer> avatarIdCache;

    public AvatarLoader() {
        avatarIdCache = new ConcurrentHashMap<>();
        Executors.newSingleThreadExecutor();
    }

    public void showAvatar(SimpleDraweeView draweeView, final int id) {
        if (draweeView == null) {
            return;
        }
        // 从缓存获取头像id并显示图像
        draweeView.setImageURI(id > 0 ? AccountUtils.buildUri(getAvatarId(draweeView.getContext(), id)) : null);
    }

    public int getAvatarId(Context context, int userId) {
        // Zero returns 0 without a lookup; negative ids still reach the database.
        if (userId == 0) {
            return 0;
        }
        int avatarId = 0;
        if (avatarIdCache.containsKey(userId)) {
            avatarId = avatarIdCache.get(userId);
        } else {
            UserInfoEntity userInfo = IMDBHelper.getUserInfoFromDB(context, userId);
            // Only found users are cached, so a missing user is queried again on every call. The
            // stored value is the record's getUserId().
            if (userInfo != null) {
                avatarId = userInfo.getUserId();
                avatarIdCache.put(userId, avatarId);
            }
        }
        return avatarId;
    }
}
