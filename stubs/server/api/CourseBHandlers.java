/*
 * Part of the API stand-in (see ApiServer): the question bank of the course module — exercise papers
 * and their guides, answers, results and collections, kept in the store (stubs/data/api-course-b.json);
 * a student's question-bank packages (stuPackages) and exercise records (packageRecords: by package, term
 * and subject, paged newest first); the older package list (the user's coursePackages, course-a's); a subject's
 * lessons with their handouts, make-up handout and audio (teachUnits: each on the day dayOffset days from today; handout and audio links
 * made absolute on this server) and its package material (packageDatums) for the download screen; the schedule's
 * class days and the lessons of given days (from teachUnits, beginTime dated on the lesson's day); a subject's lessons for its detail page;
 * the question bank's home: the current term's subjects (course-c's mistakeTerms) with the questions answered of each;
 * a lesson's homework paper on the student's record and its hand-in (courseBHomeworkRecords), its result with the
 * paper's difficulty (homework, real exam and mock paper alike); a homework's ranking
 * (other students' exerciseResults of the paper with the hand-ins of courseBHomeworkRecords, marked);
 * a package's subjects, a subject's chapters and nodes (courseBChapters); a mistakes / favourites exercise with its
 * hand-in and result (courseBCollectionRecords); the after-class subjects and papers (courseBAfterClassPapers); a
 * subject's real exam and mock papers (courseBRealPapers, courseBMockPapers).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CourseBHandlers {
    private CourseBHandlers() {
    }

    public static void register() {
        ApiServer.register("tiku/exercise/homePage/getIntelligentExerciseLabel", (call, store) -> {
            if (store.table("mistakeTerms").size() > 0) {
                return ApiServer.ok(null);
            }
            JsonObject none = ApiServer.fail("no question bank");
            none.addProperty("rs", -1);
            return none;
        });
        ApiServer.register("tiku/exercise/homePage/getCurrentTermSubjectAndExerciseInfo", CourseBHandlers::currentTermSubjects);
        ApiServer.register("tiku/exercise/common/getExerciseGuide", CourseBHandlers::exerciseGuide);
        ApiServer.register("tiku/exercise/common/getExamExerciseRankingList", CourseBHandlers::rankingList);
        ApiServer.register("tiku/exercise/homework/queryRankingList", CourseBHandlers::homeworkRanking);
        ApiServer.register("tiku/exercise/chapterExerciseV3/getLastNodeQuestions", CourseBHandlers::nodeQuestions);
        ApiServer.register("tiku/exercise/chapterExerciseV3/submitExercise", CourseBHandlers::submitExercise);
        ApiServer.register("tiku/exercise/questionCollection/addToFavoriteQuestionCollection", CourseBHandlers::addFavorite);
        ApiServer.register("tiku/exercise/questionCollection/removeFromQuestionCollection", CourseBHandlers::removeFavorite);
        ApiServer.register("tiku/exercise/common/queryStuAllPackages", CourseBHandlers::studentPackages);
        ApiServer.register("tiku/exercise/exerciseRecord/queryStuPaperRecordInfo", CourseBHandlers::recordTerms);
        ApiServer.register("tiku/exercise/exerciseRecord/queryStuPaperRecordBySubject", CourseBHandlers::subjectRecords);
        ApiServer.register("mobile/mobile_uc/my_lesson_upgrade/getUserPackages.action", CourseAHandlers::userPackages);
        ApiServer.register("course/course/studyTab/getTeachUnitsBySubjectId", CourseBHandlers::subjectLessons);
        ApiServer.register("course/course/lessonUpgrade/queryPackageDatum", CourseBHandlers::packageDatums);
        ApiServer.register("course/course/lessonUpgrade/getTeachUnitCalendar", CourseBHandlers::classDays);
        ApiServer.register("course/course/lessonUpgrade/getTeachUnitsBySubjectId", CourseBHandlers::subjectDetailLessons);
        ApiServer.register("course/course/lessonUpgrade/getLessonAndMockListByDate", CourseBHandlers::lessonsOfDays);
        ApiServer.register("tiku/exercise/homework/queryHomeworkPaperContentByCondition", CourseBHandlers::homeworkPaper);
        ApiServer.register("tiku/exercise/homework/submitHomework", CourseBHandlers::submitHomework);
        ApiServer.register("tiku/exercise/homework/queryHomeworkResult", CourseBHandlers::homeworkResult);
        ApiServer.register("tiku/exercise/common/queryStuSubjectExerciseInfo", CourseBHandlers::packageTermSubjects);
        ApiServer.register("tiku/exercise/realExamExercise/queryRealExamPapersBySubjectId", (call, store) -> subjectPapers(call, store, "courseBRealPapers"));
        ApiServer.register("tiku/exercise/mockExamination/queryMockExamination", (call, store) -> subjectPapers(call, store, "courseBMockPapers"));
        ApiServer.register("tiku/exercise/afterClassExercise/getCurrentTermSubject", CourseBHandlers::afterClassSubjects);
        ApiServer.register("tiku/exercise/questionCollection/queryStuQuestionCollectionInfo", CourseBHandlers::favoriteTerms);
        ApiServer.register("tiku/exercise/afterClassExercise/getAfterClassExerciseList", CourseBHandlers::afterClassPapers);
        ApiServer.register("tiku/exercise/questionCollection/getQuestionCollectionExerciseQuestionList", CourseBHandlers::collectionExercise);
        ApiServer.register("tiku/exercise/questionCollection/questionCollectionExerciseSubmit", CourseBHandlers::submitCollectionExercise);
        ApiServer.register("tiku/exercise/questionCollection/getQuestionCollectionExerciseResult", CourseBHandlers::collectionExerciseResult);
        ApiServer.register("tiku/exercise/chapterExerciseV3/getSubjectFirstLevelNodes", CourseBHandlers::subjectChapters);
        ApiServer.register("tiku/exercise/chapterExerciseV3/getSubjectLastLevelNodes", CourseBHandlers::chapterNodes);
        ApiServer.register("tiku/exercise/chapterExerciseV3/getNextExerciseNode", CourseBHandlers::nextExerciseNode);
        String tiku = "mobile/mobile_uc/my_tiku/";
        ApiServer.register(tiku + "retrievePersonalSubjectInfo", CourseBHandlers::subjectInfo);
        ApiServer.register(tiku + "retrieveFastQuestionDetailList", CourseBHandlers::fastQuestions);
        ApiServer.register(tiku + "addToFavoriteQuestion", CourseBHandlers::addFavoriteQuestion);
        ApiServer.register(tiku + "deleteQuestionsFromFavoriteList.action", CourseBHandlers::deleteFavoriteQuestions);
        ApiServer.register(tiku + "retrieveFavoriteQuestionList.action", CourseBHandlers::favoriteQuestions);
        ApiServer.register(tiku + "retrieveFavoriteQuestionTypeList.action", CourseBHandlers::favoriteQuestionTypes);
        ApiServer.register(tiku + "retrieveKnowledgeTree", CourseBHandlers::knowledgeTree);
        ApiServer.register(tiku + "retrieveKnowledgeTreeQuestionCount", CourseBHandlers::knowledgeTreeCounts);
        ApiServer.register(tiku + "retrieveQuestionDetailList", CourseBHandlers::knowledgeQuestions);
        ApiServer.register(tiku + "clearUserPaper.action", CourseBHandlers::clearKnowledgePaper);
        ApiServer.register(tiku + "retrieveWrongQuestionDetailList", CourseBHandlers::wrongQuestions);
        ApiServer.register(tiku + "deleteQuestionsFromIncorrect", CourseBHandlers::removeWrongQuestion);
        ApiServer.register(tiku + "retrieveWrongTypeList.action", (call, store) -> ApiServer.ok(store.table("questionErrorTypes")));
        ApiServer.register(tiku + "confirmWrongQuestionInfo.action", CourseBHandlers::reportQuestionError);
        ApiServer.register(tiku + "retrieveUserQuestionHistory.action", (call, store) -> ApiServer.ok(new JsonObject()));
    }

    /**
     * A lesson's homework paper (exercisePapers by paperCode) on the student's record (courseBHomeworkRecords, made on
     * the first request): rs -1 with the record once it is handed in.
     */
    static JsonObject homeworkPaper(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("exercisePapers", "paperCode", call.param("paperCode"));
        if (paper == null) {
            return ApiServer.fail("no such paper");
        }
        JsonObject record = null;
        for (JsonElement e : store.table("courseBHomeworkRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(call.param("studentId"))
                    && r.get("paperCode").equals(paper.get("paperCode"))) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("studentId", call.param("studentId"));
            record.add("paperCode", paper.get("paperCode"));
            record.addProperty("teachUnitId", call.param("teachUnitId"));
            record.add("answers", new JsonArray());
            record.addProperty("submitted", false);
            store.insert("courseBHomeworkRecords", record);
        }
        JsonObject content = new JsonObject();
        content.add("recordId", record.get("id"));
        content.add("paperCode", paper.get("paperCode"));
        content.add("recordName", paper.get("paperName"));
        content.addProperty("total", paper.getAsJsonArray("questions").size());
        JsonArray questions = paper.getAsJsonArray("questions").deepCopy();
        IntelligentExerciseHandlers.number(questions);
        content.add("questionList", questions);
        JsonObject answer = ApiServer.ok(content);
        if (record.get("submitted").getAsBoolean()) {
            answer.addProperty("rs", -1);
        }
        return answer;
    }

    /** The student's exercise record of a paper (exerciseRecords), or null. */
    private static JsonObject studentRecord(ApiStore store, String studentId, JsonObject paper) {
        JsonObject found = null;
        for (JsonElement e : store.table("exerciseRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && r.has("paperCode")
                    && r.get("paperCode").equals(paper.get("paperCode"))) {
                found = r;
            }
        }
        return found;
    }

    private static boolean answered(ApiStore store, String studentId, JsonElement questionId) {
        for (JsonElement r : store.table("exerciseRecords")) {
            JsonObject record = r.getAsJsonObject();
            if (record.get("studentId").getAsString().equals(studentId)
                    && record.getAsJsonObject("answers").has(questionId.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A package's terms (mistakeTerms by ordDetailId) with each subject's questions and those the student answered. */
    static JsonObject packageTermSubjects(ApiCall call, ApiStore store) {
        JsonArray termList = new JsonArray();
        for (JsonElement e : store.table("mistakeTerms")) {
            JsonObject term = e.getAsJsonObject();
            if (!term.get("ordDetailId").getAsString().equals(call.param("ordDetailId"))) {
                continue;
            }
            JsonArray subjects = new JsonArray();
            for (JsonElement s : term.getAsJsonArray("subjects")) {
                JsonObject subject = new JsonObject();
                subject.add("subjectId", s.getAsJsonObject().get("subjectId"));
                subject.add("subjectName", s.getAsJsonObject().get("subjectName"));
                JsonArray questions = s.getAsJsonObject().getAsJsonArray("questionIds");
                int done = 0;
                for (JsonElement q : questions) {
                    done += answered(store, call.param("studentId"), q) ? 1 : 0;
                }
                subject.addProperty("questionCount", questions.size());
                subject.addProperty("doneQuestionCount", done);
                subjects.add(subject);
            }
            JsonObject o = new JsonObject();
            o.add("term", term.get("term"));
            o.add("subjectList", subjects);
            termList.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("termList", termList);
        return ApiServer.ok(result);
    }

    /** A last-level node of a chapter with its paper's questions and those the student answered there. */
    private static JsonObject nodeWithCounts(ApiStore store, String studentId, JsonObject node) {
        JsonObject out = node.deepCopy();
        JsonObject paper = store.find("exercisePapers", "lastLevelNodeId", node.get("lastLevelNodeId").getAsString());
        int total = 0;
        int done = 0;
        JsonObject record = null;
        if (paper != null) {
            total = paper.getAsJsonArray("questions").size();
            record = studentRecord(store, studentId, paper);
            done = record == null ? 0 : record.getAsJsonObject("answers").size();
        }
        out.addProperty("questionCount", total);
        out.addProperty("doneQuestionCount", done);
        out.addProperty("recordId", record == null ? -1 : record.get("id").getAsInt());
        out.addProperty("hasSubmit", record != null && "SUBMIT".equals(record.has("status") ? record.get("status").getAsString() : "") ? 1 : 0);
        return out;
    }

    /** A subject's chapters (courseBChapters) with their questions counted over their last-level nodes; total: all of them. */
    static JsonObject subjectChapters(ApiCall call, ApiStore store) {
        JsonArray chapters = new JsonArray();
        for (JsonElement e : store.table("courseBChapters")) {
            JsonObject chapter = e.getAsJsonObject();
            if (!chapter.get("subjectId").getAsString().equals(call.param("subjectId"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String key : new String[] {"firstLevelNodeId", "firstLevelNodeSequence", "firstLevelNodeName"}) {
                o.add(key, chapter.get(key));
            }
            int total = 0;
            int done = 0;
            for (JsonElement n : lastLevelNodes(chapter)) {
                JsonObject node = nodeWithCounts(store, call.param("studentId"), n.getAsJsonObject());
                total += node.get("questionCount").getAsInt();
                done += node.get("doneQuestionCount").getAsInt();
            }
            o.addProperty("questionCount", total);
            o.addProperty("doneQuestionCount", done);
            chapters.add(o);
        }
        int questions = 0;
        for (JsonElement c : chapters) {
            questions += c.getAsJsonObject().get("questionCount").getAsInt();
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", questions);
        result.add("firstLevelNodeList", chapters);
        return ApiServer.ok(result);
    }

    private static JsonArray lastLevelNodes(JsonObject chapter) {
        JsonArray nodes = new JsonArray();
        for (JsonElement s : chapter.getAsJsonArray("secondLevelNodeList")) {
            nodes.addAll(s.getAsJsonObject().getAsJsonArray("lastLevelNodeList"));
        }
        return nodes;
    }

    /** A chapter's sections with their last-level nodes and the student's counts on each. */
    static JsonObject chapterNodes(ApiCall call, ApiStore store) {
        JsonObject chapter = store.find("courseBChapters", "firstLevelNodeId", call.param("firstLevelNodeId"));
        if (chapter == null) {
            return ApiServer.fail("no such chapter");
        }
        JsonArray sections = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("secondLevelNodeList")) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            JsonArray nodes = new JsonArray();
            for (JsonElement n : section.remove("lastLevelNodeList").getAsJsonArray()) {
                nodes.add(nodeWithCounts(store, call.param("studentId"), n.getAsJsonObject()));
            }
            section.add("lastLevelNodeList", nodes);
            sections.add(section);
        }
        JsonObject result = new JsonObject();
        result.add("secondLevelNodeList", sections);
        return ApiServer.ok(result);
    }

    /**
     * Where the student goes on in a subject: the last node practised (the newest record among the subject's nodes;
     * -1 when none), whether its questions are all answered, and the node after it (the first node when none was
     * practised; -1 past the last).
     */
    static JsonObject nextExerciseNode(ApiCall call, ApiStore store) {
        java.util.List<JsonObject> nodes = new java.util.ArrayList<>();
        for (JsonElement e : store.table("courseBChapters")) {
            if (e.getAsJsonObject().get("subjectId").getAsString().equals(call.param("subjectId"))) {
                lastLevelNodes(e.getAsJsonObject()).forEach(n -> nodes.add(n.getAsJsonObject()));
            }
        }
        int last = -1;
        long newest = -1;
        for (int i = 0; i < nodes.size(); i++) {
            JsonObject node = nodeWithCounts(store, call.param("studentId"), nodes.get(i));
            if (node.get("recordId").getAsLong() > newest) {
                newest = node.get("recordId").getAsLong();
                last = i;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("lastExerciseNodeId", last < 0 ? -1 : nodes.get(last).get("lastLevelNodeId").getAsInt());
        result.addProperty("lastExerciseNodeName", last < 0 ? "" : nodes.get(last).get("lastLevelNodeName").getAsString());
        JsonObject lastNode = last < 0 ? null : nodeWithCounts(store, call.param("studentId"), nodes.get(last));
        result.addProperty("hasFinish", lastNode != null
                && lastNode.get("doneQuestionCount").getAsInt() >= lastNode.get("questionCount").getAsInt() ? 1 : 0);
        result.addProperty("nextKnowledgeNodeId", last + 1 < nodes.size() ? nodes.get(last + 1).get("lastLevelNodeId").getAsInt() : -1);
        return ApiServer.ok(result);
    }

    /** The after-class exercises' current term: each package (mistakeTerms) with its term's number and its subjects. */
    static JsonObject afterClassSubjects(ApiCall call, ApiStore store) {
        JsonArray packages = new JsonArray();
        Map<String, Integer> terms = new LinkedHashMap<>();
        for (JsonElement e : store.table("mistakeTerms")) {
            JsonObject term = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("packageName", term.get("packageName"));
            o.add("packageId", term.get("packageId"));
            o.add("ordDetailId", term.get("ordDetailId"));
            o.addProperty("termNum", terms.merge(term.get("ordDetailId").getAsString(), 1, Integer::sum));
            JsonArray subjects = new JsonArray();
            for (JsonElement s : term.getAsJsonArray("subjects")) {
                JsonObject subject = new JsonObject();
                subject.add("subjectId", s.getAsJsonObject().get("subjectId"));
                subject.add("subjectName", s.getAsJsonObject().get("subjectName"));
                subjects.add(subject);
            }
            o.add("currentSubjectList", subjects);
            packages.add(o);
        }
        return ApiServer.ok(packages);
    }

    /**
     * A subject's after-class papers of one kind (courseBAfterClassPapers by package, subject, term and type), grouped by
     * the date they were sent, each marked done once the student holds an exercise record of it or has handed it in as
     * homework (a link paper, whose result opens by that record's id).
     */
    static JsonObject afterClassPapers(ApiCall call, ApiStore store) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonElement e : store.table("courseBAfterClassPapers")) {
            JsonObject paper = e.getAsJsonObject();
            boolean match = true;
            for (String key : new String[] {"ordDetailId", "subjectId", "termNum", "type"}) {
                match &= paper.get(key).getAsString().equals(call.param(key));
            }
            if (!match) {
                continue;
            }
            JsonObject o = paper.deepCopy();
            JsonObject homework = QuestionCollectorHandlers.handedInHomework(store, call.param("studentId"), paper.get("paperCode").getAsString());
            // a link paper is done as homework (GroupLinkFragment opens it so); the others by their exercise record too
            boolean link = "LINK_EXERCISE".equals(paper.get("type").getAsString());
            o.addProperty("hasDone", (link || studentRecord(store, call.param("studentId"), paper) == null) && homework == null ? 0 : 1);
            if (homework != null) {
                o.add("recordId", homework.get("id"));
            }
            byDate.computeIfAbsent(paper.get("sendDate").getAsString(), d -> new JsonArray()).add(o);
        }
        JsonArray list = new JsonArray();
        byDate.forEach((date, papers) -> {
            JsonObject o = new JsonObject();
            o.addProperty("sendDate", date);
            o.add("paperList", papers);
            list.add(o);
        });
        return ApiServer.ok(list);
    }

    /** A package's terms (mistakeTerms by ordDetailId), each subject with the student's favourites among its questions. */
    static JsonObject favoriteTerms(ApiCall call, ApiStore store) {
        JsonArray termList = new JsonArray();
        for (JsonElement e : store.table("mistakeTerms")) {
            JsonObject term = e.getAsJsonObject();
            if (!term.get("ordDetailId").getAsString().equals(call.param("ordDetailId"))) {
                continue;
            }
            JsonArray subjects = new JsonArray();
            for (JsonElement s : term.getAsJsonArray("subjects")) {
                JsonArray questions = s.getAsJsonObject().getAsJsonArray("questionIds");
                int count = 0;
                for (JsonElement c : store.table("questionCollections")) {
                    JsonObject row = c.getAsJsonObject();
                    count += row.get("studentId").getAsString().equals(call.param("studentId")) && "FAVORITE".equals(row.get("type").getAsString())
                            && questions.contains(new com.google.gson.JsonPrimitive(row.get("questionId").getAsInt())) ? 1 : 0;
                }
                JsonObject subject = new JsonObject();
                subject.add("subjectId", s.getAsJsonObject().get("subjectId"));
                subject.add("subjectName", s.getAsJsonObject().get("subjectName"));
                subject.addProperty("questionCollectionCount", count);
                subjects.add(subject);
            }
            JsonObject o = new JsonObject();
            o.add("term", term.get("term"));
            o.add("subjectList", subjects);
            termList.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("termList", termList);
        return ApiServer.ok(result);
    }

    /**
     * A subject's real exam or mock papers (courseBRealPapers, courseBMockPapers), a page of pageSize from pageNo, each
     * with its questions counted (exercisePapers) and the student's paper record (courseBHomeworkRecords: its id, handed
     * in or not; -1 for none).
     */
    static JsonObject subjectPapers(ApiCall call, ApiStore store, String table) {
        JsonArray all = new JsonArray();
        for (JsonElement e : store.table(table)) {
            JsonObject real = e.getAsJsonObject();
            if (!real.get("subjectId").getAsString().equals(call.param("subjectId"))) {
                continue;
            }
            JsonObject o = real.deepCopy();
            JsonObject paper = store.find("exercisePapers", "paperCode", real.get("paperCode").getAsString());
            o.addProperty("questionAmount", paper == null ? 0 : paper.getAsJsonArray("questions").size());
            JsonObject record = null;
            for (JsonElement r : store.table("courseBHomeworkRecords")) {
                JsonObject row = r.getAsJsonObject();
                if (row.get("studentId").getAsString().equals(call.param("studentId")) && row.get("paperCode").getAsString().equals(real.get("paperCode").getAsString())) {
                    record = row;
                }
            }
            o.addProperty("recordId", record == null ? -1 : record.get("id").getAsInt());
            o.addProperty("hasSubmit", record != null && record.get("submitted").getAsBoolean() ? 1 : 0);
            all.add(o);
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int no = Integer.parseInt(call.param("pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            page.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.addProperty("pageSize", size);
        result.addProperty("pageNo", no);
        result.add("paperList", page);
        return ApiServer.ok(result);
    }

    /** A question of any exercise paper by its id, or null. */
    private static JsonObject paperQuestion(ApiStore store, String questionId) {
        for (JsonElement p : store.table("exercisePapers")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("questionId").getAsString().equals(questionId)) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A mistakes or favourites exercise of a subject: the student's collected questions of that kind (questionCollections)
     * among the subject's (mistakeTerms), in a new record (courseBCollectionRecords) that keeps the answers.
     */
    static JsonObject collectionExercise(ApiCall call, ApiStore store) {
        String kind = "FAVORITE_QUESTION_EXERCISE".equals(call.param("type")) ? "FAVORITE" : "WRONG";
        JsonArray subjectQuestions = new JsonArray();
        for (JsonElement t : store.table("mistakeTerms")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subjects")) {
                if (s.getAsJsonObject().get("subjectId").getAsString().equals(call.param("subjectId"))) {
                    subjectQuestions.addAll(s.getAsJsonObject().getAsJsonArray("questionIds"));
                }
            }
        }
        JsonArray questions = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement c : store.table("questionCollections")) {
            JsonObject row = c.getAsJsonObject();
            JsonObject q = paperQuestion(store, row.get("questionId").getAsString());
            if (row.get("studentId").getAsString().equals(call.param("studentId")) && row.get("type").getAsString().equals(kind)
                    && q != null && subjectQuestions.contains(q.get("questionId")) && !ids.contains(q.get("questionId"))) {
                q = q.deepCopy();
                q.addProperty("sequence", questions.size() + 1);
                questions.add(q);
                ids.add(q.get("questionId"));
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("studentId", call.param("studentId"));
        record.addProperty("type", call.param("type"));
        record.add("questionIds", ids);
        record.add("answers", new JsonArray());
        record.addProperty("submitted", false);
        store.insert("courseBCollectionRecords", record);
        JsonObject paper = new JsonObject();
        paper.add("recordId", record.get("id"));
        paper.addProperty("recordName", "WRONG".equals(kind) ? "错题练习" : "收藏练习");
        paper.addProperty("total", questions.size());
        paper.addProperty("totalSubQuestionNum", questions.size());
        paper.add("questionList", questions);
        return ApiServer.ok(paper);
    }

    /** A mistakes or favourites exercise handed in: its answers kept (rs 1), rs -1 when it already was. */
    static JsonObject submitCollectionExercise(ApiCall call, ApiStore store) {
        JsonObject record = store.find("courseBCollectionRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        JsonObject answer = ApiServer.ok(null);
        if (record.get("submitted").getAsBoolean()) {
            answer.addProperty("rs", -1);
            return answer;
        }
        record.add("answers", com.google.gson.JsonParser.parseString(call.param("answerList")));
        record.addProperty("submitted", true);
        return answer;
    }

    /** A handed-in mistakes or favourites exercise marked: the questions right as its score, a card a question. */
    static JsonObject collectionExerciseResult(ApiCall call, ApiStore store) {
        JsonObject record = store.find("courseBCollectionRecords", "id", call.param("recordId"));
        if (record == null || !record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("no result");
        }
        return ApiServer.ok(markedResult(store, record));
    }

    /** A handed-in record (questionIds, answers) marked: the questions right as its score, a card a question. */
    static JsonObject markedResult(ApiStore store, JsonObject record) {
        Map<String, String> given = new LinkedHashMap<>();
        int time = 0;
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            given.put(a.get("questionId").getAsString(), a.has("answer") ? a.get("answer").getAsString() : "");
            time += a.has("answerTime") ? a.get("answerTime").getAsInt() : 0;
        }
        JsonArray cards = new JsonArray();
        int right = 0;
        for (JsonElement id : record.getAsJsonArray("questionIds")) {
            JsonObject q = paperQuestion(store, id.getAsString());
            String answer = given.get(id.getAsString());
            int correct = answer == null || answer.isEmpty() ? 0 : answer.equals(q.get("questionAnswer").getAsString()) ? 1 : 2;
            right += correct == 1 ? 1 : 0;
            JsonObject card = new JsonObject();
            card.add("questionId", id);
            card.addProperty("sequence", cards.size() + 1);
            card.add("questionType", q.get("questionType"));
            card.addProperty("correct", correct);
            cards.add(card);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalScore", right);
        result.addProperty("paperScore", cards.size());
        result.addProperty("answerTime", time / 60);
        result.add("studentAnswerInfo", cards);
        return result;
    }

    /** A homework record handed in with its answers (rs 1), or rs -1 when it already was. */
    static JsonObject submitHomework(ApiCall call, ApiStore store) {
        JsonObject record = store.find("courseBHomeworkRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        if (record.get("submitted").getAsBoolean()) {
            JsonObject again = ApiServer.ok(null);
            again.addProperty("rs", -1);
            return again;
        }
        record.add("answers", com.google.gson.JsonParser.parseString(call.param("answerList")));
        record.addProperty("submitted", true);
        return ApiServer.ok(null);
    }

    /** A handed-in homework marked against its paper: score, questions right and each question's card. */
    static JsonObject homeworkResult(ApiCall call, ApiStore store) {
        JsonObject record = store.find("courseBHomeworkRecords", "id", call.param("recordId"));
        if (record == null || !record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("no result");
        }
        JsonObject result = markHomework(store, record);
        // the rate right and the student's place among the paper's results
        result.addProperty("scoreRate", result.get("correctQuestionCount").getAsInt() * 100
                / Math.max(1, result.get("totalQuestionCount").getAsInt()) + "%");
        java.util.List<JsonObject> results = paperResults(store, record);
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).get("userId").getAsString().equals(record.get("studentId").getAsString())) {
                result.addProperty("ranking", (i + 1) + "/" + results.size());
            }
        }
        return ApiServer.ok(result);
    }

    /** A handed-in homework record marked against its paper. */
    private static JsonObject markHomework(ApiStore store, JsonObject record) {
        JsonObject paper = store.find("exercisePapers", "paperCode", record.get("paperCode").getAsString());
        Map<String, String> given = new LinkedHashMap<>();
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            given.put(a.get("questionId").getAsString(), a.has("answer") ? a.get("answer").getAsString() : "");
        }
        double score = 0;
        double paperScore = 0;
        int right = 0;
        JsonArray cards = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            paperScore += q.get("score").getAsDouble();
            String answer = given.get(q.get("questionId").getAsString());
            // 0 open, 1 right, 2 wrong: the card's states
            int correct = answer == null || answer.isEmpty() ? 0
                    : answer.equals(q.get("questionAnswer").getAsString()) ? 1 : 2;
            if (correct == 1) {
                right++;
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
        result.add("name", paper.get("paperName"));
        result.add("paperCode", paper.get("paperCode"));
        // the paper's difficulty, 1 to 5: the result header's stars
        if (paper.has("difficulty")) {
            result.add("paperDifficulty", paper.get("difficulty"));
        }
        result.addProperty("correctQuestionCount", right);
        result.addProperty("totalQuestionCount", cards.size());
        result.addProperty("totalScore", score);
        result.addProperty("paperScore", paperScore);
        result.addProperty("answerTime", 0);
        result.add("studentAnswerInfo", cards);
        return result;
    }

    /** A paper's guide: its name, question count and score, how many have done it and their average. */
    static JsonObject exerciseGuide(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("exercisePapers", "paperCode", call.param("paperCode"));
        if (paper == null) {
            return ApiServer.fail("no such paper");
        }
        JsonObject guide = new JsonObject();
        guide.add("paperName", paper.get("paperName"));
        guide.addProperty("totalQuestionCount", String.valueOf(paper.getAsJsonArray("questions").size()));
        double total = 0;
        for (com.google.gson.JsonElement q : paper.getAsJsonArray("questions")) {
            total += q.getAsJsonObject().get("score").getAsDouble();
        }
        guide.addProperty("paperScore", total);
        int done = 0;
        double sum = 0;
        for (com.google.gson.JsonElement r : store.table("exerciseResults")) {
            JsonObject result = r.getAsJsonObject();
            if (result.get("paperCode").getAsString().equals(call.param("paperCode"))) {
                done++;
                sum += result.get("score").getAsDouble();
            }
        }
        guide.addProperty("hasDoneUserCount", String.valueOf(done));
        guide.addProperty("avgScore", done == 0 ? 0 : sum / done);
        return ApiServer.ok(guide);
    }

    /**
     * The ranking of the paper of one answer record: higher score first, then shorter time. The rows
     * start with the asking student's, then follow all ranked rows in rank order, the student's among them.
     */
    static JsonObject rankingList(ApiCall call, ApiStore store) {
        JsonObject record = store.find("exerciseResults", "recordId", call.param("recordId"));
        if (record == null) {
            return ApiServer.fail("no such record");
        }
        java.util.List<JsonObject> results = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement r : store.table("exerciseResults")) {
            if (r.getAsJsonObject().get("paperCode").equals(record.get("paperCode"))) {
                results.add(r.getAsJsonObject());
            }
        }
        results.sort(java.util.Comparator.comparingDouble((JsonObject r) -> -r.get("score").getAsDouble())
                .thenComparingInt(r -> r.get("answerTime").getAsInt()));
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        com.google.gson.JsonObject mine = null;
        for (int i = 0; i < results.size(); i++) {
            JsonObject r = results.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("stuId", r.get("userId").getAsInt());
            row.addProperty("stuRank", i + 1);
            row.add("stuName", r.get("userName"));
            row.add("stuScore", r.get("score"));
            row.add("stuAnswerTime", r.get("answerTime"));
            rows.add(row);
            if (r.get("userId").getAsString().equals(call.param("studentId"))) {
                mine = row;
            }
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        if (mine != null) {
            list.add(mine);
        }
        list.addAll(rows);
        JsonObject message = new JsonObject();
        message.addProperty("totalStuNum", results.size());
        message.add("rankList", list);
        return ApiServer.ok(message);
    }

    /**
     * The questions of a chapter's last-level node, as the student's record of it: the record is
     * made on the first request (or again with resetFlag 1); the answers kept in it come back with
     * the questions, so a paper resumes where it was left.
     */
    static JsonObject nodeQuestions(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("exercisePapers", "lastLevelNodeId", call.param("lastLevelNodeId"));
        if (paper == null) {
            return ApiServer.fail("no questions for this node");
        }
        JsonObject record = null;
        for (com.google.gson.JsonElement e : store.table("exerciseRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(call.param("studentId"))
                    && r.get("paperCode").equals(paper.get("paperCode"))) {
                record = r;
            }
        }
        if (record == null || "1".equals(call.param("resetFlag"))) {
            record = new JsonObject();
            record.addProperty("studentId", call.param("studentId"));
            record.add("paperCode", paper.get("paperCode"));
            record.add("answers", new com.google.gson.JsonObject());
            store.insert("exerciseRecords", record);
        }
        JsonObject answers = record.getAsJsonObject("answers");
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            JsonObject answer = answers.getAsJsonObject(q.get("questionId").getAsString());
            if (answer != null) {
                q.add("studentAnswer", answer.get("answer"));
                q.add("correct", answer.get("correct"));
            } else {
                q.addProperty("correct", 0); // not answered yet (the entity reads a missing value as answered)
            }
            questions.add(q);
        }
        JsonObject result = new JsonObject();
        result.add("recordId", record.get("id"));
        result.add("recordName", paper.get("paperName"));
        result.add("paperCode", paper.get("paperCode"));
        result.addProperty("total", questions.size());
        result.addProperty("totalSubQuestionNum", questions.size());
        result.addProperty("lastPositionSequence", answers.size());
        result.add("questionList", questions);
        return ApiServer.ok(result);
    }

    private static boolean collected(ApiStore store, String studentId, String questionId, String type) {
        for (com.google.gson.JsonElement e : store.table("questionCollections")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && r.get("questionId").getAsString().equals(questionId)
                    && r.get("type").getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the submitted answers (each with its judged result) in the student's record; a wrong one joins the student's mistakes. */
    static JsonObject submitExercise(ApiCall call, ApiStore store) {
        JsonObject record = store.find("exerciseRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(call.param("answerList")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            record.getAsJsonObject("answers").add(a.get("questionId").getAsString(), a);
            if (a.has("correct") && a.get("correct").getAsInt() == 2 && !collected(store, call.param("studentId"), a.get("questionId").getAsString(), "WRONG")) {
                JsonObject row = new JsonObject();
                row.addProperty("studentId", call.param("studentId"));
                row.add("questionId", a.get("questionId"));
                row.addProperty("type", "WRONG");
                store.insert("questionCollections", row);
            }
        }
        record.addProperty("status", call.param("status"));
        return ApiServer.ok(null);
    }

    /**
     * The current term's packages (mistakeTerms) with their subjects, each with its number of questions and how many of
     * them the student has answered in an exercise record.
     */
    static JsonObject currentTermSubjects(ApiCall call, ApiStore store) {
        JsonArray terms = new JsonArray();
        for (JsonElement e : store.table("mistakeTerms")) {
            JsonObject term = e.getAsJsonObject().deepCopy();
            JsonArray subjects = new JsonArray();
            for (JsonElement s : term.remove("subjects").getAsJsonArray()) {
                JsonObject subject = s.getAsJsonObject().deepCopy();
                JsonArray questions = subject.remove("questionIds").getAsJsonArray();
                int done = 0;
                for (JsonElement q : questions) {
                    for (JsonElement r : store.table("exerciseRecords")) {
                        JsonObject record = r.getAsJsonObject();
                        if (record.get("studentId").getAsString().equals(call.param("studentId"))
                                && record.getAsJsonObject("answers").has(q.getAsString())) {
                            done++;
                            break;
                        }
                    }
                }
                subject.addProperty("hasDoneQuestionNum", done);
                subject.addProperty("totalQuestionNum", questions.size());
                subjects.add(subject);
            }
            term.add("currentSubjectList", subjects);
            terms.add(term);
        }
        return ApiServer.ok(terms);
    }

    /** Adds a question to the student's favourites (the "rs" the caller reads is 1). */
    static JsonObject addFavorite(ApiCall call, ApiStore store) {
        JsonObject row = new JsonObject();
        row.addProperty("studentId", call.param("studentId"));
        row.addProperty("questionId", call.param("questionId"));
        row.addProperty("type", "FAVORITE");
        store.insert("questionCollections", row);
        return ApiServer.ok(null);
    }

    /** Takes a question out of the student's collection of the given type. */
    static JsonObject removeFavorite(ApiCall call, ApiStore store) {
        com.google.gson.JsonArray rows = store.table("questionCollections");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (r.get("studentId").getAsString().equals(call.param("studentId"))
                    && r.get("questionId").getAsString().equals(call.param("questionId"))
                    && r.get("type").getAsString().equals(call.param("type"))) {
                rows.remove(i);
            }
        }
        return ApiServer.ok(null);
    }

    /**
     * A homework's ranking as a list: the asking student's row first when they took part, then every
     * row in rank order (higher score, then shorter time), each with its place in "num".
     */
    static JsonObject homeworkRanking(ApiCall call, ApiStore store) {
        JsonObject record = store.find("courseBHomeworkRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))
                || !record.get("submitted").getAsBoolean()) {
            record = store.find("exerciseResults", "recordId", call.param("recordId"));
        }
        if (record == null) {
            return ApiServer.fail("no such record");
        }
        java.util.List<JsonObject> results = paperResults(store, record);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < results.size(); i++) {
            JsonObject r = results.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("num", i + 1);
            row.addProperty("userId", r.get("userId").getAsInt());
            row.add("userName", r.get("userName"));
            row.add("score", r.get("score"));
            row.add("answerTime", r.get("answerTime"));
            rows.add(row);
            if (r.get("userId").getAsString().equals(call.param("studentId"))) {
                mine = row;
            }
        }
        if (mine != null) {
            com.google.gson.JsonArray withMine = new com.google.gson.JsonArray();
            withMine.add(mine.deepCopy());
            withMine.addAll(rows);
            rows = withMine;
        }
        return ApiServer.ok(rows);
    }

    /** The results of a record's paper, best first (a shorter time first among equal scores). */
    private static java.util.List<JsonObject> paperResults(ApiStore store, JsonObject record) {
        java.util.List<JsonObject> results = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement r : store.table("exerciseResults")) {
            if (r.getAsJsonObject().get("paperCode").equals(record.get("paperCode"))) {
                results.add(r.getAsJsonObject());
            }
        }
        // the homework handed in on the app (a lesson's, a link homework's): marked as its result is
        for (JsonElement e : store.table("courseBHomeworkRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("paperCode").equals(record.get("paperCode")) && r.get("submitted").getAsBoolean()
                    && store.find("exercisePapers", "paperCode", r.get("paperCode").getAsString()) != null) {
                JsonObject user = store.find("users", "userId", r.get("studentId").getAsString());
                int time = 0;
                for (JsonElement a : r.getAsJsonArray("answers")) {
                    time += a.getAsJsonObject().has("answerTime") ? a.getAsJsonObject().get("answerTime").getAsInt() : 0;
                }
                JsonObject result = new JsonObject();
                result.add("userId", r.get("studentId"));
                result.add("userName", user == null ? null : user.get("nickName"));
                result.add("score", markHomework(store, r).get("totalScore"));
                result.addProperty("answerTime", time);
                results.add(result);
            }
        }
        results.sort(java.util.Comparator.comparingDouble((JsonObject r) -> -r.get("score").getAsDouble())
                .thenComparingInt(r -> r.get("answerTime").getAsInt()));
        return results;
    }

    static int favoriteCount(ApiStore store, String userId, String subjectId) {
        int n = 0;
        for (com.google.gson.JsonElement e : store.table("favoriteQuestions")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("subjectId").getAsString().equals(subjectId)) {
                n++;
            }
        }
        return n;
    }

    /** A subject of the older practice: its figures, with the student's favourites counted from the store. */
    static JsonObject subjectInfo(ApiCall call, ApiStore store) {
        JsonObject subject = store.find("practiceSubjects", "subjectId", call.param("subjectId"));
        if (subject == null) {
            return ApiServer.fail("no such subject");
        }
        JsonObject info = subject.deepCopy();
        info.addProperty("favoriteNum", favoriteCount(store, call.param("userId"), call.param("subjectId")));
        return ApiServer.ok(info);
    }

    /**
     * The ordered ("fast") practice of a subject: its questions and answer card, each question marked
     * with the student's favourite (isFavorite, favoriteId) as the store holds it.
     */
    static JsonObject fastQuestions(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("practicePapers", "subjectId", call.param("subjectId"));
        if (paper == null) {
            return ApiServer.fail("no questions for this subject");
        }
        JsonObject detail = paper.deepCopy();
        for (com.google.gson.JsonElement e : detail.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            for (com.google.gson.JsonElement f : store.table("favoriteQuestions")) {
                JsonObject fav = f.getAsJsonObject();
                if (fav.get("userId").getAsString().equals(call.param("userId"))
                        && fav.get("questionId").getAsString().equals(q.get("questionId").getAsString())) {
                    q.addProperty("isFavorite", 1);
                    q.add("favoriteId", fav.get("id"));
                }
            }
        }
        return ApiServer.ok(detail);
    }

    /** A question added to the student's favourites of a subject (once). */
    static JsonObject addFavoriteQuestion(ApiCall call, ApiStore store) {
        String userId = call.param("userId"), questionId = call.param("questionId");
        if (userId == null || questionId == null) {
            return ApiServer.fail("no question");
        }
        for (com.google.gson.JsonElement e : store.table("favoriteQuestions")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("questionId").getAsString().equals(questionId)) {
                return ApiServer.ok(f);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("questionId", questionId);
        row.addProperty("subjectId", call.param("subjectId"));
        row.addProperty("typeCode", call.param("typeCode"));
        row.addProperty("userQuestionId", call.param("userQuestionId"));
        return ApiServer.ok(store.insert("favoriteQuestions", row));
    }

    /** The student's favourites of the given comma-separated ids removed. */
    static JsonObject deleteFavoriteQuestions(ApiCall call, ApiStore store) {
        String ids = "," + call.param("favoriteIds") + ",";
        java.util.Iterator<com.google.gson.JsonElement> it = store.table("favoriteQuestions").iterator();
        while (it.hasNext()) {
            JsonObject f = it.next().getAsJsonObject();
            if (f.get("userId").getAsString().equals(call.param("userId")) && ids.contains("," + f.get("id").getAsString() + ",")) {
                it.remove();
            }
        }
        return ApiServer.ok(null);
    }

    /** A subject's knowledge tree one level at a time: the nodes under knowledgeTreeId (the top level without it). */
    static JsonObject knowledgeTree(ApiCall call, ApiStore store) {
        String parent = call.param("knowledgeTreeId") == null ? "0" : call.param("knowledgeTreeId");
        com.google.gson.JsonArray trees = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : store.table("knowledgeTrees")) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("subjectId").getAsString().equals(call.param("subjectId")) && node.get("parentId").getAsString().equals(parent)
                    && (!"1".equals(call.param("isError")) || wrongCount(store, call.param("userId"), node.get("nodeId").getAsString()) > 0)) {
                trees.add(node);
            }
        }
        JsonObject o = new JsonObject();
        o.add("trees", trees);
        return ApiServer.ok(o);
    }

    /** For each node id asked (in that order): its questions and how many of them have been answered. */
    static JsonObject knowledgeTreeCounts(ApiCall call, ApiStore store) {
        com.google.gson.JsonArray counts = new com.google.gson.JsonArray();
        for (String id : String.valueOf(call.param("knowledgeTreeIds")).split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            int[] done = answered(store, id);
            int total = done[0], complete = done[1];
            if ("1".equals(call.param("isError"))) {
                total = wrongCount(store, call.param("userId"), id);
                complete = 0;
            }
            JsonObject count = new JsonObject();
            count.addProperty("nodeId", Integer.parseInt(id));
            count.addProperty("totalNum", total);
            count.addProperty("completeNum", complete);
            counts.add(count);
        }
        JsonObject o = new JsonObject();
        o.add("treeQuestionCount", counts);
        return ApiServer.ok(o);
    }

    /** A node's questions and how many are answered, its own paper's and those of the nodes below it. */
    private static int[] answered(ApiStore store, String nodeId) {
        int[] done = new int[2];
        JsonObject paper = store.find("knowledgePapers", "knowledgeTreeId", nodeId);
        if (paper != null) {
            for (com.google.gson.JsonElement c : paper.getAsJsonArray("cardList")) {
                done[0]++;
                if (c.getAsJsonObject().get("isAnswered").getAsInt() != -1) {
                    done[1]++;
                }
            }
        }
        for (com.google.gson.JsonElement e : store.table("knowledgeTrees")) {
            if (e.getAsJsonObject().get("parentId").getAsString().equals(nodeId)) {
                int[] below = answered(store, e.getAsJsonObject().get("nodeId").getAsString());
                done[0] += below[0];
                done[1] += below[1];
            }
        }
        return done;
    }

    /** The questions of a last-level node, with the answer card of the student's paper on it. */
    static JsonObject knowledgeQuestions(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("knowledgePapers", "knowledgeTreeId", call.param("knowledgeTreeId"));
        return paper == null ? ApiServer.fail("no questions for this node") : ApiServer.ok(paper);
    }

    /** The student's favourite questions of a subject, as the practice papers hold them, newest last. */
    private static java.util.List<JsonObject> favorites(ApiStore store, String userId, String subjectId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement f : store.table("favoriteQuestions")) {
            JsonObject fav = f.getAsJsonObject();
            if (!fav.get("userId").getAsString().equals(userId) || !fav.get("subjectId").getAsString().equals(subjectId)) {
                continue;
            }
            for (String table : new String[] {"practicePapers", "knowledgePapers"}) {
                for (com.google.gson.JsonElement p : store.table(table)) {
                    for (com.google.gson.JsonElement e : p.getAsJsonObject().getAsJsonArray("questionList")) {
                        if (e.getAsJsonObject().get("questionId").getAsString().equals(fav.get("questionId").getAsString())) {
                            JsonObject q = e.getAsJsonObject().deepCopy();
                            q.addProperty("isFavorite", 1);
                            q.add("favoriteId", fav.get("id"));
                            list.add(q);
                        }
                    }
                }
            }
        }
        return list;
    }

    /** The favourites, narrowed to a question type and to titles holding the search key when these are given. */
    static JsonObject favoriteQuestions(ApiCall call, ApiStore store) {
        String key = call.param("key") == null ? "" : call.param("key");
        String type = call.param("questionType") == null ? "" : call.param("questionType");
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        for (JsonObject q : favorites(store, call.param("userId"), call.param("subjectId"))) {
            if ((type.isEmpty() || type.equals(q.get("questionType").getAsString())) && q.get("title").getAsString().contains(key)) {
                questions.add(q);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalNum", questions.size());
        o.add("questionList", questions);
        return ApiServer.ok(o);
    }

    /** How many favourites of each question type the student has in a subject. */
    static JsonObject favoriteQuestionTypes(ApiCall call, ApiStore store) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject q : favorites(store, call.param("userId"), call.param("subjectId"))) {
            counts.merge(q.get("questionType").getAsString(), 1, Integer::sum);
        }
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("questionType", e.getKey());
            t.addProperty("questionNum", e.getValue());
            types.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("questionTypeList", types);
        return ApiServer.ok(o);
    }

    /**
     * A chapter's answers cleared, so its questions can be done again. The screen reads this answer whole:
     * rs and rsdescp at its top.
     */
    static JsonObject clearKnowledgePaper(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("knowledgePapers", "knowledgeTreeId", call.param("knowledgeTreeId"));
        JsonObject o = new JsonObject();
        if (paper == null) {
            o.addProperty("rs", 0);
            o.addProperty("rsdescp", "该章节没有做题记录");
            return o;
        }
        for (String list : new String[] {"questionList", "cardList"}) {
            for (com.google.gson.JsonElement e : paper.getAsJsonArray(list)) {
                e.getAsJsonObject().addProperty("isAnswered", -1);
                e.getAsJsonObject().remove("questionResult");
            }
        }
        o.addProperty("rs", 1);
        o.addProperty("rsdescp", "");
        return o;
    }

    /** The questions of a node's paper the student got wrong (card 0) and has not removed from the mistakes. */
    private static java.util.List<Integer> wrongIndexes(ApiStore store, String userId, JsonObject paper) {
        java.util.List<Integer> wrong = new java.util.ArrayList<>();
        com.google.gson.JsonArray cards = paper.getAsJsonArray("cardList");
        for (int i = 0; i < cards.size(); i++) {
            String questionId = cards.get(i).getAsJsonObject().get("questionId").getAsString();
            boolean removed = false;
            for (com.google.gson.JsonElement r : store.table("removedWrongQuestions")) {
                JsonObject row = r.getAsJsonObject();
                removed |= row.get("userId").getAsString().equals(userId) && row.get("questionId").getAsString().equals(questionId);
            }
            if (cards.get(i).getAsJsonObject().get("isAnswered").getAsInt() == 0 && !removed) {
                wrong.add(i);
            }
        }
        return wrong;
    }

    /** The mistakes under a node: its own paper's and those of the nodes below it. */
    private static int wrongCount(ApiStore store, String userId, String nodeId) {
        JsonObject paper = store.find("knowledgePapers", "knowledgeTreeId", nodeId);
        int n = paper == null ? 0 : wrongIndexes(store, userId, paper).size();
        for (com.google.gson.JsonElement e : store.table("knowledgeTrees")) {
            if (e.getAsJsonObject().get("parentId").getAsString().equals(nodeId)) {
                n += wrongCount(store, userId, e.getAsJsonObject().get("nodeId").getAsString());
            }
        }
        return n;
    }

    /** A node's mistakes, as questions with their answer card. */
    static JsonObject wrongQuestions(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("knowledgePapers", "knowledgeTreeId", call.param("knowledgeTreeId"));
        if (paper == null) {
            return ApiServer.fail("no questions for this node");
        }
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        for (int i : wrongIndexes(store, call.param("userId"), paper)) {
            questions.add(paper.getAsJsonArray("questionList").get(i));
            cards.add(paper.getAsJsonArray("cardList").get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalNum", questions.size());
        o.add("questionList", questions);
        o.add("cardList", cards);
        return ApiServer.ok(o);
    }

    /** A question taken out of the student's mistakes. */
    static JsonObject removeWrongQuestion(ApiCall call, ApiStore store) {
        if (call.param("userId") == null || call.param("questionId") == null) {
            return ApiServer.fail("no question");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", call.param("userId"));
        row.addProperty("questionId", call.param("questionId"));
        store.insert("removedWrongQuestions", row);
        return ApiServer.ok(null);
    }

    /** A student's report of a fault in a question: the kinds of fault chosen (known codes only) and the words. */
    static JsonObject reportQuestionError(ApiCall call, ApiStore store) {
        String types = call.param("wrongTypes");
        if (call.param("questionId") == null || types == null || types.isEmpty()) {
            return ApiServer.fail("no question or fault");
        }
        for (String code : types.split(",")) {
            if (!code.isEmpty() && store.find("questionErrorTypes", "wrongTypeCode", code) == null) {
                return ApiServer.fail("unknown fault " + code);
            }
        }
        JsonObject row = new JsonObject();
        for (String field : new String[] {"questionId", "userId", "userName", "wrongTypes", "wrongContent"}) {
            row.addProperty(field, call.param(field));
        }
        return ApiServer.ok(store.insert("questionErrorReports", row));
    }

    /** The question-bank packages of a student, each with its status (FREEZED for a frozen one). */
    static JsonObject studentPackages(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("stuPackages")) {
            if (e.getAsJsonObject().get("studentId").getAsString().equals(call.param("studentId"))) {
                list.add(e);
            }
        }
        return ApiServer.ok(list);
    }

    private static boolean ofPackage(JsonObject record, ApiCall call) {
        return record.get("studentId").getAsString().equals(call.param("studentId"))
                && record.get("ordDetailId").getAsString().equals(call.param("ordDetailId"));
    }

    /** The terms of a package with the subjects the student has records in, each with its record count. */
    static JsonObject recordTerms(ApiCall call, ApiStore store) {
        Map<String, Map<String, JsonObject>> terms = new LinkedHashMap<>();
        for (JsonElement e : store.table("packageRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (!ofPackage(record, call)) {
                continue;
            }
            JsonObject subject = terms.computeIfAbsent(record.get("term").getAsString(), t -> new LinkedHashMap<>())
                    .computeIfAbsent(record.get("subjectId").getAsString(), id -> {
                        JsonObject o = new JsonObject();
                        o.add("subjectId", record.get("subjectId"));
                        o.add("subjectName", record.get("subjectName"));
                        o.addProperty("questionCount", 0);
                        return o;
                    });
            subject.addProperty("questionCount", subject.get("questionCount").getAsInt() + 1);
        }
        JsonArray termList = new JsonArray();
        terms.forEach((term, subjects) -> {
            JsonObject o = new JsonObject();
            o.addProperty("term", term);
            JsonArray subjectList = new JsonArray();
            subjects.values().forEach(subjectList::add);
            o.add("subjectList", subjectList);
            termList.add(o);
        });
        JsonObject answer = new JsonObject();
        answer.add("termList", termList);
        return ApiServer.ok(answer);
    }

    /** One page (pageNo from 1, pageSize) of a subject's records, newest first, with their total. */
    static JsonObject subjectRecords(ApiCall call, ApiStore store) {
        JsonArray all = new JsonArray();
        for (JsonElement e : store.table("packageRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (ofPackage(record, call) && record.get("subjectId").getAsString().equals(call.param("subjectId"))) {
                all.add(record);
            }
        }
        int pageNo = Integer.parseInt(call.param("pageNo"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - (pageNo - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
            page.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("pageSize", pageSize);
        answer.add("recordList", page);
        return ApiServer.ok(answer);
    }

    private static String onThisServer(String link) {
        return link == null || link.startsWith("http") ? link : ApiServer.url() + "/" + link;
    }

    /** The user's lessons of one subject of a package held between beginDate and endDate (when given), as {data: {lesson}}. */
    static JsonObject subjectLessons(ApiCall call, ApiStore store) {
        JsonObject data = new JsonObject();
        data.add("lesson", lessonsOf(call, store, false));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return ApiServer.ok(answer);
    }

    /** The rows of subjectLessons, with the subject's mock exams among them when asked. */
    private static JsonArray lessonsOf(ApiCall call, ApiStore store, boolean withExams) {
        JsonArray lessons = new JsonArray();
        String begin = call.param("beginDate");
        String end = call.param("endDate");
        for (JsonElement e : store.table("teachUnits")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.has("userId")) {
                continue; // another part's lesson rows: a lesson of no user's package
            }
            String date = lessonDay(row);
            if ((withExams || !isExam(row)) && row.get("userId").getAsString().equals(call.param("userId"))
                    && row.get("orderDetailId").getAsString().equals(call.param("orderDetailId"))
                    && row.get("subjectId").getAsString().equals(call.param("subjectId"))
                    && (begin == null || begin.isEmpty() || date.compareTo(begin) >= 0)
                    && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) {
                JsonObject lesson = row.deepCopy();
                lesson.remove("userId");
                lesson.addProperty("attendClassDate", date);
                lesson.addProperty("beginTime", date + " " + row.get("beginTime").getAsString());
                for (JsonElement a : lesson.getAsJsonArray("attachmentList")) {
                    JsonObject attachment = a.getAsJsonObject();
                    attachment.addProperty("coursePdfUrlPrefix", onThisServer(attachment.get("coursePdfUrlPrefix").getAsString()));
                }
                if (lesson.has("audioURL")) {
                    lesson.addProperty("audioURL", onThisServer(lesson.get("audioURL").getAsString()));
                }
                makeUpHandoutOnThisServer(lesson);
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    /** A lesson's make-up handout (attachmentForMakeUp), when it has one, linked on this server. */
    private static void makeUpHandoutOnThisServer(JsonObject lesson) {
        if (lesson.has("attachmentForMakeUp")) {
            JsonObject pdf = lesson.getAsJsonObject("attachmentForMakeUp");
            pdf.addProperty("pdfUrlForMakeUpPrefix", onThisServer(pdf.get("pdfUrlForMakeUpPrefix").getAsString()));
        }
    }

    /** The material of a package for one subject. */
    static JsonObject packageDatums(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("packageDatums")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("packageId").getAsString().equals(call.param("packageId"))
                    && row.get("subjectId").getAsString().equals(call.param("subjectId"))) {
                JsonObject datum = row.deepCopy();
                datum.addProperty("prefix", onThisServer(datum.get("prefix").getAsString()));
                list.add(datum);
            }
        }
        return ApiServer.ok(list);
    }

    private static String lessonDay(JsonObject lesson) {
        return java.time.LocalDate.now().plusDays(lesson.get("dayOffset").getAsInt()).toString();
    }

    private static boolean isExam(JsonObject row) {
        return row.has("type") && row.get("type").getAsString().equals("exam");
    }

    /** The user's class days, in order, each {date, flag}: 0 lessons, 1 a mock exam, 2 both. */
    static JsonObject classDays(ApiCall call, ApiStore store) {
        java.util.TreeMap<String, Integer> days = new java.util.TreeMap<>();
        for (JsonElement e : store.table("teachUnits")) {
            if (e.getAsJsonObject().has("userId") && e.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))) {
                days.merge(lessonDay(e.getAsJsonObject()), isExam(e.getAsJsonObject()) ? 1 : 0, (a, b) -> a.equals(b) ? a : 2);
            }
        }
        JsonArray list = new JsonArray();
        days.forEach((day, flag) -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            o.addProperty("flag", flag);
            list.add(o);
        });
        return ApiServer.ok(list);
    }

    /** The user's lessons on the asked days (lessonAndMock: [{date, flag}]), in day order, as schedule rows of type "lesson" (a mock exam's: "mock"). */
    static JsonObject lessonsOfDays(ApiCall call, ApiStore store) {
        java.util.Set<String> asked = new java.util.HashSet<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(call.param("lessonAndMock")).getAsJsonArray()) {
            asked.add(e.getAsJsonObject().get("date").getAsString());
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : store.table("teachUnits")) {
            JsonObject lesson = e.getAsJsonObject();
            if (!lesson.has("userId")) {
                continue;
            }
            String day = lessonDay(lesson);
            if (lesson.get("userId").getAsString().equals(call.param("userId")) && asked.contains(day)) {
                JsonObject row = lesson.deepCopy();
                row.remove("userId");
                row.remove("attachmentList");
                if (isExam(lesson)) {
                    CourseCHandlers.fillExamRow(store, row, call.param("userId"));
                    JsonObject exam = store.find("mockExams", "examId", lesson.get("exerciseExamId").getAsString());
                    row.addProperty("type", "mock");
                    row.addProperty("mockCalendarDate", day);
                    row.add("startTime", exam == null ? null : exam.get("examStartTime"));
                    row.add("endTime", exam == null ? null : exam.get("examEndTime"));
                    rows.add(row);
                    continue;
                }
                row.addProperty("type", "lesson");
                makeUpHandoutOnThisServer(row);
                row.addProperty("attendClassDate", day);
                row.add("ordDetailId", lesson.get("orderDetailId"));
                row.addProperty("beginTime", day + " " + lesson.get("beginTime").getAsString());
                rows.add(row);
            }
        }
        rows.sort(java.util.Comparator.comparing(r -> r.get(r.has("mockCalendarDate") ? "mockCalendarDate" : "attendClassDate").getAsString()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return ApiServer.ok(list);
    }

    /**
     * A subject's lessons (and mock exams, rows whose type the data gives, their state the student's in the exam) of one of the user's packages, in class order, with today's date, the predicted
     * score (the share of lessons attended, out of 100) and the study advice (1 from 60 up, else 0).
     */
    static JsonObject subjectDetailLessons(ApiCall call, ApiStore store) {
        JsonArray lessons = lessonsOf(call, store, true);
        int attended = 0;
        int taught = 0;
        for (JsonElement e : lessons) {
            if (!e.getAsJsonObject().has("type")) {
                e.getAsJsonObject().addProperty("type", "lesson"); // a row is a lesson unless the data names its kind ("exam")
            }
            if (!e.getAsJsonObject().get("type").getAsString().equals("lesson")) {
                CourseCHandlers.fillExamRow(store, e.getAsJsonObject(), call.param("userId"));
                continue;
            }
            taught++;
            JsonElement isAttend = e.getAsJsonObject().get("isAttend");
            attended += isAttend != null && isAttend.getAsInt() == 1 ? 1 : 0;
        }
        double predict = taught == 0 ? 0 : Math.round(attended * 1000.0 / taught) / 10.0;
        JsonObject answer = new JsonObject();
        answer.add("data", lessons);
        answer.addProperty("predictScore", String.valueOf(predict));
        answer.addProperty("studyAdvice", predict >= 60 ? "1" : "0");
        answer.addProperty("currentDate", java.time.LocalDate.now().toString());
        return ApiServer.ok(answer);
    }
}
