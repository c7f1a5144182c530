/*
 * Helpers over gallery PhotoInfo lists: one sets or clears the "original image" flag on every
 * photo, and the other finds the first photo flagged as original whose file is larger than a byte
 * limit, 20 MB by default.
 */
package com.app.core.utils.image;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

public class PhotoSelectUtils {
    /**
     * 全选或全部取消原图标志
     */
    public static void setAllSelectOrigin(List<PhotoInfo> allPhotoList, boolean isSelectOrigin) {
        // A null or empty list is a no-op.
        if (allPhotoList != null && allPhotoList.size() != 0) {
            for (PhotoInfo photo : allPhotoList
            ) {
                photo.setSelectOrigin(isSelectOrigin);
            }

        }

    }

    public static int findFirstOversized(List<PhotoInfo> selectPhotoList) {
        // 20 * 1024 * 1024 = 20971520 bytes, which still fits in int before widening to long.
        return findFirstOversized(selectPhotoList, 20 * 1024 * 1024);
    }

    /**
     * 遍历查找到第一个超出限制大小的值的下标
     *
     * @param selectPhotoList
     * @param limitFileSize
     * @return -1 表示没有找到
     */
    public static int findFirstOversized(List<PhotoInfo> selectPhotoList, long limitFileSize) {
        if (selectPhotoList == null || selectPhotoList.size() == 0)
            return -1;
        for (int i = 0; i < selectPhotoList.size(); i++) {
            PhotoInfo photo = selectPhotoList.get(i);
            // Photos not flagged as original are skipped, whatever their size.
            if (photo.isSelectOrigin()) {
                //原图
                long fileLen = new File(photo.getPhotoPath()).length();
                // Strictly greater, so a file exactly at the limit passes.
                if (fileLen > limitFileSize) {
                    return i;
                }
            }
        }
        return -1;
    }
}
