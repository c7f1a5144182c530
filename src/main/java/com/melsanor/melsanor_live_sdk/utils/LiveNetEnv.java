/*
 * Builds base URLs for the live, video, report, static and IM services from a selected
 * environment. env picks the host set, and setHosts replaces the release hosts. The
 * SERVER_PROPERTY system property, when not blank, overrides every host and switches socket URLs
 * from wss to ws and the IM HTTP URL from https to http. Values are read on each call, so changes
 * apply to later lookups.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.blankj.utilcode.util.StringUtils;

public class LiveNetEnv {

    private static final String QA_LIVE_HOST = "test-live.example";
    private static final String QA_LIVEIM_HOST = "test-liveim.example";
    private static final String QA_VIDEO_HOST = "test-video.example";

    private static final String DEBUG_LIVE_HOST = "dev-live.example";

    private static final String STATIC_HOST = "static.example";

    /**
     * When this system property holds a host:port, every host below resolves to it, over plain
     * http and ws (a local server in place of the live services).
     */
    public static final String SERVER_PROPERTY = "melsanor.live.server";

    public enum Env {
        DEBUG, QA, RELEASE
    }

    /**
     * Defaults to RELEASE, which uses the changeable release hosts below.
     */
    private static Env env = Env.RELEASE;

    private static String liveHost = "live.example";
    private static String videoHost = "video.example";
    private static String reportHost = "caton-report-live.example";
    private static String liveImHost = "liveim.example";

    private static String host(String host) {
        String server = System.getProperty(SERVER_PROPERTY);
        // Blank or whitespace-only property values are ignored, e.g. " " keeps the given host.
        return StringUtils.isTrimEmpty(server) ? host : server;
    }

    public static void setEnv(Env env) {
        LiveNetEnv.env = env;
    }

    public static String getLiveUrl() {

        if (env == Env.DEBUG)
            return "http://" + host(DEBUG_LIVE_HOST);
        else if (env == Env.QA)
            return "http://" + host(QA_LIVE_HOST);
        else
            return "http://" + host(liveHost);
    }

    public static String getWssScheme() {

        return StringUtils.isTrimEmpty(System.getProperty(SERVER_PROPERTY)) ? "wss:" : "ws:";
    }

    public static String getGateWsUrl() {

        String host = env == Env.DEBUG ? DEBUG_LIVE_HOST
                : (env == Env.QA ? QA_LIVE_HOST : liveHost);
        return getWssScheme() + "//" + host(host) + "/gate";
    }

    public static String getVideoUrl() {

        if (env == Env.DEBUG)
            return "http://" + host(DEBUG_LIVE_HOST);
        else if (env == Env.QA)
            return "http://" + host(QA_VIDEO_HOST);
        else
            return "http://" + host(videoHost);
    }

    /**
     * Ignores env; only the system property changes this host.
     */
    static String getStaticUrl() {

        return "http://" + host(STATIC_HOST);
    }

    public static String getReportUrl() {

        if (env == Env.DEBUG)
            return "http://" + host(DEBUG_LIVE_HOST);
        else if (env == Env.QA)
            return "http://" + host(QA_LIVE_HOST);
        else
            return "http://" + host(reportHost);
    }

    public static String getLiveImWsUrl() {

        // DEBUG shares the QA IM host; there is no separate debug IM host.
        if (env == Env.DEBUG || env == Env.QA)
            return getWssScheme() + "//" + host(QA_LIVEIM_HOST);
        else
            return getWssScheme() + "//" + host(liveImHost);
    }

    public static String getLiveImHttpsUrl() {

        if (env == Env.DEBUG || env == Env.QA)
            return (getWssScheme().equals("ws:") ? "http://" : "https://") + host(QA_LIVEIM_HOST);
        else
            return (getWssScheme().equals("ws:") ? "http://" : "https://") + host(liveImHost);
    }

    /**
     * Blank arguments leave the current host unchanged, e.g. setHosts("a.example", "", " ")
     * updates only the live and report hosts; these hosts apply only under RELEASE.
     */
    public static void setHosts(String liveHost, String videoHost, String liveImHost) {

        if (! StringUtils.isTrimEmpty(liveHost)) {
            LiveNetEnv.liveHost = liveHost;
            // The report host follows the live host, so reports go to the configured live server.
            LiveNetEnv.reportHost = liveHost;
        }

        if (! StringUtils.isTrimEmpty(videoHost)) {
            LiveNetEnv.videoHost = videoHost;
        }

        if (! StringUtils.isTrimEmpty(liveImHost)) {
            LiveNetEnv.liveImHost = liveImHost;
        }
    }
}
