/*
 * A list row for one downloading courseware entry. It shows the title, the size and a status line
 * taken from the entity, a checkbox in edit mode, and a delete button revealed by dragging the row
 * sideways inside a horizontal scroll view. Tapping the main area pauses or resumes the download
 * by sending the entity to DownloadCoursewareService, and the delete button pauses the download,
 * removes the file at getDir() and deletes the database record. A touch that starts outside the
 * checkbox area, the main area and the delete button is intercepted and drives a manual drag; on
 * release a Scroller, advanced in computeScroll, settles the row fully open or fully closed.
 * Checkbox changes are reported to the adapter's check-state listener, and the owning fragment
 * must be set before any drag because the touch handlers call it.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.service.DownloadCoursewareService;
import com.app.course.ui.customView.CheckBoxInListView;
import com.tencent.stat.StatService;

import java.io.File;

/**
 * 正在下载资源列表项组件
 */

public class DownloadingAudioItemView extends LinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public View rootView;
    public CheckBoxInListView checkBox;
    public ImageView coverImage;
    public TextView titleView;
    public TextView introView;
    public TextView sizeView;
    private HorizontalScrollView scrollView;
    private RelativeLayout mainLayout;
    private Button deleteButton;
    private RelativeLayout checkBoxLayout;

    /**
     * Bound by setEntity; while it is null, bindView and the click and delete actions do nothing.
     */
    private DownloadCoursewareEntity entity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Created on the first show or hide of the delete button; computeScroll reads its position
     * each frame.
     */
    private Scroller scroller;
    /**
     * downX and downY hold where an intercepted drag began, and lastX holds the x of the previous
     * move so each move scrolls by its own increment.
     */
    private float downX;
    private float lastX;
    private float downY;

    private DownloadingAudioAdapter.OnCheckStateChangeListener checkStateListener;
    private boolean editing = false;
    /**
     * True when the gesture began on one of the three child areas, which then handle it; false
     * while this row drives a drag.
     */
    private boolean intercepted = false;

    /**
     * True from an intercepted ACTION_DOWN until the drag is released; requestLayout is suppressed
     * while it is set.
     */
    private boolean scrolling = false;
    private DownloadingAudioFragment fragment;

    private DownloadCoursewareDaoUtil daoUtil;

    public DownloadingAudioItemView(Context context) {
        this(context, null);
    }

    /**
     * Returns the mp3 drawable for every name, null included.
     */
    private int getIconRes(String fileName) {
        if (fileName == null) {
            return DrawableIds.new_course_data_image_mp3;
        }

        return DrawableIds.new_course_data_image_mp3;
    }

    private void bindView() {
        if (entity == null) return;
        if (entity.getBundleName() != null && (entity.getBundleName().length()) > 0) {
            titleView.setText(entity.getBundleName());
        } else {
            titleView.setText("");
        }
        // A non-zero byte size is formatted; otherwise the entity's fileSize string is shown, or
        // nothing when it is empty. The two branches cover every value, so the size view is always
        // visible.
        if (entity.getSize() != 0) {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText(DensityUtils.formatSize(entity.getSize()));
        } else if (entity.getSize() == 0) {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText((TextUtils.isEmpty(entity.getFileSize())) ? "" : entity.getFileSize());
        }

        long endPos = entity.getEndPos();

        // A null status hides the status line; any other value is rendered by updateStatusText.
        if (entity.getStatus() != null) {
            updateStatusText(entity.getStatus());
        } else {
            introView.setVisibility(View.GONE);
        }
        if (entity.getFileName() != null) {
            coverImage.setBackgroundResource(getIconRes(entity.getFileName()));
        }

        if (editing) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        //根据屏幕宽度调整组件尺寸
        int[] displayPixelArray = DensityUtils.getDisplayPixels(context);
        // The first element of getDisplayPixels is used as the screen width; the scroll view gets
        // that width and a height of 96dp.
        int screenWidth = displayPixelArray[0];
        LayoutParams params = new LayoutParams(
                screenWidth, (int) DensityUtils.dipToPx(context, 96.0f));

        scrollView.setLayoutParams(params);
    }

    private void deleteRecord() {
        if (entity == null) return;
        getDaoUtil().deleteEntity(entity);
    }

    /**
     * The stop request and the paused status are sent before the file and the record are removed,
     * so the service is told to stop before its target disappears.
     */
    private void deleteItem() {
        if (entity == null) return;

        pauseDownload();
        deleteFile();
        deleteRecord();
    }

    /**
     * Built on first use and reused afterwards; it stays null only if no context is set.
     */
    private DownloadCoursewareDaoUtil getDaoUtil() {
        if (daoUtil == null) {
            if (context != null) {
                daoUtil = new DownloadCoursewareDaoUtil(context);
            }
        }
        return daoUtil;
    }

    /**
     * getDir() is taken as the path to delete; a null dir, or a path that does not exist, skips
     * deletion.
     */
    private void deleteFile() {
        if (entity == null) return;
        if (entity.getDir() == null) return;
        File file = new File(entity.getDir());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Status 1 (waiting) and 3 (progress) pause; status 2 (paused) and 5 (failed) restart; 4 and
     * any other value do nothing. Each handled case also logs a StatService custom event, which
     * requires the context to be an Activity.
     */
    private void onItemClick() {
        if (entity == null || entity.getStatus() == null) return;
        int status = entity.getStatus();
        switch (status) {
            case 1:
                StatService.trackCustomEvent((Activity) context, "downloading-begintopause");
                pauseDownload();
                break;

            case 2:
                StatService.trackCustomEvent((Activity) context, "downloading-pausetobegin");
                startDownload();
                break;

            case 3:
                StatService.trackCustomEvent((Activity) context, "downloading-begintopause");
                pauseDownload();
                break;

            case 5:
                StatService.trackCustomEvent((Activity) context, "downloading-pausetobegin");
                startDownload();
                break;
        }

    }

    private void initView() {
        rootView = inflater.inflate(LayoutRes2.view_downloading_courseware, null);

        scrollView = (HorizontalScrollView)
                rootView.findViewById(ViewIds.view_downloading_resource_scrollview);
        checkBox = (CheckBoxInListView)
                rootView.findViewById(ViewIds.view_downloading_resource_checkbox);
        coverImage = (ImageView)
                rootView.findViewById(ViewIds.view_downloading_resource_iv_pic);
        titleView = (TextView)
                rootView.findViewById(ViewIds.view_downloading_resource_tv_title);
        introView = (TextView)
                rootView.findViewById(ViewIds.view_downloading_resource_tv_introduction);
        sizeView = (TextView)
                rootView.findViewById(ViewIds.view_downloading_resource_tv_size);
        deleteButton = (Button)
                rootView.findViewById(ViewIds.view_downloading_resource_btn_delete1);
        mainLayout = (RelativeLayout)
                rootView.findViewById(ViewIds.view_downloading_resource_rl_main);
        checkBoxLayout = (RelativeLayout)
                rootView.findViewById(ViewIds.view_downloading_resource_rl_checkbox);
        ImageView imageView = (ImageView) rootView.findViewById(ViewIds.view_downloading_resource_tv_introduction_image);

        ViewGroup.LayoutParams mainLayoutParams = mainLayout.getLayoutParams();
        // The main area is exactly one screen wide, so showDeleteButton reveals the button by
        // scrolling the scroll view by the button's width.
        mainLayoutParams.width = DensityUtils.getDisplayPixels(context)[0];
        mainLayout.setLayoutParams(mainLayoutParams);
    }

    /**
     * Clicks on the main area, the delete button and the checkbox area go to onClick, which tells
     * them apart by id; checkbox state changes go to onCheckedChanged.
     */
    private void bindListeners() {
        mainLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        checkBoxLayout.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    private void startDownload() {

        if (entity == null && context != null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, DownloadCoursewareService.class);
        // The service receives the entity under the key DownloadCoursewareEntity and no stop flag,
        // which starts or resumes the download.
        intent.putExtra("DownloadCoursewareEntity", entity);
        context.startService(intent);

    }

    private void pauseDownload() {
        if (entity == null) return;
        Intent intent = new Intent();
        intent.setClass(context, DownloadCoursewareService.class);
        intent.putExtra("DownloadCoursewareEntity", entity);
        // The extra stop=true is the only difference from startDownload's intent.
        intent.putExtra("stop", true);
        context.startService(intent);

        // The row marks itself paused (status 2) and saves that at once, so a later bindView shows
        // the paused text.
        entity.setStatus(2);
        getDaoUtil().updateEntity(entity);
    }

    /**
     * Animates scrollX from its current value to the delete button's width over 500 ms; for
     * example, at scrollX 40 with a 160 px button, dx is 120. The scroll itself is applied frame
     * by frame in computeScroll.
     */
    public void showDeleteButton() {
        if (scrollView == null) return;
        if (scrollView.getScrollX() == deleteButton.getWidth()) return;

        if (scroller == null) {
            scroller = new Scroller(context);
        }

        int startX = scrollView.getScrollX();
        int dx = deleteButton.getWidth() - scrollView.getScrollX();
        scroller.startScroll(startX, 0, dx, 0, 500);  // 第三个参数是相对移动的值
    }

    /**
     * The flag changes at once so the next bindView hides the checkbox; the visibility change is
     * posted to the UI thread.
     */
    public void hideCheckBox() {
        editing = false;
        if (context == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(GONE);
            }
        });
    }

    /**
     * While the scroller is running, each frame moves the scroll view to the scroller's current x.
     * Another animation frame is requested on every call, whether or not a scroll is running.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.computeScrollOffset()) {
            scrollView.scrollTo(scroller.getCurrX(), 0);
        }
        ViewCompat.postInvalidateOnAnimation(DownloadingAudioItemView.this);
    }

    /**
     * @return 是否收回了删除按钮
     */
    public boolean hideDeleteButton() {
        // The return value lets a caller tell whether an open row was actually closed: at scrollX
        // 0 nothing happens and false is returned; otherwise the row animates back to 0 over 500
        // ms.
        if ((scrollView == null) || (scrollView.getScrollX() == 0)) return false;

        if (scroller == null) {
            scroller = new Scroller(context);
        }

        int startX = scrollView.getScrollX();
        int dx = -scrollView.getScrollX();
        scroller.startScroll(startX, 0, dx, 0, 500);  // 第三个参数是相对移动的值
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch anywhere on the visible delete button goes straight to it, skipping this row's
        // intercept logic. A copy of the event is moved into the button's local coordinates; for
        // example, raw (700, 300) on a button at screen (620, 260) becomes (80, 40). The copy is
        // recycled after dispatch.
        if (isPointInView(deleteButton, event)) {
            int[] location = new int[2];
            deleteButton.getLocationOnScreen(location);
            MotionEvent buttonEvent = MotionEvent.obtain(event);
            buttonEvent.setLocation(event.getRawX() - location[0], event.getRawY() - location[1]);
            boolean handled = deleteButton.dispatchTouchEvent(buttonEvent);
            buttonEvent.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Also runs when the checked state is changed from code through setChecked, because
        // CompoundButton calls this listener on any change.
        if (checkStateListener == null) return;
        if (b) {
            checkStateListener.onEntityAction(entity);
        } else {
            checkStateListener.onEntityDelete(entity);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.view_downloading_resource_rl_main) {
            onItemClick();
        } else if (id == ViewIds.view_downloading_resource_btn_delete1) {
            // The row is scrolled shut before the entity's download, file and record are removed.
            this.hideDeleteButton();
            this.deleteItem();
        } else if (id == ViewIds.view_downloading_resource_rl_checkbox) {
            // Lets a tap anywhere in the checkbox area toggle the checkbox.
            checkBox.performClick();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (MotionEventCompat.getActionMasked(motionEvent)) {
            case MotionEvent.ACTION_DOWN:
                // A press outside all three interactive areas starts a drag: it records the
                // origin, marks the fragment and this row as scrolling, and returns true so the
                // gesture comes to onTouchEvent. A press inside one of them leaves the gesture to
                // that child.
                if (!isPointInView(checkBoxLayout, motionEvent)
                        && !isPointInView(mainLayout, motionEvent) &&
                        !isPointInView(deleteButton, motionEvent)) {
                    intercepted = false;
                    downX = motionEvent.getX();
                    lastX = downX;
                    downY = motionEvent.getY();
                    fragment.setScrolling(true);
                    scrolling = true;
                    return true;
                } else {
                    intercepted = true;
                    return false;
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (intercepted) {
                    return false;
                } else {
                    return false;
                }

            // Moves are taken over only when the press started a drag.
            case MotionEvent.ACTION_MOVE:
                if (intercepted) {
                    return false;
                } else {
                    return true;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (MotionEventCompat.getActionMasked(motionEvent)) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (intercepted) {
                    intercepted = false;
                    return false;
                } else {
                    // On release the horizontal distance from downX is compared with half the
                    // delete button's width. With a 160 px button the threshold is 80: a move left
                    // of 100 opens the row and a move left of 50 closes it, while a move right of
                    // 100 closes it and a move right of 50 opens it again. A release at exactly
                    // downX does neither.
                    if (motionEvent.getX() > downX) {
                        double delta = Math.abs(motionEvent.getX() - downX);
                        double offsetX = (double) deleteButton.getWidth();
                        if (delta > offsetX * 0.5) {
                            this.hideDeleteButton();
                        } else {
                            this.showDeleteButton();
                        }
                    } else if (motionEvent.getX() < downX) {
                        double delta = Math.abs(motionEvent.getX() - downX);
                        double offsetX = (double) deleteButton.getWidth();
                        if (delta > offsetX * 0.5) {
                            this.showDeleteButton();
                        } else {
                            this.hideDeleteButton();
                        }
                    }
                    // Clears the drag state so requestLayout works again and the fragment's list
                    // stops treating the row as scrolling.
                    downX = 0;
                    lastX = 0;
                    fragment.setScrolling(false);
                    scrolling = false;
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                if (intercepted) {
                    intercepted = true;
                    return false;
                } else {
                    // Once the drag is more horizontal than vertical, the fragment passes this row
                    // to the list view as the touch-blocking view.
                    if (DownloadingAudioItemView.this.isHorizontalSwipe(motionEvent)) {
                        fragment.blockTouchEvent(this);
                    }
                    // A finger moving left gives a positive delta, which scrolls the content left
                    // to expose the delete button; for example, lastX 300 and x 290 give
                    // scrollBy(10, 0).
                    int deltaX = (int) (lastX - motionEvent.getX());
                    lastX = motionEvent.getX();
                    scrollView.scrollBy(deltaX, 0);
                    return true;
                }
            default:
                return super.onTouchEvent(motionEvent);
        }

        return true;
    }

    @Override
    public void requestLayout() {
        // 横向滑动时不重新布局
        if (!scrolling) {
            super.requestLayout();
        }
    }

    public void setChecked(final boolean checked) {
        // Needs an Activity context; the change runs on the UI thread and fires onCheckedChanged
        // when the state actually changes.
        if (context == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(checked);
            }
        });
    }

    /**
     * Binds straight away; this is safe because the constructor has already created every child
     * view.
     */
    public void setEntity(DownloadCoursewareEntity entity) {
        this.entity = entity;
        bindView();
    }

    public void setFragment(DownloadingAudioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Goes through CheckBoxInListView's own setter on the UI thread rather than through
     * setChecked.
     */
    public void setInitialChecked(final boolean b) {
        if (context == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setInitialChecked(b);
            }
        });
    }

    public void setOnCheckStateChangeListner(DownloadingAudioAdapter.OnCheckStateChangeListener listner) {
        checkStateListener = listner;
    }

    public DownloadingAudioItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the child tree, wires the listeners and adds rootView as this layout's only child.
     * The context is kept and later cast to Activity for runOnUiThread and StatService.
     */
    public DownloadingAudioItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);

        initView();
        bindListeners();

        this.addView(rootView);
    }

    private void updateStatusText(Integer status) {
        switch (status) {
            case 1:
                introView.setVisibility(View.VISIBLE);
                introView.setText("待下载");
                introView.setTextColor(context.getResources().getColor(ColorRes2.color_value_999999));
                break;
            case 3:
                introView.setVisibility(View.VISIBLE);
                int percentage = 0;
                if (entity.getSize() != 0) {
                    // Float division truncated to an int; for example, endPos 512 of size 2048
                    // shows 25%. A size of 0 shows 0%.
                    percentage = (int) (100.0f * entity.getEndPos() / entity.getSize());
                }

                introView.setText(percentage + "%");
                introView.setTextColor(context.getResources().getColor(ColorRes2.color_value_dc4c4c));
                break;
            case 2:
                introView.setVisibility(View.VISIBLE);
                introView.setText("已暂停，点击继续下载");
                introView.setTextColor(context.getResources().getColor(ColorRes2.color_value_dc4c4c));
                break;
            // Status 4 hides the line. Values outside 1 to 5 leave the line as it was.
            case 4:
                introView.setVisibility(View.GONE);
                break;
            case 5:
                introView.setVisibility(View.VISIBLE);
                introView.setText("下载失败请重试");
                introView.setTextColor(context.getResources().getColor(ColorRes2.color_value_999999));
                break;
        }
    }

    /**
     * Sets the flag at once for later bindView calls and posts the visibility change to the UI
     * thread.
     */
    public void showCheckBox() {
        editing = true;
        if (context == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Tests the event's raw screen point against the view's on-screen rectangle, with both edges
     * inclusive. A view that is not VISIBLE never matches; for example, a view at (620, 260) that
     * is 160 by 96 matches raw x from 620 to 780 and raw y from 260 to 356.
     */
    private boolean isPointInView(View view, MotionEvent event) {
        if (view == null || event == null) return false;

        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewStartX = location[0];
        int viewStartY = location[1];
        int mWidth = view.getWidth();
        int mHeight = view.getHeight();


        if (rawX >= viewStartX && rawX <= viewStartX + mWidth &&
                rawY >= viewStartY && rawY <= viewStartY + mHeight) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the displacement from the press point on each axis; a tie counts as not horizontal.
     */
    private boolean isHorizontalSwipe(MotionEvent event) {
        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
            return true;
        } else {
            return false;
        }
    }
}
