/*
 * Feeds an adapter view with one row per course item and drives each row's download button.
 * getView inflates or reuses a row, and bindItem styles it by item type ("video", "courseware" or
 * "audio"). It then sets the button from the stored download record: video records come from
 * VodDownloadManager, and file and audio records from DownloadCoursewareDaoUtil. A row tap goes to
 * playVideo for videos and to handleCoursewareClick otherwise. Both check expiry and network, may
 * show a mobile-data dialog, and then start or pause a background service or open the finished
 * item. Stored statuses 1 to 5 map to WAIT, STOP, START, DONE and ERROR on both paths.
 */
package com.app.course.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.greendao.entity.CoursewareEntity;
import com.app.core.RouteNavigator;
import com.app.core.net.NetUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.download.VodDownloadManager;
import com.app.course.service.DownloadCoursewareService;
import com.app.course.service.VideoDownloadService;
import com.app.course.ui.Download.DownloadStateButton;
import com.app.course.ui.video.CoursewareDownloader;
import com.app.course.ui.video.DownloadCallback;
import com.tencent.stat.StatService;

import java.util.List;

public class CoursewareDialogAdapter extends BaseAdapter implements DownloadCallback{

    /**
     * Used for inflating, resources, toasts, dialogs and starting services and activities.
     * showToast and handleCoursewareClick return early when it is null.
     */
    private Activity activity;

    /**
     * getCount and getItem treat a null list as empty, but getView indexes it directly.
     */
    private List<CoursewareEntity> entities;
    private LayoutInflater inflater;
    private VodDownloadManager vodManager;
    private DownloadCoursewareDaoUtil downloadDao;
    /**
     * Supplies the course id for action logs and the make-up PDF url used in playVideo.
     */
    private CourseEntity course;
    /**
     * subjectId and subjectName are copied onto each new video or file download record built in
     * this adapter.
     */
    private int subjectId;
    private String subjectName;

    /**
     * Builds its own VodDownloadManager and DownloadCoursewareDaoUtil from the activity. Download
     * state is therefore read from those stores on each bind rather than kept in the adapter.
     */
    CoursewareDialogAdapter(Activity activity, List<CoursewareEntity> entities,
                            CourseEntity courseEntity, int subjectId,String subjectName) {
        this.activity = activity;
        this.entities = entities;
        this.course = courseEntity;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.inflater = LayoutInflater.from(this.activity);
        this.vodManager = new VodDownloadManager(this.activity);
        downloadDao = new DownloadCoursewareDaoUtil(this.activity);

    }

    @Override
    public int getCount() {
        return this.entities == null ? 0 : this.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.entities == null
                ? null : this.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // Inflates a row only when no recycled view is offered. The holder is stored as the view
        // tag so that later calls reuse its bound fields.
        if (view == null) {

            view = inflater.inflate(
                    LayoutRes2.item_view_courseware_dialog,
                    viewGroup, false);

            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebinds on every call, because a recycled row still shows the previous item's text,
        // colours and button.
        bindItem(holder, this.entities.get(i));
        return view;
    }

    private void bindVideo(ViewHolder holder, CoursewareEntity entity) {
        // Looks up the video's record by its webcast id. A null result leaves the button at the
        // INITIAL state that bindItem set.
        VodDownLoadMyEntity downLoadEntity =
                vodManager.findByDownloadId(entity.getPlayWebcastId());
        // Make-up entries get the purple label and other videos the red one; only the label and
        // its colour differ.
        if (entity.isMakeUp()){
            holder.coursewareNames.setText(entity.getCourseName());
            holder.coursewareType.setBackgroundResource(DrawableRes2.view_courseware_purple);
            holder.txTypeName.setText("精华");
            holder.txTypeName.setTextColor(activity.getResources().getColor(ColorRes2.color_value_8b8cf6));
        }else {
            holder.coursewareNames.setText(entity.getCourseName());
            holder.coursewareType.setBackgroundResource(DrawableRes2.view_course_type_red);
            holder.txTypeName.setText("视频");
            holder.txTypeName.setTextColor(activity.getResources().getColor(ColorRes2.color_value_f98d8d));
        }

        DownloadStateButton btn = holder.coursewareBtn;

        if (downLoadEntity != null && downLoadEntity.getNStatus() != null) {

            // Stored status 1 to 5 maps to WAIT, STOP, START, DONE and ERROR. Any other value
            // keeps INITIAL.
            switch (downLoadEntity.getNStatus()) {
                case 5:
                    btn.setStatus(DownloadStateButton.Status.ERROR);
                    break;
                case 4:
                    btn.setStatus(DownloadStateButton.Status.DONE);
                    break;
                case 3:
                    btn.setStatus(DownloadStateButton.Status.START);
                    // For a provider ending in "baijia" the method returns here, so the button
                    // shows START without a progress rate.
                    if(downLoadEntity.getLiveProvider().endsWith("baijia")){
                        return;
                    }
                    btn.setStatus(DownloadStateButton.Status.START);
                    // Passes the stored NPercent value straight to the button.
                    btn.setProgressRate(downLoadEntity.getNPercent());
                    String message = "entity.getNPercent() : " + downLoadEntity.getNPercent();
                    break;
                case 2:
                    btn.setStatus(DownloadStateButton.Status.STOP);
                    break;
                case 1:
                    btn.setStatus(DownloadStateButton.Status.WAIT);
                    break;
            }
        }
    }

    private void bindCourseware(ViewHolder holder, CoursewareEntity entity) {

        // File records are keyed by file path. handleCoursewareClick uses the same key for
        // non-audio items, so a row and its tap see the same record.
        DownloadCoursewareEntity downloadEntity =
                downloadDao.getEntity(entity.getFilePath());
        // Make-up entries show the bundle name and ordinary ones the file name; both use the
        // yellow label.
        if (entity.isMakeUp()) {
            holder.txTypeName.setText("笔记");
            holder.coursewareNames.setText(entity.getBundleName());
        } else {
            holder.txTypeName.setText("课件");
            holder.coursewareNames.setText(entity.getFileName());
        }
        holder.coursewareType.setBackgroundResource(DrawableRes2.view_courseware_type_yellow);
        holder.txTypeName.setTextColor(activity.getResources().getColor(ColorRes2.color_value_ffa748));
        // No record means the file was never queued, so the button keeps INITIAL.
        if (downloadEntity == null) {
            return;
        }

        // Progress is endPos * 100 / size in float arithmetic; for example, endPos 512 and size
        // 2048 give 25.0. A size of 0 skips the update instead of dividing by zero.
        if (downloadEntity.getSize() != 0) {
            holder.coursewareBtn.setProgressRate(downloadEntity.getEndPos()
                    * 100.0F / downloadEntity.getSize());
        }
        // A null status is passed as 0, which toButtonStatus maps to INITIAL, so no null is
        // unboxed there.
        if (downloadEntity.getStatus() != null) {
            holder.coursewareBtn.setStatus(toButtonStatus(downloadEntity.getStatus()));
        } else {
            holder.coursewareBtn.setStatus(toButtonStatus(0));
        }
    }

    private void bindItem(final ViewHolder holder, final CoursewareEntity entity) {
        // Resets the button first, so a recycled row never keeps the previous item's state when
        // the new item has no record or an unmapped status.
        holder.coursewareBtn.setStatus(DownloadStateButton.Status.INITIAL);

        // The type must not be null here, because a switch on a null String throws
        // NullPointerException. Types other than the three listed only get the reset button.
        switch (entity.getType()) {
            case "video":
                bindVideo(holder, entity);
                break;
            case "courseware":
                bindCourseware(holder, entity);
                break;
            case "audio":
                bindAudio(holder, entity);
                break;
            default:
                break;
        }

        // The listener is replaced on every bind and captures this row's entity and button, so a
        // reused view acts on its current item.
        holder.coursewareLayout.setOnClickListener(v -> {

            if (TextUtils.isEmpty(entity.getType())) {
                return;
            }

            // Only "video" takes the VodDownloadManager path; every other non-empty type goes to
            // handleCoursewareClick.
            if (entity.getType().equals("video")) {
                playVideo(entity, holder.coursewareBtn);
            } else {//课件和音频
                handleCoursewareClick(entity, holder.coursewareBtn);
            }
        });
    }

    private void bindAudio(ViewHolder holder, CoursewareEntity entity) {
        // Audio rows append a fixed suffix to the file name. They are looked up by bundle id, the
        // same key handleCoursewareClick uses for audio.
        holder.coursewareNames.setText(entity.getFileName() + "_录音");
        holder.coursewareType.setBackgroundResource(DrawableRes2.view_courseware_type_blue);
        holder.txTypeName.setText("音频");
        holder.txTypeName.setTextColor(activity.getResources().getColor(ColorRes2.color_value_6bbfff));
        DownloadCoursewareEntity downloadEntity =
                downloadDao.getDownloadEntity(entity.getBundleId());
        if (downloadEntity == null) {
            return;
        }

        // Uses the same progress formula as bindCourseware and is likewise skipped when size is 0.
        if (downloadEntity.getSize() != 0) {
            holder.coursewareBtn.setProgressRate(downloadEntity.getEndPos()
                    * 100.0F / downloadEntity.getSize());
        }
        if (downloadEntity.getStatus() != null) {
            holder.coursewareBtn.setStatus(toButtonStatus(downloadEntity.getStatus()));
        } else {
            holder.coursewareBtn.setStatus(toButtonStatus(0));
        }
    }

    /**
     * Callers must pass a non-null status, because a null Integer would throw when unboxed for the
     * switch. Placing default before case 5 does not change matching, so 5 still gives ERROR and
     * anything outside 1 to 5 gives INITIAL.
     */
    private DownloadStateButton.Status toButtonStatus(Integer status) {
        switch (status) {
            case 4:
                return DownloadStateButton.Status.DONE;
            case 3:
                return DownloadStateButton.Status.START;
            case 2:
                return DownloadStateButton.Status.STOP;
            case 1:
                return DownloadStateButton.Status.WAIT;
            default:
                return DownloadStateButton.Status.INITIAL;
            case 5:
                return DownloadStateButton.Status.ERROR;

        }
    }

    private void playVideo(CoursewareEntity entity, DownloadStateButton coursewareBtn) {
        if (entity == null) {
            showToast("此课程暂无法下载");
            return;
        }
        // Here replayState 1 blocks only ordinary videos. handleDownloadAction checks replayState
        // again without exempting make-up entries.
        if(!entity.isMakeUp()) {
            if (entity.getReplayState() == 1) {
                showToast("课程已过期，如有问题请联系班主任");
                return;
            }
        }
        // Reuses the stored record when one exists, so pause and resume act on the same download.
        final VodDownLoadMyEntity dlEntity = vodManager.findByDownloadId(entity.getPlayWebcastId());
        UserActionLog.recordAction(activity, "sc_vedio", "schedulepage",
                course.getCourseId());
        // This adapter is passed as the DownloadCallback. For make-up entries, the course's
        // make-up PDF is requested on every tap, before the video action.
        CoursewareDownloader downLoader = new CoursewareDownloader(activity, this);
        if (entity.isMakeUp()) {
            downLoader.downloadMakeUpPdf(course.getPdfUrlForMakeUp());
        }
        VodDownLoadMyEntity downLoadEntity;

        if (dlEntity != null) {
            downLoadEntity = dlEntity;
        } else {
            // The new record is filled from the entity but not saved here; it is only handed to
            // the video service by startVodDownload or pauseVodDownload.
            downLoadEntity = new VodDownLoadMyEntity();
            downLoadEntity.setLiveProvider(entity.getLiveProvider());
            downLoadEntity.setDownLoadId(entity.getPlayWebcastId());
            downLoadEntity.setCourseId(entity.getCourseId());
            downLoadEntity.setVodSubject(entity.getCourseName());
            downLoadEntity.setCoursePackageName(entity.getPackageName());
            downLoadEntity.setIsTraining(entity.getIsTraining() + "");
            downLoadEntity.setIsMakeUp(entity.isMakeUp());
            downLoadEntity.setDownLoadUrl(entity.getFilePath());
            downLoadEntity.setTeacherName(entity.getFileName());
            downLoadEntity.setCourseTime(entity.getCourseTime());
            downLoadEntity.setReadTime(entity.getBundleName());
            downLoadEntity.setSubjectId(subjectId);
            downLoadEntity.setSubjectName(subjectName);
            // An unsaved "baijia" entry stops here, so the tap has no further effect. A stored one
            // continues below.
            if(entity.getLiveProvider().equals("baijia")){
                return;
            }
        }

        // Network checks apply only when the button is not DONE, so a finished video still opens
        // without a connection.
        if (coursewareBtn.getStatus() != DownloadStateButton.Status.DONE) {

            // Only network types 0 and 2 stop here. Any other type goes straight on to
            // handleDownloadAction.
            if (NetUtils.getNetworkType(activity) == 0) {  //网络错误
                showToast("请检查网络连接");
                return;
            }
            //非wifi网络弹框提醒
            if (NetUtils.getNetworkType(activity) == 2) {
                confirmWifiDownload(entity, downLoadEntity, coursewareBtn);
                return;
            }
        }

        handleDownloadAction(entity, downLoadEntity, coursewareBtn);

    }

    /**
     * Posts to the UI thread, so it can be called from any thread. With no activity it does
     * nothing.
     */
    public void showToast(final String msg) {

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ToastUtils.showShort(activity, msg);
            }
        });
    }

    /**
     * Acts on the button's current state, not the stored status. It sets the next state before
     * contacting the service, so a second tap toggles back.
     */
    private void handleDownloadAction(CoursewareEntity entity, VodDownLoadMyEntity downLoadEntity, DownloadStateButton coursewareBtn
    ) {
        if (entity == null) {
            return;
        }

        // This check also covers make-up entries, so a make-up video with replayState 1 that
        // passed playVideo is refused here.
        if (entity.getReplayState() == 1) {
            showToast("课程已过期，如有问题请联系班主任");
            return;
        }
        switch (coursewareBtn.getStatus()) {
            // INITIAL, STOP and ERROR all queue the video by setting the button to WAIT and
            // starting the service. WAIT and START both pause it by setting STOP.
            case INITIAL:
                StatService.trackCustomEvent(activity, "downloadpage-download");
                coursewareBtn.setStatus(DownloadStateButton.Status.WAIT);
                startVodDownload(downLoadEntity);
                break;

            case WAIT:
                StatService.trackCustomEvent(activity, "downloadpage-pausedownload");
                coursewareBtn.setStatus(DownloadStateButton.Status.STOP);
                pauseVodDownload(downLoadEntity);
                break;
            case START:
                StatService.trackCustomEvent(activity, "downloadpage-pausedownload");
                coursewareBtn.setStatus(DownloadStateButton.Status.STOP);
                pauseVodDownload(downLoadEntity);
                break;
            case STOP:
                StatService.trackCustomEvent(activity, "downloadpage-download");
                coursewareBtn.setStatus(DownloadStateButton.Status.WAIT);

                startVodDownload(downLoadEntity);
                break;
            case ERROR:
                StatService.trackCustomEvent(activity, "downloadpage-download");
                coursewareBtn.setStatus(DownloadStateButton.Status.WAIT);

                startVodDownload(downLoadEntity);
                break;
            case DONE:
                // DONE opens the local player unless the provider is "baijia". The course id must
                // parse as an int, otherwise Integer.parseInt throws NumberFormatException.
                StatService.trackCustomEvent(activity, "downloadpage-openfile");
                if ("baijia".equals(entity.getLiveProvider())) {
                    return;
                }
                RouteNavigator.openNewVideoOnlive(entity.getPlayWebcastId(), entity.getCourseName(),
                        Integer.parseInt(entity.getCourseId()), entity.getQuizzesGroupId()
                        , false, 0, 4, -1, entity.getPackageName(), "",
                        "POINT", entity.isMakeUp(), entity.getLiveProvider(), true);

                break;
        }

    }

    private void handleCoursewareClick(CoursewareEntity entity, DownloadStateButton btn) {
        if (activity == null || entity == null) {
            return;
        }
        if(entity.getReplayState() == 1){//课程过期
            showToast("课程已过期，如有问题请联系班主任");
            return;
        }

        DownloadCoursewareEntity downloadEntity;

        // Audio records are keyed by bundle id and other files by file path, matching bindAudio
        // and bindCourseware.
        if (entity.getType().equals("audio")) {
            UserActionLog.recordAction(activity, "sc_dlvoice", "schedulepage",
                    course.getCourseId());

            downloadEntity = downloadDao.getDownloadEntity(entity.getBundleId());
        } else {
            UserActionLog.recordAction(activity, "sc_dlkejian", "schedulepage",
                    course.getCourseId());

            downloadEntity = downloadDao.getEntity(entity.getFilePath());
        }
        // Copies the entity's live provider onto the stored record on each tap, before the record
        // is passed on.
        if(downloadEntity != null){
            downloadEntity.setLiveProvider(entity.getLiveProvider());
        }

        // Dispatches on stored status. 4 opens the file, no record creates one, and null starts
        // fresh. 1 or 3 pause, and any other value resumes after the network check. For example,
        // status 5 passes the check, shows WAIT, and toggleDownload restarts it and sets status 3.
        if (downloadEntity != null && downloadEntity.getStatus() != null &&
                downloadEntity.getStatus() == 4) {
            openFile(downloadEntity);
        } else {
            if (downloadEntity == null) {
                createDownloadEntity(entity, btn);
                return;
            } else if (downloadEntity.getStatus() == null) {

                // A true result means a toast or dialog has taken over, so nothing starts now;
                // confirming the dialog starts it later.
                if (checkNetworkAndWarn(downloadEntity)) {
                    return;
                }
                btn.setStatus(DownloadStateButton.Status.WAIT);

                startDownload(downloadEntity);
                return;

            } else if (downloadEntity.getStatus() == 3 || downloadEntity.getStatus() == 1) {
                // Status 1 or 3 is about to be paused by toggleDownload, so the button shows STOP.
                btn.setStatus(DownloadStateButton.Status.STOP);
            } else {
                if (checkNetworkAndWarn(downloadEntity)) {
                    return;
                }
                btn.setStatus(DownloadStateButton.Status.WAIT);
            }
            // Reached for the pause branch and the resume branch. startDownload hands these
            // non-null statuses to toggleDownload.
            startDownload(downloadEntity);
        }
    }

    /**
     * Returns true when the caller must stop: type 0 shows the connection toast, and type 2 shows
     * the confirmation dialog. Otherwise it returns false and the caller goes on.
     */
    private boolean checkNetworkAndWarn(DownloadCoursewareEntity downloadEntity) {
        if (NetUtils.getNetworkType(activity) == 0) {  //网络错误
            showToast("请检查网络连接");
            return true;
        } else {
            //非wifi网络弹框提醒
            if (NetUtils.getNetworkType(activity) == 2) {
                showNetworkWarning(downloadEntity);
                return true;
            }
        }
        return false;
    }

    private void openFile(DownloadCoursewareEntity downloadEntity) {
        StatService.trackCustomEvent(activity, "downloadpage-openfile");
        // Needs a non-empty local path, otherwise nothing is opened, even though the open event
        // was already tracked.
        if (downloadEntity == null || downloadEntity.getDir() == null ||
                downloadEntity.getDir().length() < 1)
            return;

        // Marks the record as opened and saves it only the first time, so later opens do not write
        // to the DAO.
        if ( downloadEntity.getHasOpen() == null || !downloadEntity.getHasOpen()){
            downloadEntity.setHasOpen(true);
            downloadDao.updateEntity(downloadEntity);
        }

        // A null intent is skipped without feedback. A failed launch is caught and shows a toast
        // instead of escaping.
        Intent intent = DensityUtils.getOpenFileIntent(activity, downloadEntity.getDir());
        if (intent != null) {
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("无对应可用应用");
            }
        }

    }

    /**
     * Shown by checkNetworkAndWarn; only the right button is given an action here.
     */
    private void showNetworkWarning(final DownloadCoursewareEntity entity) {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        builder.setTitle("网络提示");
        builder.setContent("您当期处于非wifi环境下，继续下载将耗费您的移动流量，是否继续");
        builder.setLeftText( "取消");
        builder.setRightText("继续");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls startDownload with the same record.
                startDownload(entity);

            }
        });
        builder.build().show();
    }

    /**
     * 开始下载课件文件
     */
    private void startDownloadService(DownloadCoursewareEntity entity) {
        if (entity == null) {
            return;
        }
        // Sends the record as an extra under the same key the stop intent uses.
        Intent download = new Intent();
        download.setClass(activity, DownloadCoursewareService.class);
        download.putExtra("DownloadCoursewareEntity", entity);
        activity.startService(download);
    }

    private void stopDownloadService(DownloadCoursewareEntity entity) {
        if (entity == null) {
            return;
        }
        Intent stopIntent = new Intent();
        stopIntent.setClass(activity, DownloadCoursewareService.class);
        stopIntent.putExtra("DownloadCoursewareEntity", entity);
        // Uses the same service and key as startDownloadService, plus a stop flag. The record is
        // then marked status 2 and saved, so a later bind shows STOP.
        stopIntent.putExtra("stop", true);
        activity.startService(stopIntent);

        entity.setStatus(2);
        getDownloadDao().updateEntity(entity);
    }

    /**
     * A record with null status is treated as new and sent straight to the service. Any other
     * record, or null, goes to toggleDownload, which returns on null.
     */
    public void startDownload(DownloadCoursewareEntity entity) {

        if (entity != null && entity.getStatus() == null) {
            StatService.trackCustomEvent(activity, "downloadpage-download");
            Intent download = new Intent();
            download.setClass(activity, DownloadCoursewareService.class);
            download.putExtra("DownloadCoursewareEntity", entity);
            // A failure to start the service is ignored, and the button keeps the WAIT state set
            // by the caller.
            try {
                activity.startService(download);
            } catch (Exception ex) {
            }

        } else {
            toggleDownload(entity);
        }
    }

    private void toggleDownload(DownloadCoursewareEntity entity) {
        if (entity == null) {
            return;
        }
        // The status must be non-null, because unboxing null would throw; startDownload routes
        // null status elsewhere. 1 or 3 pause to 2, 2 or 5 resume to 3, and other values such as 4
        // change nothing. A resume sets 3 in memory only, while a pause is also saved by
        // stopDownloadService.
        switch (entity.getStatus()) {
            case 1:
                StatService.trackCustomEvent(activity, "downloadpage-pausedownload");
                stopDownloadService(entity);

                entity.setStatus(2);
                break;
            case 3:
                StatService.trackCustomEvent(activity, "downloadpage-pausedownload");
                stopDownloadService(entity);

                entity.setStatus(2);
                break;
            case 2:
                StatService.trackCustomEvent(activity, "downloadpage-download");
                startDownloadService(entity);
                entity.setStatus(3);
                break;
            case 5:
                StatService.trackCustomEvent(activity, "downloadpage-download");
                startDownloadService(entity);
                entity.setStatus(3);
                break;
        }

    }

    private void createDownloadEntity(CoursewareEntity entity, DownloadStateButton btn) {
        // Builds and stores a fresh record, then follows the same network check and start as a
        // record with null status.
        DownloadCoursewareEntity downloadEntity = new DownloadCoursewareEntity();

        if (entity.getType().equals("courseware")) {
            downloadEntity.setFileName(entity.getFileName());
            downloadEntity.setFilePath(entity.getFilePath());
            downloadEntity.setBundleId(entity.getBundleId());
            downloadEntity.setBundleName(entity.getBundleName());
            downloadEntity.setCourseType("courseware");
            downloadEntity.setLiveProvider(entity.getLiveProvider());
            downloadEntity.setSubjectName(subjectName);
            downloadEntity.setSubjectId(subjectId);
        }else if (entity.getType().equals("audio")) {

            // "baijia" audio returns before anything is stored, so the tap has no effect.
            if (entity.getLiveProvider().equals("baijia")) {
                return;
            }
            downloadEntity.setFileName(entity.getFileName());
            downloadEntity.setFilePath(entity.getFilePath());
            downloadEntity.setBundleId(entity.getBundleId());
            downloadEntity.setBundleName(entity.getBundleName());
            downloadEntity.setCourseType("audio");
            downloadEntity.setLiveProvider(entity.getLiveProvider());
            downloadEntity.setSubjectName(subjectName);
            downloadEntity.setSubjectId(subjectId);
        }
        // The record is saved before the network check. If the dialog is cancelled, the record
        // remains with null status, and the next tap takes the null-status branch.
        downloadDao.addEntity(downloadEntity);
        if (checkNetworkAndWarn(downloadEntity)) {
            return;
        }
        btn.setStatus(DownloadStateButton.Status.WAIT);
        startDownload(downloadEntity);
    }


    /**
     * 暂停视频下载进程
     */
    private void pauseVodDownload(VodDownLoadMyEntity entity) {
        Intent intent = new Intent();
        // "baijia" records are skipped entirely, so neither the service nor the stored record is
        // touched.
        if (entity.getLiveProvider().equals("baijia")) {
            return;
        }
        // Sends a stop request to the video service, then saves the record through
        // vodManager.update so the next bind can read it back.
        intent.setClass(activity, VideoDownloadService.class);
        intent.putExtra("VodDownLoadMyEntity", entity);
        intent.putExtra("downStatus", "stop");
        activity.startService(intent);
        // 更新下载记录
        vodManager.update(entity);
    }

    //获取DownloadCoursewareDaoUtil
    private DownloadCoursewareDaoUtil getDownloadDao() {
        // Lazily recreates the DAO. The constructor already sets it, so stopDownloadService
        // normally uses the same instance as the rest of the adapter.
        if (downloadDao == null) {
            downloadDao = new DownloadCoursewareDaoUtil(activity);
        }
        return downloadDao;
    }

    /**
     * 显示下载是否用流量提示
     */
    private void confirmWifiDownload(CoursewareEntity entity, VodDownLoadMyEntity downLoadEntity, DownloadStateButton coursewareBtn) {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        builder.setTitle("网络提示");
        builder.setContent("您当期处于非wifi环境下，继续下载将耗费您的移动流量，是否继续");
        builder.setLeftText("取消");
        builder.setRightText("继续");
        // Confirming re-enters handleDownloadAction directly, so the network check is not
        // repeated. The button state at confirm time decides the action.
        builder.setRightClickListener(view -> {
            if (entity != null && !TextUtils.isEmpty(entity.getType())) {
                handleDownloadAction(entity, downLoadEntity, coursewareBtn);
            }
        });
        builder.build().show();

    }

    private void startVodDownload(final VodDownLoadMyEntity entity) {

        // Exceptions while building or sending the intent are caught and logged, and the button
        // keeps the WAIT state set by handleDownloadAction.
        try {
            Intent intent = new Intent();
            if (entity.getLiveProvider().equals("baijia")) {
                return;
            }
            intent.setClass(activity, VideoDownloadService.class);
            intent.putExtra("VodDownLoadMyEntity", entity);
            activity.startService(intent);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds one row's views. Its fields are filled by ButterKnife.bind through
     * CoursewareDialogAdapter$ViewHolder_ViewBinding, and the holder is kept as the row's tag.
     */
    static class ViewHolder {

        RelativeLayout coursewareType;
        TextView txTypeName;
        DownloadStateButton coursewareBtn;
        TextView coursewareNames;
        RelativeLayout coursewareLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Required by DownloadCallback. This adapter is the callback passed to the
     * CoursewareDownloader created in playVideo.
     */
    @Override
    public void onDownloaded(DownloadCoursewareEntity downloadCoursewareEntity) {

    }
}
