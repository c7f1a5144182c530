/*
 * Builds one row of the finished-downloads list. It inflates the row layout, fills it from a
 * downloaded-lesson record and that record's saved playback record, and sends taps back out.
 * setEntity must be called before the row shows anything, because updateContent does nothing while
 * the record is null. Check-box changes and long presses go to the DoneCheckStateListener set by
 * the adapter. A tap on the main area marks the record opened, saves it and opens the player,
 * while edit-mode changes arrive through showCheckBox and hideCheckBox and are posted to the
 * activity's UI thread.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.app.core.utils.DensityUtils;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.ui.customView.CheckBoxInListView;
import com.app.course.ui.customView.MyHorizontalScrollView;
import com.tencent.stat.StatService;

/**
 * Listens to its own check box and to clicks and long clicks on its row areas; initViews wires all
 * three callbacks.
 */
public class VideoDownloadDoneItemView extends LinearLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, View.OnLongClickListener {

    public CheckBoxInListView checkBox;
    public ImageView noticeImage;
    public View contentView;
    public TextView titleView;
    public TextView introView;
    public TextView sizeView;
    public TextView timeView;
    private RelativeLayout checkBoxLayout;
    private RelativeLayout mainLayout;
    private MyHorizontalScrollView scrollView;
    private VideoDownloadDoneAdapter.DoneCheckStateListener checkStateListener;
    private LayoutInflater inflater;
    private VodDownLoadMyEntity entity;
    private VodDownloadManager dataManager;
    /**
     * Only updateContent reads this, to choose check-box visibility; showCheckBox and hideCheckBox
     * set it even when no activity is available.
     */
    private boolean editMode = false;
    private Activity activity;
    private VideoPlayDataEntityDaoUtil playDataDaoUtil;
    /**
     * Saved playback record for the current download id, looked up in setEntity; when none exists
     * it is null and the time label falls back to its placeholder text.
     */
    private VideoPlayDataEntity playData;
    private TextView totalTimeView;

    public VideoDownloadDoneItemView(Activity a) {
        this(a, null);
    }

    public VideoDownloadDoneItemView(Activity a, AttributeSet attrs) {
        this(a, attrs, 0);
    }

    /**
     * Views are inflated before updateContent runs. The entity is still null at this point, so
     * updateContent returns at once and the row is filled only after setEntity.
     */
    public VideoDownloadDoneItemView(Activity a, AttributeSet attrs, int defStyle) {
        super(a, attrs, defStyle);
        activity = a;
        dataManager = new VodDownloadManager(activity);
        playDataDaoUtil = new VideoPlayDataEntityDaoUtil(activity);
        inflater = LayoutInflater.from(activity);
        initViews();
        updateContent();
        addView(contentView);
    }

    void updateContent() {
        if (entity == null)
            return;

        if (editMode)
            checkBox.setVisibility(VISIBLE);
        else
            checkBox.setVisibility(GONE);

        // A missing open flag is treated as not opened and written back, so the unboxing of
        // getIsOpen on the next line always has a value.
        if (entity.getIsOpen() == null) {
            entity.setIsOpen(false);
            dataManager.update(entity);
        }
        noticeImage.setVisibility(entity.getIsOpen() ? GONE : VISIBLE);

        if (entity.getVodSubject() != null && entity.getVodSubject().length() > 0)
            titleView.setText(entity.getVodSubject());
        if (entity.getCoursePackageName() != null)
            timeView.setText(entity.getCoursePackageName());
        else
            timeView.setText("");
        // Both times come from the playback record, not the download record; for example, position
        // 125000 ms and total 3725000 ms give a watched label of 2 min 5 s and a total of 62 min 5
        // s.
        if (entity.getTotalTime() != null && playData != null) {
            totalTimeView.setText(formatWatchTime("1", playData.getPlayPosition().intValue()) + "/" + formatWatchTime("2", playData.getTotalTime().intValue()));
        } else
            totalTimeView.setText("暂无时间");

        // A zero length leaves the size label as it was.
        if (entity.getNLength() != 0)
            sizeView.setText(DensityUtils.formatFileSize(entity.getNLength()));
        // The scroll view is one screen wide and 96 dp tall, the same width initViews gives the
        // main area.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenSize(activity)[0], (int) DensityUtils.dpToPx(activity, 96)));
    }

    private void initViews() {
        contentView = inflater.inflate(LayoutRes2.item_download_done_video, null);
        scrollView = (MyHorizontalScrollView) contentView.findViewById(ViewIds.item_download_done_resource_scrollview);
        checkBox = (CheckBoxInListView) contentView.findViewById(ViewIds.item_download_done_resource_checkbox);
        checkBox.setChecked(false);
        noticeImage = (ImageView) contentView.findViewById(ViewIds.item_download_done_resource_iv_notice);
        ImageView picView = (ImageView) contentView.findViewById(ViewIds.item_download_done_resource_iv_pic);
        titleView = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_title);
        introView = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_introduction);
        timeView = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_time);
        sizeView = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_size);
        totalTimeView = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_total_time);
        checkBoxLayout = (RelativeLayout) contentView.findViewById(ViewIds.item_download_done_resource_rl_checkbox);
        mainLayout = (RelativeLayout) contentView.findViewById(ViewIds.item_download_done_resource_rl_main);
        // The main area is set to the full screen width, which matches the scroll view width set
        // in updateContent.
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.width = DensityUtils.getScreenSize(activity)[0];
        mainLayout.setLayoutParams(params);

        // In onClick, clicks on the check-box area are forwarded to the box itself, so the whole
        // area works as the toggle.
        checkBoxLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        mainLayout.setOnLongClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
        introView.setVisibility(INVISIBLE);
    }

    /**
     * Hours are folded into minutes, so no hour field appears: 3725000 ms gives second 3725,
     * hour_1 1, minute_1 60, minute_2 2 and second_1 5, which reads 62 min 5 s. Mode "1" uses the
     * watched prefix and any other string uses the total prefix. Integer division drops any part
     * below a whole second.
     */
    public String formatWatchTime(String mode, int time) {
        StringBuilder temp = new StringBuilder();
        int second = time / 1000;
        int hour_1 = second / 3600;
        int minute_1 = hour_1 * 60;
        int minute_2 = (second % 3600) / 60;
        int second_1 = (second % 3600) % 60;

        if (mode.equals("1"))
            temp.append("已观看").append(minute_1 + minute_2).append("分").append(second_1).append("秒");
        else
            temp.append("共").append(minute_1 + minute_2).append("分").append(second_1).append("秒");

        return temp.toString();
    }

    public void hideCheckBox() {
        // editMode is cleared before the null check, so a later updateContent keeps the box
        // hidden; the visibility change itself is posted to the UI thread.
        editMode = false;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(View.GONE);
            }
        });
    }

    public void resetScroll() {
        this.scrollView.scrollTo(0, 0);
    }

    /**
     * Each check or uncheck, including one caused by performClick in onClick, is passed to the
     * listener with this row's entity; the listener keeps the selection set.
     */
    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (checkStateListener == null)
            return;

        if (isChecked)
            checkStateListener.onChecked(entity);
        else
            checkStateListener.onUnchecked(entity);

    }

    @Override
    public void onClick(View arg0) {
        if (arg0.getId() == ViewIds.item_download_done_resource_rl_main) {
            openLesson(this.entity);
        } else if (arg0.getId() == ViewIds.item_download_done_resource_rl_checkbox) {
            // performClick toggles the box and so triggers onCheckedChanged.
            checkBox.performClick();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        checkStateListener.onDelete(entity);
        // Returning true consumes the long press, so the main area's click does not also fire.
        return true;
    }

    public void setChecked(final boolean checked) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(checked);
            }
        });
    }

    public void setEntity(VodDownLoadMyEntity e) {
        this.entity = e;
        // The playback record must be loaded before updateContent, which reads it for the time
        // label.
        playData = playDataDaoUtil.getEntity(this.entity.getDownLoadId());
        updateContent();
    }

    public void setInitialChecked(final boolean checked) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setInitialChecked(checked);
            }
        });
    }

    public void setOnCheckStateChangeListner(VideoDownloadDoneAdapter.DoneCheckStateListener l) {
        checkStateListener = l;
    }

    public void setOnDeleteFileListner(VideoDownloadDoneAdapter.DoneDeleteListener l) {
    }

    public void showCheckBox() {
        editMode = true;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The row is scrolled back to its start before the box is revealed.
                resetScroll();
                checkBox.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openLesson(VodDownLoadMyEntity entityData) {
        StatService.trackCustomEvent(activity, "lessonTAB-enterlesson");
        // The row is marked opened and saved before the provider check, so the notice stays hidden
        // even when no player is launched.
        noticeImage.setVisibility(View.GONE);
        entityData.setIsOpen(true);
        dataManager.update(entityData);
        if (entityData.getLiveProvider() == null) return;
        // The two branches differ only in the course id. It is parsed as a long for the baijia
        // provider and as an int otherwise, and becomes 0 when null. isTraining is parsed as an
        // int in both branches.
        if ("baijia".equals(entityData.getLiveProvider())) {
            RouteNavigator.openNewVideoOnlive(entityData.getDownLoadId(), entityData.getVodSubject(),
                    (entityData.getCourseId() != null ? Long.parseLong(entityData.getCourseId()) : 0l), "", false, Integer.parseInt(entityData.getIsTraining())
                    , 4, -1, entityData.getVodSubject(), "", "POINT", entityData.getIsMakeUp(), entityData.getLiveProvider(), true);
        } else {
            RouteNavigator.openNewVideoOnlive(entityData.getDownLoadId(), entityData.getVodSubject(),
                    (entityData.getCourseId() != null ? Integer.parseInt(entityData.getCourseId()) : 0), "", false, Integer.parseInt(entityData.getIsTraining())
                    , 4, -1, entityData.getVodSubject(), "", "POINT", entityData.getIsMakeUp(), entityData.getLiveProvider(), true);
        }
    }
}
