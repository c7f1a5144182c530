/*
 * Part of the API stand-in (see ApiServer): the question bank of the course module — exercise papers
 * and their guides, answers, results and collections, kept in the store (stubs/data/api-course-b.json).
 */
package api;

import com.google.gson.JsonObject;

public final class CourseBHandlers {
    private CourseBHandlers() {
    }

    public static void register() {
        ApiServer.register("tiku/exercise/common/getExerciseGuide", CourseBHandlers::exerciseGuide);
        ApiServer.register("tiku/exercise/common/getExamExerciseRankingList", CourseBHandlers::rankingList);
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
     * start with the asking student's, then follow in rank order.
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
        for (com.google.gson.JsonElement row : rows) {
            if (row != mine) {
                list.add(row);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("totalStuNum", results.size());
        message.add("rankList", list);
        return ApiServer.ok(message);
    }
}
