/*
 * Part of the API stand-in (see ApiServer): the community's users to @ found by a searched word in their
 * nickname or name, by page (the store's users), and a post's share logged (postShareLogs).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public final class CommunityPostHandlers {
    private static final String COMMUNITY = "social/community-war/";

    private CommunityPostHandlers() {
    }

    public static void register() {
        ApiServer.register(COMMUNITY + "searchAtUsers.action", (call, store) -> {
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").toLowerCase(Locale.ROOT);
            JsonArray users = new JsonArray();
            for (JsonElement e : store.table("users")) {
                JsonObject user = e.getAsJsonObject();
                String nickName = user.get("nickName").getAsString();
                String userName = user.get("userName").getAsString();
                if (!user.get("userId").getAsString().equals(call.param("userId")) && !keyword.isEmpty()
                        && (nickName.toLowerCase(Locale.ROOT).contains(keyword) || userName.toLowerCase(Locale.ROOT).contains(keyword))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", user.get("userId").getAsInt());
                    row.addProperty("userNickname", nickName);
                    row.addProperty("userName", userName);
                    row.addProperty("userImg", user.get("imageUrl").getAsString());
                    users.add(row);
                }
            }
            return CommunityHandlers.page(call, users);
        });
        ApiServer.register(COMMUNITY + "shareLog.action", (call, store) -> {
            JsonObject log = new JsonObject();
            log.addProperty("postMasterId", call.param("postMasterId"));
            log.addProperty("userId", call.param("userId"));
            store.insert("postShareLogs", log);
            return ApiServer.ok(null);
        });
    }
}
