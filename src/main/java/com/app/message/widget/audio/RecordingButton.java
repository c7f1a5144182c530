/*
 * A hold-to-talk button that drives voice recording. Pressing starts the shared recorder, dragging
 * outside the button switches to a cancel state, and releasing either finishes (passing duration,
 * file name and path to the listener) or cancels. A 60-second cap ends the recording on its own.
 * The recorder's onRecordStarted sends message 272, which shows the dialog, sets recording and
 * starts a worker thread. That thread adds 0.1 s every 100 ms and sends 273 for countdown and
 * volume updates, or 4 once maxDuration is passed. finishSent lets the finish listener fire at
 * most once per press, and resetState posts its field reset to the UI thread.
 */
package com.app.message.widget.audio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.app.core.ui.ClickThrottle;
import com.app.core.utils.AppDirectories;
import com.app.core.utils.BaseDialog;
import com.app.message.DrawableRes2;
import com.app.message.StringResources;

/**
 * 录音按钮
 */
public class RecordingButton extends AppCompatButton implements AudioRecorderManager.AudioRecordCallback{
    //正常
    private final int STATUS_NORMAL = 1;
    //录音中
    private final int STATUS_RECORDING = 2;
    //录音中--想取消
    private final int STATUS_RECORDING_WANT_TO_CANCEL = 3;
    //剩余秒数小于此值时显示倒计时
    private int minCountdown = 5;
    //是否已回调录音结束，避免重复回调
    private boolean finishSent;

    //最长录音时长
    public static float maxDuration = 60f;
    //录音时长
    private volatile float elapsedTime;
    //当前录音状态
    private int state = STATUS_NORMAL;
    /**
     * The constructor's context, used for strings, resources and the vibrator service.
     */
    private Context context;
    //是否正在录制
    private volatile boolean recording;
    //是否正在准备
    private boolean ready;
    //已超时
    private boolean overTime;
    //按钮上方，记录录音时间状态、波纹等等的对话框
    private AudioDialog audioDialog;
    //录音管理器
    private AudioRecorderManager recorder;
    private Vibrator vibrator;
    /**
     * Set once the countdown vibration has fired, so each recording vibrates once; resetState
     * clears it.
     */
    private boolean hintShown;
    /**
     * Starts false, so until setHasRecordPermissions(true) is called every press shows the
     * permission dialog instead of recording.
     */
    private boolean hasPermission = false;
    //防手抖，间隔过短的快速点击不予处理
    private ClickThrottle clickThrottle;

    public RecordingButton(Context context){
        this(context, null);
    }

    public RecordingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        audioDialog = new AudioDialog(context);
        String dir = AppDirectories.getRecordDir(context).toString();
        String msg = "record dir: " + dir;
        // The recorder is shared: its directory comes from the first caller, and setCallback
        // replaces the callback, so the most recently constructed button receives start and
        // failure events.
        recorder = AudioRecorderManager.getInstance(dir);
        recorder.setCallback(this);
        clickThrottle = new ClickThrottle(1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if(hasRecordPermission())
                {
                    //防抖：快速重复按下时不重新开始录音，并重置结束回调标志
                    if(!clickThrottle.allow()) {
                        // Recording starts, with ready set and finishSent cleared, only when
                        // clickThrottle.allow() returns false; when it returns true the press does
                        // nothing here.
                        ready = true;
                        finishSent = false;
                        recorder.startRecording();
                    }
                }
                else{
                    showPermissionDialog();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //录音时滑出按钮范围，变成取消的状态
                if (recording) {
                    // Leaving the button cancels only after a recording has started. The vertical
                    // bounds allow 50 px of slack above and below.
                    if (isOutOfBounds(x, y)) {
                        setState(STATUS_RECORDING_WANT_TO_CANCEL);
                    } else {
                        //回到范围内时恢复录音状态，已超时则不再更新UI状态
                        if (!overTime) {
                            setState(STATUS_RECORDING);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press that never started a recording (no permission, or the throttle branch
                // not taken) simply resets on release.
                if(!ready){
                    resetState();
                    return super.onTouchEvent(event);
                }
                // For example, releasing after 0.6 s shows "too short", deletes the file and
                // dismisses the dialog 800 ms later. Releasing before message 272 arrives, while
                // recording is still false, takes the same path.
                if(!recording || elapsedTime < 1){
                    audioDialog.showTimeTooShort();
                    recorder.cancelRecording();
                    handler.sendEmptyMessageDelayed(274, 800);
                    resetState();
                    break;
                }
                switch (state){
                    case STATUS_RECORDING:
                        // overTime means message 4 already stopped the recording and delivered the
                        // result, so release returns without stopping or resetting again.
                        if(overTime){
                           Log.e("yang-record1","ACTION_UP isOverTime: " + overTime);
                            return super.onTouchEvent(event);
                        }
                        audioDialog.dismiss();
                        recorder.stopRecording();
                        if (null != finishListener) {
                            boolean finish = finishSent;
                            String msg = "ACTION_UP isCallRecordingFinish： " + finish;
                            // finishSent is checked and set before the call, so a later message 4
                            // cannot deliver the same recording twice.
                            if(!finish) {
                                finishSent = true;
                                finishListener.onRecordFinished(elapsedTime, recorder.getFileName(), recorder.getFilePath());
                            }
                        }
                        break;
                    case STATUS_RECORDING_WANT_TO_CANCEL:
                        // Cancelling deletes the file and never calls the finish listener.
                        recorder.cancelRecording();
                        audioDialog.dismiss();
                        break;
                }
                resetState();
                break;
        }

        return super.onTouchEvent(event);
    }

    private Runnable timerTask = new Runnable() {//倒计时
        @Override
        public void run() {
            // Runs on the worker thread until resetState clears recording; elapsedTime is volatile
            // so both threads see the count. After about 60 s the loop sends 4 and exits.
            while (recording) {
                if (elapsedTime > maxDuration) {
                    handler.sendEmptyMessage(4);
                    break;
                }
                try {
                    Thread.sleep(100);
                    elapsedTime += 0.1f;
                    handler.sendEmptyMessage(273);
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop carries on, so the timer stops only
                    // through the recording flag.
                    e.printStackTrace();
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 272:
                    audioDialog.show();
                    // recording must be true before the thread starts, otherwise the timer loop
                    // would exit at once. setState follows so the dialog is switched to the volume
                    // state.
                    recording = true;
                    new Thread(timerTask).start();
                    setState(STATUS_RECORDING);
                    break;
                case 273:
                    updateCountdown();
                    // getVolumeLevel(8) returns 1..9, and setVoiceLevel applies only 1..8, so a
                    // full-scale peak leaves the previous icon.
                    audioDialog.setVoiceLevel(recorder.getVolumeLevel(8));
                    break;
                case 274:
                    audioDialog.dismiss();
                    break;
                case 4:
                    recorder.stopRecording();//时间到，停止录音
                    // When the time limit is reached, the result is delivered here unless release
                    // already sent it.
                    if (null != finishListener && !finishSent) {
                        finishSent = true;
                        finishListener.onRecordFinished(elapsedTime,recorder.getFileName(),recorder.getFilePath());
                    }

                    // overTime is set before resetState because the reset is posted and clears it
                    // later; until then, touch handling treats the recording as timed out.
                    overTime = true;
                    resetState();
                    audioDialog.showTimeTooLong();
                    // The "too long" warning stays up for 1 s before the dialog is dismissed.
                    handler.sendEmptyMessageDelayed(274, 1000);
                    break;
            }
        }

    };

    private void resetState() {
        // Posting defers the reset until the current event or message has finished, and it runs on
        // the UI thread even though this is called from handler and touch code.
        post(new Runnable() {//确保接下来的代码在UI线程执行
            @Override
            public void run() {
                recording = false;
                setState(STATUS_NORMAL);
                ready = false;
                elapsedTime = 0;
                overTime = false;
                hintShown = false;
            }
        });
    }

    private void updateCountdown() {
        // For example, elapsedTime 55.1 gives (int) 4.9 = 4, which is below 5, so the text reads
        // "还可以说5秒" and the device vibrates once. At exactly 55.0 the value is 5 and no countdown
        // shows.
        int leftTime = (int) (maxDuration - elapsedTime);
        //显示倒计时
        if (leftTime < minCountdown) {
            if(!hintShown){
                hintShown = true;
                vibrate();
            }
            audioDialog.showLeftTime("还可以说" + (leftTime + 1) + "秒");
        }
    }

    private void vibrate(){
        vibrator=(Vibrator)context.getSystemService(context.VIBRATOR_SERVICE);
        long [] pattern = {100,400,100,400};   // 停止 开启 停止 开启
        if (vibrator!= null) {
            // The pattern waits 100 ms, vibrates 400 ms, waits 100 ms and vibrates 400 ms; -1
            // means it plays once without repeating.
            vibrator.vibrate(pattern, -1);
        }
    }


    public boolean hasRecordPermission()
    {
        return this.hasPermission;
    }

    /**
     * 设置是否有录音权限
     */
    public void setHasRecordPermissions(boolean hasPermissions){
        this.hasPermission = hasPermissions;
    }

    public void showPermissionDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(getContext());
        //设置标题
        builder.setTitle("权限申请");
        //设置内容
        builder.setContent("在设置-应用-示例学堂-权限中开启麦克风权限，以正常使用语言功能");
        //设置确定按钮
        builder.setRightText("去设置");
        // Opens the system settings screen in a new task and finishes the host activity. The cast
        // needs an Activity context, and any failure is printed.
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击“确认”后的操作
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    ((Activity) getContext()).startActivity(intent);
                    ((Activity)getContext()).finish();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        //设置取消按钮
        builder.setLeftText("取消");
        //创建对话框
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    public void setRecordingFinishListener(OnRecordFinishListener recordingFinish) {
        this.finishListener = recordingFinish;
    }

    //始终按编辑模式处理
    @Override
    public boolean isInEditMode() {
        return true;
    }

    //返回false，取消本次绘制
    @Override
    public boolean onPreDraw() {
        return false;
    }

    @Override
    public void onRecordStarted() {
        // Routed through the handler so the dialog and timer are started from message handling,
        // not inside the recorder call.
        handler.sendEmptyMessage(272);
    }

    @Override
    public void onRecordFailed() {
        // Called when the recorder setup throws an IOException or a RuntimeException.
        showPermissionDialog();
    }

    /**
     * 当前滑动的位置处于button的范围之外
     */
    private boolean isOutOfBounds(int x, int y) {
        // For example, with a height of 100, any y from -50 to 150 counts as inside, while x must
        // stay within 0..width.
        return x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50;
    }

    /**
     * 设置录音按钮上Text和icon变化
     */
    private void setState(int state) {
        // Repeating the current state does nothing, so dialog changes happen only on transitions.
        if (this.state == state) return;
        //重新设置状态
        this.state = state;
        switch (this.state) {
            case STATUS_NORMAL:
                setBackgroundResource(DrawableRes2.selector_record_normal);
                setText(context.getString(StringResources.long_click_record));
                break;
            case STATUS_RECORDING:
                setBackgroundResource(DrawableRes2.selector_record_pressed);
                setText(StringResources.hang_up_finsh);
                // The dialog is switched only while recording, so entering this state before
                // message 272 leaves the dialog untouched.
                if (recording) {
                    audioDialog.showVoiceLevelState();
                }
                break;
            case STATUS_RECORDING_WANT_TO_CANCEL:
                setBackgroundResource(DrawableRes2.selector_record_pressed);
                setText(StringResources.release_cancel);
                audioDialog.showWantToCancel();
                break;
        }
    }

    public interface OnRecordFinishListener {
        /**
         * The duration is in seconds, taken from the timer's elapsedTime; the name and path come
         * from the recorder.
         */
        void onRecordFinished(float duration, String fileName, String path);
    }

    /**
     * Null until set, and every call site checks it before use.
     */
    private OnRecordFinishListener finishListener;
}
