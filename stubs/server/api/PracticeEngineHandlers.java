/*
 * Part of the API stand-in (see ApiServer): the practice engine's other kinds of paper (stubs/data/api-practice-engine.json)
 * beside the chapter node that CourseBHandlers answers: a study report's or a lesson fragment's knowledge node (the
 * node's paper in exercisePapers on the student's exerciseRecords row, as for a chapter), a study group's or a
 * lesson's homework paper by its code (same record), the hand-in of a homework in exam mode (judged against the
 * paper's answers, its score kept in exerciseResults for the ranking), the result page of a node or a record, the
 * marking of a written answer by its question's score points, a question's error report (practiceErrorReports) and
 * whether its analysis helped (analysisVotes).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class PracticeEngineHandlers {
    private PracticeEngineHandlers() {
    }

    public static void register() {
        String tiku = "tiku/exercise/";
        ApiServer.register(tiku + "studyReport/getLastNodeQuestions", CourseBHandlers::nodeQuestions);
        ApiServer.register(tiku + "fragment/nodeQuestions", CourseBHandlers::nodeQuestions);
        for (String kind : new String[] {"studyReport", "fragment", "groupExercise", "assignments"}) {
            ApiServer.register(tiku + kind + "/submitExercise", CourseBHandlers::submitExercise);
        }
        for (String kind : new String[] {"chapterExerciseV3", "studyReport", "fragment"}) {
            ApiServer.register(tiku + kind + "/exerciseResult", PracticeEngineHandlers::nodeResult);
        }
        for (String kind : new String[] {"groupExercise", "assignments"}) {
            ApiServer.register(tiku + kind + "/paperContent", PracticeEngineHandlers::paperContent);
            ApiServer.register(tiku + kind + "/submitPaper", PracticeEngineHandlers::submitPaper);
            ApiServer.register(tiku + kind + "/queryExerciseResult", PracticeEngineHandlers::recordResult);
        }
        ApiServer.register(tiku + "common/reportQuestionError", PracticeEngineHandlers::reportError);
        ApiServer.register(tiku + "common/subjectiveMarking", PracticeEngineHandlers::markWrittenAnswer);
        ApiServer.register(tiku + "common/evaluateAnalysis", PracticeEngineHandlers::evaluateAnalysis);
    }

    /** A student's say on whether a question's analysis helped (type 1) or not (0): one kept a student and question (analysisVotes), answered with it. */
    static JsonObject evaluateAnalysis(ApiCall call, ApiStore store) {
        JsonArray votes = store.table("analysisVotes");
        for (int i = votes.size() - 1; i >= 0; i--) {
            JsonObject v = votes.get(i).getAsJsonObject();
            if (v.get("studentId").getAsString().equals(call.param("studentId")) && v.get("questionId").getAsString().equals(call.param("questionId"))) {
                votes.remove(i);
            }
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("studentId", call.param("studentId"));
        vote.addProperty("questionId", Integer.parseInt(call.param("questionId")));
        vote.addProperty("type", Integer.parseInt(call.param("type")));
        votes.add(vote);
        return ApiServer.ok(vote);
    }

    /**
     * A written answer (a question, or the written part of one, by questionSubId) marked by its score points: each point
     * whose words the answer holds gives its score; correct 1 with every point, 3 with some, 2 with none.
     */
    static JsonObject markWrittenAnswer(ApiCall call, ApiStore store) {
        java.util.List<JsonObject> written = new java.util.ArrayList<>();
        for (JsonElement p : store.table("exercisePapers")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                written.add(q.getAsJsonObject());
                if (q.getAsJsonObject().has("subQuestion")) {
                    for (JsonElement sub : q.getAsJsonObject().getAsJsonArray("subQuestion")) {
                        written.add(sub.getAsJsonObject());
                    }
                }
            }
        }
        for (JsonObject question : written) {
            if (!question.get("questionId").getAsString().equals(call.param("questionSubId")) || !question.has("scorePointList")) {
                continue;
            }
            String answer = call.param("answer").toLowerCase(java.util.Locale.ROOT);
            double score = 0;
            int got = 0;
            JsonArray points = question.getAsJsonArray("scorePointList");
            for (JsonElement point : points) {
                if (answer.contains(point.getAsJsonObject().get("pointContent").getAsString().toLowerCase(java.util.Locale.ROOT))) {
                    score += point.getAsJsonObject().get("pointScore").getAsDouble();
                    got++;
                }
            }
            JsonObject marked = new JsonObject();
            marked.addProperty("correct", got == points.size() ? 1 : got > 0 ? 3 : 2);
            marked.addProperty("score", score);
            return ApiServer.ok(marked);
        }
        return ApiServer.fail("no score points for this question");
    }

    /** Keeps a student's report of an error in a question: the kinds of error picked and the description. */
    static JsonObject reportError(ApiCall call, ApiStore store) {
        JsonObject row = new JsonObject();
        row.addProperty("studentId", call.param("studentId"));
        row.addProperty("questionId", call.param("questionId"));
        row.addProperty("errorLabels", call.param("errorLabels"));
        row.addProperty("errorDetail", call.param("errorDetail"));
        store.insert("practiceErrorReports", row);
        return ApiServer.ok(new JsonObject());
    }

    /** The student's latest record of a paper (exerciseRecords), or null. */
    static JsonObject latestRecord(ApiStore store, String studentId, JsonObject paper) {
        JsonObject found = null;
        for (JsonElement e : store.table("exerciseRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && paper.get("paperCode").equals(r.get("paperCode"))) {
                found = r;
            }
        }
        return found;
    }

    /**
     * A homework paper by its code on the student's record (a new one the first time, after a hand-in, or with retry 1),
     * the record's answers given back with the questions.
     */
    static JsonObject paperContent(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("exercisePapers", "paperCode", call.param("paperCode"));
        if (paper == null) {
            return ApiServer.fail("no such paper");
        }
        JsonObject record = latestRecord(store, call.param("studentId"), paper);
        if (record == null || "1".equals(call.param("retry"))
                || (record.has("modeType") && !"2".equals(call.param("modeType")))) {
            record = new JsonObject();
            record.addProperty("studentId", call.param("studentId"));
            record.add("paperCode", paper.get("paperCode"));
            record.add("answers", new JsonObject());
            store.insert("exerciseRecords", record);
        }
        JsonObject answers = record.getAsJsonObject("answers");
        JsonArray questions = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            JsonObject answer = answers.getAsJsonObject(q.get("questionId").getAsString());
            q.add("studentAnswer", answer == null ? null : answer.get("answer"));
            q.addProperty("correct", answer == null ? 0 : answer.get("correct").getAsInt());
            questions.add(q);
        }
        JsonObject content = new JsonObject();
        content.add("recordId", record.get("id"));
        content.add("recordName", paper.get("paperName"));
        content.add("paperCode", paper.get("paperCode"));
        content.addProperty("total", questions.size());
        content.add("questionList", questions);
        return ApiServer.ok(content);
    }

    /**
     * A homework handed in in exam mode: each answer judged against its question's answer, the record marked complete
     * with its time, and its score kept for the paper's ranking.
     */
    static JsonObject submitPaper(ApiCall call, ApiStore store) {
        JsonObject record = store.find("exerciseRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        JsonObject paper = store.find("exercisePapers", "paperCode", record.get("paperCode").getAsString());
        double score = 0;
        for (JsonElement e : JsonParser.parseString(call.param("answerList")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                if (question.get("questionId").equals(a.get("questionId"))) {
                    boolean right = question.get("questionAnswer").getAsString().equals(a.get("answer").getAsString());
                    a.addProperty("correct", right ? 1 : 2);
                    score += right ? question.get("score").getAsDouble() : 0;
                }
            }
            record.getAsJsonObject("answers").add(a.get("questionId").getAsString(), a);
        }
        record.addProperty("status", "COMPLETE");
        record.addProperty("modeType", 2);
        record.addProperty("answerTime", Integer.parseInt(call.param("totalTime")));
        JsonObject user = store.find("users", "userId", call.param("studentId"));
        JsonObject result = new JsonObject();
        result.add("recordId", record.get("id"));
        result.add("paperCode", paper.get("paperCode"));
        result.addProperty("userId", call.param("studentId"));
        result.add("userName", user == null ? null : user.get("nickName"));
        result.addProperty("score", score);
        result.add("answerTime", record.get("answerTime"));
        store.insert("exerciseResults", result);
        return ApiServer.ok(null);
    }

    /** The result of the student's latest record of a knowledge node's paper. */
    static JsonObject nodeResult(ApiCall call, ApiStore store) {
        JsonObject paper = store.find("exercisePapers", "lastLevelNodeId", call.param("lastLevelNodeId"));
        JsonObject record = paper == null ? null : latestRecord(store, call.param("studentId"), paper);
        if (record == null) {
            return ApiServer.fail("no record of this node");
        }
        return result(store, paper, record);
    }

    /** The result of a homework record. */
    static JsonObject recordResult(ApiCall call, ApiStore store) {
        JsonObject record = store.find("exerciseRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        return result(store, store.find("exercisePapers", "paperCode", record.get("paperCode").getAsString()), record);
    }

    /**
     * A record's result: the questions right and wrong, the rate of right answers, the mastery (every question right),
     * the answer card; a record handed in in exam mode adds its score out of the paper's, its time and its place among
     * the paper's results (higher score, then shorter time).
     */
    private static JsonObject result(ApiStore store, JsonObject paper, JsonObject record) {
        JsonObject answers = record.getAsJsonObject("answers");
        JsonArray cards = new JsonArray();
        int right = 0;
        int wrong = 0;
        double paperScore = 0;
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject answer = answers.getAsJsonObject(q.get("questionId").getAsString());
            int correct = answer == null ? 0 : answer.get("correct").getAsInt();
            right += correct == 1 ? 1 : 0;
            wrong += correct == 2 || correct == 3 ? 1 : 0;
            paperScore += q.get("score").getAsDouble();
            JsonObject card = new JsonObject();
            card.add("questionId", q.get("questionId"));
            card.add("sequence", q.get("sequence"));
            card.addProperty("correct", correct);
            card.add("questionType", q.get("questionType"));
            cards.add(card);
        }
        JsonObject result = new JsonObject();
        result.add("recordId", record.get("id"));
        result.addProperty("rightQuestionNumber", right);
        result.addProperty("wrongQuestionNumber", wrong);
        result.addProperty("rightRate", String.valueOf(Math.round(right * 100.0 / cards.size())));
        result.addProperty("mastery", right == cards.size() ? "MASTERY_MASTERED" : "MASTERY_NOT_MASTERED");
        result.addProperty("paperScore", paperScore);
        result.add("studentAnswerInfo", cards);
        JsonObject mine = store.find("exerciseResults", "recordId", record.get("id").getAsString());
        if (mine != null) {
            int place = 1;
            for (JsonElement e : store.table("exerciseResults")) {
                JsonObject r = e.getAsJsonObject();
                double score = r.get("score").getAsDouble();
                double myScore = mine.get("score").getAsDouble();
                if (r.get("paperCode").equals(mine.get("paperCode")) && (score > myScore
                        || score == myScore && r.get("answerTime").getAsInt() < mine.get("answerTime").getAsInt())) {
                    place++;
                }
            }
            result.addProperty("modeType", 2);
            result.add("totalScore", mine.get("score"));
            result.add("answerTime", mine.get("answerTime"));
            result.addProperty("ranking", String.valueOf(place));
        }
        return ApiServer.ok(result);
    }
}
