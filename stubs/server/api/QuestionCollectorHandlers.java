/*
 * Part of the API stand-in (see ApiServer): the question collector's detail and node list — a subject's collected
 * questions (the student's questionCollections among the subject's questions in mistakeTerms, their text from
 * exercisePapers), newest first, filtered to mistakes or favourites, paged from a 1-based start, by time or by a
 * chapter's node (a paper's lastLevelNodeId); the subject's chapters and nodes (courseBChapters) with the collected
 * questions of each; and every term's subjects of the after-class exercises (mistakeTerms, a package's terms numbered
 * in order). Data: stubs/data/api-question-collector.json.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuestionCollectorHandlers {
    private QuestionCollectorHandlers() {
    }

    public static void register() {
        ApiServer.register("tiku/exercise/questionCollection/queryQuestionCollectionByTime",
                (call, store) -> collectedPage(call, store, null, "没有该页码的题目"));
        ApiServer.register("tiku/exercise/questionCollection/queryQuestionCollectionByNode",
                (call, store) -> collectedPage(call, store, call.param("lastLevelNodeId"), "无符合条件的题目"));
        ApiServer.register("tiku/exercise/questionCollection/queryQuestionCollectionNodesNew", QuestionCollectorHandlers::collectedNodes);
        ApiServer.register("tiku/exercise/afterClassExercise/getAllTermSubject", QuestionCollectorHandlers::allTermSubjects);
    }

    /** The student's handed-in homework record of a paper (courseBHomeworkRecords), or null. */
    static JsonObject handedInHomework(ApiStore store, String studentId, String paperCode) {
        JsonObject found = null;
        for (JsonElement e : store.table("courseBHomeworkRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && r.get("paperCode").getAsString().equals(paperCode)
                    && r.get("submitted").getAsBoolean()) {
                found = r;
            }
        }
        return found;
    }

    /** A question of the exercise papers with its paper's node (lastLevelNodeId, -1 for none), or null. */
    private static JsonObject question(ApiStore store, String questionId) {
        for (JsonElement p : store.table("exercisePapers")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("questionId").getAsString().equals(questionId)) {
                    JsonObject o = q.getAsJsonObject().deepCopy();
                    JsonElement node = p.getAsJsonObject().get("lastLevelNodeId");
                    o.addProperty("lastLevelNodeId", node == null ? -1 : node.getAsInt());
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * The student's collected questions of a package's subject, newest first, each once with its flags, the day it was
     * collected (a row added while the server runs carries none: it was collected today) and how often the student
     * answered it in an exercise record and how often wrongly.
     */
    private static List<JsonObject> collected(ApiCall call, ApiStore store) {
        JsonArray subjectQuestions = new JsonArray();
        for (JsonElement t : store.table("mistakeTerms")) {
            if (!t.getAsJsonObject().get("ordDetailId").getAsString().equals(call.param("ordDetailId"))) {
                continue;
            }
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subjects")) {
                if (s.getAsJsonObject().get("subjectId").getAsString().equals(call.param("subjectId"))) {
                    subjectQuestions.addAll(s.getAsJsonObject().getAsJsonArray("questionIds"));
                }
            }
        }
        Map<String, JsonObject> byQuestion = new LinkedHashMap<>();
        JsonArray rows = store.table("questionCollections");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            String id = row.get("questionId").getAsString();
            if (!row.get("studentId").getAsString().equals(call.param("studentId"))
                    || !subjectQuestions.contains(new com.google.gson.JsonPrimitive(Integer.parseInt(id)))) {
                continue;
            }
            JsonObject q = byQuestion.get(id);
            if (q == null) {
                q = question(store, id);
                if (q == null) {
                    continue;
                }
                q.addProperty("collectionTime", row.has("collectionTime") ? row.get("collectionTime").getAsString()
                        : new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                int answered = 0;
                int wrong = 0;
                for (JsonElement r : store.table("exerciseRecords")) {
                    JsonObject record = r.getAsJsonObject();
                    JsonElement a = record.getAsJsonObject("answers").get(id);
                    if (record.get("studentId").getAsString().equals(call.param("studentId")) && a != null) {
                        answered++;
                        JsonElement given = a.getAsJsonObject().get("answer");
                        wrong += given == null || !given.getAsString().equals(q.get("questionAnswer").getAsString()) ? 1 : 0;
                    }
                }
                q.addProperty("answerTimes", answered);
                q.addProperty("wrongTimes", wrong);
                byQuestion.put(id, q);
            }
            q.addProperty("WRONG".equals(row.get("type").getAsString()) ? "wrongQuestionFlag" : "favorQuestionFlag", 1);
        }
        return new ArrayList<>(byQuestion.values());
    }

    /**
     * A page of the collected questions (of a node when nodeId is given): collectionType 1 the mistakes, 2 the
     * favourites, else all; pageSize from the 1-based pageStart; the three counts of them all. A page with no
     * question fails with the given text.
     */
    static JsonObject collectedPage(ApiCall call, ApiStore store, String nodeId, String none) {
        int all = 0;
        int wrong = 0;
        int favorite = 0;
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject q : collected(call, store)) {
            if (nodeId != null && !q.get("lastLevelNodeId").getAsString().equals(nodeId)) {
                continue;
            }
            boolean isWrong = q.has("wrongQuestionFlag");
            boolean isFavorite = q.has("favorQuestionFlag");
            all++;
            wrong += isWrong ? 1 : 0;
            favorite += isFavorite ? 1 : 0;
            String type = call.param("collectionType");
            if ("1".equals(type) ? isWrong : "2".equals(type) ? isFavorite : true) {
                chosen.add(q);
            }
        }
        int from = Integer.parseInt(call.param("pageStart")) - 1;
        int to = Math.min(chosen.size(), from + Integer.parseInt(call.param("pageSize")));
        if (from < 0 || from >= to) {
            return ApiServer.fail(none);
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : chosen.subList(from, to)) {
            list.add(q);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all);
        page.addProperty("totalSubQuestionNum", all);
        page.addProperty("wrongQuestionCount", wrong);
        page.addProperty("favorQuestionCount", favorite);
        page.addProperty("pageSize", Integer.parseInt(call.param("pageSize")));
        page.addProperty("pageStart", from + 1);
        page.add("questionList", list);
        return ApiServer.ok(page);
    }

    /** The subject's chapters (courseBChapters), each chapter and node with the number of its collected questions. */
    static JsonObject collectedNodes(ApiCall call, ApiStore store) {
        Map<String, Integer> perNode = new LinkedHashMap<>();
        for (JsonObject q : collected(call, store)) {
            perNode.merge(q.get("lastLevelNodeId").getAsString(), 1, Integer::sum);
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement e : store.table("courseBChapters")) {
            if (!e.getAsJsonObject().get("subjectId").getAsString().equals(call.param("subjectId"))) {
                continue;
            }
            JsonObject chapter = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement second : chapter.getAsJsonArray("secondLevelNodeList")) {
                for (JsonElement node : second.getAsJsonObject().getAsJsonArray("lastLevelNodeList")) {
                    int n = perNode.getOrDefault(node.getAsJsonObject().get("lastLevelNodeId").getAsString(), 0);
                    node.getAsJsonObject().addProperty("questionCollectionCount", n);
                    count += n;
                }
            }
            chapter.addProperty("questionCollectionCount", count);
            chapters.add(chapter);
        }
        JsonObject result = new JsonObject();
        result.add("firstLevelNodeList", chapters);
        return ApiServer.ok(result);
    }

    /** Every package (mistakeTerms by ordDetailId) with its terms, numbered in order, and their subjects. */
    static JsonObject allTermSubjects(ApiCall call, ApiStore store) {
        Map<String, JsonObject> packages = new LinkedHashMap<>();
        for (JsonElement e : store.table("mistakeTerms")) {
            JsonObject term = e.getAsJsonObject();
            JsonObject p = packages.computeIfAbsent(term.get("ordDetailId").getAsString(), k -> {
                JsonObject o = new JsonObject();
                o.add("packageName", term.get("packageName"));
                o.add("packageId", term.get("packageId"));
                o.add("ordDetailId", term.get("ordDetailId"));
                o.add("termList", new JsonArray());
                return o;
            });
            JsonArray subjects = new JsonArray();
            for (JsonElement s : term.getAsJsonArray("subjects")) {
                JsonObject subject = new JsonObject();
                subject.add("subjectId", s.getAsJsonObject().get("subjectId"));
                subject.add("subjectName", s.getAsJsonObject().get("subjectName"));
                subjects.add(subject);
            }
            JsonObject o = new JsonObject();
            o.add("term", term.get("term"));
            o.addProperty("termNum", p.getAsJsonArray("termList").size() + 1);
            o.add("subjectList", subjects);
            p.getAsJsonArray("termList").add(o);
        }
        JsonArray list = new JsonArray();
        packages.values().forEach(list::add);
        return ApiServer.ok(list);
    }
}
