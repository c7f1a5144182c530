/*
 * Shows the make-up lesson page for one class: it gathers teacher name, class date, suggested
 * reading time and a courseware PDF address from one of three sources, fills the text views, and
 * displays the PDF in a WebView. onCreateView binds the views first and then calls loadCourseData
 * and showCourseInfo in that order, because loadCourseData already writes to the image view and
 * the WebView. If no local copy of the PDF is recorded, a CoursewareDownloader fetches it and
 * reports back through onDownloaded, which leads to showPdf. Taps on the feedback layout are
 * passed to a TimeoutListener that the host supplies.
 */
package com.app.course.ui.video.newVideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.ui.video.CoursewareDownloader;
import com.app.course.ui.video.DownloadCallback;
import com.app.course.ui.video.newVideo.dialog.TimeoutListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 补课
 */
public class NewVideoMissedFragment extends Fragment implements DownloadCallback, View.OnClickListener {

    /**
     * Set in onAttach; loadCourseData casts it to Activity before creating a downloader.
     */
    private Context context;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Non-null only when the attached context is an Activity; showPdf refuses to render without
     * it.
     */
    private Activity activity;

    private View rootView;
    /**
     * 课件的下载
     */
    private String downloadUrl;

    /**
     * Local record for downloadUrl; a null record or a null dir means the PDF must still be
     * downloaded.
     */
    private DownloadCoursewareEntity downloadEntity;

    private DownloadCoursewareDaoUtil downloadDaoUtil;

    private CoursewareDownloader pdfPresenter;
    /**
     * 课程信息
     */
    private CourseEntity courseEntity;

    private TimeoutListener feedBackListener;

    /**
     * Read from the "classNumber" argument and used as the lookup key for both the play record and
     * the download record.
     */
    private String classNumber;

    private String teacherText;

    private String readTime;

    private String courseTime;

    private VideoPlayDataEntity videoPlayEntity;

    private VideoPlayDataEntityDaoUtil videoPlayDataDaoUtil;

    private VodDownloadManager vodDownloadDao;

    SimpleDraweeView activityZalrerexVideoReadBookImage;

    TextView teacherName;

    TextView txCourseTime;

    TextView recommendedReadTime;

    RelativeLayout activityZalrerexVideoMakeTitle;

    LinearLayout btnfeedBackLayout;

    WebView pdfWebView;

    ProgressBar missedPro;

    /**
     * Sources are tried in priority order: the download record for classNumber, then the live
     * course cached in MemoryCache, then the play record. getArguments() must be non-null and must
     * hold "classNumber".
     */
    public void loadCourseData() {
        // 从内存中读取直播课程的信息
        courseEntity = (CourseEntity) MemoryCache.getInstance().get("NewVideoOnliveActivitycourseEntity");
        // Throws if the fragment was created without arguments.
        classNumber = getArguments().getString("classNumber");
        downloadDaoUtil = new DownloadCoursewareDaoUtil(context);
        vodDownloadDao = new VodDownloadManager(context);

        videoPlayDataDaoUtil = new VideoPlayDataEntityDaoUtil(context);
        //播放
        videoPlayEntity = videoPlayDataDaoUtil.getEntity(classNumber);
        // Only the cached-course branch replaces this, so the other branches pass "" to
        // setImageURI.
        String imageUrl = "";
        VodDownLoadMyEntity downLoadEntity = vodDownloadDao.findByDownloadId(classNumber);
        // A download record takes precedence even when a cached course is present.
        if (downLoadEntity != null) {
            //下载界面
            downLoadEntity.getLocalPath();
            downloadUrl = downLoadEntity.getDownLoadUrl();
            teacherText = downLoadEntity.getTeacherName();
            readTime = downLoadEntity.getReadTime();
            courseTime = downLoadEntity.getCourseTime();
        } else {
            // A cached course wins over the play record, and it is the only source from which a
            // missing PDF can later be downloaded.
            if (courseEntity != null) {
                //是在线课程

                if (courseEntity.getPdfUrlForMakeUp() != null) {
                    downloadUrl = courseEntity.getPdfUrlForMakeUp().getPdfUrlForMakeUpPrefix() + courseEntity.getPdfUrlForMakeUp().getPdfUrlForMakeUp();
                    // Concatenating with "" turns the read time into text, e.g. 15 becomes "15".
                    readTime = courseEntity.getPdfUrlForMakeUp().getPdfReadTimeForMakeUp() + "";
                }
                //老师姓名年级课程
                teacherText = courseEntity.getCourseTeacherName();
                courseTime = courseEntity.getAttendClassDate();
                imageUrl = courseEntity.getTeacherAvatar();
                // Relative avatar paths get a fixed host prepended; a null avatar stays null.
                if (imageUrl != null && !imageUrl.startsWith("http")) {
                    imageUrl = "http://sfs-public.example" + imageUrl;
                }
            } else if (videoPlayEntity != null) {
                teacherText = videoPlayEntity.getTeacherName();
                courseTime = videoPlayEntity.getCraetTime();
                readTime = videoPlayEntity.getCourseTime();
                downloadUrl = videoPlayEntity.getPdfUrl();
            } else {
                // With no source at all, the early return leaves the text fields null and never
                // attaches the feedback click listener.
                downloadUrl = "";
                return;
            }
        }
        // 加载图片
        activityZalrerexVideoReadBookImage.setImageURI(imageUrl);
        // 加载补课PDF
        downloadEntity = downloadDaoUtil.getEntity(downloadUrl);
        //设置补课课件
        WebSettings webSettings = pdfWebView.getSettings();
        // JavaScript is turned on for the bundled viewer page that showPdf loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // A download can start only when the cached course carries make-up PDF data; otherwise the
        // method returns, and that return also skips attaching the feedback listener.
        if (downloadEntity == null) {
            pdfPresenter = new CoursewareDownloader((Activity) context, this);
            if (courseEntity == null || courseEntity.getPdfUrlForMakeUp() == null)
                return;
            pdfPresenter.downloadMakeUpPdf(courseEntity.getPdfUrlForMakeUp());
        } else {
            // A record that exists but has no directory is handled like a missing one.
            if (downloadEntity.getDir() == null) {
                pdfPresenter = new CoursewareDownloader((Activity) context, this);
                if (courseEntity == null || courseEntity.getPdfUrlForMakeUp() == null)
                    return;
                pdfPresenter.downloadMakeUpPdf(courseEntity.getPdfUrlForMakeUp());
            } else {
                showPdf(downloadEntity);
            }
        }

        //设置反馈信息
        btnfeedBackLayout.setOnClickListener(this);

    }

    /**
     * 显示课程信息
     */
    public void showCourseInfo() {

        // The values may still be null if loadCourseData returned before finding any source.
        teacherName.setText(teacherText);

        // A read time of "15" shows as "推荐阅读15分钟".
        recommendedReadTime.setText("推荐阅读" + readTime + "分钟");
        txCourseTime.setText(courseTime);
    }

    /**
     * 反馈信息监听*
     */
    public void setFeedBackListener(TimeoutListener feedBackListener) {
        // Without a listener, a feedback tap does nothing.
        this.feedBackListener = feedBackListener;
    }

    /**
     * 设置课件路径,显示pdf
     */
    public void showPdf(DownloadCoursewareEntity downloadEntity) {
        // Also runs from the download callback, which can arrive after the fragment has detached
        // or unbound its views, so every dependency is checked before rendering.
        if (downloadEntity == null || TextUtils.isEmpty(downloadEntity.getDir()) || !isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed() || missedPro == null || pdfWebView == null)
            return;
        // The progress bar is hidden before the file check, so it stays hidden even when no file
        // is found.
        missedPro.setVisibility(View.GONE);
        // The path uses the root path, "norrovel/" (where CoursewareDownloader saves) and the file
        // name; the record's directory is only checked for being non-empty. If the root is
        // "/sdcard/" and the name is "a.pdf", this gives "/sdcard/norrovel/a.pdf".
        File file = new File(DensityUtils.getStorageRootPath() + "norrovel/" + downloadEntity.getFileName());
        // A missing file ends the method quietly and leaves the WebView as it was.
        if (!file.exists())
            return;
        pdfWebView.loadUrl("file:///android_asset/index.html?pdf="+file.toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // If the context is not an Activity, activity stays null and showPdf never renders.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the feedback layout is handled; any other id is ignored.
        if (view.getId() == ViewIds.activity_zalrerex_video_course_feed_back_layout) {
            if (feedBackListener != null) {
                feedBackListener.onTimeout();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment's host attaches the returned view.
        rootView = inflater.inflate(LayoutRes2.new_video_point_make_missed_layout, null);
        // Binding must come before loadCourseData, which writes to the bound views right away.
        unbinder = ButterKnife.bind(this, rootView);
        loadCourseData();
        showCourseInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDownloaded(DownloadCoursewareEntity entity) {

        // Called by CoursewareDownloader when the download finishes; showPdf's guards deal with a
        // fragment that has gone away in the meantime.
        showPdf(entity);
    }
}
