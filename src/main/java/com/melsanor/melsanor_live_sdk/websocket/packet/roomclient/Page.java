/*
 * Page state record extending BaseOperation. It holds identity (iPageId, iType, iCoursewareId,
 * liveId), size and colour, a URL, and a map of Trace objects keyed by trace id. It also holds the
 * tabula size, a scroll position and offline data. The copy constructor builds an independent
 * traces map. equals compares identity, size, colour, URL and traces, leaving out liveId, tabula
 * size, scroll position and the offline fields.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.LinkedHashMap;
import java.util.Map;

public class Page extends BaseOperation {
    
    int iPageId;
    int iOriginalPageId; //备份iPageId
    int iType;
    long iColor;
    String sUrl;
    int iWidth;
    int iHeight;
    /**
     * Maps trace id to Trace. The field is null until set, while a copy made by Page(Page) from a
     * non-null page always has a map, possibly empty.
     */
    Map<Integer, Trace> traces;
    int iTabulaWidth;
    int iTabulaHeight;
    int iScrollPosition;
    long liveId;
    int iCoursewareId;

    boolean isOffline;//是否离线
    String[] sFollowUrl;//离线包地址列表

    /**
     * Leaves every field at its default, with traces and sFollowUrl null.
     */
    public Page() {
    }

    public long getLiveId() {
        return liveId;
    }

    public Map<Integer, Trace> getTraces() {
        return traces;
    }

    public long getiColor() {
        return iColor;
    }

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiHeight() {
        return iHeight;
    }

    public int getiOriginalPageId() {
        return iOriginalPageId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int getiScrollPosition() {
        return iScrollPosition;
    }

    public int getiTabulaHeight() {
        return iTabulaHeight;
    }

    public int getiTabulaWidth() {
        return iTabulaWidth;
    }

    public int getiType() {
        return iType;
    }

    public int getiWidth() {
        return iWidth;
    }

    public String[] getsFollowUrl() {
        return sFollowUrl;
    }

    public String getsUrl() {
        return sUrl;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setTraces(Map<Integer, Trace> traces) {
        this.traces = traces;
    }

    public void setiColor(long iColor) {
        this.iColor = iColor;
    }

    public void setiCoursewareId(int iCoursewareId) {
        this.iCoursewareId = iCoursewareId;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setiPageId(int iPageId) {
        this.iPageId = iPageId;
    }

    public void setiScrollPosition(int iScrollPosition) {
        this.iScrollPosition = iScrollPosition;
    }

    public void setiTabulaHeight(int iTabulaHeight) {
        this.iTabulaHeight = iTabulaHeight;
    }

    public void setiTabulaWidth(int iTabulaWidth) {
        this.iTabulaWidth = iTabulaWidth;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * Builds a copy of page; a null argument leaves this page with default values.
     * iOriginalPageId, isOffline and sFollowUrl are not copied and stay 0, false and null.
     */
    public Page(Page page) {
        if (page == null) {
            return;
        }
        sUrl = page.sUrl;
        iPageId = page.iPageId;
        iType = page.iType;
        iColor = page.iColor;
        iWidth = page.iWidth;
        iHeight = page.iHeight;
        liveId = page.liveId;
        iCoursewareId = page.iCoursewareId;
        // A new LinkedHashMap, so adding or removing traces on the copy leaves the source map
        // unchanged. Entries keep the source map's iteration order.
        traces = new LinkedHashMap<>();
        if(page.traces != null) {
            for (int iTraceId : page.traces.keySet()) {
                // Each entry gets a new Trace built from the source's Trace instead of sharing the
                // same object between pages.
                traces.put(iTraceId, new Trace(page.traces.get(iTraceId)));
            }
        }
        iTabulaWidth = page.iTabulaWidth;
        iTabulaHeight = page.iTabulaHeight;
        iScrollPosition = page.iScrollPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Page) {
            if (iPageId != ((Page) obj).iPageId) return false;
            if (iType != ((Page) obj).iType) return false;
            if (iColor != ((Page) obj).iColor) return false;
            if (iWidth != ((Page) obj).iWidth) return false;
            // sUrl counts only when this page has one: a null sUrl here matches any other URL,
            // while a set one must equal the other's.
            if (sUrl != null && !sUrl.equals(((Page) obj).getsUrl())) return false;
            if (iHeight != ((Page) obj).iHeight) return false;
            if (iCoursewareId != ((Page) obj).iCoursewareId) return false;
            // Both maps null means equal, and exactly one null means not equal.
            if (traces == null && ((Page) obj).traces == null) return true;
            if (traces == null || ((Page) obj).traces == null) return false;
            // Each trace id of this page is looked up in the other page's map and compared with
            // Trace.equals; an id missing there yields null for that lookup.
            for (int iTraceId : traces.keySet()) {
                if (!traces.get(iTraceId).equals(((Page) obj).traces.get(iTraceId))) return false;
            }
            return true;
        }
        return false;
    }

}
