/*
 * Shows one in-progress download as a list row that can be swiped sideways to reveal a delete
 * button. It inflates its layout once and shows a DownloadIndexEntity's title, size, status text
 * and file-type icon. A tap on the row pauses or resumes the download through DownloadService, and
 * the delete button stops it and removes the local file and the database record. The checkbox area
 * toggles selection and reports it to the check-state listener. A drag that starts outside those
 * controls scrolls an inner HorizontalScrollView, and on release a Scroller stepped from
 * computeScroll settles the row open or closed. The context must be an Activity, and setFragment
 * must be called before such drags arrive.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.ui.ClickThrottle;
import com.app.core.utils.DensityUtils;
import com.app.course.R;
import com.app.course.service.DownloadService;
import com.app.course.ui.customView.CheckBoxInListView;
import com.tencent.stat.StatService;

import java.io.File;

public class DownloadingResourceItemView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public View rootView;

    public CheckBoxInListView checkBox;

    /**文件类型图标*/
    public ImageView iconView;

    /**标题*/
    public TextView titleView;

    /**简介*/
    public TextView introView;

    /**尺寸*/
    public TextView sizeView;

    /**delete button*/
    private Button deleteButton;
    private RelativeLayout mainLayout;
    private HorizontalScrollView scrollView;
    private RelativeLayout checkBoxLayout;

    private Context context;
    private LayoutInflater inflater;
    private DownloadIndexEntity entity;
    private DownloadingFragment fragment;
    private DownloadingResourceAdapter.OnCheckStateChangeListener checkStateListener;
    /**
     * Kept so that refreshViews, run on every setEntity, reapplies the checkbox visibility last
     * chosen through showCheckBox or hideCheckBox.
     */
    private boolean checkBoxVisible = false;
    private ClickThrottle clickGuard;
    /**
     * Set on ACTION_DOWN when the touch lands on one of the row's controls, so the rest of that
     * gesture is left to the child instead of scrolling the row.
     */
    private boolean intercepted = false;
    private DownloadIndexDaoUtil daoUtil;

    /**
     * View-local start of the gesture. lastX holds the previous move's x, so each ACTION_MOVE
     * scrolls by only the distance moved since then.
     */
    private float downX, downY;
    private float lastX;

    /**
     * Created lazily by the first show or hide call, then advanced frame by frame in
     * computeScroll.
     */
    private Scroller scroller;

    /**
     * True from a swipe's ACTION_DOWN until it is released or cancelled; requestLayout is ignored
     * meanwhile.
     */
    private boolean swiping = false;

    public DownloadingResourceItemView(Context context) {
        this(context, null);
    }

    public DownloadingResourceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadingResourceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // initViews must run before bindListeners, which attaches to the views it looks up.
        // rootView becomes this layout's child last.
        initViews();

        clickGuard  = new ClickThrottle(2000);
        bindListeners();
        addView(rootView);
    }

    /**
     * The test is a case-sensitive suffix match. "notes.docx" gets the Word icon, while
     * "notes.DOCX", a null name or an unknown extension all fall back to the PDF icon.
     */
    private int getFileIconRes(String fileName) {
        if (null == fileName) {
            return R.drawable.new_course_data_image_pdf;
        }
        if (fileName.endsWith("pdf")) {
            return R.drawable.new_course_data_image_pdf;
        } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
            return R.drawable.new_course_data_image_ppt;
        } else if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
            return R.drawable.new_course_data_image_word;
        } else if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
            return R.drawable.new_course_data_image_excel;
        } else if (fileName.endsWith("zip")) {
            return R.drawable.new_course_data_image_zip;
        } else if (fileName.endsWith("rar")) {
            return R.drawable.new_course_data_image_rar;
        }

        return R.drawable.new_course_data_image_pdf;
    }

    private void refreshViews() {
        if (null == entity) {
            return;
        }

        if (null != entity.getBundleName() && entity.getBundleName().length() > 0) {
            titleView.setText(entity.getBundleName());
        } else {
            titleView.setText("");
        }

        // A zero size keeps the size view visible, with the fixed text "0KB".
        if (entity.getSize() != 0) {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText(DensityUtils.formatFileSize(entity.getSize()));
        } else {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText("0KB");
        }

        entity.getEndPos().longValue();

        // A null status hides the status text, and a null file name shows the default icon.
        if (null != entity.getStatus()) {
            updateStatusText(entity.getStatus());
        } else {
            introView.setVisibility(View.GONE);
        }

        if (null != entity.getFileName()) {
            iconView.setBackgroundResource(getFileIconRes(entity.getFileName()));
        } else {
            iconView.setBackgroundResource(getFileIconRes(null));
        }

        if (checkBoxVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // Sizes the scroll view to the screen width and 96dp tall, matching the main layout that
        // initViews stretches to the screen width. Scrolling by the delete button's width, as
        // showDeleteButton does, is what brings the button into view.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenSize(context)[0], (int)DensityUtils.dpToPx(context, 96.0F)));
    }

    public boolean isTouchInside(MotionEvent ev) {
        return isTouchInView(this, ev);
    }

    public boolean isTouchOnDeleteButton(MotionEvent ev) {
        return isTouchInView(deleteButton, ev);
    }

    /**
     * Compares the event's raw screen coordinates with the view's on-screen box, edges included; a
     * null or non-visible view never matches. For a view at (40, 300) sized 200 by 96, a touch at
     * raw (240, 396) is inside and (241, 396) is not.
     */
    private boolean isTouchInView(View v, MotionEvent ev) {
        if (v == null || ev == null) {
            return false;
        }

        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }

        float evX = ev.getRawX();
        float evY = ev.getRawY();

        int[] point = new int[2];
        v.getLocationOnScreen(point);
        int viewX = point[0];
        int viewY = point[1];

        int width = v.getWidth();
        int height = v.getHeight();

        boolean inside = false;
        if (evX >= viewX && evX <= (viewX+width) &&
            evY >= viewY && evY <= (viewY+height)) {
            inside = true;
        }

        return inside;
    }

    private void deleteEntityRecord() {
        if (null == entity) {
            return;
        }

        getDaoUtil().deleteEntity(entity);
    }

    /**
     * The stop request and paused status go out first, then the file on disk is removed, then the
     * database record.
     */
    private void deleteItem() {
        if (null == entity) {
            return;
        }

        pauseDownload();

        deleteLocalFile();

        deleteEntityRecord();
    }

    /**
     * Built on first use and reused for later updates and deletes.
     */
    private DownloadIndexDaoUtil getDaoUtil() {
        if (null == daoUtil) {
            daoUtil = new DownloadIndexDaoUtil(context);
        }

        return daoUtil;
    }

    private void deleteLocalFile() {
        if (null != entity && null != entity.getDir()) {
            File file = new File(entity.getDir());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * A tap on the row: statuses 1 and 3 pause, 2 and 5 resume, and 4 or any other value does
     * nothing, as does a missing status.
     */
    private void toggleDownloadState() {
        if (null == entity || null == entity.getStatus()) {
            return;
        }

        int status = entity.getStatus();

        switch (status) {
        case 1:           //待下载，可暂停
            StatService.trackCustomEvent((Activity) this.context,"downloading-begintopause");
            pauseDownload();
            break;

        case 2:           //已暂停，可继续下载
            StatService.trackCustomEvent((Activity) this.context,"downloading-pausetobegin");
            resumeDownload();
            break;

        case 3:           //下载中，可暂停
            StatService.trackCustomEvent((Activity) this.context,"downloading-begintopause");
            pauseDownload();
            break;

        case 5:           //下载失败，可重新下载
            StatService.trackCustomEvent((Activity) this.context,"downloading-pausetobegin");
            resumeDownload();
            break;

        default:
            break;
        }
    }

    private void initViews() {
        // Inflated without a parent, then added by the constructor as this layout's only child.
        rootView                =inflater.inflate(R.layout.view_downloading_courseware, null);
        scrollView              =(HorizontalScrollView)rootView.findViewById(R.id.view_downloading_resource_scrollview);
        checkBox                =(CheckBoxInListView) rootView.findViewById(R.id.view_downloading_resource_checkbox);
        iconView                =(ImageView)rootView.findViewById(R.id.view_downloading_resource_iv_pic);
        titleView               =(TextView)rootView.findViewById(R.id.view_downloading_resource_tv_title);
        introView               =(TextView)rootView.findViewById(R.id.view_downloading_resource_tv_introduction);
        sizeView                =(TextView)rootView.findViewById(R.id.view_downloading_resource_tv_size);
        deleteButton            =(Button)rootView.findViewById(R.id.view_downloading_resource_btn_delete1);
        mainLayout              =(RelativeLayout)rootView.findViewById(R.id.view_downloading_resource_rl_main);
        checkBoxLayout          =(RelativeLayout) rootView.findViewById(R.id.view_downloading_resource_rl_checkbox);

        ImageView introImage    =(ImageView)rootView.findViewById(R.id.view_downloading_resource_tv_introduction_image);

        // The main content is given the full screen width, the same measure refreshViews uses for
        // the scroll view.
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.width = DensityUtils.getScreenSize(this.context)[0];
        mainLayout.setLayoutParams(params);
    }

    private void bindListeners() {
        mainLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        checkBoxLayout.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * The whole entity goes to the service as an extra; without the "stop" flag that pauseDownload
     * adds, this is a start or resume request.
     */
    private void resumeDownload() {
        if (null != entity && null != context) {
            Intent intent = new Intent();
            intent.setClass(context, DownloadService.class);
            intent.putExtra("DownloadIndexEntity", entity);
            context.startService(intent);
        }
    }

    /**
     * Besides asking the service to stop, the entity is marked status 2 (paused) and saved at
     * once, so the row and the database show it paused straight away.
     */
    private void pauseDownload() {
        if (null != entity && null != context) {
            Intent intent = new Intent();
            intent.setClass(context, DownloadService.class);
            intent.putExtra("DownloadIndexEntity", entity);
            intent.putExtra("stop",true);
            context.startService(intent);

            entity.setStatus(2);
            getDaoUtil().updateEntity(entity);
        }
    }

    /**
     * Animates from the current offset to the delete button's width over 500 ms. At scrollX 80
     * with a 200-pixel button it scrolls by 120; if it is already at 200, nothing starts.
     */
    public void showDeleteButton() {
        if (scrollView != null &&
            scrollView.getScrollX() != deleteButton.getWidth()) {
            if (null == scroller) {
                scroller = new Scroller(context);
            }
            scroller.startScroll(scrollView.getScrollX(), 0, deleteButton.getWidth() - scrollView.getScrollX(), 0, 500);
        }
    }

    /**
     * Animates back to offset 0 over 500 ms. Returns true when an animation was started and false
     * when the row was already closed.
     */
    public boolean hideDeleteButton() {
        if (scrollView != null &&
                scrollView.getScrollX() != 0) {
            if (null == scroller) {
                scroller = new Scroller(context);
            }
            scroller.startScroll(scrollView.getScrollX(), 0, 0 - scrollView.getScrollX(), 0, 500);
            return true;
        }
        return false;
    }

    /**
     * The flag is updated immediately so the next refreshViews honours it. The visibility change
     * itself is posted to the UI thread, which requires the context to be an Activity.
     */
    public void showCheckBox() {
        checkBoxVisible = true;

        if (null == context) {
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideCheckBox() {
        checkBoxVisible = false;

        if (null == context) {
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(View.GONE);
            }
        });
    }

    /**
     * While the scroller is running, each frame moves the scroll view to its current x. Another
     * animation frame is requested every time this runs.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (null != scroller && scroller.computeScrollOffset()) {
            scrollView.scrollTo(scroller.getCurrX(), 0);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * A touch over the visible delete button is copied, shifted into the button's own coordinates
     * and given straight to the button, bypassing this row's swipe handling. The copy is recycled
     * once the button has handled it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTouchInView(deleteButton, ev)) {
            int[] location = new int[2];
            deleteButton.getLocationOnScreen(location);
            MotionEvent buttonEvent = MotionEvent.obtain(ev);
            buttonEvent.setLocation(ev.getRawX() - location[0], ev.getRawY() - location[1]);
            boolean handled = deleteButton.dispatchTouchEvent(buttonEvent);
            buttonEvent.recycle();
            return handled;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Checking reports onEntityAction and unchecking reports onEntityDelete, each with the current
     * entity, which is null if setEntity was never called.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (null == checkStateListener) {
            return;
        }

        if (isChecked) {
            checkStateListener.onEntityAction(entity);
        } else {
            checkStateListener.onEntityDelete(entity);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.view_downloading_resource_rl_main) {
            // The row tap reaches toggleDownloadState only when there is no throttle or its
            // allow() returns false.
            if (null != clickGuard  &&
                clickGuard.allow()) {
                return;
            }
            toggleDownloadState();
        } else if(id == R.id.view_downloading_resource_btn_delete1) {
            // The row slides closed, then the download is stopped and its file and record removed.
            hideDeleteButton();
            deleteItem();
        } else if(id == R.id.view_downloading_resource_rl_checkbox) {
            // A tap anywhere in the checkbox area becomes a click on the checkbox, so the change
            // arrives through onCheckedChanged.
            checkBox.performClick();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);  
        switch (action) {  
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                // Touches on the row's own controls are left to them; anywhere else starts a swipe here
                if (isTouchInView(checkBoxLayout, ev) || isTouchInView(mainLayout, ev)
                    || isTouchInView(deleteButton, ev)) {
                    intercepted = true;
                    return false;
                }
                
                // From here the row owns the gesture. The start point is kept for the release
                // decision and the fragment is told the list is scrolling, so the fragment must
                // already be set.
                downX = lastX = ev.getX();
                downY = ev.getY();
                fragment.setListScrolling(true);
                swiping = true;
                
                return true;  
  
            // If the gesture began on a control, moves stay with that child; otherwise they are
            // taken by this row.
            case MotionEvent.ACTION_MOVE:
                if (intercepted) {
                    return false;
                }  
                
                return !intercepted;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (intercepted) {
                    return false;
                }

                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }  
    }
    
    /**
     * Horizontal when the x distance from the start exceeds the y distance: 40 across and 10 down
     * counts, 10 across and 40 down does not.
     */
    private boolean isHorizontalSwipe(MotionEvent ev) {
        return Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
            {
                if (intercepted) {
                    intercepted = true;
                    return false;
                }

                
                // A mostly sideways drag registers this row with the fragment through
                // setBlockTouchView.
                if (isHorizontalSwipe(event)) {
                    fragment.setBlockTouchView(this);
                }
                
                // Scrolls by the finger's movement since the last event, reversed. Moving left by
                // 30 pixels gives an offsetX of 30, raising scrollX toward the offset at which the
                // delete button shows.
                float x = event.getX();
                int offsetX = (int)(lastX - x);
                lastX = x;
                
                scrollView.scrollBy(offsetX, 0);
                
                return true;
            }
            // A cancelled gesture settles the row by the same rule as a release.
            case MotionEvent.ACTION_CANCEL:
                {
                    if (intercepted) {
                        intercepted = false;
                        return false;
                    }

                    if (event.getX() > downX) {
                        if (Math.abs(event.getX() - downX) > 0.5 * deleteButton.getWidth()) {
                            hideDeleteButton();
                        } else {
                            showDeleteButton();
                        }
                    } else if (event.getX() < downX) {
                        if (Math.abs(event.getX() - downX) > 0.5 * deleteButton.getWidth()) {
                            showDeleteButton();
                        } else {
                            hideDeleteButton();
                        }
                    }
                    downX = 0;
                    lastX = 0;
                    
                    fragment.setListScrolling(false);
                    
                    swiping = false;
                    return true;
                }
            case MotionEvent.ACTION_UP:
                {
                    if (intercepted) {
                        intercepted = false;
                        return false;
                    }

                    // Settles by direction and distance from the start, measured against half the
                    // delete button's width. With a 200-pixel button, 150 right closes the row, 50
                    // right opens it, 150 left opens it and 50 left closes it. Ending exactly at
                    // downX leaves the offset where the drag left it.
                    if (event.getX() > downX) {
                        if (Math.abs(event.getX() - downX) > 0.5 * deleteButton.getWidth()) {
                            hideDeleteButton();
                        } else {
                            showDeleteButton();
                        }
                    } else if (event.getX() < downX) {
                        if (Math.abs(event.getX() - downX) > 0.5 * deleteButton.getWidth()) {
                            showDeleteButton();
                        } else {
                            hideDeleteButton();
                        }
                    }

                    // Clearing the start points, the list-scrolling flag and swiping lets the list
                    // scroll again and layout requests through.
                    downX = 0;
                    lastX = 0;
                    
                    fragment.setListScrolling(false);

                    swiping = false;
                    return true;
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The new state is applied on the UI thread. Called from another thread, the checkbox changes
     * only after this method has returned.
     */
    public void setChecked(final boolean b) {
        if (null == context) {
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(b);
            }
        });
    }

    /**
     * Text, size, status, icon and checkbox visibility are all recomputed from the new entity and
     * the current checkBoxVisible flag.
     */
    public void setEntity(DownloadIndexEntity entity) {
        this.entity = entity;
        refreshViews();
    }

    /**
     * Must be set before any swipe, because the touch handlers call the fragment without a null
     * check.
     */
    public void setFragment(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    public void setInitialChecked(final boolean b) {
        if (null == context) {
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setInitialChecked(b);
            }
        });
    }

    public void setOnCheckStateChangeListner(DownloadingResourceAdapter.OnCheckStateChangeListener checkStateListener) {
        this.checkStateListener = checkStateListener;
    }

    /**
     * Status 3 shows endPos * 100 / size, truncated: 2,500 of 10,000 gives 25%, and a size of 0
     * gives 0%. Statuses 2 and 3 use the dc4c4c colour and 1 and 5 the 999999 one; 4 hides the
     * text. Any other value leaves the text as it was.
     */
    private void updateStatusText(Integer status) {
        switch (status) {
        case 1:           //待下载
            introView.setVisibility(View.VISIBLE);
            introView.setText("待下载");
            introView.setTextColor(context.getResources().getColor(R.color.color_value_999999));
            break;

        case 2:           //已暂停
            introView.setVisibility(View.VISIBLE);
            introView.setText("已暂停，点击继续下载");
            introView.setTextColor(context.getResources().getColor(R.color.color_value_dc4c4c));
            break;

        case 3:           //下载中
            introView.setVisibility(View.VISIBLE);
            int progress = 0;
            if (entity.getSize() != 0) {
                progress = (int)(entity.getEndPos() * 100.0F / entity.getSize());
            }

            introView.setText(progress+"%");
            introView.setTextColor(context.getResources().getColor(R.color.color_value_dc4c4c));
            break;

        case 4:           //已完成
            introView.setVisibility(View.GONE);
            break;

        case 5:           //下载失败
            introView.setVisibility(View.VISIBLE);
            introView.setText("下载失败请重试");
            introView.setTextColor(context.getResources().getColor(R.color.color_value_999999));
            break;
        }
    }

    /**
     * While a swipe is under way, layout requests are dropped so the row is not laid out again
     * under the finger. Requests made during the swipe are not repeated afterwards.
     */
    @Override
    public void requestLayout() {
        if (!swiping) {
            super.requestLayout();
        }
    }
}
