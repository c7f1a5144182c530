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
        ApiServer.register("mobile/mobile_uc/course/myLectures.action", CourseAHandlers::myLectures);
        ApiServer.register("mobile/mobile_uc/course/liveLectures.action", CourseAHandlers::liveLectures);
        ApiServer.register("mobile/mobile_uc/course/lectureHistory.action", CourseAHandlers::lectureHistory);
        ApiServer.register("mobile/mobile_uc/course/applyLecture.action", CourseAHandlers::applyLecture);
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

    private static boolean applied(ApiStore store, String userId, String lectureId) {
        for (JsonElement e : store.table("lectureApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsString().equals(userId) && a.get("lectureId").getAsString().equals(lectureId)) {
                return true;
            }
        }
        return false;
    }

    /** Lectures whose lessonStatus is (history) or is not (coming and live) 3, with the asking user's sign-up. */
    private static JsonArray lectures(ApiCall call, ApiStore store, boolean history, boolean appliedOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("lectures")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            boolean ended = l.get("lessonStatus").getAsInt() == 3;
            boolean mine = applied(store, call.param("userId"), l.get("id").getAsString());
            if (ended == history && (!appliedOnly || mine)) {
                l.addProperty("applyStatus", mine ? 1 : 0);
                list.add(l);
            }
        }
        return list;
    }

    static JsonObject myLectures(ApiCall call, ApiStore store) {
        return ApiServer.ok(lectures(call, store, false, true));
    }

    static JsonObject liveLectures(ApiCall call, ApiStore store) {
        return ApiServer.ok(lectures(call, store, false, false));
    }

    /** One page (pageNo from 1, pageSize rows) of ended lectures. */
    static JsonObject lectureHistory(ApiCall call, ApiStore store) {
        JsonArray all = lectures(call, store, true, false);
        int size = Integer.parseInt(call.param("pageSize"));
        int page = Integer.parseInt(call.param("pageNo"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject message = new JsonObject();
        message.addProperty("pageIndex", page);
        message.addProperty("pageCount", (all.size() + size - 1) / size);
        message.add("resultList", rows);
        return ApiServer.ok(message);
    }

    /** applyType 1 signs the user up (once), 0 cancels; the count follows; the answer is the lecture's share link. */
    static JsonObject applyLecture(ApiCall call, ApiStore store) {
        JsonObject lecture = store.find("lectures", "id", String.valueOf(call.param("id")));
        if (lecture == null) {
            return ApiServer.fail("no such lecture");
        }
        String userId = call.param("userId");
        String id = lecture.get("id").getAsString();
        boolean had = applied(store, userId, id);
        if ("1".equals(call.param("applyType")) && !had) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("lectureId", id);
            store.table("lectureApplies").add(a);
            lecture.addProperty("subscribeCount", lecture.get("subscribeCount").getAsInt() + 1);
        } else if ("0".equals(call.param("applyType")) && had) {
            JsonArray applies = store.table("lectureApplies");
            for (int i = applies.size() - 1; i >= 0; i--) {
                JsonObject a = applies.get(i).getAsJsonObject();
                if (a.get("userId").getAsString().equals(userId) && a.get("lectureId").getAsString().equals(id)) {
                    applies.remove(i);
                }
            }
            lecture.addProperty("subscribeCount", lecture.get("subscribeCount").getAsInt() - 1);
        }
        return ApiServer.ok(new com.google.gson.JsonPrimitive("http://" + call.header("Host") + "/static/lecture-" + id));
    }
}
