/*
 * Renders one finished download as a list row: an icon chosen from the file name's ending, a
 * title, a size, an unopened marker and a checkbox shown only in select mode. The row is built
 * empty in the constructor and filled by setEntity, which runs updateView. A tap on the main area
 * opens the file in an external app and marks the record as opened in the database. A tap on the
 * checkbox area toggles the checkbox. Toggles and long presses are reported to the adapter's
 * OnCheckStateChangeListener, which the presenter implements to track the selection. Methods that
 * touch views cast the context to Activity and post through runOnUiThread.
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

import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.customView.CheckBoxInListView;
import com.app.course.ui.customView.MyHorizontalScrollView;

public class DownloadDoneResourceItemView extends LinearLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, View.OnLongClickListener {

    public ImageView picImage;
    public TextView titleText;
    public TextView introText;
    public TextView sizeText;
    public ImageView noticeIcon;
    public CheckBoxInListView checkBox;

    public View rootView;
    private RelativeLayout checkBoxContainer;
    private RelativeLayout mainContainer;
    private ImageView introImage;

    /**
     * Whether the checkbox should be shown; set by showCheckBox/hideCheckBox and reapplied by
     * updateView whenever a new entity is bound.
     */
    private boolean selectMode = false;
    /**
     * Receives check, uncheck and long-press events. It must be set before a long press, because
     * onLongClick uses it without a null check.
     */
    private DownloadDoneResourceAdapter.OnCheckStateChangeListener checkStateListener;
    private DownloadIndexDaoUtil daoUtil;
    private Context context;
    private LayoutInflater inflater;
    private DownloadIndexEntity entity;
    private MyHorizontalScrollView scrollView;

    public DownloadDoneResourceItemView(Context context) {
        this(context, null);
    }


    public DownloadDoneResourceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadDoneResourceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        daoUtil = new DownloadIndexDaoUtil(context);
        inflater = LayoutInflater.from(context);
        initViews();
        // Returns at once here because no entity is bound yet; the views keep their layout
        // defaults until setEntity runs.
        updateView();

        // The inflated row becomes this LinearLayout's only child.
        addView(rootView);
    }

    private void updateView() {

        // With no bound entity, nothing is changed.
        if (entity == null) {
            return;
        }

        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        noticeIcon.setVisibility(View.VISIBLE);
        // A record without an opened flag is given false and written back, so later reads such as
        // openDocument's getHasOpen() never unbox null. A false or newly filled flag keeps the
        // notice icon visible.
        if (entity.getHasOpen() == null) {
            //若无，补足
            entity.setHasOpen(false);
            daoUtil.addEntity(entity);
        } else {
            if (entity.getHasOpen()) {
                noticeIcon.setVisibility(View.GONE);
            }
        }

        // A null or empty bundle name leaves whatever text the title view already has.
        if (entity.getBundleName() != null && entity.getBundleName().length() > 0) {
            titleText.setText(entity.getBundleName());
        }

        introText.setVisibility(GONE);
        introImage.setVisibility(VISIBLE);
        introImage.setImageDrawable(context.getResources().getDrawable(DrawableIds.courseware_batch_download_done));

        // The stored byte size is turned into a readable string by DensityUtils.formatFileSize.
        sizeText.setText(DensityUtils.formatFileSize(entity.getSize()));

        if (entity.getFileName() != null) {
            picImage.setBackgroundResource(getFileIconRes(entity.getFileName()));
        }
        // Forces the row's scroll view to the full screen width and 96 dp high, converted to
        // pixels for the current density.
        scrollView.setLayoutParams(new LayoutParams(DensityUtils.getScreenSize(context)[0], (int) DensityUtils.dip2px(context, 96.0F)));
    }

    private void initViews() {
        rootView = inflater.inflate(LayoutRes2.item_download_done_resource, null);

        scrollView = rootView.findViewById(ViewIds.item_download_done_resource_scrollview);
        checkBox = rootView.findViewById(ViewIds.item_download_done_resource_checkbox);
        checkBox.setChecked(false);
        noticeIcon = rootView.findViewById(ViewIds.item_download_done_resource_iv_notice);
        picImage = rootView.findViewById(ViewIds.item_download_done_resource_iv_pic);
        titleText = rootView.findViewById(ViewIds.item_download_done_resource_tv_title);
        introText = rootView.findViewById(ViewIds.item_download_done_resource_tv_introduction);
        sizeText = rootView.findViewById(ViewIds.item_download_done_resource_tv_size);
        LinearLayout mainLayout = rootView.findViewById(ViewIds.item_download_done_resource_ll_main);
        checkBoxContainer = rootView.findViewById(ViewIds.item_download_done_resource_rl_checkbox);
        mainContainer = rootView.findViewById(ViewIds.item_download_done_resource_rl_main);
        introImage = rootView.findViewById(ViewIds.item_download_done_resource_tv_introduction_image);

        // The main content is stretched to the screen width, so on its own it fills the visible
        // part of the horizontal scroll view.
        ViewGroup.LayoutParams params = mainContainer.getLayoutParams();
        params.width = DensityUtils.getScreenSize(context)[0];
        mainContainer.setLayoutParams(params);

        checkBoxContainer.setOnClickListener(this);
        mainContainer.setOnClickListener(this);
        mainContainer.setOnLongClickListener(this);
        // The row itself handles clicks on both containers, long presses on the main area and
        // checkbox changes.
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Scrolls the row back to its left edge; showCheckBox calls this before revealing the
     * checkbox.
     */
    public void scrollToStart() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * Checking reports onItemOpen and unchecking reports onItemDelete; the presenter treats these
     * as adding to and removing from its selection. A tap on the checkbox area also reaches here,
     * through performClick.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkStateListener == null) {
            return;
        }
        if (isChecked) {
            checkStateListener.onItemOpen(entity);
        } else {
            checkStateListener.onItemDelete(entity);
        }
    }

    @Override
    public void onClick(View v) {
        // The main area opens the file; the checkbox area calls performClick, which toggles the
        // checkbox and so runs onCheckedChanged.
        if (v.getId() == ViewIds.item_download_done_resource_rl_main) {
            openDocument(entity);
        } else if (v.getId() == ViewIds.item_download_done_resource_rl_checkbox) {
            checkBox.performClick();
        }
    }


    /**
     * Returning true consumes the long press, so no click (and so no file opening) follows it. The
     * presenter uses this event to start edit mode when it is not already active.
     */
    @Override
    public boolean onLongClick(View v) {
        checkStateListener.onItemCheck(entity);
        return true;
    }

    /**
     * Changes the checkbox on the main thread; this needs an Activity context because the context
     * is cast.
     */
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

    public void setEntity(DownloadIndexEntity entity) {
        this.entity = entity;
        updateView();
    }

    /**
     * Works like setChecked but goes through CheckBoxInListView.setInitialChecked.
     */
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

    public void setOnCheckStateChangeListner(DownloadDoneResourceAdapter.OnCheckStateChangeListener listener) {
        this.checkStateListener = listener;
    }

    public void setOnDeleteFileListner(DownloadDoneResourceAdapter.OnDeleteFileListener listener) {

    }

    /**
     * The flag is stored first, so a later setEntity keeps the checkbox visible. The scroll reset
     * puts the row back at its left edge while selecting.
     */
    public void showCheckBox() {
        selectMode = true;

        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollToStart();
                checkBox.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Clears the flag so later bindings keep the checkbox hidden, then hides the current one.
     */
    public void hideCheckBox() {
        selectMode = false;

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

    /**
     * 打开文件
     */
    private void openDocument(final DownloadIndexEntity entity) {

        if (context == null) {
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A record with no stored path is ignored: nothing opens and the opened flag stays
                // as it was.
                if (entity == null
                        || entity.getDir() == null
                        || entity.getDir().length() < 1) { //路径不可用

                    return;
                }

                // The first opening sets the flag and saves it; the notice icon disappears the
                // next time updateView runs for this record.
                if (!entity.getHasOpen()) {
                    entity.setHasOpen(true);
                    daoUtil.updateEntity(entity);
                }
                // DensityUtils builds the viewing intent from the path; a null intent means
                // nothing is started.
                Intent intent = DensityUtils.getOpenFileIntent(context, entity.getDir());

                if (intent != null) {

                    // startActivity throws when no app can handle the file type. The exception is
                    // printed and a short toast says no suitable app is available.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String str = "cuowu :" + e.toString();
                        ToastUtils.showShort(context, "无对应可用应用");
                    }

                }
            }
        });


    }

    /**
     * Picks the row icon with a case-sensitive test on the name's ending, without a dot. For
     * example, "notes.pptx" gives the PPT icon and "sheet.xls" the Excel icon. Null, upper-case or
     * unknown endings such as "a.PDF" or "a.mp4" fall back to the PDF icon.
     */
    private int getFileIconRes(String filePath) {
        if (filePath == null) {
            return com.app.course.DrawableIds.new_course_data_image_pdf;
        }

        if (filePath.endsWith("pdf")) {
            return com.app.course.DrawableIds.new_course_data_image_pdf;
        } else if (filePath.endsWith("ppt") || filePath.endsWith("pptx")) {
            return com.app.course.DrawableIds.new_course_data_image_ppt;
        } else if (filePath.endsWith("doc") || filePath.endsWith("docx")) {
            return com.app.course.DrawableIds.new_course_data_image_word;
        } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx")) {
            return DrawableIds.new_course_data_image_excel;
        } else if (filePath.endsWith("zip")) {
            return com.app.course.DrawableIds.new_course_data_image_zip;
        } else if (filePath.endsWith("rar")) {
            return DrawableIds.new_course_data_image_rar;
        } else {
            return com.app.course.DrawableIds.new_course_data_image_pdf;
        }


    }
}
