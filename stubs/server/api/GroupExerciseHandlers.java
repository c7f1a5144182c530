/*
 * Part of the API stand-in (see ApiServer): the question bank's exercises that a study group's messages open.
 * A study analysis (studyAnalyses: its knowledge points, lastLevelNodeIds of exercisePapers, and whether it is
 * offline): its label (handed in or not, on the student's latest record), its paper of the points' questions on a new
 * record (studyAnalysisRecords), the hand-in marked with the predicted score (the points' questions the student
 * has right over all records, out of 100), its gain and a card a question, and a handed-in record's predicted result.
 * A group's wrong-question push (wrongPushes, same form): its label (handed in, offline, whether the student has
 * wrong questions (questionCollections of type WRONG) among the points'), its paper of those questions on a new record
 * (wrongPushRecords), the hand-in keeping the answers, and the record's marked result.
 * The common analysis of a handed-in record, asked by its id alone: a homework or quiz record (courseBHomeworkRecords, of
 * exercisePapers or quizPapers) or another kind's (intelligent, push, study analysis, mistakes or favourites exercise;
 * their records share one id sequence): the questions each with the student's answer and its mark.
 * A real exam or mock paper answered in the homework screen: its content on the student's homework record (by its paper
 * code, or by the record when only that is known), its hand-in and its marked result, as the homework paths keep them.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GroupExerciseHandlers {
    private GroupExerciseHandlers() {
    }

    private static final String ANALYSES = "studyAnalyses";
    private static final String ANALYSIS_RECORDS = "studyAnalysisRecords";
    private static final String PUSHES = "wrongPushes";
    private static final String PUSH_RECORDS = "wrongPushRecords";
    /**
     * The records of the kinds whose analysis the app asks by record id alone (the common path carries no kind): homework,
     * quiz, real exam and mock papers; intelligent, push, study analysis, mistakes and favourites exercises. Their ids
     * come from one sequence, so the id names the record.
     */
    private static final String[] ANALYSED_RECORDS = {"courseBHomeworkRecords", "intelligentRecords",
            "pushRecords", ANALYSIS_RECORDS, "courseBCollectionRecords"};

    public static void register() {
        ApiStore.shareIds(ANALYSED_RECORDS);
        String analysis = "tiku/exercise/studyAnalysisExercise/";
        ApiServer.register(analysis + "getStudyAnalysisLabels", (call, store) -> label(call, store, ANALYSES, ANALYSIS_RECORDS, "studyAnalysisId"));
        ApiServer.register(analysis + "getStudyAnalysisQuestions", GroupExerciseHandlers::studyAnalysisQuestions);
        ApiServer.register(analysis + "studyAnalysisSubmit", GroupExerciseHandlers::submitStudyAnalysis);
        ApiServer.register(analysis + "getStudyAnalysisPredictResult", GroupExerciseHandlers::studyAnalysisResult);
        String push = "tiku/exercise/wrongQuestionPushExercise/";
        ApiServer.register(push + "getWrongQuestionPushLabels", (call, store) -> label(call, store, PUSHES, PUSH_RECORDS, "wrongQuestionPushId"));
        ApiServer.register(push + "getWrongQuestionPushQuestions", GroupExerciseHandlers::wrongPushQuestions);
        ApiServer.register(push + "wrongQuestionPushSubmit", GroupExerciseHandlers::submitWrongPush);
        ApiServer.register(push + "getWrongQuestionPushResult", GroupExerciseHandlers::wrongPushResult);
        ApiServer.register("tiku/exercise/common/getQuestionAnalysisAndStuAnswerByRecordId", GroupExerciseHandlers::recordAnalysis);
        ApiServer.register("tiku/exercise/realExamExercise/queryRealExamPaperContentByCondition", GroupExerciseHandlers::examPaper);
        ApiServer.register("tiku/exercise/realExamExercise/submitRealExamExercise", CourseBHandlers::submitHomework);
        ApiServer.register("tiku/exercise/realExamExercise/queryRealExamExerciseResult", CourseBHandlers::homeworkResult);
        ApiServer.register("tiku/exercise/mockExamination/queryMockExaminationPaperContent", GroupExerciseHandlers::examPaper);
        ApiServer.register("tiku/exercise/mockExamination/submitMockExamination", CourseBHandlers::submitHomework);
        ApiServer.register("tiku/exercise/mockExamination/queryMockExaminationResult", CourseBHandlers::homeworkResult);
    }

    /** A real exam or mock paper on the student's homework record; asked by its record alone, the record's paper. */
    static JsonObject examPaper(ApiCall call, ApiStore store) {
        if (call.param("paperCode") == null || call.param("paperCode").isEmpty()) {
            JsonObject record = store.find("courseBHomeworkRecords", "id", call.param("recordId"));
            if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
                return ApiServer.fail("no such record");
            }
            call.data().add("paperCode", record.get("paperCode"));
        }
        JsonObject answer = CourseBHandlers.homeworkPaper(call, store);
        // the record keeps answers only once handed in: each question is open (correct 0) on the server's side
        JsonElement content = answer.get("resultMessage");
        if (content != null && content.isJsonObject()) {
            for (JsonElement q : content.getAsJsonObject().getAsJsonArray("questionList")) {
                q.getAsJsonObject().addProperty("correct", 0);
            }
        }
        return answer;
    }

    /** The questions of the exercisePapers of an analysis' or a push's knowledge points, in order. */
    private static JsonArray pointQuestions(ApiStore store, JsonObject target) {
        JsonArray ids = new JsonArray();
        for (JsonElement p : store.table("exercisePapers")) {
            JsonElement node = p.getAsJsonObject().get("lastLevelNodeId");
            if (node != null && target.getAsJsonArray("lastLevelNodeIds").contains(node)) {
                for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                    ids.add(q.getAsJsonObject().get("questionId"));
                }
            }
        }
        return ids;
    }

    /** The student's latest handed-in record of the target, or null. */
    private static JsonObject handedIn(ApiStore store, String records, String key, String targetId, String studentId) {
        JsonObject last = null;
        for (JsonElement e : store.table(records)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get(key).getAsString().equals(targetId) && r.get("studentId").getAsString().equals(studentId) && r.get("submitted").getAsBoolean()) {
                last = r;
            }
        }
        return last;
    }

    private static Set<String> wrongQuestions(ApiStore store, String studentId) {
        Set<String> wrong = new HashSet<>();
        for (JsonElement e : store.table("questionCollections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("studentId").getAsString().equals(studentId) && "WRONG".equals(c.get("type").getAsString())) {
                wrong.add(c.get("questionId").getAsString());
            }
        }
        return wrong;
    }

    /** A push's points' questions that the student has among the wrong ones. */
    private static JsonArray pushQuestions(ApiStore store, JsonObject push, String studentId) {
        Set<String> wrong = wrongQuestions(store, studentId);
        JsonArray ids = new JsonArray();
        for (JsonElement id : pointQuestions(store, push)) {
            if (wrong.contains(id.getAsString())) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The label of an analysis or a push: handed in (with its record), offline; a push also tells the wrong questions. */
    static JsonObject label(ApiCall call, ApiStore store, String table, String records, String key) {
        JsonObject target = store.find(table, key, call.param(key));
        if (target == null) {
            return ApiServer.fail("no such exercise");
        }
        JsonObject record = handedIn(store, records, key, call.param(key), call.param("studentId"));
        JsonObject label = new JsonObject();
        label.add(key, target.get(key));
        label.addProperty("hasSubmit", record == null ? 0 : 1);
        label.addProperty("recordId", record == null ? 0 : record.get("id").getAsInt());
        label.add("hasOffline", target.get("hasOffline"));
        if (PUSHES.equals(table)) {
            label.addProperty("hasWrongQuestion", pushQuestions(store, target, call.param("studentId")).size() > 0 ? 1 : 0);
        }
        return ApiServer.ok(label);
    }

    /** A paper of the questions on a new record of the target. */
    private static JsonObject paper(ApiCall call, ApiStore store, String records, String key, JsonArray ids, String name) {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", call.param("studentId"));
        record.addProperty(key, call.param(key));
        record.add("questionIds", ids);
        record.add("answers", new JsonArray());
        record.addProperty("submitted", false);
        store.insert(records, record);
        JsonArray questions = new JsonArray();
        for (JsonElement id : ids) {
            questions.add(IntelligentExerciseHandlers.question(store, id.getAsString()).deepCopy());
        }
        JsonObject paper = new JsonObject();
        paper.add("recordId", record.get("id"));
        paper.addProperty("recordName", name);
        paper.addProperty("total", questions.size());
        paper.addProperty("totalSubQuestionNum", IntelligentExerciseHandlers.number(questions));
        paper.add("questionList", questions);
        return ApiServer.ok(paper);
    }

    static JsonObject studyAnalysisQuestions(ApiCall call, ApiStore store) {
        JsonObject analysis = store.find(ANALYSES, "studyAnalysisId", call.param("studyAnalysisId"));
        if (analysis == null) {
            return ApiServer.fail("no such analysis");
        }
        return paper(call, store, ANALYSIS_RECORDS, "studyAnalysisId", pointQuestions(store, analysis), "考点练习");
    }

    static JsonObject wrongPushQuestions(ApiCall call, ApiStore store) {
        JsonObject push = store.find(PUSHES, "wrongQuestionPushId", call.param("wrongQuestionPushId"));
        if (push == null) {
            return ApiServer.fail("no such push");
        }
        return paper(call, store, PUSH_RECORDS, "wrongQuestionPushId", pushQuestions(store, push, call.param("studentId")), "错题练习");
    }

    /** The analysis' questions the student has right in its handed-in records. */
    private static Set<String> analysisRight(ApiStore store, String studentId, String analysisId) {
        Set<String> right = new HashSet<>();
        for (JsonElement e : store.table(ANALYSIS_RECORDS)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && r.get("studyAnalysisId").getAsString().equals(analysisId)
                    && r.get("submitted").getAsBoolean()) {
                IntelligentExerciseHandlers.marks(store, r).forEach((id, mark) -> {
                    if (mark == 1) {
                        right.add(id);
                    }
                });
            }
        }
        return right;
    }

    /** The predicted score of a record's analysis, a card a question of the record (1 right, 2 wrong, 0 open). */
    private static JsonObject prediction(ApiStore store, JsonObject record) {
        String analysisId = record.get("studyAnalysisId").getAsString();
        int total = Math.max(1, pointQuestions(store, store.find(ANALYSES, "studyAnalysisId", analysisId)).size());
        int right = analysisRight(store, record.get("studentId").getAsString(), analysisId).size();
        Set<String> given = new HashSet<>();
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("answer") && !a.get("answer").getAsString().isEmpty()) {
                given.add(a.get("questionId").getAsString());
            }
        }
        JsonArray cards = new JsonArray();
        for (Map.Entry<String, Integer> mark : IntelligentExerciseHandlers.marks(store, record).entrySet()) {
            JsonObject card = new JsonObject();
            card.addProperty("questionId", Integer.parseInt(mark.getKey()));
            card.addProperty("sequence", cards.size() + 1);
            card.addProperty("correct", mark.getValue() == 1 ? 1 : given.contains(mark.getKey()) ? 2 : 0);
            cards.add(card);
        }
        JsonObject result = new JsonObject();
        result.addProperty("predictScore", right * 100f / total);
        result.addProperty("notice", right == total ? "这个考点范围的题你都做对了" : "还有" + (total - right) + "道题没做对，再练一组吧");
        result.add("studentAnswerInfo", cards);
        return result;
    }

    /** An analysis record handed in and marked: the predicted score, its gain and the cards; refused twice. */
    static JsonObject submitStudyAnalysis(ApiCall call, ApiStore store) {
        JsonObject record = store.find(ANALYSIS_RECORDS, "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        if (record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("您已提交过答案");
        }
        float before = prediction(store, record).get("predictScore").getAsFloat();
        record.add("answers", JsonParser.parseString(call.param("answerList")));
        record.addProperty("submitted", true);
        JsonObject result = prediction(store, record);
        result.addProperty("increaseScore", result.get("predictScore").getAsFloat() - before);
        return ApiServer.ok(result);
    }

    static JsonObject studyAnalysisResult(ApiCall call, ApiStore store) {
        JsonObject record = store.find(ANALYSIS_RECORDS, "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId")) || !record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("no result");
        }
        return ApiServer.ok(prediction(store, record));
    }

    /** A push record handed in with its answers (rs 1), or rs -1 when it already was. */
    static JsonObject submitWrongPush(ApiCall call, ApiStore store) {
        JsonObject record = store.find(PUSH_RECORDS, "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        JsonObject answer = ApiServer.ok(null);
        if (record.get("submitted").getAsBoolean()) {
            answer.addProperty("rs", -1);
            return answer;
        }
        record.add("answers", JsonParser.parseString(call.param("answerList")));
        record.addProperty("submitted", true);
        return answer;
    }

    /** A handed-in push record marked, under its own id as the record the analysis opens. */
    static JsonObject wrongPushResult(ApiCall call, ApiStore store) {
        JsonObject record = store.find(PUSH_RECORDS, "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId")) || !record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("no result");
        }
        JsonObject result = CourseBHandlers.markedResult(store, record);
        result.add("fakeRecordId", record.get("id"));
        return ApiServer.ok(result);
    }

    /**
     * A handed-in record's paper (a homework or quiz record's paper, another kind's questions), each question with the
     * student's answer and correct (1 right, 2 wrong, 0 open).
     */
    static JsonObject recordAnalysis(ApiCall call, ApiStore store) {
        JsonObject record = null;
        for (String table : ANALYSED_RECORDS) {
            record = record != null ? record : store.find(table, "id", call.param("recordId"));
        }
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId")) || !record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("no such record");
        }
        JsonArray questions = new JsonArray();
        JsonElement name = null;
        if (record.has("paperCode")) {
            String code = record.get("paperCode").getAsString();
            JsonObject quiz = store.find("quizPapers", "paperCode", code);
            JsonObject paper = quiz != null ? quiz : store.find("exercisePapers", "paperCode", code);
            questions = paper.getAsJsonArray(quiz != null ? "questionList" : "questions").deepCopy();
            name = paper.has("paperName") ? paper.get("paperName") : paper.get("recordName");
        } else {
            for (JsonElement id : record.getAsJsonArray("questionIds")) {
                questions.add(IntelligentExerciseHandlers.question(store, id.getAsString()).deepCopy());
            }
        }
        IntelligentExerciseHandlers.number(questions);
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            String given = "";
            for (JsonElement a : record.getAsJsonArray("answers")) {
                if (a.getAsJsonObject().get("questionId").equals(question.get("questionId")) && a.getAsJsonObject().has("answer")) {
                    given = a.getAsJsonObject().get("answer").getAsString();
                }
            }
            question.addProperty("studentAnswer", given);
            question.addProperty("correct", given.isEmpty() ? 0 : given.equals(question.get("questionAnswer").getAsString()) ? 1 : 2);
        }
        JsonObject analysis = new JsonObject();
        analysis.add("recordId", record.get("id"));
        analysis.add("recordName", name);
        analysis.addProperty("total", questions.size());
        analysis.addProperty("totalSubQuestionNum", questions.size());
        analysis.add("questionList", questions);
        return ApiServer.ok(analysis);
    }
}
