/*
 * Streams an HTTP response body into a local file for one download task, resuming at the saved end
 * position and storing progress in the index record after every chunk. Before streaming it sets
 * status 3 (downloading); when the stream ends without a stop request it asks the service to
 * rename the file, sets status 4 and copies the final fields into the matching courseware record.
 * A failed request or an I/O exception sets status 5. All state is read through the shared
 * DownloadTask, so the service's stop flags, byte counter and DAOs are used from the download
 * thread.
 */
package com.app.course.service;

import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.net.StreamDownloader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

class DownloadCallback implements StreamDownloader.DownloadCallback<ResponseBody> {
    final DownloadTask task;

    DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code) {
        // Only a 404 shows a toast and files a problem report; any other error code just marks the
        // record as failed.
        if (code == 404) {
            task.service.showCourseError();
            task.service.showDownloadError(task.entity.getBundleId(), task.entity.getFileName(), task.entity.getFilePath());
        }
        task.entity.setStatus(5);
        task.service.indexDao.updateEntity(task.entity);
    }

    @Override
    public void onSuccess(ResponseBody data) {
        // 状态 3 表示下载中
        task.entity.setStatus(3);
        // A stored size of 0 is taken as unknown and filled from Content-Length, which OkHttp
        // reports as -1 when the server sends none.
        if (task.entity.getSize() == 0) {
            task.entity.setSize(data.contentLength());
        }
        task.service.indexDao.updateEntity(task.entity);
        task.service.sendStatusBroadcast(task.entity.getBundleId());

        try (ResponseBody body = data;
             RandomAccessFile raf = new RandomAccessFile(task.entity.getDir(), "rw")) {
            // 获取已经下载的文件长度
            long downloadedPosition = 0;
            // A null or zero end position both start at byte 0; e.g. an end position of 20480
            // seeks there, matching the offset DownloadTask requested.
            if (task.entity.getEndPos() != null && task.entity.getEndPos() != 0) {
                downloadedPosition = task.entity.getEndPos();
            }
            raf.seek(downloadedPosition);

            byte[] buffer = new byte[1024 * 10];  //每次读10K
            int readSize;
            while ((readSize = data.byteStream().read(buffer, 0, buffer.length)) > 0) {
                // The stop check runs after a read, so the chunk just read is dropped and the
                // record keeps status 3 for a later resume.
                if (task.service.isStopped(task.entity.getFileName())) break;
                task.service.downloadedBytes += readSize;
                System.out.println(task.service.downloadedBytes);
                raf.write(buffer, 0, readSize);
                // The end position grows by each chunk written and is saved right away, so a
                // restart resumes where this write ended.
                long currentEndPos = task.entity.getEndPos() != null ? task.entity.getEndPos() : 0;
                task.entity.setEndPos(currentEndPos + readSize);
                task.service.indexDao.updateEntity(task.entity);
                task.service.sendProgressBroadcast();
            }

            // Completion needs status still 3 and no stop request; a stopped download leaves its
            // record untouched here.
            if (task.entity.getStatus() == 3 && !task.service.isStopped(task.entity.getFileName())) {
                task.service.renameCompletedFile(task.entity);
                task.entity.setStatus(4);
                task.service.indexDao.updateEntity(task.entity);

                // The courseware record is looked up by the same file path and takes the directory
                // after renaming.
                DownloadCoursewareEntity courseware = task.service.coursewareDao.getEntity(task.entity.getFilePath());
                courseware.setStatus(task.entity.getStatus());
                courseware.setCreateTime(task.entity.getCreateTime());
                courseware.setSize(task.entity.getSize());
                courseware.setDir(task.entity.getDir());
                task.service.coursewareDao.updateEntity(courseware);
                task.service.sendStatusBroadcast(task.entity.getBundleId());
            }

        } catch (FileNotFoundException e) {
            // 状态 5 表示下载出错
            task.entity.setStatus(5);
            task.service.indexDao.updateEntity(task.entity);
            task.service.sendStatusBroadcast(task.entity.getBundleId());
            e.printStackTrace();
        } catch (IOException e) {
            // Any other I/O failure during streaming is recorded the same way as a missing file.
            task.entity.setStatus(5);
            task.service.indexDao.updateEntity(task.entity);
            task.service.sendStatusBroadcast(task.entity.getBundleId());
            e.printStackTrace();
        }
    }
}
