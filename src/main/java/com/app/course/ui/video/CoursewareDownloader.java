/*
 * Records courseware PDFs in the local download database and fetches them with FileDownloader into
 * a norrovel folder under the storage root. Each public entry point builds a
 * DownloadCoursewareEntity, adds it through the DAO, makes sure the folder exists, then hands the
 * URL and file name to downloadFile. downloadFile checks that the target stays inside the folder
 * and starts a task. When the task completes, it stores the file location and status 4 in the
 * record, updates it and passes it to the DownloadCallback. The currentEntity field is shared
 * between calls, so each call captures its own record before any callback can run.
 */
package com.app.course.ui.video;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.entity.CoursewareEntity;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;
import com.app.core.utils.DensityUtils;

import java.io.File;
import java.io.IOException;

public class CoursewareDownloader {

    /**
     * May be null; both places that call it check it first.
     */
    private DownloadCallback listener;//回调

    private DownloadCoursewareDaoUtil dao;//下载课件数据库

    private FileDownloader downloadManager;//下载课件管理器

    /**
     * Holds only the most recent task; each downloadFile call overwrites it.
     */
    private com.liulishuo.filedownloader.DownloadTask downloadTask;//下载任务

    /**
     * Shared by every download call. downloadFile captures it when called, so its callbacks
     * update the record they were started for.
     */
    private DownloadCoursewareEntity currentEntity;//当前下载的实体类

    public CoursewareDownloader(Context context, DownloadCallback listener){
        this.listener=listener;
        this.dao=new DownloadCoursewareDaoUtil(context);
        // getImpl returns FileDownloader's shared instance, so the thread limit set next applies
        // to every download made through it, not only to this object's downloads.
        this.downloadManager=FileDownloader.getImpl();
        downloadManager.setMaxNetworkThreadCount(6);
    }

    /**
     * 下载精华版课件
     */
    public void downloadMakeUpPdf(CoursewareMakeUpEntity coursewareMakeUpEntity){
        // Returns with no database change when the entity or either URL part is null.
        if(coursewareMakeUpEntity==null){
            return ;
        }
        if(coursewareMakeUpEntity.getPdfUrlForMakeUp()==null||coursewareMakeUpEntity.getPdfUrlForMakeUpPrefix()==null){
            return;
        }

        // Spaces are percent-encoded for the request URL, while the database lookup below uses the
        // raw URL, as stored in the record.
        String replaceSpace=coursewareMakeUpEntity.getPdfUrlForMakeUp().replaceAll(" ","%20");
        String filePath=coursewareMakeUpEntity.getPdfUrlForMakeUpPrefix()+coursewareMakeUpEntity.getPdfUrlForMakeUp();
        // A record found here with a non-null dir counts as already downloaded, and no new record
        // or request is made.
        DownloadCoursewareEntity entity=dao.getEntity(filePath);
        //查询数据库中是否已经下载过该课件
        if(entity!=null&&entity.getDir()!=null){
            return;
        }

        // The bundle name is the PDF name cut at its first dot, plus the 【精华版】 suffix, so
        // "notes.pdf" gives "notes【精华版】". When the first dot is at index 0 or 1, or there is none,
        // the whole name is kept, so "a.pdf" gives "a.pdf【精华版】". An empty or null name leaves
        // bundleName empty.
        String bundleName="";
        if(!TextUtils.isEmpty(coursewareMakeUpEntity.getPdfNameForMakeUp())){
            int index=coursewareMakeUpEntity.getPdfNameForMakeUp().indexOf(".");
            if(index>1){
                bundleName=coursewareMakeUpEntity.getPdfNameForMakeUp().substring(0,index)+"【精华版】";
            }else{
                bundleName=coursewareMakeUpEntity.getPdfNameForMakeUp()+"【精华版】";
            }
        }


        currentEntity=new DownloadCoursewareEntity();//构造DownloadCoursewareEntity实例
        currentEntity.setFileName(coursewareMakeUpEntity.getPdfNameForMakeUp());
        // This is the same prefix-plus-path string used as the lookup key by getEntity above, so a
        // later call for this URL finds this record.
        currentEntity.setFilePath(
                ""
                +(TextUtils.isEmpty(coursewareMakeUpEntity.getPdfUrlForMakeUpPrefix())?
                "":coursewareMakeUpEntity.getPdfUrlForMakeUpPrefix())
                +(TextUtils.isEmpty(coursewareMakeUpEntity.getPdfUrlForMakeUp())?
                "":coursewareMakeUpEntity.getPdfUrlForMakeUp())
        );
        // A non-numeric id makes Integer.parseInt throw NumberFormatException; an empty or null id
        // stores 0.
        currentEntity.setBundleId(!TextUtils.isEmpty(coursewareMakeUpEntity.getPdfIdForMakeUp())?
                Integer.parseInt(coursewareMakeUpEntity.getPdfIdForMakeUp()):0);
        currentEntity.setBundleName(bundleName);
        currentEntity.setCourseType("courseware");
        // The record is saved before the download starts, with no dir set, so the duplicate check
        // above skips this URL only after completed has filled in dir.
        dao.addEntity(currentEntity);//添加到数据库

        // mkdir creates only the last folder level, so the storage root must already exist.
        File dir = new File(DensityUtils.getStorageRootPath()+ "norrovel/");
        if (!dir.exists()) {
            dir.mkdir();
        }
       // The request uses the percent-encoded path, while the file on disk takes the unencoded PDF
       // name.
       downloadFile((!TextUtils.isEmpty(coursewareMakeUpEntity.getPdfUrlForMakeUpPrefix())?
               coursewareMakeUpEntity.getPdfUrlForMakeUpPrefix():"")
               +replaceSpace,coursewareMakeUpEntity.getPdfNameForMakeUp(), dir);
    }

    /**
     * 下载课件
     */
    public void downloadCourseware( CoursewareEntity coursewareEntity){
        // There is no null or already-downloaded check here, so each call adds a record through
        // addEntity and starts a new download.
        currentEntity =new DownloadCoursewareEntity();
        currentEntity.setFileName(coursewareEntity.getCourseName()+".pdf");
        currentEntity.setFilePath(coursewareEntity.getFilePath());
        currentEntity.setBundleId(coursewareEntity.getBundleId());
        currentEntity.setCourseType(coursewareEntity.getType());
        currentEntity.setBundleName(coursewareEntity.getBundleName());
        currentEntity.setSubjectId(coursewareEntity.getSubjectId());
        currentEntity.setSubjectName(coursewareEntity.getSubjectName());
        // Overwrites the type copied a few lines up, so the stored course type is always
        // "courseware".
        currentEntity.setCourseType("courseware");
        dao.addEntity(currentEntity);

        File dir = new File(DensityUtils.getStorageRootPath()+ "norrovel/");
        if (!dir.exists()) {
            dir.mkdir();
        }
        downloadFile(currentEntity.getFilePath(), currentEntity.getFileName(), dir);
    }
    /**
     * 下载文件
     * @param path 下载地址
     * @param fileName 文件名
     * @param dir 保存目录
     */
    private void downloadFile(String path,String fileName,File dir) {
        final File target = new File(dir.getPath()+"/" + fileName);
        final DownloadCoursewareEntity taskEntity = currentEntity;
        // Comparing canonical paths keeps a fileName such as "../x.pdf" from leaving dir.
        // Appending the separator stops a sibling folder such as "norrovel2" from passing the
        // prefix test. On IOException nothing is downloaded.
        if(!isInsideDir(dir, target)){
            return;
        }
        // An existing file is deleted first. If deletion fails, that file is reported as the
        // finished download with status 4, and no network request is made.
        if(target.exists()&&!target.delete()){
            currentEntity.setDir(target.toString());
            currentEntity.setStatus(4);
            dao.updateEntity(currentEntity);
            if(listener!=null){
                listener.onDownloaded(currentEntity);
            }
            return;
        }
        downloadTask = (com.liulishuo.filedownloader.DownloadTask) downloadManager.create(path);
        downloadTask.setPath(target.getPath());
        // Sets the interval, in milliseconds, at which FileDownloader samples download speed.
        downloadTask.setMinIntervalUpdateSpeed(400);
        // Makes FileDownloader fetch again even when it already holds a completed file for this
        // URL and path.
        downloadTask.setForceReDownload(true);
        downloadTask
                .setListener(new com.liulishuo.filedownloader.FileDownloadLargeFileListener() {
                    @Override
                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        String progess1 = "progess1:" + (soFarBytes * 100 / totalBytes);
                        // Stores the total size only on the captured record; it reaches the
                        // database only through the update in completed.
                        taskEntity.setSize(totalBytes);

                    }
                    @Override
                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                    }

                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {

                        // Status 4 marks a finished file, the same value used above when an
                        // undeletable file is kept.
                        taskEntity.setDir(target.toString());
                        taskEntity.setStatus(4);
                        dao.updateEntity(taskEntity);
                        if(listener!=null){
                            listener.onDownloaded(taskEntity);
                        }
                    }

                    // On error the record keeps a null dir, so a later downloadMakeUpPdf call for
                    // the same URL is not skipped.
                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        String error1 = "error : " + e.toString();
                    }

                });
        // start is asynchronous, so downloadFile returns before any listener method runs.
        downloadTask.start();
    }

    /**
     * Returns true only for paths strictly below dir. The directory itself fails because its
     * canonical path lacks the trailing separator. For example, base /sdcard/norrovel with target
     * /sdcard/norrovel/a.pdf passes, and /sdcard/norrovel2/a.pdf does not.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
