/*
 * Receives a courseware record once its PDF is on disk, with the saved location set.
 */
package com.app.course.ui.video;

import com.app.core.greendao.dao.DownloadCoursewareEntity;

/**
 * 下载课件
 */
public interface DownloadCallback {
    void onDownloaded(DownloadCoursewareEntity coursewareEntity);
}
