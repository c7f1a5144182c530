/*
 * Part of the API stand-in (see ApiServer): the course module's mock exams — a student's view of an
 * exam (its paper and the student's status), taking part in it, the answers of the record, handing
 * the paper in, the report marked against the paper's answers, its analysis and the exam's ranking — the mistakes
 * and favourites of the current term's subjects (counted from the collected questions) — and a package's exam plan
 * (province, exam dates with their subjects, the subjects and rounds a date offers, changing them
 * while changes are left) — and the VIP homework papers (questions with the student's answers and
 * the answer card, the student's result and the ranking) — and the older chapter practice's question
 * libraries of a package, their subjects and each subject's question counts — and a lesson looked
 * up by its teach-unit id (GoToVideoActivity) — and a lesson's rating (labels by score, the student's
 * score and feedback) and a lesson's quiz papers (both lists the player asks) — and an order's mock exams for the package exam list — kept in the store
 * (stubs/data/api-course-c.json).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CourseCHandlers {
    private CourseCHandlers() {
    }

    public static void register() {
        ApiServer.register("course/rest/tExam/queryStudentExamInfo", CourseCHandlers::studentExamInfo);
        ApiServer.register("course/rest/tExam/studentTakeExam", CourseCHandlers::takeExam);
        ApiServer.register("course/rest/tExam/submitAnswer", CourseCHandlers::submitExamAnswers);
        ApiServer.register("course/rest/tExam/submitPaper", CourseCHandlers::submitPaper);
        ApiServer.register("course/rest/tExam/queryStudentAnswerInfo", CourseCHandlers::answerInfo);
        ApiServer.register("course/sv/rest/mockExam/queryStudentExamList", CourseCHandlers::packageExams);
        ApiServer.register("course/rest/tQuestion/queryQuestionContent", CourseCHandlers::paperQuestions);
        ApiServer.register("course/rest/tQuestion/queryQuestionAnalyze", CourseCHandlers::paperAnalysis);
        ApiServer.register("course/rest/tExam/queryStudentExamReport", CourseCHandlers::examReport);
        ApiServer.register("course/rest/tExam/queryExamRank", CourseCHandlers::examRankList);
        String plan = "course/course/stuExamPlan/";
        ApiServer.register(plan + "checkNeedExamCourseIntroduction", (call, store) -> {
            JsonObject p = examPlan(store, call.param("orderDetailId"));
            JsonObject o = new JsonObject();
            o.addProperty("hasIntroduction", p == null || !p.has("introduction") ? 0 : 1);
            o.addProperty("needIntroduction", 0);
            return ApiServer.ok(o);
        });
        ApiServer.register(plan + "getExamCourseIntroduction", (call, store) -> {
            JsonObject p = examPlan(store, call.param("orderDetailId"));
            return p == null || !p.has("introduction") ? ApiServer.fail("no introduction") : ApiServer.ok(p.get("introduction"));
        });
        ApiServer.register(plan + "getStuExamArrDetailV2", (call, store) -> {
            JsonObject p = examPlan(store, call.param("ordDetailId"));
            return p == null ? ApiServer.ok(new JsonObject()) : ApiServer.ok(p.get("plan"));
        });
        ApiServer.register(plan + "updateExamProvince", CourseCHandlers::updateExamProvince);
        ApiServer.register(plan + "getOptionalExamCoursesWithLabels", (call, store) -> {
            JsonObject d = examDate(store, call.param("ordDetailId"), call.param("examTime"), call.param("period"));
            if (d == null) {
                return ApiServer.fail("当前时间段暂无可选科目");
            }
            JsonObject o = d.deepCopy();
            o.addProperty("ordDetailId", Long.parseLong(call.param("ordDetailId")));
            return ApiServer.ok(o);
        });
        ApiServer.register(plan + "getExamArrRoundDetail", (call, store) -> {
            JsonObject arr = examArr(store, call.param("ordDetailId"), call.param("examTime"), call.param("period"), call.param("chooseExamArrId"));
            JsonObject o = new JsonObject();
            JsonArray groups = arr == null || !arr.has("roundGroupList") ? new JsonArray() : arr.getAsJsonArray("roundGroupList");
            o.addProperty("totalSize", groups.size());
            o.add("roundGroupList", groups);
            return ApiServer.ok(o);
        });
        ApiServer.register(plan + "updateExamArrWithRound", CourseCHandlers::updateExamArr);
        ApiServer.register("mobile/mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action", (call, store) -> {
            JsonObject paper = store.find("homeworkPapers", "paperId", call.param("paperId"));
            return paper == null ? ApiServer.fail("no such paper") : ApiServer.ok(paper);
        });
        ApiServer.register("mobile/mobile_uc/my_tiku/retrieveAnsweredResultInfo.action", CourseCHandlers::homeworkResult);
        ApiServer.register("mobile/mobile_uc/my_tiku/confirmMyAnswer", CourseCHandlers::confirmAnswer);
        ApiServer.register("mobile/mobile_uc/live/getScoreLabelList.action", (call, store) -> {
            JsonObject o = new JsonObject();
            o.add("lables", store.table("scoreLabels"));
            return ApiServer.ok(o);
        });
        ApiServer.register("mobile/mobile_uc/live/getScoreRecord.action", (call, store) -> {
            for (JsonElement e : store.table("lessonRatings")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsString().equals(call.param("userId")) && r.get("teachUnitId").getAsString().equals(call.param("teachUnitId"))) {
                    return ApiServer.ok(r);
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("score", 0);
            return ApiServer.ok(none);
        });
        ApiServer.register("mobile/mobile_uc/live/addScoreRecord.action", (call, store) -> {
            JsonObject r = new JsonObject();
            r.addProperty("userId", call.param("userId"));
            r.addProperty("teachUnitId", call.param("teachUnitId"));
            r.addProperty("score", Integer.parseInt(call.param("score")));
            r.addProperty("feedback", call.param("feedback"));
            return ApiServer.ok(store.insert("lessonRatings", r));
        });
        ApiServer.register("tiku/exercise/homework/queryQuizPaperList", (call, store) -> {
            JsonObject o = new JsonObject();
            o.add("quizPapers", lessonQuizzes(store, call.param("teachUnitId"), call.param("studentId")));
            return ApiServer.ok(o);
        });
        ApiServer.register("mobile/mobile_uc/my_tiku/getQuizzesPaperList", (call, store) -> {
            JsonObject o = new JsonObject();
            o.add("quizzesPaperList", lessonQuizzes(store, call.param("teachUnitId"), call.param("userId")));
            return ApiServer.ok(o);
        });
        ApiServer.register("mobile/mobile_uc/my_lesson/getTeachUnitById.action", (call, store) -> {
            JsonObject unit = store.find("teachUnits", "teachUnitId", call.param("courseId"));
            return unit == null ? ApiServer.fail("not a lesson of this student") : ApiServer.ok(unit);
        });
        ApiServer.register("tiku/exercise/questionCollection/getQuestionCollectionCurrentTermSubject", CourseCHandlers::collectionSubjects);
        ApiServer.register("tiku/exercise/questionCollection/getQuestionCollectionAllTermSubject", CourseCHandlers::collectionTerms);
        String tiku = "mobile/mobile_uc/my_tiku/";
        ApiServer.register(tiku + "retrieveQuestionLibraryList.action", (call, store) ->
                ApiServer.ok(listOf("questionLibs", store, "questionLibraries", "packageId", call.param("packageId"))));
        ApiServer.register(tiku + "retrieveSubjectListByLibraryId.action", (call, store) ->
                ApiServer.ok(listOf("subjects", store, "practiceSubjects", "questionLibId", call.param("questionLibId"))));
        ApiServer.register(tiku + "retrieveSubjectQuestionCount", CourseCHandlers::subjectQuestionCounts);
    }

    /**
     * An answer of the older practice (an ordered practice, a chapter's paper) or of a homework paper: stored on the
     * question of the paper asked (userPaperId, the paper's or its questions'), wherever the data holds it, and the
     * answer card marks it right (1) or wrong (0) against the question's answer; stateCode "success" when it is right.
     */
    static JsonObject confirmAnswer(ApiCall call, ApiStore store) {
        String paperId = call.param("userPaperId");
        String questionId = call.param("questionId");
        String answer = call.param("questionResult");
        if (paperId == null || questionId == null || answer == null) {
            return ApiServer.fail("no such question");
        }
        for (String table : new String[] {"homeworkPapers", "practicePapers", "knowledgePapers"}) {
            for (JsonElement p : store.table(table)) {
                JsonObject paper = p.getAsJsonObject();
                for (JsonElement e : paper.getAsJsonArray("questionList")) {
                    JsonObject q = e.getAsJsonObject();
                    JsonElement owner = paper.has("userPaperId") ? paper.get("userPaperId") : q.get("userPaperId");
                    if (owner == null || !owner.getAsString().equals(paperId) || !q.get("questionId").getAsString().equals(questionId)) {
                        continue;
                    }
                    q.addProperty("questionResult", answer);
                    boolean right = answer.equals(q.get("resultContent").getAsString());
                    for (JsonElement c : paper.getAsJsonArray("cardList")) {
                        if (c.getAsJsonObject().get("questionId").getAsString().equals(questionId)) {
                            c.getAsJsonObject().addProperty("isAnswered", right ? 1 : 0);
                        }
                    }
                    JsonObject o = ApiServer.ok(null);
                    o.addProperty("stateCode", right ? "success" : "fail");
                    return o;
                }
            }
        }
        return ApiServer.fail("no such question");
    }

    /** The student's result on a homework paper: figures from its answer card, and the paper's ranking. */
    static JsonObject homeworkResult(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("homeworkPapers", "paperId", call.param("paperId"));
        if (paper == null) {
            return ApiServer.fail("no such paper");
        }
        int total = 0, correct = 0, shortAnswers = 0;
        for (JsonElement e : paper.getAsJsonArray("cardList")) {
            JsonObject card = e.getAsJsonObject();
            total++;
            if ("SHORT_ANSWER".equals(card.get("questionType").getAsString())) {
                shortAnswers++;
            } else if (card.get("isAnswered").getAsInt() == 1) {
                correct++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("questionTotal", total);
        o.addProperty("questionCorrect", correct);
        o.addProperty("shortAnswerNum", shortAnswers);
        o.add("totalTime", paper.get("usedTime"));
        o.addProperty("correctLevel", "超过了" + paper.get("beatRate").getAsInt() + "%的同学");
        o.add("rankList", paper.get("rankList"));
        return ApiServer.ok(o);
    }

    private static JsonObject examPlan(ApiStore store, String ordDetailId) {
        return ordDetailId == null ? null : store.find("examPlans", "ordDetailId", ordDetailId);
    }

    /** The province changes while the plan's province changes last; the dates follow the province. */
    static JsonObject updateExamProvince(ApiCall call, ApiStore store) {
        JsonObject p = examPlan(store, call.param("ordDetailId"));
        JsonObject province = call.param("provinceId") == null ? null : store.find("provinces", "id", call.param("provinceId"));
        if (p == null || province == null) {
            return ApiServer.fail("省份不存在");
        }
        JsonObject plan = p.getAsJsonObject("plan");
        int left = plan.get("provinceModifiableNumber").getAsInt();
        if (left <= 0) {
            return ApiServer.fail("考试省份变更次数已用完");
        }
        plan.addProperty("provinceModifiableNumber", left - 1);
        plan.addProperty("provinceId", province.get("id").getAsInt());
        plan.addProperty("provinceName", province.get("name").getAsString());
        return ApiServer.ok(plan);
    }

    /** A date's session (examTime + period) as the change page reads it: the allotted subject and the choices. */
    private static JsonObject examDate(ApiStore store, String ordDetailId, String examTime, String period) {
        JsonObject p = examPlan(store, ordDetailId);
        if (p == null || !p.has("sessions")) {
            return null;
        }
        for (JsonElement e : p.getAsJsonArray("sessions")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("examTime").getAsString().equals(examTime) && d.get("period").getAsString().equals(period)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject examArr(ApiStore store, String ordDetailId, String examTime, String period, String examArrId) {
        JsonObject d = examDate(store, ordDetailId, examTime, period);
        if (d == null || examArrId == null) {
            return null;
        }
        for (JsonElement e : d.getAsJsonArray("examArrList")) {
            if (e.getAsJsonObject().get("examArrId").getAsString().equals(examArrId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The chosen subject (with its rounds) becomes the session's allotted one and the plan's subject that date. */
    static JsonObject updateExamArr(ApiCall call, ApiStore store) {
        String ordDetailId = call.param("ordDetailId"), examTime = call.param("examTime"), period = call.param("period");
        JsonObject p = examPlan(store, ordDetailId);
        JsonObject arr = examArr(store, ordDetailId, examTime, period, call.param("chooseExamArrId"));
        String rounds = call.param("chooseRoundIds");
        if (p == null || arr == null || rounds == null || rounds.isEmpty()) {
            return ApiServer.fail("科目不存在");
        }
        JsonObject plan = p.getAsJsonObject("plan");
        int left = plan.get("courseModifiableNumber").getAsInt();
        if (left <= 0) {
            return ApiServer.fail("考试科目变更次数已用完");
        }
        plan.addProperty("courseModifiableNumber", left - 1);
        JsonObject allot = new JsonObject();
        allot.add("examArrId", arr.get("examArrId"));
        allot.add("subjectId", arr.get("subjectId"));
        allot.add("subjectName", arr.get("subjectName"));
        JsonArray chosen = new JsonArray();
        for (JsonElement g : arr.getAsJsonArray("roundGroupList")) {
            for (JsonElement r : g.getAsJsonObject().getAsJsonArray("roundGroup")) {
                if (("," + rounds + ",").contains("," + r.getAsJsonObject().get("roundId").getAsString() + ",")) {
                    chosen.add(r);
                }
            }
        }
        allot.add("roundGruop", chosen);
        examDate(store, ordDetailId, examTime, period).add("hasAllotExamArr", allot);
        for (JsonElement e : plan.getAsJsonArray("examSubjectArrangeDTOs")) {
            if (e.getAsJsonObject().get("examTime").getAsString().equals(examTime)) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("subjectArrangeDTOs")) {
                    if (s.getAsJsonObject().get("period").getAsString().equals(period)) {
                        s.getAsJsonObject().add("subjectId", arr.get("subjectId"));
                        s.getAsJsonObject().add("subjectName", arr.get("subjectName"));
                    }
                }
            }
        }
        return ApiServer.ok(null);
    }

    /** The exam with its paper, and this student's status in it (NOT_ATTEND until taken part). */
    static JsonObject studentExamInfo(ApiCall call, ApiStore store) {
        JsonObject exam = store.find("mockExams", "examId", call.param("examId"));
        if (exam == null) {
            return ApiServer.fail("no such exam");
        }
        JsonObject info = exam.deepCopy();
        JsonObject taking = taking(store, call.param("examId"), call.param("studentId"));
        info.addProperty("studentExamStatus", taking == null ? "NOT_ATTEND" : taking.get("status").getAsString());
        return ApiServer.ok(info);
    }

    /** The student takes part: the exam is now NOT_SUBMIT for them until the paper is handed in. */
    static JsonObject takeExam(ApiCall call, ApiStore store) {
        if (store.find("mockExams", "examId", call.param("examId")) == null) {
            return ApiServer.fail("no such exam");
        }
        if (taking(store, call.param("examId"), call.param("studentId")) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("examId", call.param("examId"));
            row.addProperty("studentId", call.param("studentId"));
            row.addProperty("ordDetailId", call.param("ordDetailId"));
            row.addProperty("status", "NOT_SUBMIT");
            row.addProperty("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            store.insert("mockExamStudents", row);
            row.add("recordId", row.get("id"));
        }
        return ApiServer.ok(null);
    }

    /** Answers of a taken exam's record, each kept once per question (and sub-question): a later answer replaces it. */
    static JsonObject submitExamAnswers(ApiCall call, ApiStore store) {
        String recordId = call.param("recordId");
        JsonArray answers = call.data().getAsJsonArray("answerList");
        if (store.find("mockExamStudents", "recordId", recordId) == null || answers == null) {
            return ApiServer.fail("no such record");
        }
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("recordId", recordId);
            JsonArray table = store.table("mockExamAnswers");
            for (int i = table.size() - 1; i >= 0; i--) {
                JsonObject old = table.get(i).getAsJsonObject();
                if (old.get("recordId").getAsString().equals(recordId) && same(old, a, "questionId") && same(old, a, "questionSubId")) {
                    table.remove(i);
                }
            }
            table.add(a);
        }
        return ApiServer.ok(null);
    }

    /** The student's record of an exam being taken, with the seconds left of the paper's time and the answer card by question type. */
    static JsonObject answerInfo(ApiCall call, ApiStore store) {
        JsonObject exam = store.find("mockExams", "examId", call.param("examId"));
        JsonObject record = taking(store, call.param("examId"), call.param("studentId"));
        if (exam == null || record == null) {
            return ApiServer.fail("no such record");
        }
        JsonObject o = new JsonObject();
        o.add("recordId", record.get("recordId"));
        o.addProperty("leftTime", exam.get("totalTime").getAsInt() * 60);
        JsonArray card = new JsonArray();
        mark(store, exam, record, card);
        o.add("studentAnswerInfo", card);
        return ApiServer.ok(o);
    }

    /**
     * The mock exams of an order detail (the form's bizContent), a page of them, each with the status of that order's
     * record (NOT_ATTEND without one) and, once handed in, its score; in the gateway's form (statusCode 0, data).
     */
    static JsonObject packageExams(ApiCall call, ApiStore store) {
        JsonObject biz = com.google.gson.JsonParser.parseString(call.param("bizContent")).getAsJsonObject();
        String ordDetailId = biz.get("ordDetailId").getAsString();
        int pageNo = biz.get("pageNo").getAsInt(), pageSize = biz.get("pageSize").getAsInt();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.table("mockExams")) {
            JsonObject exam = e.getAsJsonObject();
            if (!exam.has("ordDetailId") || !exam.get("ordDetailId").getAsString().equals(ordDetailId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"examName", "paperId", "questionAmount", "examStartTime", "examEndTime", "ordDetailId"}) {
                row.add(f, exam.get(f));
            }
            row.add("exerciseExamId", exam.get("examId"));
            row.addProperty("paperIdSource", "new");
            JsonObject record = null;
            for (JsonElement r : store.table("mockExamStudents")) {
                JsonObject taken = r.getAsJsonObject();
                if (taken.get("examId").getAsString().equals(exam.get("examId").getAsString()) && ordDetailId.equals(taken.get("ordDetailId").getAsString())) {
                    record = taken;
                }
            }
            row.addProperty("studentExamStatus", record == null ? "NOT_ATTEND" : record.get("status").getAsString());
            if (record != null && "COMPLETE".equals(record.get("status").getAsString())) {
                row.addProperty("score", mark(store, exam, record, null)[0]);
            }
            all.add(row);
        }
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", pageSize);
        data.addProperty("total", all.size());
        data.add("rows", rows);
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 0);
        o.add("data", data);
        return o;
    }

    /** A paper's questions without their answers and analyses, each with the record's stored answer as the student's. */
    static JsonObject paperQuestions(ApiCall call, ApiStore store) {
        JsonObject exam = store.find("mockExams", "paperId", call.param("paperId"));
        if (exam == null) {
            return ApiServer.fail("no such paper");
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.remove("answer");
            q.remove("analysis");
            for (JsonElement a : store.table("mockExamAnswers")) {
                JsonObject row = a.getAsJsonObject();
                if (row.get("recordId").getAsString().equals(call.param("recordId")) && same(row, q, "questionId")) {
                    q.add("studentAnswer", row.get("answer"));
                }
            }
            questions.add(q);
        }
        return ApiServer.ok(questions);
    }

    /**
     * A taken exam's paper with its answers: each question with the student's answer, right (1), wrong (2) or not
     * answered (4), the score it got and the seconds spent on it.
     */
    static JsonObject paperAnalysis(ApiCall call, ApiStore store) {
        JsonObject exam = store.find("mockExams", "examId", call.param("examId"));
        JsonObject record = exam == null ? null : taking(store, call.param("examId"), call.param("studentId"));
        if (record == null) {
            return ApiServer.fail("no such record");
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.add("questionAnswer", q.get("answer"));
            q.addProperty("correct", 4);
            q.addProperty("studentScore", 0);
            for (JsonElement a : store.table("mockExamAnswers")) {
                JsonObject row = a.getAsJsonObject();
                if (row.get("recordId").getAsString().equals(record.get("recordId").getAsString()) && same(row, q, "questionId") && row.has("answer")) {
                    boolean right = row.get("answer").getAsString().equals(q.get("answer").getAsString());
                    q.add("studentAnswer", row.get("answer"));
                    q.add("answerTime", row.get("answerTime"));
                    q.addProperty("correct", right ? 1 : 2);
                    q.addProperty("studentScore", right ? q.get("score").getAsDouble() : 0);
                }
            }
            questions.add(q);
        }
        return ApiServer.ok(questions);
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return String.valueOf(a.get(field)).equals(String.valueOf(b.get(field)));
    }

    /** The paper is handed in: the record is COMPLETE and is marked. */
    static JsonObject submitPaper(ApiCall call, ApiStore store) {
        JsonObject row = store.find("mockExamStudents", "recordId", call.param("recordId"));
        if (row == null) {
            return ApiServer.fail("no such record");
        }
        row.addProperty("status", "COMPLETE");
        return ApiServer.ok(null);
    }

    /** A lesson's quiz papers (lessonQuizzes), each one the student has handed in COMPLETE with that record's id. */
    private static JsonArray lessonQuizzes(ApiStore store, String teachUnitId, String studentId) {
        JsonArray papers = new JsonArray();
        for (JsonElement e : store.table("lessonQuizzes")) {
            if (!e.getAsJsonObject().get("teachUnitId").getAsString().equals(teachUnitId)) {
                continue;
            }
            JsonObject paper = e.getAsJsonObject().deepCopy();
            for (JsonElement r : store.table("courseBHomeworkRecords")) {
                JsonObject record = r.getAsJsonObject();
                if (record.get("studentId").getAsString().equals(studentId) && record.get("paperCode").getAsString().equals(paper.get("paperId").getAsString())
                        && record.has("submitted") && record.get("submitted").getAsBoolean()) {
                    paper.addProperty("quizzesPaperStatusCode", "COMPLETE");
                    paper.addProperty("recordId", record.get("id").getAsString());
                }
            }
            papers.add(paper);
        }
        return papers;
    }

    /**
     * A subject's mock-exam row (a lesson row of type exam naming its exerciseExamId) filled from the exam and the
     * student's record: name, paper, times, seconds to its end, and its state (NOT_START before it opens, then the
     * record's NOT_SUBMIT or COMPLETE with the score, NOT_ATTEND or NOT_ATTEND_EXAM_END without one). Other rows stay.
     */
    static void fillExamRow(ApiStore store, JsonObject row, String studentId) {
        JsonObject exam = row.has("exerciseExamId") ? store.find("mockExams", "examId", row.get("exerciseExamId").getAsString()) : null;
        if (exam == null) {
            return;
        }
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        long start = java.time.LocalDateTime.parse(exam.get("examStartTime").getAsString(), format).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = java.time.LocalDateTime.parse(exam.get("examEndTime").getAsString(), format).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long now = System.currentTimeMillis();
        row.add("mockExamName", exam.get("examName"));
        row.add("exercisePaperId", exam.get("paperId"));
        row.addProperty("startTime", start);
        row.addProperty("endTime", end);
        row.addProperty("leftTime", Math.max(0, (end - now) / 1000));
        JsonObject record = taking(store, exam.get("examId").getAsString(), studentId);
        String status = record != null ? record.get("status").getAsString() : now < start ? "NOT_START" : now > end ? "NOT_ATTEND_EXAM_END" : "NOT_ATTEND";
        row.addProperty("statusCode", status);
        if ("COMPLETE".equals(status)) {
            row.addProperty("score", String.valueOf(mark(store, exam, record, null)[0]));
        }
    }

    /** A record's score: the paper's score of each question whose stored answer is its answer, with the seconds spent. */
    private static double[] mark(ApiStore store, JsonObject exam, JsonObject record, JsonArray perType) {
        double score = 0;
        int correct = 0, seconds = 0;
        JsonObject types = new JsonObject();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject answer = null;
            for (JsonElement a : store.table("mockExamAnswers")) {
                JsonObject row = a.getAsJsonObject();
                if (row.get("recordId").getAsString().equals(record.get("recordId").getAsString()) && same(row, q, "questionId")) {
                    answer = row;
                }
            }
            boolean right = answer != null && answer.has("answer") && answer.get("answer").getAsString().equals(q.get("answer").getAsString());
            if (right) {
                score += q.get("score").getAsDouble();
                correct++;
            }
            if (answer != null && answer.has("answerTime")) {
                seconds += answer.get("answerTime").getAsInt();
            }
            if (perType != null) {
                String type = q.get("typeName").getAsString();
                if (!types.has(type)) {
                    JsonObject group = new JsonObject();
                    group.addProperty("questionTypeName", type);
                    group.add("questionTypeAnswerInfo", new JsonArray());
                    types.add(type, group);
                    perType.add(group);
                }
                JsonObject cell = new JsonObject();
                cell.add("questionId", q.get("questionId"));
                cell.add("sequence", q.get("sequence"));
                cell.addProperty("answered", answer == null ? 0 : 1);
                cell.addProperty("correct", answer == null ? 4 : right ? 1 : 2); // ExamAnswerOptionsView: 1 right, 2 wrong, 4 unanswered
                types.getAsJsonObject(type).getAsJsonArray("questionTypeAnswerInfo").add(cell);
            }
        }
        return new double[]{score, correct, seconds};
    }

    /** The handed-in records of an exam, best score first (the shorter time first on a tie), with their rank. */
    static JsonArray examRanking(ApiStore store, String examId) {
        JsonObject exam = store.find("mockExams", "examId", examId);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if (exam != null) {
            for (JsonElement e : store.table("mockExamStudents")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("examId").getAsString().equals(examId) && "COMPLETE".equals(record.get("status").getAsString())) {
                    double[] m = mark(store, exam, record, null);
                    JsonObject r = new JsonObject();
                    r.add("stuId", record.get("studentId"));
                    // a record made when the student took the exam carries no name: the student's own, as the account gives it
                    JsonObject user = store.find("users", "userId", record.get("studentId").getAsString());
                    r.addProperty("stuName", record.has("studentName") ? record.get("studentName").getAsString()
                            : user == null ? "" : user.get("nickName").getAsString());
                    r.addProperty("totalScore", m[0]);
                    r.addProperty("answerPaperTime", (int) m[2]);
                    rows.add(r);
                }
            }
        }
        rows.sort((a, b) -> a.get("totalScore").getAsDouble() != b.get("totalScore").getAsDouble()
                ? Double.compare(b.get("totalScore").getAsDouble(), a.get("totalScore").getAsDouble())
                : Integer.compare(a.get("answerPaperTime").getAsInt(), b.get("answerPaperTime").getAsInt()));
        JsonArray ranking = new JsonArray();
        for (JsonObject r : rows) {
            r.addProperty("rank", ranking.size() + 1);
            ranking.add(r);
        }
        return ranking;
    }

    /**
     * The ranking as the rank page reads it (ExamRankListHeaderView, ExamRankListAdapter): the asking student's row first
     * when they handed in, then every ranked row.
     */
    static JsonObject examRankList(ApiCall call, ApiStore store) {
        JsonArray ranking = examRanking(store, call.param("examId"));
        JsonArray rows = new JsonArray();
        for (JsonElement r : ranking) {
            if (r.getAsJsonObject().get("stuId").getAsString().equals(call.param("studentId"))) {
                rows.add(r.deepCopy());
            }
        }
        rows.addAll(ranking);
        return ApiServer.ok(rows);
    }

    /** The student's report on an exam: marking until handed in; then the score, rate, rank and the answer card by question type. */
    static JsonObject examReport(ApiCall call, ApiStore store) {
        JsonObject exam = store.find("mockExams", "examId", call.param("examId"));
        JsonObject record = exam == null ? null : taking(store, call.param("examId"), call.param("studentId"));
        if (record == null) {
            return ApiServer.fail("no such record");
        }
        JsonArray perType = new JsonArray();
        double[] m = mark(store, exam, record, perType);
        int questions = exam.getAsJsonArray("questions").size();
        JsonObject report = new JsonObject();
        report.add("studentExamStatus", record.get("status"));
        report.add("startTime", record.get("startTime"));
        report.addProperty("totalScore", m[0]);
        report.add("paperScore", exam.get("score"));
        report.addProperty("answerPaperTime", (int) m[2]);
        report.addProperty("scoreRate", Math.round(100 * m[1] / questions) + "%");
        report.add("paperDifficulty", exam.get("difficulty"));
        report.add("hint", exam.get("hint"));
        JsonArray ranking = examRanking(store, call.param("examId"));
        report.addProperty("totalStudentNum", ranking.size());
        for (JsonElement r : ranking) {
            if (r.getAsJsonObject().get("stuId").getAsString().equals(call.param("studentId"))) {
                report.add("rank", r.getAsJsonObject().get("rank"));
            }
        }
        report.add("studentAnswerInfo", perType);
        return ApiServer.ok(report);
    }

    private static JsonObject taking(ApiStore store, String examId, String studentId) {
        for (JsonElement e : store.table("mockExamStudents")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("examId").getAsString().equals(examId) && row.get("studentId").getAsString().equals(studentId)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The current term's packages with their subjects, each subject counting the student's collected questions of the
     * asked kind (mistakes or favourites, kept in questionCollections) among the subject's questions.
     */
    static JsonObject collectionSubjects(ApiCall call, ApiStore store) {
        String kind = "FAVORITE_QUESTION_EXERCISE".equals(call.param("type")) ? "FAVORITE" : "WRONG";
        JsonArray teams = new JsonArray();
        for (JsonElement e : store.table("mistakeTerms")) {
            JsonObject team = e.getAsJsonObject().deepCopy();
            JsonArray subjects = new JsonArray();
            for (JsonElement s : team.remove("subjects").getAsJsonArray()) {
                JsonObject subject = s.getAsJsonObject().deepCopy();
                JsonArray questions = subject.remove("questionIds").getAsJsonArray();
                int count = 0;
                for (JsonElement c : store.table("questionCollections")) {
                    JsonObject row = c.getAsJsonObject();
                    if (row.get("studentId").getAsString().equals(call.param("studentId")) && row.get("type").getAsString().equals(kind)
                            && questions.contains(new com.google.gson.JsonPrimitive(row.get("questionId").getAsInt()))) {
                        count++;
                    }
                }
                subject.addProperty("questionCollectionCount", count);
                subject.addProperty("totalQuestionNum", questions.size());
                subjects.add(subject);
            }
            team.add("currentSubjectList", subjects);
            teams.add(team);
        }
        return ApiServer.ok(teams);
    }

    /** One package's (ordDetailId's) terms, each with its subjects counted as collectionSubjects counts them. */
    static JsonObject collectionTerms(ApiCall call, ApiStore store) {
        JsonArray terms = new JsonArray();
        for (JsonElement e : collectionSubjects(call, store).getAsJsonArray("resultMessage")) {
            JsonObject team = e.getAsJsonObject();
            if (team.get("ordDetailId").getAsString().equals(call.param("ordDetailId"))) {
                JsonObject term = new JsonObject();
                term.add("term", team.get("term"));
                term.add("subjectList", team.get("currentSubjectList"));
                terms.add(term);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentTerm", 1);
        o.add("termList", terms);
        return ApiServer.ok(o);
    }

    /** The rows of a table whose field equals value, under the given key. */
    static JsonObject listOf(String key, ApiStore store, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table(table)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.getAsString().equals(value)) {
                rows.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.add(key, rows);
        return o;
    }

    /** The counts of the given subjects (comma separated), in their order, the student's favourites counted from the store; a subject not kept counts 0. */
    static JsonObject subjectQuestionCounts(ApiCall call, ApiStore store) {
        JsonArray counts = new JsonArray();
        String ids = call.param("subjectIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonObject subject = store.find("practiceSubjects", "subjectId", id);
            JsonObject count = new JsonObject();
            count.addProperty("subjectId", Integer.parseInt(id));
            for (String f : new String[]{"testNum", "totalNum", "finishedNum", "falseNum", "fastFinishedNum",
                    "fastTotalNum"}) {
                count.addProperty(f, subject != null && subject.has(f) ? subject.get(f).getAsInt() : 0);
            }
            count.addProperty("favoriteNum", CourseBHandlers.favoriteCount(store, call.param("userId"), id));
            counts.add(count);
        }
        JsonObject o = new JsonObject();
        o.add("subjectQuestionCount", counts);
        return ApiServer.ok(o);
    }
}
