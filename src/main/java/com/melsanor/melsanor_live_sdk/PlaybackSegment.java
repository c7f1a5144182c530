/*
 * Models one piece of a recorded session and turns a PlaybackUrlInfo into an ordered list of
 * pieces placed on one continuous timeline. buildSegments makes normal segments, which share the
 * common URL, from the sequence infos. It makes segments with their own URL and type from the
 * shared infos. It then sorts them by sequence and fills offsetStart, offsetEnd, mergedOffset and
 * continuous in one pass, where each segment depends on the one before it. startTime and endTime
 * come only from the constructor and play no part in that pass.
 */
package com.melsanor.melsanor_live_sdk;

import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SequenceInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SharedPlaybackUrlInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * 播放片段
 */

public class PlaybackSegment {
    /**
     * 普通类型
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * 共享课件类型
     */
    public static final int TYPE_SHARED = 2;

    /**
     * 其他类型
     */
    public static final int TYPE_OTHER = 3;

    /**
     * 播放地址
     */
    private String playUrl;
    /**
     * 时长
     */
    private double duration;
    /**
     * 播放位置
     */
    private double startTime;
    /**
     * 播放结束时间
     */
    private double endTime;
    /**
     * 计算后的连续开始位置
     */
    private double offsetStart;
    /**
     * 结束位置
     */
    private double offsetEnd;
    /**
     * 计算后的连续播放位置
     */
    private double mergedOffset;
    /**
     * 序列号
     */
    private long sequence;
    /**
     * 是否为从非普通片段切回的普通片段
     */
    private boolean continuous;
    /**
     * 类型
     */
    private int type;


    /**
     * @param playUrl 播放地址
     * @param duration 时长
     * @param startTime 播放位置
     * @param sequence 序列号
     * @param type 类型
     */
    public PlaybackSegment(String playUrl, double duration, double startTime, long sequence, int type) {
        this.playUrl = playUrl;
        this.duration = duration;
        this.startTime = startTime;
        // endTime is derived once and has no setter, so a start of 12.5 with a duration of 3 stays
        // 15.5.
        this.endTime = startTime + duration;
        this.sequence = sequence;
        this.type = type;
    }

    /**
     * 播放地址
     */
    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * 片段时长
     */
    public double getDuration() {
        return duration;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public long getSequence() {
        return sequence;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public double getOffsetStart() {
        return offsetStart;
    }

    public double getOffsetEnd() {
        return offsetEnd;
    }

    public int getType() {
        return type;
    }

    public double getMergedOffset() {
        return mergedOffset;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setOffsetEnd(double offsetEnd) {
        this.offsetEnd = offsetEnd;
    }
    public void setMergedOffset(double mergedOffset) {
        this.mergedOffset = mergedOffset;
    }

    public void setOffsetStart(double offsetStart) {
        this.offsetStart = offsetStart;
    }

    /**
     * 根据数据中的信息构建初始化播放器所需的片段列表
     */
    public static LinkedList<PlaybackSegment> buildSegments(PlaybackUrlInfo urlInfo) {
        // Null input yields null, while an info with neither array filled yields an empty list.
        if (urlInfo == null) return null;

        String commonUrl = urlInfo.getPlayUrl();
        SequenceInfo[] seqInfos = urlInfo.getSequenceInfos();
        SharedPlaybackUrlInfo[] shareInfos = urlInfo.getSharedPlaybackUrlInfos();

        LinkedList<PlaybackSegment> segments = new LinkedList<>();

        // 第一步，转换
        if (seqInfos != null && seqInfos.length > 0) {
            for (SequenceInfo seqInfo : seqInfos) {
                PlaybackSegment segment = new PlaybackSegment(commonUrl, seqInfo.getiDuration(), seqInfo.getiStart(), seqInfo.getlSequence(), TYPE_NORMAL);
                segments.add(segment);
            }
        }

        if (shareInfos != null && shareInfos.length > 0) {
            for (SharedPlaybackUrlInfo shareInfo : shareInfos) {
                // The type comes from the info's URL type, so it need not equal TYPE_SHARED. Every
                // value other than TYPE_NORMAL is treated the same below.
                PlaybackSegment segment = new PlaybackSegment(shareInfo.getPlayUrl(), shareInfo.getiDuration(), shareInfo.getiStartTime(), shareInfo.getlSequence(), shareInfo.geteUrlType());
                segments.add(segment);
            }
        }

        // 第二步，排序
        Collections.sort(segments, new Comparator<PlaybackSegment>() {
            @Override
            public int compare(PlaybackSegment o1, PlaybackSegment o2) {
                return (int) (o1.getSequence() - o2.getSequence());
            }
        });

        // 第三步，处理时间
        for (int i = 0; i < segments.size(); i++) {
            PlaybackSegment segment = segments.get(i);

            if (i == 0) {
                segment.setOffsetStart(0);
                segment.setMergedOffset(0);
                segment.setOffsetEnd(segment.getDuration());
                segment.setContinuous(false); // 第一个不需要连续播放，所以设置为 false
            } else {
                PlaybackSegment preSegment = segments.get(i - 1);

                // 前一片段不是普通片段、当前是普通片段时为 true
                boolean isContinuous = preSegment.getType() != TYPE_NORMAL && segment.getType() == TYPE_NORMAL;
                segment.setContinuous(isContinuous);

                // 计算合并后的 offset
                if (segment.getType() == TYPE_NORMAL) {
                    // 如果是普通片段，需要遍历除去非普通片段的长度，相当于将共享课件课程的时间去除
                    double mergedOffset = 0;
                    // The mergedOffset of a normal segment is the total duration of every earlier
                    // non-normal segment, summed through AnalysisUtils.sumDoubles.
                    for (int k = 0; k < i; k++) {
                        PlaybackSegment offsetSegment = segments.get(k);
                        if (offsetSegment.getType() != TYPE_NORMAL) {
                            mergedOffset = AnalysisUtils.sumDoubles(mergedOffset, offsetSegment.getDuration());
                        }
                    }
                    segment.setMergedOffset(mergedOffset);
                } else {
                    // 如果不是，合并的 offset 保持和 offsetStart 一致就行了
                    segment.setMergedOffset(preSegment.getOffsetEnd());
                }

                // offsetStart always begins where the previous segment ended, so the offsets cover
                // the timeline without gaps whatever the startTime values are.
                segment.setOffsetStart(preSegment.getOffsetEnd());
                double endOffset = AnalysisUtils.sumDoubles(preSegment.getOffsetEnd(), segment.getDuration());
                segment.setOffsetEnd(endOffset);
            }
        }

        return segments;
    }
}
