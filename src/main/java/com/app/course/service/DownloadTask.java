/*
 * Runnable for the service's pool that asks the download manager for one file by its path,
 * starting at the saved end position (0 when null), and passes results to a callback bound to this
 * task.
 */
package com.app.course.service;

import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.net.DownloadManager;

class DownloadTask implements Runnable {
    final DownloadService service;
    final DownloadIndexEntity entity;

    DownloadTask(DownloadService service, DownloadIndexEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void run() {
        DownloadManager.getInstance().download(entity.getFilePath(),
                entity.getEndPos() != null && entity.getEndPos() != 0 ? entity.getEndPos() : 0,
                new DownloadCallback(this));
    }


}
