/*
 * Part of the API stand-in (see ApiServer): the question bank's intelligent exercise — a student's paper of up to five
 * questions (of course-b's exercisePapers) not yet answered right in an earlier one, kept with its answers as a record
 * (intelligentRecords, seeded in stubs/data/api-intelligent-exercise.json with other students' handed-in ones), its hand-in
 * marked against the questions' answers, and its result: the score rate, the days in a row the student handed one in,
 * the share of other students' latest score rates it beats, and each question right or not. The push exercise of a
 * knowledge point (the exercisePapers of that lastLevelNodeId), or of a knowledge tree (those of the points its
 * quickIncreaseScores rows list, as the study report's quick score-raising opens it): up to five of its questions the
 * student has not yet right in an earlier push record (pushRecords), handed in and marked with the point's predicted score (its questions
 * right over all records, out of 100), the gain this hand-in made and a card a question.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class IntelligentExerciseHandlers {
    private IntelligentExerciseHandlers() {
    }

    public static void register() {
        String intelligent = "tiku/exercise/intelligentExercise/";
        ApiServer.register(intelligent + "getIntelligentExerciseQuestions", IntelligentExerciseHandlers::intelligentExercise);
        ApiServer.register(intelligent + "submitIntelligentExercise", IntelligentExerciseHandlers::submitIntelligentExercise);
        ApiServer.register(intelligent + "getIntelligentExerciseResult", IntelligentExerciseHandlers::intelligentExerciseResult);
        ApiServer.register("tiku/exercise/intelligentPushing/questionList", IntelligentExerciseHandlers::pushExercise);
        ApiServer.register("tiku/exercise/intelligentPushing/submitAnswer", IntelligentExerciseHandlers::submitPushExercise);
    }

    static JsonObject question(ApiStore store, String questionId) {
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
     * A paper's questions numbered on from 1 over the whole paper, as the server numbers them: each sub-question of a
     * composite (reading comprehension, many-to-many, comprehensive) a number of its own, the composite that of its
     * first; the two parts of any other question with sub-questions (judge and essay) that question's number. Gives the
     * last number.
     */
    static int number(JsonArray questions) {
        int n = 0;
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            JsonArray subs = q.has("subQuestion") && q.get("subQuestion").isJsonArray() ? q.getAsJsonArray("subQuestion") : new JsonArray();
            boolean composite = subs.size() > 0
                    && Set.of("READING_COMPREHENSION", "MANY_TO_MANY", "COMPREHENSIVE").contains(q.get("questionType").getAsString());
            q.addProperty("sequence", n + 1);
            for (JsonElement sub : subs) {
                sub.getAsJsonObject().addProperty("sequence", composite ? ++n : n + 1);
            }
            if (!composite) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject studentRecord(ApiStore store, ApiCall call) {
        JsonObject record = store.find("intelligentRecords", "id", call.param("recordId"));
        return record == null || !record.get("studentId").getAsString().equals(call.param("studentId")) ? null : record;
    }

    /**
     * The student's record asked for (recordId), or a new one of up to five questions that no earlier handed-in record of
     * the student has right; its questions in order as the paper.
     */
    static JsonObject intelligentExercise(ApiCall call, ApiStore store) {
        JsonObject record;
        if (call.param("recordId") != null) {
            record = studentRecord(store, call);
            if (record == null) {
                return ApiServer.fail("no such record");
            }
        } else {
            Set<String> right = new HashSet<>();
            for (JsonElement e : store.table("intelligentRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("studentId").getAsString().equals(call.param("studentId")) && r.get("submitted").getAsBoolean()) {
                    marks(store, r).forEach((id, mark) -> {
                        if (mark == 1) {
                            right.add(id);
                        }
                    });
                }
            }
            JsonArray ids = new JsonArray();
            for (JsonElement p : store.table("exercisePapers")) {
                for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonElement id = q.getAsJsonObject().get("questionId");
                    if (ids.size() < 5 && !right.contains(id.getAsString()) && !ids.contains(id)) {
                        ids.add(id);
                    }
                }
            }
            record = new JsonObject();
            record.addProperty("studentId", call.param("studentId"));
            record.add("questionIds", ids);
            record.add("answers", new JsonArray());
            record.addProperty("submitted", false);
            store.insert("intelligentRecords", record);
        }
        JsonArray questions = new JsonArray();
        for (JsonElement id : record.getAsJsonArray("questionIds")) {
            questions.add(question(store, id.getAsString()).deepCopy());
        }
        JsonObject paper = new JsonObject();
        paper.add("recordId", record.get("id"));
        paper.addProperty("recordName", "智能练习");
        paper.addProperty("total", questions.size());
        paper.addProperty("totalSubQuestionNum", number(questions));
        paper.add("questionList", questions);
        return ApiServer.ok(paper);
    }

    /** Each question of a record: 1 when its answer is the question's, else 0. */
    static Map<String, Integer> marks(ApiStore store, JsonObject record) {
        Map<String, String> given = new HashMap<>();
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            given.put(a.get("questionId").getAsString(), a.has("answer") ? a.get("answer").getAsString() : "");
        }
        Map<String, Integer> marks = new LinkedHashMap<>();
        for (JsonElement id : record.getAsJsonArray("questionIds")) {
            String answer = given.get(id.getAsString());
            marks.put(id.getAsString(), answer != null && answer.equals(question(store, id.getAsString()).get("questionAnswer").getAsString()) ? 1 : 0);
        }
        return marks;
    }

    /** A record handed in: its answers kept with the day and its score rate (rs 1), rs -1 when it already was. */
    static JsonObject submitIntelligentExercise(ApiCall call, ApiStore store) {
        JsonObject record = studentRecord(store, call);
        if (record == null) {
            return ApiServer.fail("no such record");
        }
        JsonObject answer = ApiServer.ok(null);
        if (record.get("submitted").getAsBoolean()) {
            answer.addProperty("rs", -1);
            return answer;
        }
        record.add("answers", JsonParser.parseString(call.param("answerList")));
        record.addProperty("submitted", true);
        record.addProperty("submittedOn", LocalDate.now().toString());
        Map<String, Integer> marks = marks(store, record);
        int right = marks.values().stream().mapToInt(Integer::intValue).sum();
        record.addProperty("scoreRate", marks.isEmpty() ? 0 : right * 100 / marks.size());
        return answer;
    }

    /**
     * A handed-in record's result: its score rate, the days in a row up to today on which the student handed one in,
     * the percent of other students whose latest record scored lower, and each question's mark in order.
     */
    static JsonObject intelligentExerciseResult(ApiCall call, ApiStore store) {
        JsonObject record = studentRecord(store, call);
        if (record == null || !record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("no result");
        }
        Set<String> days = new HashSet<>();
        Map<String, Integer> latest = new HashMap<>();
        for (JsonElement e : store.table("intelligentRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("submitted").getAsBoolean()) {
                continue;
            }
            if (r.get("studentId").equals(record.get("studentId"))) {
                days.add(r.get("submittedOn").getAsString());
            } else {
                latest.put(r.get("studentId").getAsString(), r.get("scoreRate").getAsInt());
            }
        }
        int inRow = 0;
        while (days.contains(LocalDate.now().minusDays(inRow).toString())) {
            inRow++;
        }
        int rate = record.get("scoreRate").getAsInt();
        long beaten = latest.values().stream().filter(r -> r < rate).count();
        JsonArray cards = new JsonArray();
        for (Map.Entry<String, Integer> mark : marks(store, record).entrySet()) {
            JsonObject card = new JsonObject();
            card.addProperty("questionId", Integer.parseInt(mark.getKey()));
            card.addProperty("sequence", cards.size() + 1);
            card.addProperty("correct", mark.getValue());
            cards.add(card);
        }
        JsonObject result = new JsonObject();
        result.addProperty("scoreRate", rate + "%");
        result.addProperty("continuousLearningDays", inRow);
        result.addProperty("winOverPercent", String.valueOf(latest.isEmpty() ? 0 : beaten * 100 / latest.size()));
        result.add("studentAnswerInfo", cards);
        return ApiServer.ok(result);
    }

    /** The questions of a knowledge point that the student has right in the handed-in push records of the point. */
    private static Set<String> pushRight(ApiStore store, String studentId, String knowledgeTreeId) {
        Set<String> right = new HashSet<>();
        for (JsonElement e : store.table("pushRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && r.get("knowledgeTreeId").getAsString().equals(knowledgeTreeId)
                    && r.get("submitted").getAsBoolean()) {
                marks(store, r).forEach((id, mark) -> {
                    if (mark == 1) {
                        right.add(id);
                    }
                });
            }
        }
        return right;
    }

    /** The questions of a knowledge point, or of a knowledge tree's points: those its quick score-raising rows list. */
    private static JsonArray pointQuestions(ApiStore store, String knowledgeTreeId) {
        Set<String> points = new HashSet<>();
        points.add(knowledgeTreeId);
        for (JsonElement e : store.table("quickIncreaseScores")) {
            if (e.getAsJsonObject().get("knowledgeTreeId").getAsString().equals(knowledgeTreeId)) {
                for (JsonElement n : e.getAsJsonObject().getAsJsonObject("node").getAsJsonArray("lastLevelNodeList")) {
                    points.add(n.getAsJsonObject().get("lastLevelNodeId").getAsString());
                }
            }
        }
        JsonArray ids = new JsonArray();
        for (JsonElement p : store.table("exercisePapers")) {
            if (p.getAsJsonObject().has("lastLevelNodeId") && points.contains(p.getAsJsonObject().get("lastLevelNodeId").getAsString())) {
                for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                    ids.add(q.getAsJsonObject().get("questionId"));
                }
            }
        }
        return ids;
    }

    /** A push paper of the point's questions not yet right, on a new record; no paper (rs 1 alone) when none is left. */
    static JsonObject pushExercise(ApiCall call, ApiStore store) {
        String point = call.param("knowledgeTreeId");
        Set<String> right = pushRight(store, call.param("studentId"), point);
        JsonArray ids = new JsonArray();
        JsonArray questions = new JsonArray();
        for (JsonElement id : pointQuestions(store, point)) {
            if (ids.size() < 5 && !right.contains(id.getAsString())) {
                ids.add(id);
                questions.add(question(store, id.getAsString()).deepCopy());
            }
        }
        if (ids.size() == 0) {
            return ApiServer.ok(null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("studentId", call.param("studentId"));
        record.addProperty("knowledgeTreeId", point);
        record.add("questionIds", ids);
        record.add("answers", new JsonArray());
        record.addProperty("submitted", false);
        store.insert("pushRecords", record);
        JsonObject paper = new JsonObject();
        paper.add("recordId", record.get("id"));
        paper.addProperty("recordName", "提分练习");
        paper.addProperty("total", questions.size());
        paper.addProperty("totalSubQuestionNum", number(questions));
        paper.add("questionList", questions);
        return ApiServer.ok(paper);
    }

    /** A push record handed in and marked: the point's predicted score before and after, a card a question; refused twice. */
    static JsonObject submitPushExercise(ApiCall call, ApiStore store) {
        JsonObject record = store.find("pushRecords", "id", call.param("recordId"));
        if (record == null || !record.get("studentId").getAsString().equals(call.param("studentId"))) {
            return ApiServer.fail("no such record");
        }
        if (record.get("submitted").getAsBoolean()) {
            return ApiServer.fail("您已提交过答案");
        }
        String point = record.get("knowledgeTreeId").getAsString();
        int total = Math.max(1, pointQuestions(store, point).size());
        float before = pushRight(store, call.param("studentId"), point).size() * 100f / total;
        record.add("answers", JsonParser.parseString(call.param("answerList")));
        record.addProperty("submitted", true);
        float after = pushRight(store, call.param("studentId"), point).size() * 100f / total;
        Set<String> given = new HashSet<>();
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("answer") && !a.get("answer").getAsString().isEmpty()) {
                given.add(a.get("questionId").getAsString());
            }
        }
        JsonArray cards = new JsonArray();
        for (Map.Entry<String, Integer> mark : marks(store, record).entrySet()) {
            JsonObject card = new JsonObject();
            card.addProperty("questionId", Integer.parseInt(mark.getKey()));
            card.addProperty("sequence", cards.size() + 1);
            card.addProperty("correct", mark.getValue() == 1 ? 1 : given.contains(mark.getKey()) ? 2 : 0);
            cards.add(card);
        }
        JsonObject result = new JsonObject();
        result.addProperty("predictScore", after);
        result.addProperty("increaseScore", after - before);
        result.addProperty("notice", after >= 100 ? "这个考点的题你都做对了" : "还有" + (total - pushRight(store, call.param("studentId"), point).size()) + "道题没做对，再练一组吧");
        result.add("studentAnswerInfo", cards);
        return ApiServer.ok(result);
    }
}
