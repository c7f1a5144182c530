/*
 * Builds a bottom-anchored dialog listing a course's downloadable items: first the attachment
 * PDFs, then, when the course has a webcast id and live status 3 or 4, an optional make-up PDF, an
 * audio entry, a video entry and an optional make-up video. onCreate binds the views and calls
 * loadAttachments, which either uses the attachments already on the course or requests them, and
 * each handled outcome ends in loadCoursewareList. loadCoursewareList builds the entries and hands
 * them to CoursewareDialogAdapter. While the list is built, the attachment, make-up PDF and audio
 * builders add a row to the download DAO when no matching row exists. Between onStart and onStop a
 * Timer asks the adapter to redraw its rows every two seconds.
 */
package com.app.course.ui.vip;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.core.greendao.dao.AttachmentEntity;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.entity.CoursewareEntity;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.DensityUtils;
import com.app.course.LayoutIds;
import com.app.course.ViewIds;
import com.app.course.util.AttachmentJsonParser;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursewareDialog extends Dialog implements View.OnClickListener {
    @BindView(2131367100) // ViewIds.view_courseware_listview, set in its static block
    ListView nsList;
    @BindView(ViewIds.view_courseware_canel)
    ImageView txCanel;
    /**
     * Read by every builder method; all course-derived entries come from this one object, and
     * loadAttachments may store fetched attachments back onto it.
     */
    private CourseEntity course;
    private Activity activity;
    private String packageName;
    private Timer timer;
    /**
     * Assigned only by loadCoursewareList; it stays null until then, and stays null for good when
     * course is null.
     */
    private List<CoursewareEntity> coursewareList;
    private DownloadCoursewareDaoUtil downloadDao;
    /**
     * Copied into every entry and DAO row; with the four-argument constructor it stays 0, and
     * subjectName stays null.
     */
    private int subjectId;
    private String subjectName;
    /**
     * Stays null until the list is built, which may follow an asynchronous request, so RefreshTask
     * checks it before redrawing.
     */
    private CoursewareDialogAdapter adapter;

    /**
     * Unlike the six-argument constructor, this one leaves subjectId and subjectName unset.
     */
    public CoursewareDialog(Activity context, int themeResId, CourseEntity course, String packageName) {
        super(context, themeResId);
        this.activity = context;
        this.course = course;
        this.packageName = packageName;
        downloadDao = new DownloadCoursewareDaoUtil(activity);
    }

    public CoursewareDialog(Activity context, int themeResId, CourseEntity course, String packageName,
                            int subjectId, String subjectName) {
        super(context, themeResId);
        this.activity = context;
        this.course = course;
        this.packageName = packageName;
        downloadDao = new DownloadCoursewareDaoUtil(activity);
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    /**
     * Mirrors the course's webcast fields into a video entry with an empty file path, and adds no
     * DAO row, unlike the PDF and audio builders. The teacher unit id is filled from
     * courseOnShowId.
     */
    private CoursewareEntity buildVideoEntity() {
        CoursewareEntity videoEntity = new CoursewareEntity();
        videoEntity.setLiveProvider(course.getLiveProvider());
        videoEntity.setPlayWebcastId(course.getPlayWebcastId());
        videoEntity.setCourseId(course.getCourseId() + "");
        videoEntity.setCourseName(course.getCourseName());
        videoEntity.setPackageName(packageName);
        videoEntity.setTeacherUnitId(course.getCourseOnShowId());
        videoEntity.setType("video");
        videoEntity.setIsTraining(course.getIsTraining());
        videoEntity.setCourseOnShowId(course.getCourseOnShowId());
        videoEntity.setReplayState(course.getReplayState());
        videoEntity.setFilePath("");
        videoEntity.setMakeUp(false);
        videoEntity.setSubjectId(subjectId);
        videoEntity.setSubjectName(subjectName);

        return videoEntity;
    }

    /**
     * Falls back to the regular live provider when no make-up provider is set. The file path joins
     * the make-up PDF's prefix and url, and a missing or empty part counts as "": prefix P and url
     * U give PU, and a null make-up entity gives "".
     */
    private CoursewareEntity buildMakeUpVideoEntity() {
        CoursewareEntity videoEntity = new CoursewareEntity();
        if (TextUtils.isEmpty(course.getLiveProviderMakeUp())) {
            videoEntity.setLiveProvider(course.getLiveProvider());
        } else {
            videoEntity.setLiveProvider(course.getLiveProviderMakeUp());
        }
        videoEntity.setPlayWebcastId(course.getPlayWebcastIdForMakeUp());
        videoEntity.setCourseId(course.getCourseId() + "");
        videoEntity.setCourseName(course.getCourseName() + "【精华版】");
        videoEntity.setPackageName(packageName);
        videoEntity.setTeacherUnitId(course.getCourseOnShowId());
        videoEntity.setType("video");
        videoEntity.setIsTraining(course.getIsTraining());
        videoEntity.setCourseOnShowId(course.getCourseOnShowId());
        videoEntity.setReplayState(course.getReplayState());
        videoEntity.setFilePath((course.getPdfUrlForMakeUp() != null
                && !TextUtils.isEmpty(course.getPdfUrlForMakeUp().getPdfUrlForMakeUpPrefix())
                ? course.getPdfUrlForMakeUp().getPdfUrlForMakeUpPrefix() : "") +
                (course.getPdfUrlForMakeUp() != null
                        && !TextUtils.isEmpty(course.getPdfUrlForMakeUp().getPdfUrlForMakeUp())
                        ? course.getPdfUrlForMakeUp().getPdfUrlForMakeUp() : ""));
        videoEntity.setFileName(course.getCourseTeacherName());
        // A read time on the course itself wins; otherwise the make-up entity's read time is
        // turned into text, or "" when that entity is null.
        if (course.getPdfReadTimeForMakeUp() == null) {
            videoEntity.setBundleName(course.getPdfUrlForMakeUp() != null ?
                    "" + course.getPdfUrlForMakeUp().getPdfReadTimeForMakeUp() : "");
        } else {
            videoEntity.setBundleName(course.getPdfReadTimeForMakeUp());
        }
        videoEntity.setMakeUp(true);
        videoEntity.setCourseTime(course.getAttendClassDate());
        videoEntity.setSubjectName(subjectName);
        videoEntity.setSubjectId(subjectId);

        return videoEntity;
    }

    /**
     * Each field read from the make-up entity is guarded, so a null entity still yields an entry,
     * with an empty name, an empty path and bundle id 0.
     */
    private CoursewareEntity buildMakeUpPdfEntity() {
        CoursewareEntity pdfEntity = new CoursewareEntity();
        CoursewareMakeUpEntity pdfMakeUpEntity = course.getPdfUrlForMakeUp();
        String name = "";
        if (pdfMakeUpEntity != null && !TextUtils.isEmpty(pdfMakeUpEntity.getPdfNameForMakeUp())) {
            int dotIndex = pdfMakeUpEntity.getPdfNameForMakeUp().indexOf(".");
            // The name is cut at its first dot only when that dot is past index 1, so "notes.pdf"
            // becomes "notes【精华版】". Otherwise the whole name keeps its extension and gets the
            // suffix.
            if (dotIndex > 1) {
                name = pdfMakeUpEntity.getPdfNameForMakeUp().substring(0, dotIndex) + "【精华版】";
            } else {
                name = pdfMakeUpEntity.getPdfNameForMakeUp() + "【精华版】";
            }
        }

        pdfEntity.setFileName(pdfMakeUpEntity == null ? "" : pdfMakeUpEntity.getPdfNameForMakeUp());
        pdfEntity.setFilePath((pdfMakeUpEntity != null && !TextUtils.isEmpty
                (pdfMakeUpEntity.getPdfUrlForMakeUpPrefix()) ?
                pdfMakeUpEntity.getPdfUrlForMakeUpPrefix() : "")
                + (pdfMakeUpEntity != null && !TextUtils.isEmpty(pdfMakeUpEntity.getPdfUrlForMakeUp()) ?
                pdfMakeUpEntity.getPdfUrlForMakeUp() : ""));
        pdfEntity.setBundleId((pdfMakeUpEntity
                != null && !TextUtils.isEmpty(pdfMakeUpEntity.getPdfIdForMakeUp())) ?
                Integer.parseInt(pdfMakeUpEntity.getPdfIdForMakeUp()) : 0);
        pdfEntity.setBundleName(name);
        pdfEntity.setType("courseware");
        pdfEntity.setSubjectName(subjectName);
        pdfEntity.setSubjectId(subjectId);
        pdfEntity.setMakeUp(true);

        // The lookup key is built like the stored path, so a row is inserted only once per path and
        // reopening the dialog adds no duplicates.
        if (downloadDao.getEntity((pdfMakeUpEntity != null && !TextUtils.isEmpty(pdfMakeUpEntity.getPdfUrlForMakeUpPrefix()) ?
                pdfMakeUpEntity.getPdfUrlForMakeUpPrefix() : "") +
                (pdfMakeUpEntity != null && !TextUtils.isEmpty(pdfMakeUpEntity.getPdfUrlForMakeUp()) ?
                pdfMakeUpEntity.getPdfUrlForMakeUp() : "")) == null) {
            // The DAO row repeats the entry's name, path, id and bundle name, but sets its type
            // through setCourseType rather than setType.
            DownloadCoursewareEntity pdfDownloadEntity = new DownloadCoursewareEntity();
            pdfDownloadEntity.setFileName(pdfMakeUpEntity == null
                    ? "" : pdfMakeUpEntity.getPdfNameForMakeUp());
            pdfDownloadEntity.setFilePath((pdfMakeUpEntity != null && !TextUtils.isEmpty
                    (pdfMakeUpEntity.getPdfUrlForMakeUpPrefix()) ?
                    pdfMakeUpEntity.getPdfUrlForMakeUpPrefix() : "")
                    + (pdfMakeUpEntity != null && !TextUtils.isEmpty(pdfMakeUpEntity.getPdfUrlForMakeUp()) ?
                    pdfMakeUpEntity.getPdfUrlForMakeUp() : ""));
            pdfDownloadEntity.setBundleId((pdfMakeUpEntity != null && !TextUtils.isEmpty
                    (pdfMakeUpEntity.getPdfIdForMakeUp())) ? Integer.parseInt(pdfMakeUpEntity.getPdfIdForMakeUp()) : 0);
            pdfDownloadEntity.setBundleName(name);
            pdfDownloadEntity.setCourseType("courseware");
            pdfDownloadEntity.setIsMakeUp(true);
            pdfDownloadEntity.setSubjectName(subjectName);
            pdfDownloadEntity.setSubjectId(subjectId);
            downloadDao.addEntity(pdfDownloadEntity);
        }

        return pdfEntity;
    }

    /**
     * The audio path comes straight from the course's audio URL, and both bundle and file names
     * are the course name.
     */
    private CoursewareEntity buildAudioEntity() {
        CoursewareEntity audioEntity = new CoursewareEntity();
        audioEntity.setFileName(course.getCourseName());
        audioEntity.setFilePath(course.getAudioURL());
        audioEntity.setBundleName(course.getCourseName());
        audioEntity.setBundleId(course.getCourseId());
        audioEntity.setReplayState(course.getReplayState());
        audioEntity.setType("audio");
        audioEntity.setLiveProvider(course.getLiveProvider());
        audioEntity.setCourseOnShowId(course.getCourseOnShowId());
        audioEntity.setSubjectName(subjectName);
        audioEntity.setSubjectId(subjectId);
        // The lookup is by course id, not by path, so an existing row for this course blocks the
        // insert.
        if (downloadDao.getDownloadEntity(course.getCourseId()) == null) {
            // With no live provider the entry is still returned, but no DAO row is added.
            if (course.getLiveProvider() == null) return audioEntity;
            // A course whose provider is "baijia" gets an audio entry but no DAO row.
            if (!course.getLiveProvider().equals("baijia")) {
                DownloadCoursewareEntity downloadEntity = new DownloadCoursewareEntity();
                downloadEntity.setBundleName(course.getCourseName());
                downloadEntity.setFilePath(course.getAudioURL());
                downloadEntity.setFileName(course.getCourseName());
                downloadEntity.setBundleId(course.getCourseId());
                downloadEntity.setCourseType("audio");
                downloadEntity.setSubjectId(subjectId);
                downloadEntity.setSubjectName(subjectName);
                downloadDao.addEntity(downloadEntity);
            }
        }

        return audioEntity;
    }

    /**
     * Cuts at the first dot, not the last, so "ch1.part.pdf" gives "ch1"; a name without a dot is
     * returned whole, and null becomes "".
     */
    private static String nameWithoutExtension(String name) {
        if (name == null) return "";
        int dot = name.indexOf(".");
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * Returns null only when course is null; otherwise the list may be empty. The order is fixed:
     * attachments in their stored order, then make-up PDF, audio, video and make-up video.
     */
    private List<CoursewareEntity> buildCoursewareList() {
        if (course == null) return null;
        List<AttachmentEntity> l = course.getAttachments();
        List<CoursewareEntity> coursewareList = new ArrayList<>();

        if (l != null && l.size() > 0) {
            for (int i = 0; i < l.size(); i++) {
                CoursewareEntity courseware = new CoursewareEntity();
                AttachmentEntity entity = l.get(i);
                courseware.setFileName(entity.getCoursePdfName());
                courseware.setFilePath(entity.getCoursePdfUrlPrefix() == null ? "" : entity.getCoursePdfUrlPrefix()
                        + (entity.getCoursePdfUrL() == null ? "" : entity.getCoursePdfUrL()));
                // A null PDF id becomes bundle id 0 rather than throwing on unboxing.
                courseware.setBundleId(entity.getCoursePdfId() == null ? 0 : entity.getCoursePdfId().intValue());
                courseware.setBundleName(nameWithoutExtension(entity.getCoursePdfName()));
                courseware.setType("courseware");
                courseware.setSubjectId(subjectId);
                courseware.setSubjectName(subjectName);
                coursewareList.add(courseware);
                //数据库保存
                if (downloadDao.getEntity(entity.getCoursePdfUrlPrefix() == null ? "" : entity.getCoursePdfUrlPrefix()
                        + (entity.getCoursePdfUrL() == null ? "" : entity.getCoursePdfUrL())) == null) {
                    // Reached only when the DAO has no row under the same path string that the
                    // entry was given above.
                    DownloadCoursewareEntity downloadEntity = new DownloadCoursewareEntity();
                    downloadEntity.setFileName(entity.getCoursePdfName() == null ? "" : entity.getCoursePdfName());
                    downloadEntity.setFilePath(entity.getCoursePdfUrlPrefix() == null ? "" : entity.getCoursePdfUrlPrefix()
                            + (entity.getCoursePdfUrL() == null ? "" : entity.getCoursePdfUrL()));
                    downloadEntity.setBundleId(entity.getCoursePdfId() == null ? 0 : entity.getCoursePdfId().intValue());
                    downloadEntity.setBundleName(nameWithoutExtension(entity.getCoursePdfName()));
                    downloadEntity.setCourseType("courseware");
                    downloadEntity.setSubjectId(subjectId);
                    downloadEntity.setSubjectName(subjectName);
                    downloadDao.addEntity(downloadEntity);
                }
            }
        }

        // Without a webcast id none of the media entries are added, so only attachments are shown.
        if (TextUtils.isEmpty(course.getPlayWebcastId())) {
            return coursewareList;
        }
        Integer status = course.getCourseLiveStatus();
        // Compared with null first, because auto-unboxing a null Integer in == would throw. Any
        // status other than 3 or 4 adds no media entries.
        if (status != null && (status == 3 || status == 4)) {
            if (!TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp())) {//精华版ID不为空才显示
                coursewareList.add(buildMakeUpPdfEntity());
            }
            // Audio and video are added for every course reaching this branch, whether or not a
            // make-up id exists.
            coursewareList.add(buildAudioEntity());
            coursewareList.add(buildVideoEntity());

            // Uses the same make-up id check as the PDF above, so the make-up PDF and make-up
            // video always appear together or not at all.
            if (!TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp())) {
                coursewareList.add(buildMakeUpVideoEntity());
            }

        }
        return coursewareList;
    }

    /**
     * Attachments already on the course are used directly. Otherwise they are fetched by course id
     * and stored on the course, so the next opening skips the request. On a network error the list
     * is built without attachments; on a null body or malformed JSON it is likewise built without them.
     */
    private void loadAttachments(final CourseEntity course) {
        if (course == null || (course.getAttachments() != null && course.getAttachments().size() > 0)) {
            loadCoursewareList();
        } else {
            PostBuilder builder = RequestFactory.newPost();
            // The course id is sent as teachUnitId; the reply is expected to hold an
            // "attachmentList" array.
            builder.setUrl("mobile_uc/my_lesson/getAttachmentList");
            builder.putInt("teachUnitId", course.getCourseId());
            builder.build().execute(new JsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadCoursewareList();
                }

                @Override
                public void onResponse(JSONObject json, int id) {
                    if (json == null) {
                        loadCoursewareList();
                        return;
                    }
                    try {
                        JSONArray jsonArray = json.getJSONArray("attachmentList");
                        // Storing the parsed list on the shared course lets buildCoursewareList
                        // read it, and makes a later opening skip this request.
                        course.setAttachments(AttachmentJsonParser.parseAttachments(jsonArray));
                        loadCoursewareList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadCoursewareList();
                    }
                }
            });
        }
    }

    /**
     * Builds the list, sets the close listener, then binds the adapter; the listener is set before
     * the null check, so the dialog can still be closed when nothing is listed.
     */
    private void loadCoursewareList() {
        coursewareList = buildCoursewareList();

        txCanel.setOnClickListener(this);

        if (coursewareList == null) return;
        adapter = new CoursewareDialogAdapter(activity, coursewareList, course, subjectId, subjectName);
        nsList.setAdapter(adapter);
        // Must run after coursewareList is assigned, since the height depends on its size.
        adjustListHeight();
    }

    private void closeDialog() {
        cancel();
    }

    /**
     * More than seven entries fix the list at 511 dp, converted to pixels for the screen density;
     * seven or fewer keep the layout's own height.
     */
    private void adjustListHeight() {
        if (coursewareList == null) return;
        if (coursewareList.size() > 7) {
            ViewGroup.LayoutParams layoutParams = nsList.getLayoutParams();
            layoutParams.height = (int) DensityUtils.dpToPx(activity, 511.0F);
            nsList.setLayoutParams(layoutParams);
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so each start cancels any earlier timer and makes a
     * new one; this also keeps two timers from running together. The first run comes after one
     * second, then every two seconds.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        RefreshTask task = new RefreshTask();
        timer.schedule(task, 1000, 2000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.view_courseware_canel) {
            closeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(LayoutIds.view_courseware_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();//获取窗口
        WindowManager.LayoutParams params = window.getAttributes();//获得窗口属性
        // Pinned to the bottom and stretched to the full width, so the dialog shows as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM);//设置窗口在屏幕中的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽为匹配父类
        window.setAttributes(params);
        // Runs last so that nsList and txCanel are bound before any list building touches them.
        loadAttachments(course);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends a custom analytics event each time the dialog stops, whichever way it is closed.
        StatService.trackCustomEvent(activity, "downloadpage-close");
        // Cancelling here stops refreshes while the dialog is hidden; onStart makes a fresh timer
        // if it shows again.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the Timer's background thread, so the redraw is posted to the activity's UI thread,
     * where adapter changes must happen.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (adapter == null) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
