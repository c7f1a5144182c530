/*
 * Overlays video playback with a control layer: top and bottom bars that hide themselves five
 * seconds after being shown, a seek bar and replay panel in replay mode (pointVideo), a chat list
 * in live mode, and touch gestures. Horizontal drags preview a seek target and vertical drags
 * change the music-stream volume. onCreateView reads the arguments, creates the gesture detector,
 * binds views, registers listeners and then applies the starting state; the order matters because
 * view binding branches on the argument flags. User actions go to the PlayerActions callback from
 * setCallback, while the host pushes duration, position, play state and chat updates through
 * public setters that wrap view changes in runOnUiThread.
 */
package com.app.course.ui.video.newVideo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.R;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click, seek bar and touch listener; bindListeners registers it on each view, and
 * onClick tells the sources apart by view id.
 */
public class NewVideoFloatFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    private View rootView;
    private String courseName;
    private PlayerActions callback;
    private ImageView backImage;
    private ImageView playImage;
    private RelativeLayout moreLayout;
    private ImageView speedImage;
    private ImageView showRightImage;
    private RelativeLayout bottomPointLayout;
    private RelativeLayout showLayout;
    private SeekBar seekBar;
    private RelativeLayout bottomLayout;
    private ImageView switchImage;
    private TextView changeText;
    /**
     * Chooses what the back buttons do: true calls the callback's finish, false calls setPortrait.
     * In live mode, false together with a successful open also shows the chat views in bindViews.
     */
    private boolean landOrPort;
    private ImageView smallWindowImage;
    private RelativeLayout slidingLayout;
    private TextView nameText;
    private TextView seeDurationText;
    private TextView totalDurationText;
    /**
     * Read from the "ivPlay" argument; true picks the pause icon at start, false the play icon.
     */
    private boolean playOnStart;
    private RelativeLayout topLayout;
    /**
     * Starts true so the scheduleHide at the end of bindViews arms the first auto-hide.
     * scheduleHide does nothing while this is false, and cancelHide does nothing while it is true.
     */
    private boolean controlsVisible = true;
    /**
     * Speed icon index 0 to 3 read by setSpeedIcon; the default of 1 survives only without
     * arguments, since readArguments falls back to 0 for a missing key.
     */
    private int speedNumber = 1;
    /**
     * Last playback position in ms given by setCurrentPosition; swipe seeks measure their offset
     * from it.
     */
    private long currentPosition;
    private TextView curTimeText;
    private TextView fullTimeText;
    private boolean gensee;
    private List<GenseeChatEntity> chatEntities;
    private boolean noFreeCourse;
    private boolean closeChatView;
    private RelativeLayout mainLayout;
    /**
     * -1 stays only without arguments; readArguments gives 0 if the key is missing. Both values
     * leave the full-time text unset, because setTotalDuration writes it only for positive totals.
     */
    private int initialDuration = -1;
    private String videoName;
    private Activity activity;
    private ViewStub viewStub;
    private ProgressBar slidingProgress;
    /**
     * Whether the video opened; gates the seek bar, the drag seek and the swipe seek in replay
     * mode. setSuccessOpen changes it later without touching any view.
     */
    private boolean openSuccess;
    private AudioManager audioManager;// 音量管理器
    private int maxVolume;// 最大音量
    /**
     * Taken from the system only in onCreateView; after that this class keeps it in step itself
     * through adjustVolume and setVolume.
     */
    private int currentVolume;// 当前音量
    /**
     * Length in ms; the upper bound and divisor for every seek and progress calculation.
     */
    private int totalDuration;
    /**
     * Target of the current horizontal swipe in ms, held in the range 0 to totalDuration and sent
     * through callback.setSpeed on ACTION_UP.
     */
    private int seekPosition;
    private int endPosition;
    /**
     * downX stays at the press point for the whole gesture, so horizontal distances are
     * cumulative; downY is moved by adjustVolume after every volume step.
     */
    private float downX;
    private float downY;
    private float touchX;
    private float touchY;
    private RelativeLayout chatLayout;
    private ListView chatList;
    /**
     * Toggled by the show-layout button; true swaps in the hide icon and calls showController,
     * false calls showSubtitle.
     */
    private boolean chatLayoutHidden;
    /**
     * Set by setTeacherWindowShown; showControls reads it, but the switch image ends up hidden for
     * either value.
     */
    private boolean switchVisible = true;
    /**
     * Both slide flags reset on ACTION_DOWN and are set during ACTION_MOVE; on ACTION_UP a
     * vertical slide is logged and a horizontal one allows the seek.
     */
    private boolean verticalSlide = false;
    private boolean horizontalSlide;
    private ChatListAdapter chatAdapter;
    private ImageView slidingImage;
    public GestureDetector gestureDetector;
    private ImageView sendButton;
    /**
     * True for replay playback: inflates the seek bar stub, enables swipe seeking and logs under
     * "replaypage". False means live playback, which logs under "livepage" and locks or unlocks
     * through the callback.
     */
    private boolean pointVideo;
    private WindowManager windowManager;
    /**
     * Created lazily by scheduleHide and runs hide tasks on its own thread. cancelHide and
     * cancelTimers cancel it and set it to null so the next scheduleHide builds a fresh one, since
     * a cancelled Timer accepts no new tasks.
     */
    private Timer hideTimer;
    /**
     * Most recently scheduled hide task, kept so restartHideTimer and cancelTimers can cancel it.
     */
    private TimerTask hideTask;
    private View replayLayout;
    private View replayBackView;
    private View replayButton;
    /**
     * Thin bar shown in replay mode while the controls are hidden; hideControls and showControls
     * swap it with the bottom bar.
     */
    private SeekBar allSeekBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (Activity) context;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_video_float_rl_main) {
            if (callback != null) {
                callback.toggleScreen();
                // controlsVisible is read after toggleScreen: visible controls hide at once,
                // hidden ones show and start a fresh five second countdown.
                if (controlsVisible) {
                    autoHideControls();
                } else {
                    showControls();
                }
            }
        } else if (id == R.id.new_fragment_to_back_imageview || id == R.id.replay_view_back_iv) {
            if (callback != null) {
                if (landOrPort) {
                    callback.finish();
                } else {
                    callback.setPortrait();
                }
            }
            // Stops the timer only when the controls are already hidden, because cancelHide checks
            // controlsVisible.
            cancelHide();
        } else if (id == R.id.new_fragment_video_float_play) {
            if (callback != null) {
                callback.togglePlayPause();
            }
            // Replaces the pending hide so the bar stays for five seconds after the tap.
            restartHideTimer();
        } else if (id == R.id.new_fragment_video_float_iv_change) {
            if (callback != null) {
                callback.fullScreen();
            }
        } else if (id == R.id.new_fragment_video_float_iv_switch) {
            switchSource();
        } else if (id == R.id.new_framgment_video_float_show_layout) {
            chatLayoutHidden = !chatLayoutHidden;
            showRightImage.setImageResource(chatLayoutHidden ? DrawableRes2.new_video_float_chat_layout_icon_hide : DrawableRes2.new_video_float_chat_layout_icon_show);
            if (callback != null) {
                if (chatLayoutHidden) {
                    callback.showController();
                } else {
                    callback.showSubtitle();
                }
            }

        } else if (id == R.id.new_fragment_more_normal) {
            if (callback != null) {
                callback.hideController();
            }
        } else if (id == R.id.new_fragment_video_float_iv_small_window_im) {
            if (callback != null) {
                callback.hideChatPanel();
            }
        } else if (id == R.id.new_fragment_video_float_speed_change) {
            if (callback != null) {
                callback.showSpeedMenu();
            }
        } else if (id == R.id.activity_on_video_chat_send_btn) {
            if (callback != null) {
                callback.showSettings();
            }
            // The send button is hidden right after asking for settings, even without a callback.
            setSendButtonVisible(false);
        } else if (id == R.id.replay_btn) {
            if (callback != null) {
                callback.nextVideo();
                // The replay panel is hidden only when a callback took nextVideo.
                replayLayout.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes2.new_fragment_video_float, container, false);
        readArguments();
        initGesture();
        bindViews(rootView);
        bindListeners();
        applyInitialState();
        // Volume snapshot: adjustVolume adds its steps to currentVolume and clamps against
        // maxVolume.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Progress changes during a drag are ignored; the seek is sent only when the drag ends, in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only replay playback that opened successfully sends seeks from the bar.
        if (callback != null && pointVideo && openSuccess) {
            StatService.trackCustomEvent(activity, "class-dragprogressbar");
            // Maps the bar position to ms; the long cast keeps progress times totalDuration from
            // overflowing int. Example: progress 250 of max 1000 with totalDuration 600000 gives
            // 150000.
            int seek = (int) ((long) seekBar.getProgress() * totalDuration / seekBar.getMax());
            if (seek > totalDuration) {
                seek = totalDuration;
            } else if (seek < 0) {
                seek = 0;
            }
            callback.seekPosition(seek);
            // Arms another hide now that the drag is over.
            scheduleHide();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN records the start point, ACTION_MOVE previews a seek or changes the volume,
        // and ACTION_UP hides the preview and sends any seek.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                downX = event.getX();
                downY = event.getY();
                horizontalSlide = false;// 按下时复位两个滑动标记
                verticalSlide = false;
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // Horizontal checks come first, so a diagonal drag past 50 px in x always seeks
                // and never changes volume. Positive dx goes forward, negative goes backward, and
                // the distance is from the press point, so the preview follows the whole drag.
                // Example: pressing at x 100 and moving to x 400 calls seekForward(300).
                if (touchX - downX > 0 && Math.abs(touchX - downX) > 50) {// 向左滑动
                    Log.e("FloatGesture", "左");
                    float temp = touchX - downX;
                    horizontalSlide = true;
                    seekForward(temp);
                } else if (touchX - downX < 0 && Math.abs(touchX - downX) > 50) {// 向右滑动
                    Log.e("FloatGesture", "右");
                    horizontalSlide = true;
                    seekBackward(downX - touchX);
                } else if (touchY - downY > 0 && Math.abs(touchY - downY) > 50) {// 向下滑动
                    Log.e("FloatGesture", "下");
                    adjustVolume(downY, touchY);
                    verticalSlide = true;
                } else if (touchY - downY < 0 && Math.abs(touchY - downY) > 50) {// 向上滑动
                    Log.e("FloatGesture", "上");
                    adjustVolume(downY, touchY);
                    verticalSlide = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Taken once per release, so the throttle below compares it against lastTouchTime.
                long now = System.currentTimeMillis();
                if (activity != null) {
                    // onTouch runs on the UI thread, so this hide runs immediately; it clears the
                    // preview shown by seekForward or seekBackward.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            slidingLayout.setVisibility(View.GONE);//滑动进度条消失
                        }
                    });
                }
                //松开的时候滑动事件结束，通知外面更新滑动部分界面
                if (verticalSlide) {
                    if (pointVideo) {
                        UserActionLog.recordAction(activity, "slide_hold_updown", "replaypage");//手指上下滑动时长
                    } else {
                        UserActionLog.recordAction(activity, "slide_hold_updown", "livepage");
                    }
                }
                // The release seek runs at most once per 2000 ms. lastTouchTime changes only when
                // a seek is sent, which also needs a horizontal slide in this gesture.
                if (now - lastTouchTime > 2000) {
                    if (callback != null && (horizontalSlide && openSuccess && pointVideo)) {
                        lastTouchTime = now;
                        // Sends the target in ms computed by the last seekForward or seekBackward
                        // call of this gesture.
                        callback.setSpeed(seekPosition);
                    }
                }
                break;
        }
        // The gesture listener returns false from every callback, so the touch is left to the
        // layout's own click handling.
        return gestureDetector.onTouchEvent(event);
    }

    private void readArguments() {
        // Runs only with arguments; missing keys fall back to false or 0.
        if (getArguments() != null) {
            courseName = getArguments().getString("courseName");
            playOnStart = getArguments().getBoolean("ivPlay", false);
            initialDuration = getArguments().getInt("duration");
            endPosition = getArguments().getInt("endPosition");
            speedNumber = getArguments().getInt("speedNumber");
            gensee = getArguments().getBoolean("isGensee");
            noFreeCourse = getArguments().getBoolean("isNoFreeCourse");
            closeChatView = getArguments().getBoolean("iscloseChatView");
            openSuccess = getArguments().getBoolean("successOpen", false);
            landOrPort = getArguments().getBoolean("setLandOrPort", false);
            pointVideo = getArguments().getBoolean("isPointVideo", false);

        }
    }

    private void hideControls() {

        // Skips when the host is gone or finishing, so a late timer callback touches no views.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Free course is checked first, then replay, then live; the trailing 1 marks a hide, while
        // showControls logs 0.
        if (noFreeCourse) {
            UserActionLog.recordAction(activity, "click_toparea", "freeclass", 1);
        } else if (pointVideo) {
            UserActionLog.recordAction(activity, "click_toparea", "replaypage", 1);//回放页面顶部菜单点击次数
        } else {
            UserActionLog.recordAction(activity, "click_toparea", "livepage", 1);
        }
        // Cleared before posting so the cancelHide inside the runnable really stops the timer.
        controlsVisible = false;
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ((NewVideoOnliveActivity) (activity)).onControlBarHidden();
                    // INVISIBLE keeps the bars' space in the layout.
                    topLayout.setVisibility(View.INVISIBLE);
                    bottomLayout.setVisibility(View.INVISIBLE);
                    // This early return also skips the allSeekBar swap, the unlock and cancelHide.
                    if (switchImage == null || smallWindowImage == null) {
                        return;
                    }
                    switchImage.setVisibility(View.GONE);
                    if (pointVideo && openSuccess) {
                        allSeekBar.setVisibility(View.VISIBLE);
                    }
                    if (callback != null && !pointVideo) {
                        callback.setLocked(false);
                    }
                    cancelHide();
                }
            });
        } catch (Exception e) {

        }
    }

    private void bindListeners() {
        // topLayout's id matches no branch of onClick, so taps on the top bar do nothing.
        topLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        mainLayout.setOnTouchListener(this);
        backImage.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        speedImage.setOnClickListener(this);
        smallWindowImage.setOnClickListener(this);
        playImage.setOnClickListener(this);
        switchImage.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        replayLayout.setOnClickListener(this);
        replayBackView.setOnClickListener(this);
        showLayout.setOnClickListener(this);
        // seekBar exists only after bindViews inflated the stub in replay mode, hence the null
        // check.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (changeText != null) {
            changeText.setOnClickListener(this);
        }
        // Also stores courseName as videoName, which applyInitialState applies again.
        setVideoName(courseName);
    }

    private void applyInitialState() {
        if (playOnStart) {
            setPlayIcon(DrawableRes2.new_video_float_icon_pause);
        } else {
            setPlayIcon(DrawableRes2.new_video_float_icon_play);
        }
        if (videoName != null && videoName.length() > 0) {
            setVideoName(videoName);
        }
        // Restores a saved position only when both end position and duration are positive, filling
        // the time text and both bars.
        if (endPosition > 0 && initialDuration > 0) {
            setCurrentPosition(endPosition);
            setProgress(initialDuration, endPosition);
        }
        setSpeedIcon(speedNumber);
        if (activity instanceof NewVideoOnliveActivity) {
            // chatEntities comes from the host only when it is a NewVideoOnliveActivity; otherwise
            // it stays null when handed to the adapter.
            chatEntities = ((NewVideoOnliveActivity) activity).getChatEntities();
        }
        refreshChatList();
    }

    private void switchSource() {
        if (callback != null) {
            callback.showDanmu();
        }
    }

    public void hideReplayLayout() {
        if (activity != null && replayLayout != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    replayLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    public void setControlEnabled(final boolean visible) {
        // Acts only in replay mode with the stub views bound; live mode has no seek bar.
        if (activity == null || !pointVideo || seekBar == null || curTimeText == null || fullTimeText == null || playImage == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                curTimeText.setVisibility(visible ? View.VISIBLE : View.GONE);
                fullTimeText.setVisibility(visible ? View.VISIBLE : View.GONE);
                playImage.setVisibility(!visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setChatLayoutVisible(final boolean visible) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });

        }
    }


    public void setChatClosed(boolean closeChatView) {
        this.closeChatView = closeChatView;
        // The flag doubles as visibility: true shows the chat layout, false hides it.
        setChatLayoutVisible(closeChatView);
    }

    public void setSendButtonVisible(final boolean visible) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });

        }
    }

    public void onVideoOpened() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // changeText starts hidden when the open failed; this shows it once the video
                    // opens.
                    changeText.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    /**
     * 记录第一次触摸
     */
    private long lastTouchTime = 0l;

    public void showReplayLayout() {
        if (activity != null && replayLayout != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The controls are hidden before the replay panel appears.
                    autoHideControls();
                    replayLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void showControls() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        if (pointVideo) {
            UserActionLog.recordAction(activity, "click_toparea", "replaypage", 0);//回放页面顶部菜单点击次数
        } else {
            UserActionLog.recordAction(activity, "click_toparea", "livepage", 0);
        }
        // Set before the runnable's scheduleHide, which returns early while it is false.
        controlsVisible = true;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ((NewVideoOnliveActivity) activity).onControlBarShown();
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                if (switchImage == null || smallWindowImage == null) {
                    return;
                }
                // Either value of switchVisible leaves the switch image hidden: this branch hides
                // it and nothing here shows it.
                if (switchVisible) {
                    switchImage.setVisibility(View.GONE);
                }
                if (pointVideo && openSuccess) {
                    allSeekBar.setVisibility(View.GONE);
                }
                // Live mode locks through the callback while the controls show; hideControls
                // unlocks.
                if (callback != null && !pointVideo) {
                    callback.setLocked(true);
                }
                scheduleHide();
            }
        });
    }

    public void scheduleHide() {
        // Hidden controls need no countdown.
        if (!controlsVisible) {
            return;
        }
        try {
            if (hideTimer == null) {
                hideTimer = new Timer();
            }
            // Each call makes a new task and overwrites hideTask; restartHideTimer cancels the old
            // task before calling in.
            hideTask = new TimerTask() {
                @Override
                public void run() {
                    autoHideControls();
                }
            };
            // Fires once after 5000 ms on the Timer thread; hideControls then posts its view work
            // to the UI thread.
            hideTimer.schedule(hideTask, 5000);
        } catch (Throwable e) {

        }
    }

    public void cancelHide() {
        // Acts only when the controls are hidden, so while they show a pending hide keeps running.
        // Cancelling the Timer drops all of its tasks.
        if (!controlsVisible) {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer.purge();
                hideTimer = null;
            }
        }
    }

    public void autoHideControls() {
        // Shared entry used by the timer task, onClick and showReplayLayout.
        hideControls();
    }

    public void bindViews(View rootView) {
        backImage = (ImageView) rootView.findViewById(R.id.new_fragment_to_back_imageview);
        moreLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_more_normal);
        playImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_play);
        switchImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_iv_switch);
        speedImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_speed_change);
        showRightImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_show_right_iv);
        changeText = (TextView) rootView.findViewById(R.id.new_fragment_video_float_iv_change);
        smallWindowImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_iv_small_window_im);
        slidingImage = (ImageView) rootView.findViewById(R.id.activity_sliding_image);
        nameText = (TextView) rootView.findViewById(R.id.fragment_video_float_tv_name);
        seeDurationText = (TextView) rootView.findViewById(R.id.activity_see_duration);
        totalDurationText = (TextView) rootView.findViewById(R.id.activity_total_duration);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_video_float_top_layout);
        bottomPointLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_video_float_bottom_point_layout);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_video_float_bottom_layout);
        showLayout = (RelativeLayout) rootView.findViewById(R.id.new_framgment_video_float_show_layout);
        slidingLayout = (RelativeLayout) rootView.findViewById(R.id.activity_gensee_sliding_layout);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_video_float_rl_main);
        viewStub = (ViewStub) rootView.findViewById(R.id.new_fragment_video_float_viewstub);
        slidingProgress = (ProgressBar) rootView.findViewById(R.id.activity_sliding_progressbar);
        chatLayout = (RelativeLayout) rootView.findViewById(R.id.activity_on_video_chat_layout);
        chatList = (ListView) rootView.findViewById(R.id.activity_on_video_chat);
        sendButton = (ImageView) rootView.findViewById(R.id.activity_on_video_chat_send_btn);
        allSeekBar = (SeekBar) rootView.findViewById(R.id.fragment_video_float_seekbar_at_all);
        replayLayout = rootView.findViewById(R.id.replay_layout);
        replayBackView = rootView.findViewById(R.id.replay_view_back_iv);
        replayButton = rootView.findViewById(R.id.replay_btn);

        if (pointVideo) {
            // The stub holds the replay seek bar and time texts, so it must be inflated before
            // those ids can be found.
            viewStub.inflate();
            seekBar = (SeekBar) rootView.findViewById(R.id.fragment_video_float_seekbar);
            curTimeText = (TextView) rootView.findViewById(R.id.fragment_video_float_tv_curtime);
            fullTimeText = (TextView) rootView.findViewById(R.id.fragment_video_float_tv_fulltime);
            playImage.setVisibility(View.VISIBLE);
            bottomPointLayout.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            // Before a successful open the bar, time texts and play button stay hidden;
            // setControlEnabled shows them later.
            seekBar.setVisibility(openSuccess ? View.VISIBLE : View.GONE);
            curTimeText.setVisibility(openSuccess ? View.VISIBLE : View.GONE);
            fullTimeText.setVisibility(openSuccess ? View.VISIBLE : View.GONE);
            playImage.setVisibility(!openSuccess ? View.GONE : View.VISIBLE);
        } else {
            // Live chat views are shown only when landOrPort is false and the stream opened.
            if (!landOrPort && openSuccess) {
                chatLayout.setVisibility(View.VISIBLE);
                chatList.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
            }
            playImage.setVisibility(View.GONE);
            bottomPointLayout.setVisibility(View.GONE);
        }
        if (!openSuccess) {
            changeText.setVisibility(View.GONE);
        }
        // Called on the UI thread, runOnUiThread runs this at once, so closeChatView decides the
        // chat layout's final visibility over the branch above.
        setChatLayoutVisible(closeChatView);
        setTotalDuration(initialDuration);// 设置最大长度时间
        // Starts the first auto-hide, as controlsVisible starts true.
        scheduleHide();
    }

    /**
     * Every callback returns false and changes no state, so the detector consumes no events; swipe
     * handling is done in onTouch.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        /**
         * 最小移动距离
         */
        private int minDistance = 0;

        /**
         * 最小移动速度，重要
         */
        private int minVelocity = 0;


        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
            String TAG = "onFling() velocityX = " + distanceX;
            // Both branches are empty, and the method returns false either way.
            if (start.getX() - end.getX() > minDistance && Math.abs(distanceX) > minVelocity) {
                // 向左滑动，不做处理
            } else if (end.getX() - start.getX() > minDistance && Math.abs(distanceX) > minVelocity) {
                // 向右滑动，不做处理
            }
            return false;

        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    };

    /**
     * 前进
     */
    public void seekForward(float temp) {
        // Logged on every forward ACTION_MOVE step, before the replay check, so live playback logs
        // these too.
        StatService.trackCustomEvent(activity, "class-slidetoright");
        UserActionLog.recordAction(activity, "slide_video_left", "replaypage", -1);//回放过程快进次数
        if (pointVideo && openSuccess) {
            slidingImage.setBackgroundResource(DrawableRes2.video_fast_forward);
            slidingLayout.setVisibility(View.VISIBLE);
            // One full screen width of drag equals 300000 ms. Example: a 270 px drag on a 1080 px
            // wide screen gives 75000 ms; from currentPosition 60000 the target is 135000, capped
            // at totalDuration.
            temp = temp / windowManager.getDefaultDisplay().getWidth() * 300000;
            seekPosition = (int) (currentPosition + temp);
            if (seekPosition > totalDuration) {
                seekPosition = totalDuration;
            }
            final float delta = temp;
            String log = "temp : " + delta;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Float division gives a percentage of the total. Example: (60000 + 75000) /
                    // 600000 * 100 = 22.5, set as 22.
                    slidingProgress.setProgress((int) ((currentPosition + delta) / totalDuration * 100));
                    seeDurationText.setText(DensityUtils.formatTime(seekPosition));// 滑动到那个位置的时间
                    totalDurationText.setText("/" + DensityUtils.formatTime(totalDuration));
                }
            });
        }
    }

    public void initGesture() {
        // 1.声明对象
        gestureDetector = new GestureDetector(activity, gestureListener);
        // windowManager supplies the screen width that scales the swipe seeks.
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 聊天中心更新
     */
    public void refreshChatList() {
        // The first call creates the adapter with the gensee flag and chatEntities; later calls
        // only notify it, without passing the list again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter == null) {
                    chatAdapter = new ChatListAdapter(activity, gensee);
                    chatAdapter.setChats(chatEntities);
                    chatList.setAdapter(chatAdapter);
                } else {
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void restartHideTimer() {
        // cancelHide alone does nothing while the controls show, so the pending task is cancelled
        // directly and purged from the queue before a fresh five second hide is armed.
        cancelHide();
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        if (hideTimer != null) {
            hideTimer.purge();
        }
        scheduleHide();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * 重新调整音量
     */
    public void setVolume(int volume) {
        currentVolume = volume;
        // FLAG_SHOW_UI shows the system volume panel with each change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);// 直接设置系统当前音量
    }

    public void setTotalDuration(final int total) {
        // Stored before the activity check so the seek math has it even before attach.
        totalDuration = total;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Non-positive totals, such as the -1 default, leave the text unchanged.
                if (fullTimeText != null && total > 0) {
                    fullTimeText.setText("/" + DensityUtils.formatTime(total));
                }

            }
        });

    }

    public void setSuccessOpen(boolean open) {
        // Only the flag; the replay controls' visibility changes through setControlEnabled.
        this.openSuccess = open;
    }

    public void setSpeedIcon(int speed) {
        speedNumber = speed;
        if (speedImage == null) {
            return;
        }
        // Indices 0 to 3 each pick one icon; any other value is stored but leaves the icon as it
        // was.
        switch (speed) {
            case 0:
                speedImage.setImageResource(DrawableRes2.video_point_speed_1);
                break;
            case 1:
                speedImage.setImageResource(DrawableRes2.video_point_speed_1_25);
                break;
            case 2:
                speedImage.setImageResource(DrawableRes2.video_point_speed_1_5);
                break;
            case 3:
                speedImage.setImageResource(DrawableRes2.video_point_speed_2);
                break;
        }
    }

    public void setTeacherWindowShown(boolean visible) {
        switchVisible = visible;
        if (switchImage == null || smallWindowImage == null) {
            return;
        }
        // Hidden for either value; the flag only reaches showControls.
        switchImage.setVisibility(View.GONE);
    }

    public void setPlayIcon(final int iconRes) {
        if (playImage != null) {
            // Only playImage is checked, so activity must already be attached.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    playImage.setImageResource(iconRes);
                }
            });
        }
    }

    public void setVideoName(final String name) {
        this.videoName = name;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nameText != null) {
                    nameText.setText(name);
                }
            }
        });
    }

    public void setProgress(int duration, int progress) {
        if (activity == null || seekBar == null) {
            return;
        }
        // A zero duration returns here instead of dividing by zero.
        if (duration == 0) {
            return;
        }
        // Scales the position to each bar's own max. Example: max 1000, progress 300000, duration
        // 600000 gives 500.
        final long seekProgress = seekBar.getMax() * progress / duration;
        final long allProgress = allSeekBar.getMax() * progress / duration;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress((int) seekProgress);
                allSeekBar.setProgress((int) allProgress);
            }
        });
    }

    /**
     * 后退
     */
    public void seekBackward(float temp) {
        StatService.trackCustomEvent(activity, "class-slidetoleft");
        UserActionLog.recordAction(activity, "slide_video_right", "replaypage", -1);//回放过程快退次数
        if (pointVideo && openSuccess) {
            slidingImage.setBackgroundResource(DrawableRes2.video_retreat_quickly);
            slidingLayout.setVisibility(View.VISIBLE);
            // Backward scale is 360000 ms per screen width. Example: a 540 px drag on a 1080 px
            // screen gives 180000 ms; from currentPosition 120000 the target would be -60000 and
            // is raised to 0.
            temp = temp / windowManager.getDefaultDisplay().getWidth() * 360000;
            seekPosition = (int) (currentPosition - temp);
            if (seekPosition < 0) {
                seekPosition = 0;
            }
            final float delta = temp;
            String log = "temp : " + delta;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {// 向右滑动(快退)
                    slidingProgress.setProgress((int) ((currentPosition - delta) / totalDuration * 100));
                    seeDurationText.setText(DensityUtils.formatTime(seekPosition));// 滑动到那个位置的时间
                    totalDurationText.setText("/" + DensityUtils.formatTime(totalDuration));
                }
            });
        }
    }

    public void setCurrentPosition(final long position) {
        // Stored even without an activity, since swipe seeks use it as their base.
        currentPosition = position;
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (curTimeText != null) {
                    curTimeText.setText(DensityUtils.formatTime(position));
                }
            }
        });
    }

    public void setCallback(PlayerActions callback) {
        this.callback = callback;
    }

    public void cancelTimers() {
        // Unlike cancelHide, cancels regardless of controlsVisible, clearing both the timer and
        // the task.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
    }


    /**
     * 调整音量
     */
    public void adjustVolume(float downY, float touchY) {
        Display display = activity.getWindowManager().getDefaultDisplay();// 获取屏幕宽高
        // A quarter of the shorter screen side; dragging that far changes the volume by maxVolume
        // steps.
        int Volumeheight = Math.min(display.getWidth(), display.getHeight()) / 4;// 增大h就是减少每次增大的音量
        float moveHeight = downY - touchY;// 上滑为正，下滑为负
        // Positive for upward drags. Floor rounds toward smaller values, so upward steps are
        // truncated and downward ones round away from zero. Example: a 1080 by 1920 screen gives
        // 270; with maxVolume 15, a 60 px upward drag gives floor(3.33) = 3 and a 60 px downward
        // drag gives floor(-3.33) = -4.
        int deltaV = (int) Math.floor(moveHeight / Volumeheight * maxVolume);// 根据整体距离 计算 整体音量
        if (deltaV != 0) {// 值不为零
            // Moves the gesture's start to the current point so the next step measures only new
            // movement; the parameter shadows the field, hence this.
            this.downY = touchY;
            int volume = currentVolume + deltaV;
            // Clamped to 0 through maxVolume before setVolume, which stores it again and applies
            // it.
            volume = volume < 0 ? 0 : volume;
            volume = volume > maxVolume ? maxVolume : volume;
            currentVolume = volume;
            setVolume(volume);
        }
    }
}
