/*
 * Part of the API stand-in (see ApiServer): the paths of the messages part's one-to-one chat — a
 * user's IM id by user id (starting a chat from a profile) and a user's profile by IM id (the
 * chat's peer), both from the users table; a picture sent in a chat (kept in msgSingleImages, its
 * bytes served at the link answered as the list of one link the uploader reads); the picture emojis of the
 * chat keyboard (msgSingleEmojis, seeded from api-msg-single.json, their links on this server); a
 * member's do-not-disturb state of a group (msgGroupDisturb: member_id, group_id, state).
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
        ApiServer.register("mobile/mobile_im/groupDisturb.action", (call, store) -> {
            JsonObject state = null;
            for (com.google.gson.JsonElement row : store.table("msgGroupDisturb")) {
                JsonObject r = row.getAsJsonObject();
                if (r.get("member_id").getAsString().equals(call.param("member_id"))
                        && r.get("group_id").getAsString().equals(call.param("group_id"))) {
                    state = r;
                }
            }
            if (state == null) {
                state = new JsonObject();
                state.addProperty("member_id", call.param("member_id"));
                state.addProperty("group_id", call.param("group_id"));
                state = store.insert("msgGroupDisturb", state);
            }
            state.addProperty("state", Integer.parseInt(call.param("state")));
            return ApiServer.ok(state);
        });
        ApiServer.register("mobile/mobile_im/emojiList.action", (call, store) -> {
            com.google.gson.JsonArray emojis = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement row : store.table("msgSingleEmojis")) {
                emojis.add(ApiServer.linked(call, row.getAsJsonObject(), "picUrl", "thumbUrl"));
            }
            return ApiServer.ok(emojis);
        });
        ApiServer.register("mobile/mobile_im/uploadImage.action", (call, store) -> {
            byte[] bytes = call.files.get("data");
            if (bytes == null || bytes.length == 0) {
                return ApiServer.fail("no picture");
            }
            JsonObject image = new JsonObject();
            image.addProperty("size", bytes.length);
            image = store.insert("msgSingleImages", image);
            String path = "/static/msg-image-" + image.get("id").getAsLong() + ".jpg";
            ApiServer.keep(path, bytes);
            JsonObject link = new JsonObject();
            link.addProperty("id", image.get("id").getAsLong());
            link.addProperty("linkUrl", ApiServer.linked(call, path));
            link.addProperty("realUrl", link.get("linkUrl").getAsString());
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            list.add(link);
            return ApiServer.ok(list);
        });
    }
}
