package com.app.core;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screens of the modules by their routes, with the extras each screen reads.
 */
public class RouteNavigator {

    /**
     * The player reads these extras when no course entity waits for it in MemoryCache.
     */
    public static void openNewVideoOnlive(String webcastId, String lessonName, long teachUnitId, String quizzesGroupId,
                                          boolean tryLiveState, int isTraining, int courseStatus, int applyStatus,
                                          String subjectName, String beginTime, String videoStatus, boolean isMakeMissed,
                                          String liveProvider, boolean isAttend) {
        ARouter.getInstance().build("/course/NewVideoOnliveActivity")
                .withString("courseOnShowId", webcastId)
                .withString("productionName", lessonName)
                .withLong("teachUnitId", teachUnitId)
                .withString("quizzesGroupId", quizzesGroupId)
                .withBoolean("courseFreeTalkTrue", tryLiveState)
                .withInt("courseisTraining", isTraining)
                .withInt("courseStatus", courseStatus)
                .withString("courseSubjectsName", subjectName)
                .withString("newVideoStatus", videoStatus)
                .withBoolean("isMakeMissed", isMakeMissed)
                .withInt("newVideoSupplier", getNewVideoSupplierId(liveProvider))
                .withBoolean("newVideoIsAttend", isAttend)
                .navigation();
    }

    public static void openNewVideoOnlive(String webcastId, String lessonName, int teachUnitId, String quizzesGroupId,
                                          boolean tryLiveState, int isTraining, int courseStatus, int applyStatus,
                                          String subjectName, String beginTime, String videoStatus, boolean isMakeMissed,
                                          String liveProvider, boolean isAttend) {
        openNewVideoOnlive(webcastId, lessonName, (long) teachUnitId, quizzesGroupId, tryLiveState, isTraining, courseStatus,
                applyStatus, subjectName, beginTime, videoStatus, isMakeMissed, liveProvider, isAttend);
    }

    /**
     * The player's supplier ids: 0 gensee, 1 talk-fun, 2 baijia, 3 melsanor.
     */
    public static int getNewVideoSupplierId(String supplierName) {
        if ("talk-fun".equals(supplierName)) {
            return 1;
        } else if ("baijia".equals(supplierName)) {
            return 2;
        } else if ("melsanor".equals(supplierName)) {
            return 3;
        }
        return 0;
    }

    /**
     * The player for a course entity: the entity travels through MemoryCache under the key the player
     * reads, the rest as extras (the supplier name turned into its id).
     */
    public static void openNewVideoOnliveCourse(com.app.core.greendao.dao.CourseEntity courseEntity, int courseStatus,
                                                String subjectName, String videoStatus, boolean isMakeMissed,
                                                String liveProvider) {
        com.app.core.utils.cache.MemoryCache.getInstance().put("NewVideoOnliveActivitycourseEntity", courseEntity);
        ARouter.getInstance().build("/course/NewVideoOnliveActivity")
                .withInt("courseStatus", courseStatus)
                .withString("newVideoStatus", videoStatus)
                .withString("courseSubjectsName", subjectName)
                .withInt("newVideoSupplier", getNewVideoSupplierId(liveProvider))
                .withBoolean("isMakeMissed", isMakeMissed)
                .navigation();
    }

    /** The guide before a study group's homework. */
    public static void openGroupWorkGuide(String paperCode, int roundId, int groupId, int flag) {
        ARouter.getInstance().build("/course/GroupWorkGuideActivity").withString("paperCode", paperCode)
                .withInt("roundId", roundId).withInt("groupId", groupId).withInt("flag", flag)
                .withBoolean("fromGroup", true).navigation();
    }

    /** The guide before a lesson's homework. */
    public static void openGroupWorkGuideNotGroup(String paperCode, int teachUnitId, int flag) {
        ARouter.getInstance().build("/course/GroupWorkGuideActivity").withString("paperCode", paperCode)
                .withInt("teachUnitId", teachUnitId).withInt("flag", flag).navigation();
    }

    /** The result of a study group's homework answered in the record. */
    public static void openGroupHomeworkResult(int paperCode, int roundId, int groupId, int recordId) {
        ARouter.getInstance().build("/course/ExamWorkResultActivity").withString("questionStatus", "QUESTION_GROUP_HOMEWORK")
                .withInt("paperCode", paperCode).withInt("roundId", roundId).withInt("groupId", groupId)
                .withInt("recordId", recordId).navigation();
    }

    /** The result of a lesson's homework answered in the record. */
    public static void openExamWorkResult(int paperCode, int teachUnitId, int recordId) {
        ARouter.getInstance().build("/course/ExamWorkResultActivity").withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .withInt("paperCode", paperCode).withInt("teachUnitId", teachUnitId).withInt("recordId", recordId)
                .navigation();
    }

    /** The exercise of questions pushed for a knowledge tree. */
    public static void openIntelligentPushHomework(int knowledgeTreeId) {
        ARouter.getInstance().build("/course/NewHomeworkActivity").withString("questionStatus", "QUESTION_INTELLIGENT_PUSH")
                .withInt("knowledgeTreeId", knowledgeTreeId).navigation();
    }

    /** A user's profile page in the community. */
    public static void openUserProfile(int userId) {
        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
    }

    public static void openExamGuide(int examId, int ordDetailId) {
        ARouter.getInstance().build("/course/examguide")
                .withInt("examId", examId)
                .withInt("ordDetailId", ordDetailId)
                .navigation();
    }

    public static void openLecturesShare(int courseId) {
        ARouter.getInstance().build("/course/LecturesShareActivity")
                .withInt("courseId", courseId)
                .navigation();
    }

    /** A web page; dontShowShare hides the page's share button. */
    public static void openWebPage(String url, String title, boolean dontShowShare) {
        ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url)
                .withString("title", title).withBoolean("dontShowShare", dontShowShare).navigation();
    }

    /** A web page that only informs: no share button. */
    public static void openInformWebPage(String url, String title) {
        openWebPage(url, title, true);
    }

    public static void openFullScreenPlayer(String url, String title) {
        ARouter.getInstance().build("/message/FullScreenPlayerActivity").withString("url", url)
                .withString("title", title).navigation();
    }

    /** The sign-in screen. */
    public static void openSignIn() {
        ARouter.getInstance().build("/app/sunlandsigninactivity").navigation();
    }

    public static void openHome() {
        ARouter.getInstance().build("/app/homeactivity").navigation();
    }

    /** The enrolment agreements to confirm after a purchase. */
    public static void openProtocol(boolean type) {
        ARouter.getInstance().build("/app/ProtocolConfirmActivity").withBoolean("type", type).navigation();
    }

    /**
     * A group homework paper: through its guide first when showGuide, else straight into the practice
     * engine (examMode: as an exam, submitted at the end).
     */
    public static void openGroupHomeworkExam(android.content.Context context, int roundId, String paperCode, String paperName,
                                             int groupId, boolean showGuide, boolean examMode, int flag) {
        if (showGuide) {
            ARouter.getInstance().build("/course/GroupWorkGuideActivity").withString("paperCode", paperCode)
                    .withInt("roundId", roundId).withInt("groupId", groupId).withInt("flag", flag)
                    .withBoolean("fromGroup", true).navigation(context);
            return;
        }
        ARouter.getInstance().build("/course/ExamWorkActivity").withString("questionStatus", "QUESTION_GROUP_HOMEWORK")
                .withInt("paperCode", paperCodeInt(paperCode)).withString("paperName", paperName).withInt("roundId", roundId)
                .withInt("groupId", groupId).withInt("resetFlag", flag).withBoolean("isExamModel", examMode).navigation(context);
    }

    /** A lesson's homework paper: through its guide first when showGuide, else straight into the practice engine. */
    public static void openExamHomework(android.content.Context context, String paperCode, int teachUnitId, int flag,
                                        boolean showGuide, boolean examMode) {
        if (showGuide) {
            ARouter.getInstance().build("/course/GroupWorkGuideActivity").withString("paperCode", paperCode)
                    .withInt("teachUnitId", teachUnitId).withInt("flag", flag).navigation(context);
            return;
        }
        ARouter.getInstance().build("/course/ExamWorkActivity").withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .withInt("paperCode", paperCodeInt(paperCode)).withInt("teachUnitId", teachUnitId)
                .withInt("resetFlag", flag).withBoolean("isExamModel", examMode).navigation(context);
    }

    /** A study group's homework done again in the practice engine (flag 1 starts it over). */
    public static void openGroupExercise(String paperCode, int roundId, int groupId, int flag) {
        ARouter.getInstance().build("/course/ExamWorkActivity").withString("questionStatus", "QUESTION_GROUP_HOMEWORK")
                .withInt("paperCode", paperCodeInt(paperCode)).withInt("roundId", roundId).withInt("groupId", groupId)
                .withInt("resetFlag", flag).navigation();
    }

    /** A lesson's homework done again in the practice engine (flag 1 starts it over). */
    public static void openHomeworkExercise(String paperCode, int teachUnitId, int flag) {
        ARouter.getInstance().build("/course/ExamWorkActivity").withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .withInt("paperCode", paperCodeInt(paperCode)).withInt("teachUnitId", teachUnitId)
                .withInt("resetFlag", flag).navigation();
    }

    private static int paperCodeInt(String paperCode) {
        try {
            return Integer.parseInt(paperCode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The mock exam of a paper, opened from its guide page. */
    public static void openExamMode(String examName, int examId, int paperId, int questionAmount) {
        ARouter.getInstance().build("/course/exam")
                .withString("examName", examName)
                .withInt("examId", examId)
                .withInt("paperId", paperId)
                .withInt("questionAmount", questionAmount)
                .navigation();
    }

    /** The practice of a knowledge node's questions (resetFlag 1 starts it over), from the page questionStatus names. */
    public static void openExamWork(int lastLevelNodeId, int resetFlag, String questionStatus) {
        ARouter.getInstance().build("/course/ExamWorkActivity")
                .withInt("lastLevelNodeId", lastLevelNodeId)
                .withInt("resetFlag", resetFlag)
                .withString("questionStatus", questionStatus)
                .navigation();
    }

    /** The result of a knowledge node's practice, from the page questionStatus names. */
    public static void openExamWorkResultWithStatus(int lastLevelNodeId, String questionStatus) {
        ARouter.getInstance().build("/course/ExamWorkResultActivity")
                .withInt("lastLevelNodeId", lastLevelNodeId)
                .withString("questionStatus", questionStatus)
                .navigation();
    }

    /** Quick score-raising: the most frequent knowledge points of a knowledge tree to practise. */
    public static void openStudyReportQuickPractice(int knowledgeTreeId) {
        ARouter.getInstance().build("/course/StudyReportQuickPracticeActivity")
                .withInt("knowledgeTreeId", knowledgeTreeId)
                .navigation();
    }

    /**
     * Opens the chat screen of a session by its chat type (ConsultType: one to one, group, teacher
     * consult, after-sale, sales consult); the screen reads the session from "mSessionEntity".
     */
    public static void openChatSession(com.app.core.greendao.imentity.SessionEntity session) {
        if (session == null) {
            return;
        }
        int type = session.getChatType();
        String path;
        if (type == ConsultType.GROUP.ordinal()) {
            path = "/message/GroupChatActivityrv";
        } else if (type == ConsultType.TEACHER.ordinal()) {
            path = "/message/ConsultChatActivityrv";
        } else if (type == ConsultType.REFUND.ordinal()) {
            path = "/message/AFTSaleActivityrv";
        } else if (type == ConsultType.SKYNET_CONSULT.ordinal()) {
            path = "/message/SkynetChatActivityrv";
        } else {
            path = "/message/SingleChatActivityrv";
        }
        ARouter.getInstance().build(path).withParcelable("mSessionEntity", session).navigation();
    }

    /**
     * Opens the sales-consult chat of a consult session: the chat's peer is the consult's order id.
     */
    public static void sendSkynetConsultSession(com.app.core.greendao.imentity.ConsultSessionEntity consult) {
        if (consult == null) {
            return;
        }
        com.app.core.greendao.imentity.SessionEntity session = new com.app.core.greendao.imentity.SessionEntity();
        session.setSessionId(consult.getOrderId());
        session.setSessionType(ConsultType.SKYNET_CONSULT.ordinal());
        session.setSessionName(consult.getOrderName());
        openChatSession(session);
    }
}
