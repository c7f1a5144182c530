package com.app.core.utils;

import com.app.core.StringResources;

/**
 * Shared key strings and type codes. The fields are not final, so they are not compile-time
 * constants and cannot serve as switch case labels.
 */
public class AppConstants {
    // The module the post list was last set up for (3: the home page).
    public static int moduleType;
    // Where the last avatar tap on a post's page came from (0: a floor, else the post's header).
    public static int avatarSource;

    //////////////////////////////////////// APP全局配置key
    // 时间
    public static String keyLastRequestTime = "last_request_time";

    //是否有昵称日志
    public static String keyHasNicknameLog = "hasNicknameLog";
    //问题库
    public static String keyQuestionLibs = "questionLibs";
    public static String keySubjects = "subjects";
    public static String keySubjectName = "subjectName";
    public static String keySubjectId = "subjectId";
    //收藏
    public static String keyFavoriteNum = "favoriteNum";


    public static String typeKnowledge = "KNOWLEDGE";
    public static String typeWrongQuestion = "WRONGQUESTION";
    public static String typeFast = "FAST";
    public static String typeFavorite = "FAVORITE";
    public static String keyTypecode = "typecode_key";
    public static String keyCurrentNumFast = "current_num_fast";
    public static String keyCurrentNumFavorite = "current_num_favorite";
    public static String keyKnowledgeTreeId = "knowledge_tree_id";

    static {
        // Runs once, on first use of this class; AppInfo.getInstance() must be usable by then.
        AppInfo.getInstance().getStringById(StringResources.core_no_firends_canot_send_msg);
    }

    public static int typeFirst = 1;
    public static int typeSecond = 2;

    public static String keyHasPackage = "hasPackage";
    public static String keyIsVip = "isVip";
    public static String keyIsTeacher = "isTeacher";

    public static int levelFirst = 1;
    public static int levelSecond = 2;

    public static String keyWatchedAdvisors = "watchedAdvisors";

    //上一个界面是否为访客界面
    public static String keyIsFromVisiting = "is_from_visiting";

    /**
     * -1 marks an invalid value.
     */
    public static int invalidValue=-1;

    /**
     * IM user types: 1 a VIP, 2 a teacher, 3 a staff member whose teacher role the server confirms.
     */
    public static final int USER_TYPE_TEACHER = 2;
    public static final int USER_TYPE_STAFF = 3;
    /** The home screen's kind; 3 is the home post list. */
    public static int HOME_TYPE;
}
