/*
 * One row of the downloading list. It shows a VodDownLoadMyEntity's title, package name, publish
 * time, percent, speed and state, and the row can be swiped left to reveal a delete button. bind
 * and setEntity store the entity and call refreshViews, which derives the percent and the speed
 * from the entity's length. The state button pauses or resumes by sending the entity to
 * VideoDownloadService, the delete button sends a delete request, and the checkbox reports to the
 * adapter's DownloadingCheckListener. Touches outside those controls are intercepted: dragging
 * scrolls the inner HorizontalScrollView, and on release a Scroller animates it fully open or
 * closed, stepped frame by frame in computeScroll.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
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

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.net.NetUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LogUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.service.VideoDownloadService;
import com.app.course.ui.Download.DownloadStateButton;
import com.app.course.ui.customView.CheckBoxInListView;
import com.tencent.stat.StatService;

import java.io.File;

public class VideoDownloadingItemVIew extends LinearLayout implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    public View itemView;

    private RelativeLayout mainLayout;
    private RelativeLayout checkboxLayout;
    public CheckBoxInListView checkBox;

    private HorizontalScrollView scrollView;
    public TextView titleText;
    public TextView introText;
    public TextView timeText;
    public TextView sizeText;
    private TextView speedText;

    public DownloadStateButton stateButton;
    private Button deleteButton;
    private VideoDownloadingFragment fragment;

    private VodDownLoadMyEntity entity;
    /**
     * Byte count passed to bind; refreshViews uses it only to compute the percent for "baijia"
     * entries.
     */
    private long downloaded;
    /**
     * Byte position from the previous refresh; the speed shown is the growth since then.
     */
    private long lastDownloaded = 0;

    private Context context;
    /**
     * Remembered so that refreshViews shows or hides the checkbox consistently when the row is
     * rebound to another entity.
     */
    private boolean checkVisible = false;

    /**
     * Screen position where the current drag began; the release decision and isHorizontalMove
     * measure from it.
     */
    private float downX;
    private float downY;
    /**
     * X position of the previous MOVE, so each move scrolls only by its own step.
     */
    private float lastX;
    /**
     * True when DOWN lands on the checkbox area, the state button or the delete button; the rest
     * of that gesture is left to those children instead of scrolling the row.
     */
    private boolean touchBlocked = false;

    /**
     * Created on the first open or close animation and reused afterwards.
     */
    private Scroller scroller;
    private LayoutInflater inflater;

    /**
     * Created lazily by getDaoUtil.
     */
    private VodDownloadManager daoUtil;
    private VideoDownloadingAdapter.DownloadingCheckListener checkListener;

    public VideoDownloadingItemVIew(Context context){
        this(context,null);
    }

    public VideoDownloadingItemVIew(Context context,AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDownloadingItemVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        inflater = LayoutInflater.from(context);
        this.context = context;

        // Views must be found before listeners can be bound to them, and itemView must exist
        // before addView.
        initChildViews();
        bindListeners();

        addView(itemView);
    }

    public void setFragment(VideoDownloadingFragment f){
        fragment = f;
    }

    /**
     * 初始化
     */
    private void initChildViews() {
        itemView = inflater.inflate(LayoutRes2.view_downloading_resource, null);

        scrollView = (HorizontalScrollView)itemView.findViewById(ViewIds.view_downloading_resource_scrollview);
        checkBox = (CheckBoxInListView)itemView.findViewById(ViewIds.view_downloading_resource_checkbox);
        ImageView icon = (ImageView)itemView.findViewById(ViewIds.view_downloading_resource_iv_pic);
        titleText = (TextView)itemView.findViewById(ViewIds.view_downloading_resource_tv_title);
        introText = (TextView)itemView.findViewById(ViewIds.view_downloading_resource_tv_introduction);
        timeText = (TextView)itemView.findViewById(ViewIds.view_downloading_resource_tv_time);

        sizeText= (TextView)itemView.findViewById(ViewIds.view_downloading_resource_tv_size);
        stateButton = (DownloadStateButton)itemView.findViewById(ViewIds.view_downloading_resource_btn_down);
        deleteButton = (Button)itemView.findViewById(ViewIds.view_downloading_resource_btn_delete1);
        mainLayout = (RelativeLayout)itemView.findViewById(ViewIds.view_downloading_resource_rl_main);
        checkboxLayout = (RelativeLayout)itemView.findViewById(ViewIds.view_downloading_resource_rl_checkbox);

        speedText = (TextView)itemView.findViewById(ViewIds.tv_download_speed);

        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        // Makes the main content exactly one screen wide, so scrolling the HorizontalScrollView by
        // the delete button's width brings that button into view.
        params.width = DensityUtils.getScreenSize(context)[0];
        mainLayout.setLayoutParams(params);
    }

    /**
     * 监听事件
     */
    private void bindListeners() {
        stateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        checkboxLayout.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener(this);
    }

    public void showCheckBox(){
        // The flag is set before the context check, so a later refreshViews still applies it even
        // when the immediate UI update is skipped; the cast requires an Activity context.
        checkVisible = true;
        if(context == null){
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(View.VISIBLE);

            }
        });

    }

    public void hideCheckBox(){
        // Cleared before the context check for the same reason as in showCheckBox.
        checkVisible = false;
        if(context == null){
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
     * 初始化任务
     */
    public void bind(VodDownLoadMyEntity entity,long down) {
        this.entity = entity;
        this.downloaded = down;

        refreshViews();
    }

    /**
     * 更新视图
     */
    private void refreshViews() {
        if (entity == null) {
            return;
        }

        // Only "baijia" entries get a recomputed percent, and a zero length is skipped to avoid
        // dividing by zero. Example: length 1000 and downloaded 250 gives 25.
        if(entity.getLiveProvider().equals("baijia") && entity.getNLength() != 0){
            if(entity.getWhetherVideoDownload()){
                // When getWhetherVideoDownload is true, getVideoSizes is added to the bytes; e.g.
                // (250 + 100) * 100 / 1000 = 35.
                int downloadedlen = (int)((downloaded+entity.getVideoSizes())*100/entity.getNLength());
                entity.setNPercent((downloadedlen));
            }else{
                int downloadedlen = (int)(downloaded*100/entity.getNLength());
                entity.setNPercent((downloadedlen));
            }
        }
        //视频名
        if (entity.getVodSubject() != null && entity.getVodSubject().length() > 0) {
            titleText.setText(entity.getVodSubject());
        }
        //课程包名
        if (entity.getCoursePackageName() != null && entity.getCoursePackageName().length()>0) {
            introText.setText(entity.getCoursePackageName());
        }else{
            introText.setText("暂无");
        }
        //发布时间
        if(entity.getSAddTime() != null && entity.getSAddTime().length()>0){
            timeText.setText(entity.getSAddTime()+"发布");
        }else{
            timeText.setText("暂无");
        }

        // Values outside 0–100 leave the size text empty and the button's progress unchanged.
        if(entity.getNPercent() >= 0 && entity.getNPercent() <= 100){
            sizeText.setText(entity.getNPercent() + "%");
            stateButton.setProgressRate(entity.getNPercent());
        }else{
            sizeText.setText("");
        }

        long mSpeed =0;
        if(entity.getNLength() != 0){
            // Speed is the byte growth since the last refresh, labelled per second. Example:
            // length 2000 at 30% gives 600; with 400 last time, 200 bytes are shown, and a drop is
            // clamped to 0.
            long currDown = entity.getNLength()*entity.getNPercent()/100;
            mSpeed = currDown - lastDownloaded;
            if(mSpeed < 0){
                mSpeed  = 0;
            }
            speedText.setText(DensityUtils.formatSize(mSpeed) + "/S");
            lastDownloaded = currDown;
        }else{
            speedText.setText("0k/s");
            lastDownloaded = 0;
        }

        if (entity.getNStatus() != null) {
            // A null status leaves the button in its previous state.
            stateButton.setStatus(toDownloadState(entity.getNStatus()));
        }
        //checkbox
        if(checkVisible){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }

        //width
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenSize(context)[0],(int)DensityUtils.dpToPx(context,96f)));
    }

    private void onDeleteClick(){
        if(entity == null){
            return;
        }
        // The entity check is repeated inside deleteDownload, which also requires a context.
        deleteDownload();
    }

    private void deleteDownload(){
        if(entity == null || context == null){
            return;
        }
        Intent itnt = new Intent();
        String classType = entity.getLiveProvider();
        if(classType.equals("baijia")){

        }else{
            // For other providers, the service receives the entity with a "delete" status extra.
            itnt.setClass(context,VideoDownloadService.class);
            itnt.putExtra("VodDownLoadMyEntity",entity);
            itnt.putExtra("downStatus", "delete");

            context.startService(itnt);

            if("gensee".equals(entity.getLiveProvider())){
                // For "gensee" entries, the file named by getLocalPath in the fixed GSVod download
                // folder is also removed after the request is sent; a missing file is skipped.
                File localPath = new File("/storage/emulated/0/GSVod/DownLoad/0/" + entity.getLocalPath());
                if(localPath.exists()){
                    localPath.delete();
                }
            }
        }
    }

    private void onDownloadClick(){
        if(entity == null){
            return;
        }

        if(entity.getNStatus() == null){
            return;
        }
        int status = entity.getNStatus();
        switch (status){
            case 1:
                StatService.trackCustomEvent((Activity)context, "downloading-begintopause");
                pauseDownload();
                break;
            case 2:
                StatService.trackCustomEvent((Activity)context, "downloading-pausetobegin");
                startDownload();
                break;
            case 3:
                StatService.trackCustomEvent((Activity)context, "downloading-begintopause");
                pauseDownload();
                break;
            case 5:
                LogUtils.log("mmp", "error");
                StatService.trackCustomEvent((Activity)context, "downloading-pausetobegin");
                startDownload();
                break;
            default:
                break;
        }
    }

    private void startDownload(){
        LogUtils.log("mmp", "startcon");
        // Network type 0 shows a toast and aborts; this check runs before the entity and context
        // checks.
        if(NetUtils.getNetworkType(context) == 0){
            ToastUtils.showShort(context,"请检查网络连接");
            return;
        }

        if(entity == null || context == null){
            return;
        }

        Intent itnt = new Intent();
        String classType = entity.getLiveProvider();
        if(classType.equals("baijia")){

        }else{
            // A start request is the entity with no "downStatus" extra, unlike the stop and delete
            // requests.
            itnt.setClass(context,VideoDownloadService.class);
            itnt.putExtra("VodDownLoadMyEntity",entity);

            context.startService(itnt);
        }
    }

    private void pauseDownload(){
        if(entity == null || context == null){
            return;
        }

        Intent itnt = new Intent();
        String classType = entity.getLiveProvider();
        if(classType.equals("baijia")){

        }else{
            itnt.setClass(context,VideoDownloadService.class);
            itnt.putExtra("VodDownLoadMyEntity",entity);
            itnt.putExtra("downStatus", "stop");
            context.startService(itnt);

            // Marks the entity as 2 (STOP) and writes it through VodDownloadManager after sending
            // the stop request.
            entity.setNStatus(2);
            getDaoUtil().update(entity);
        }
    }

    /**
     * Returns null while context is null; otherwise builds the manager once and reuses it.
     */
    private VodDownloadManager getDaoUtil(){
        if(daoUtil == null && context != null){
            daoUtil = new VodDownloadManager(context);
        }
        return daoUtil;
    }

    /**
     * Opens the row by animating scrollX to the delete button's width; nothing happens if it is
     * already there.
     */
    public void scrollToDelete(){
        if(scrollView == null) return;
        if(scrollView.getScrollX() != deleteButton.getWidth()){//不等于删除按钮的长度
            if(scroller == null){
                scroller = new Scroller(context);
            }
            // The distance is measured from the current offset; e.g. a width of 200 at scrollX 80
            // scrolls 120 pixels over 500 ms.
            scroller.startScroll(scrollView.getScrollX(),0,deleteButton.getWidth()-scrollView.getScrollX(),0,500);
        }
    }

    /**
     * Returns true only when a closing animation was started, that is, when the row was not
     * already at scrollX 0.
     */
    public boolean scrollBack(){
        if(scrollView == null) return false;
        if(scrollView.getScrollX() != 0){//不在初始位置
            if(scroller == null){
                scroller = new Scroller(context);
            }
            scroller.startScroll(scrollView.getScrollX(),0,-scrollView.getScrollX(),0,500);
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll(){
        super.computeScroll();
        // While the Scroller is running, each frame moves the inner scroll view to its current X
        // position.
        if(scroller != null && scroller.computeScrollOffset()){//如果在动画区域
            scrollView.scrollTo(scroller.getCurrX(),0);
        }
        // Requests another frame every time, so computeScroll keeps being called to step any
        // running animation.
        ViewCompat.postInvalidateOnAnimation(this);//刷新View
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Events over the delete button go straight to it, which keeps it clickable while it is
        // scrolled into view under the intercepting row.
        if(isTouchInside(deleteButton,ev)){
            return deleteButton.dispatchTouchEvent(ev);
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action){
            case MotionEvent.ACTION_DOWN:
                Log.e("dlview","onInterceptTouchEvent ACTION_DOWN message_bg_red");

                // A DOWN on the checkbox area, the state button or the delete button is not
                // intercepted, so that child gets the tap; touchBlocked makes the rest of the
                // gesture pass through too.
                if(isTouchInside(checkboxLayout,event) || isTouchInside(stateButton,event) || isTouchInside(deleteButton,event)){
                    touchBlocked = true;
                    return false;
                }

                Log.e("dlview","onInterceptTouchEvent ACTION_DOWN 222");

                touchBlocked = false;
                downX = event.getX();
                downY = event.getY();
                lastX = downX;

                // The list is told a row drag has started, and interceptActive suppresses this
                // view's layout requests until UP or CANCEL.
                fragment.setListScrolling(true);
                interceptActive = true;

                return true;
            case MotionEvent.ACTION_MOVE:
                Log.e("dlview","onInterceptTouchEvent ACTION_MOVE message_bg_red");

                if(touchBlocked){
                    return false;
                }

                Log.e("dlview","onInterceptTouchEvent ACTION_MOVE 222");

                // Returned true because DOWN already claimed the gesture for this row unless it
                // was blocked.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("dlview","onInterceptTouchEvent ACTION_UP message_bg_red");

                // Release events are not intercepted here; they reach onTouchEvent when this view
                // already owns the gesture.
                return false;

        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * True from an intercepted DOWN until onTouchEvent handles UP or CANCEL.
     */
    private boolean interceptActive = false;
    @Override
    public void requestLayout(){
        // Layout requests from this view, for example from text updates during a refresh, are
        // dropped while a drag is in progress.
        if(!interceptActive){
            super.requestLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action){
            case MotionEvent.ACTION_DOWN:
                Log.e("dlview","onTouchEvent ACTION_DOWN");

                // Returning true on DOWN keeps the rest of the gesture coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                Log.e("dlview","onTouchEvent ACTION_MOVE");

                if(touchBlocked){
                    touchBlocked = true;
                    return false;
                }

                // Once the finger has moved more sideways than vertically, this row is passed to
                // the list as its touch-blocking view.
                if(isHorizontalMove(event)){
                    fragment.setBlockTouchView(this);
                }

                // The expression scrolls by the step and updates lastX in one pass; e.g. lastX 300
                // and X 280 scrolls right by 20, moving the content left toward the delete button.
                scrollView.scrollBy((int)(lastX - (lastX=event.getX())), 0);
                return true;
            case MotionEvent.ACTION_UP:
                Log.e("dlview","onTouchEvent ACTION_UP");

                if(touchBlocked){
                    touchBlocked = false;
                    return false;
                }

                // The row snaps by comparing travel with half the delete button's width. With a
                // width of 200, a 120-pixel swipe left opens it and a 60-pixel swipe left closes
                // it; rightward travel does the reverse, and zero travel leaves it as it is.
                if(event.getX() > downX){
                    if(Math.abs(event.getX()-downX) > 0.5 * deleteButton.getWidth()){
                        scrollBack();
                    }else{
                        scrollToDelete();
                    }
                }else if(event.getX() < downX){
                    if(Math.abs(event.getX()-downX) > 0.5 * deleteButton.getWidth()){
                        scrollToDelete();
                    }else{
                        scrollBack();
                    }
                }
                // The positions are reset so the next gesture starts fresh from its own DOWN.
                downX = 0;
                lastX = 0;

                // Ends the drag state set on DOWN: the list may scroll again and layout requests
                // are allowed again.
                fragment.setListScrolling(false);
                interceptActive = false;

                return true;
            case MotionEvent.ACTION_CANCEL:
                Log.e("dlview","onTouchEvent ACTION_CANCEL");

                if(touchBlocked){
                    touchBlocked = false;
                    return false;
                }

                // A cancelled drag snaps open or closed by the same half-width rule as UP.
                if(event.getX() > downX){
                    if(Math.abs(event.getX()-downX) > 0.5 * deleteButton.getWidth()){
                        scrollBack();
                    }else{
                        scrollToDelete();
                    }
                }else if(event.getX() < downX){
                    if(Math.abs(event.getX()-downX) > 0.5 * deleteButton.getWidth()){
                        scrollToDelete();
                    }else{
                        scrollBack();
                    }
                }
                downX = 0;
                lastX = 0;

                fragment.setListScrolling(false);
                interceptActive = false;

                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * click
     */
    @Override
    public void onClick(View v){
        // Dispatches by view id because one listener serves the state button, the delete button
        // and the checkbox area.
        int id = v.getId();
        if(id == ViewIds.view_downloading_resource_btn_down){
            onDownloadClick();
        }else if(id == ViewIds.view_downloading_resource_btn_delete1){
            Log.e("dlview","onEmojiClick view_downloading_resource_btn_delete1");
            // Closes the row before sending the delete request for its entity.
            scrollBack();
            onDeleteClick();
        }else if(id == ViewIds.view_downloading_resource_rl_checkbox){
            Log.e("dlview","onEmojiClick view_downloading_resource_rl_checkbox");

            // A tap on the larger checkbox area toggles the box through performClick, which then
            // fires onCheckedChanged.
            checkBox.performClick();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a listener, toggling only changes the box; otherwise the row's current entity is
        // reported.
        if(checkListener == null){
            return;
        }
        if(isChecked){
            checkListener.onChecked(entity);
        }else{
            checkListener.onUnchecked(entity);
        }
    }

    public void setInitialChecked(final boolean checked){
        if(context == null){
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setInitialChecked(checked);
            }
        });
    }

    public void setChecked(final boolean checked){
        if(context == null){
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(checked);
            }
        });
    }

    /**
     * 判断是否触摸在某个view内
     * @param v 待检验的view
     */
    private boolean isTouchInside(View v, MotionEvent event)
    {
        // Compares raw screen coordinates with the view's on-screen rectangle, edges included; a
        // null or non-visible view never matches. Example: a view at (500, 300) sized 200×100
        // contains the raw point (700, 400).
        if(v == null || event == null){
            return false;
        }

        if(v.getVisibility() != View.VISIBLE){
            return false;
        }

        float x = event.getRawX();
        float y = event.getRawY();

        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int viewX = l[0];
        int viewY = l[1];

        int width = v.getWidth();
        int height = v.getHeight();

        Log.e("dlview","event:[" + x + "," + y + "]");
        Log.e("dlview","viewX:[" + viewX + "," + (viewX+width) + "]");
        Log.e("dlview","viewY:[" + viewY + "," + (viewY+height) + "]");

        boolean isInside = x >= viewX && x <= viewX + width && y >= viewY && y <= viewY + height;

        return isInside;
    }

    private boolean isHorizontalMove(MotionEvent event){
        boolean horiental = false;
        // Compares distances from the DOWN point; equal distances count as vertical.
        if(Math.abs(event.getX()-downX) > Math.abs(event.getY()-downY)){
            horiental = true;
        }
        return horiental;
    }

    public void setOnCheckStateChangeListner(VideoDownloadingAdapter.DownloadingCheckListener l){
        checkListener = l;
    }

    /**
     * Unlike bind, this keeps the previous downloaded value.
     */
    public void setEntity(VodDownLoadMyEntity entity) {
        this.entity = entity;

        refreshViews();
    }

    /**
     * Maps the stored status codes to button states; unknown codes fall back to WAIT.
     */
    private DownloadStateButton.Status toDownloadState(Integer status) {
        switch (status) {
            case 1:
                return DownloadStateButton.Status.WAIT;
            case 2:
                return DownloadStateButton.Status.STOP;
            case 3:
                return DownloadStateButton.Status.START;
            case 4:
                return DownloadStateButton.Status.DONE;
            case 5:
                return DownloadStateButton.Status.ERROR;
            default:
                return DownloadStateButton.Status.WAIT;
        }

    }
}
