/*
 * Stand-in for the IM message server: a TCP server on 127.0.0.1 speaking the client's packets
 * (16-byte header: length including the header, version, flag, service id, command id, sequence
 * number, reserved; then a protobuf body, read and written here by field number). It keeps
 * accounts, messages, groups with members, announcements and descriptions, block and forbidden
 * states, teacher consults and their queues (service 9; a consult closed by either side, or rated by its student, sends
 * its closing notice) and sales consult messages (service 12), answers each request with the reply the
 * client parses (echoing its sequence number), and pushes a message sent to a person or a group to
 * the other logged-in members; a message is also the last message of the sessions that the API stand-in gives at
 * sign-in (imSessions), a one-to-one message of both sides', a group message of each member's, counted unread there
 * for one signed out. Login checks the password (AES with the app's key two of
 * "imId&serverTime"); a second login of an account kicks the first. The API stand-in
 * answers the client's request for the message server's address (im/server) with this server's
 * port, and its one-to-one and group history paths with the messages sent through this server; a group
 * joined over HTTP (joinGroup, joinLearnGroup: the membership kept by the API stand-in) enters the user in
 * this server's group, one created there (createLearnGroup) is held here with its creator entered the same way,
 * and one left here, or a member removed here by its creator (never the creator himself), leaves it there with
 * the member's session; a description changed there (updateGroupInfo) is answered here, and a name,
 * description or picture changed there is pushed to the group's logged-in members (4/1121); a group
 * pinned here is pinned in the member's session there (imSessions' on_top); an announcement set here joins the group's
 * notices there (groupNotices); a member's nickname saved here is the one its member list there gives
 * (teamGroupMembers). startLocal() seeds it from the API stand-in's store.
 */
package im;

import api.ApiServer;

import com.app.core.net.security.AesCipher;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.gson.JsonObject;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ImServer {

    private static final int CID_KICK_USER = 263;
    private static final int CID_GROUP_BASE_INFO = 1121;
    private static final int CID_GROUP_AT = 1128;
    private static final int CID_CONSULT_MSG = 2049;
    private static final int CID_CONSULT_CLOSED = 2083;
    private static final int CID_CONSULT_QUEUE_SIZE = 2085;
    private static final int QUEUED = 1, SERVING = 2, CLOSED = 3, CANCELLED = 4;

    private final ServerSocket serverSocket;
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final Set<Integer> accounts = new LinkedHashSet<>();
    private final Map<Integer, Group> groups = new HashMap<>();
    private final List<Map<Integer, Object>> messages = new ArrayList<>();
    private final List<Map<Integer, Object>> receipts = new ArrayList<>();
    private final Map<String, Integer> blocks = new HashMap<>();
    private final Map<Integer, Integer> forbidden = new HashMap<>();
    private final List<Consult> consults = new ArrayList<>();
    private final List<Map<Integer, Object>> consultAcks = new ArrayList<>();
    private int lastMsgId = 1000;
    private int heartbeats;

    public static class Group {
        public final int id;
        public final int creatorId;
        public String name;
        public final Map<Integer, String> members = new HashMap<>();
        public final Set<Integer> pinnedBy = new LinkedHashSet<>();
        public String description = "";
        public String announcement;
        public String announcer;
        public int announcerId;
        public int announcedAt;

        Group(int id, int creatorId, String name) {
            this.id = id;
            this.creatorId = creatorId;
            this.name = name;
        }
    }

    /** A teacher consult: queued (1), served (2), closed (3) or cancelled (4). */
    public static class Consult {
        public final int id;
        public final int orderId;
        public final int studentId;
        public final int teacherId;
        public int state;

        Consult(int id, int orderId, int studentId, int teacherId, int state) {
            this.id = id;
            this.orderId = orderId;
            this.studentId = studentId;
            this.teacherId = teacherId;
            this.state = state;
        }
    }

    /** port 0 picks a free port. */
    public ImServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "ImServer");
        acceptor.setDaemon(true);
        acceptor.start();
        ApiServer.register("im/server", (call, store) -> {
            JsonObject address = new JsonObject();
            address.addProperty("code", 0);
            address.addProperty("priorIP", "127.0.0.1");
            address.addProperty("backupIP", "127.0.0.1");
            address.addProperty("port", getPort());
            return address;
        });
        // the one-to-one history the app asks over HTTP: singleLatestMsg the newest, singleHistoryMsg
        // those older than message_id (orient 1) or newer
        ApiServer.register("mobile/mobile_im/singleLatestMsg.action", (call, store) -> ApiServer.ok(
                singleHistory(call.param("im_user_id"), call.param("im_peer_id"), 0, 1, call.param("cnt"))));
        ApiServer.register("mobile/mobile_im/singleHistoryMsg.action", (call, store) -> ApiServer.ok(
                singleHistory(call.param("im_user_id"), call.param("im_peer_id"),
                        Integer.parseInt(call.param("message_id")), Integer.parseInt(call.param("orient")), call.param("cnt"))));
        // a group's history, the same way: from the newest (message_id 0) or past the cursor
        ApiServer.register("im/info/get_group_message_history_app", (call, store) -> ApiServer.ok(
                singleHistory(null, call.param("group_id"),
                        Integer.parseInt(call.param("message_id")), Integer.parseInt(call.param("orient")), call.param("cnt"))));
        // joining a group over HTTP: the API stand-in keeps the membership, this server enters the user
        ApiServer.register("mobile/mobile_im/joinGroup.action", (call, store) -> {
            JsonObject answer = api.TeamGroupHandlers.joinGroup(call, store);
            if (answer.get("rs").getAsInt() == 1) {
                joinGroup(Integer.parseInt(call.param("groupId")), Integer.parseInt(call.param("imUserId")), call.param("nickName"));
            }
            return answer;
        });
        // a learning group joined the same way (joinLearnGroup)
        ApiServer.register("mobile/mobile_im/joinLearnGroup.action", (call, store) -> {
            JsonObject answer = api.MessageHandlers.joinLearnGroup(call, store);
            if (answer.get("rs").getAsInt() == 1) {
                joinGroup(Integer.parseInt(call.param("groupId")), Integer.parseInt(call.param("imUserId")), "");
            }
            return answer;
        });
        // a learning group created over HTTP (createLearnGroup): this server holds it, and its creator enters it as a
        // joining member does (the member-list notice of type 0)
        ApiServer.register("mobile/mobile_im/createLearnGroup.action", (call, store) -> {
            JsonObject answer = api.TeamGroupHandlers.createLearnGroup(call, store);
            if (answer.get("rs").getAsInt() == 1) {
                int groupId = answer.getAsJsonObject("resultMessage").get("groupId").getAsInt();
                int creatorId = Integer.parseInt(call.param("imUserId"));
                addGroup(groupId, creatorId, call.param("groupName")).description = call.param("groupDesp");
                joinGroup(groupId, creatorId, "");
            }
            return answer;
        });
        // a group's name, description or picture changed over HTTP (updateGroupInfo, kept by the API stand-in): the
        // description is the one answered here (4/1100), and the group's logged-in members are told its base info
        ApiServer.register("mobile/mobile_im/updateGroupInfo.action", (call, store) -> {
            JsonObject answer = api.MessageHandlers.updateGroupInfo(call, store);
            if (answer.get("rs").getAsInt() == 1) {
                JsonObject row = answer.getAsJsonObject("resultMessage");
                String portrait = row.get("groupPortrait").isJsonNull() ? "" : row.get("groupPortrait").getAsString();
                changeGroupInfo(Integer.parseInt(call.param("groupId")), row.get("groupName").getAsString(),
                        row.get("groupDesp").getAsString(), portrait.startsWith("/") ? ApiServer.url() + portrait : portrait,
                        api.TeamGroupHandlers.groupState(store, call.param("groupId"), "0"));
            }
            return answer;
        });
        // the student's rating of a consult (kept by the API stand-in) ends that consult: its closing notice goes out
        ApiServer.register("mobile/mobile_im/submitEvaluation.action", (call, store) -> {
            JsonObject answer = api.MessageHandlers.submitEvaluation(call, store);
            closeConsult(Integer.parseInt(call.param("imUserId")), Integer.parseInt(call.param("consultId")), 0, RATED_SCRIPT);
            return answer;
        });
    }

    /** The closing notice's words for a consult ended by the student's rating. */
    static final String RATED_SCRIPT = "This consult has ended. Thank you for rating your teacher.";

    /**
     * Ends the student's consult (by its id), as its teacher's side or
     * a rule of the server does: closed, and its closing notice (9/2083, ConsultOrder: consult, student, teacher, order,
     * close type, the words shown, service 0: a teacher's) pushed to the student and the teacher. False when none is open.
     */
    public synchronized boolean closeConsult(int studentId, int consultId, int closeType, String script) {
        for (Consult c : consults) {
            if (c.studentId == studentId && c.id == consultId && c.state != CLOSED && c.state != CANCELLED) {
                c.state = CLOSED;
                Msg notice = new Msg().i32(1, c.id).i32(2, c.studentId).i32(3, c.teacherId).i32(4, c.orderId)
                        .i32(5, closeType).str(6, script).i32(7, 0);
                for (int side : new int[]{c.studentId, c.teacherId}) {
                    for (Link link : linksOf(side)) {
                        link.push(9, CID_CONSULT_CLOSED, notice);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** The user enters the group; its members, the user included, get the member-list notice of type 0 (invited). */
    synchronized void joinGroup(int groupId, int imId, String name) {
        Group g = groups.get(groupId);
        if (g == null) {
            return;
        }
        g.members.put(imId, name);
        Msg notice = new Msg().i32(1, 0).add(2, imId).str(3, name).i32(5, g.creatorId).i32(6, groupId).str(7, g.name);
        for (int member : g.members.keySet()) {
            for (Link link : linksOf(member)) {
                link.push(4, 1122, notice);
            }
        }
    }

    /**
     * The group's name, description and picture changed: its logged-in members get its base info (4/1121, GroupBaseInfoNotify:
     * notice type 6, group, name, description, picture, its muted state as the API stand-in keeps it, creator).
     */
    synchronized void changeGroupInfo(int groupId, String name, String description, String portrait, int forbidden) {
        Group g = groups.get(groupId);
        if (g == null) {
            return;
        }
        g.name = name;
        g.description = description;
        Msg notice = new Msg().i32(1, 6).i32(2, groupId).str(3, name).str(4, description).str(5, portrait)
                .i32(6, forbidden).i32(7, g.creatorId);
        for (int member : g.members.keySet()) {
            for (Link link : linksOf(member)) {
                link.push(4, CID_GROUP_BASE_INFO, notice);
            }
        }
    }

    /** A published announcement joins the group's notices that the API stand-in lists (groupNotices). */
    private static void storeNotice(Group g, int posterId) {
        if (ApiServer.store() == null) {
            return;
        }
        int id = 0;
        for (com.google.gson.JsonElement e : ApiServer.store().table("groupNotices")) {
            id = Math.max(id, e.getAsJsonObject().get("announce_id").getAsInt());
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("group_id", g.id);
        notice.addProperty("announce_id", id + 1);
        notice.addProperty("announce_poster_id", posterId);
        notice.addProperty("announce_poster_name", g.announcer);
        notice.addProperty("announce_datetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(g.announcedAt * 1000L)));
        notice.addProperty("announce_data", g.announcement);
        ApiServer.store().insert("groupNotices", notice);
    }

    /** A member's nickname in a group, saved here, is the one the API stand-in's members answer (teamGroupMembers). */
    private static void storeNickName(int groupId, int imId, String nickName) {
        if (ApiServer.store() == null) {
            return;
        }
        for (com.google.gson.JsonElement e : ApiServer.store().table("teamGroupMembers")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("groupId").getAsInt() == groupId && row.get("imUserId").getAsInt() == imId) {
                row.addProperty("nickName", nickName);
            }
        }
    }

    /** A group pinned here (on_top 2) or unpinned (0) is so in the member's session the API stand-in gives at sign-in (imSessions). */
    private static void storePin(int groupId, int imId, boolean pinned) {
        if (ApiServer.store() == null) {
            return;
        }
        for (com.google.gson.JsonElement e : ApiServer.store().table("imSessions")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("list").getAsString().equals("group_session_list") && row.get("object_id").getAsInt() == groupId
                    && row.get("imUserId").getAsInt() == imId) {
                row.addProperty("on_top", pinned ? 2 : 0);
            }
        }
    }

    /**
     * A one-to-one message moves on the sessions the API stand-in gives at sign-in (imSessions' single_session_list):
     * the sender's and, unless he blocked the sender, the receiver's (made when he has none), with its last message,
     * time and sender. A receiver signed out is pushed nothing: his unread count grows, and so does the count his
     * next sign-in hands a device that keeps its sessions (undelivered_cnt).
     */
    private static void storeSingleMessage(Msg m, boolean received, boolean online) {
        api.ApiStore store = ApiServer.store();
        if (store == null) {
            return;
        }
        int from = m.i32(1), to = m.i32(2);
        JsonObject sender = store.find("users", "imUserId", String.valueOf(from));
        for (int side = 0; side < (received ? 2 : 1); side++) {
            int owner = side == 0 ? from : to, peer = side == 0 ? to : from;
            JsonObject row = null;
            for (com.google.gson.JsonElement e : store.table("imSessions")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("list").getAsString().equals("single_session_list") && r.get("imUserId").getAsInt() == owner
                        && r.get("object_id").getAsInt() == peer) {
                    row = r;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("imUserId", String.valueOf(owner));
                row.addProperty("list", "single_session_list");
                row.addProperty("object_id", peer);
                row.addProperty("session_type", 1);
                row.addProperty("unread_cnt", 0);
                row.addProperty("on_top", 0);
                JsonObject user = store.find("users", "imUserId", String.valueOf(peer));
                if (user != null) {
                    row.addProperty("objectNickName", user.get("nickName").getAsString());
                    row.addProperty("objectUserId", user.get("userId").getAsInt());
                }
                store.insert("imSessions", row);
            }
            moveSession(row, m, sender, side == 1 && !online);
        }
    }

    /**
     * A group message moves on its members' group sessions the same way (imSessions' group_session_list), the sender's
     * too, naming him as the app reads a group's sender (sender_name, sender_degree: his degree in the group). A member
     * without one (he removed the chat, or the seed gave him none) gets a copy of a fellow member's, as the push makes
     * one on a device signed in. Those signed out count it unread.
     */
    private static void storeGroupMessage(Msg m, Group g, Set<Integer> signedOut) {
        api.ApiStore store = ApiServer.store();
        if (store == null) {
            return;
        }
        int from = m.i32(1), degree = g.creatorId == from ? 1 : 3;
        Map<Integer, JsonObject> rows = new HashMap<>();
        for (com.google.gson.JsonElement e : store.table("imSessions")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("list").getAsString().equals("group_session_list") && r.get("object_id").getAsInt() == g.id) {
                rows.put(r.get("imUserId").getAsInt(), r);
            }
        }
        for (com.google.gson.JsonElement e : store.table("teamGroupMembers")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("groupId").getAsInt() == g.id && r.get("imUserId").getAsInt() == from && r.has("degree")) {
                degree = r.get("degree").getAsInt();
            }
        }
        JsonObject sender = store.find("users", "imUserId", String.valueOf(from)), model = null;
        for (int member : g.members.keySet()) {
            model = rows.containsKey(member) ? rows.get(member) : model;
        }
        if (model == null) {
            return;
        }
        for (int member : g.members.keySet()) {
            JsonObject row = rows.get(member);
            if (row == null) {
                row = model.deepCopy();
                row.addProperty("imUserId", String.valueOf(member));
                row.addProperty("unread_cnt", 0);
                row.addProperty("on_top", g.pinnedBy.contains(member) ? 2 : 0);
                row.remove("undelivered_cnt");
                store.insert("imSessions", row);
            }
            moveSession(row, m, sender, signedOut.contains(member));
            row.addProperty("sender_name", m.str(10).isEmpty() && sender != null ? sender.get("nickName").getAsString() : m.str(10));
            row.addProperty("sender_degree", degree);
        }
    }

    /** The session's last message becomes this one, unread (and kept for the next sign-in, undelivered_cnt) for one signed out. */
    private static void moveSession(JsonObject row, Msg m, JsonObject sender, boolean unread) {
        row.addProperty("last_message_id", m.i32(3));
        row.addProperty("last_message_ts", m.i32(4));
        row.addProperty("last_message_user_id", m.i32(1));
        row.addProperty("last_message_content", m.str(6));
        row.addProperty("last_message_type", m.i32(5));
        if (sender != null) {
            row.addProperty("lastUserId", sender.get("userId").getAsInt());
            row.addProperty("lastNickName", sender.get("nickName").getAsString());
        }
        if (unread) {
            row.addProperty("unread_cnt", row.get("unread_cnt").getAsInt() + 1);
            row.addProperty("undelivered_cnt", (row.has("undelivered_cnt") ? row.get("undelivered_cnt").getAsInt() : 0) + 1);
        }
    }

    /** A member who left a group, or was removed, leaves it in the API stand-in's memberships too (teamGroupMembers), with his chat with it (imSessions). */
    private static void leaveStoredGroup(int groupId, int imId) {
        if (ApiServer.store() == null) {
            return;
        }
        com.google.gson.JsonArray rows = ApiServer.store().table("teamGroupMembers");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("groupId").getAsInt() == groupId && row.get("imUserId").getAsInt() == imId) {
                rows.remove(i);
            }
        }
        rows = ApiServer.store().table("imSessions");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("list").getAsString().equals("group_session_list") && row.get("object_id").getAsInt() == groupId
                    && row.get("imUserId").getAsInt() == imId) {
                rows.remove(i);
            }
        }
    }

    /**
     * The messages sent between two accounts (me null: to the group peer), newest first, at most
     * cnt: past the cursor message id (0: from the newest) towards older ones for orient 1, newer
     * ones otherwise; in the fields of the app's history rows.
     */
    synchronized com.google.gson.JsonArray singleHistory(String me, String peer, int cursor, int orient, String cnt) {
        int b = Integer.parseInt(peer), max = Integer.parseInt(cnt);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (int i = messages.size() - 1; i >= 0 && rows.size() < max; i--) {
            Msg m = new Msg();
            m.fields.putAll(messages.get(i));
            int from = m.i32(1), to = m.i32(2), id = m.i32(3);
            boolean between = me == null ? to == b && groups.containsKey(to) : !groups.containsKey(to)
                    && (from == Integer.parseInt(me) && to == b || from == b && to == Integer.parseInt(me));
            if (!between || cursor > 0 && (orient == 1 ? id >= cursor : id <= cursor)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("group_id", to);
            row.addProperty("message_id", id);
            row.addProperty("sender_id", from);
            row.addProperty("receiver_id", to);
            row.addProperty("create_ts", m.i32(4));
            row.addProperty("message_type", m.i32(5));
            row.addProperty("message_data", m.str(6));
            row.addProperty("sender_name", m.str(10));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Starts on a free port with the API stand-in's store (ApiServer.start() first): an account for
     * each user's IM id and each group member's, the class groups (groups) and team groups
     * (teamGroups) with their members (teamGroupMembers), the messages sent before (imMessages; a file or video
     * message's text is its fields, its paths linked to the API stand-in)
     * and the teacher consults open (teacherConsults, in their state).
     */
    public static ImServer startLocal() throws IOException {
        ImServer server = new ImServer(0);
        api.ApiStore store = ApiServer.store();
        for (com.google.gson.JsonElement e : store.table("users")) {
            server.addAccount(e.getAsJsonObject().get("imUserId").getAsInt());
        }
        for (String[] table : new String[][]{{"groups", "groupId", "creatorImId", "groupDesp"},
                {"teamGroups", "group_id", "createrImId", "groupDesp"}}) {
            for (com.google.gson.JsonElement e : store.table(table[0])) {
                JsonObject row = e.getAsJsonObject();
                Group group = server.addGroup(row.get(table[1]).getAsInt(), row.get(table[2]).getAsInt(),
                        row.get("groupName").getAsString());
                group.description = row.get(table[3]).getAsString();
            }
        }
        for (com.google.gson.JsonElement e : store.table("teamGroupMembers")) {
            JsonObject member = e.getAsJsonObject();
            server.addAccount(member.get("imUserId").getAsInt());
            Group group = server.getGroup(member.get("groupId").getAsInt());
            if (group != null) {
                group.members.put(member.get("imUserId").getAsInt(), member.get("nickName").getAsString());
            }
        }
        for (com.google.gson.JsonElement e : store.table("imMessages")) {
            JsonObject m = e.getAsJsonObject();
            Msg message = new Msg().i32(1, m.get("fromImId").getAsInt()).i32(2, m.get("toImId").getAsInt())
                    .i32(3, m.get("messageId").getAsInt()).i32(4, m.get("createTs").getAsInt())
                    .i32(5, m.get("messageType").getAsInt()).str(6, text(m.get("text")))
                    .str(10, m.get("senderName").getAsString());
            server.messages.add(message.fields);
            server.lastMsgId = Math.max(server.lastMsgId, m.get("messageId").getAsInt());
        }
        // the teacher consults open on the API stand-in (teacherConsults), in their state
        for (com.google.gson.JsonElement e : store.table("teacherConsults")) {
            JsonObject c = e.getAsJsonObject();
            server.addConsult(c.get("id").getAsInt(), c.get("orderDetailId").getAsInt(), c.get("studentId").getAsInt(),
                    c.get("teacherId").getAsInt()).state = c.has("state") ? c.get("state").getAsInt() : QUEUED;
        }
        return server;
    }

    /** A message's words, or a file message's fields (fileUrl, imgUrl: paths on the API stand-in, given as links to it). */
    private static String text(com.google.gson.JsonElement text) {
        if (!text.isJsonObject()) {
            return text.getAsString();
        }
        JsonObject fields = text.getAsJsonObject().deepCopy();
        for (String key : new String[]{"fileUrl", "imgUrl"}) {
            if (fields.has(key) && fields.get(key).getAsString().startsWith("/")) {
                fields.addProperty(key, ApiServer.url() + fields.get(key).getAsString());
            }
        }
        return fields.toString();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public synchronized void addAccount(int imId) {
        accounts.add(imId);
    }

    public synchronized Group addGroup(int groupId, int creatorId, String name, int... memberIds) {
        Group group = new Group(groupId, creatorId, name);
        group.members.put(creatorId, "");
        for (int id : memberIds) {
            group.members.put(id, "");
        }
        groups.put(groupId, group);
        return group;
    }

    /** A consult joins its teacher's queue; the first one queued is served first. */
    public synchronized Consult addConsult(int consultId, int orderId, int studentId, int teacherId) {
        Consult consult = new Consult(consultId, orderId, studentId, teacherId, QUEUED);
        consults.add(consult);
        return consult;
    }

    public synchronized List<Map<Integer, Object>> getConsultAcks() {
        return new ArrayList<>(consultAcks);
    }

    public synchronized Group getGroup(int groupId) {
        return groups.get(groupId);
    }

    public synchronized List<Map<Integer, Object>> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized List<Map<Integer, Object>> getReceipts() {
        return new ArrayList<>(receipts);
    }

    public synchronized int getHeartbeats() {
        return heartbeats;
    }

    public synchronized Integer getForbiddenState(int userId) {
        return forbidden.get(userId);
    }

    /** Drops every client link, as a server restart or a network cut would. */
    public void dropLinks() {
        for (Link link : links) {
            link.close();
        }
    }

    /** Every signed-in link gets the kicked-out notice a second sign-in of its account sends (see login), and is closed. */
    public synchronized void kickLinks() {
        for (Link link : links) {
            if (link.userId != 0) {
                link.kick();
            }
        }
    }

    public void close() throws IOException {
        dropLinks();
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Link link = new Link(serverSocket.accept());
                links.add(link);
                Thread thread = new Thread(link, "ImServer-link");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private List<Link> linksOf(int userId) {
        List<Link> found = new ArrayList<>();
        for (Link link : links) {
            if (link.userId == userId) {
                found.add(link);
            }
        }
        return found;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** One client connection. */
    private class Link implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        volatile int userId;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    in.readShort();
                    in.readShort();
                    int sid = in.readShort();
                    int cid = in.readShort();
                    short seq = in.readShort();
                    in.readShort();
                    byte[] body = new byte[length - 16];
                    in.readFully(body);
                    Msg reply = handle(sid, cid, Msg.parse(body));
                    if (reply != null) {
                        send(sid, cid, seq, reply);
                    }
                }
            } catch (IOException e) {
                close();
            }
        }

        void send(int sid, int cid, short seq, Msg body) {
            byte[] bytes = body.toBytes();
            synchronized (out) {
                try {
                    out.writeInt(bytes.length + 16);
                    out.writeShort(1);
                    out.writeShort(0);
                    out.writeShort(sid);
                    out.writeShort(cid);
                    out.writeShort(seq);
                    out.writeShort(0);
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void push(int sid, int cid, Msg body) {
            send(sid, cid, (short) 0, body);
        }

        /** The kicked-out notice a second sign-in of this link's account sends; the link is then closed. */
        void kick() {
            push(1, CID_KICK_USER, new Msg().i32(1, userId).i32(2, 1));
            userId = 0;
            close();
        }

        void close() {
            links.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        Msg handle(int sid, int cid, Msg req) {
            synchronized (ImServer.this) {
                switch (sid << 16 | cid) {
                    case 3 << 16 | 773:
                        return new Msg().i32(1, now());
                    case 1 << 16 | 259:
                        return login(req);
                    case 1 << 16 | 261:
                        userId = 0;
                        return null;
                    case 1 << 16 | 264:
                        return new Msg().i32(1, userId);
                    case 7 << 16 | 1793:
                        heartbeats++;
                        // printed as they come, as the live stand-in prints its reports: the start shows them
                        System.out.println("IM stand-in: heartbeat " + heartbeats + " from " + userId);
                        return new Msg();
                    case 3 << 16 | 769:
                    case 3 << 16 | 848:
                        return chat(cid, req);
                    case 3 << 16 | 770:
                    case 3 << 16 | 849:
                        receipts.add(req.fields);
                        return null;
                    case 12 << 16 | 2817:
                        return skynet(req);
                    case 12 << 16 | 2818:
                        consultAcks.add(req.fields);
                        return null;
                    default:
                        return sid == 4 ? group(cid, req) : sid == 9 ? consult(cid, req) : user(cid, req);
                }
            }
        }

        Msg login(Msg req) {
            int imId;
            try {
                imId = Integer.parseInt(req.str(1));
            } catch (NumberFormatException e) {
                imId = 0;
            }
            if (!accounts.contains(imId) || !passwordFits(req.str(1), req.str(2))) {
                return new Msg().i32(1, now()).i32(2, 6).str(3, "unknown account");
            }
            for (Link other : linksOf(imId)) {
                other.kick();
            }
            userId = imId;
            System.out.println("IM stand-in: " + imId + " signed in");
            Msg user = new Msg().i32(1, imId).i32(2, 0).str(3, "").str(4, "").i32(5, 0).str(6, "")
                    .str(7, "").str(8, "").str(9, "").i32(10, 1);
            return new Msg().i32(1, now()).i32(2, 0).i32(4, 1).msg(5, user);
        }

        /** The password is AES(key two) of "imId&serverTime", with a server time of the last 5 minutes. */
        boolean passwordFits(String userName, String password) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCipher.keyTwo.getBytes(StandardCharsets.UTF_8), "AES"));
                String plain = new String(cipher.doFinal(Base64.getDecoder().decode(password)), StandardCharsets.UTF_8);
                String prefix = userName + "&";
                return plain.startsWith(prefix) && Math.abs(now() - Integer.parseInt(plain.substring(prefix.length()))) <= 300;
            } catch (Exception e) {
                return false;
            }
        }

        Msg chat(int cid, Msg req) {
            int to = req.i32(2);
            boolean group = cid == 848;
            Group target = groups.get(to);
            if (group && (target == null || !target.members.containsKey(userId))) {
                return new Msg().i32(1, userId).i32(2, to).i32(3, 0).i32(4, now()).i32(7, 1).i32(8, 1);
            }
            int msgId = ++lastMsgId;
            int time = now();
            req.fields.put(3, msgId);
            req.fields.put(4, time);
            messages.add(req.fields);
            Set<Integer> receivers = new LinkedHashSet<>();
            if (group) {
                receivers.addAll(target.members.keySet());
            } else if (!Integer.valueOf(1).equals(blocks.get(to + ":" + userId))) {
                receivers.add(to);
            }
            receivers.remove(userId);
            for (int receiver : receivers) {
                for (Link link : linksOf(receiver)) {
                    link.push(3, cid, req);
                }
            }
            if (!group) {
                storeSingleMessage(req, receivers.contains(to), !linksOf(to).isEmpty());
            } else {
                Set<Integer> signedOut = new LinkedHashSet<>();
                for (int member : receivers) {
                    if (linksOf(member).isEmpty()) {
                        signedOut.add(member);
                    }
                }
                storeGroupMessage(req, target, signedOut);
            }
            return new Msg().i32(1, userId).i32(2, to).i32(3, msgId).i32(4, time)
                    .i32(7, group ? 1 : 0).i32(8, 0);
        }

        Msg group(int cid, Msg req) {
            switch (cid) {
                case 1048: { // quit: MemberInfo -> GroupInfo
                    Group g = groups.get(req.i32(2));
                    boolean ok = g != null && g.members.remove(req.i32(1)) != null;
                    if (ok) {
                        leaveStoredGroup(g.id, req.i32(1));
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, g == null ? 0 : g.creatorId).i32(3, req.i32(2))
                            .str(4, req.str(3)).i32(6, ok ? 0 : 1).str(7, ok ? "" : "not a member");
                }
                case 1056: { // dismiss: ReasonedNotice -> GroupResult
                    Group g = groups.get(req.i32(1));
                    boolean ok = g != null && g.creatorId == req.i32(2);
                    if (ok) {
                        groups.remove(g.id);
                    }
                    return new Msg().i32(1, req.i32(2)).i32(2, req.i32(1)).i32(4, ok ? 0 : 1)
                            .str(5, ok ? "" : "only the creator can dismiss the group");
                }
                case 1042: { // remove members: RemoveMembersRequest -> RemoveMembersResponse; the creator removes others, never himself
                    Group g = groups.get(req.i32(2));
                    boolean ok = g != null && g.creatorId == req.i32(1) && !req.ints(3).contains(g.creatorId);
                    Msg reply = new Msg().i32(1, req.i32(1)).i32(2, req.i32(2));
                    for (int member : req.ints(3)) {
                        String name = ok ? g.members.remove(member) : null;
                        if (name != null) {
                            leaveStoredGroup(g.id, member);
                            reply.add(3, member).add(4, ByteString.copyFromUtf8(name));
                        }
                    }
                    return reply.i32(6, ok ? 0 : 1);
                }
                case 1067: { // nickname: GroupMember -> GroupResponse
                    Group g = groups.get(req.i32(2));
                    boolean ok = g != null && g.members.containsKey(req.i32(1));
                    if (ok) {
                        g.members.put(req.i32(1), req.str(3));
                        storeNickName(g.id, req.i32(1), req.str(3));
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, g == null ? 0 : g.creatorId).i32(3, req.i32(2)).str(4, req.str(3))
                            .i32(6, ok ? 0 : 1).str(7, ok ? "" : "not a member");
                }
                case 1088: { // set announcement: SetAnnouncementRequest -> SetAnnouncementResponse
                    Group g = groups.get(req.i32(2));
                    boolean ok = g != null && g.creatorId == req.i32(1);
                    if (ok) {
                        g.announcement = req.str(4);
                        g.announcer = req.str(3);
                        g.announcerId = req.i32(1);
                        g.announcedAt = now();
                        storeNotice(g, req.i32(1));
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).str(3, req.str(3))
                            .i32(4, now()).i32(5, ok ? 0 : 1).str(7, req.str(5)).str(8, req.str(4));
                }
                case 1090: { // get announcement: UserAttachMessage -> GroupAnnounce, with who set it
                    Group g = groups.get(req.i32(2));
                    boolean ok = g != null && g.announcement != null;
                    return new Msg().i32(1, ok ? g.announcerId : req.i32(1)).i32(2, req.i32(2)).i32(6, ok ? 0 : 1)
                            .str(3, ok ? g.announcement : "").str(4, ok ? g.announcer : "").i32(5, ok ? g.announcedAt : 0);
                }
                case 1096: { // remove announcement: Notice -> RemoveAnnouncementResponse
                    Group g = groups.get(req.i32(1));
                    boolean ok = g != null && g.creatorId == req.i32(2) && g.announcement != null;
                    if (ok) {
                        g.announcement = null;
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, ok ? 0 : 1);
                }
                case 1094: { // @ members: AtMemberRequest -> AtMemberResponse, GroupNotifyMsg pushed
                    Group g = groups.get(req.i32(1));
                    boolean ok = g != null && g.members.containsKey(req.i32(4));
                    if (ok) {
                        Msg notify = new Msg().i32(1, req.i32(7)).i32(2, g.id).i32(3, req.i32(4))
                                .str(4, g.members.get(req.i32(4))).i32(5, req.i32(7))
                                .str(7, g.name).i32(8, req.i32(2));
                        for (int at : req.ints(3)) {
                            notify.add(6, at);
                        }
                        for (int at : req.ints(3)) {
                            for (Link link : linksOf(at)) {
                                link.push(4, CID_GROUP_AT, notify);
                            }
                        }
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, ok ? 0 : 1);
                }
                case 1100: { // description: GroupDescriptionRequest -> GroupDescription
                    Group g = groups.get(req.i32(2));
                    Msg reply = new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(4, g != null ? 0 : 1);
                    return g != null ? reply.str(3, g.description) : reply;
                }
                case 1102: { // pin (the app's top status 2), else unpin: GroupOnTopRequest -> AttachMessage
                    Group g = groups.get(req.i32(2));
                    boolean ok = g != null && g.members.containsKey(req.i32(1));
                    if (ok && req.i32(3) == 2) {
                        g.pinnedBy.add(req.i32(1));
                    } else if (ok) {
                        g.pinnedBy.remove(req.i32(1));
                    }
                    if (ok) {
                        storePin(g.id, req.i32(1), req.i32(3) == 2);
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, ok ? 0 : 1);
                }
                default:
                    return null;
            }
        }

        /** Place in the teacher's queue, 1 for the first; 0 when not queued. */
        int queuePosition(Consult consult) {
            int position = 0;
            for (Consult other : consults) {
                if (other.teacherId == consult.teacherId && other.state == QUEUED) {
                    position++;
                    if (other == consult) {
                        return position;
                    }
                }
            }
            return 0;
        }

        Consult findConsult(int studentId, int orderId, int consultId) {
            for (Consult consult : consults) {
                if (consult.studentId == studentId && (consult.orderId == orderId || consult.id == consultId)) {
                    return consult;
                }
            }
            return null;
        }

        /** A sales consult message (SkynetMessage): stored, pushed to its receiver, acked with its keys. */
        Msg skynet(Msg req) {
            int msgId = ++lastMsgId;
            int time = now();
            req.fields.put(3, msgId);
            req.fields.put(5, time);
            messages.add(req.fields);
            for (Link link : linksOf(req.i32(2))) {
                link.push(12, 2817, req);
            }
            return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, msgId).i32(4, req.i32(4))
                    .i32(16, 0).i32(21, req.i32(21)).i32(26, msgId).i32(27, time);
        }

        Msg consult(int cid, Msg req) {
            switch (cid) {
                case CID_CONSULT_MSG: { // ChatMessage6 -> ConsultMessage, pushed to the other side
                    int msgId = ++lastMsgId;
                    int time = now();
                    req.fields.put(3, msgId);
                    req.fields.put(6, time);
                    messages.add(req.fields);
                    for (Link link : linksOf(req.i32(2))) {
                        link.push(9, CID_CONSULT_MSG, req);
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, msgId).i32(4, req.i32(4))
                            .i32(5, req.i32(5)).i32(6, req.i32(15)).i32(7, time).i32(8, 0).i32(9, req.i32(16));
                }
                case 2050: // ack of a received consult message
                    consultAcks.add(req.fields);
                    return null;
                case 2073: { // state: OrderInfo -> ConsultRecord
                    Consult c = findConsult(req.i32(1), req.i32(2), -1);
                    Msg reply = new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(7, 0).i32(10, req.i32(3));
                    // the app reads the state as 2 consulting, 3 queued, 1 idle
                    int state = c == null ? 1 : c.state == QUEUED ? 3 : c.state == SERVING ? 2 : 1;
                    if (c == null) { // no consult on the order: idle, its required fields zero
                        return reply.i32(3, state).i32(4, 0).i32(5, 0).i32(6, 0);
                    }
                    // its consult status as the app's ConsultStatus: 1 connected to the teacher, 3 queued
                    return reply.i32(3, state).i32(4, c.id).i32(5, c.teacherId).i32(6, 0)
                            .i32(8, 0).i32(9, c.state == SERVING ? 1 : c.state == QUEUED ? 3 : 0).i32(11, queuePosition(c));
                }
                case 2065: { // cancel the queue: ServiceOrder -> ServiceOrderResult
                    Consult c = findConsult(req.i32(1), req.i32(2), req.i32(5));
                    boolean ok = c != null && c.state == QUEUED;
                    if (ok) {
                        c.state = CANCELLED;
                        for (Consult other : consults) {
                            if (other.teacherId == c.teacherId && other.state == QUEUED) {
                                Msg size = new Msg().i32(1, other.studentId).i32(2, other.teacherId)
                                        .i32(3, other.orderId).i32(4, queuePosition(other));
                                for (Link link : linksOf(other.studentId)) {
                                    link.push(9, CID_CONSULT_QUEUE_SIZE, size);
                                }
                            }
                        }
                    }
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, ok ? 0 : 1).i32(4, req.i32(3));
                }
                case 2057: { // close, by either side: ConsultCloseRequest -> ConsultRobotMessage, the closing notice pushed
                    Consult c = findConsult(req.i32(2), req.i32(4), req.i32(5));
                    boolean ok = c != null && closeConsult(c.studentId, c.id, req.i32(6), "This consult has ended.");
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, req.i32(3)).i32(4, req.i32(4))
                            .i32(5, req.i32(5)).i32(6, req.i32(6)).i32(7, ok ? 0 : 1)
                            .str(8, ok ? "consult closed" : "no open consult").i32(9, req.i32(7)).i32(10, 0);
                }
                default:
                    return null;
            }
        }

        Msg user(int cid, Msg req) {
            switch (cid) {
                case 1856: // set forbidden: UserStatus -> TaskStateReport
                    forbidden.put(req.i32(1), req.i32(2));
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, req.i32(3)).i32(4, 0);
                case 1859: { // get forbidden: UserAttachData -> UserStateNotify
                    Integer state = forbidden.get(req.i32(1));
                    return new Msg().i32(1, req.i32(1)).i32(2, state == null ? 0 : state).i32(3, 0);
                }
                case 1866: // block / unblock a peer: PeerStatus -> PeerStatusResponse
                    blocks.put(req.i32(1) + ":" + req.i32(2), req.i32(3));
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, req.i32(3)).i32(4, 0);
                case 1868: { // block state: PeerSessionStateRequest -> PeerSessionState
                    Integer state = blocks.get(req.i32(1) + ":" + req.i32(2));
                    return new Msg().i32(1, req.i32(1)).i32(2, req.i32(2)).i32(3, state == null ? 0 : state).i32(4, 0);
                }
                default:
                    return null;
            }
        }
    }

    /** A protobuf body by field number: ints as Integer, length-delimited fields as ByteString. */
    public static class Msg {
        public final Map<Integer, Object> fields = new HashMap<>();

        static Msg parse(byte[] bytes) throws IOException {
            Msg msg = new Msg();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            int tag;
            while ((tag = in.readTag()) != 0) {
                int field = tag >>> 3;
                switch (tag & 7) {
                    case WireFormat.WIRETYPE_VARINT:
                        msg.add(field, in.readInt32());
                        break;
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        msg.add(field, in.readBytes());
                        break;
                    default:
                        in.skipField(tag);
                }
            }
            return msg;
        }

        @SuppressWarnings("unchecked")
        Msg add(int field, Object value) {
            Object old = fields.get(field);
            if (old == null) {
                fields.put(field, value);
            } else if (old instanceof List) {
                ((List<Object>) old).add(value);
            } else {
                List<Object> list = new ArrayList<>();
                list.add(old);
                list.add(value);
                fields.put(field, list);
            }
            return this;
        }

        Msg i32(int field, int value) {
            fields.put(field, value);
            return this;
        }

        Msg str(int field, String value) {
            fields.put(field, ByteString.copyFromUtf8(value == null ? "" : value));
            return this;
        }

        Msg msg(int field, Msg value) {
            fields.put(field, ByteString.copyFrom(value.toBytes()));
            return this;
        }

        int i32(int field) {
            Object value = fields.get(field);
            return value instanceof Integer ? (Integer) value : 0;
        }

        String str(int field) {
            Object value = fields.get(field);
            return value instanceof ByteString ? ((ByteString) value).toStringUtf8() : "";
        }

        /** A repeated int field, packed or not. */
        List<Integer> ints(int field) {
            List<Integer> out = new ArrayList<>();
            Object value = fields.get(field);
            for (Object item : value instanceof List ? (List<?>) value : value == null ? new ArrayList<>() : List.of(value)) {
                if (item instanceof Integer) {
                    out.add((Integer) item);
                } else {
                    try {
                        CodedInputStream in = ((ByteString) item).newCodedInput();
                        while (!in.isAtEnd()) {
                            out.add(in.readInt32());
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
            return out;
        }

        byte[] toBytes() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                List<Integer> keys = new ArrayList<>(fields.keySet());
                java.util.Collections.sort(keys);
                for (int field : keys) {
                    Object value = fields.get(field);
                    for (Object item : value instanceof List ? (List<?>) value : List.of(value)) {
                        if (item instanceof Integer) {
                            out.writeInt32(field, (Integer) item);
                        } else {
                            out.writeBytes(field, (ByteString) item);
                        }
                    }
                }
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
