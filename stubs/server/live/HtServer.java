// Stand-in for the API and room channel the zalrerex live SDK (HtSdk) calls: on 127.0.0.1 (port chosen at
// start), /live/init.php, /live/playback.php (JSONP), /live/command.php (a recorded class's board shapes, by
// page), /live/liveEvent.php, /live/network.php, media files, and
// the room channel websocket (/ht: named events {cmd, args}, acks for what clients emit, chat relayed to the
// room), with its users and rooms read from ht-data.json beside this file. The SDK reaches it through the
// system property zalrerex.api.server (host:port), read where RetrofitGenerator builds the API client.
// The teacher's side (start, stop, notice) is the admin methods below.
package live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoWSD;

/**
 * Parses the seed file once into users, rooms and operators, and fills each named file with
 * generated bytes of the seeded length. Apart from /files/, every HTTP route resolves access_token
 * to a user and that user's room. init.php returns a websocket address carrying the same token,
 * which Member resolves again at handshake; an unknown token closes the socket on open. One member
 * list serves all rooms and is filtered by room id, so joins, leaves and the admin methods reach
 * only that room's sockets. startLive and stopLive also write status into the shared room JSON,
 * which later init.php answers report.
 */
public class HtServer extends NanoWSD {
    public static final String PROPERTY = "zalrerex.api.server";
    private static final int COMMANDS_PAGE = 20;

    private final JsonObject users;
    private final JsonObject rooms;
    private final JsonArray operators;
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Member> members = new CopyOnWriteArrayList<>();

    public HtServer(File data) throws IOException {
        super("127.0.0.1", 0);
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        users = seed.getAsJsonObject("users");
        rooms = seed.getAsJsonObject("rooms");
        operators = seed.getAsJsonArray("operators");
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            byte[] bytes = new byte[f.getValue().getAsInt()];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
            files.put(f.getKey(), bytes);
        }
    }

    /** Starts on a free port and points the SDK at it. */
    public static HtServer startLocal() throws IOException {
        HtServer server = new HtServer(new File("stubs/server/live/ht-data.json"));
        server.start(0, true);
        System.setProperty(PROPERTY, server.address());
        return server;
    }

    public String address() {
        return "127.0.0.1:" + getListeningPort();
    }

    private String url(String path) {
        return "http://" + address() + path;
    }

    private static String param(IHTTPSession s, String name) {
        List<String> values = s.getParameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Response json(Object body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", body.toString());
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    private static JsonObject refused(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 10002);
        o.addProperty("msg", msg);
        return o;
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String uri = session.getUri();
        if (uri.startsWith("/files/")) {
            byte[] bytes = files.get(uri.substring("/files/".length()));
            if (bytes == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(bytes), bytes.length);
        }
        String token = param(session, "access_token");
        JsonObject user = token == null || !users.has(token) ? null : users.getAsJsonObject(token);
        if (user == null) return json(refused("access_token invalid"));
        String roomId = user.get("room").getAsString();
        JsonObject room = rooms.getAsJsonObject(roomId);
        switch (uri) {
            case "/live/init.php": {
                JsonObject data = new JsonObject();
                data.addProperty("liveId", roomId);
                data.addProperty("title", room.get("title").getAsString());
                data.addProperty("status", room.get("status").getAsString());
                JsonObject video = new JsonObject();
                video.addProperty("url", url(room.get("stream").getAsString()));
                data.add("video", video);
                data.addProperty("ws", "ws://" + address() + "/ht?access_token=" + token);
                return json(ok(data));
            }
            case "/live/playback.php": {
                if (!room.has("video")) return json(refused("no recording"));
                JsonObject data = new JsonObject();
                data.addProperty("duration", room.get("duration").getAsString());
                JsonObject video = new JsonObject();
                video.addProperty("url", url(room.get("video").getAsString()));
                data.add("video", video);
                data.add("chat", room.get("chat"));
                data.add("chapters", room.get("chapters"));
                String callback = param(session, "callback");
                return newFixedLengthResponse(Response.Status.OK, "application/javascript", callback + "(" + ok(data) + ")");
            }
            case "/live/command.php": {
                // the board commands the recorded class holds, COMMANDS_PAGE a page, as the class is replayed
                JsonArray all = room.has("commands") ? room.getAsJsonArray("commands") : new JsonArray();
                String pageParam = param(session, "page");
                int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * COMMANDS_PAGE; i < Math.min(all.size(), page * COMMANDS_PAGE); i++) list.add(all.get(i));
                JsonObject data = new JsonObject();
                data.addProperty("page", page);
                data.addProperty("pages", (all.size() + COMMANDS_PAGE - 1) / COMMANDS_PAGE);
                data.add("list", list);
                return json(ok(data));
            }
            case "/live/liveEvent.php": {
                JsonObject data = new JsonObject();
                data.add("events", room.has("events") ? room.get("events") : new JsonArray());
                return json(ok(data));
            }
            case "/live/network.php": {
                if ("list".equals(param(session, "act"))) {
                    JsonObject entity = new JsonObject();
                    entity.add("cdnItems", operators);
                    return json(entity);
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", url(room.get("stream").getAsString()) + "?operator=" + param(session, "sourceName"));
                return json(ok(data));
            }
            default:
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
    }

    // ---------------------------------------------------------------- room channel

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Member(handshake);
    }

    class Member extends WebSocket {
        final JsonObject user;
        final String room;

        Member(IHTTPSession handshake) {
            super(handshake);
            String token = param(handshake, "access_token");
            user = token != null && users.has(token) ? users.getAsJsonObject(token) : null;
            room = user == null ? null : user.get("room").getAsString();
        }

        void send(String cmd, JsonElement args) {
            JsonObject o = new JsonObject();
            o.addProperty("cmd", cmd);
            if (args != null) o.add("args", args);
            try {
                if (isOpen()) send(o.toString());
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onOpen() {
            if (user == null) {
                try {
                    close(WebSocketFrame.CloseCode.PolicyViolation, "access_token invalid", false);
                } catch (IOException ignored) {
                }
                return;
            }
            members.add(this);
            memberTotal(room);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            if (members.remove(this)) memberTotal(room);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject msg = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            JsonObject ack = new JsonObject();
            ack.addProperty("cmd", "ack");
            ack.addProperty("seq", msg.get("seq").getAsInt());
            if ("chat:send".equals(msg.get("cmd").getAsString())) {
                JsonObject chat = new JsonObject();
                chat.addProperty("uid", user.get("uid").getAsInt());
                chat.addProperty("nickname", user.get("nickname").getAsString());
                chat.addProperty("msg", msg.get("args").getAsString());
                chat.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
                toRoom(room, "chat:send", chat);
                ack.addProperty("code", 0);
                ack.add("data", chat);
            } else {
                ack.addProperty("code", 404);
                ack.addProperty("msg", "unknown event");
            }
            try {
                send(ack.toString());
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            if (members.remove(this)) memberTotal(room);
        }
    }

    private void toRoom(String room, String cmd, JsonElement args) {
        for (Member m : members) if (m.room.equals(room)) m.send(cmd, args);
    }

    private void memberTotal(String room) {
        int total = 0;
        for (Member m : members) if (m.room.equals(room)) total++;
        JsonObject args = new JsonObject();
        args.addProperty("total", total);
        toRoom(room, "member:total", args);
    }

    public void startLive(String room) {
        rooms.getAsJsonObject(room).addProperty("status", "start");
        toRoom(room, "live:start", null);
    }

    public void stopLive(String room) {
        rooms.getAsJsonObject(room).addProperty("status", "stop");
        toRoom(room, "live:stop", null);
    }

    public void notice(String room, String content) {
        JsonObject args = new JsonObject();
        args.addProperty("content", content);
        args.addProperty("time", System.currentTimeMillis() / 1000);
        toRoom(room, "announce:notice", args);
    }

    /** Another participant chats, through the channel like everyone else. */
    public void say(String room, String nickname, String text) {
        JsonObject chat = new JsonObject();
        chat.addProperty("nickname", nickname);
        chat.addProperty("msg", text);
        chat.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        toRoom(room, "chat:send", chat);
    }

    /** The teacher broadcasts to the room (a question for the answer sheet, ...), stamped with time in seconds. */
    public void broadcast(String room, String message, long time) {
        JsonObject args = new JsonObject();
        args.addProperty("message", message);
        args.addProperty("time", time);
        toRoom(room, "broadcast", args);
    }
}
