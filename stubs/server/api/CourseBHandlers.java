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
}
