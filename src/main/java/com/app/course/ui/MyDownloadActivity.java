/*
 * Shows finished downloads in four pager pages (lessons, audio, courseware and resources), with a
 * right-hand edit button that switches the visible page into delete mode and back. A header strip
 * shows either stored size with free space, or a count of running tasks with a speed estimate
 * refreshed each second by a Timer. onResume counts the unfinished tasks, and updateTaskCount then
 * chooses which strip to show; showing the task strip also starts the speed Timer, and onPause
 * cancels it. Most setters go through runOnUiThread so they can be called from the Timer thread.
 */
package com.app.course.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.CustomViewPager;
import com.app.core.utils.DensityUtils;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.ui.Download.DownloadDoneAudioFragment;
import com.app.course.ui.Download.DownloadDoneCoursewareFragment;
import com.app.course.ui.Download.DownloadDoneResourceFragment;
import com.app.course.ui.VideoDown.DownMangmentActivity;
import com.app.course.ui.VideoDown.VideoDownloadDoneResourceFragment;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
@Route(path = "/course/mydownloadactivity")
public class MyDownloadActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Chosen by refreshCurrentEntity and read by getCurrentDownloadSize to estimate speed.
     */
    VodDownLoadMyEntity currentEntity;
    private TextView returnText;
    public TextView rightText;
    private ImageView returnImage;
    private CustomViewPager pager;

    private DownloadDoneResourceFragment resourceFragment;
    private VideoDownloadDoneResourceFragment videoResourceFragment;
    private DownloadDoneAudioFragment audioFragment;
    private DownloadDoneCoursewareFragment coursewareFragment;

    private RelativeLayout courseTab;
    private RelativeLayout audioTab;
    private RelativeLayout coursewareTab;
    private RelativeLayout resourceTab;
    private RelativeLayout nowLayout;

    private TextView nowText;
    private TextView spaceText;
    private TextView streamText;

    private TextView courseTabText;
    private TextView resourceTabText;
    private TextView audioTabText;
    private TextView coursewareTabText;

    private View audioTabView;
    private View coursewareTabView;
    private View resourceTabView;
    private View courseTabView;

    private DownloadIndexDaoUtil indexDao;
    private DownloadCoursewareDaoUtil coursewareDao;

    private Timer speedTimer;

    /**
     * The sum of the three unfinished-list sizes from refreshTaskCounts; passed to
     * updateTaskCount.
     */
    private int taskCount = 0;

    /**
     * Reloaded on each refreshTaskCounts; these three sizes make up taskCount.
     */
    private List<DownloadIndexEntity> unDoneIndexList;
    private List<VodDownLoadMyEntity> unDoneVodList;
    private List<DownloadCoursewareEntity> unDoneCoursewareList;

    private List<DownloadIndexEntity> doneIndexList;
    private List<VodDownLoadMyEntity> doneVodList;

    private VodDownloadManager downloadManager;

    private List<VodDownLoadMyEntity> vodEntities;

    // 根据两次进度之差估算下载量
    private String getCurrentDownloadSize() {
        // Estimates the bytes gained since the previous tick as (percent change / 100) × total
        // length. For example, a move from 40 to 42 percent on a 500 MB item gives 0.02 × 500 MB =
        // 10 MB for that one-second tick. lastPercent is then updated so the next tick measures
        // only its own change. Returns null when there is no current entity.
        if (currentEntity == null) {
            return null;
        }
        currentPercent = currentEntity.getNPercent();
        currentLength = currentEntity.getNLength();
        float addSize = (currentPercent - lastPercent) / 100 * currentLength;
        lastPercent = currentPercent;
        if (addSize != currentSize) {
            // The cast drops any fraction of a byte; in effect currentSize ends up as the
            // truncated addSize.
            currentSize = (long) addSize;
        }
        return DensityUtils.formatFileSize(currentSize);
    }

    private float currentPercent = 0;
    private float lastPercent = 0;
    private long currentLength;
    private long currentSize = 0;

    /**
     * Adds getNLength over the entities returned by loadUnfinished; returns 0 when the result is
     * null or empty.
     */
    private long getDoneTotalLength() {
        List<VodDownLoadMyEntity> entities = downloadManager.loadUnfinished();
        long length = 0;
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                length += entities.get(i).getNLength();
            }
        }
        return length;
    }

    /**
     * Picks the first entity whose status is 3, or a fresh empty entity when none matches. If
     * loadAll returns null, the previous currentEntity is kept.
     */
    private void refreshCurrentEntity() {
        vodEntities = downloadManager.loadAll();
        if (vodEntities == null) {
            return;
        }
        currentEntity = new VodDownLoadMyEntity();
        if (vodEntities != null && vodEntities.size() > 0) {
            for (int i = 0; i < vodEntities.size(); i++) {
                if (vodEntities.get(i).getNStatus() == 3) {
                    currentEntity = vodEntities.get(i);
                    break;
                }
            }
        }

    }

    /**
     * Each fragment is created once; the adapter, the reset methods and the edit button all use
     * these same instances.
     */
    private void initFragments() {
        resourceFragment = new DownloadDoneResourceFragment();
        audioFragment = new DownloadDoneAudioFragment();
        coursewareFragment = new DownloadDoneCoursewareFragment();
        videoResourceFragment = new VideoDownloadDoneResourceFragment();
    }

    /**
     * The DAOs and download manager created here are used later by refreshTaskCounts and
     * buildStorageInfo, so this must run before onResume.
     */
    private void initViews() {

        indexDao = new DownloadIndexDaoUtil(this);
        downloadManager = new VodDownloadManager(this);
        coursewareDao = new DownloadCoursewareDaoUtil(this);

        returnText = (TextView) findViewById(ViewIds.activity_download_return_text);
        returnImage = (ImageView) findViewById(ViewIds.activity_download_return_image);
        nowLayout = (RelativeLayout) findViewById(ViewIds.fragment_download_done_rl_now);
        nowText = (TextView) findViewById(ViewIds.fragment_download_done_tv_now_text);
        rightText = (TextView) findViewById(ViewIds.activity_download_right_text);
        pager = (CustomViewPager) findViewById(ViewIds.activity_download_done_viewpager);
        streamText = (TextView) findViewById(ViewIds.fragment_download_done_tv_now_stream);
        spaceText = (TextView) findViewById(ViewIds.fragment_download_done_tv_space);
        courseTab = (RelativeLayout) findViewById(ViewIds.course_history_btn_course);
        audioTab = (RelativeLayout) findViewById(ViewIds.course_history_btn_audio);
        coursewareTab = (RelativeLayout) findViewById(ViewIds.course_history_btn_courseware);
        resourceTab = (RelativeLayout) findViewById(ViewIds.course_history_btn_resource);
        courseTabText = (TextView) findViewById(ViewIds.course_history_btn_course_text);
        audioTabText = (TextView) findViewById(ViewIds.course_history_btn_audio_text);
        coursewareTabText = (TextView) findViewById(ViewIds.course_history_btn_courseware_text);
        resourceTabText = (TextView) findViewById(ViewIds.course_history_btn_resource_text);
        courseTabView = findViewById(ViewIds.course_history_btn_course_view);
        audioTabView = findViewById(ViewIds.course_history_btn_audio_view);
        coursewareTabView = findViewById(ViewIds.course_history_btn_courseware_view);
        resourceTabView = findViewById(ViewIds.course_history_btn_resource_view);

        returnText.setText(getString(StringResources.my_download_text));
        setRightText("编辑");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRightClickListner(v);
            }
        });
    }

    /**
     * Tab clicks only reach onClick, which changes the pager page; the highlight then follows from
     * onPageSelected, so swipes and clicks update the tabs the same way.
     */
    private void bindListeners() {
        nowLayout.setOnClickListener(this);
        // The order must match the TabPagerAdapter positions.
        tabTexts[0] = courseTabText;
        tabTexts[1] = audioTabText;
        tabTexts[2] = coursewareTabText;
        tabTexts[3] = resourceTabText;
        tabViews[0] = courseTabView;
        tabViews[1] = audioTabView;
        tabViews[2] = coursewareTabView;
        tabViews[3] = resourceTabView;
        courseTab.setOnClickListener(this);
        audioTab.setOnClickListener(this);
        coursewareTab.setOnClickListener(this);
        resourceTab.setOnClickListener(this);

        pager.addOnPageChangeListener(this);
    }

    /**
     * Greys all four labels and hides their underlines, then highlights one; tab must be 0–3
     * because the arrays have four slots.
     */
    private void selectTab(int tab) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(Color.parseColor("#848484"));
            tabViews[i].setVisibility(View.GONE);
        }
        tabTexts[tab].setTextColor(Color.parseColor("#ce0000"));
        tabViews[tab].setVisibility(View.VISIBLE);
    }

    /**
     * The empty body keeps BaseActivity's version from running; going back is handled by
     * returnImage in onClick.
     */
    @Override
    protected void bindBackButton() {

        return;
    }


    /**
     * Position 0 returns the video fragment, and any position outside 0–3 also falls back to it.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoResourceFragment;
                case 1:
                    return audioFragment;
                case 2:
                    return coursewareFragment;
                case 3:
                    return resourceFragment;
                default:
                    return videoResourceFragment;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    private void initPager() {
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        returnImage.setOnClickListener(this);
    }

    /**
     * This and the next three reset methods each clear the shared editMode and call showEditMode
     * on one page's fragment.
     */
    private void resetAudioFragment() {
        editMode = false;
        audioFragment.showEditMode();
    }

    private void resetResourceFragment() {
        editMode = false;
        resourceFragment.showEditMode();
    }

    private void resetCoursewareFragment() {
        editMode = false;
        coursewareFragment.showEditMode();
    }

    private void resetVideoFragment() {
        editMode = false;
        videoResourceFragment.showEditMode();
    }

    /**
     * The first tick comes after 1 s and then one follows every second, on the Timer's own thread,
     * which is why setSpeedText posts to the UI thread.
     */
    private void startSpeedTimer() {
        speedTimer = new Timer();

        speedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshCurrentEntity();
                setSpeedText(getCurrentDownloadSize());
            }
        }, 1000, 1000);
    }

    /**
     * Indexed by pager position; filled in bindListeners.
     */
    private TextView[] tabTexts = new TextView[4];
    private View[] tabViews = new View[4];

    /**
     * One flag shared by all pages; onPageSelected resets the page being left if the flag is set.
     */
    private boolean editMode = false;

    // The page last selected, which is the page that edit mode applies to.
    private int currentPage = 0;

    /**
     * Any page outside 0–3 is ignored.
     */
    private void resetPage(int page) {
        switch (page) {
            case 0:
                resetVideoFragment();
                break;
            case 1:
                resetAudioFragment();
                break;
            case 2:
                resetCoursewareFragment();
                break;
            case 3:
                resetResourceFragment();
                break;
        }
    }


    /**
     * Posts to the UI thread so callers on any thread can change the label.
     */
    public void setRightText(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rightText.setText(text);

            }
        });
    }

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes2.custom_action_bar_sign_in_reset_pwd;
    }

    /**
     * Appends "/s" to the size text, which makes it a per-second rate because the Timer ticks
     * every second.
     */
    public void setSpeedText(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                streamText.setText(text + "/s");
            }
        });
    }

    public void setReturnText(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                returnText.setText(text);
            }
        });
    }

    /**
     * Builds the stored size followed by the free space. Stored size is the size of the studyapp/
     * folder under the card path plus getDoneTotalLength. If that folder is missing, only
     * getDoneTotalLength is used, and "0M" is shown when that is 0. The folder path is joined
     * without a separator, so getSdCardPath must end in one.
     */
    public String buildStorageInfo() {
        StringBuilder infoStr = new StringBuilder("已下载");
        String path = DensityUtils.getSdCardPath();
        if (path != null) {
            File file = new File(path + "studyapp/");
            long doneLength = 0;

            if (!file.exists()) {
                if (getDoneTotalLength() > 0) {
                    doneLength = getDoneTotalLength();
                    infoStr.append(DensityUtils.formatFileSize(doneLength));
                } else {
                    infoStr.append("0M");
                }
            } else {
                doneLength = DensityUtils.getFolderSize(file) + getDoneTotalLength();
                infoStr.append(DensityUtils.formatFileSize(doneLength));


            }

            File sFile = new File(path);
            // File.getFreeSpace gives bytes, or 0 if the path does not name a partition.
            long totalSpace = sFile.getFreeSpace();

            infoStr.append("，剩余")
                    .append(DensityUtils.formatFileSize(totalSpace))
                    .append("可用");


        } else {
            // With no card path, fixed zero values are shown.
            infoStr.append("0M,剩余0M可用");
        }
        return infoStr.toString();
    }

    /**
     * Initialises the shared downloader only once per process, limited to one download thread.
     */
    public void initPlaybackDownloader() {
        if (!PlaybackDownloader.getInstance().isInited()) {
            PlaybackDownloader.getInstance().init(this);
            PlaybackDownloader.getInstance().setDownLoadThreadSize(1);
        }
    }

    public void refreshTaskCounts() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Any exception from the DAOs, including a null list, is caught and printed, so
                // the header keeps its earlier state.
                try {
                    unDoneIndexList = indexDao.getUnDoneList();
                    unDoneVodList = downloadManager.loadFinished();
                    unDoneCoursewareList = coursewareDao.getUnDoneList();
                    // For example, 2 + 1 + 0 gives 3, and updateTaskCount then shows 3 tasks and
                    // the speed strip.
                    taskCount = unDoneIndexList.size() + unDoneVodList.size() + unDoneCoursewareList.size();
                    updateTaskCount(taskCount);

                    doneIndexList = indexDao.getDoneList();
                    doneVodList = downloadManager.loadUnfinished();

                    refreshStorageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void refreshStorageInfo() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                spaceText.setText(buildStorageInfo());
            }
        });
    }

    /**
     * Swaps the storage text for the task strip and starts the speed Timer; the null checks let it
     * run safely before initViews.
     */
    public void showDownloadingState() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (spaceText != null) {
                    spaceText.setVisibility(View.GONE);
                }

                if (nowLayout != null) {
                    nowLayout.setVisibility(View.VISIBLE);
                    startSpeedTimer();
                }

            }
        });
    }

    /**
     * Recomputes the storage text each time it is shown, so it reflects deletions made since the
     * last time.
     */
    public void hideDownloadingState() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (nowLayout != null) {
                    nowLayout.setVisibility(View.GONE);

                }

                if (spaceText != null) {
                    spaceText.setText(buildStorageInfo());
                    spaceText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Timer.cancel has no effect on later calls, so calling this again, or after onPause, does no
     * harm.
     */
    public void stopSpeedTimer() {
        if (speedTimer != null) {
            speedTimer.cancel();

        }
    }


    /**
     * Does nothing before initViews has found nowText. A count above 0 shows the task strip with
     * the count; 0 or less shows storage.
     */
    public void updateTaskCount(final int count) {
        if (nowText != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (count > 0) {
                        showDownloadingState();
                        nowText.setText("正在下载：" + count + "个任务");
                    } else {
                        hideDownloadingState();
                    }
                }
            });

        }
    }

    /**
     * Works in two presses on the current page: the first enters delete mode and sets editMode,
     * and the second deletes the selection and resets that page. Pages 0 and 3 delete with
     * deleteSelected, pages 1 and 2 with onDeleteClicked, and page 3 enters with showDeleteLabel.
     * The button label is not changed here.
     */
    public void handleRightClickListner(View view) {
        StatService.trackCustomEvent(this, "mydownload-edit");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (pager.getCurrentItem()) {
                    case 0:
                        if (editMode) {
                            videoResourceFragment.deleteSelected();
                            resetVideoFragment();
                        } else {
                            videoResourceFragment.showDeleteMode();
                            editMode = true;
                        }
                        break;
                    case 1:
                        if (editMode) {
                            audioFragment.onDeleteClicked();
                            resetAudioFragment();
                        } else {
                            audioFragment.showDeleteMode();
                            editMode = true;
                        }
                        break;
                    case 2:
                        if (editMode) {
                            coursewareFragment.onDeleteClicked();
                            resetCoursewareFragment();
                        } else {
                            coursewareFragment.showDeleteMode();
                            editMode = true;
                        }
                        break;
                    case 3:
                        if (editMode) {
                            resourceFragment.deleteSelected();
                            resetResourceFragment();
                        } else {
                            resourceFragment.showDeleteLabel();
                            editMode = true;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Tab branches only change the pager page; tab colours and any edit-mode reset follow in
     * onPageSelected.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == (ViewIds.activity_download_return_image)) {
            finish();
        } else if (id == (ViewIds.fragment_download_done_rl_now)) {
            StatService.trackCustomEvent(this, "mydownload-downloading");
            startActivityOnUi(new Intent(this, DownMangmentActivity.class));
        } else if (id == (ViewIds.course_history_btn_course)) {
            StatService.trackCustomEvent(this, "mydownload-lessonTAB");
            pager.setCurrentItem(0);

        } else if (id == (ViewIds.course_history_btn_audio)) {
            StatService.trackCustomEvent(this, "mydownload-radioTAB");
            pager.setCurrentItem(1);

        } else if (id == (ViewIds.course_history_btn_courseware)) {

            StatService.trackCustomEvent(this, "mydownload-coursewareTAB");
            pager.setCurrentItem(2);

        } else if (id == (ViewIds.course_history_btn_resource)) {
            StatService.trackCustomEvent(this, "mydownload-documentTAB");
            pager.setCurrentItem(3);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set first because initViews looks up its views with findViewById.
        // bindListeners must come after initViews, since it copies those views into the tab
        // arrays.
        setContentView(LayoutRes2.activity_download_done);
        super.onCreate(savedInstanceState);

        initPlaybackDownloader();
        initViews();
        initFragments();
        initPager();
        bindListeners();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets the page being left before recording the new one. For example, in edit mode on page
     * 1, a swipe to page 2 clears audio delete mode and sets editMode to false.
     */
    @Override
    public void onPageSelected(int position) {
        if (editMode) {
            resetPage(currentPage);
        }
        currentPage = position;
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops speed polling while the screen is hidden; onResume may restart it through
        // refreshTaskCounts.
        stopSpeedTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recounts tasks each time the screen returns, so the strip reflects downloads that
        // changed meanwhile.
        refreshTaskCounts();
    }

    /**
     * Color.parseColor throws IllegalArgumentException if colorStr is not in a format it accepts.
     */
    public void setRightTextWithColor(final String text, final String colorStr) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                rightText.setText(text);
                rightText.setTextColor(Color.parseColor(colorStr));
            }
        });
    }

    /**
     * Starts the activity from the UI thread, so it can be called from any thread.
     */
    public void startActivityOnUi(final Intent intent) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyDownloadActivity.this.startActivity(intent);
            }
        });
    }
}
