/*
 * Implements the float fragment's PlaybackControl by forwarding each action to a
 * VideoPlayerControl, and tracks a screen orientation state. fullScreen locks landscape and sets
 * state 4, and backFromFullScreen locks portrait and sets state 1. When sensorEnabled is set,
 * onOrientationChanged hands orientation back to the sensor once the device rotation falls in the
 * band that matches the state, then resets the state to 0.
 */
package com.app.course.ui.video;

import android.content.pm.ActivityInfo;
import android.util.Log;

import com.app.course.R;

/**
 * 视频浮窗播放控制器，转发播放控制操作并处理横竖屏切换
 */
public class VideoFloatController implements VideoFloatFragment.PlaybackControl{
    private VideoPlayerControl player;//播放器

    /**
     * 1 at start and after a portrait lock, 4 after a landscape lock, 0 once the sensor has
     * control. Only backFromFullScreen, fullScreen and forceSensorOrientation set it.
     */
    private int orientation=1;//当前屏幕方向状态

    /**
     * Off by default, so onOrientationChanged does nothing until a caller sets it.
     */
    public boolean sensorEnabled=false;//是否根据旋转角度恢复传感器控制方向

    private boolean switchBlocked=false;//为true时忽略播放/暂停切换

    public VideoFloatController(VideoPlayerControl player){
        this.player=player;
    }

    /**
     * 重置方向状态，并交由传感器控制屏幕方向
     */
    private void forceSensorOrientation(){
        // 0 matches none of the states tested in onOrientationChanged, so the sensor is handed
        // control only once per lock.
        orientation=0;
        player.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void switchVideo() {
        if(player.isLandscape()){
            player.onBack();
        }else{
            player.showPortraitHint();
        }
    }

    /**
     * 旋转角度与当前方向状态对应时，恢复传感器控制方向
     * @param rotation 旋转角度
     */
    public void onOrientationChanged(int rotation){
        if (!sensorEnabled) {
            return;
        }
        // The bands, in degrees: above 0 to below 45, and 315 to 360, match state 1; 45 to below
        // 135 match 2; 135 to below 225 match 3; 225 to below 315 match 4. For example, after
        // fullScreen (state 4), a rotation of 270 restores sensor control. A rotation of exactly
        // 0, or any negative value, changes nothing.
        if(rotation>0&&rotation<45){
            if(orientation==1){
                forceSensorOrientation();
            }
        }else if(rotation>=45&&rotation<135){
            if(orientation==2){
                forceSensorOrientation();
            }
        }else if(rotation>=135&&rotation<225){
            if(orientation==3){
                forceSensorOrientation();
            }
        }else if(rotation>=225&&rotation<315){
            if(orientation==4){
                forceSensorOrientation();
            }
        }else if(rotation>=315&&rotation<=360){
            if(orientation==1){
                forceSensorOrientation();
            }
        }
    }

    @Override
    public void backFromFullScreen() {
        player.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientation=1;
    }

    @Override
    public void tapLayer() {
        player.exitFullScreen();
    }

    @Override
    public void foldTwoScreen() {
        if(player.isLandscape()){
            player.enterLandscape();
        }

    }

    @Override
    public void seekToProgress(int progress) {
        Log.e("tester", "seekVideo:" + progress);
        player.seekTo(progress);

    }

    @Override
    public void openRoute() {
        player.showControls();
    }

    @Override
    public void openDanmaku() {
        player.hideControls();
    }

    @Override
    public void finish() {
        player.finishPlayer();
    }

    @Override
    public void fullScreen() {
        player.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        orientation=4;
    }

    @Override
    public void closeDanmaku() {
        player.onRelease();
    }

    @Override
    public void setSpeed(int speed) {
        player.setProgress(speed);
    }

    @Override
    public void seekTo(int seekProcess) {
        player.seekTo(seekProcess);
    }

    @Override
    public void unfoldTwoScreen() {
        if(!player.isLandscape()){
            player.showPlayer();
        }

    }

    @Override
    public void togglePlay() {
        if (switchBlocked) {
            return;
        }
        // The icon shows the opposite action: the play drawable after pausing, the pause drawable
        // after starting.
        if (player.isPlaying()) {
            player.pausePlayback();
            player.setPlayIcon(R.drawable.fragment_video_float_drawable_play);
        } else {
            player.startPlayback();
            player.setPlayIcon(R.drawable.fragment_video_float_drawable_pause);
        }
    }

    @Override
    public boolean isPlaying() {
        return false;
    }
}
