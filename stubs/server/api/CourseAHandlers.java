/*
 * Part of the API stand-in (see ApiServer): the course lists and playback side of the course module —
 * a user's course packages and the subjects (by term) of one package.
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
}
