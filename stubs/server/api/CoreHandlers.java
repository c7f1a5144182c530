/*
 * Part of the API stand-in (see ApiServer): the paths of the app's start — device registration, login
 * extension, launch ads, version check, purchased courses — the app settings, the user's feedback and the problem reports the core files,
 * a user's picture.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class CoreHandlers {
    private CoreHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/login/util/registeredDevice.action", CoreHandlers::registerDevice);
        ApiServer.register("mobile/mobile_um/userManage/extendUserAuth.action", CoreHandlers::extendUserAuth);
        ApiServer.register("mobile/mobile_uc/app/groupEntity.action", CoreHandlers::groupEntity);
        ApiServer.register("mobile/mobile_uc/app/checkVersion.action", CoreHandlers::checkVersion);
        ApiServer.register("mobile/mobile_uc/my_lesson/getUserPackages.action", CoreHandlers::userPackages);
        ApiServer.register("mobile/mobile_uc/app/feedback.action", (call, store) -> keep("feedback", call, store));
        ApiServer.register("mobile/mobile_uc/problem_back/problemBack.action", (call, store) -> keep("problems", call, store));
        ApiServer.register("mobile/mobile_uc/app/registerRegId.action", (call, store) -> keep("regIds", call, store));
        ApiServer.register("tiku/exercise/intelligentPushing/titlePage", (call, store) -> questionGuide(call, store, "knowledgeTreeId"));
        ApiServer.register("tiku/exercise/studyAnalysisExercise/titlePage", (call, store) -> questionGuide(call, store, "studyAnalysisId"));
        ApiServer.register("mobile/mobile_uc/app/clearNotifyByType.action", (call, store) -> keep("notifyReads", call, store));
        ApiServer.register("mobile/mobile_uc/app/clearNotifyByGroup.action", (call, store) -> keep("notifyReads", call, store));
        ApiServer.register("data/userAction", (call, store) -> keep("userActions", call, store));
        ApiServer.register("data/userActionTime", (call, store) -> keep("userActions", call, store));
        ApiServer.register("data/log", (call, store) -> keep("userActions", call, store));
        ApiServer.register("mobile/mobile_uc/app/logout.action", CoreHandlers::logout);
        ApiServer.register("mobile/mobile_uc/app/couponsConfig.action", CoreHandlers::configs);
        ApiServer.register("social/community-war/shareRecord.action", (call, store) -> keep("shareRecords", call, store));
        ApiServer.register("mobile/mobile_uc/course/lectureIntroduction.action", CoreHandlers::lectureIntroduction);
        ApiServer.register("tiku/vre/app/getNodeVideoList", CoreHandlers::nodeVideoList);
        ApiServer.register("mobile/avatar", CoreHandlers::avatar);
    }

    /** A user's picture (AccountUtils.buildUserUrl): sent on (302) to the one the user set, else to the default picture; 404 for no such user. */
    static JsonObject avatar(ApiCall call, ApiStore store) throws ApiServer.Status {
        String userId = call.param("userId");
        JsonObject user = store.find("users", "userId", userId);
        if (user == null && store.find("profiles", "userId", userId) == null) {
            throw new ApiServer.Status(404, "no such user " + userId);
        }
        String picture = user != null && user.has("imageUrl") && !user.get("imageUrl").getAsString().isEmpty() ? user.get("imageUrl").getAsString()
                : store.object("avatars").get("defaultUrl").getAsString();
        call.exchange.getResponseHeaders().set("Location", picture.startsWith("/") ? ApiServer.url() + picture : picture);
        throw new ApiServer.Status(302, "moved");
    }

    /** The same device (android id, else imei) keeps its uuid; a new one gets the next. */
    static JsonObject registerDevice(ApiCall call, ApiStore store) {
        String androidId = call.param("androidId");
        JsonObject device = androidId == null || androidId.isEmpty()
                ? store.find("devices", "imei", String.valueOf(call.param("imei")))
                : store.find("devices", "androidId", androidId);
        if (device == null) {
            device = store.insert("devices", call.data().deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("uuid", device.get("id").getAsLong());
        JsonObject message = new JsonObject();
        message.add("data", data);
        return ApiServer.ok(message);
    }

    /** A known user with the userAuth it holds gets a new one; anyone else is sent to sign in (403). */
    static JsonObject extendUserAuth(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject user = store.find("users", "userId", String.valueOf(call.param("userId")));
        String auth = call.param("userAuth");
        if (user == null || auth == null || !auth.equals(user.get("userAuth").getAsString())) {
            throw new ApiServer.Status(403, "login expired, please sign in again");
        }
        String next = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("userAuth", next);
        JsonObject answer = ApiServer.ok(new JsonObject());
        answer.addProperty("userAuth", next);
        return answer;
    }

    /** Ads of the asked infoType (2 launch page, 3 advisor), pictures on this server; one that names a userId is that user's only. */
    static JsonObject groupEntity(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        String host = "http://" + call.header("Host") + "/";
        for (JsonElement e : store.table("adPics")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (ad.get("infoType").getAsString().equals(call.param("infoType"))
                    && (!ad.has("userId") || ad.get("userId").getAsString().equals(call.param("userId")))) {
                ad.addProperty("infoImage", host + ad.get("infoImage").getAsString());
                list.add(ad);
            }
        }
        return ApiServer.ok(list);
    }

    /**
     * The newest release: its version, notes, download and needUpdate (0 forces the update). The stored one is the
     * app's own version; the system property norrovel.api.release (the start's -Dnorrovel.api.release=4.4.0) names a
     * newer one, offered with the stored notes and package.
     */
    static JsonObject checkVersion(ApiCall call, ApiStore store) {
        JsonObject release = store.object("release").deepCopy();
        String newer = System.getProperty("norrovel.api.release", "");
        if (!newer.isEmpty()) {
            release.addProperty("versionName", newer);
        }
        String host = "http://" + call.header("Host") + "/";
        release.addProperty("apkUrl", host + release.get("apkUrl").getAsString());
        return ApiServer.ok(release);
    }

    /** The user's course packages; isHavedCourse "1" when there is at least one. */
    static JsonObject userPackages(ApiCall call, ApiStore store) {
        JsonArray packages = new JsonArray();
        for (JsonElement e : store.table("userPackages")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))) {
                packages.add(e);
            }
        }
        JsonObject answer = ApiServer.ok(packages);
        answer.addProperty("", 1);
        answer.addProperty("isHavedCourse", packages.size() > 0 ? "1" : "0");
        return answer;
    }

    /** The asked app settings, each {configKey (as asked), configValue (a path on this server as a link to it)}; unknown keys are left out. */
    static JsonObject configs(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        JsonObject configs = store.object("configs");
        for (String key : String.valueOf(call.param("configKey")).split(",")) {
            if (configs.has(key.trim())) {
                JsonObject entry = new JsonObject();
                entry.addProperty("configKey", key);
                String value = configs.get(key.trim()).getAsString();
                entry.addProperty("configValue", ApiServer.linked(call, value));
                list.add(entry);
            }
        }
        return ApiServer.ok(list);
    }

    /** Signing out ends the session: the user's userAuth is no longer accepted. */
    static JsonObject logout(ApiCall call, ApiStore store) {
        JsonObject user = store.find("users", "userId", String.valueOf(call.param("userId")));
        if (user != null) {
            user.addProperty("userAuth", "");
        }
        return ApiServer.ok(null);
    }

    /** Reports, feedback, registrations and action logs are kept in the store's table. */
    static JsonObject keep(String table, ApiCall call, ApiStore store) {
        store.insert(table, call.data().deepCopy());
        return ApiServer.ok(new JsonObject());
    }

    /** A public lecture by its id (the store's lectures), with the asking user's sign-up; rs 0 for an unknown id. */
    static JsonObject lectureIntroduction(ApiCall call, ApiStore store) {
        JsonObject lecture = store.find("lectures", "id", call.param("id"));
        if (lecture == null) {
            JsonObject none = ApiServer.ok(null);
            none.addProperty("rs", 0);
            return none;
        }
        JsonObject answer = lecture.deepCopy();
        boolean applied = false;
        for (JsonElement e : store.table("lectureApplies")) {
            JsonObject a = e.getAsJsonObject();
            applied |= a.get("userId").getAsString().equals(call.param("userId")) && a.get("lectureId").getAsString().equals(call.param("id"));
        }
        answer.addProperty("applyStatus", applied ? 1 : 0);
        return ApiServer.ok(answer);
    }

    /**
     * A lesson's knowledge nodes with their short videos, one page (pageNo from 1) of pageSize nodes. A node with a
     * practice paper (exercisePapers by lastLevelNodeId) counts the paper's questions, those the student has answered in
     * the latest record of it and its mastery (every question right) from the store; masterCount counts the mastered.
     */
    static JsonObject nodeVideoList(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject lesson = store.find("nodeStudies", "teachUnitId", call.param("teachUnitId"));
        if (lesson == null) {
            throw new ApiServer.Status(404, "no such lesson");
        }
        int page = Integer.parseInt(call.param("pageNo"));
        int size = Integer.parseInt(call.param("pageSize"));
        JsonArray all = lesson.getAsJsonArray("knowledgeNodeList").deepCopy();
        int mastered = 0;
        for (JsonElement e : all) {
            JsonObject node = e.getAsJsonObject();
            JsonObject paper = store.find("exercisePapers", "lastLevelNodeId", node.get("knowledgeNodeId").getAsString());
            if (paper != null) {
                JsonObject record = PracticeEngineHandlers.latestRecord(store, call.param("studentId"), paper);
                int done = 0;
                int right = 0;
                for (JsonElement q : paper.getAsJsonArray("questions")) {
                    JsonObject answer = record == null ? null : record.getAsJsonObject("answers").getAsJsonObject(q.getAsJsonObject().get("questionId").getAsString());
                    done += answer == null ? 0 : 1;
                    right += answer != null && answer.get("correct").getAsInt() == 1 ? 1 : 0;
                }
                int total = paper.getAsJsonArray("questions").size();
                node.addProperty("totalQuestionNum", total);
                node.addProperty("doneQuestionNum", done);
                node.addProperty("mastery", right == total ? "MASTERY_MASTERED" : "MASTERY_NOT_MASTERED");
            }
            mastered += "MASTERY_MASTERED".equals(node.get("mastery").getAsString()) ? 1 : 0;
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject answer = lesson.deepCopy();
        answer.add("knowledgeNodeList", rows);
        answer.addProperty("nodeCount", all.size());
        answer.addProperty("masterCount", mastered);
        answer.addProperty("pageNo", page);
        answer.addProperty("pageSize", size);
        return ApiServer.ok(answer);
    }

    /** The question guide of a knowledge tree or a study analysis: the predicted score, what practice adds, its knowledge points. */
    static JsonObject questionGuide(ApiCall call, ApiStore store, String key) throws ApiServer.Status {
        JsonObject guide = store.find("questionGuides", key, call.param(key));
        if (guide == null) {
            throw new ApiServer.Status(404, "no guide");
        }
        return ApiServer.ok(guide);
    }
}
