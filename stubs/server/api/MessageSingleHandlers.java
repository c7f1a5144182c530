/*
 * Part of the API stand-in (see ApiServer): the paths of the messages part's one-to-one chat — a
 * user's IM id by user id (starting a chat from a profile) and a user's profile by IM id (the
 * chat's peer), both from the users table.
 */
package api;

import com.google.gson.JsonObject;

public final class MessageSingleHandlers {

    private MessageSingleHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_um/userManage/queryImUserIdByUserId.action", (call, store) -> {
            JsonObject user = store.find("users", "userId", call.param("userId"));
            if (user == null) {
                return ApiServer.fail("no such user");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("imUserId", user.get("imUserId").getAsInt());
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_um/userManage/queryUserInfoByImId.action", (call, store) -> {
            JsonObject user = store.find("users", "imUserId", call.param("imUserId"));
            if (user == null) {
                return ApiServer.fail("no such user");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"userId", "imUserId", "nickName", "userName", "imageUrl", "birthday", "address"}) {
                answer.addProperty(key, user.get(key).getAsString());
            }
            return ApiServer.ok(answer);
        });
    }
}
