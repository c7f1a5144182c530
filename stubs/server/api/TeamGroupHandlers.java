/*
 * Part of the API stand-in (see ApiServer): a team (learning) group's page (groupDetailInfo,
 * groupPageInfo: teamGroups with its members from teamGroupMembers; a class group's from groups;
 * any group's members,
 * groupMembers), joining one (joinGroup: the
 * membership kept in teamGroupMembers and the member's chat with the group in his imSessions; the IM
 * stand-in, when one runs, also enters the user in its group), and whether a group may be shared to
 * (checkGroupState: groupStates, a row per group,
 * im_user_id 0, or per member; state 2 is muted, no row is 1; the group chat's groupForbiddenState
 * reads the same rows); creating a learning group
 * (checkCreateLearnGroupPermission, createLearnGroup: the group kept in teamGroups, its creator
 * in teamGroupMembers and its chat in the creator's imSessions; one group per creator, and only a user with a class
 * package may create one).
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TeamGroupHandlers {

    private TeamGroupHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_im/groupDetailInfo.action", (call, store) -> teamGroupPage(store, call.param("groupId")));
        ApiServer.register("mobile/mobile_im/groupPageInfo.action", (call, store) -> teamGroupPage(store, call.param("group_id")));
        ApiServer.register("mobile/mobile_im/joinGroup.action", TeamGroupHandlers::joinGroup);
        ApiServer.register("mobile/mobile_im/checkCreateLearnGroupPermission.action", (call, store) -> {
            JsonObject created = createdGroup(store, call.param("imUserId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("canCreate", created != null || store.find("learnGroupPackages", "userId", call.param("userId")) != null);
            answer.addProperty("hasCreated", created != null);
            answer.addProperty("groupId", created == null ? 0 : created.get("group_id").getAsLong());
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_im/createLearnGroup.action", TeamGroupHandlers::createLearnGroup);
        ApiServer.register("mobile/mobile_im/checkGroupState.action", TeamGroupHandlers::groupStates);
        // the group chat's forbidden (muted) states are the same rows
        ApiServer.register("mobile/mobile_im/groupForbiddenState.action", TeamGroupHandlers::groupStates);
        ApiServer.register("mobile/mobile_im/groupMembers.action", (call, store) -> ApiServer.ok(members(store, call.param("group_id"))));
    }

    static JsonObject groupStates(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        answer.addProperty("group_state", groupState(store, call.param("group_id"), "0"));
        answer.addProperty("member_state", groupState(store, call.param("group_id"), call.param("im_user_id")));
        return ApiServer.ok(answer);
    }

    static JsonObject createdGroup(ApiStore store, String imUserId) {
        for (JsonElement e : store.table("teamGroups")) {
            if (e.getAsJsonObject().get("createrImId").getAsString().equals(imUserId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user (imUserId, userId, nickName) creates a learning group of a subject, kept with the user as its owner. */
    public static JsonObject createLearnGroup(ApiCall call, ApiStore store) {
        if (createdGroup(store, call.param("imUserId")) != null) {
            return ApiServer.fail("每位学员仅能创建一个小组");
        }
        if (store.find("learnGroupPackages", "userId", call.param("userId")) == null) {
            return ApiServer.fail("购买课程后才能创建小组");
        }
        long groupId = 4700;
        for (JsonElement e : store.table("teamGroups")) {
            groupId = Math.max(groupId, e.getAsJsonObject().get("group_id").getAsLong());
        }
        JsonObject group = new JsonObject();
        group.addProperty("group_id", groupId + 1);
        group.addProperty("group_type", 9);
        for (String field : new String[]{"groupName", "groupDesp", "groupPortrait", "subjectName", "subjectId"}) {
            group.addProperty(field, call.param(field));
        }
        group.addProperty("isGroupDismissed", false);
        group.addProperty("createrImId", Long.parseLong(call.param("imUserId")));
        group.addProperty("createrNickName", call.param("nickName"));
        group.addProperty("createrPortrait", "");
        group.addProperty("isConcern", 0);
        group.addProperty("isShowStudyReport", 0);
        store.insert("teamGroups", group);
        JsonObject member = new JsonObject();
        member.addProperty("groupId", String.valueOf(groupId + 1));
        member.addProperty("imUserId", call.param("imUserId"));
        member.addProperty("userId", call.param("userId"));
        member.addProperty("nickName", "");
        member.addProperty("userNickName", call.param("nickName"));
        member.addProperty("degree", 1);
        store.insert("teamGroupMembers", member);
        // the creator's chat with the group, among the sessions a sign-in gets (preLoginInfo)
        joinedSession(store, call.param("imUserId"), String.valueOf(groupId + 1), 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("groupId", groupId + 1);
        return ApiServer.ok(answer);
    }

    public static int groupState(ApiStore store, String groupId, String imUserId) {
        for (JsonElement e : store.table("groupStates")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("group_id").getAsString().equals(groupId) && row.get("im_user_id").getAsString().equals(imUserId)) {
                return row.get("state").getAsInt();
            }
        }
        return 1;
    }

    /** The group's page with its members in the form the page and the member parser read. */
    static JsonObject teamGroupPage(ApiStore store, String groupId) {
        JsonObject group = store.find("teamGroups", "group_id", groupId);
        if (group == null) {
            group = classGroupPage(store, groupId);
        }
        if (group == null) {
            return ApiServer.fail("群不存在");
        }
        JsonObject page = group.deepCopy();
        page.add("memberList", members(store, groupId));
        return ApiServer.ok(page);
    }

    /** A class group (groups) as a page: its type, name, description, picture, creator and scores (classAffect). */
    static JsonObject classGroupPage(ApiStore store, String groupId) {
        JsonObject group = store.find("groups", "groupId", groupId);
        if (group == null) {
            return null;
        }
        JsonObject page = new JsonObject();
        page.addProperty("group_type", group.get("groupType").getAsInt());
        for (String field : new String[]{"groupName", "groupDesp", "groupPortrait"}) {
            page.add(field, group.get(field));
        }
        page.addProperty("isGroupDismissed", false);
        JsonObject creator = store.find("users", "imUserId", group.get("creatorImId").getAsString());
        page.addProperty("createrImId", group.get("creatorImId").getAsInt());
        page.addProperty("createrNickName", creator == null ? "" : creator.get("nickName").getAsString());
        page.addProperty("createrPortrait", "");
        page.addProperty("isConcern", 0);
        page.addProperty("isShowStudyReport", 0);
        if (group.has("classAffect")) {
            page.add("classAffect", group.get("classAffect"));
        }
        return page;
    }

    /**
     * A group's members (teamGroupMembers) in the form the member parsers read; a member's name in the
     * group is the nickname given there, else the user's own.
     */
    static JsonArray members(ApiStore store, String groupId) {
        JsonArray members = new JsonArray();
        for (JsonElement e : store.table("teamGroupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsString().equals(groupId)) {
                JsonObject member = new JsonObject();
                member.addProperty("id", m.get("imUserId").getAsInt());
                member.addProperty("userId", m.get("userId").getAsInt());
                String nickName = m.get("nickName").getAsString();
                member.addProperty("name", nickName.isEmpty() ? m.get("userNickName").getAsString() : nickName);
                member.addProperty("userNickName", m.get("userNickName").getAsString());
                member.addProperty("member_degree", m.get("degree").getAsInt());
                member.addProperty("headImg", "");
                members.add(member);
            }
        }
        return members;
    }

    /** The user (imUserId, with userId and nickName) joins the team group (groupId); a member already in is refused, and so is
     * anyone when the group is a learning group its list (learnGroups) gives as full. */
    public static JsonObject joinGroup(ApiCall call, ApiStore store) {
        String groupId = call.param("groupId");
        JsonObject group = store.find("teamGroups", "group_id", groupId);
        if (group == null || group.get("isGroupDismissed").getAsBoolean()) {
            return ApiServer.fail("该群不存在或已解散");
        }
        for (JsonElement e : store.table("teamGroupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsString().equals(groupId) && m.get("imUserId").getAsString().equals(call.param("imUserId"))) {
                return ApiServer.fail("你已在该群中");
            }
        }
        // a learning group's list (learnGroups) gives its members and its limit: a full one takes no one more
        JsonObject listed = store.find("learnGroups", "groupId", groupId);
        if (listed != null && listed.get("memberSize").getAsInt() >= listed.get("limit").getAsInt()) {
            return ApiServer.fail("该学习小组人数已满");
        }
        if (listed != null) {
            listed.addProperty("memberSize", listed.get("memberSize").getAsInt() + 1);
        }
        JsonObject user = store.find("users", "imUserId", call.param("imUserId"));
        JsonObject member = new JsonObject();
        member.addProperty("groupId", groupId);
        member.addProperty("imUserId", call.param("imUserId"));
        member.addProperty("userId", user == null ? "0" : user.get("userId").getAsString());
        member.addProperty("nickName", call.param("nickName"));
        member.addProperty("userNickName", call.param("nickName"));
        member.addProperty("degree", 3);
        joinedSession(store, call.param("imUserId"), groupId, 3);
        return ApiServer.ok(store.insert("teamGroupMembers", member));
    }

    /** A joining member's chat with the team group (teamGroups), among the sessions his next sign-in gets (imSessions); its
     * creator (degree 1) joins first, a member (3) later. The row's last message is his joining (openedBy), with id 0, as the IM
     * stand-in sent no message: two such rows share that id, and the app keeps that message in one chat of the two. */
    public static void joinedSession(ApiStore store, String imUserId, String groupId, int degree) {
        JsonObject group = store.find("teamGroups", "group_id", groupId);
        if (group == null) {
            return;
        }
        for (JsonElement e : store.table("imSessions")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("imUserId").getAsString().equals(imUserId) && row.has("object_id")
                    && row.get("object_id").getAsString().equals(groupId) && row.get("session_type").getAsInt() == 2) {
                return;
            }
        }
        JsonObject session = new JsonObject();
        session.addProperty("imUserId", imUserId);
        session.addProperty("list", "group_session_list");
        session.addProperty("object_id", group.get("group_id").getAsLong());
        session.addProperty("session_type", 2);
        session.add("group_portrait", group.get("groupPortrait"));
        session.addProperty("last_message_id", 0);
        session.addProperty("last_message_ts", System.currentTimeMillis() / 1000);
        session.addProperty("unread_cnt", 0);
        session.addProperty("on_top", 0);
        session.add("group_name", group.get("groupName"));
        session.add("creator_id", group.get("createrImId"));
        session.add("group_type", group.get("group_type"));
        session.addProperty("group_status", 1);
        openedBy(session, store, imUserId, degree);
        store.insert("imSessions", session);
    }

    /** A new group chat's row names who opened it (its creator, degree 1, or the member who joined, 3) as its last message's sender:
     * the app keeps that sender as a member of the group (ParseUtils.parseMemberInfoFromSession), a blank one when none is named.
     * The app also keeps that last message in the chat (ParseUtils.parseMsgFromSession), so it is a text (17) in the app's words
     * for a join (msg_invite_mine); without a type it read as a message the app does not support. */
    static void openedBy(JsonObject session, ApiStore store, String imUserId, int degree) {
        JsonObject user = store.find("users", "imUserId", imUserId);
        session.addProperty("last_message_user_id", Long.parseLong(imUserId));
        session.addProperty("last_message_type", 17);
        session.addProperty("last_message_content", "你已加入群聊");
        if (user != null) {
            session.add("lastUserId", user.get("userId"));
            session.add("sender_name", user.get("nickName"));
        }
        session.addProperty("sender_degree", degree);
    }
}
