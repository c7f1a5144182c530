/*
 * Rebuilds and replays courseware state offline from a recorded map of sequence numbers to message
 * batches. showPage seeks: it finds the latest page-switch batch at or before the target, parses
 * it into a Page, folds in the later trace, erase and scroll messages up to the target, and hands
 * the result to the shared courseware operation queue. replayRange instead streams every message
 * in a time window through the courseware handler one by one. So seeking builds a snapshot, while
 * playback applies incremental operations.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.StringUtils;
import com.melsanor.melsanor_live_sdk.channel.PlayType;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareMessageHandler;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareOperationQueue;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflinePageReplayer {
    private Map<Long, ClientMsgBody[]> sequenceMap;
    private long roomId;
    private CoursewareMessageHandler courseware;

    /**
     * A null entity leaves every field unset; without room info, roomId stays 0 when it is passed
     * to the courseware handler.
     */
    public OfflinePageReplayer(VideoFullMessageEntity videoFullMessageEntit) {
        if (videoFullMessageEntit == null) {
            return;
        }
        sequenceMap = videoFullMessageEntit.getSequenceMap();
        // A missing map becomes an empty one, so later lookups simply find nothing.
        if (sequenceMap == null) {
            sequenceMap = new HashMap<>();
        }
        RoomInfo roomInfo = videoFullMessageEntit.getRoomInfo();
        if (roomInfo != null) {
            roomId = roomInfo.getiRoomId();
        }
        courseware = new CoursewareMessageHandler(roomId, PlayType.OFFLINE);
    }

    /**
     * 查找指定序号之前最近的一次页面切换消息
     * 并将其后的消息转化成页面内的操作
     */
    private Page findPage(long sequence) {
        try {
            // Starting the gap at sequence admits only frames with 0 <= sequence - frame <
            // sequence, so the loop never picks frame 0, and anchor stays 0 when no page switch
            // qualifies.
            long minGap = sequence;
            long anchor = 0;

            Set<Long> frames = sequenceMap.keySet();
            for (long frame : frames) {
                ClientMsgBody[] messages = sequenceMap.get(frame);
                // 10008: 页面切换
                if (messages == null || messages.length == 0
                        || messages[0].geteType() != 10008) {
                    continue;
                }

                // Keeps the nearest page switch not after the target: for sequence 5000 with
                // switches at 1000 and 4000, the gaps are 4000 and 1000, so anchor becomes 4000; a
                // switch at exactly 5000 has gap 0 and wins.
                long value = sequence - frame;
                if (value >= 0 && value < minGap) {
                    minGap = value;
                    anchor = frame;
                }
            }

            // Only the first message of the anchor batch is parsed as the page; any exception from
            // here on is logged by the catch below and gives null.
            ClientMsgBody[] messages = sequenceMap.get(anchor);
            String clientMsgBodyBytes = messages[0].getBytes();
            if (StringUtils.isEmpty(clientMsgBodyBytes)) {
                return null;
            }

            Page page = JsonUtils.fromJson(clientMsgBodyBytes, Page.class);
            if (page == null) {
                return null;
            }

            page.setSequence(sequence);
            // collectMessages excludes the anchor key, so the page-switch batch is not applied
            // again, and includes the target sequence itself.
            List<ClientMsgBody> msgList = collectMessages(anchor, sequence);
            applyMessages(page, msgList);
            return page;
        } catch (Exception e) {
            LiveLog.error(e);
        }
        return null;
    }

    /**
     * 应用页面内滚动消息
     */
    private void applyScroll(String bytes, Page page) {
        PageScrollNotify pageScrollNotify = JsonUtils.fromJson(bytes, PageScrollNotify.class);
        if (pageScrollNotify == null) {
            return;
        }
        // A scroll offset applies only when it targets the same page and courseware as the page
        // being rebuilt.
        if (pageScrollNotify.getiPageId() == page.getiPageId()
                && pageScrollNotify.getiCoursewareId() == page.getiCoursewareId()) {
            page.setiScrollPosition(pageScrollNotify.getiScrollPosition());
        }
    }

    /**
     * 跳转到指定页面
     */
    public void showPage(long sequence) {
        // Queued operations are dropped first so nothing from before the seek runs against the new
        // page; the queue is cleared even when no page is found.
        CoursewareOperationQueue.getInstance().clearQueue();
        Page page = findPage(sequence);
        if (page == null) {
            return;
        }

        courseware.markOffline(page);
        CoursewareOperationQueue.getInstance().onPage(page);
    }

    public void replayRange(long start, int seconds) {
        try {
            // Seconds are scaled by 1000 to the key unit: start 10000 with 5 seconds collects keys
            // in (10000, 15000].
            long end = start + seconds * 1000L;
            List<ClientMsgBody> messages = collectMessages(start, end);
            // collectMessages returns null, not an empty list, when no key falls in the window.
            if (messages == null) {
                return;
            }

            for (ClientMsgBody message : messages) {
                courseware.handleMessage(message);
            }
        } catch (Exception e) {
            LiveLog.error(e);
        }
    }

    @SuppressLint("UseSparseArrays")
    private List<ClientMsgBody> collectMessages(long start, long end) {
        List<ClientMsgBody> list = new ArrayList<>();
        // Sorting makes batches come out in sequence order whatever order the map iterates in;
        // inside a batch the array order is kept.
        List<Long> keys = new ArrayList<>(sequenceMap.keySet());
        Collections.sort(keys);
        for (long key : keys) {
            // Exclusive start and inclusive end mean back-to-back windows that share a boundary do
            // not replay the boundary batch twice.
            if (key > start && key <= end) {
                ClientMsgBody[] messages = sequenceMap.get(key);
                list.addAll(Arrays.asList(messages));
            }
        }

        if (list.size() == 0) {
            return null;
        }

        return list;
    }

    /**
     * 应用涂鸦橡皮擦消息
     */
    private void applyErase(String bytes, Page page) {
        EraseTrace eraseTrace = JsonUtils.fromJson(bytes, EraseTrace.class);
        if (eraseTrace == null) {
            return;
        }

        // Erased trace ids are removed from the page's trace map only when the page and courseware
        // ids match.
        if (eraseTrace.getiPageId() == page.getiPageId()
                && eraseTrace.getiCoursewareId() == page.getiCoursewareId()) {
            int[] ids = eraseTrace.getTraceIds();
            for (int id : ids) {
                page.getTraces().remove(id);
            }
        }
    }

    /**
     * 应用页面内的消息
     */
    private void applyMessages(Page page, List<ClientMsgBody> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }

        for (ClientMsgBody message : messages) {
            String body = message.getBytes();
            if (StringUtils.isEmpty(body)) {
                continue;
            }
            // Other types are ignored, and message order matters: a stroke that is erased and then
            // redrawn under the same id survives, while the reverse does not.
            switch (message.geteType()) {
                // 涂鸦
                case 10006:
                    applyTrace(body, page);
                    break;
                // 橡皮擦
                case 10007:
                    applyErase(body, page);
                    break;
                // 滚动
                case 10021:
                    applyScroll(body, page);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 应用涂鸦消息
     */
    private void applyTrace(String bytes, Page page) {
        Trace trace = JsonUtils.fromJson(bytes, Trace.class);
        if (trace == null) {
            return;
        }
        int id = trace.getiId();
        Map<Integer, Trace> traces = page.getTraces();
        // A trace id already present appends the new points to the stored stroke, so a stroke that
        // arrives over several messages builds up into one; otherwise the parsed trace is stored
        // as is.
        Trace oldTrace = traces.get(id);
        if (oldTrace != null) {
            oldTrace.setPoints(AnalysisUtils.concatPoints(oldTrace.getPoints(),
                    trace.getPoints()));
        } else {
            traces.put(id, trace);
        }
    }
}
