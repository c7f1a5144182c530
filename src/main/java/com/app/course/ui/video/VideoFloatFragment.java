/*
 * Overlay fragment that draws playback controls over a video and forwards user actions to a host
 * through the nested PlaybackControl callback. The controls are top, bottom and left bars that
 * slide in and out, play, full-screen, route or speed, danmaku, two-screen and switch buttons, a
 * progress bar, a vertical volume bar and horizontal-swipe seeking. The host pushes state back
 * through setters such as setCurrentTime, setDuration2, setTitle, setSeekProgress and setPlayIcon.
 * Arguments read at attach time set the initial state, and onViewCreated then binds views, reads
 * audio levels, applies state and attaches listeners, in that order. A java.util.Timer hides the
 * bars 3 s after they were last shown; its task runs off the main thread, so view changes are
 * posted through the activity's runOnUiThread.
 */
package com.app.course.ui.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.R;
import com.app.course.ui.customView.VerticalSeekBar;
import com.tencent.stat.StatService;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements four listener interfaces itself, so one instance handles clicks, progress-bar drags,
 * hardware keys and touches on the main layout; onClick tells the source view apart by its id.
 */
public class VideoFloatFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnKeyListener, View.OnTouchListener {

    // Timer
    Timer hideTimer;
    //播放控制回调
    private PlaybackControl playbackControl;
    //音量调节
    private AudioManager audioManager;
    //当前音量默认值
    private int initialVolume;
    //最大音量
    private int maxVolume;
    //手势监听
    public GestureDetector gestureDetector;
    //返回按钮
    private ImageView backButton;
    //标题, 线路/倍速
    private TextView titleText, speedLabel;
    //倍速 窗口
    private RelativeLayout speedChooseLayout;
    /**
     * The four speed options, in the order of speed indices 1 to 4 used by setPlaybackSpeed; the
     * chosen one gets the ce0000 colour resource and the others the ffffff one.
     */
    private TextView speed1Text, speed125Text, speed15Text, speed2Text;
    //头部布局、底部布局、主布局、左侧布局、线路布局
    private RelativeLayout topLayout, bottomLayout, mainLayout, leftLayout, routeLayout;
    //开始按钮、全屏按钮、切换按钮、双屏按钮、弹幕按钮、退出全屏按钮
    private ImageView playButton, fullScreenButton, switchButton, changeButton, danmakuButton, smallScreenButton;
    //播放进度 当前时间 总时间
    private SeekBar progressSeekBar;
    /**
     * currentTimeText and fullTimeText exist only when seekEnabled inflated the view stub in
     * bindViews, so code that writes them checks for null; totalDurationText belongs to the swipe
     * hint.
     */
    private TextView currentTimeText, fullTimeText, totalDurationText;
    //音量调节 进度条
    private VerticalSeekBar volumeSeekBar;
    //控制层是否可见 播放状态 是否成功打开 是否精简模式 是否能全屏 线路或倍速模式 是否隐藏退出全屏按钮
    private boolean layerShown = true, playing = false, successOpen = false, compactMode = false, fullScreenEnabled = false, routeMode = true, hideSmallScreen = false;

    //是否显示弹幕、双屏和切换按钮
    private boolean showVideoWindow = true;

    //当前播放位置
    private long currentPosition;
    //进度条点击
    int dragProgress;
    //进度条滑动
    private ViewStub extraViewStub;
    /**
     * Swipe hint, shown by slideForward and slideBackward with an arrow image, the target time and
     * a 0 to 100 progress bar, and hidden again on every ACTION_UP in onTouch.
     */
    private RelativeLayout slideHintLayout;
    private ImageView slideImage;
    private TextView slideSeekTime;
    private ProgressBar slideProgressBar;
    /**
     * Used only to read the display width, which turns a swipe distance into a fraction of the
     * screen.
     */
    private WindowManager windowManager;
    //滑动的位置
    private int seekTargetPosition;
    //视频时长
    private int duration;
    //判断是否是滑动时使用的手势
    private boolean slideGestureUsed = false;
    /**
     * Set by either onAttach overload; UI updates are posted through its runOnUiThread, so several
     * methods return early while it is null.
     */
    private Activity activity;
    /**
     * Time in ms of the last swipe seek that was actually sent; it starts at 0, so the first seek
     * is never throttled.
     */
    private long lastTouchTime = 0;
    /**
     * 1-based speed choice (1 to 4), kept so refreshState can reapply it when the view is rebuilt
     * in speed mode; clicks assign it before setPlaybackSpeed runs.
     */
    private int speedIndex = 1;
    //记录是否双屏折叠
    private boolean twoScreenFolded = false;
    //记录直播是否使用弹幕
    private boolean danmakuOn = false;

    /**
     * Starts at -1 and is replaced by the "duration" argument, which reads as 0 when that key is
     * absent; onStart and refreshState use it only when it is positive.
     */
    private int initialDuration = -1;
    /**
     * Resume position from the "endPosition" argument; refreshState shows it only when both it and
     * initialDuration are positive.
     */
    private int endPosition = 0;
    //标题
    private String videoTitle;
    //课程名称
    private String courseName;
    //是否允许拖动进度条
    private boolean seekEnabled = false;

    //是否展示线路按钮
    private boolean routeVisible = true;

    /**
     * Only an Activity context is kept. The framework Fragment's version of this overload also
     * calls onAttach(Activity) when the host is an activity, and that is where the arguments are
     * read.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the video area toggles the bars by layerShown, but only when a host callback is
        // set; an open speed panel is closed either way.
        if (id == R.id.fragment_video_float_rl_main) {
            if (playbackControl != null) {
                playbackControl.tapLayer();
                if (layerShown) {
                    StatService.trackCustomEvent(activity, "class-layer-disappear");
                    hideControls();
                } else {
                    StatService.trackCustomEvent(activity, "class-nolayer-appear");
                    showControls();
                }
            }
            if (speedChooseLayout.getVisibility() == View.VISIBLE)
                hideSpeedPanel();
        } else if (id == R.id.fragment_video_float_iv_back) {
            // The back arrow, the title and the whole top bar act alike: when the layout has a
            // volume bar and compact mode is off they leave full screen, otherwise they ask the
            // host to finish.
            if (playbackControl != null) {
                if (volumeSeekBar != null && !compactMode) {
                    playbackControl.backFromFullScreen();
                } else {
                    playbackControl.finish();
                }
            }
            // cancelAutoHide clears the timer only when the controls are already hidden.
            cancelAutoHide();
        } else if (id == R.id.fragment_video_float_tv_name) {
            if (playbackControl != null) {
                if (volumeSeekBar != null && !compactMode) {
                    playbackControl.backFromFullScreen();
                } else {
                    playbackControl.finish();
                }
            }
            cancelAutoHide();
        } else if (id == R.id.fragment_onlive_float_rl_top) {
            if (playbackControl != null) {
                if (volumeSeekBar != null && !compactMode) {
                    playbackControl.backFromFullScreen();
                } else {
                    playbackControl.finish();
                }
            }
            cancelAutoHide();
        } else if (id == R.id.fragment_video_float_iv_play) {
            if (playbackControl != null) {
                playbackControl.togglePlay();
            }
            // Restarts the 3 s countdown, so the bars stay up after a play or pause tap.
            restartAutoHide();
        } else if (id == R.id.fragment_video_float_iv_fullscreen) {
            // Full screen is requested only after refreshState has copied successOpen into
            // fullScreenEnabled.
            if (playbackControl != null && fullScreenEnabled) {
                StatService.trackCustomEvent(activity, "class-fullscreen");
                playbackControl.fullScreen();
            }
        } else if (id == R.id.fragment_video_float_iv_smallscreen) {
            if (playbackControl != null) {
                StatService.trackCustomEvent(activity, "class-quitfullscreen");
                playbackControl.backFromFullScreen();
            }
        } else if (id == R.id.fragment_video_float_iv_danmuku) {
            toggleDanmaku();
        } else if (id == R.id.fragment_video_float_iv_change) {
            toggleTwoScreen();
        } else if (id == R.id.fragment_video_float_iv_switch) {
            switchVideo();
        } else if (id == R.id.fragment_video_float_rl_xianlu) {
            // The same label opens the route chooser in route mode and the speed panel otherwise;
            // bindViews sets the label text from the same routeMode flag.
            if (routeMode) {
                if (playbackControl != null)
                    playbackControl.openRoute();
            } else {
                showSpeedPanel();
            }
        } else if (id == R.id.choose_speed_play_0) {
            // Each option stores its index in speedIndex first, so refreshState can reapply the
            // choice later.
            setPlaybackSpeed(speedIndex = 1);
        } else if (id == R.id.choose_speed_play_1_25) {
            setPlaybackSpeed(speedIndex = 2);
        } else if (id == R.id.choose_speed_play_1_5) {
            setPlaybackSpeed(speedIndex = 3);
        } else if (id == R.id.choose_speed_play_2) {
            setPlaybackSpeed(speedIndex = 4);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_float, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here keeps a pending hide from animating views that are being torn
        // down.
        releaseHideTimer();
    }

    /**
     * Unlike cancelAutoHide, this cancels the timer whether or not the controls are shown.
     */
    private void releaseHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the framework Fragment's private child fragment manager field to null by
            // reflection after detaching; a missing or inaccessible field throws an exception that
            // is ignored, and detach still completes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    //硬件按键
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Without a volume bar the key is not consumed, so the system handles it.
        if (volumeSeekBar == null) return false;
        // Any key reveals hidden controls, or restarts the hide countdown when they are already
        // shown.
        if (!layerShown) {
            showControls();
        } else {
            scheduleAutoHide();
        }
        switch (keyCode) {
            // Volume keys never set the stream directly: they move the bar, and
            // volumeChangeListener writes the new level. For example, at level 7 of 15, UP gives
            // 8; at 15 it stays 15, and DOWN at 0 stays 0.
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                setVolumeProgress(0, maxVolume);
                Log.e("duoduo", "KEYCODE_VOLUME_MUTE:" + 0);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                int pUp = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
                if (pUp > maxVolume) pUp = maxVolume;
                Log.e("duoduo", "pUp:" + pUp);
                setVolumeProgress(pUp, maxVolume);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                int pDown = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
                if (pDown < 0) pDown = 0;
                Log.e("duoduo", "pDown:" + pDown);
                setVolumeProgress(pDown, maxVolume);
                return true;
        }
        return false;
    }


    /**
     * Moves the volume bar to the given level on the UI thread, and the bar's listener then
     * applies that level to the music stream; on the UI thread, runOnUiThread runs the update at
     * once.
     */
    private void setVolumeProgress(final int pDown, final int maxVolume) {
        if (volumeSeekBar != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    volumeSeekBar.setProgress(pDown);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending hide while paused; onResume schedules a new one.
        releaseHideTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reschedules only once the view exists, because hiding animates the bars.
        if (getView() != null) {
            scheduleAutoHide();
        }

        try {
            getArguments().getString("video_id");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the arguments carried a positive duration, stores it for the seek maths and fills
        // the full-time label, which exists only when seeking is enabled.
        if (initialDuration > 0) {
            setDuration2(initialDuration);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Called when a progress drag begins; cancelAutoHide decides whether the timer is actually
        // cleared.
        cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With seeking or full screen off, releasing the bar sends no seek.
        if (playbackControl != null && seekEnabled && fullScreenEnabled) {
            StatService.trackCustomEvent(activity, "class-dragprogressbar");
            // Each step of the seek bar is worth duration / getMax() units, computed in long by
            // multiplying before dividing. For example, a duration of 600000 with a max of 1000
            // gives 600 per step, so progress 250 seeks to 150000.
            dragProgress = (int) ((long) seekBar.getProgress() * duration / seekBar.getMax());
            // Clamping keeps a progress above max or below zero from mapping outside 0 to
            // duration.
            if (dragProgress > duration) {
                dragProgress = duration; // 越界
            } else if (dragProgress < 0) {
                dragProgress = 0; // 越界
            }
            playbackControl.seekToProgress(dragProgress);
            // Restarts the 3 s hide countdown after the seek is sent.
            scheduleAutoHide();
        }
    }

    //点击屏幕
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new press clears the swipe flag, so only a horizontal scroll during this press can
        // trigger a seek on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            event.getX();
            slideGestureUsed = false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTimeMillis = System.currentTimeMillis();
            // 解决nullpointer
            if (activity != null) {
                // The swipe hint is hidden on every release, whether or not a seek follows.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        slideHintLayout.setVisibility(View.GONE);
                    }
                });
            }
            // Seeks are accepted at most once per 2000 ms. lastTouchTime moves only when a seek
            // is sent, so a release within 2 s of the last sent seek is dropped.
            if (currentTimeMillis - lastTouchTime > 2000) {
                // A seek needs a horizontal swipe during this press and both seekEnabled and
                // fullScreenEnabled; it sends the last target computed by slideForward or
                // slideBackward.
                if (playbackControl != null && slideGestureUsed && fullScreenEnabled && seekEnabled) {
                    lastTouchTime = currentTimeMillis;
                    playbackControl.seekTo(seekTargetPosition);
                }
            }
        }
        // Every event also goes to the gesture detector, whose onScroll drives the swipe hint, and
        // the detector's result becomes this listener's result.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: views come first, then the gesture detector and audio levels, which need
        // activity, then refreshState, which reads maxVolume and the bound views. Listeners come
        // last, so the initial volume progress set on the UI thread does not write back to the
        // stream.
        bindViews(view);
        initAudio();
        refreshState();
        bindListeners();
    }

    /**
     * Only writer of the music stream volume: dragging the bar and the hardware keys (through
     * setVolumeProgress) both end here, and FLAG_SHOW_UI also shows the system volume UI.
     */
    private SeekBar.OnSeekBarChangeListener volumeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.e("duoduo", "progress:" + progress);
            // audioManager is set only in initAudio, so progress changes before that are ignored.
            if (audioManager == null) return;
            audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    progress,
                    AudioManager.FLAG_SHOW_UI);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Maps a 1-based index to highlight colours, the label's background image and the host's
     * setSpeed call, which receives the same index. An index outside 1 to 4 changes nothing but
     * still logs the action and closes the panel. The action is logged on every call, including
     * the replay from refreshState.
     */
    private void setPlaybackSpeed(final int speedIndex) {
        if (activity == null) return;
        UserActionLog.recordAction(activity, "click_beisu", "replayspage", -1);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (speedIndex) {
                    case 1:
                        speed1Text.setTextColor(getResources().getColor(R.color.color_value_ce0000));
                        speed125Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed15Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed2Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        // Colours change even without a host callback, but the label changes only
                        // together with setSpeed.
                        if (playbackControl != null) {
                            playbackControl.setSpeed(1);
                            speedLabel.setText("");
                            speedLabel.setBackgroundResource(R.drawable.video_point_speed_1);
                        }
                        break;
                    case 2:
                        speed1Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed125Text.setTextColor(getResources().getColor(R.color.color_value_ce0000));
                        speed15Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed2Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        if (playbackControl != null) {
                            playbackControl.setSpeed(2);
                            speedLabel.setText("");
                            speedLabel.setBackgroundResource(R.drawable.video_point_speed_1_25);
                        }
                        break;
                    case 3:
                        speed1Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed125Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed15Text.setTextColor(getResources().getColor(R.color.color_value_ce0000));
                        speed2Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        if (playbackControl != null) {
                            playbackControl.setSpeed(3);
                            speedLabel.setText("");
                            speedLabel.setBackgroundResource(R.drawable.video_point_speed_1_5);
                        }
                        break;
                    case 4:
                        speed1Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed125Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed15Text.setTextColor(getResources().getColor(R.color.color_value_t0_ffffff));
                        speed2Text.setTextColor(getResources().getColor(R.color.color_value_ce0000));
                        if (playbackControl != null) {
                            playbackControl.setSpeed(4);
                            speedLabel.setText("");
                            speedLabel.setBackgroundResource(R.drawable.video_point_speed_2);
                        }
                        break;
                }
            }
        });
        // Closes the panel after every pick.
        hideSpeedPanel();
    }


    /**
     * Toggles between two host layouts. The flag starts false, so the first tap calls
     * unfoldTwoScreen, shows the "big" icon and enables the danmaku button through
     * setDanmakuEnabled(false); the next tap calls foldTwoScreen and disables it. The host call
     * happens before the flag flips.
     */
    private void toggleTwoScreen() {
        if (playbackControl == null) return;
        if (twoScreenFolded) {
            playbackControl.foldTwoScreen();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatService.trackCustomEvent(activity, "class-fold-twoscreen");
                    changeButton.setImageResource(R.drawable.fragment_video_float_drawable_change_small);
                    setDanmakuEnabled(true);
                }
            });
        } else {
            playbackControl.unfoldTwoScreen();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatService.trackCustomEvent(activity, "class-unfold-twoscreen");
                    changeButton.setImageResource(R.drawable.fragment_video_float_drawable_change_big);
                    setDanmakuEnabled(false);
                }
            });
        }
        twoScreenFolded = !twoScreenFolded;
    }

    /**
     * 隐藏动画
     */
    private void hideControlsAnimated() {
        // Without an activity nothing is animated and layerShown stays as it was.
        if (activity == null) return;
        // Marked hidden before the animation starts, so a tap during the 300 ms already counts as
        // hidden and shows the bars again.
        layerShown = false;
        // Bars move by their own measured size; for example, a 120 px top bar goes from 0 to -120
        // px. The left bar is included only when the layout has one.
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topLayout, "translationY", 0, -topLayout.getHeight()).setDuration(300);
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, bottomLayout.getHeight()).setDuration(300);
        final AnimatorSet animatorSet = new AnimatorSet();
        if (leftLayout != null) {
            ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(leftLayout, "translationX", 0, -leftLayout.getWidth()).setDuration(300);
            animatorSet.play(topAnimator).with(bottomAnimator).with(leftAnimator);
        } else {
            animatorSet.play(topAnimator).with(bottomAnimator);
        }
        // This can run on the Timer thread, so starting the animation is posted to the UI thread;
        // because layerShown is already false, the cancelAutoHide call there drops the timer that
        // fired.
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animatorSet.start();
                    cancelAutoHide();
                }
            });
        } catch (Exception e) {
        }
    }

    // ----------------------------------
    // private 功能
    // ----------------------------------
    private void initAudio() {
        // 手势检测
        gestureDetector = new GestureDetector(activity, gestureListener);
        // 获取声音管理器
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 获取当前音量
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // 获取最大音量 与一些初始化操作
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The swipe handlers need this to read the screen width.
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The seek, volume and screen buttons may be missing from the layout and are wired only when
     * found; the other views are used without a null check.
     */
    private void bindListeners() {
        topLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        // The main layout gets both click and touch listeners: onTouch feeds the gesture detector
        // and swipe seeks, and taps still reach onClick.
        mainLayout.setOnTouchListener(this);
        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        playButton.setOnClickListener(this);
        danmakuButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        routeLayout.setOnClickListener(this);
        if (progressSeekBar != null)
            progressSeekBar.setOnSeekBarChangeListener(this);
        if (volumeSeekBar != null)
            volumeSeekBar.setOnSeekBarChangeListener(volumeChangeListener);// 声音调整
        if (fullScreenButton != null)
            fullScreenButton.setOnClickListener(this);
        if (smallScreenButton != null)
            smallScreenButton.setOnClickListener(this);
        onVideoReady();
        // Runs after refreshState, so the course name from the arguments replaces any title set
        // there from videoTitle, even when the name is null.
        setTitle(courseName);
    }

    // 刷新当前显示状态
    private void refreshState() {
        if (videoTitle != null && videoTitle.length() > 0) {
            setTitle(videoTitle);
        }
        // The icon chosen from playbackControl is posted first and then overwritten below by the
        // one chosen from the "ivPlay" argument, so the argument decides what is shown.
        if (playbackControl != null && playbackControl.isPlaying()) {//正在播放
            setPlayIcon(R.drawable.fragment_video_float_drawable_pause);
        } else {
            setPlayIcon(R.drawable.fragment_video_float_drawable_play);
        }
        Log.e("duoduo", "soundMax:" + maxVolume + ";soundLevel:" + initialVolume);
        // The bar's range is set to the stream maximum before its position, so a level such as 7
        // of 15 lands on the matching step.
        if (maxVolume > 0 && volumeSeekBar != null) {
            volumeSeekBar.setMax(maxVolume);
            volumeSeekBar.setProgress(initialVolume);
        }
        setVolumeProgress(initialVolume, maxVolume);

        if (playing) {
            setPlayIcon(R.drawable.fragment_video_float_drawable_pause);
        } else {
            setPlayIcon(R.drawable.fragment_video_float_drawable_play);
        }
        // Shows the resume point. For example, endPosition 150000 of 600000 sets the time text
        // and, with a seek bar max of 1000, sets progress to 250.
        if (endPosition > 0) {
            if (initialDuration > 0) {
                setCurrentTime(endPosition);
                setSeekProgress(initialDuration, endPosition);
            }
        }
        // In speed mode the stored speedIndex is reapplied, which also calls the host's setSpeed.
        if (!routeMode) {
            setPlaybackSpeed(speedIndex);
        }
        // Full screen and both seek paths stay disabled unless the "successOpen" argument was
        // true.
        fullScreenEnabled = successOpen;
    }

    /***
     * 开启或者关闭弹幕
     */
    private void toggleDanmaku() {
        // While the button or the callback is missing, nothing happens, and the flag does not
        // flip.
        if (danmakuButton == null || playbackControl == null)
            return;

        // danmakuOn starts false, so the first tap opens danmaku; the flag flips after the host
        // call.
        if (danmakuOn) {
            playbackControl.closeDanmaku();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatService.trackCustomEvent(activity, "class-closebarrage");
                    // 关闭弹幕
                    danmakuButton.setImageResource(R.drawable.fragment_video_float_drawable_danmaku_off);
                }
            });
        } else {
            // 开启弹幕
            playbackControl.openDanmaku();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatService.trackCustomEvent(activity, "class-openbarrage");
                    // 开启弹幕
                    danmakuButton.setImageResource(R.drawable.fragment_video_float_drawable_danmaku_on);
                }
            });
        }
        danmakuOn = !danmakuOn;
    }

    private void switchVideo() {
        if (playbackControl != null) {
            playbackControl.switchVideo();
        }
    }

    /**
     * Only shows the panel; a pick in setPlaybackSpeed or a tap on the video area closes it.
     */
    public void showSpeedPanel() {
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StatService.trackCustomEvent(activity, "v2.6.7beisuopen");
                speedChooseLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 显示动画
     */
    public void showControls() {
        // Starts the animation directly on the calling thread, unlike hideControlsAnimated; the
        // click and key handlers that call it run on the UI thread.
        layerShown = true;
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topLayout, "translationY", -topLayout.getHeight(), 0).setDuration(300);
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationY", bottomLayout.getHeight(), 0).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        if (leftLayout != null) {
            ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(leftLayout, "translationX", -leftLayout.getWidth(), 0).setDuration(300);
            animatorSet.play(topAnimator).with(bottomAnimator).with(leftAnimator);
        } else {
            animatorSet.play(topAnimator).with(bottomAnimator);
        }
        animatorSet.start();
        // Each reveal starts a new 3 s countdown to hide again.
        scheduleAutoHide();
    }

    /**
     * Does nothing while the bars are hidden. Otherwise it cancels any pending timer and creates
     * one that runs hideControls once after 3000 ms on the Timer's own thread, so at most one hide
     * is pending. Exceptions while scheduling are ignored.
     */
    public void scheduleAutoHide() {
        if (!layerShown) return;
        try {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer.purge();
                hideTimer = null;
            }
            hideTimer = new Timer();
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hideControls();
                }
            }, 3000);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only while the controls are hidden; while they are shown, a pending hide stays
     * scheduled.
     */
    public void cancelAutoHide() {
        if (!layerShown) {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer.purge();
                hideTimer = null;
            }
        }
    }

    /**
     * Entry point for the Timer task and for taps; every hide goes through the animated path.
     */
    public void hideControls() {
        hideControlsAnimated();
    }

    private void bindViews(View view) {
        /**
         * 返回按钮
         */
        backButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_back);
        /**
         * 线路/倍速
         */
        speedLabel = (TextView) view.findViewById(R.id.fragment_video_float_rl_context);
        speedChooseLayout = (RelativeLayout) view.findViewById(R.id.choose_speed_play_layout);
        speed1Text = (TextView) view.findViewById(R.id.choose_speed_play_0);
        speed125Text = (TextView) view.findViewById(R.id.choose_speed_play_1_25);
        speed15Text = (TextView) view.findViewById(R.id.choose_speed_play_1_5);
        speed2Text = (TextView) view.findViewById(R.id.choose_speed_play_2);
        titleText = (TextView) view.findViewById(R.id.fragment_video_float_tv_name);

        topLayout = (RelativeLayout) view.findViewById(R.id.fragment_onlive_float_rl_top);
        playButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_play);

        fullScreenButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_fullscreen);
        switchButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_switch);
        changeButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_change);
        danmakuButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_danmuku);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.fragment_onlive_float_rl_bottom);
        volumeSeekBar = (VerticalSeekBar) view.findViewById(R.id.fragment_video_float_seekbar_sound);
        mainLayout = (RelativeLayout) view.findViewById(R.id.fragment_video_float_rl_main);
        smallScreenButton = (ImageView) view.findViewById(R.id.fragment_video_float_iv_smallscreen);
        leftLayout = (RelativeLayout) view.findViewById(R.id.fragment_video_float_rl_left);
        extraViewStub = (ViewStub) view.findViewById(R.id.fragment_video_float_viewstub);
        slideHintLayout = (RelativeLayout) view.findViewById(R.id.activity_gensee_sliding_layout);
        slideImage = (ImageView) view.findViewById(R.id.activity_sliding_image);
        slideSeekTime = (TextView) view.findViewById(R.id.activity_see_duration);
        routeLayout = (RelativeLayout) view.findViewById(R.id.fragment_video_float_rl_xianlu);
        totalDurationText = (TextView) view.findViewById(R.id.activity_total_duration);
        slideProgressBar = (ProgressBar) view.findViewById(R.id.activity_sliding_progressbar); // 进度条

        // The danmaku icon follows danmakuOn when the view is rebuilt.
        if (danmakuOn) {
            danmakuButton.setImageResource(R.drawable.fragment_video_float_drawable_danmaku_on);
        } else {
            danmakuButton.setImageResource(R.drawable.fragment_video_float_drawable_danmaku_off);
        }
        // The progress bar and time texts live in a view stub that is inflated only when seeking
        // is enabled; without it the play button is hidden as well. The full-time label uses
        // duration as it stands at this point.
        if (seekEnabled) {
            extraViewStub.inflate();
            progressSeekBar = (SeekBar) view.findViewById(R.id.fragment_video_float_seekbar);
            currentTimeText = (TextView) view.findViewById(R.id.fragment_video_float_tv_curtime);
            fullTimeText = (TextView) view.findViewById(R.id.fragment_video_float_tv_fulltime);
            fullTimeText.setText("/" + TimeUtils.formatDuration(duration));
            totalDurationText.setText("/" + TimeUtils.formatDuration(duration));

            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }

        if (routeMode) {
            speedLabel.setText("线路");
        } else {
            speedLabel.setText("倍速");
        }
        if (routeVisible) {
            routeLayout.setVisibility(View.VISIBLE);
        } else {
            routeLayout.setVisibility(View.GONE);

        }

        if (hideSmallScreen) {
            if (smallScreenButton != null)
                smallScreenButton.setVisibility(View.INVISIBLE);
        } else {
            if (smallScreenButton != null)
                smallScreenButton.setVisibility(View.VISIBLE);
        }

        // Compact mode shrinks the exit-full-screen and two-screen buttons to 0×0 instead of
        // changing their visibility.
        if (compactMode) {
            if (smallScreenButton != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smallScreenButton.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.width = 0;
                smallScreenButton.setLayoutParams(layoutParams);
            }
            if (changeButton != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) changeButton.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.width = 0;
                changeButton.setLayoutParams(layoutParams);
            }
        }
        // With the video window off, the danmaku, two-screen and switch buttons are removed.
        if (!showVideoWindow) {
            danmakuButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.GONE);
            switchButton.setVisibility(View.GONE);
        }
        speed1Text.setOnClickListener(this);
        speed125Text.setOnClickListener(this);
        speed15Text.setOnClickListener(this);
        speed2Text.setOnClickListener(this);

        // layerShown starts true, so the first countdown starts as soon as the views exist.
        scheduleAutoHide();
    }


    // ----------------------------------
    // 手势监听
    // ----------------------------------
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        // Both thresholds are 0, so any drag step with horizontal movement counts.
        private int minDistance = 0;
        private int minVelocity = 0;

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        // GestureDetector passes the distance moved since the previous scroll event as the third
        // and fourth arguments. Direction comes from the total drag from the press (e1) to now
        // (e2), so each call recomputes the target from the drag start instead of adding up steps:
        // a left drag gives a backward seek and a right drag a forward one.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            String tag = "onFling() velocityX = " + velocityX;
            if ((e1.getX() - e2.getX()) > minDistance
                    && Math.abs(velocityX) > minVelocity) {
                // Fling left
                slideGestureUsed = true;
                int temp = (int) (e1.getX() - e2.getX());
                slideBackward(temp);
            } else if ((e2.getX() - e1.getX()) > minDistance
                    && Math.abs(velocityX) > minVelocity) {
                // Fling right
                float temp = e2.getX() - e1.getX();
                // 通知快进
                slideGestureUsed = true;
                slideForward(temp);
            }
            // Returning false leaves the event unconsumed by the detector.
            return false;
        }

    };

    /**
     * Turns a rightward drag into a target ahead of currentPosition, where the full screen width
     * equals 300000; for example, 540 px on a 1080 px screen adds 150000, clamped to duration.
     * Statistics are recorded before the check, so swipes count even when seeking is disabled.
     * onTouch sends the seek itself on release.
     */
    public void slideForward(float temp) {
        String tempStr = "向右手势 : " + temp;
        StatService.trackCustomEvent(activity, "class-slidetoright");
        UserActionLog.recordAction(activity, "click_forward", "replayspage", -1);
        if (!seekEnabled || !fullScreenEnabled)
            return;
        if (Build.VERSION.SDK_INT >= 16)
            slideImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.video_fast_forward, null));
        else
            slideImage.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.video_fast_forward, null));
        slideHintLayout.setVisibility(View.VISIBLE);
        float percent = temp / windowManager.getDefaultDisplay().getWidth();
        final float offset = percent * 300000;
        seekTargetPosition = (int) (currentPosition + offset);
        if (seekTargetPosition > duration)
            seekTargetPosition = duration;
        String tempStrr = "temp : " + offset;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The hint bar uses the unclamped offset as a percentage of duration; for example,
                // (100000 + 150000) / 600000 × 100 gives 41.
                slideProgressBar.setProgress((int) ((currentPosition + offset) / duration * 100));
                slideSeekTime.setText((TimeUtils.formatDuration(seekTargetPosition)));
                totalDurationText.setText("/" + TimeUtils.formatDuration(duration));
            }
        });

    }

    /**
     * Reads the arguments at attach time, so they are in place before onViewCreated builds the UI.
     * With a Bundle present, an absent "duration" or "endPosition" reads as 0; with no arguments
     * the fields keep their defaults.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (getArguments() != null) {
            courseName = getArguments().getString("courseName");
            playing = getArguments().getBoolean("ivPlay", false);
            initialDuration = getArguments().getInt("duration");
            endPosition = getArguments().getInt("endPosition");
            successOpen = getArguments().getBoolean("successOpen", false);
            showVideoWindow = getArguments().getBoolean("videoWindow", true);
        }
    }

    /**
     * Because cancelAutoHide does nothing while the controls are shown, the reset in that case
     * comes from scheduleAutoHide replacing the timer.
     */
    public void restartAutoHide() {
        cancelAutoHide();
        scheduleAutoHide();
    }

    /**
     * The value is stored before the activity check, so the drag and swipe maths use it even when
     * the label cannot be updated; non-positive values never reach the label.
     */
    public void setDuration2(final int duration) {
        this.duration = duration;
        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fullTimeText != null) {
                    if (duration > 0) {
                        fullTimeText.setText("/" + TimeUtils.formatDuration(duration));
                    }
                }
            }
        });
    }

    public void hideSpeedPanel() {
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StatService.trackCustomEvent(activity, "V2.6.7beisuclose");
                speedChooseLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Mirror of slideForward for leftward drags, scaled so the full width equals 360000 and
     * clamped at 0; for example, 270 px on a 1080 px screen subtracts 90000.
     */
    public void slideBackward(float temp) {
        String tempStr = "向左手势 : " + temp;
        StatService.trackCustomEvent(activity, "class-slidetoleft");
        UserActionLog.recordAction(activity, "click _backward", "replayspage", -1);
        if (!seekEnabled || !fullScreenEnabled)
            return;

        if (Build.VERSION.SDK_INT >= 16)
            slideImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.video_retreat_quickly, null));
        else
            slideImage.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.video_retreat_quickly, null));
        slideHintLayout.setVisibility(View.VISIBLE);
        float percent = temp / windowManager.getDefaultDisplay().getWidth();
        final float offset = percent * 360000;
        seekTargetPosition = (int) (currentPosition - offset);
        if (seekTargetPosition < 0) {
            seekTargetPosition = 0;
        }
        String tempStrr = "temp : " + offset;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                slideProgressBar.setProgress((int) ((currentPosition - offset) / duration * 100));
                slideSeekTime.setText((TimeUtils.formatDuration(seekTargetPosition)));
                totalDurationText.setText("/" + TimeUtils.formatDuration(duration));
            }
        });


    }

    /**
     * Host-side callbacks for the actions the fragment does not handle itself; refreshState reads
     * isPlaying once. setSpeed receives the 1 to 4 index, not a rate.
     */
    interface PlaybackControl {

        boolean isPlaying();

        void seekTo(int newPosition);

        void seekToProgress(int progress);

        void togglePlay();

        void switchVideo();

        void openDanmaku();

        void closeDanmaku();

        void setSpeed(int speed);

        void openRoute();

        void foldTwoScreen();

        void unfoldTwoScreen();

        void finish();

        void tapLayer();

        void backFromFullScreen();

        void fullScreen();
    }

    /**
     * 设置弹幕开启,关闭切换
     */
    public void setDanmakuEnabled(boolean flag) {
        // true shows the off icon and disables the button; false shows the on icon and enables it.
        // toggleTwoScreen passes true when folding.
        if (flag) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    danmakuButton.setImageResource(R.drawable.fragment_video_float_drawable_danmaku_off);
                    danmakuButton.setEnabled(false);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    danmakuButton.setImageResource(R.drawable.fragment_video_float_drawable_danmaku_on);
                    danmakuButton.setEnabled(true);
                }
            });
        }
    }

    /**
     * 切换播放,暂停
     */
    public void setPlayIcon(final int play_type) {
        // Takes a drawable resource id; nothing happens before bindViews has set playButton.
        if (playButton != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playButton.setImageResource(play_type);
                }
            });
        }
    }

    public void setTitle(final String title) {
        // Kept so refreshState can reapply the title after the view is rebuilt.
        this.videoTitle = title;
        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleText != null) {
                    titleText.setText(title);
                }
            }
        });
    }

    /**
     * Takes the total length first and then the position, and sets the bar to max × position /
     * total using long maths; for example, max 1000, total 600000 and position 150000 give 250. A
     * zero total returns early to avoid dividing by zero, and so does a missing seek bar.
     */
    public void setSeekProgress(final int dragProgress, final int progress) {
        if (activity == null)
            return;
        if (progressSeekBar == null)
            return;
        if (dragProgress == 0)
            return;
        final long nowProgress = (long) progressSeekBar.getMax() * progress / dragProgress;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressSeekBar.setProgress((int) nowProgress);

            }
        });
    }

    /**
     * 显示当前时间
     */
    public void setCurrentTime(final long time) {
        // Stored even when detached; slideForward and slideBackward use it as the base for swipe
        // targets.
        this.currentPosition = time;
        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentTimeText != null) {
                    currentTimeText.setText(TimeUtils.formatDuration(time));
                }
            }
        });
    }

    /**
     * 视频是否加载完毕
     */
    public void onVideoReady() {
    }

    /**
     * Live progress is ignored; the seek happens only on release, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

}
