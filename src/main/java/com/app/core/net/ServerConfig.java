package com.app.core.net;

/**
 * Hosts and base URLs of the app's servers, for the environment in use.
 * <p>
 * Each service (user center "mobile", community "social", "im", question bank "tiku", H5 pages "cs",
 * academic "course", gateway "api", "player", "data" center) has its own base. The app starts in
 * DEBUG, whose bases are the host of the system property {@value #SERVER_PROPERTY} (for example
 * "http://127.0.0.1:8080", the value when it is unset) followed by the service's name; STAGING and
 * RELEASE give each service its own host. The six hosts below are public fields because the test
 * address screen reads and writes them; the derived fields are recomputed by {@link #setEnvironment}.
 */
public class ServerConfig {

    public static final String SERVER_PROPERTY = "norrovel.server";

    private static final String RELEASE_DOMAIN = "app-site.example";
    private static final String STAGING_DOMAIN = "staging.app-site.example";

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

    /** Choices of the test address screen, one list per host it sets (see TestAddressActivity). */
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

    private static String base(BuildEnvironment env, String service) {
        switch (env) {
            case DEBUG:
                return debugHost() + "/" + service;
            case STAGING:
                return "https://" + service + "." + STAGING_DOMAIN;
            default:
                return "https://" + service + "." + RELEASE_DOMAIN;
        }
    }

    private static String[] choices(String service) {
        return new String[]{base(BuildEnvironment.DEBUG, service), base(BuildEnvironment.STAGING, service)};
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
            mobileHost = base(env, "mobile");
            socialHost = base(env, "social");
            imHost = base(env, "im");
            tikuHostValue = base(env, "tiku");
            csHost = base(env, "cs");
            courseHost = base(env, "course");
            settingHost = env == BuildEnvironment.DEBUG ? debugHost() : null;
        }
        environment = env;
        communityUrls = choices("mobile");
        mobileUrls = choices("social");
        dataUrls = choices("im");
        tikuUrls = choices("tiku");
        baseUrls = choices("cs");
        courseUrls = choices("course");
        refresh();
    }

    private static void refresh() {
        tikuHost = tikuHostValue;
        baseUrl = csHost;
        enterpriserHost = courseHost;
        apiUrl = base(environment, "api");
        courseUrl = courseHost + "/course";
        exerciseTikuUrl = tikuHostValue + "/exercise";
        loanUrl = csHost + "/loan.html";
    }

    private static String player() {
        return base(environment, "player") + "/";
    }

    private static String data() {
        return base(environment, "data");
    }

    public static String getMobileHost() { return mobileHost; }
    public static String getSocialHost() { return socialHost; }
    public static String getImHost() { return imHost; }
    public static String getTikuHost() { return tikuHost; }
    public static String getCourseMobileHost() { return courseHost; }
    public static String getBaseUrl() { return baseUrl; }
    public static String getCsUrl() { return csHost + "/"; }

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
    public static String getPlayerUrl() { return player(); }
    public static String getPortalUrl() { return player(); }
    public static String getInfoUrl() { return imHost + "/info/"; }
    public static String getMsgServerUrl() { return imHost + "/server"; }
    public static String getAudioUploadUrl() { return imHost + "/upload/audio"; }
    public static String getDataCenterUrl() { return data() + "/log"; }
    public static String getUserActionInfoUrl() { return data() + "/userAction"; }
    public static String getUserActionInfoTimeUrl() { return data() + "/userActionTime"; }
    public static String getPingtTimeUrl() { return data() + "/ping"; }
    public static String getAiOcrPath() { return "/ai/ocr"; }
    public static String getAvatarUrl() { return mobileHost + "/avatar"; }
    public static String getZhiciVideoUrl() { return csHost + "/zhiciVideo.html"; }
    public static String getExerciseH5Url() { return csHost + "/exercise.html"; }
    public static String getLuntanUrl() { return csHost + "/community/"; }
    public static String getForumCourseUrl() { return csHost + "/forumCourse.html"; }
    public static String getPostUrl() { return csHost + "/post/"; }
    public static String getTopicUrl() { return csHost + "/topic/"; }
    public static String getSubjectUrl() { return csHost + "/subject/"; }
    public static String getQuestionUrl() { return csHost + "/question/"; }
    public static String getAnswerUrl() { return csHost + "/answer/"; }

    public static String getAppId() { return "CS_APP_ANDROID"; }
    public static String getAppSecret() { return "YOUR_APP_SECRET"; }
    public static String getAccessKey() { return "YOUR_ACCESS_KEY"; }
}
