/*
 * Declares the community endpoint URLs, each built by adding a fixed path to the base path that
 * ServerConfig returns.
 */
package com.app.bbs;

import com.app.core.net.ServerConfig;

public class BbsUrls {
    /**
     * This is evaluated once, when the class is first loaded, so every URL below keeps the base
     * path from that moment. It must stay declared first, because the initializers below read it
     * by its simple name.
     */
    public static final String baseUrl = ServerConfig.getCommunityPath();

    // Feed流
    public static final String feedUrl = baseUrl + "getpost/feed";
    // 活动频道
    public static final String subjectPostListUrl = baseUrl + "subject/getSubjectDetailOfPostList";
    // 活动频道详情
    public static final String subjectDetailUrl = baseUrl + "subject/getSubjectDetail";
    // 获取top5活动封网贴
    public static final String hotActivityTopFiveUrl = baseUrl + "hotactivity/getHotActivityTopFive";
    // 获取首页活动列表
    public static final String subjectListUrl = baseUrl + "subject/getSubjectList";
    // 活动报名人数统计接口
    public static final String hotActivityUserCountUrl = baseUrl + "hotactivity/getCalUserCount";
    // 获取活动列表内容
    public static final String hotActivityListUrl = baseUrl + "hotactivity/getHotActivityList";
    // 搜索分类接口
    public static final String searchByTypeUrl = baseUrl + "search/searchByType";
    // 全局搜索
    public static final String globalSearchUrl = baseUrl + "search/globalSearch";
    // 全局搜索反馈
    public static final String globalSearchFeedbackUrl = baseUrl + "search/globalSearchFeedback";
    // 获取家长课程资讯信息
    public static final String homeInfoListUrl = baseUrl + "applesson/getHomeInfoList";

    // 大师直达-喜欢
    public static final String masterPraiseUserListUrl = baseUrl + "post/postMasterPraiseUserList";
    // 社交消息列表查询接口
    public static final String socialMsgListUrl = baseUrl + "message/retrieveSocialMsgList";
    // 地区免费课
    public static final String FREE_COURSE_BY_REGION = baseUrl + "freecourse/getFreeCourseByRegion";

}
