/*
 * Part of the API stand-in (see ApiServer): the paths of the messages part's group screens — a
 * group's notice history and file history (the IM host's info paths), the pictures a group sign-in
 * is chosen from, a sign-in, and a group's sign-in records.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MessageChatHandlers {
    private static final int PAGE = 20;

    private MessageChatHandlers() {
    }

    public static void register() {
        ApiServer.register("im/info/get_group_announce_history", (call, store) ->
                history(call, store, "groupNotices", "announce_id", "announce_list"));
        ApiServer.register("im/info/get_group_file_history", (call, store) ->
                history(call, store, "groupFiles", "message_id", "message_list"));
        ApiServer.register("mobile/mobile_um/group_sign/getPictureList", (call, store) ->
                ApiServer.ok(store.table("signInPictures")));
        ApiServer.register("mobile/mobile_um/group_sign/signIn", MessageChatHandlers::signIn);
    }

    /**
     * A group's (group_id) rows of a history table, newest first, PAGE at a time: the page after the
     * row whose id field equals the cursor sent under that name (0 for the first page).
     */
    static JsonObject history(ApiCall call, ApiStore store, String table, String idField, String listName) {
        int cursor = Integer.parseInt(call.param(idField));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("group_id").getAsString().equals(call.param("group_id"))
                    && (cursor == 0 || row.get(idField).getAsInt() < cursor)) {
                rows.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            page.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, page);
        return ApiServer.ok(answer);
    }

    /**
     * A user's (userId) sign-in to a group (groupId) with a picture: stored once a day at most
     * (exceedLimit on a second one), answered with the sign-in's place among the group's that day.
     */
    static JsonObject signIn(ApiCall call, ApiStore store) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int order = 0;
        boolean again = false;
        for (JsonElement e : store.table("groupSignIns")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("groupId").getAsString().equals(call.param("groupId")) && row.get("day").getAsString().equals(day)) {
                order++;
                again |= row.get("userId").getAsString().equals(call.param("userId"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("exceedLimit", again);
        if (!again) {
            JsonObject row = new JsonObject();
            row.addProperty("groupId", call.param("groupId"));
            row.addProperty("userId", call.param("userId"));
            row.addProperty("pictureUrl", call.param("pictureUrl"));
            row.addProperty("day", day);
            store.insert("groupSignIns", row);
            order++;
        }
        answer.addProperty("signInOrder", order);
        answer.addProperty("sunlandAmount", 0);
        return ApiServer.ok(answer);
    }
}
