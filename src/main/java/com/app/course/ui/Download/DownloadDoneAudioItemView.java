/*
 * One row of the finished-audio list, inflated in the constructor and bound to a
 * DownloadCoursewareEntity through setEntity. Binding fills the title, file size, unread dot and
 * icon, and marks a never-seen entity as unopened in the database. A click on the main area opens
 * the file with an outside app and records it as opened; a click on the checkbox area toggles the
 * checkbox, and each checked change is passed to the CheckStateListener as a select or deselect. A
 * long press is reported as onItemRemoved. Methods that post to the UI thread cast the context to
 * Activity, so the row must be built with an Activity context.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.customView.CheckBoxInListView;
import com.app.course.ui.customView.MyHorizontalScrollView;

public class DownloadDoneAudioItemView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener {

    private LayoutInflater inflater;
    private Context context;
    public CheckBoxInListView checkBox;
    private DownloadCoursewareEntity entity;
    private DownloadCoursewareDaoUtil daoUtil;
    private DownloadDoneAudioAdapter.CheckStateListener listener;
    /**
     * Kept across rebinds so a row given a new entity still shows or hides its checkbox to match
     * the current mode.
     */
    private boolean checkBoxVisible = false;

    private RelativeLayout checkBoxLayout, mainLayout;
    private MyHorizontalScrollView scrollView;
    private ImageView introImage;

    public View contentView;
    public ImageView noticeImage, coverImage;
    public TextView titleText;
    public TextView introText;
    public TextView sizeText;

    public DownloadDoneAudioItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindEntity runs here while entity is still null and so returns at once; the real binding
     * happens in setEntity.
     */
    public DownloadDoneAudioItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        daoUtil = new DownloadCoursewareDaoUtil(context);
        inflater = LayoutInflater.from(context);
        initViews();
        bindEntity();
        addView(contentView);
    }

    public DownloadDoneAudioItemView(Context context) {
        this(context, null);
    }

    /**
     * Nothing is bound until an entity is set.
     */
    private void bindEntity() {
        if (entity == null) {
            return;
        }
        // checkbox
        if (checkBoxVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        //is open?
        noticeImage.setVisibility(View.VISIBLE);
        // The unread dot starts visible and is hidden only for an entity already opened. A null
        // flag is stored as false through addEntity, which also gives openFile a non-null value to
        // negate.
        if (entity.getHasOpen() == null) {
            entity.setHasOpen(false);
            daoUtil.addEntity(entity);
        } else if (entity.getHasOpen()) {
            noticeImage.setVisibility(View.GONE);
        }
        // title text
        if (entity.getFileName() != null && entity.getFileName().length() > 0) {
            titleText.setText(entity.getFileName());
        }
        // intro text
        introText.setVisibility(View.GONE);
        // The intro text is always hidden and replaced by the fixed finished-download image.
        introImage.setVisibility(View.VISIBLE);
        introImage.setImageDrawable(context.getResources().getDrawable(DrawableRes2.courseware_batch_download_done));
        // size
        sizeText.setText(DensityUtils.formatFileSize(entity.getSize()));

        if (entity.getFileName() != null) {
            coverImage.setBackgroundResource(getFileIconRes(entity.getFileName()));
        }
        // The scroll view is sized to the full screen width and 96dp converted to pixels.
        scrollView.setLayoutParams(new LayoutParams(DensityUtils.getScreenSize(context)[0], (int) DensityUtils.dpToPx(context, 96.0F)));
    }

    private void initViews() {
        contentView = inflater.inflate(LayoutRes2.item_download_done_resource, null);
        scrollView = (MyHorizontalScrollView) contentView.findViewById(ViewIds.item_download_done_resource_scrollview);
        checkBox = (CheckBoxInListView) contentView.findViewById(ViewIds.item_download_done_resource_checkbox);
        checkBox.setChecked(false);
        noticeImage = (ImageView) contentView.findViewById(ViewIds.item_download_done_resource_iv_notice);
        coverImage = (ImageView) contentView.findViewById(ViewIds.item_download_done_resource_iv_pic);
        // 标题
        titleText = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_title);
        // 详细
        introText = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_introduction);
        // 文件大小
        sizeText = (TextView) contentView.findViewById(ViewIds.item_download_done_resource_tv_size);

        LinearLayout llMainLayout = (LinearLayout) contentView.findViewById(ViewIds.item_download_done_resource_ll_main);

        checkBoxLayout = (RelativeLayout) contentView.findViewById(ViewIds.item_download_done_resource_rl_checkbox);
        mainLayout = (RelativeLayout) contentView.findViewById(ViewIds.item_download_done_resource_rl_main);

        //introImage
        introImage = (ImageView) contentView.findViewById(ViewIds.item_download_done_resource_tv_introduction_image);

        // The main layout is forced to the screen width in pixels, taken from index 0 of
        // getScreenSize.
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        int[] dimens = DensityUtils.getScreenSize(context);
        params.width = dimens[0];
        mainLayout.setLayoutParams(params);
        // Both areas route clicks to onClick, which tells them apart by id; only the main area
        // takes long presses.
        checkBoxLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        mainLayout.setOnLongClickListener(this);

        // Every checked change reaches onCheckedChanged, which forwards it to the listener when
        // one is set.
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * The flag is set before the context check so later binds still show the checkbox; the scroll
     * is reset so the row starts at its left edge.
     */
    public void showCheckBox() {
        checkBoxVisible = true;
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetScroll();
                checkBox.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideCheckBox() {
        checkBoxVisible = false;
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(View.GONE);
            }
        });
    }

    public void resetScroll() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * The row holds no selection itself; the presenter's set is updated through the listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener == null) {
            return;
        }
        if (isChecked) {
            listener.onItemSelected(entity);
        } else {
            listener.onItemDeselected(entity);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.item_download_done_resource_rl_main) {
            openFile(entity);
        } else if (view.getId() == ViewIds.item_download_done_resource_rl_checkbox) {
            // performClick toggles the checkbox, which then fires onCheckedChanged.
            checkBox.performClick();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // In the presenter this selects the item and enters delete mode when not already editing.
        listener.onItemRemoved(entity);
        return true;
    }

    // 设置是否选中
    public void setChecked(final boolean checked) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(checked);
            }
        });
    }

    public void setEntity(DownloadCoursewareEntity entity) {
        this.entity = entity;
        bindEntity();
    }

    // 强行设置checkbox的checked的值
    public void setInitialChecked(final boolean checked) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setInitialChecked(checked);
            }
        });
    }

    public void setOnCheckStateChangeListner(DownloadDoneAudioAdapter.CheckStateListener listener) {
        this.listener = listener;
    }

    public void setOnDeleteFileListner(DownloadDoneAudioAdapter.DeleteFileListener deleteFileListner) {
    }

    /**
     * Entities without a path are ignored. The opened flag is saved before the intent is built; if
     * no installed app handles the intent, startActivity throws and a short toast is shown
     * instead.
     */
    private void openFile(DownloadCoursewareEntity entity) {
        if (entity == null || entity.getDir() == null || entity.getDir().length() < 1) {
            return;
        }
        // read it
        if (!entity.getHasOpen()) {
            entity.setHasOpen(true);
            daoUtil.updateEntity(entity);
        }
        if (context == null) {
            return;
        }
        Intent intent = null;
        intent = DensityUtils.getOpenFileIntent(context, entity.getDir());
        // A null intent means nothing is started.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                String msg = "cuowu :" + e.toString();
                ToastUtils.showShort(context, "无对应可用应用");
            }
        }

    }

    /**
     * Any file name, and null, maps to the same audio icon.
     */
    private int getFileIconRes(String fileName) {
        if (fileName == null) {
            return DrawableRes2.new_course_data_image_mp3;
        }
        return DrawableRes2.new_course_data_image_mp3;
    }
}
