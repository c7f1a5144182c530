/*
 * Shows the download of one chat file. On creation it turns the chat message into a download index
 * record and a courseware record, saves both through ChatFileDownloadPresenter, primes the
 * progress views and asks the presenter to download. Later states arrive through
 * updateDownloadStatus, which stores the latest index and redraws the text, bar and status icon.
 * onClick reads that stored index to decide whether a click resumes the download, opens the file
 * or does nothing. The views must be bound and the presenter built before startDownloadTask runs.
 */
package com.app.message.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.ui.ClickThrottle;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.DrawableIds;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;

import java.math.BigDecimal;

@Route(path = "/message/ChatFileDownloadActivity")
public class ChatFileDownloadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "chatMsgEntity" intent extra. When it is null, startDownloadTask returns at
     * once and nothing is saved or downloaded.
     */
    @Autowired
    ChatMessageToUserEntity chatMessage;

    ImageView fileTypeImg;

    TextView fileNameTv;

    TextView fileDownload;

    ProgressBar fileDownProgress;

    ImageView fileDownStatusImg;

    TextView fileLocTips;

    private ChatFileDownloadPresenter downloadManager;
    /**
     * Latest index passed to updateDownloadStatus. Until one with a non-null status arrives,
     * onClick ignores every click.
     */
    private DownloadIndexEntity currentIndexEntity;
    private ClickThrottle clickLimiter;

    /**
     * 根据文件名后缀返回文件图标
     *
     * @param fileName 文件名
     */
    public static int getFileIconRes(String fileName) {
        // Any name that is empty or matches no suffix keeps the generic file icon. Matching is a
        // case-sensitive endsWith with no dot, so "a.PDF" and "a.pptx" both get the generic icon.
        int fileIconRes = DrawableIds.iv_group_file_file;
        if (TextUtils.isEmpty(fileName)) {
            return fileIconRes;
        }
        if (fileName.endsWith("pdf")) {
            fileIconRes = DrawableIds.iv_group_file_pdf;
        } else if (fileName.endsWith("ppt")) {
            fileIconRes = DrawableIds.iv_group_file_ppt;
        } else if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
            fileIconRes = DrawableIds.iv_group_file_word;
        } else if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
            fileIconRes = DrawableIds.iv_group_file_excel;
        } else if (fileName.endsWith("zip")) {
            fileIconRes = DrawableIds.iv_group_file_zip;
        } else if (fileName.endsWith("rar")) {
            fileIconRes = DrawableIds.iv_group_file_rar;
        } else if (fileName.endsWith("txt")) {
            fileIconRes = DrawableIds.iv_group_file_txt;
        } else if (fileName.endsWith("mp3")) {
            fileIconRes = DrawableIds.iv_group_file_mp3;
        } else if (fileName.endsWith("mp4")) {
            fileIconRes = DrawableIds.iv_group_file_mp4;
        } else if (fileName.endsWith("png")
                || fileName.endsWith("jpg") || fileName.endsWith("jpeg")
                || fileName.endsWith("gif") || fileName.endsWith("bmp")) {
            fileIconRes = DrawableIds.iv_group_file_pic;
        }
        return fileIconRes;
    }

    /**
     * 是否为支持的文件类型
     *
     * @param fileName 文件名
     */
    public static boolean isSupportedFile(String fileName) {
        // Uses the same case-sensitive suffix test as getFileIconRes, with a wider list that
        // includes "pptx" and "wmv". Empty names and any other suffix give false.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        if (fileName.endsWith("doc") || fileName.endsWith("docx")
                || fileName.endsWith("xls") || fileName.endsWith("xlsx")
                || fileName.endsWith("ppt") || fileName.endsWith("pptx")
                || fileName.endsWith("pdf") || fileName.endsWith("txt")
                || fileName.endsWith("mp3") || fileName.endsWith("mp4")
                || fileName.endsWith("zip") || fileName.endsWith("rar")
                || fileName.endsWith("png") || fileName.endsWith("jpg")
                || fileName.endsWith("jpeg") || fileName.endsWith("gif")
                || fileName.endsWith("bmp") || fileName.endsWith("wmv")) {
            return true;
        }
        return false;
    }

    /**
     * Needs downloadManager and the bound views; onCreate builds both first. Returns silently when
     * there is no message or no file URL.
     */
    private void startDownloadTask() {
        if (chatMessage == null) {
            return;
        }
        String fileUrl = chatMessage.getFileUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        // Without a "." after its last "/", the whole last path segment is used. For example,
        // ".../files/abc123.pdf" gives "abc123".
        int nameStart = fileUrl.lastIndexOf("/") + 1;
        int nameEnd = fileUrl.lastIndexOf(".");
        String bundleId = fileUrl.substring(nameStart,
                nameEnd >= nameStart ? nameEnd : fileUrl.length());
        DownloadIndexEntity downloadIndex = new DownloadIndexEntity();
        downloadIndex.setCreateTime(TimeUtils.formatDateTimeDefault(System.currentTimeMillis()));
        // The bundle id is the message id, while the id taken from the URL only goes into the
        // stored file name. For example, URL ".../abc123.pdf" and name "report.pdf" give
        // "demoapp_abc123#report.pdf".
        downloadIndex.setBundleId(chatMessage.getMessageId());
        downloadIndex.setBundleName(chatMessage.getFileName());
        downloadIndex.setFileName("demoapp_" + bundleId + "#" + chatMessage.getFileName());
        downloadIndex.setFilePath(chatMessage.getFileUrl());
        downloadIndex.setSize(Long.valueOf(chatMessage.getFileSize()));
        // The index is saved before the courseware record and before requestDownload, so it exists
        // when the download starts.
        downloadManager.saveDownloadIndex(downloadIndex);

        DownloadCoursewareEntity entity = new DownloadCoursewareEntity();
        // The courseware record copies the index's file name, path, bundle id and bundle name, so
        // both records carry the same keys.
        entity.setFileName(downloadIndex.getFileName());
        entity.setFilePath(downloadIndex.getFilePath());
        entity.setBundleId(downloadIndex.getBundleId());
        entity.setBundleName(downloadIndex.getBundleName());
        entity.setCourseType("courseware");
        entity.setSubjectName("群文件");
        entity.setSubjectId(10000);
        downloadManager.saveCoursewareEntity(entity);

        // Shows "0 / total" until the first status update replaces this text.
        fileDownload.setText("正在下载...(" + DensityUtils.formatFileSize(0L)
                + "/" + DensityUtils.formatFileSize(Long.valueOf(chatMessage.getFileSize())) + ")");
        fileNameTv.setText(chatMessage.getFileName());
        fileDownProgress.setProgress(0);
        fileTypeImg.setBackgroundResource(getFileIconRes(chatMessage.getFileName()));
        // Called last, after both records are saved and the views are reset to zero progress.
        downloadManager.requestDownload(downloadIndex);
    }

    /**
     * fileLocTips gets no listener; only these four views send clicks to onClick.
     */
    private void bindClickListeners() {
        fileDownStatusImg.setOnClickListener(this);
        fileDownload.setOnClickListener(this);
        fileTypeImg.setOnClickListener(this);
        fileNameTv.setOnClickListener(this);
    }

    private void initTitleBar() {
        // actionBarView is a field of BaseActivity that holds the action bar layout.
        TextView actionbarTitle = (TextView) actionBarView.findViewById(MessageViewIds.actionbarTitle);
        actionbarTitle.setText("文件下载");
    }

    /**
     * Statuses 2 and 5 and any unlisted value all map to the resume icon, and status 1 maps to the
     * wait icon.
     */
    private int getStatusIcon(int status) {
        int res = DrawableIds.chat_file_down_resume;
        switch (status) {
            case 1:
                res = DrawableIds.chat_file_down_wait;
                break;
            case 2:
                res = DrawableIds.chat_file_down_resume;
                break;
            case 3:
                res = DrawableIds.chat_file_down_pause;
                break;
            case 4:
                res = DrawableIds.down_loading_done_old;
                break;
            case 5:
                res = DrawableIds.chat_file_down_resume;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * A null index or status is ignored and leaves currentIndexEntity as it was. Progress is
     * endPos/size through calcPercent. For example, 2560 of 10240 bytes gives 0.25, which the bar
     * shows as 25.
     */
    public void updateDownloadStatus(DownloadIndexEntity newIndex) {
        if (newIndex == null || newIndex.getStatus() == null) {
            return;
        }
        this.currentIndexEntity = newIndex;
        if (newIndex.getStatus() == 4) {
            fileDownload.setText("下载完成 " + DensityUtils.formatFileSize(newIndex.getSize()));
            fileDownProgress.setProgress(100);
            // The location tip becomes visible only once the file is finished (status 4).
            fileLocTips.setVisibility(View.VISIBLE);
        } else if (newIndex.getStatus() == 2) {
            fileDownload.setText("已暂停下载"
                    + "(" + DensityUtils.formatFileSize(newIndex.getEndPos())
                    + "/" + DensityUtils.formatFileSize(newIndex.getSize()) + ")");
            fileDownProgress.setProgress(calcPercent(newIndex.getEndPos(), newIndex.getSize(), 4));
        } else if (newIndex.getStatus() == 5) {
            fileDownload.setText("下载出错了...(" + DensityUtils.formatFileSize(newIndex.getEndPos())
                    + "/" + DensityUtils.formatFileSize(newIndex.getSize()) + ")");
            fileDownProgress.setProgress(calcPercent(newIndex.getEndPos(), newIndex.getSize(), 4));
        } else {
            fileDownload.setText("正在下载...(" + DensityUtils.formatFileSize(newIndex.getEndPos())
                    + "/" + DensityUtils.formatFileSize(newIndex.getSize()) + ")");
            fileDownProgress.setProgress(calcPercent(newIndex.getEndPos(), newIndex.getSize(), 4));
        }
        fileDownStatusImg.setBackgroundResource(getStatusIcon(newIndex.getStatus()));
    }

    @Override
    public void onClick(View v) {
        if (currentIndexEntity == null || currentIndexEntity.getStatus() == null) {
            return;
        }
        // A click is dropped whenever allow() returns true.
        if (clickLimiter != null && clickLimiter.allow()) {
            return;
        }
        if (v.getId() == MessageViewIds.file_down_status_img) {
            // Status 3 and status 2 both call resumeDownload; they differ only in which icon is
            // shown right away. The next status update replaces that icon.
            if (currentIndexEntity.getStatus() == 3) {
                downloadManager.resumeDownload(currentIndexEntity);
                fileDownStatusImg.setBackgroundResource(DrawableIds.chat_file_down_resume);
            } else if (currentIndexEntity.getStatus() == 2) {
                downloadManager.resumeDownload(currentIndexEntity);
                fileDownStatusImg.setBackgroundResource(DrawableIds.chat_file_down_pause);
            } else if (currentIndexEntity.getStatus() == 4) {
                downloadManager.openFile(currentIndexEntity);
            } else if (currentIndexEntity.getStatus() == 5) {
                // On an error (status 5), a retry goes ahead only when the network is connected;
                // otherwise a toast asks the user to check it.
                if (DensityUtils.isNetworkConnected(this)) {
                    downloadManager.resumeDownload(currentIndexEntity);
                } else {
                    ToastUtils.showShort(this, "下载出错了，请检查网络连接！");
                }
            }
        } else if (v.getId() == MessageViewIds.file_type_img) {
            if (currentIndexEntity.getStatus() == 4) {
                downloadManager.openFile(currentIndexEntity);
            }
        } else if (v.getId() == MessageViewIds.file_name) {
            if (currentIndexEntity.getStatus() == 4) {
                downloadManager.openFile(currentIndexEntity);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so that bind can find the six views it looks
        // up.
        setContentView(LayoutRes.activity_chat_file_download);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initTitleBar();
        // The presenter must exist before startDownloadTask, which calls it.
        downloadManager = new ChatFileDownloadPresenter(this);

        startDownloadTask();

        // Listeners are attached only after the throttle exists, so no click reaches onClick
        // before it is set.
        clickLimiter = new ClickThrottle(2000);
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll stops with the screen; the download itself goes on in the download service.
        downloadManager.stopTimer();
    }

    /**
     * @param dividend 被除数
     * @param divisor  除数，不能为0
     * @param scale    精确度，不能为负值
     */
    public int calcPercent(double dividend, double divisor ,int scale){
        BigDecimal bd1 = null;
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "The scale must be a positive integer or zero");
            }
            if (divisor == .0) {
                throw new IllegalArgumentException(
                        "The divisor cant be zero");
            }
            bd1 = new BigDecimal(Double.toString(dividend));
            BigDecimal bd2 = new BigDecimal(Double.toString(divisor));
            double res = bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            String resText = "res:" + res;
            return (int)(res * 100);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
