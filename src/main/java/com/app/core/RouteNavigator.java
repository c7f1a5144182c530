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

    /** A web page; dontShowShare hides the page's share button (the page reads "isShowShareBtn"). */
    public static void openWebPage(String url, String title, boolean dontShowShare) {
        ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url)
                .withString("title", title).withBoolean("isShowShareBtn", !dontShowShare).navigation();
    }

    /** A web page with its share button when showShare; the last flag is one the page doesn't read. */
    public static void openWebPageWithShare(String url, boolean showShare, String title, boolean unused) {
        openWebPage(url, title, !showShare);
    }

    /** A mini program in the WeChat app, through the community's launcher screen. */
    public static void openWechatApp(String wxUserName, String wxPath) {
        ARouter.getInstance().build("/bbs/LaunchWechatApp").withString("wxUserName", wxUserName)
                .withString("wxPath", wxPath).navigation();
    }

    /** A live or replayed lesson by its course id: the screen finds the lesson and opens the player. */
    public static void openGotoVideo(int courseId) {
        ARouter.getInstance().build("/course/gotovideoactivity").withInt("goto_video_course_id", courseId).navigation();
    }

    /** The public lectures. */
    public static void openLecturesList() {
        ARouter.getInstance().build("/course/LecturesListActivity").navigation();
    }

    /**
     * The schools' list is the community's college tab, a page this program doesn't hold: the link
     * lands on the home screen, the one already open when there is one.
     */
    public static void openSchoolList() {
        ARouter.getInstance().build("/app/homeactivity")
                .withFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void openQuestionBankHomepage() {
        ARouter.getInstance().build("/course/NewQuestionBankHomepageActivity").navigation();
    }

    /** The earlier exercises, by course package. */
    public static void openCourseQuestions(int type) {
        ARouter.getInstance().build("/course/coursepackagesactivity").navigation();
    }

    /** Today's intelligent exercise: no record yet (-1), the questions are asked for the student. */
    public static void openIntelligentExercise() {
        ARouter.getInstance().build("/course/NewHomeworkActivity").withInt("recordId", -1).withInt("from", 1)
                .withString("questionStatus", "INTELLIGENT_EXERCISE").withInt("selectQuestionId", -1).navigation();
    }

    /** The exercise of a study group's wrong questions pushed under this id. */
    public static void openGroupMistakeHomework(int wrongQuestionPushId) {
        ARouter.getInstance().build("/course/NewHomeworkActivity").withInt("from", 1)
                .withString("questionStatus", "QUESTION_GROUP_MISTAKE_HOMEWORK")
                .withInt("wrongQuestionPushId", wrongQuestionPushId).navigation();
    }

    /** The exercise of the exam points of a study analysis. */
    public static void openStudyAnalysis(int studyAnalysisId) {
        ARouter.getInstance().build("/course/NewHomeworkActivity").withInt("from", 1)
                .withString("questionStatus", "QUESTION_STUDY_ANALYSIS")
                .withInt("studyAnalysisId", studyAnalysisId).navigation();
    }

    /** A lesson's homework paper, answered at once. */
    public static void openExamHomeworkWithPaper(String paperCode, int teachUnitId) {
        ARouter.getInstance().build("/course/NewHomeworkActivity").withString("paperCode", paperCode)
                .withInt("teachUnitId", teachUnitId).withInt("from", 1)
                .withString("questionStatus", "QUESTION_EXAM_HOMEWORK").navigation();
    }

    /** The course list of all packages. */
    public static void openCourseList() {
        ARouter.getInstance().build("/course/courselistactivity").navigation();
    }

    /** The course list of one purchased package. */
    public static void openCourseListByOrder(long orderDetailId) {
        ARouter.getInstance().build("/course/courselistactivity").withLong("orderDetailId", orderDetailId).navigation();
    }

    public static void openNewSchedule() {
        ARouter.getInstance().build("/course/newscheduleactivity").navigation();
    }

    public static void openTranscript() {
        ARouter.getInstance().build("/course/TranscriptActivity").navigation();
    }

    /** A mock exam's answers to review (the exam screen out of exam mode). */
    public static void openExam(String examName, int examId, int paperId, int questionAmount) {
        ARouter.getInstance().build("/course/exam").withString("examName", examName).withInt("examId", examId)
                .withInt("paperId", paperId).withInt("questionAmount", questionAmount)
                .withBoolean("examMode", false).navigation();
    }

    /** A mock exam's answers to review, opened at one question. */
    public static void openExamWithShowQuestion(String examName, int examId, int paperId, int questionAmount,
                                                int questionId) {
        ARouter.getInstance().build("/course/exam").withString("examName", examName).withInt("examId", examId)
                .withInt("paperId", paperId).withInt("questionAmount", questionAmount)
                .withBoolean("examMode", false).withInt("showQuestoinId", questionId).navigation();
    }

    /** A mock exam's report. */
    public static void openExamResult(String examName, int examId, int paperId, int questionAmount) {
        ARouter.getInstance().build("/course/examresultactivity").withString("examName", examName)
                .withInt("examId", examId).withInt("paperId", paperId).withInt("questionAmount", questionAmount)
                .navigation();
    }

    /** A product of the coin mall (pageType 3: from the wallet). */
    public static void openCardDetail(int pageType, int categoryId, int prodId) {
        ARouter.getInstance().build("/app/carddetailactivity").withInt("pageType", pageType)
                .withInt("categoryId", categoryId).withInt("prodId", prodId).navigation();
    }

    public static void openMyWelfare() {
        ARouter.getInstance().build("/app/mywelfareactivity").navigation();
    }

    /** The daily sign-in card. */
    public static void openSignCard() {
        ARouter.getInstance().build("/app/signcardactivity").navigation();
    }

    /** The coin mall. */
    public static void openCoinPage(android.content.Context context) {
        ARouter.getInstance().build("/app/sunlandcoinactivity").navigation(context);
    }

    public static void openUserLevel(int userId) {
        ARouter.getInstance().build("/app/sunlandlevelactivity").withInt("userId", userId).navigation();
    }

    /** The notifications. */
    public static void openNoticePage() {
        ARouter.getInstance().build("/message/MessageNotifyHomeActivity").navigation();
    }

    /** The choice among the teachers of several consults. */
    public static void openConsultMajor(java.util.ArrayList<com.app.core.greendao.imentity.ConsultSessionEntity> consults) {
        ARouter.getInstance().build("/message/ConsultMajorActivity").withParcelableArrayList("consultSessions", consults)
                .navigation();
    }

    /** A notify list of one message type (1 study, 2 activity, 3 system). */
    public static void openNotifyList(int messageType) {
        ARouter.getInstance().build("/message/NotifyListActivity").withInt("messageType", messageType).navigation();
    }

    /** Who liked the user's posts and answers. */
    public static void openLikeMePage() {
        ARouter.getInstance().build("/message/LikeMeActivity").navigation();
    }

    /** A post's floor, opened from an interaction by the user of that nick name. */
    public static void openFloor(int postSlaveId, String nickName, boolean fromInteract) {
        ARouter.getInstance().build("/bbs/floor").withInt("postSlaveId", postSlaveId).withString("nickName", nickName)
                .withBoolean("fromInteract", fromInteract).navigation();
    }

    /** A post's floor at a reply (replyPostReplyId) of the user replyUserId. */
    public static void openFloorReply(int postSlaveId, int replyUserId, int replyPostReplyId, String nickName, boolean fromInteract) {
        ARouter.getInstance().build("/bbs/floor").withInt("postSlaveId", postSlaveId).withInt("replyUserId", replyUserId)
                .withInt("replyPostReplyId", replyPostReplyId).withString("nickName", nickName)
                .withBoolean("fromInteract", fromInteract).navigation();
    }

    public static void openAnswerDetail(int answerId, String nickName, boolean fromInteract) {
        ARouter.getInstance().build("/bbs/answerdetailact").withInt("answerId", answerId).withString("nickName", nickName)
                .withBoolean("fromInteract", fromInteract).navigation();
    }

    /** An answer's comment floor. */
    public static void openAnswerFloor(int commentId, String nickName, boolean fromInteract) {
        ARouter.getInstance().build("/bbs/answerFloor").withInt("commentId", commentId).withString("nickName", nickName)
                .withBoolean("fromInteract", fromInteract).navigation();
    }

    /** An answer's comment floor at a reply (replyPostReplyId) of the user replyUserId. */
    public static void openAnswerFloorReply(int commentId, int replyUserId, int replyPostReplyId, String nickName, boolean fromInteract) {
        ARouter.getInstance().build("/bbs/answerFloor").withInt("commentId", commentId).withInt("replyUserId", replyUserId)
                .withInt("replyPostReplyId", replyPostReplyId).withString("nickName", nickName)
                .withBoolean("fromInteract", fromInteract).navigation();
    }

    public static void openQuestionDetail(int questionId, String nickName, boolean fromInteract) {
        ARouter.getInstance().build("/bbs/questiondetailact").withInt("questionId", questionId).navigation();
    }

    /** A teacher's message page for the user (a web page; dontShowShare hides its share button). */
    public static void openInformDetail(String url, String userId, boolean dontShowShare) {
        ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url).withString("userId", userId)
                .withBoolean("isShowShareBtn", !dontShowShare).navigation();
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

    /** The enrolment agreements to confirm after a purchase: the pending protocols' page, which goes on to ProtocolConfirmActivity. */
    public static void openProtocol(boolean type) {
        ARouter.getInstance().build("/app/SunlandProtocolActivity").withBoolean("type", type).navigation();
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
        openChatActivity(session, 0);
    }

    /** The chat screen of a session, told where it was opened from ("mIsFrom": 1 from a push). */
    public static void openChatActivity(com.app.core.greendao.imentity.SessionEntity session, int from) {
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
        ARouter.getInstance().build(path).withParcelable("mSessionEntity", session).withInt("mIsFrom", from).navigation();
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

    /**
     * Opens the teacher-consult chat of a consult session: the chat's peer is the consult's order id.
     */
    public static void sendTeacherConsultSession(com.app.core.greendao.imentity.ConsultSessionEntity consult) {
        if (consult == null) {
            return;
        }
        com.app.core.greendao.imentity.SessionEntity session = new com.app.core.greendao.imentity.SessionEntity();
        session.setSessionId(consult.getOrderId());
        session.setSessionType(ConsultType.TEACHER.ordinal());
        session.setSessionName(consult.getOrderName());
        openChatSession(session);
    }

    /** The analysis of an answered record, at one question (from 2: analysis), by the common record lookup. */
    public static void toQuestionAnalysis(int recordId, int questionId, int from) {
        ARouter.getInstance().build("/course/NewHomeworkActivity").withInt("recordId", recordId)
                .withInt("selectQuestionId", questionId).withInt("from", from).navigation();
    }

    /** The free lessons' cards, at this lesson (its id as text; one that isn't a number opens the first card). */
    public static void openFreeCourse(String courseId) {
        ARouter.getInstance().build("/course/homefreecourseactivity").withInt("courseId", paperCodeInt(courseId)).navigation();
    }

    /** A study group's homework. */
    public static void openGroupHomework(int groupId) {
        ARouter.getInstance().build("/message/GroupHomeworkActivity").withInt("groupId", groupId).navigation();
    }
}
