// Stand-in for the live-class services the melsanor live SDK calls (auth, room signalling, live chat,
// recorded-class playback, chat records, quality reports, media files). One small server on 127.0.0.1
// (port chosen at start), HTTP and websockets on the same port, with its rooms, users and class
// recordings read from live-data.json beside this file. The SDK reaches it through the system property
// melsanor.live.server (host:port), which LiveNetEnv reads where it builds its URLs.
// The teacher's side (begin, pause, continue, end, page, trace, mute, kick) is the admin methods below.
package live;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoWSD;

/**
 * Loads users by token, generated files, solid-colour PNGs and rooms; record() files each room's
 * recorded messages in a TreeMap keyed by sequence in ms, which is begin plus each message's
 * offset. auth hands out a random room token kept in grants. The playback routes and both
 * websocket kinds resolve that token, so expireTokens and kick force a fresh auth, while chat
 * records and quality reports need none. Sockets under /room or /gate use eType frames and the
 * rest use cmd frames; joining puts them in the room lists the admin methods send to. pageAt
 * replays messages up to a sequence to rebuild a page and its traces, and showPage and drawTrace
 * record at the current time, so later queries see them.
 */
public class LiveServer extends NanoWSD {
    public static final String PROPERTY = "melsanor.live.server";

    static class User {
        String token;
        long userId;
        String name;
        String portrait;
    }

    static class Room {
        long liveId;
        long imId;
        String invitation;
        volatile int status;
        String stream;
        long begin;
        JsonObject page;
        JsonObject video;
        String announcement;
        final TreeMap<Long, List<JsonObject>> messages = new TreeMap<>();
        JsonArray chat = new JsonArray();
        final List<Socket> signalling = new CopyOnWriteArrayList<>();
        final List<Socket> chatters = new CopyOnWriteArrayList<>();
        volatile boolean allMuted;
        final Map<Long, Boolean> mutedUsers = new ConcurrentHashMap<>();
    }

    /** A room entry granted by auth, an IM login, or a playback login: who, where. */
    static class Grant {
        final User user;
        final Room room;

        Grant(User user, Room room) {
            this.user = user;
            this.room = room;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new HashMap<>();
    private final Map<Long, Room> rooms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private final List<String> heartbeats = new CopyOnWriteArrayList<>();

    public LiveServer(File data) throws IOException {
        super("127.0.0.1", 0);
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.token, u);
        }
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            byte[] bytes = new byte[f.getValue().getAsInt()];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + f.getKey().hashCode());
            files.put(f.getKey(), bytes);
        }
        int shade = 0;
        for (JsonElement p : seed.getAsJsonArray("pictures")) {
            files.put(p.getAsString(), picture(new Color(60 + 40 * shade, 120, 200 - 30 * shade++)));
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            Room r = new Room();
            r.liveId = o.get("liveId").getAsLong();
            r.imId = o.get("imId").getAsLong();
            r.invitation = o.get("invitation").getAsString();
            r.status = o.get("status").getAsInt();
            r.stream = o.has("stream") ? o.get("stream").getAsString() : null;
            r.begin = o.has("begin") ? o.get("begin").getAsLong() : 0;
            r.page = o.has("page") ? o.getAsJsonObject("page") : null;
            r.video = o.has("video") ? o.getAsJsonObject("video") : null;
            r.announcement = o.has("announcement") ? o.get("announcement").getAsString() : "";
            if (o.has("chat")) r.chat = o.getAsJsonArray("chat");
            if (o.has("messages")) {
                for (JsonElement m : o.getAsJsonArray("messages")) {
                    JsonObject mo = m.getAsJsonObject();
                    record(r, r.begin + mo.get("at").getAsLong(), mo.get("eType").getAsInt(), mo.getAsJsonObject("body"));
                }
            }
            rooms.put(r.liveId, r);
        }
    }

    private static byte[] picture(Color color) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Starts on a free port and points the SDK at it. */
    public static LiveServer startLocal() throws IOException {
        LiveServer server = new LiveServer(new File("stubs/server/live/live-data.json"));
        server.start(0, true);
        System.setProperty(PROPERTY, server.address());
        return server;
    }

    public String address() {
        return "127.0.0.1:" + getListeningPort();
    }

    private String url(String path) {
        return path == null || path.startsWith("http") ? path : "http://" + address() + path;
    }

    /** A courseware message at sequence (ms): its body carries the sequence the player orders it by. */
    private static JsonObject record(Room room, long sequence, int eType, JsonObject body) {
        body = body.deepCopy();
        body.addProperty("lSequence", sequence);
        JsonObject msg = new JsonObject();
        msg.addProperty("eType", eType);
        msg.addProperty("bytes", body.toString());
        synchronized (room.messages) {
            room.messages.computeIfAbsent(sequence, k -> new ArrayList<>()).add(msg);
        }
        return msg;
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (uri.startsWith("/files/")) {
                byte[] bytes = files.get(uri.substring("/files/".length()));
                if (bytes == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
                return newFixedLengthResponse(Response.Status.OK, uri.endsWith(".png") ? "image/png" : "application/octet-stream",
                        new ByteArrayInputStream(bytes), bytes.length);
            }
            Map<String, String> body = new HashMap<>();
            session.parseBody(body);
            String text = body.get("postData");
            JsonObject req = text == null ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject res;
            switch (uri) {
                case "/auth": res = auth(req); break;
                case "/video/login": res = videoLogin(req); break;
                case "/video/heartbeat": res = videoHeartbeat(req); break;
                case "/video/getpage": res = getPage(req); break;
                case "/video/getincrmsg": res = incrementalMessages(req); break;
                case "/video/getfullmsg": res = fullMessages(req); break;
                case "/video/getmedia": res = media(req); break;
                case "/pullVideoMsgRecord": res = chatRecord(req); break;
                case "/stream/report":
                    reports.add(req);
                    // printed as it comes, as the API stand-in prints the SMS codes it sends: the start shows it
                    System.out.println("quality report to the melsanor live stand-in: " + req);
                    res = new JsonObject();
                    break;
                default: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json", res.toString());
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("iCode", code);
        err.addProperty("sError", message);
        err.addProperty("operation", 1);
        JsonObject res = new JsonObject();
        res.addProperty("iCode", code);
        res.add("err", err);
        return res;
    }

    private Room findRoom(JsonObject req) {
        int type = req.get("type").getAsInt();
        if (type == 2) return rooms.get(req.get("liveId").getAsLong());
        String invitation = req.has("invitation") ? req.get("invitation").getAsString() : "";
        for (Room r : rooms.values()) {
            if (r.invitation.equals(invitation) || String.valueOf(r.liveId).equals(invitation)) return r;
        }
        return null;
    }

    /** The app's token and the room (by liveId or invitation) give a room token and the socket address. */
    private JsonObject auth(JsonObject req) {
        JsonObject res = new JsonObject();
        User user = users.get(req.get("token").getAsString());
        Room room = findRoom(req);
        if (user == null || room == null) {
            res.addProperty("rs", user == null ? 40004 : 2);
            res.addProperty("error", user == null ? "token expired" : "room not found");
            return res;
        }
        String token = UUID.randomUUID().toString();
        grants.put(token, new Grant(user, room));
        res.addProperty("rs", 0);
        res.addProperty("addr", address() + "/room");
        res.addProperty("token", token);
        return res;
    }

    /** Drops every room token, as the real service does when they expire: clients must enter again. */
    public void expireTokens() {
        grants.clear();
    }

    private Grant grant(JsonObject req, String key) {
        JsonElement token = req.get(key);
        return token == null || token.isJsonNull() ? null : grants.get(token.getAsString());
    }

    private JsonObject roomInfo(Room room, long sequence) {
        JsonObject info = new JsonObject();
        info.addProperty("iRoomId", room.liveId);
        info.addProperty("iImId", room.imId);
        info.addProperty("iStatus", room.status);
        JsonObject page = room.video != null ? pageAt(room, sequence) : room.page;
        if (page != null) info.add("page", withUrl(page));
        if (room.stream != null) {
            JsonObject stream = new JsonObject();
            stream.addProperty("sUrl", url(room.stream));
            stream.addProperty("eUrlType", 1);
            JsonArray urls = new JsonArray();
            urls.add(stream);
            info.add("streamPullUrls", urls);
        }
        return info;
    }

    private JsonObject withUrl(JsonObject page) {
        JsonObject copy = page.deepCopy();
        if (copy.has("sUrl")) copy.addProperty("sUrl", url(copy.get("sUrl").getAsString()));
        return copy;
    }

    private JsonArray videoUrls(Room room) {
        JsonObject v = room.video;
        String file = v.get("file").getAsString();
        double duration = v.get("duration").getAsDouble();
        JsonObject seq = new JsonObject();
        seq.addProperty("lSequence", room.begin);
        seq.addProperty("iStart", 0);
        seq.addProperty("iDuration", duration);
        JsonArray seqs = new JsonArray();
        seqs.add(seq);
        JsonObject info = new JsonObject();
        info.addProperty("playUrl", url("/files/" + file));
        info.addProperty("sUrl", url("/files/" + file));
        info.addProperty("sFileName", file);
        info.addProperty("sFormat", file.substring(file.lastIndexOf('.') + 1));
        info.addProperty("lFileSize", files.get(file).length);
        info.addProperty("iDuration", duration);
        info.addProperty("eMediaType", 1);
        info.add("sequenceInfos", seqs);
        info.add("sharedPlaybackUrlInfos", new JsonArray());
        JsonArray urls = new JsonArray();
        urls.add(info);
        return urls;
    }

    private JsonObject videoLogin(JsonObject req) {
        Grant g = grant(req, "sToken");
        if (g == null) return error(40004, "token expired");
        if (g.room.video == null) return error(10027, "no recording");
        JsonObject res = new JsonObject();
        res.addProperty("iCode", 0);
        res.addProperty("iUserId", g.user.userId);
        res.addProperty("sUserName", g.user.name);
        res.add("roomInfo", roomInfo(g.room, g.room.begin));
        res.add("videoPlayUrls", videoUrls(g.room));
        return res;
    }

    private JsonObject videoHeartbeat(JsonObject req) {
        JsonObject token = req.getAsJsonObject("token");
        Grant g = grant(token, "token");
        if (g == null) return error(40002, "token expired");
        heartbeats.add(g.user.name + (token.get("pause").getAsInt() == 1 ? " paused" : " playing"));
        JsonObject beat = new JsonObject();
        beat.addProperty("lTimestamp", System.currentTimeMillis());
        JsonObject res = new JsonObject();
        res.add("heartBeat", beat);
        return res;
    }

    /** The page shown at sequence: the last page switch at or before it, with the traces drawn on it since, less the erased. */
    private JsonObject pageAt(Room room, long sequence) {
        JsonObject page = null;
        Map<Integer, JsonObject> traces = new TreeMap<>();
        synchronized (room.messages) {
            for (Map.Entry<Long, List<JsonObject>> e : room.messages.headMap(sequence, true).entrySet()) {
                for (JsonObject msg : e.getValue()) {
                    JsonObject body = JsonParser.parseString(msg.get("bytes").getAsString()).getAsJsonObject();
                    int type = msg.get("eType").getAsInt();
                    if (type == 10008) {
                        page = body;
                        traces.clear();
                    } else if (type == 10006 && page != null && body.get("iPageId").getAsInt() == page.get("iPageId").getAsInt()) {
                        traces.put(body.get("iId").getAsInt(), body);
                    } else if (type == 10007) {
                        for (JsonElement id : body.getAsJsonArray("traceIds")) traces.remove(id.getAsInt());
                    }
                }
            }
        }
        if (page == null) return null;
        JsonObject map = new JsonObject();
        for (Map.Entry<Integer, JsonObject> t : traces.entrySet()) map.add(String.valueOf(t.getKey()), t.getValue());
        page.add("traces", map);
        return page;
    }

    private JsonObject getPage(JsonObject req) {
        Grant g = grant(req, "token");
        if (g == null) return error(40004, "token expired");
        JsonObject page = pageAt(g.room, req.get("pageId").getAsLong());
        JsonObject res = new JsonObject();
        if (page != null) res.add("page", withUrl(page));
        return res;
    }

    private JsonObject sequenceMap(Room room, long from, long to) {
        JsonObject map = new JsonObject();
        synchronized (room.messages) {
            for (Map.Entry<Long, List<JsonObject>> e : room.messages.subMap(from, false, to, true).entrySet()) {
                JsonArray bodies = new JsonArray();
                for (JsonObject msg : e.getValue()) bodies.add(withPageUrl(msg));
                map.add(String.valueOf(e.getKey()), bodies);
            }
        }
        return map;
    }

    private JsonObject withPageUrl(JsonObject msg) {
        if (msg.get("eType").getAsInt() != 10008) return msg;
        JsonObject copy = msg.deepCopy();
        copy.addProperty("bytes", withUrl(JsonParser.parseString(msg.get("bytes").getAsString()).getAsJsonObject()).toString());
        return copy;
    }

    /** The messages of totalCount seconds after msgIdStart (ms). */
    private JsonObject incrementalMessages(JsonObject req) {
        Grant g = grant(req, "token");
        if (g == null) return error(40004, "token expired");
        long start = req.get("msgIdStart").getAsLong();
        JsonObject res = new JsonObject();
        res.add("sequenceMap", sequenceMap(g.room, start, start + req.get("totalCount").getAsLong() * 1000));
        return res;
    }

    private JsonObject fullMessages(JsonObject req) {
        Grant g = grant(req, "sToken");
        if (g == null) return error(40004, "token expired");
        if (g.room.video == null) return error(10027, "no recording");
        JsonObject res = new JsonObject();
        res.add("roomInfo", roomInfo(g.room, g.room.begin));
        res.add("videoPlayUrls", videoUrls(g.room));
        res.add("sequenceMap", sequenceMap(g.room, Long.MIN_VALUE, Long.MAX_VALUE));
        return res;
    }

    private JsonObject media(JsonObject req) {
        Grant g = grant(req, "sToken");
        if (g == null) return error(40004, "token expired");
        if (g.room.video == null) return error(10027, "no recording");
        JsonArray urls = videoUrls(g.room);
        if (g.room.video.has("audio")) {
            String audio = g.room.video.get("audio").getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("sUrl", url("/files/" + audio));
            a.addProperty("playUrl", url("/files/" + audio));
            a.addProperty("sFormat", "mp3");
            a.addProperty("lFileSize", files.get(audio).length);
            a.addProperty("eMediaType", 2);
            urls.add(a);
        }
        JsonObject res = new JsonObject();
        res.add("roomInfo", roomInfo(g.room, g.room.begin));
        res.add("mediaPlayUrls", urls);
        return res;
    }

    private JsonObject chatRecord(JsonObject req) {
        Room room = rooms.get(req.get("liveId").getAsLong());
        JsonObject res = new JsonObject();
        res.add("message_list", room == null ? new JsonArray() : room.chat.deepCopy());
        return res;
    }

    public List<JsonObject> reports() {
        return reports;
    }

    public List<String> heartbeats() {
        return heartbeats;
    }

    // ---------------------------------------------------------------- websockets

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return handshake.getUri().startsWith("/room") || handshake.getUri().startsWith("/gate")
                ? new Signalling(handshake) : new Chat(handshake);
    }

    abstract class Socket extends WebSocket {
        Grant grant;

        Socket(IHTTPSession handshake) {
            super(handshake);
        }

        void sendJson(JsonObject o) {
            try {
                if (isOpen()) send(o.toString());
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onOpen() {
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            leave();
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            leave();
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject o = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            handle(o);
        }

        abstract void handle(JsonObject o);

        abstract void leave();
    }

    private static JsonObject frame(int eType, JsonObject body) {
        JsonObject msg = new JsonObject();
        msg.addProperty("eType", eType);
        msg.addProperty("bytes", body.toString());
        return msg;
    }

    /** Room signalling: frames {eType, bytes}. */
    class Signalling extends Socket {
        Signalling(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        void handle(JsonObject msg) {
            int type = msg.get("eType").getAsInt();
            JsonObject body = JsonParser.parseString(msg.get("bytes").getAsString()).getAsJsonObject();
            if (type == 9) {
                Grant g = grant(body, "sToken");
                JsonObject res = new JsonObject();
                if (g == null) {
                    res.addProperty("iCode", 40004);
                } else {
                    grant = g;
                    g.room.signalling.add(this);
                    res.addProperty("iCode", 0);
                    res.addProperty("iUserId", g.user.userId);
                    res.addProperty("sUserName", g.user.name);
                    res.add("roomInfo", roomInfo(g.room, System.currentTimeMillis()));
                }
                sendJson(frame(10001, res));
            } else if (type == 3 && grant != null) {
                JsonObject beat = new JsonObject();
                beat.addProperty("lTimestamp", System.currentTimeMillis());
                beat.addProperty("iUserCount", grant.room.signalling.size());
                sendJson(frame(10005, beat));
            }
        }

        @Override
        void leave() {
            if (grant != null) grant.room.signalling.remove(this);
        }
    }

    private void broadcast(Room room, int eType, JsonObject body) {
        for (Socket s : room.signalling) s.sendJson(frame(eType, body));
    }

    private void setStatus(long liveId, int status, int eType) {
        Room room = rooms.get(liveId);
        room.status = status;
        JsonObject body = new JsonObject();
        body.addProperty("lTimestamp", System.currentTimeMillis());
        broadcast(room, eType, body);
    }

    public void beginLive(long liveId) {
        setStatus(liveId, 2, 10003);
    }

    public void pauseLive(long liveId) {
        setStatus(liveId, 3, 10016);
    }

    public void continueLive(long liveId) {
        setStatus(liveId, 2, 10017);
    }

    public void endLive(long liveId) {
        setStatus(liveId, 4, 10004);
    }

    /** The teacher gives an in-class quiz now (10018, at the current time). */
    public void quiz(long liveId) {
        JsonObject body = new JsonObject();
        body.addProperty("lSequence", System.currentTimeMillis());
        broadcast(rooms.get(liveId), 10018, body);
    }

    /** The room moves to another stream address (10015). */
    public void changeStream(long liveId, String path) {
        Room room = rooms.get(liveId);
        room.stream = path;
        broadcast(room, 10015, roomInfo(room, System.currentTimeMillis()));
    }

    /** The teacher turns to a page or draws: recorded at the current time and sent to the room. */
    public void showPage(long liveId, JsonObject page) {
        Room room = rooms.get(liveId);
        room.page = page;
        sendCourseware(room, 10008, withUrl(page));
    }

    public void drawTrace(long liveId, JsonObject trace) {
        sendCourseware(rooms.get(liveId), 10006, trace);
    }

    private void sendCourseware(Room room, int eType, JsonObject body) {
        JsonObject msg = record(room, System.currentTimeMillis(), eType, body);
        for (Socket s : room.signalling) s.sendJson(msg);
    }

    // ---------------------------------------------------------------- live chat

    private static JsonObject chatFrame(int cmd, int result, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", cmd);
        o.addProperty("result", result);
        if (data != null) o.add("data", data);
        return o;
    }

    /** Live chat: JSON {cmd, data}; messages are relayed to everyone in the room. */
    class Chat extends Socket {
        Chat(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        void handle(JsonObject o) {
            int cmd = o.get("cmd").getAsInt();
            JsonObject data = o.has("data") ? o.getAsJsonObject("data") : new JsonObject();
            switch (cmd) {
                case 2: login(data); break;
                case 1: sendJson(chatFrame(1, grant == null ? 1 : 0, null)); break;
                case 4: sendMessage(data); break;
                case 3: leave(); break;
                default: break;
            }
        }

        private void login(JsonObject data) {
            Grant g = grant(data, "userToken");
            Room room = rooms.get(data.get("liveId").getAsLong());
            if (g == null || room == null || g.room != room) {
                sendJson(chatFrame(2, room == null ? 3 : 2, null));
                return;
            }
            grant = g;
            room.chatters.add(this);
            JsonObject res = new JsonObject();
            res.addProperty("userToken", UUID.randomUUID().toString());
            res.addProperty("liveId", room.liveId);
            res.addProperty("name", g.user.name);
            res.addProperty("portrait", g.user.portrait);
            res.addProperty("number", room.chatters.size());
            res.addProperty("roomAnnounce", room.announcement);
            res.addProperty("forbiddenStatus", room.allMuted ? 1 : 0);
            res.addProperty("forbiddenStatusSingle", room.mutedUsers.containsKey(g.user.userId) ? 1 : 0);
            res.add("messageData", new JsonArray());
            sendJson(chatFrame(2, 0, res));
            JsonObject in = new JsonObject();
            in.addProperty("cname", g.user.name);
            in.addProperty("cportrait", g.user.portrait);
            in.addProperty("status", 1);
            in.addProperty("number", room.chatters.size());
            in.addProperty("userId", String.valueOf(g.user.userId));
            in.addProperty("liveId", room.liveId);
            for (Socket s : room.chatters) if (s != this) s.sendJson(chatFrame(10, 0, in));
        }

        private void sendMessage(JsonObject data) {
            // a message sent before the client took its login answer carries no userToken: refused as not logged in
            if (grant == null || data.get("userToken") == null) {
                sendJson(chatFrame(4, 2, null));
                return;
            }
            Room room = grant.room;
            long now = System.currentTimeMillis() / 1000;
            JsonObject echo = new JsonObject();
            echo.addProperty("name", grant.user.name);
            echo.addProperty("portrait", grant.user.portrait);
            echo.addProperty("msgType", String.valueOf(data.get("msgType").getAsInt()));
            echo.addProperty("userToken", data.get("userToken").getAsString());
            echo.addProperty("liveId", room.liveId);
            echo.addProperty("msgTimestamp", now);
            echo.addProperty("msgData", data.get("msgData").getAsString());
            if (room.allMuted || room.mutedUsers.containsKey(grant.user.userId)) {
                sendJson(chatFrame(4, 13, echo));
                return;
            }
            sendJson(chatFrame(4, 0, echo));
            JsonObject notify = new JsonObject();
            notify.addProperty("name", grant.user.name);
            notify.addProperty("portrait", grant.user.portrait);
            notify.addProperty("msgType", data.get("msgType").getAsInt());
            notify.addProperty("msgData", data.get("msgData").getAsString());
            notify.addProperty("msgTimestamp", now);
            notify.addProperty("liveId", room.liveId);
            notify.addProperty("userId", String.valueOf(grant.user.userId));
            for (Socket s : room.chatters) if (s != this) s.sendJson(chatFrame(5, 0, notify));
            JsonObject record = new JsonObject();
            record.addProperty("user_name", grant.user.name);
            record.addProperty("user_portrait", grant.user.portrait);
            record.addProperty("message_content", data.get("msgData").getAsString());
            record.addProperty("message_ts", now);
            synchronized (room) {
                room.chat.add(record);
            }
        }

        @Override
        void leave() {
            if (grant != null) grant.room.chatters.remove(this);
        }
    }

    /** Another participant says something in the room's chat. */
    public void say(long liveId, String userName, String text) {
        Room room = rooms.get(liveId);
        for (User u : users.values()) {
            if (!u.name.equals(userName)) continue;
            JsonObject notify = new JsonObject();
            notify.addProperty("name", u.name);
            notify.addProperty("portrait", u.portrait);
            notify.addProperty("msgType", 1);
            notify.addProperty("msgData", text);
            notify.addProperty("msgTimestamp", System.currentTimeMillis() / 1000);
            notify.addProperty("liveId", liveId);
            notify.addProperty("userId", String.valueOf(u.userId));
            for (Socket s : room.chatters) s.sendJson(chatFrame(5, 0, notify));
        }
    }

    public JsonArray chatRecord(long liveId) {
        return rooms.get(liveId).chat;
    }

    /** The teacher mutes the room (userName null) or one user; cmd 8 on, 14 off. */
    public void mute(long liveId, String userName, boolean on) {
        Room room = rooms.get(liveId);
        JsonObject data = new JsonObject();
        data.addProperty("liveId", liveId);
        data.addProperty("status", on ? 1 : 0);
        for (Socket s : room.chatters) {
            if (userName == null) {
                room.allMuted = on;
            } else if (!s.grant.user.name.equals(userName)) {
                continue;
            } else if (on) {
                room.mutedUsers.put(s.grant.user.userId, true);
            } else {
                room.mutedUsers.remove(s.grant.user.userId);
            }
            s.sendJson(chatFrame(on ? 8 : 14, 0, data));
        }
    }

    /** The teacher puts a user out of the room: cmd 19, the chat connection is closed and the user may not come back. */
    public void kick(long liveId, String userName) {
        Room room = rooms.get(liveId);
        grants.values().removeIf(g -> g.room == room && g.user.name.equals(userName));
        JsonObject data = new JsonObject();
        data.addProperty("liveId", liveId);
        for (Socket s : room.chatters) {
            if (s.grant.user.name.equals(userName)) {
                s.sendJson(chatFrame(19, 0, data));
                room.chatters.remove(s);
                try {
                    s.close(WebSocketFrame.CloseCode.NormalClosure, "kicked", false);
                } catch (IOException ignored) {
                }
            }
        }
    }

    public int chatters(long liveId) {
        return rooms.get(liveId).chatters.size();
    }

    /** The room a client is in now (its room or chat socket open), -1 if none: where the teacher's side acts. */
    public synchronized long openRoom() {
        for (Room room : rooms.values()) {
            if (!room.signalling.isEmpty() || !room.chatters.isEmpty()) return room.liveId;
        }
        return -1;
    }
}
