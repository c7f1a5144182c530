/*
 * A single process-wide recorder that writes AMR narrow-band voice clips into a directory fixed at
 * first creation. startRecording creates the directory and a random file name, then configures and
 * starts a MediaRecorder and reports the outcome through the callback. stopRecording releases the
 * recorder, and cancelRecording also deletes the file. getVolumeLevel reads the peak amplitude
 * while a recording is running. Only one callback is held, and setting a new one replaces the old.
 */
package com.app.message.widget.audio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 录音管理类，Singleton设计模式
 */
public class AudioRecorderManager {
    /**
     * Lazily created with a double check, so the dirPath given on later getInstance calls is
     * ignored.
     */
    private static AudioRecorderManager instance;
    //文件名字
    private String fileName;
    //文件目录
    private String dirPath;
    //文件全路径
    private String filePath;
    //MediaRecorder 用来录音工作的类
    private MediaRecorder recorder;
    //记录录音状态，设置不同的状态
    private boolean recording;

    private AudioRecordCallback callback;

    private AudioRecorderManager(String dirPath) {
        this.dirPath = dirPath;
    }

    public static AudioRecorderManager getInstance(String dirPath) {
        if (instance == null) {
            synchronized (AudioRecorderManager.class) {
                if (instance == null) {
                    instance = new AudioRecorderManager(dirPath);
                }
            }
        }
        return instance;
    }

    private String generateFileName() {
        // 作为文件名
        return UUID.randomUUID().toString() + ".amr";
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        // Stays false until start succeeds, so stopRecording skips recorder.stop when prepare or
        // start failed.
        recording = false;

        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fileName = generateFileName();
        File file = new File(dir, fileName);
        filePath = file.getAbsolutePath();

        recorder = new MediaRecorder();
        // 设置输出文件
        recorder.setOutputFile(filePath);
        // 设置MediaRecorder的音频源为麦克风
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置音频格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        // The clip is 8 kHz mono at 12.2 kbit/s, the highest AMR narrow-band mode.
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioChannels(1);
        recorder.setAudioEncodingBitRate(12200);

        try {
            recorder.prepare();
            recorder.start();
            recording = true;
            if(null != callback) {
                callback.onRecordStarted();
            }
        } catch (IOException | RuntimeException e){
            e.printStackTrace();
            cancelRecording();
            if(null != callback) {
                callback.onRecordFailed();
            }
        }catch (Exception e){
            e.printStackTrace();
            cancelRecording();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        //停止录音，recorder对象置空
        if (recorder == null) {
            return;
        }

        try {
            // The listeners are detached before stop. Any exception from stop is printed and
            // swallowed, so release and the null reset below always run.
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            if (recording) {
                recorder.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    public void setCallback(AudioRecordCallback callback) {
        this.callback = callback;
    }

    /**
     * 得到音量的等级
     */
    public int getVolumeLevel(int maxLevel) {
        if (recording && recorder != null) {
            // Peak amplitude scaled to maxLevel plus one. For example, maxLevel 8 and amplitude
            // 16384 gives 8 * 16384 / 32767 + 1 = 4 + 1 = 5. Full amplitude gives 9, and silence
            // gives 1.
            return (maxLevel * recorder.getMaxAmplitude() / 32767 + 1);//32767为最高录制音量
        }
        return 1;
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        stopRecording();
        if (filePath != null) {
            File file = new File(filePath);
            if (file.delete()) {
                // The path is cleared only when deletion succeeds; on failure it is kept and an
                // error is logged.
                filePath = null;
            } else {
                String msg = "delete audio file failure";
                Log.e("AudioRecorderManager", msg);
            }
        }
    }

    /**
     * onRecordStarted fires after start succeeds, and onRecordFailed fires when setup throws an
     * IOException or RuntimeException.
     */
    public interface AudioRecordCallback {

        void onRecordStarted();

        void onRecordFailed();
    }
}
