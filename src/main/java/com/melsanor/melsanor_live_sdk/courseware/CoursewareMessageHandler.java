/*
 * Turns courseware messages from JSON into operation objects and hands them to the shared
 * CoursewareOperationQueue singleton. Batch and single-page responses enter through handleBatch
 * and handlePage. Each rejects a response with a fatal error code, then routes every message body
 * through dispatchByType by its numeric event type. Page messages first pass through showPage.
 * Depending on the play type given at construction, it either stamps the page as offline with this
 * handler's liveId or starts an image preload using the stored context.
 */
package com.melsanor.melsanor_live_sdk.courseware;

import android.annotation.SuppressLint;
import android.content.Context;

import com.melsanor.melsanor_live_sdk.channel.PlayType;
import com.melsanor.melsanor_live_sdk.utils.ImageCacheManager;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.BaseVideoHttpRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.GetPageRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoBatchRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoursewareMessageHandler {

    private Context context;
    private PlayType playType;
    private long liveId;

    /**
     * Leaves liveId at 0, which markOffline then stamps on offline pages.
     */
    public CoursewareMessageHandler(Context context, PlayType playType) {
        this.context = context;
        this.playType = playType;
    }

    /**
     * Leaves context null; only the non-offline branch of showPage reads it.
     */
    public CoursewareMessageHandler(long liveId, PlayType playType) {
        this.liveId = liveId;
        this.playType = playType;
    }

    public void markOffline(Page page) {
        page.setOffline(true);
        page.setLiveId(liveId);
    }

    /**
     * Event types other than the four listed are dropped without logging.
     */
    public void dispatchByType(int eType, String data) {

        switch (eType) {
            case 10006:
                dispatchTrace(data);
                break;

            case 10007:
                dispatchEraseTrace(data);
                break;

            case 10008:
                dispatchPage(data);
                break;

            case 10021:
                dispatchPageScroll(data);
                break;
            default:
                break;
        }
    }

    private void dispatchTrace(String data) {
        Trace trace = JsonUtils.fromJson(data, Trace.class);
        CoursewareOperationQueue.getInstance().onTrace(trace);
    }

    private void dispatchEraseTrace(String data) {
        EraseTrace eraseTrace = JsonUtils.fromJson(data, EraseTrace.class);
        CoursewareOperationQueue.getInstance().onErase(eraseTrace);
    }

    private void dispatchPage(String data) {
        Page page = JsonUtils.fromJson(data, Page.class);
        showPage(page);
    }

    private void dispatchPageScroll(String data) {
        PageScrollNotify pageScrollNotify = JsonUtils.fromJson(data, PageScrollNotify.class);
        if (pageScrollNotify != null) {
            CoursewareOperationQueue.getInstance().onPageScroll(pageScrollNotify);
        }
    }

    @SuppressLint("CheckResult")
    private void showPage(Page page) {
        if (page == null) {
            return;
        }

        if (playType == PlayType.OFFLINE) {
            markOffline(page);
        } else {
            // The flag is true only for LIVE, so any other non-offline play type preloads with
            // false.
            ImageCacheManager.getInstance().preload(page, context, playType == PlayType.LIVE);
        }
        CoursewareOperationQueue.getInstance().onPage(page);
    }

    /**
     * A missing response counts as fatal, as do error codes 40002 and 40004; any other code, or no
     * error object, lets processing go on.
     */
    private boolean isFatalError(BaseVideoHttpRes baseResponse) {
        if (baseResponse == null) {
            return true;
        }
        com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error response = baseResponse.getErr();
        return response != null &&
                (response.getiCode() == 40002 ||
                        response.getiCode() == 40004);
    }

    /**
     * Returns false only for a fatal response. An empty sequence map, or an exception while
     * parsing or dispatching, still returns true, and the exception is only logged. Bodies are
     * handed over group by group in map order, and the queue reorders them by sequence.
     */
    public boolean handleBatch(String data) {
        try {

            VideoBatchRes batchResponse = JsonUtils.fromJson(data, VideoBatchRes.class);
            if (isFatalError(batchResponse)) {
                return false;
            }
            Map<Long, ClientMsgBody[]> sequenceMap = batchResponse.getSequenceMap();

            if (sequenceMap == null || sequenceMap.size() == 0) {
                return true;
            }

            List<ClientMsgBody[]> items = new ArrayList<>(sequenceMap.values());

            for (ClientMsgBody[] item : items) {
                for (ClientMsgBody msgBody : item) {
                    handleMessage(msgBody);
                }
            }
        } catch (Exception e) {
            LiveLog.error(e);
        }

        return true;
    }

    public boolean handlePage(String data) {

        Page page = null;
        // If parsing throws, page stays null and showPage returns at once, yet true is still
        // reported.
        try {

            GetPageRes getPageResponse = JsonUtils.fromJson(data, GetPageRes.class);
            if (isFatalError(getPageResponse)) {
                return false;
            }
            page = getPageResponse.getPage();
        } catch (Exception e) {
            LiveLog.error(e);
        }

        showPage(page);
        return true;
    }

    public void handleMessage(ClientMsgBody msgBody) {
        // The body's bytes field is treated as a JSON string and routed by its event type.
        dispatchByType(msgBody.geteType(), msgBody.getBytes());
    }
}
