/*
 * Callbacks for praising a floor by position, opening a user, and clicking a floor.
 */
package com.app.bbs.post;

import com.app.core.greendao.entity.PostFloorEntity;

interface PostFloorListener {
    void onPraise(int position);
    void toUser(int userId);
    void onFloorClick(PostFloorEntity entity);
}
