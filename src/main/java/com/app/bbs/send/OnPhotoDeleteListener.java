/*
 * Callback that is given the photo a tile asks to remove.
 */
package com.app.bbs.send;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public interface OnPhotoDeleteListener {
    void onPhotoDelete(PhotoInfo info);
}
