/*
 * Part of the API stand-in (see ApiServer): what the home screen asks after sign-in — agreements to
 * sign, the password check, the satisfaction survey, message settings, the teacher flag — read from
 * the store's users, and the device report it files.
 */
package api;

import com.google.gson.JsonObject;

public final class HomeHandlers {
    private HomeHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_uc/my_protocol/queryNeedSignedAgreementByUserId.action", HomeHandlers::agreements);
        ApiServer.register("mobile/login/userManage/checkPwd", HomeHandlers::checkPwd);
        ApiServer.register("mobile/login/userManage/changePwd", HomeHandlers::changePwd);
        ApiServer.register("mobile/mobile_uc/my_lesson/newProcessSatisfactionSurvey.action", HomeHandlers::answerSurvey);
        ApiServer.register("mobile/mobile_uc/my_lesson/newSatisfactionSurvey.action", HomeHandlers::survey);
        ApiServer.register("mobile/mobile_uc/app/messageSetting.action", HomeHandlers::messageSettings);
        ApiServer.register("mobile/mobile_uc/my_lesson/queryIsTeacherByUserId", HomeHandlers::isTeacher);
        ApiServer.register("data/ping", HomeHandlers::deviceReport);
        ApiServer.register("mobile/mobile_uc/my_protocol/queryProtocolListByUserId.action", HomeHandlers::protocols);
        ApiServer.register("mobile/mobile_uc/my_protocol/queryCertTypeList.action",
                (call, store) -> ApiServer.ok(store.table("certTypes")));
        ApiServer.register("mobile/mobile_uc/my_protocol/signProtocol.action", HomeHandlers::signProtocol);
    }

    /** The user the request names (userId), else the one signed in with the request's userAuth. */
    private static JsonObject user(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject user = call.param("userId") != null ? store.find("users", "userId", call.param("userId"))
                : store.find("users", "userAuth", String.valueOf(call.param("userAuth")));
        if (user == null) {
            throw new ApiServer.Status(404, "no such user");
        }
        return user;
    }

    private static int flag(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsInt() : 0;
    }

    static JsonObject agreements(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject message = new JsonObject();
        message.addProperty("needSignedAgreement", flag(user(call, store), "needSignedAgreement"));
        return ApiServer.ok(message);
    }

    /** A user who signed in by SMS code and has no password yet is asked to set one. */
    static JsonObject checkPwd(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject user = user(call, store);
        JsonObject message = new JsonObject();
        message.addProperty("needUpdatePwd", user.get("password").getAsString().isEmpty() ? 1 : 0);
        message.addProperty("updatePwdPopNumber", flag(user, "updatePwdPopNumber"));
        return ApiServer.ok(message);
    }

    /** Sets the signed-in user's password; a password already set must be given as oldPwd. */
    static JsonObject changePwd(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject user = user(call, store);
        String old = user.get("password").getAsString();
        if (!old.isEmpty() && !old.equals(call.param("oldPwd"))) {
            JsonObject answer = ApiServer.fail("wrong password");
            answer.addProperty("errMsg", "The old password is wrong");
            return answer;
        }
        user.addProperty("password", String.valueOf(call.param("newPwd")));
        JsonObject message = new JsonObject();
        message.addProperty("changePwd", true);
        return ApiServer.ok(message);
    }

    /** The survey waiting for the user, if the store has one not yet answered. */
    static JsonObject survey(ApiCall call, ApiStore store) {
        JsonObject survey = store.find("surveys", "userId", String.valueOf(call.param("userId")));
        return survey == null || survey.has("answered") ? ApiServer.fail("no survey") : ApiServer.ok(survey);
    }

    /** Keeps the user's answer (stars, tags, opinion), marks the survey of that order answered and thanks the user. */
    static JsonObject answerSurvey(ApiCall call, ApiStore store) {
        JsonObject survey = store.find("surveys", "userId", String.valueOf(call.param("userId")));
        if (survey == null || !survey.get("orderDetailsId").getAsString().equals(call.param("orderDetailsId"))) {
            return ApiServer.fail("no such survey");
        }
        survey.addProperty("answered", true);
        store.insert("surveyAnswers", call.data().deepCopy());
        JsonObject thanks = new JsonObject();
        thanks.addProperty("content", "感谢您的评价，我们会做得更好");
        return ApiServer.ok(thanks);
    }

    /** The user's notification switches (1 on), all on unless the store says otherwise. */
    static JsonObject messageSettings(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject user = user(call, store);
        JsonObject message = new JsonObject();
        for (String key : new String[]{"systemNotice", "likePost", "replyPost", "course", "message"}) {
            message.addProperty(key, user.has(key) ? user.get(key).getAsInt() : 1);
        }
        return ApiServer.ok(message);
    }

    static JsonObject isTeacher(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject user = user(call, store);
        JsonObject message = new JsonObject();
        message.addProperty("isTeacher", flag(user, "isTeacher"));
        message.addProperty("identity", flag(user, "identity"));
        return ApiServer.ok(message);
    }

    static JsonObject deviceReport(ApiCall call, ApiStore store) {
        store.insert("deviceReports", call.data().deepCopy());
        return ApiServer.ok(null);
    }

    /** The user's protocols: the student's details, the orders signed and to sign, the exam periods. */
    static JsonObject protocols(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject row = store.find("protocols", "userId", String.valueOf(call.param("userId")));
        if (row == null) {
            throw new ApiServer.Status(404, "no protocols");
        }
        return ApiServer.ok(row);
    }

    /**
     * Signing moves the named orders from those to sign to the signed ones, keeps the signature
     * (name, document, email, region) and clears the user's pending-agreement flag.
     */
    static JsonObject signProtocol(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject row = store.find("protocols", "userId", String.valueOf(call.param("userId")));
        if (row == null) {
            throw new ApiServer.Status(404, "no protocols");
        }
        java.util.List<String> ids = java.util.Arrays.asList(String.valueOf(call.param("stuProtocolIds")).split(","));
        com.google.gson.JsonArray pending = row.getAsJsonArray("signOrderList");
        com.google.gson.JsonArray rest = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement order : pending) {
            if (ids.contains(order.getAsJsonObject().get("stuProtocolId").getAsString())) {
                row.getAsJsonArray("completeOrderList").add(order);
            } else {
                rest.add(order);
            }
        }
        row.add("signOrderList", rest);
        store.insert("signatures", call.data().deepCopy());
        user(call, store).addProperty("needSignedAgreement", rest.size() > 0 ? 1 : 0);
        return ApiServer.ok(new com.google.gson.JsonPrimitive("signed"));
    }
}
