/*
 * Part of the API stand-in (see ApiServer): the course lists and playback side of the course module —
 * a user's course packages and the subjects (by term) of one package; the study punch-in plan
 * (studyPlans: a user's daily target in seconds and reminder time) with the study days behind its
 * calendar and result (studyDays: seconds studied on the day dayOffset days from today); the free lessons (freeClasses: each
 * on the day dayOffset days from today, signed up in freeClassApplies); the study reports of a
 * student's subjects (studyReports) and their knowledge nodes by mastery (knowledgeNodeMasteries); the in-lesson
 * quiz papers (quizPapers; a student's record of one is a courseBHomeworkRecords row, made on opening, for the hand-in); the recorded and live lessons the player opens (lessons: the room and live
 * token each is played with; a lesson's make-up recording by its webcast) and the students' study records of them (studyRecords: the fraction
 * watched, behind the player's resume point and the watch history) and who joined them (lessonJoins), their chapters and knowledge points
 * (courseALessonOutlines), the answers given on a live lesson's answer sheet
 * (courseALiveAnswers), the lessons a student put in the calendar (courseACalendarRecords), the player's
 * feedback options (courseAFeedbackOptions) and the feedback students sent with them (courseAFeedbacks);
 * the talk-fun tokens of the free lessons' rooms (freeTalkFunTokens);
 * course D: the students' exam transcripts (examTranscripts: name, id number and packages, the admission
 * tickets added, the scores the exam office has for each ticket, the figures the share page shows), a package's study report (packageStudyReports), the knowledge points that raise
 * a score quickest (quickIncreaseScores) and a point's questions done (of its exercisePapers paper, on exerciseRecords).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CourseAHandlers {
    private CourseAHandlers() {
    }

    public static void register() {
        ApiServer.register("course/course/lessonUpgrade/getUserPackages", CourseAHandlers::userPackages);
        ApiServer.register("course/course/lessonUpgrade/getSubjectsByOrdDetailId", CourseAHandlers::subjectsByOrdDetailId);
        ApiServer.register("mobile/mobile_uc/course/myLectures.action", CourseAHandlers::myLectures);
        ApiServer.register("api/bit16/thor/sunland/app/freeFetchUser", CourseAHandlers::freeFetchUser);
        ApiServer.register("mobile/mobile_uc/course/liveLectures.action", CourseAHandlers::liveLectures);
        ApiServer.register("mobile/mobile_uc/course/lectureHistory.action", CourseAHandlers::lectureHistory);
        ApiServer.register("mobile/mobile_uc/course/applyLecture.action", CourseAHandlers::applyLecture);
        ApiServer.register("mobile/mobile_uc/course/lecturesShareInfo.action", CourseAHandlers::lecturesShareInfo);
        ApiServer.register("course/course/studyPlan/getStudyPlan", CourseAHandlers::getStudyPlan);
        ApiServer.register("course/course/studyPlan/saveStudyPlan", CourseAHandlers::saveStudyPlan);
        ApiServer.register("course/course/studyPlan/getStudyPlanCalendar", CourseAHandlers::studyPlanCalendar);
        ApiServer.register("course/course/studyPlan/getStudyPlanResult", CourseAHandlers::studyPlanResult);
        ApiServer.register("course/course/studyPlan/updateIfShowStudyResult", CourseAHandlers::updateIfShowStudyResult);
        ApiServer.register("mobile/mobile_uc/course/bgInfo.action", CourseAHandlers::bgInfo);
        ApiServer.register("mobile/mobile_uc/course/todayFreeClass.action", CourseAHandlers::todayFreeClasses);
        ApiServer.register("mobile/mobile_uc/course/todayCurrentFreeClass.action", CourseAHandlers::todayFreeClasses);
        ApiServer.register("mobile/mobile_uc/course/welfareCourse.action", CourseAHandlers::welfareCourse);
        ApiServer.register("mobile/mobile_uc/course/freeClassApply.action", CourseAHandlers::freeClassApply);
        ApiServer.register("mobile/mobile_uc/course/historyFreeClass.action", CourseAHandlers::historyFreeClasses);
        ApiServer.register("mobile/mobile_uc/course/historyFreeClassList.action", CourseAHandlers::historyFreeClasses);
        ApiServer.register("mobile/mobile_uc/course/hotFreeClass.action", CourseAHandlers::hotFreeClasses);
        ApiServer.register("tiku/exercise/studyReport/subjectStudyReportAnalysis", CourseAHandlers::subjectStudyReport);
        ApiServer.register("tiku/exercise/studyReport/knowledgeNodeMasteryList", CourseAHandlers::knowledgeNodeMasteryList);
        ApiServer.register("tiku/exercise/homework/queryNewQuizContentByCondition", CourseAHandlers::newQuizContent);
        ApiServer.register("tiku/exercise/homework/queryQuizResult", CourseAHandlers::quizResult);
        ApiServer.register("player/player-war/player/mbToken", CourseAHandlers::lessonToken);
        ApiServer.register("course/course/studyRecord/insertStudyRecord", CourseAHandlers::insertStudyRecord);
        ApiServer.register("course/course/studyRecord/getStudyRecordByUnitId", CourseAHandlers::studyRecordByUnitId);
        ApiServer.register("course/course/studyRecord/getStudyRecordsByStuId", CourseAHandlers::studyRecordsByStuId);
        ApiServer.register("course/course/studyRecord/deleteStudyRecords", CourseAHandlers::deleteStudyRecords);
        ApiServer.register("mobile/mobile_uc/live/joinRecord.action", CourseAHandlers::joinRecord);
        ApiServer.register("mobile/mobile_um/gift_system/getIsGiftFunction", CourseAHandlers::giftFunction);
        ApiServer.register("mobile/mobile_uc/live_room/addQuestionAnswer", CourseAHandlers::addQuestionAnswer);
        ApiServer.register("mobile/mobile_uc/course/courseRecord.action", CourseAHandlers::courseCalendarRecord);
        ApiServer.register("player/player-war/comment/app/getOptionList", (call, store) -> ApiServer.ok(store.table("courseAFeedbackOptions")));
        ApiServer.register("player/player-war/comment/app/submitOption", CourseAHandlers::submitFeedback);
        ApiServer.register("tiku/vre/app/getLiveChapterInfoList", CourseAHandlers::lessonChapters);
        ApiServer.register("tiku/vre/app/getVideoChapterInfoList", CourseAHandlers::lessonChapters);
        ApiServer.register("tiku/vre/app/getKnowledgeNodeLiveInfoList", CourseAHandlers::lessonKnowledgeNodes);
        ApiServer.register("player/player-war/pt_uc/newLive/getJoinRoomToken.action", CourseAHandlers::joinRoomToken);
        ApiServer.register("player/player-war/pt_uc/newLive/getJoinRoomTokenForMakeUp.action", CourseAHandlers::makeUpRoomToken);
        ApiServer.register("api/bit16/thor/sunland/app/freeGetSeriesCourses", CourseAHandlers::freeLearnSeries);
        ApiServer.register("api/bit16/thor/sunland/app/freeGetTeacherDanmaku", CourseAHandlers::freeLearnDanmaku);
        ApiServer.register("api/bit16/thor/sunland/app/freeLikeSeriesCourseVideo", CourseAHandlers::freeLearnLike);
        ApiServer.register("api/bit16/thor/sunland/app/freeUserAddSeriesCourse", CourseAHandlers::freeLearnChoose);
        // course D: the courseware dialog
        ApiServer.register("mobile/mobile_uc/my_lesson/getAttachmentList", CourseAHandlers::attachmentList);
        // course D: the exam transcript
        ApiServer.register("course/feedback/info/app/getStuInfo", CourseAHandlers::transcriptStuInfo);
        ApiServer.register("course/feedback/exam/app/getScoreById", CourseAHandlers::transcriptScore);
        ApiServer.register("course/feedback/info/app/getUserRankInfo", CourseAHandlers::transcriptRankInfo);
        ApiServer.register("course/feedback/exam/app/getTicketInfo", CourseAHandlers::ticketInfo);
        ApiServer.register("course/feedback/info/app/ticketCheckSave", CourseAHandlers::ticketCheckSave);
        ApiServer.register("course/feedback/info/app/delTicket", CourseAHandlers::deleteTicket);
        // course D: a package's study report and quick score-raising
        ApiServer.register("tiku/exercise/studyReport/getPackageStudyReportPage", CourseAHandlers::packageStudyReport);
        ApiServer.register("tiku/exercise/studyReport/quickIncreaseScore", CourseAHandlers::quickIncreaseScore);
        ApiServer.register("tiku/exercise/studyReport/lastNodeQuestionsRate", CourseAHandlers::lastNodeQuestionsRate);
        ApiServer.register("api/bit16/thor/examplecorp/app/freeGetTalkFunToken", CourseAHandlers::freeTalkFunToken);
    }

    // ---- course D ----
    /** The handouts of a lesson (teachUnits, by teachUnitId), their addresses on this server. */
    static JsonObject attachmentList(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("teachUnits")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("teachUnitId").getAsString().equals(call.param("teachUnitId")) && row.has("attachmentList")) {
                for (JsonElement a : row.getAsJsonArray("attachmentList")) {
                    JsonObject attachment = a.getAsJsonObject().deepCopy();
                    String prefix = attachment.get("coursePdfUrlPrefix").getAsString();
                    attachment.addProperty("coursePdfUrlPrefix", prefix.startsWith("http") ? prefix : ApiServer.url() + "/" + prefix);
                    list.add(attachment);
                }
            }
        }
        JsonObject message = new JsonObject();
        message.add("attachmentList", list);
        return ApiServer.ok(message);
    }

    /** A package's study report (packageStudyReports, by studentId and ordDetailId): time, questions, subjects by term. */
    static JsonObject packageStudyReport(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("packageStudyReports")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(call.param("studentId"))
                    && r.get("ordDetailId").getAsString().equals(call.param("ordDetailId"))) {
                return ApiServer.ok(r.get("report").deepCopy());
            }
        }
        return ApiServer.fail("no report");
    }

    /** The knowledge points of a tree by frequency (quickIncreaseScores, 2 very high, 1 high, 0 middle) with the score each may add. */
    static JsonObject quickIncreaseScore(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("quickIncreaseScores")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("studentId").getAsString().equals(call.param("studentId"))
                    && n.get("knowledgeTreeId").getAsString().equals(call.param("knowledgeTreeId"))
                    && n.get("frequentness").getAsString().equals(call.param("frequentness"))) {
                list.add(n.get("node"));
            }
        }
        return ApiServer.ok(list);
    }

    /**
     * A knowledge point of a report: the questions of its paper (exercisePapers, by lastLevelNodeId) and how many of them
     * the student has answered on the latest record of that paper (exerciseRecords), with the point's name.
     */
    static JsonObject lastNodeQuestionsRate(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("exercisePapers", "lastLevelNodeId", call.param("lastNodeId"));
        JsonObject record = paper == null ? null : PracticeEngineHandlers.latestRecord(store, call.param("studentId"), paper);
        int done = record == null ? 0 : record.getAsJsonObject("answers").size();
        JsonObject rate = new JsonObject();
        rate.addProperty("lastNodeId", Integer.parseInt(call.param("lastNodeId")));
        rate.addProperty("lastNodeName", nodeName(store, call.param("lastNodeId")));
        rate.addProperty("doneQuestionNum", done);
        rate.addProperty("totalQuestionNum", paper == null ? 0 : paper.getAsJsonArray("questions").size());
        return ApiServer.ok(rate);
    }

    /** A last-level knowledge point's name, as the report lists name it (quickIncreaseScores, knowledgeNodeMasteries). */
    private static String nodeName(ApiStore store, String nodeId) {
        for (String table : new String[] {"quickIncreaseScores", "knowledgeNodeMasteries"}) {
            for (JsonElement e : store.table(table)) {
                for (JsonElement n : e.getAsJsonObject().getAsJsonObject("node").getAsJsonArray("lastLevelNodeList")) {
                    if (n.getAsJsonObject().get("lastLevelNodeId").getAsString().equals(nodeId)) {
                        return n.getAsJsonObject().get("lastLevelNodeName").getAsString();
                    }
                }
            }
        }
        return "";
    }

    /** The talk-fun token a free lesson's room (liveId when live, roomId for its replay) is entered with (freeTalkFunTokens). */
    static JsonObject freeTalkFunToken(ApiCall call, ApiStore store) {
        String room = call.param("liveId") != null ? call.param("liveId") : call.param("roomId");
        JsonObject row = room == null ? null : store.find("freeTalkFunTokens", "room", room);
        if (row == null) {
            return ApiServer.fail("课程暂未生成");
        }
        JsonObject token = new JsonObject();
        token.add("accessToken", row.get("accessToken"));
        return ApiServer.ok(token);
    }

    /** A student's transcript row (examTranscripts, by userId), or null. */
    private static JsonObject transcriptOf(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("examTranscripts")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The student's name and admission tickets (the row's tickets) by package; rs -1 for a student with no transcript row. */
    static JsonObject transcriptStuInfo(ApiCall call, ApiStore store) {
        JsonObject row = transcriptOf(call, store);
        if (row == null) {
            JsonObject o = ApiServer.fail("");
            o.addProperty("rs", -1);
            return o;
        }
        JsonObject info = row.getAsJsonObject("stuInfo").deepCopy();
        JsonArray byPackage = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject group = null;
            for (JsonElement g : byPackage) {
                if (g.getAsJsonObject().get("packageId").equals(t.get("packageId"))
                        && g.getAsJsonObject().get("ordDetailId").equals(t.get("ordDetailId"))) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.add("ordDetailId", t.get("ordDetailId"));
                group.add("packageId", t.get("packageId"));
                group.add("packageTicketList", new JsonArray());
                byPackage.add(group);
            }
            group.getAsJsonArray("packageTicketList").add(t.get("ticketId"));
        }
        info.add("ticketList", byPackage);
        info.addProperty("ticketFlag", byPackage.size() == 0 ? 0 : 1);
        return ApiServer.ok(info);
    }

    /** One of the student's tickets (by package and ticket id), or null. */
    private static JsonObject ticketOf(JsonObject row, String packageId, String ticketId) {
        for (JsonElement e : row.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("packageId").getAsString().equals(packageId) && t.get("ticketId").getAsString().equals(ticketId)) {
                return t;
            }
        }
        return null;
    }

    /** A stored ticket with its province's name (provinces) and the student's name and id number. */
    static JsonObject ticketInfo(ApiCall call, ApiStore store) {
        JsonObject row = transcriptOf(call, store);
        JsonObject t = row == null ? null : ticketOf(row, call.param("packageId"), call.param("ticketId"));
        if (t == null) {
            return ApiServer.fail("准考证不存在");
        }
        JsonObject o = t.deepCopy();
        JsonObject province = store.find("provinces", "id", t.get("provinceId").getAsString());
        o.addProperty("provinceName", province == null ? "" : province.get("name").getAsString());
        o.add("userName", row.getAsJsonObject("stuInfo").get("userName"));
        o.add("certNo", row.getAsJsonObject("stuInfo").get("certNo"));
        return ApiServer.ok(o);
    }

    /**
     * Adds or changes a ticket: rs -2 when another student holds it; on a first check (checkFlag 1) rs -1 when
     * the exam office has no scores for it yet, so the student confirms it (checkFlag 0, firstExam); else it is
     * stored (in place of oldTicketId) with the name and id number sent.
     */
    static JsonObject ticketCheckSave(ApiCall call, ApiStore store) {
        JsonObject row = transcriptOf(call, store);
        if (row == null) {
            return ApiServer.fail("不是自考学员");
        }
        String packageId = call.param("packageId");
        String ticketId = call.param("ticketId");
        for (JsonElement e : store.table("examTranscripts")) {
            if (e != row && ticketOf(e.getAsJsonObject(), packageId, ticketId) != null) {
                JsonObject o = ApiServer.fail("该准考证已被他人绑定");
                o.addProperty("rs", -2);
                return o;
            }
        }
        boolean known = false;
        for (JsonElement e : row.getAsJsonArray("scores")) {
            JsonObject score = e.getAsJsonObject();
            known |= score.get("packageId").getAsString().equals(packageId) && score.get("ticketId").getAsString().equals(ticketId);
        }
        if ("1".equals(call.param("checkFlag")) && !known) {
            JsonObject o = ApiServer.fail("请确认准考证号");
            o.addProperty("rs", -1);
            return o;
        }
        JsonObject t = ticketOf(row, packageId, call.param("oldTicketId") != null ? call.param("oldTicketId") : ticketId);
        if (t == null) {
            t = new JsonObject();
            row.getAsJsonArray("tickets").add(t);
        }
        t.addProperty("ordDetailId", Integer.parseInt(call.param("ordDetailId") == null ? "0" : call.param("ordDetailId")));
        t.addProperty("packageId", Integer.parseInt(packageId));
        t.addProperty("ticketId", ticketId);
        t.addProperty("provinceId", Integer.parseInt(call.param("provinceId")));
        t.addProperty("pwd", call.param("pwd") == null ? "" : call.param("pwd"));
        if (call.param("firstExam") != null) {
            t.addProperty("firstExam", Integer.parseInt(call.param("firstExam")));
        }
        row.getAsJsonObject("stuInfo").addProperty("userName", call.param("userName"));
        row.getAsJsonObject("stuInfo").addProperty("certNo", call.param("certNo"));
        return ApiServer.ok(null);
    }

    /** Deletes one of the student's tickets. */
    static JsonObject deleteTicket(ApiCall call, ApiStore store) {
        JsonObject row = transcriptOf(call, store);
        JsonObject t = row == null ? null : ticketOf(row, call.param("packageId"), call.param("ticketId"));
        if (t == null) {
            return ApiServer.fail("准考证不存在");
        }
        row.getAsJsonArray("tickets").remove(t);
        return ApiServer.ok(null);
    }

    /** The student's lessons attended, minutes listened and questions done shown on the transcript's share page. */
    static JsonObject transcriptRankInfo(ApiCall call, ApiStore store) {
        JsonObject row = transcriptOf(call, store);
        return row == null ? ApiServer.fail("no transcript") : ApiServer.ok(row.get("rankInfo"));
    }

    /** The scores stored for one ticket of a package; status 2 (ticket not found) for any other. */
    static JsonObject transcriptScore(ApiCall call, ApiStore store) {
        JsonObject row = transcriptOf(call, store);
        if (row != null) {
            for (JsonElement e : row.getAsJsonArray("scores")) {
                JsonObject score = e.getAsJsonObject();
                if (score.get("ticketId").getAsString().equals(call.param("ticketId"))
                        && score.get("packageId").getAsString().equals(call.param("packageId"))) {
                    return ApiServer.ok(score);
                }
            }
        }
        JsonObject missing = new JsonObject();
        missing.addProperty("status", 2);
        missing.addProperty("ticketId", call.param("ticketId"));
        return ApiServer.ok(missing);
    }
    // ---- end course D ----

    /** An in-lesson quiz paper with its questions (quizPapers, by paperId); rs -1 for a paper that isn't there. */
    static JsonObject newQuizContent(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("quizPapers")) {
            if (e.getAsJsonObject().get("paperId").getAsString().equals(call.param("paperId"))) {
                JsonObject paper = e.getAsJsonObject().deepCopy();
                paper.add("recordId", quizRecord(call, store, paper).get("id"));
                return ApiServer.ok(paper);
            }
        }
        return ApiServer.fail("没有该试卷");
    }

    /** The student's record of a quiz paper, made on first opening: a courseBHomeworkRecords row, as the quiz hands in through the homework path. */
    private static JsonObject quizRecord(ApiCall call, ApiStore store, JsonObject paper) {
        for (JsonElement e : store.table("courseBHomeworkRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(call.param("studentId")) && r.get("paperCode").equals(paper.get("paperCode"))) {
                return r;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("studentId", call.param("studentId"));
        record.add("paperCode", paper.get("paperCode"));
        record.addProperty("teachUnitId", call.param("teachUnitId"));
        record.add("answers", new JsonArray());
        record.addProperty("submitted", false);
        return store.insert("courseBHomeworkRecords", record);
    }

    /**
     * A handed-in quiz marked against its paper (quizPapers): score, paper score and each question's card (0 open,
     * 1 right, 2 wrong). The quiz is handed in through the homework path, so its record is a courseBHomeworkRecords row.
     */
    static JsonObject quizResult(ApiCall call, ApiStore store) {
        JsonObject record = store.find("courseBHomeworkRecords", "id", call.param("recordId"));
        if (record == null || !record.get("submitted").getAsBoolean()
                || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no result");
        }
        JsonObject paper = store.find("quizPapers", "paperCode", record.get("paperCode").getAsString());
        java.util.Map<String, String> given = new java.util.HashMap<>();
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            given.put(a.get("questionId").getAsString(), a.has("answer") ? a.get("answer").getAsString() : "");
        }
        double score = 0;
        double paperScore = 0;
        JsonArray cards = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            paperScore += q.get("score").getAsDouble();
            String answer = given.get(q.get("questionId").getAsString());
            int correct = answer == null || answer.isEmpty() ? 0 : answer.equals(q.get("questionAnswer").getAsString()) ? 1 : 2;
            if (correct == 1) {
                score += q.get("score").getAsDouble();
            }
            JsonObject card = new JsonObject();
            card.add("questionId", q.get("questionId"));
            card.add("sequence", q.get("sequence"));
            card.add("questionType", q.get("questionType"));
            card.addProperty("correct", correct);
            cards.add(card);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalScore", score);
        result.addProperty("paperScore", paperScore);
        result.addProperty("answerTime", 0);
        result.add("studentAnswerInfo", cards);
        return ApiServer.ok(result);
    }

    /** The packages the user bought, each with its expired and frozen flags. */
    static JsonObject userPackages(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("coursePackages")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(call.param("userId"))) {
                JsonObject p = row.deepCopy();
                p.remove("userId");
                list.add(p);
            }
        }
        JsonObject message = new JsonObject();
        message.add("packageList", list);
        return ApiServer.ok(message);
    }

    /** The terms and subjects of one of the user's packages; another user's package is refused. */
    static JsonObject subjectsByOrdDetailId(ApiCall call, ApiStore store) {
        JsonObject owned = null;
        for (JsonElement e : store.table("coursePackages")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(call.param("userId"))
                    && row.get("orderDetailId").getAsString().equals(call.param("orderDetailId"))) {
                owned = row;
            }
        }
        JsonObject subjects = store.find("courseSubjectLists", "orderDetailId", String.valueOf(call.param("orderDetailId")));
        if (owned == null || subjects == null) {
            return ApiServer.fail("no such package");
        }
        JsonObject message = subjects.deepCopy();
        message.remove("orderDetailId");
        return ApiServer.ok(message);
    }

    private static boolean applied(ApiStore store, String userId, String lectureId) {
        for (JsonElement e : store.table("lectureApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsString().equals(userId) && a.get("lectureId").getAsString().equals(lectureId)) {
                return true;
            }
        }
        return false;
    }

    /** Lectures whose lessonStatus is (history) or is not (coming and live) 3, with the asking user's sign-up. */
    private static JsonArray lectures(ApiCall call, ApiStore store, boolean history, boolean appliedOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("lectures")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            boolean ended = l.get("lessonStatus").getAsInt() == 3;
            boolean mine = applied(store, call.param("userId"), l.get("id").getAsString());
            if (ended == history && (!appliedOnly || mine)) {
                l.addProperty("applyStatus", mine ? 1 : 0);
                list.add(l);
            }
        }
        return list;
    }

    static JsonObject myLectures(ApiCall call, ApiStore store) {
        return ApiServer.ok(lectures(call, store, false, true));
    }

    static JsonObject liveLectures(ApiCall call, ApiStore store) {
        return ApiServer.ok(lectures(call, store, false, false));
    }

    /** One page (pageNo from 1, pageSize rows) of ended lectures. */
    static JsonObject lectureHistory(ApiCall call, ApiStore store) {
        JsonArray all = lectures(call, store, true, false);
        int size = Integer.parseInt(call.param("pageSize"));
        int page = Integer.parseInt(call.param("pageNo"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject message = new JsonObject();
        message.addProperty("pageIndex", page);
        message.addProperty("pageCount", (all.size() + size - 1) / size);
        message.add("resultList", rows);
        return ApiServer.ok(message);
    }

    /** applyType 1 signs the user up (once), 0 cancels; the count follows; the answer is the lecture's share link. */
    static JsonObject applyLecture(ApiCall call, ApiStore store) {
        JsonObject lecture = store.find("lectures", "id", String.valueOf(call.param("id")));
        if (lecture == null) {
            return ApiServer.fail("no such lecture");
        }
        String userId = call.param("userId");
        String id = lecture.get("id").getAsString();
        boolean had = applied(store, userId, id);
        if ("1".equals(call.param("applyType")) && !had) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("lectureId", id);
            store.table("lectureApplies").add(a);
            lecture.addProperty("subscribeCount", lecture.get("subscribeCount").getAsInt() + 1);
        } else if ("0".equals(call.param("applyType")) && had) {
            JsonArray applies = store.table("lectureApplies");
            for (int i = applies.size() - 1; i >= 0; i--) {
                JsonObject a = applies.get(i).getAsJsonObject();
                if (a.get("userId").getAsString().equals(userId) && a.get("lectureId").getAsString().equals(id)) {
                    applies.remove(i);
                }
            }
            lecture.addProperty("subscribeCount", lecture.get("subscribeCount").getAsInt() - 1);
        }
        return ApiServer.ok(new com.google.gson.JsonPrimitive("http://" + call.header("Host") + "/static/lecture-" + id));
    }

    /** The free series the user was given (none: freeSeriesCourse null), with its courses. */
    static JsonObject freeFetchUser(ApiCall call, ApiStore store) {
        JsonObject given = store.find("freeSeriesUsers", "sunlandUid", String.valueOf(call.param("sunlandUid")));
        JsonObject message = new JsonObject();
        if (given == null) {
            message.add("freeSeriesCourse", com.google.gson.JsonNull.INSTANCE);
            message.addProperty("seriesCourseId", 0);
            return ApiServer.ok(message);
        }
        JsonObject series = store.find("freeSeries", "id", given.get("seriesCourseId").getAsString());
        if (series != null) {
            timeFromNow(series);
        }
        message.add("freeSeriesCourse", series == null ? com.google.gson.JsonNull.INSTANCE : series.deepCopy());
        message.addProperty("seriesCourseId", given.get("seriesCourseId").getAsInt());
        return ApiServer.ok(message);
    }

    /** A lesson given as starting startInMinutes after the series is first asked for (lasting minutes) is timed then, by the clock, and kept. */
    private static synchronized void timeFromNow(JsonObject series) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : series.getAsJsonArray("freeCourses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.has("startInMinutes") && !course.has("startTime")) {
                java.time.LocalDateTime start = java.time.LocalDateTime.now().plusMinutes(course.get("startInMinutes").getAsLong());
                course.addProperty("startTime", start.format(format));
                course.addProperty("endTime", start.plusMinutes(course.get("minutes").getAsLong()).format(format));
            }
        }
    }

    /** The share poster of a lecture: its picture and the link its QR code opens (codeJumpType 1: a code made from codeUrl). */
    static JsonObject lecturesShareInfo(ApiCall call, ApiStore store) {
        JsonObject lecture = store.find("lectures", "id", String.valueOf(call.param("id")));
        if (lecture == null) {
            return ApiServer.fail("no such lecture");
        }
        String host = "http://" + call.header("Host") + "/";
        JsonObject message = new JsonObject();
        message.addProperty("shareUrl", host + "static/lecture-poster.png");
        message.addProperty("codeJumpType", 1);
        message.addProperty("codeUrl", host + "static/lecture-" + lecture.get("id").getAsString());
        return ApiServer.ok(message);
    }

    /** The user's plan: targetTime (seconds a day) and remindTime; without a plan an empty object. */
    static JsonObject getStudyPlan(ApiCall call, ApiStore store) {
        JsonObject plan = store.find("studyPlans", "userId", call.param("userId"));
        JsonObject message = new JsonObject();
        if (plan != null) {
            message.add("targetTime", plan.get("targetTime"));
            message.add("remindTime", plan.get("remindTime"));
        }
        return ApiServer.ok(message);
    }

    /** Sets the plan: the app sends the daily target in minutes, kept in seconds; the first plan's day starts the calendar. */
    static JsonObject saveStudyPlan(ApiCall call, ApiStore store) {
        JsonObject plan = store.find("studyPlans", "userId", call.param("userId"));
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("userId", call.param("userId"));
            plan.addProperty("firstSetDay", java.time.LocalDate.now().toString());
            store.table("studyPlans").add(plan);
        }
        plan.addProperty("targetTime", Integer.parseInt(call.param("targetTime")) * 60);
        plan.addProperty("remindTime", call.param("remindTime"));
        return ApiServer.ok(new JsonObject());
    }

    private static int target(ApiStore store, String userId) {
        JsonObject plan = store.find("studyPlans", "userId", userId);
        return plan == null ? 0 : plan.get("targetTime").getAsInt();
    }

    /** The user's study days (date, seconds studied, target, status 1 when the target was reached), keyed by date. */
    private static java.util.TreeMap<String, JsonObject> studyDays(ApiStore store, String userId) {
        java.util.TreeMap<String, JsonObject> days = new java.util.TreeMap<>();
        int target = target(store, userId);
        for (JsonElement e : store.table("studyDays")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(userId)) {
                JsonObject day = new JsonObject();
                int studied = row.get("studyTime").getAsInt();
                String date = java.time.LocalDate.now().plusDays(row.get("dayOffset").getAsInt()).toString();
                day.addProperty("date", date);
                day.addProperty("studyTime", studied);
                day.addProperty("targetTime", target);
                day.addProperty("status", target > 0 && studied >= target ? 1 : 0);
                days.put(date, day);
            }
        }
        return days;
    }

    /** The study days of one month ("yyyy-MM") and the day the plan was first set. */
    static JsonObject studyPlanCalendar(ApiCall call, ApiStore store) {
        JsonObject plan = store.find("studyPlans", "userId", call.param("userId"));
        JsonArray list = new JsonArray();
        for (JsonObject day : studyDays(store, call.param("userId")).values()) {
            if (day.get("date").getAsString().startsWith(call.param("month"))) {
                list.add(day);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("firstSetDay", plan == null ? "" : plan.get("firstSetDay").getAsString());
        message.add("calendarDays", list);
        return ApiServer.ok(message);
    }

    /** Today's punch-in: time studied against the target, the run of reached days up to today, all reached days, and the share of users who studied less today. */
    static JsonObject studyPlanResult(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        java.util.TreeMap<String, JsonObject> days = studyDays(store, userId);
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonObject todayRow = days.get(today.toString());
        int studied = todayRow == null ? 0 : todayRow.get("studyTime").getAsInt();
        int total = 0;
        for (JsonObject day : days.values()) {
            total += day.get("status").getAsInt();
        }
        int run = 0;
        java.time.LocalDate d = todayRow != null && todayRow.get("status").getAsInt() == 1 ? today : today.minusDays(1);
        while (days.containsKey(d.toString()) && days.get(d.toString()).get("status").getAsInt() == 1) {
            run++;
            d = d.minusDays(1);
        }
        int others = 0;
        int below = 0;
        for (JsonElement e : store.table("studyDays")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("userId").getAsString().equals(userId) && row.get("dayOffset").getAsInt() == 0) {
                others++;
                below += row.get("studyTime").getAsInt() < studied ? 1 : 0;
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("targetTime", target(store, userId));
        message.addProperty("currentStudyTime", studied);
        message.addProperty("completeStatus", todayRow == null ? 0 : todayRow.get("status").getAsInt());
        message.addProperty("continueDays", run);
        message.addProperty("totalDays", total);
        message.addProperty("beyondPercent", others == 0 ? 100 : below * 100 / others);
        return ApiServer.ok(message);
    }

    /** Whether the learn tab shows the result dialog again (ifShow), kept on the plan. */
    static JsonObject updateIfShowStudyResult(ApiCall call, ApiStore store) {
        JsonObject plan = store.find("studyPlans", "userId", call.param("userId"));
        if (plan == null) {
            return ApiServer.fail("no plan");
        }
        plan.addProperty("ifShow", Integer.parseInt(call.param("ifShow")));
        return ApiServer.ok(new JsonObject());
    }

    /** The background pictures of one kind (infoType; 4: the punch-in pages). */
    static JsonObject bgInfo(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("bgInfos")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("infoType").getAsString().equals(call.param("infoType"))) {
                JsonObject info = new JsonObject();
                info.addProperty("infoImage", "http://" + call.header("Host") + "/" + row.get("infoImage").getAsString());
                list.add(info);
            }
        }
        return ApiServer.ok(list);
    }

    /** A free lesson as the app reads it: its date from dayOffset, the seconds until it starts (diff) and the user's sign-up. */
    private static JsonObject freeClass(JsonObject row, ApiStore store, String userId) {
        JsonObject c = row.deepCopy();
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(c.remove("dayOffset").getAsInt());
        c.addProperty("lessonDate", day + " 00:00:00");
        long diff = java.time.Duration.between(java.time.LocalDateTime.now(),
                java.time.LocalDateTime.of(day, java.time.LocalTime.parse(c.get("beginTime").getAsString()))).getSeconds();
        c.addProperty("diff", String.valueOf(Math.max(diff, 0)));
        boolean applied = false;
        for (JsonElement e : store.table("freeClassApplies")) {
            JsonObject a = e.getAsJsonObject();
            applied |= a.get("userId").getAsString().equals(userId) && a.get("classId").getAsString().equals(c.get("classId").getAsString());
        }
        c.addProperty("registeredFlag", applied ? "1" : "0");
        return c;
    }

    /** Lessons from today on (history false) or before today (true). */
    private static java.util.List<JsonObject> freeClasses(ApiCall call, ApiStore store, boolean history) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : store.table("freeClasses")) {
            if ((e.getAsJsonObject().get("dayOffset").getAsInt() < 0) == history) {
                list.add(freeClass(e.getAsJsonObject(), store, call.param("userId")));
            }
        }
        return list;
    }

    private static JsonObject page(ApiCall call, java.util.List<JsonObject> all) {
        int size = Integer.parseInt(call.param("pageSize"));
        int page = Integer.parseInt(call.param("pageNo"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        return ApiServer.ok(rows);
    }

    static JsonObject todayFreeClasses(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        freeClasses(call, store, false).forEach(list::add);
        return ApiServer.ok(list);
    }

    /** The welfare card: the one lesson lessonId. */
    static JsonObject welfareCourse(ApiCall call, ApiStore store) {
        JsonObject row = store.find("freeClasses", "classId", call.param("lessonId"));
        JsonArray list = new JsonArray();
        if (row != null) {
            list.add(freeClass(row, store, call.param("userId")));
        }
        return ApiServer.ok(list);
    }

    /** Signs the user up for a lesson once; each new sign-up joins its post (postSlaveCount). */
    static JsonObject freeClassApply(ApiCall call, ApiStore store) {
        JsonObject row = store.find("freeClasses", "classId", call.param("classId"));
        if (row == null) {
            return ApiServer.fail("no such lesson");
        }
        if ("0".equals(freeClass(row, store, call.param("userId")).get("registeredFlag").getAsString())) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", call.param("userId"));
            a.addProperty("classId", call.param("classId"));
            store.table("freeClassApplies").add(a);
            row.addProperty("postSlaveCount", row.get("postSlaveCount").getAsInt() + 1);
        }
        return ApiServer.ok(new JsonObject());
    }

    /** Past lessons, newest first, one page. */
    static JsonObject historyFreeClasses(ApiCall call, ApiStore store) {
        java.util.List<JsonObject> all = freeClasses(call, store, true);
        all.sort((a, b) -> b.get("lessonDate").getAsString().compareTo(a.get("lessonDate").getAsString()));
        return page(call, all);
    }

    /** Past lessons, the most joined first, one page. */
    static JsonObject hotFreeClasses(ApiCall call, ApiStore store) {
        java.util.List<JsonObject> all = freeClasses(call, store, true);
        all.sort((a, b) -> b.get("postSlaveCount").getAsInt() - a.get("postSlaveCount").getAsInt());
        return page(call, all);
    }

    /** The report of one subject of the student's package; none yet: rs -1 (nothing to predict). */
    static JsonObject subjectStudyReport(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("studyReports")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(call.param("studentId"))
                    && r.get("ordDetailId").getAsString().equals(call.param("ordDetailId"))
                    && r.get("subjectId").getAsString().equals(call.param("subjectId"))) {
                return ApiServer.ok(r.deepCopy());
            }
        }
        JsonObject none = ApiServer.fail("no report");
        none.addProperty("rs", -1);
        return none;
    }

    /** The knowledge nodes of a tree with the student's mastery status (0 weak, 1 not mastered, 2 mastered). */
    static JsonObject knowledgeNodeMasteryList(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("knowledgeNodeMasteries")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("studentId").getAsString().equals(call.param("studentId"))
                    && n.get("knowledgeTreeId").getAsString().equals(call.param("knowledgeTreeId"))
                    && n.get("masteryStatus").getAsString().equals(call.param("masteryStatus"))) {
                list.add(n.get("node"));
            }
        }
        return ApiServer.ok(list);
    }

    /** The live token and room a lesson (lessons, by teachUnitId) is played with; an unknown lesson is refused. */
    static JsonObject lessonToken(ApiCall call, ApiStore store) {
        JsonObject lesson = store.find("lessons", "teachUnitId", call.param("teachUnitId"));
        if (lesson == null) {
            return ApiServer.fail("no such lesson");
        }
        JsonObject token = new JsonObject();
        token.add("liveToken", lesson.get("liveToken"));
        token.add("liveRoomId", lesson.get("liveRoomId"));
        return ApiServer.ok(token);
    }

    /** The room token a student enters a lesson's room with (the lesson's liveToken); rs -1 for an unknown lesson. */
    static JsonObject joinRoomToken(ApiCall call, ApiStore store) {
        JsonObject lesson = store.find("lessons", "teachUnitId", call.param("teachUnitId"));
        if (lesson == null) {
            return ApiServer.fail("课程暂未生成");
        }
        JsonObject token = new JsonObject();
        token.add("access_token", lesson.get("liveToken"));
        return ApiServer.ok(token);
    }

    /**
     * The room token of a lesson's make-up recording: the webcast asked must be the lesson's make-up one (its teachUnits
     * row's playWebCastIdForMakeUp), played with the token of the lessons row recorded under that webcast.
     */
    static JsonObject makeUpRoomToken(ApiCall call, ApiStore store) {
        JsonObject unit = store.find("teachUnits", "teachUnitId", call.param("teachUnitId"));
        String webcast = call.param("playWebcastId");
        JsonObject recording = store.find("lessons", "playWebcastId", webcast);
        if (unit == null || !unit.has("playWebCastIdForMakeUp") || !unit.get("playWebCastIdForMakeUp").getAsString().equals(webcast) || recording == null) {
            return ApiServer.fail("课程暂未生成");
        }
        JsonObject token = new JsonObject();
        token.add("access_token", recording.get("liveToken"));
        return ApiServer.ok(token);
    }

    /** The short-video series a new student picks a teacher from (freeLearnSeries), each with its teachers and videos (linked on this server). */
    static JsonObject freeLearnSeries(ApiCall call, ApiStore store) {
        JsonArray series = store.table("freeLearnSeries").deepCopy();
        for (JsonElement e : series) {
            JsonArray videos = e.getAsJsonObject().getAsJsonArray("teacherMappings");
            for (int i = 0; i < videos.size(); i++) {
                videos.set(i, ApiServer.linked(call, videos.get(i).getAsJsonObject(), "videoUrl"));
            }
        }
        return ApiServer.ok(series);
    }

    /** The bullet comments on a teacher's videos (freeLearnDanmaku, by teacherId). */
    static JsonObject freeLearnDanmaku(ApiCall call, ApiStore store) {
        JsonArray comments = new JsonArray();
        for (JsonElement e : store.table("freeLearnDanmaku")) {
            if (e.getAsJsonObject().get("teacherId").getAsString().equals(call.param("teacherId"))) {
                comments.add(e.deepCopy());
            }
        }
        return ApiServer.ok(comments);
    }

    /** A like on a teacher's video (a teacherMapping of freeLearnSeries, by its id): its count goes up by one. */
    static JsonObject freeLearnLike(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("freeLearnSeries")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("teacherMappings")) {
                JsonObject mapping = m.getAsJsonObject();
                if (mapping.get("id").getAsString().equals(call.param("videoId"))) {
                    mapping.addProperty("likeCount", mapping.get("likeCount").getAsInt() + 1);
                    JsonObject message = new JsonObject();
                    message.addProperty("likeCount", mapping.get("likeCount").getAsInt());
                    return ApiServer.ok(message);
                }
            }
        }
        return ApiServer.fail("no such video");
    }

    /** The series a student picked (kept in freeSeriesUsers, one a student), which the home page's experience cards then show. */
    static JsonObject freeLearnChoose(ApiCall call, ApiStore store) {
        JsonObject row = store.find("freeSeriesUsers", "sunlandUid", call.param("sunlandUid"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("sunlandUid", call.param("sunlandUid"));
            store.table("freeSeriesUsers").add(row);
        }
        row.addProperty("seriesCourseId", Integer.parseInt(call.param("seriesCourseId")));
        return ApiServer.ok(new JsonObject());
    }

    private static boolean sameRecord(JsonObject r, ApiCall call) {
        String shortVideoId = call.param("shortVideoId") == null ? "0" : call.param("shortVideoId");
        return r.get("stuId").getAsString().equals(call.param("stuId"))
                && r.get("teachUnitId").getAsString().equals(call.param("teachUnitId"))
                && r.get("videoType").getAsString().equals(call.param("videoType"))
                && r.get("shortVideoId").getAsString().equals(shortVideoId);
    }

    /** Stores the fraction of a lesson a student watched; a lesson watched again moves to the top of the history. */
    static JsonObject insertStudyRecord(ApiCall call, ApiStore store) {
        JsonArray records = store.table("studyRecords");
        int lastId = 0;
        JsonObject record = null;
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            lastId = Math.max(lastId, r.get("recordId").getAsInt());
            if (sameRecord(r, call)) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("stuId", call.param("stuId"));
            record.addProperty("teachUnitId", Integer.parseInt(call.param("teachUnitId")));
            record.addProperty("videoType", call.param("videoType"));
            record.addProperty("shortVideoId", call.param("shortVideoId") == null ? "0" : call.param("shortVideoId"));
            records.add(record);
        }
        record.addProperty("recordId", lastId + 1);
        record.addProperty("studyProgress", Double.parseDouble(call.param("studyProgress")));
        record.addProperty("watchDevice", call.param("watchDevice"));
        record.addProperty("watchDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        return ApiServer.ok(new com.google.gson.JsonPrimitive(true));
    }

    /** The fraction of a lesson the student watched last time; none yet: refused. */
    static JsonObject studyRecordByUnitId(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("studyRecords")) {
            if (sameRecord(e.getAsJsonObject(), call)) {
                JsonObject progress = new JsonObject();
                progress.add("studyProgress", e.getAsJsonObject().get("studyProgress"));
                return ApiServer.ok(progress);
            }
        }
        return ApiServer.fail("no study record");
    }

    /** A student's study records with their lessons, newest first, a page at a time after recordId (0: from the top). */
    static JsonObject studyRecordsByStuId(ApiCall call, ApiStore store) {
        int after = Integer.parseInt(call.param("recordId"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : store.table("studyRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("stuId").getAsString().equals(call.param("stuId")) && (after == 0 || r.get("recordId").getAsInt() < after)) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> b.get("recordId").getAsInt() - a.get("recordId").getAsInt());
        JsonArray page = new JsonArray();
        for (JsonObject r : mine.subList(0, Math.min(pageSize, mine.size()))) {
            JsonObject item = r.deepCopy();
            JsonObject lesson = store.find("lessons", "teachUnitId", r.get("teachUnitId").getAsString());
            if (lesson != null) {
                for (String key : lesson.keySet()) {
                    if (!key.equals("liveToken") && !key.equals("liveRoomId")) {
                        item.add(key, lesson.get(key));
                    }
                }
            }
            page.add(item);
        }
        return ApiServer.ok(page);
    }

    /** Deletes the listed records (teachUnitsIdList: the history entries as JSON) of the student. */
    static JsonObject deleteStudyRecords(ApiCall call, ApiStore store) {
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(call.param("teachUnitsIdList")).getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("recordId").getAsInt());
        }
        JsonArray records = store.table("studyRecords");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i).getAsJsonObject();
            if (r.get("stuId").getAsString().equals(call.param("stuId")) && ids.contains(r.get("recordId").getAsInt())) {
                records.remove(i);
            }
        }
        return ApiServer.ok(new com.google.gson.JsonPrimitive("true"));
    }

    /** A lesson's outline (courseALessonOutlines, by unitId and, for a short video of it, videoId; 0 the lesson's own), or null. */
    private static JsonObject outlineOf(ApiCall call, ApiStore store) {
        String videoId = call.param("videoId") == null ? "0" : call.param("videoId");
        for (JsonElement e : store.table("courseALessonOutlines")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("teachUnitId").getAsString().equals(call.param("unitId")) && row.get("videoId").getAsString().equals(videoId)) {
                return row;
            }
        }
        return null;
    }

    /** The chapters of a lesson or of a short video of it: start time in seconds and title. */
    static JsonObject lessonChapters(ApiCall call, ApiStore store) {
        JsonObject outline = outlineOf(call, store);
        JsonObject message = new JsonObject();
        message.add("chapters", outline == null ? new JsonArray() : outline.get("chapters").deepCopy());
        return ApiServer.ok(message);
    }

    /** The knowledge points of a lesson: id, name, start time in seconds and the slide shown. */
    static JsonObject lessonKnowledgeNodes(ApiCall call, ApiStore store) {
        JsonObject outline = outlineOf(call, store);
        return ApiServer.ok(outline == null ? new JsonArray() : outline.get("knowledgeNodes").deepCopy());
    }

    /** A student's answer to a question asked in a live lesson (courseALiveAnswers; no answer when the sheet closed unanswered). */
    static JsonObject addQuestionAnswer(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", call.param("userId"));
        answer.addProperty("teachUnitId", call.param("teachUnitId"));
        answer.addProperty("questionId", call.param("questionId"));
        answer.addProperty("questionAnswers", call.param("questionAnswers"));
        store.table("courseALiveAnswers").add(answer);
        return ApiServer.ok(new com.google.gson.JsonPrimitive(true));
    }

    /** A student's feedback on a lesson in the player (courseAFeedbacks: user, lesson, the options ticked, live or not). */
    static JsonObject submitFeedback(ApiCall call, ApiStore store) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", call.param("userId"));
        feedback.addProperty("teachUnitId", call.param("teachUnitId"));
        feedback.addProperty("optionIds", call.param("optionIds"));
        feedback.addProperty("isLive", call.param("isLive"));
        store.table("courseAFeedbacks").add(feedback);
        return ApiServer.ok(null);
    }

    /** A lesson the student put in the system calendar (courseACalendarRecords: user, lesson id). */
    static JsonObject courseCalendarRecord(ApiCall call, ApiStore store) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", call.param("userId"));
        record.addProperty("id", call.param("id"));
        store.table("courseACalendarRecords").add(record);
        return ApiServer.ok(null);
    }

    /** Records that a user joined a lesson (lessonJoins: user, lesson, 1 live or 2 replay). */
    static JsonObject joinRecord(ApiCall call, ApiStore store) {
        JsonObject join = new JsonObject();
        join.addProperty("userId", call.param("userId"));
        join.addProperty("teachUnitId", call.param("teachUnitId"));
        join.addProperty("statisticsType", call.param("statisticsType"));
        store.table("lessonJoins").add(join);
        return ApiServer.ok(new com.google.gson.JsonPrimitive(true));
    }

    /** Whether gifts are on for a lesson (its giftFunction, 0 when the lesson has none). */
    static JsonObject giftFunction(ApiCall call, ApiStore store) {
        JsonObject lesson = store.find("lessons", "teachUnitId", call.param("courseId"));
        JsonObject state = new JsonObject();
        state.addProperty("isGiftFunction", lesson != null && lesson.has("giftFunction") ? lesson.get("giftFunction").getAsInt() : 0);
        return ApiServer.ok(state);
    }
}
