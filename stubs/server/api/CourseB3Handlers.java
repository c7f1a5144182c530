/*
 * Part of the API stand-in (see ApiServer): the question bank's intelligent exercise — a student's paper of up to five
 * questions (of course-b's exercisePapers) not yet answered right in an earlier one, kept with its answers as a record
 * (courseB3IntelligentRecords, seeded in stubs/data/api-course-b3.json with other students' handed-in ones), its hand-in
 * marked against the questions' answers, and its result: the score rate, the days in a row the student handed one in,
 * the share of other students' latest score rates it beats, and each question right or not.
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

public final class CourseB3Handlers {
    private CourseB3Handlers() {
    }

    public static void register() {
        String intelligent = "tiku/exercise/intelligentExercise/";
        ApiServer.register(intelligent + "getIntelligentExerciseQuestions", CourseB3Handlers::intelligentExercise);
        ApiServer.register(intelligent + "submitIntelligentExercise", CourseB3Handlers::submitIntelligentExercise);
        ApiServer.register(intelligent + "getIntelligentExerciseResult", CourseB3Handlers::intelligentExerciseResult);
    }

    private static JsonObject question(ApiStore store, String questionId) {
        for (JsonElement p : store.table("exercisePapers")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("questionId").getAsString().equals(questionId)) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject studentRecord(ApiStore store, ApiCall call) {
        JsonObject record = store.find("courseB3IntelligentRecords", "id", call.param("recordId"));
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
            for (JsonElement e : store.table("courseB3IntelligentRecords")) {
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
            store.insert("courseB3IntelligentRecords", record);
        }
        JsonArray questions = new JsonArray();
        for (JsonElement id : record.getAsJsonArray("questionIds")) {
            JsonObject q = question(store, id.getAsString()).deepCopy();
            q.addProperty("sequence", questions.size() + 1);
            questions.add(q);
        }
        JsonObject paper = new JsonObject();
        paper.add("recordId", record.get("id"));
        paper.addProperty("recordName", "智能练习");
        paper.addProperty("total", questions.size());
        paper.addProperty("totalSubQuestionNum", questions.size());
        paper.add("questionList", questions);
        return ApiServer.ok(paper);
    }

    /** Each question of a record: 1 when its answer is the question's, else 0. */
    private static Map<String, Integer> marks(ApiStore store, JsonObject record) {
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
        for (JsonElement e : store.table("courseB3IntelligentRecords")) {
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
}
