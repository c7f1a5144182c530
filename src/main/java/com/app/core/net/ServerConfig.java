package com.app.core.net;

/**
 * Hosts and base URLs of the app's servers, for the environment in use.
 * <p>
 * The app starts in DEBUG, which takes its host from the system property {@value #SERVER_PROPERTY}
 * (for example "http://127.0.0.1:8080", the value when it is unset). The hosts below are public fields
 * because the test address screen reads and writes them; the derived fields are recomputed by
 * {@link #setEnvironment}.
 */
public class ServerConfig {

    public static final String SERVER_PROPERTY = "norrovel.server";

    private static final String RELEASE_HOST = "https://app-site.example";
    private static final String STAGING_HOST = "https://staging.app-site.example";

    private static BuildEnvironment environment;
    private static String settingHost;

    public static String mobileHost;
    public static String socialHost;
    public static String imHost;
    public static String tikuHostValue;
    public static String csHost;
    public static String courseHost;

    /** Read-only views kept equal to the hosts above by refresh(). */
    public static String tikuHost;
    public static String baseUrl;
    public static String enterpriserHost;
    public static String apiUrl;
    public static String courseUrl;
    public static String exerciseTikuUrl;
    public static String loanUrl;

    /** Choices of the test address screen, one list per host. */
    public static String[] communityUrls;
    public static String[] mobileUrls;
    public static String[] dataUrls;
    public static String[] tikuUrls;
    public static String[] baseUrls;
    public static String[] courseUrls;

    static {
        setEnvironment(BuildEnvironment.DEBUG);
    }

    private static String debugHost() {
        String host = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    private static String hostOf(BuildEnvironment env) {
        switch (env) {
            case DEBUG:
                return debugHost();
            case STAGING:
                return STAGING_HOST;
            default:
                return RELEASE_HOST;
        }
    }

    public static BuildEnvironment getEnvironment() {
        return environment;
    }

    /**
     * Switches to the hosts of env. Staying in DEBUG keeps the hosts picked on the test address screen,
     * until the setting names another host.
     */
    public static void setEnvironment(BuildEnvironment env) {
        if (env != BuildEnvironment.DEBUG || environment != BuildEnvironment.DEBUG || !debugHost().equals(settingHost)) {
            String host = hostOf(env);
            mobileHost = socialHost = imHost = tikuHostValue = csHost = courseHost = host;
            settingHost = env == BuildEnvironment.DEBUG ? host : null;
        }
        environment = env;
        String[] hosts = {debugHost(), STAGING_HOST};
        communityUrls = mobileUrls = dataUrls = tikuUrls = baseUrls = courseUrls = hosts;
        refresh();
    }

    private static void refresh() {
        tikuHost = tikuHostValue;
        baseUrl = csHost;
        enterpriserHost = courseHost;
        apiUrl = mobileHost + "/api";
        courseUrl = courseHost + "/course";
        exerciseTikuUrl = tikuHostValue + "/tiku";
        loanUrl = csHost + "/h5/loan.html";
    }

    public static String getMobileHost() { return mobileHost; }
    public static String getSocialHost() { return socialHost; }
    public static String getImHost() { return imHost; }
    public static String getTikuHost() { return tikuHost; }
    public static String getCourseMobileHost() { return courseHost; }
    public static String getBaseUrl() { return baseUrl; }
    public static String getCsUrl() { return csHost + "/h5/"; }

    public static String getMobileWarUrl() { return mobileHost + "/"; }
    public static String getSocialUrl() { return socialHost + "/"; }
    public static String getCommunityPath() { return ApiUrls.COMMUNITY_PREFIX; }
    public static String getApiUrl() { return apiUrl; }
    public static String getCourseUrl() { return courseUrl; }
    public static String getExerciseTikuUrl() { return exerciseTikuUrl; }
    public static String getVreUrl() { return tikuHostValue + "/vre"; }
    public static String getTkwsUrl() { return tikuHostValue; }
    public static String getRestUrl() { return courseHost + "/rest"; }
    public static String getSvUrl() { return courseHost + "/sv"; }
    public static String getFeedbackUrl() { return courseHost + "/feedback/"; }
    public static String getCwUrl() { return courseHost + "/"; }
    public static String getPlayerUrl() { return courseHost + "/"; }
    public static String getPortalUrl() { return courseHost + "/"; }
    public static String getInfoUrl() { return imHost + "/info/"; }
    public static String getMsgServerUrl() { return imHost + "/msg/server"; }
    public static String getAudioUploadUrl() { return imHost + "/upload/audio"; }
    public static String getDataCenterUrl() { return mobileHost + "/datacenter/log"; }
    public static String getUserActionInfoUrl() { return mobileHost + "/datacenter/userAction"; }
    public static String getUserActionInfoTimeUrl() { return mobileHost + "/datacenter/userActionTime"; }
    public static String getPingtTimeUrl() { return mobileHost + "/datacenter/ping"; }
    public static String getAiOcrPath() { return "/ai/ocr"; }
    public static String getAvatarUrl() { return mobileHost + "/avatar"; }
    public static String getZhiciVideoUrl() { return csHost + "/h5/zhiciVideo.html"; }
    public static String getExerciseH5Url() { return csHost + "/h5/exercise.html"; }
    public static String getLuntanUrl() { return csHost + "/h5/community/"; }
    public static String getForumCourseUrl() { return csHost + "/h5/forumCourse.html"; }
    public static String getPostUrl() { return csHost + "/h5/post/"; }
    public static String getTopicUrl() { return csHost + "/h5/topic/"; }
    public static String getSubjectUrl() { return csHost + "/h5/subject/"; }
    public static String getQuestionUrl() { return csHost + "/h5/question/"; }
    public static String getAnswerUrl() { return csHost + "/h5/answer/"; }

    public static String getAppId() { return "CS_APP_ANDROID"; }
    public static String getAppSecret() { return "YOUR_APP_SECRET"; }
    public static String getAccessKey() { return "YOUR_ACCESS_KEY"; }
}
