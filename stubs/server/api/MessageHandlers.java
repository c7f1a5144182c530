/*
 * Part of the API stand-in (see ApiServer): the paths of the messages part (com.app.message) — the
 * consult appointment a user booked, the packages and subjects a learning group is chosen from,
 * joining one (the member's chat with it kept among his sessions, imSessions),
 * a group's name, description and picture, the IM sessions a user finds at IM login, the head teacher's
 * notices of a class order, a student's evaluation of a consult's teacher, the likes a user got,
 * the system and activity notices of the notification centre, the notify home's summaries and
 * the interactions with the user's posts, a group's ranks, the class tab's messages, the
 * groups a user is in (and one of them), a session removed and a user reported.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MessageHandlers {
    private MessageHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_im/consultAppointmentDetail.action", MessageHandlers::appointmentDetail);
        ApiServer.register("mobile/mobile_im/memberLoadCallback.action", MessageHandlers::memberLoad);
        ApiServer.register("mobile/mobile_im/updateGroupInfo.action", MessageHandlers::updateGroupInfo);
        ApiServer.register("mobile/mobile_im/preLoginInfo.action", MessageHandlers::preLoginInfo);
        ApiServer.register("mobile/mobile_im/removeSession.action", MessageHandlers::removeSession);
        // a report of a user (reportedUserId, reportedReason) is kept for the service to read
        ApiServer.register("mobile/mobile_im/reportUser.action", (call, store) ->
                ApiServer.ok(store.insert("userReports", call.data().deepCopy())));
        ApiServer.register("mobile/mobile_im/teacherNotifyList.action", MessageHandlers::teacherNotices);
        ApiServer.register("mobile/mobile_im/praiseList.action", MessageHandlers::praises);
        ApiServer.register("mobile/mobile_im/serviceMessageList.action", MessageHandlers::serviceMessages);
        ApiServer.register("mobile/mobile_im/classMessageList.action", MessageHandlers::classMessages);
        ApiServer.register("mobile/mobile_im/myGroups.action", (call, store) -> ApiServer.ok(myGroups(call, store, call.param("im_user_id"))));
        ApiServer.register("mobile/mobile_im/groupInfo.action", MessageHandlers::groupInfo);
        // the notify list pages by the same rows and paging
        ApiServer.register("mobile/mobile_im/notifyListFirstPage.action", MessageHandlers::serviceMessages);
        ApiServer.register("mobile/mobile_im/notifyListNextPage.action", MessageHandlers::serviceMessages);
        ApiServer.register("mobile/mobile_im/notifyList.action", (call, store) -> {
            JsonArray summaries = new JsonArray();
            for (JsonElement e : store.table("notifySummaries")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))) {
                    summaries.add(e);
                }
            }
            return ApiServer.ok(summaries);
        });
        ApiServer.register("mobile/mobile_im/interactList.action", MessageHandlers::interactions);
        ApiServer.register("mobile/mobile_im/rankList.action", MessageHandlers::groupRank);
        // --- group data, address book, learning groups, group homework ---
        ApiServer.register("im/info/get_group_charts_history", MessageHandlers::groupCharts);
        ApiServer.register("mobile/mobile_im/friendList.action", MessageHandlers::friends);
        ApiServer.register("mobile/mobile_im/learnGroupList.action", MessageHandlers::learnGroups);
        ApiServer.register("mobile/mobile_im/joinLearnGroup.action", MessageHandlers::joinLearnGroup);
        ApiServer.register("tiku/exercise/groupExercise/getGroupExercisePaperList", MessageHandlers::groupHomework);
        // --- end group data, address book, learning groups, group homework ---
        ApiServer.register("mobile/mobile_im/submitEvaluation.action", MessageHandlers::submitEvaluation);
    }

    /** A student's rating of a teacher's consult, kept (teacherEvaluations). */
    public static JsonObject submitEvaluation(ApiCall call, ApiStore store) {
        return ApiServer.ok(store.insert("teacherEvaluations", call.data().deepCopy()));
    }

    /** One page (pageNo from 1, pageSize rows) of the likes the user (userId) got, with the page count. */
    static JsonObject praises(ApiCall call, ApiStore store) {
        JsonArray likes = new JsonArray();
        for (JsonElement e : store.table("praises")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))) {
                likes.add(e);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int from = (Integer.parseInt(call.param("pageNo")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, likes.size()); i++) {
            page.add(likes.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageCount", (likes.size() + size - 1) / size);
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /**
     * A group's rank of a type, a page (pageNo from 1, pageSize rows) at a time, with the user's
     * (userId) own place (myRank, 0 when unranked; the first page starts with the user's own row)
     * and the period it covers.
     */
    static JsonObject groupRank(ApiCall call, ApiStore store) {
        JsonArray ranks = new JsonArray();
        JsonObject answer = new JsonObject();
        for (JsonElement e : store.table("groupRanks")) {
            JsonObject rank = e.getAsJsonObject();
            if (rank.get("groupId").getAsString().equals(call.param("groupId"))
                    && rank.get("type").getAsString().equals(call.param("type"))) {
                ranks = rank.getAsJsonArray("ranks");
                answer.addProperty("startTime", rank.get("startTime").getAsString());
                answer.addProperty("endTime", rank.get("endTime").getAsString());
            }
        }
        int myRank = 0;
        JsonArray page = new JsonArray();
        int pageNo = Integer.parseInt(call.param("pageNo"));
        for (JsonElement e : ranks) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))) {
                myRank = e.getAsJsonObject().get("myRank").getAsInt();
                if (pageNo == 1) {
                    page.add(e);
                }
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, ranks.size()); i++) {
            page.add(ranks.get(i));
        }
        answer.addProperty("myRank", myRank);
        answer.addProperty("pageCount", (ranks.size() + size - 1) / size);
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /**
     * The user's interactions, newest first, a page (pageSize) older than lastReplyMessageId when it
     * is given: the pages left from there (pageCount), the cursor for the next page and the count of
     * unread ones (newMsgNum).
     */
    static JsonObject interactions(ApiCall call, ApiStore store) {
        String before = call.param("lastReplyMessageId");
        JsonArray rows = new JsonArray();
        int unread = 0;
        for (JsonElement e : store.table("interactions")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("userId").getAsString().equals(call.param("userId"))) {
                continue;
            }
            if (row.get("unread").getAsBoolean()) {
                unread++;
            }
            if (before == null || row.get("messageId").getAsInt() < Integer.parseInt(before)) {
                rows.add(row);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(size, rows.size()); i++) {
            page.add(rows.get(i));
        }
        JsonObject list = new JsonObject();
        list.addProperty("pageCount", (rows.size() + size - 1) / size);
        list.add("resultList", page);
        JsonObject answer = ApiServer.ok(list);
        answer.addProperty("newMsgNum", unread);
        answer.addProperty("lastReplyMessageId", page.size() == 0 ? 0 : page.get(page.size() - 1).getAsJsonObject().get("messageId").getAsInt());
        return answer;
    }

    /** One page (pageNo from 1, pageSize rows) of the user's (userId) notices of a serviceType, with its index and the page count. */
    static JsonObject serviceMessages(ApiCall call, ApiStore store) {
        JsonArray messages = new JsonArray();
        for (JsonElement e : store.table("serviceMessages")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("userId").getAsString().equals(call.param("userId"))
                    && message.get("serviceType").getAsString().equals(call.param("serviceType"))) {
                messages.add(message);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int pageNo = Integer.parseInt(call.param("pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, messages.size()); i++) {
            page.add(messages.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageIndex", pageNo);
        answer.addProperty("pageCount", (messages.size() + size - 1) / size);
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /** One page (pageNo from 1, pageSize rows) of the user's (userId) class messages, with its index and the page count. */
    static JsonObject classMessages(ApiCall call, ApiStore store) {
        JsonArray messages = new JsonArray();
        for (JsonElement e : store.table("classMessages")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))) {
                messages.add(e);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int pageNo = Integer.parseInt(call.param("pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, messages.size()); i++) {
            page.add(messages.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageIndex", pageNo);
        answer.addProperty("pageCount", (messages.size() + size - 1) / size);
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /**
     * The class groups (groups) and team groups (teamGroups) the IM user (im_user_id) is a
     * member of (teamGroupMembers), with the user's do-not-disturb state (msgGroupDisturb); a group's
     * picture (a path on this server) given as a link to it.
     */
    static JsonArray myGroups(ApiCall call, ApiStore store, String imId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("teamGroupMembers")) {
            JsonObject member = e.getAsJsonObject();
            if (!member.get("imUserId").getAsString().equals(imId)) {
                continue;
            }
            String id = member.get("groupId").getAsString();
            JsonObject group = store.find("groups", "groupId", id);
            JsonObject row = new JsonObject();
            int status = 1;
            if (group != null) {
                row.addProperty("creator_id", group.get("creatorImId").getAsInt());
                row.addProperty("group_descrp", group.get("groupDesp").getAsString());
                row.addProperty("group_type", group.get("groupType").getAsInt());
            } else if ((group = store.find("teamGroups", "group_id", id)) != null) {
                row.addProperty("creator_id", group.get("createrImId").getAsInt());
                row.addProperty("group_descrp", group.get("groupDesp").getAsString());
                row.addProperty("group_type", group.get("group_type").getAsInt());
                status = group.get("isGroupDismissed").getAsBoolean() ? 2 : 1;
            } else {
                continue;
            }
            row.addProperty("group_id", Integer.parseInt(id));
            row.addProperty("group_name", group.get("groupName").getAsString());
            row.addProperty("group_portrait", ApiServer.linked(call, group.get("groupPortrait").getAsString()));
            row.addProperty("group_status", status);
            for (JsonElement d : store.table("msgGroupDisturb")) {
                JsonObject disturb = d.getAsJsonObject();
                if (disturb.get("member_id").getAsString().equals(imId) && disturb.get("group_id").getAsString().equals(id)) {
                    row.addProperty("allow_disturb", disturb.get("state").getAsInt());
                }
            }
            list.add(row);
        }
        return list;
    }

    /** One of the groups the member (member_id) is in (group_id), as myGroups gives it: its name, for a session row. */
    static JsonObject groupInfo(ApiCall call, ApiStore store) {
        for (JsonElement e : myGroups(call, store, call.param("member_id"))) {
            if (e.getAsJsonObject().get("group_id").getAsString().equals(call.param("group_id"))) {
                return ApiServer.ok(e);
            }
        }
        return ApiServer.fail("群不存在");
    }

    /** One page (pageNo from 1, pageSize rows) of the notices of the class order (childOrderId). */
    static JsonObject teacherNotices(ApiCall call, ApiStore store) {
        JsonArray notices = new JsonArray();
        for (JsonElement e : store.table("teacherNotices")) {
            if (e.getAsJsonObject().get("childOrderId").getAsString().equals(call.param("childOrderId"))) {
                notices.add(e);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int from = (Integer.parseInt(call.param("pageNo")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, notices.size()); i++) {
            page.add(notices.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /**
     * The IM user's stored sessions, each under the list its row names (group_session_list ...). A
     * device that holds them already (login_type 1) asks for what came since the sessions were last
     * handed to the user (imSessionSyncs: last_message_ts past that time), its unread count (unread_cnt,
     * which the device adds to its own) being the messages the IM stand-in kept for him while he was
     * signed out (undelivered_cnt, handed once): what came while he was in, it delivered itself. The consult lists (rows with no
     * unread_cnt: teacher, sales and refund consults) come whole at every login, as the sessions still
     * open: the device removes what they no longer hold. A chat the user removed from the device so
     * stays removed.
     * A group session's picture (group_portrait, a path on this server) comes as a link to it.
     */
    static JsonObject preLoginInfo(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        JsonObject sync = store.find("imSessionSyncs", "imUserId", call.param("im_user_id"));
        long since = sync == null ? 0 : sync.get("ts").getAsLong();
        for (JsonElement e : store.table("imSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (!session.get("imUserId").getAsString().equals(call.param("im_user_id"))) {
                continue;
            }
            if ("1".equals(call.param("login_type")) && session.has("unread_cnt")) {
                if (session.get("last_message_ts").getAsLong() <= since) {
                    continue;
                }
                session = session.deepCopy();
                session.addProperty("unread_cnt", session.has("undelivered_cnt") ? session.get("undelivered_cnt").getAsInt() : 0);
            }
            String list = session.get("list").getAsString();
            if (!answer.has(list)) {
                answer.add(list, new JsonArray());
            }
            answer.getAsJsonArray(list).add(ApiServer.linked(call, session, "group_portrait"));
            e.getAsJsonObject().remove("undelivered_cnt");
        }
        if (sync == null) {
            sync = new JsonObject();
            sync.addProperty("imUserId", call.param("im_user_id"));
            store.insert("imSessionSyncs", sync);
        }
        sync.addProperty("ts", System.currentTimeMillis() / 1000);
        return ApiServer.ok(answer);
    }

    /** The IM user's (im_user_id) session with a group or person (object_id, session_type) leaves the stored sessions. */
    static JsonObject removeSession(ApiCall call, ApiStore store) {
        JsonArray sessions = store.table("imSessions");
        for (int i = sessions.size() - 1; i >= 0; i--) {
            JsonObject session = sessions.get(i).getAsJsonObject();
            if (session.get("imUserId").getAsString().equals(call.param("im_user_id")) && session.has("object_id")
                    && session.get("object_id").getAsString().equals(call.param("object_id"))
                    && session.get("session_type").getAsString().equals(call.param("session_type"))) {
                sessions.remove(i);
            }
        }
        return ApiServer.ok(new JsonObject());
    }

    /**
     * Only the group's creator may rename it or change its description or picture: a class group (groups) or a learning
     * group (teamGroups); the members' chats with it (imSessions) take its name and picture.
     */
    public static JsonObject updateGroupInfo(ApiCall call, ApiStore store) {
        JsonObject group = store.find("groups", "groupId", String.valueOf(call.param("groupId")));
        String creator = "creatorImId";
        if (group == null) {
            group = store.find("teamGroups", "group_id", String.valueOf(call.param("groupId")));
            creator = "createrImId";
        }
        if (group == null || !group.get(creator).getAsString().equals(call.param("imUserId"))) {
            return ApiServer.fail("only the group's creator may change it");
        }
        for (String field : new String[]{"groupName", "groupDesp", "groupPortrait"}) {
            if (call.param(field) != null) {
                group.addProperty(field, call.param(field));
            }
        }
        for (JsonElement e : store.table("imSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (session.get("list").getAsString().equals("group_session_list")
                    && session.get("object_id").getAsString().equals(call.param("groupId"))) {
                session.add("group_name", group.get("groupName"));
                session.add("group_portrait", group.get("groupPortrait"));
            }
        }
        return ApiServer.ok(group);
    }

    /** operateFlag 1: the packages the user bought; 2: the subjects of one of them (packageId). */
    static JsonObject memberLoad(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        JsonArray list = new JsonArray();
        boolean subjects = "2".equals(call.param("operateFlag"));
        for (JsonElement e : store.table("learnGroupPackages")) {
            JsonObject pack = e.getAsJsonObject();
            if (!pack.get("userId").getAsString().equals(userId)) {
                continue;
            }
            if (!subjects) {
                list.add(pack);
            } else if (pack.get("packageId").getAsString().equals(call.param("packageId"))) {
                list = pack.getAsJsonArray("subjectList");
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(subjects ? "subjectList" : "packageList", list);
        return ApiServer.ok(answer);
    }

    /** The user's own appointment of that id; another user's or an unknown one is refused. */
    static JsonObject appointmentDetail(ApiCall call, ApiStore store) {
        JsonObject appointment = store.find("consultAppointments", "id", String.valueOf(call.param("id")));
        if (appointment == null || !appointment.get("userId").getAsString().equals(call.param("userId"))) {
            return ApiServer.fail("no such appointment");
        }
        return ApiServer.ok(appointment);
    }
    // --- group data, address book, learning groups, group homework ---

    /**
     * A group's (group_id) data messages, newest first, 20 at a time: message_id 0 asks for the
     * first page, another id for the ones older than it.
     */
    static JsonObject groupCharts(ApiCall call, ApiStore store) {
        long before = Long.parseLong(call.param("message_id"));
        JsonArray page = new JsonArray();
        for (JsonElement e : store.table("groupCharts")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("group_id").getAsString().equals(call.param("group_id"))
                    && (before == 0 || message.get("message_id").getAsLong() < before) && page.size() < 20) {
                page.add(message);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("group_id", Integer.parseInt(call.param("group_id")));
        answer.add("message_list", page);
        return ApiServer.ok(answer);
    }

    /** One page (pageNo from 1, pageSize rows) of the users the user (userId) follows, with the page count. */
    static JsonObject friends(ApiCall call, ApiStore store) {
        JsonArray followed = new JsonArray();
        for (JsonElement e : store.table("addrBookFollows")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("userId").getAsString().equals(call.param("userId"))) {
                followed.add(follow.get("friend"));
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int pageNo = Integer.parseInt(call.param("pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, followed.size()); i++) {
            page.add(followed.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageIndex", pageNo);
        answer.addProperty("pageCount", (followed.size() + size - 1) / size);
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /** One page (pageNo from 1, pageSize rows) of the learning groups of a subject (subjectId). */
    static JsonObject learnGroups(ApiCall call, ApiStore store) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : store.table("learnGroups")) {
            if (e.getAsJsonObject().get("subjectId").getAsString().equals(call.param("subjectId"))) {
                groups.add(e);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int pageNo = Integer.parseInt(call.param("pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, groups.size()); i++) {
            page.add(groups.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }

    /** The IM user (imUserId, nickName) joins a learning group (groupId), refused when it is full or already joined; his chat with it is kept in imSessions. */
    public static JsonObject joinLearnGroup(ApiCall call, ApiStore store) {
        JsonObject group = store.find("learnGroups", "groupId", call.param("groupId"));
        if (group == null) {
            return ApiServer.fail("学习小组不存在");
        }
        for (JsonElement e : store.table("learnGroupMembers")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("groupId").getAsString().equals(call.param("groupId"))
                    && member.get("imUserId").getAsString().equals(call.param("imUserId"))) {
                return ApiServer.fail("你已在该学习小组中");
            }
        }
        if (group.get("memberSize").getAsInt() >= group.get("limit").getAsInt()) {
            return ApiServer.fail("该学习小组人数已满");
        }
        group.addProperty("memberSize", group.get("memberSize").getAsInt() + 1);
        JsonObject member = new JsonObject();
        member.addProperty("groupId", call.param("groupId"));
        member.addProperty("imUserId", call.param("imUserId"));
        member.addProperty("nickName", call.param("nickName"));
        // the member of the team group whose page and chat the group's detail opens (teamGroupMembers)
        JsonObject user = store.find("users", "imUserId", call.param("imUserId"));
        JsonObject teamMember = new JsonObject();
        teamMember.addProperty("groupId", call.param("groupId"));
        teamMember.addProperty("imUserId", call.param("imUserId"));
        teamMember.addProperty("userId", user == null ? "0" : user.get("userId").getAsString());
        teamMember.addProperty("nickName", "");
        teamMember.addProperty("userNickName", call.param("nickName"));
        teamMember.addProperty("degree", 3);
        store.insert("teamGroupMembers", teamMember);
        TeamGroupHandlers.joinedSession(store, call.param("imUserId"), call.param("groupId"), 3);
        return ApiServer.ok(store.insert("learnGroupMembers", member));
    }

    /**
     * One page (pageNo from 1, pageSize rows) of a group's (groupId) homework papers, newest first,
     * each with whether the student (studentId) has done it (completeStatus 2, with the record).
     */
    static JsonObject groupHomework(ApiCall call, ApiStore store) {
        JsonArray papers = new JsonArray();
        for (JsonElement e : store.table("groupHomework")) {
            JsonObject paper = e.getAsJsonObject();
            if (paper.get("groupId").getAsString().equals(call.param("groupId"))) {
                JsonObject row = paper.deepCopy();
                row.addProperty("completeStatus", 0);
                for (JsonElement d : store.table("groupHomeworkDone")) {
                    JsonObject done = d.getAsJsonObject();
                    if (done.get("roundId").equals(paper.get("roundId"))
                            && done.get("studentId").getAsString().equals(call.param("studentId"))) {
                        row.addProperty("completeStatus", 2);
                        row.add("recordId", done.get("recordId"));
                    }
                }
                papers.add(row);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int pageNo = Integer.parseInt(call.param("pageNo"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, papers.size()); i++) {
            page.add(papers.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("groupId", Integer.parseInt(call.param("groupId")));
        answer.add("groupPaperList", page);
        return ApiServer.ok(answer);
    }
    // --- end group data, address book, learning groups, group homework ---
}
