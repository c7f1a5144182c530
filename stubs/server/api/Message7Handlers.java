/*
 * Part of the API stand-in (see ApiServer): a team (learning) group's page (groupDetailInfo,
 * groupPageInfo: msg7TeamGroups with its members from msg7GroupMembers), joining one (joinGroup: the
 * membership kept in msg7GroupMembers; the IM stand-in, when one runs, also enters the user in its
 * group), and whether a group may be shared to (checkGroupState: msg7GroupStates, a row per group,
 * im_user_id 0, or per member; state 2 is muted, no row is 1).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Message7Handlers {

    private Message7Handlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_im/groupDetailInfo.action", (call, store) -> teamGroupPage(store, call.param("groupId")));
        ApiServer.register("mobile/mobile_im/groupPageInfo.action", (call, store) -> teamGroupPage(store, call.param("group_id")));
        ApiServer.register("mobile/mobile_im/joinGroup.action", Message7Handlers::joinGroup);
        ApiServer.register("mobile/mobile_im/checkGroupState.action", (call, store) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("group_state", groupState(store, call.param("group_id"), "0"));
            answer.addProperty("member_state", groupState(store, call.param("group_id"), call.param("im_user_id")));
            return ApiServer.ok(answer);
        });
    }

    static int groupState(ApiStore store, String groupId, String imUserId) {
        for (JsonElement e : store.table("msg7GroupStates")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("group_id").getAsString().equals(groupId) && row.get("im_user_id").getAsString().equals(imUserId)) {
                return row.get("state").getAsInt();
            }
        }
        return 1;
    }

    /** The group's page with its members in the form the page and the member parser read. */
    static JsonObject teamGroupPage(ApiStore store, String groupId) {
        JsonObject group = store.find("msg7TeamGroups", "group_id", groupId);
        if (group == null) {
            return ApiServer.fail("群不存在");
        }
        JsonObject page = group.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement e : store.table("msg7GroupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsString().equals(groupId)) {
                JsonObject member = new JsonObject();
                member.addProperty("id", m.get("imUserId").getAsInt());
                member.addProperty("userId", m.get("userId").getAsInt());
                member.addProperty("name", m.get("nickName").getAsString());
                member.addProperty("userNickName", m.get("userNickName").getAsString());
                member.addProperty("member_degree", m.get("degree").getAsInt());
                member.addProperty("headImg", "");
                members.add(member);
            }
        }
        page.add("memberList", members);
        return ApiServer.ok(page);
    }

    /** The user (imUserId, with userId and nickName) joins the team group (groupId); a member already in is refused. */
    public static JsonObject joinGroup(ApiCall call, ApiStore store) {
        String groupId = call.param("groupId");
        JsonObject group = store.find("msg7TeamGroups", "group_id", groupId);
        if (group == null || group.get("isGroupDismissed").getAsBoolean()) {
            return ApiServer.fail("该群不存在或已解散");
        }
        for (JsonElement e : store.table("msg7GroupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsString().equals(groupId) && m.get("imUserId").getAsString().equals(call.param("imUserId"))) {
                return ApiServer.fail("你已在该群中");
            }
        }
        JsonObject user = store.find("users", "imUserId", call.param("imUserId"));
        JsonObject member = new JsonObject();
        member.addProperty("groupId", groupId);
        member.addProperty("imUserId", call.param("imUserId"));
        member.addProperty("userId", user == null ? "0" : user.get("userId").getAsString());
        member.addProperty("nickName", call.param("nickName"));
        member.addProperty("userNickName", call.param("nickName"));
        member.addProperty("degree", 3);
        return ApiServer.ok(store.insert("msg7GroupMembers", member));
    }
}
