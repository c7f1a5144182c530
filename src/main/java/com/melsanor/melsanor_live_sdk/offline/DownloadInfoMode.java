/*
 * Tracks a course's download progress across its videos. Package-private put methods store each
 * video's finished bytes, total bytes and state code by video index, and the public getters fold
 * these into course-wide figures on every call. The byte maps are guarded by the object's monitor,
 * while the state map uses its own lock, so size updates and state updates do not block each
 * other.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.util.SparseArray;

import java.util.List;

public class DownloadInfoMode {
    public String liveId = "";  //课程id
    //课程包含的总视频数
    int videoCount = 0;
    //课程总时长
    double duration =0;
    //课程包含的各个视频链地址
    List<String> urls;

    //各视频状态合并后按优先级取出的状态，没有状态时为0
    int  state = 0;
    /**
     * Any code not listed here falls back to Not Download, including an OR-ed bit combination that
     * getState could not reduce to one priority.
     */
    public String getStatusText(){
        switch (getState()) {
            case 0:
                return "Not Download";
            case 1:
                return "Connecting";
            case 8:
                return "Pause";
            case 4:
                return "Downloading";
            case 16:
                return "Download Error";
            case 32:
                return "Complete";
            case 2:
                return "Connect Error";
        }

        return "Not Download";
    }

    private SparseArray<Integer> stateMap;

    private SparseArray<Long> finishMap;
    private SparseArray<Long> totalMap;

    private long finishSize;
    private long totalSize;


    /**
     * Each map is keyed by video index and presized to the video count.
     */
    DownloadInfoMode(int videoCount) {
        this.videoCount = videoCount;
        finishMap = new SparseArray<>(videoCount);
        totalMap = new SparseArray<>(videoCount);
        stateMap = new SparseArray<>(videoCount);
    }

    public int getDuration() {
        return (int)duration;
    }

    /**
     * Re-sums every video's finished bytes on each call, counting null entries as 0; with an empty
     * map it returns the last computed sum, which starts at 0.
     */
    public synchronized long getFinish() {
        if(finishMap != null && finishMap.size() >0){
            int count = finishMap.size();
            finishSize = 0;
            for(int i =0;i<count;i++){
                Long size = finishMap.valueAt(i);
                finishSize += size == null ? 0 : size;
            }
        }

        return finishSize;
    }

    public int getState(){
        synchronized (stateMap){
            //合并所有视频的状态，按优先级取出其中一个状态
            //并更新该状态
            if(stateMap != null && stateMap.size() >0){
                int count = stateMap.size();
                // Reset before OR-ing so a result from an earlier call does not leak into this
                // merge.
                state = 0;
                for(int i =0;i<count;i++){
                    state |= stateMap.valueAt(i);
                }
                // Bits are tested in the fixed priority 2, 16, 4, 8, 1, 32, so one video can
                // outweigh the rest: codes 4 and 32 OR to 36, bit 4 wins and the course reads
                // Downloading; it reads Complete only when no higher-priority bit is set in any
                // video.
                if((state & 2) > 0) {
                    state = 2;
                } else if((state & 16) > 0){
                    state = 16;
                } else if((state & 4) > 0){
                    state = 4;
                } else if((state & 8) > 0){
                    state = 8;
                } else if((state & 1) > 0){
                    state = 1;
                } else if((state & 32) > 0){
                    state = 32;
                }
            }
            return state;
        }
    }

    int getTotalMapSize() {
        return totalMap == null ? 0 : totalMap.size();
    }
    /**
     * Same recompute as getFinish, but over total bytes.
     */
    public synchronized long getTotalSize() {
        if(totalMap != null && totalMap.size() >0){
            int count = totalMap.size();
            totalSize = 0;
            for(int i =0;i<count;i++){
                Long size = totalMap.valueAt(i);
                totalSize += size == null ? 0 : size;
            }
        }

        return totalSize;
    }
    int getfinishMapSize() {
        return finishMap == null ? 0 : finishMap.size();
    }


    /**
     * A later put for the same index replaces the earlier value rather than adding to it.
     */
    synchronized void putFinish(int index,long finish) {
        finishMap.put(index,finish);
    }

    synchronized void putTotal(int index,long finish) {
        totalMap.put(index,finish);
    }
    void putState(int index,int state) {
        synchronized (stateMap) {
            stateMap.put(index,state);
        }
    }
}
