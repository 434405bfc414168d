// Stand-in for the live room's web API, master, room and chat servers (can't be had), on loopback.
package stub.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the live room's servers, which can't be had here: the web API (appapi/room/enter and
 * quickenter), the master server, the room server and the chat server, all on one loopback port.
 * The rooms and their join codes are seeded from the data file live.json; each room keeps its state
 * in memory: members, class start, notice, broadcast cache, documents and pages, shapes, chat bans,
 * presenter, published media, groups, quizzes, answer sheets, races and small blackboards. Clients speak JSON frames over websockets (/master, /room,
 * /chat): requests are answered from that state, X_trigger comes back to the room as X, broadcasts
 * and chat are relayed. start() sets the system property live.api.base.url that the room reads.
 */
public final class LiveServer {

    public static final String BASE_URL_PROPERTY = "live.api.base.url";

    private static LiveServer instance;

    private final ServerSocket serverSocket;
    private final JsonObject data;
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<Long, Room> rooms = new HashMap<>();
    /** Room token -> the entered user and room. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Long> userIds = new HashMap<>();
    private final Map<String, Upload> docUploads = new HashMap<>();
    private int nextFileId = 7001;
    private long nextId = 1000;

    private LiveServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                LiveServer.class.getResourceAsStream("/stub/live.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        seed();
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "live-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    private void seed() {
        rooms.clear();
        for (JsonElement e : data.getAsJsonArray("rooms")) {
            Room room = new Room(e.getAsJsonObject());
            rooms.put(room.id, room);
        }
    }

    /** Restarts with the seed data: every socket is closed and every room starts over. */
    public void reset() {
        List<Conn> all = new ArrayList<>();
        synchronized (this) {
            for (Room room : rooms.values()) {
                all.addAll(room.members);
                all.addAll(room.chatters);
            }
            seed();
            tokens.clear();
            uploads.clear();
            docUploads.clear();
        }
        for (Conn c : all) {
            c.close();
        }
    }

    /** Starts the server once per process and points the room's web API at it. */
    public static synchronized LiveServer start() {
        if (instance == null) {
            try {
                instance = new LiveServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each time: a test sandbox with its own server may have pointed the setting elsewhere.
        System.setProperty(BASE_URL_PROPERTY, instance.url("http", "/"));
        return instance;
    }

    public String url(String scheme, String path) {
        return scheme + "://127.0.0.1:" + serverSocket.getLocalPort() + path;
    }

    /** The sign of an enter-by-id request: md5 of its room, user and role with the partner key. */
    public static String sign(long roomId, String userNumber, int userRole, String partnerKey) {
        return md5("room_id=" + roomId + "&user_number=" + userNumber + "&user_role=" + userRole
                + "&partner_key=" + partnerKey);
    }

    /** Closes every room and chat socket of a room, as a server restart would. */
    public void dropConnections(long roomId) {
        Room room = rooms.get(roomId);
        List<Conn> all = new ArrayList<>();
        synchronized (this) {
            all.addAll(room.members);
            all.addAll(room.chatters);
        }
        for (Conn c : all) {
            c.close();
        }
    }

    /** The sub-room's class moves into its parent class: its members are told to switch. */
    public synchronized void switchClass(long roomId) {
        Room room = rooms.get(roomId);
        JsonObject f = frame("class_switch");
        f.addProperty("class_id", str(room.seed, "parent_room_id"));
        toAll(room, f);
    }

    /** The class's (desktop) teacher calls the roll: students have duration seconds to answer. */
    public synchronized void rollCall(long roomId, long duration) {
        Room room = rooms.get(roomId);
        room.rollCallAnswers.clear();
        JsonObject f = frame("roll_call");
        f.addProperty("duration", duration);
        for (Conn c : room.members) {
            if (c.user.get("type").getAsInt() == 0) {
                c.send(f);
            }
        }
    }

    /** The (desktop) teacher moves a user into another group: the room is told who moved from where. */
    public synchronized void moveToGroup(long roomId, String number, int groupId) {
        Room room = rooms.get(roomId);
        JsonArray members = new JsonArray();
        for (Conn c : room.members) {
            if (str(c.user, "number").equals(number)) {
                JsonObject member = new JsonObject();
                member.addProperty("user_num", number);
                member.addProperty("prev_group", group(c));
                members.add(member);
                c.user.addProperty("group", groupId);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", groupId);
        group.add("members", members);
        JsonObject f = frame("group_member_update");
        f.add("groups", new JsonArray());
        f.getAsJsonArray("groups").add(group);
        toAll(room, f);
        userCount(room);
    }

    /**
     * The teacher's division {"0": {name, color, members: [user ids]}, ...}: group i becomes group
     * i + 1 for everyone, users of no group go back to group 0; no groups dissolves them all.
     */
    private void divideGroups(Room room, JsonObject division) {
        // New groups are announced (add_group true) before members move into them, groups that
        // go (add_group false) after their members have left; empty updates are not sent (the
        // room handles each kind of update in its own queue, so an empty one could let a later
        // one of its kind overtake the member moves).
        JsonObject added = frame("group_info_update");
        added.add("groups", new JsonArray());
        JsonObject removed = frame("group_info_update");
        removed.add("groups", new JsonArray());
        while (room.groups.size() > 0) {
            JsonObject gone = room.groups.remove(0).getAsJsonObject();
            gone.addProperty("add_group", false);
            // Group i + 1 of the new division stays (announced again below), the others go.
            if (division == null || !division.has(String.valueOf(gone.get("id").getAsInt() - 1))) {
                removed.getAsJsonArray("groups").add(gone);
            }
        }
        Map<String, Integer> groupOf = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : division == null ? new JsonObject().entrySet() : division.entrySet()) {
            int id = Integer.parseInt(e.getKey()) + 1;
            JsonObject group = new JsonObject();
            group.addProperty("id", id);
            group.addProperty("name", str(e.getValue().getAsJsonObject(), "name"));
            group.addProperty("color", str(e.getValue().getAsJsonObject(), "color"));
            room.groups.add(group);
            group = group.deepCopy();
            group.addProperty("add_group", true);
            added.getAsJsonArray("groups").add(group);
            for (JsonElement member : e.getValue().getAsJsonObject().getAsJsonArray("members")) {
                groupOf.put(member.getAsString(), id);
            }
        }
        if (added.getAsJsonArray("groups").size() > 0) {
            toAll(room, added);
        }
        Map<Integer, JsonArray> moved = new HashMap<>();
        for (Conn c : room.members) {
            int to = groupOf.getOrDefault(c.userId(), 0);
            if (to != group(c)) {
                JsonObject member = new JsonObject();
                member.addProperty("user_num", str(c.user, "number"));
                member.addProperty("prev_group", group(c));
                moved.computeIfAbsent(to, k -> new JsonArray()).add(member);
                c.user.addProperty("group", to);
            }
        }
        JsonObject update = frame("group_member_update");
        update.add("groups", new JsonArray());
        for (Map.Entry<Integer, JsonArray> e : moved.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("id", e.getKey());
            group.add("members", e.getValue());
            update.getAsJsonArray("groups").add(group);
        }
        for (JsonObject frame : new JsonObject[]{update, removed}) {
            if (frame.getAsJsonArray("groups").size() > 0) {
                toAll(room, frame);
            }
        }
        userCount(room);
    }

    private static int group(Conn c) {
        return c.user.has("group") ? c.user.get("group").getAsInt() : 0;
    }

    /** How many users of the room are logged in to its chat. */
    public synchronized int chatMembers(long roomId) {
        return rooms.get(roomId).chatters.size();
    }

    /** The numbers of the students who answered the last roll call. */
    public synchronized Set<String> rollCallAnswers(long roomId) {
        return new HashSet<>(rooms.get(roomId).rollCallAnswers);
    }

    // region sockets

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "live-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String requestLine = readLine(in);
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int i = line.indexOf(':');
                headers.put(line.substring(0, i).trim().toLowerCase(Locale.ROOT), line.substring(i + 1).trim());
            }
            if (requestLine == null) {
                socket.close();
                return;
            }
            String path = requestLine.split(" ")[1];
            if (path.startsWith("/files/")) {
                serveFile(socket, path.substring("/files/".length()).split("[?@]")[0]);
                return;
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                // The upgrade is accepted without checking Sec-WebSocket-Version, unlike a server
                // following RFC 6455, which refuses a version it does not speak.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                        (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Conn conn = new Conn(socket, path.substring(1));
                conn.readLoop(new DataInputStream(in));
            } else {
                // Only a Content-Length body is read here, whereas HTTP/1.1 also allows a chunked
                // request body; a chunked request gets an empty body in this stub.
                int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
                byte[] body = new byte[length];
                new DataInputStream(in).readFully(body);
                JsonObject answer = path.endsWith("/doc/uploadChatFile") ? upload(body, headers.get("content-type"))
                        : path.contains("/doc/") ? doc(path, headers.get("content-type"), body)
                        : http(path, parseForm(new String(body, StandardCharsets.UTF_8)));
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
                socket.close();
            }
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A chat picture sent as multipart form data: kept in memory, served under /files/. */
    private JsonObject upload(byte[] body, String contentType) {
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("filename=");
        if (part < 0) {
            return result(1, "no file", null);
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        byte[] file = java.util.Arrays.copyOfRange(body, start, text.indexOf(boundary, start));
        JsonObject data = new JsonObject();
        String name = "upload-" + uploads.size() + ".png";
        uploads.put(name, file);
        data.addProperty("url", url("http", "/files/" + name));
        data.addProperty("name", name);
        // A PNG's size: the first two numbers of its IHDR chunk.
        boolean png = file.length > 24 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        data.addProperty("width", png ? java.nio.ByteBuffer.wrap(file, 16, 4).getInt() : 0);
        data.addProperty("height", png ? java.nio.ByteBuffer.wrap(file, 20, 4).getInt() : 0);
        return result(0, "", data);
    }

    /** The pictures the rooms' documents show (whiteboard background ...), from the data folder, and uploaded ones (chat pictures, courseware). */
    private void serveFile(Socket socket, String name) throws IOException {
        Upload upload;
        synchronized (this) {
            upload = docUploads.get(name.replace("upload/", ""));
        }
        InputStream file = uploads.containsKey(name) ? new java.io.ByteArrayInputStream(uploads.get(name))
                : upload != null ? new java.io.ByteArrayInputStream(upload.data)
                : name.contains("..") ? null : LiveServer.class.getResourceAsStream("/stub/live/" + name);
        if (file == null && name.matches(".+_\\d+\\.png")) {
            // A converted document's page N (url_prefix + "_N.png"): a plain page, a shade per page.
            java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int n = Integer.parseInt(name.replaceAll(".*_(\\d+)\\.png", "$1"));
            java.awt.Graphics2D g = page.createGraphics();
            g.setColor(new java.awt.Color(255 - n * 20 % 200, 255, 255));
            g.fillRect(0, 0, 320, 180);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(page, "png", png);
            file = new java.io.ByteArrayInputStream(png.toByteArray());
        }
        OutputStream out = socket.getOutputStream();
        if (file == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] bytes = file.readAllBytes();
            String type = name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png";
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
        }
        out.flush();
        socket.close();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** One websocket: the master, room or chat socket of one user. */
    private final class Conn {
        final Socket socket;
        final String kind;
        Room room;
        JsonObject user;
        final Set<String> usersSent = new HashSet<>();

        Conn(Socket socket, String kind) {
            this.socket = socket;
            this.kind = kind;
        }

        void readLoop(DataInputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            try {
                while (true) {
                    int b0 = in.readUnsignedByte();
                    int b1 = in.readUnsignedByte();
                    long len = b1 & 0x7f;
                    if (len == 126) {
                        len = in.readUnsignedShort();
                    } else if (len == 127) {
                        len = in.readLong();
                    }
                    byte[] mask = new byte[4];
                    if ((b1 & 0x80) != 0) {
                        in.readFully(mask);
                    }
                    byte[] payload = new byte[(int) len];
                    in.readFully(payload);
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    int opcode = b0 & 0x0f;
                    // A close frame ends the loop and the socket is shut without a close frame
                    // being sent back, unlike RFC 6455, under which the endpoint answers with its
                    // own close frame first.
                    if (opcode == 8) {
                        break;
                    } else if (opcode == 9) {
                        write(10, payload);
                    } else if (opcode == 1 || opcode == 0) {
                        message.write(payload);
                        if ((b0 & 0x80) != 0) {
                            String text = message.toString("UTF-8");
                            message.reset();
                            onFrame(this, JsonParser.parseString(text).getAsJsonObject());
                        }
                    }
                }
            } catch (IOException ignored) {
                // the peer went away
            } finally {
                close();
                onClosed(this);
            }
        }

        void send(JsonObject frame) {
            try {
                write(1, frame.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close();
            }
        }

        synchronized void write(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xff);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) {
                    frame.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            frame.write(payload);
            OutputStream out = socket.getOutputStream();
            out.write(frame.toByteArray());
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        String userId() {
            return user == null ? "" : str(user, "id");
        }
    }

    // endregion

    // region web API

    private synchronized JsonObject http(String path, Map<String, String> form) {
        if (path.contains("/web/quiz/")) {
            return quiz(path.substring(path.lastIndexOf('/') + 1), form);
        }
        Room room;
        JsonObject user = new JsonObject();
        if (path.endsWith("/appapi/room/quickenter")) {
            String code = form.get("code");
            JsonObject entry = null;
            room = null;
            for (Room r : rooms.values()) {
                for (JsonElement c : r.seed.getAsJsonArray("codes")) {
                    if (str(c.getAsJsonObject(), "code").equals(code)) {
                        entry = c.getAsJsonObject();
                        room = r;
                    }
                }
            }
            if (entry == null) {
                return result(1, "参加码不存在", null);
            }
            user.addProperty("number", entry.has("user_number") ? str(entry, "user_number") : "code-" + code + "-" + form.get("user_name"));
            user.addProperty("type", entry.get("user_type").getAsInt());
            if (entry.has("group_id")) {
                form.put("group_id", str(entry, "group_id"));
            }
        } else if (path.endsWith("/appapi/room/enter")) {
            room = rooms.get(Long.parseLong(form.get("room_id")));
            if (room == null) {
                return result(1, "教室不存在", null);
            }
            String expected = sign(room.id, form.get("user_number"), Integer.parseInt(form.get("user_role")),
                    str(room.seed, "partner_key"));
            if (!expected.equals(form.get("sign"))) {
                return result(2, "签名错误", null);
            }
            user.addProperty("number", form.get("user_number"));
            user.addProperty("type", Integer.parseInt(form.get("user_role")));
        } else {
            return result(404, "no such api: " + path, null);
        }
        user.addProperty("name", form.get("user_name"));
        user.addProperty("avatar", form.containsKey("user_avatar") ? form.get("user_avatar") : "");
        user.addProperty("group_id", form.containsKey("group_id") ? Integer.parseInt(form.get("group_id")) : 0);
        String token = token(room, user);

        JsonObject ms = new JsonObject();
        ms.addProperty("wss_ip", "127.0.0.1");
        ms.addProperty("url", url("ws", "/master"));
        ms.add("proxy", new JsonArray());
        JsonObject partnerConfig = room.seed.getAsJsonObject("partner_config").deepCopy();
        partnerConfig.add("ms", ms);
        if (partnerConfig.has("expressions")) {
            partnerConfig.add("expressions", withFileUrls(partnerConfig.getAsJsonArray("expressions")));
        }
        JsonObject enterRoom = new JsonObject();
        enterRoom.add("room_info", room.seed.getAsJsonObject("room_info"));
        enterRoom.add("user_data", user);
        enterRoom.addProperty("token", token);
        enterRoom.addProperty("partner_id", str(room.seed, "partner_id"));
        enterRoom.add("partner_config", partnerConfig);
        enterRoom.add("feature_config", new JsonObject());
        if (room.seed.has("parent_room_id")) {
            Room parent = rooms.get(room.seed.get("parent_room_id").getAsLong());
            JsonObject parentUser = user.deepCopy();
            parentUser.addProperty("token", token(parent, user));
            JsonObject parentInfo = new JsonObject();
            parentInfo.add("parent_room_info", parent.seed.getAsJsonObject("room_info"));
            parentInfo.add("enter_room_parent_user", parentUser);
            enterRoom.add("parent_room_info", parentInfo);
        }
        return result(0, "", enterRoom);
    }

    /** The room's quizzes (web/quiz/*): teachers save, list and delete them; students read one. */
    private JsonObject quiz(String api, Map<String, String> form) {
        JsonObject entered = tokens.get(form.get("token"));
        if (entered == null) {
            return result(401, "token 无效", null);
        }
        Room room = rooms.get(entered.get("room_id").getAsLong());
        JsonObject data = new JsonObject();
        String id = form.containsKey("quiz_id") ? form.get("quiz_id") : "";
        switch (api) {
            case "saveQuiz": {
                JsonObject quiz = JsonParser.parseString(form.get("quiz")).getAsJsonObject();
                if (!quiz.has("id") || quiz.get("id").getAsString().isEmpty()) {
                    quiz.addProperty("id", String.valueOf(room.nextQuizId++));
                }
                remove(room.quizzes, str(quiz, "id"));
                room.quizzes.add(quiz);
                data.addProperty("quiz_id", str(quiz, "id"));
                return result(0, "", data);
            }
            case "listQuiz":
                data.add("quiz_model_list", room.quizzes);
                return result(0, "", data);
            case "deleteQuiz":
                remove(room.quizzes, id);
                return result(0, "", data);
            default:
                for (JsonElement quiz : room.quizzes) {
                    if (str(quiz.getAsJsonObject(), "id").equals(id)) {
                        return result(0, "", quiz);
                    }
                }
                return result(1, "测验不存在", null);
        }
    }

    // region documents: upload, transcoding, page pictures

    /** An uploaded file: a picture is ready at once, a document is transcoded one page a query. */
    private static final class Upload {
        String name;
        String ext;
        byte[] data;
        boolean anim;
        int pages = 1;
        int converted;
    }

    /** doc/upload (multipart, field Filedata), doc/getProgress and doc/getImage (fids) for a room token. */
    private synchronized JsonObject doc(String path, String contentType, byte[] body) {
        Map<String, String> form = new HashMap<>();
        Upload upload = null;
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || part.length() < split + 6) {
                    continue;
                }
                String head = part.substring(0, split);
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    upload = new Upload();
                    upload.name = new String(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                            .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    upload.ext = upload.name.substring(upload.name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                    upload.data = value;
                } else {
                    form.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
        } else {
            try {
                form = parseForm(new String(body, StandardCharsets.UTF_8));
            } catch (IOException e) {
                return result(1, e.getMessage(), null);
            }
        }
        if (!tokens.containsKey(form.get("token"))) {
            return result(401, "token 无效", null);
        }
        JsonObject data = new JsonObject();
        if (path.endsWith("/doc/upload")) {
            if (upload == null) {
                return result(1, "没有文件", null);
            }
            String fid = String.valueOf(nextFileId++);
            upload.anim = "1".equals(form.get("ppt_animation"));
            upload.pages = pages(upload);
            docUploads.put(fid, upload);
            data.addProperty("file_id", Integer.parseInt(fid));
            data.addProperty("name", upload.name);
            data.addProperty("fext", "." + upload.ext);
            data.addProperty("url", url("http", "/files/upload/" + fid));
            try {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(upload.data));
                data.addProperty("width", image == null ? 0 : image.getWidth());
                data.addProperty("height", image == null ? 0 : image.getHeight());
            } catch (IOException e) {
                data.addProperty("width", 0);
            }
            return result(0, "", data);
        }
        for (String fid : form.getOrDefault("fids", "").split(",")) {
            Upload u = docUploads.get(fid);
            if (u == null) {
                continue;
            }
            if (path.endsWith("/doc/getProgress")) {
                u.converted = Math.min(u.pages, u.converted + 1);
                JsonObject progress = new JsonObject();
                progress.addProperty("fid", fid);
                progress.addProperty("progress", u.converted * 100 / u.pages);
                data.add(fid, progress);
            } else if (u.converted == u.pages) {
                JsonObject pages = new JsonObject();
                pages.addProperty("width", 1280);
                pages.addProperty("height", 720);
                pages.addProperty("url_prefix", url("http", "/files/upload/" + fid));
                pages.addProperty("total_pages", u.pages);
                pages.addProperty("is_doc", true);
                if (u.anim) {
                    pages.addProperty("ppt_html_url", url("http", "/files/upload/" + fid));
                }
                JsonArray list = new JsonArray();
                list.add(pages);
                data.add(fid, list);
            }
        }
        return result(0, "", data);
    }

    /** A presentation's slides (a .pptx is a zip of ppt/slides/slideN.xml), a PDF's pages, else one page. */
    private static int pages(Upload upload) {
        int pages = 0;
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(upload.data))) {
            for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                pages += e.getName().matches("ppt/slides/slide\\d+\\.xml") ? 1 : 0;
            }
        } catch (IOException ignored) {
            // not a zip
        }
        java.util.regex.Matcher pdfPages = java.util.regex.Pattern.compile("/Type\\s*/Page[^s]")
                .matcher(new String(upload.data, StandardCharsets.ISO_8859_1));
        while (pdfPages.find()) {
            pages++;
        }
        return Math.max(1, pages);
    }

    // endregion

    /** A new room token for the user in the room. */
    private String token(Room room, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject entered = new JsonObject();
        entered.addProperty("room_id", room.id);
        entered.add("user", user);
        tokens.put(token, entered);
        return token;
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    // endregion

    // region frames

    private synchronized void onFrame(Conn conn, JsonObject f) {
        String type = str(f, "message_type");
        if ("heart_beat".equals(type)) {
            return;
        }
        if ("master".equals(conn.kind)) {
            onMaster(conn, f);
        } else if ("chat".equals(conn.kind)) {
            onChat(conn, f, type);
        } else {
            onRoom(conn, f, type);
        }
    }

    private void onMaster(Conn conn, JsonObject f) {
        Room room = rooms.get(Long.parseLong(str(f, "class_id")));
        JsonObject res = new JsonObject();
        res.addProperty("message_type", "server_info_res");
        res.addProperty("id", idOf(str(f, "teacher_number")));
        res.add("room_server", urlObject(url("ws", "/room")));
        res.add("chat_server", urlObject(url("ws", "/chat")));
        res.add("proxy_room_server_list", new JsonArray());
        res.add("proxy_chat_server_list", new JsonArray());
        res.add("downlink_server_list", new JsonArray());
        JsonObject webrtc = new JsonObject();
        webrtc.addProperty("token", str(f, "class_id") + "-" + str(f, "teacher_number"));
        res.add("webrtc_info", webrtc);
        if (room == null) {
            return;
        }
        conn.send(res);
    }

    private long idOf(String number) {
        Long id = userIds.get(number);
        if (id == null) {
            id = nextId++;
            userIds.put(number, id);
        }
        return id;
    }

    private void onRoom(Conn conn, JsonObject f, String type) {
        if ("login_req".equals(type)) {
            loginRoom(conn, f);
            return;
        }
        Room room = conn.room;
        if (room == null) {
            return;
        }
        switch (type) {
            case "user_state_req": {
                JsonObject res = frame("user_state_res");
                String number = str(f, "user_number");
                res.addProperty("user_number", number);
                JsonObject forbid = new JsonObject();
                Long until = room.forbidUntil.get(number);
                forbid.addProperty("duration", until == null ? 0 : Math.max(0, (until - System.currentTimeMillis()) / 1000));
                JsonObject state = new JsonObject();
                state.add("forbid_send_message", forbid);
                res.add("user_state", state);
                conn.send(res);
                break;
            }
            case "broadcast_send":
            case "customcast_send": {
                String kind = type.substring(0, type.indexOf('_'));
                if ("divide_group".equals(str(f, "key")) && f.get("value").isJsonObject()) {
                    divideGroups(room, f.getAsJsonObject("value").getAsJsonObject("groups"));
                }
                JsonObject options = f.has("options") && f.get("options").isJsonObject() ? f.getAsJsonObject("options") : new JsonObject();
                if (options.has("cache") && options.get("cache").getAsBoolean()) {
                    room.cache.put(kind + ":" + str(f, "key"), f.get("value"));
                }
                JsonObject res = frame(kind + "_receive");
                res.addProperty("key", str(f, "key"));
                res.add("value", f.get("value"));
                res.addProperty("user_id", conn.userId());
                boolean toSender = options.has("all") && options.get("all").getAsBoolean();
                for (Conn c : room.members) {
                    if (c != conn || toSender) {
                        c.send(res);
                    }
                }
                break;
            }
            case "broadcast_cache_req":
            case "customcast_cache_req": {
                String kind = type.substring(0, type.indexOf('_'));
                JsonObject res = frame(kind + "_cache_res");
                res.addProperty("key", str(f, "key"));
                JsonElement value = room.cache.get(kind + ":" + str(f, "key"));
                if (value == null) {
                    res.addProperty("value", "");
                } else {
                    res.add("value", value);
                }
                conn.send(res);
                break;
            }
            case "doc_all_req": {
                JsonObject res = frame("doc_all_res");
                res.add("doc_list", withFileUrls(room.docs));
                res.addProperty("doc_id", room.docId);
                res.addProperty("page", room.page);
                res.addProperty("page_id", room.pageId);
                res.addProperty("step", 0);
                conn.send(res);
                break;
            }
            case "h5_doc_all_req": {
                JsonObject res = frame("h5_doc_all_res");
                res.add("doc_list", withFileUrls(room.h5Docs));
                conn.send(res);
                break;
            }
            case "shape_all_req":
            case "s_shape_all_req": {
                JsonObject res = frame(type.replace("_req", "_res"));
                res.addProperty("doc_id", str(f, "doc_id"));
                res.addProperty("page", f.get("page").getAsInt());
                if (f.has("layer")) {
                    res.addProperty("layer", str(f, "layer"));
                }
                res.add("shape_list", shapes(room, f));
                conn.send(res);
                break;
            }
            case "user_more_req": {
                int count = f.has("count") ? f.get("count").getAsInt() : 30;
                JsonArray list = new JsonArray();
                for (Conn c : room.members) {
                    boolean inGroup = !f.has("group") || f.get("group").getAsInt() == group(c);
                    if (c != conn && inGroup && list.size() < count && conn.usersSent.add(c.userId())) {
                        list.add(c.user);
                    }
                }
                JsonObject res = frame("user_more_res");
                res.add("user_list", list);
                res.addProperty("has_more", room.members.size() - 1 > conn.usersSent.size());
                conn.send(res);
                break;
            }
            case "user_active_req": {
                JsonObject res = frame("user_active_res");
                res.addProperty("presenter_id", room.presenterId);
                JsonArray list = new JsonArray();
                for (JsonObject media : room.media.values()) {
                    list.add(media);
                }
                res.add("user_list", list);
                conn.send(res);
                break;
            }
            case "notice_req": {
                JsonObject res = room.notice.deepCopy();
                res.addProperty("message_type", "notice_res");
                conn.send(res);
                break;
            }
            case "message_send_forbid_all_req": {
                JsonObject res = frame("message_send_forbid_all_res");
                res.addProperty("group", f.has("group") ? f.get("group").getAsInt() : 0);
                res.addProperty("duration", room.forbidAll);
                conn.send(res);
                break;
            }
            case "group_info_req": {
                JsonObject res = frame("group_info");
                res.add("groups", room.groups);
                conn.send(res);
                break;
            }
            case "quiz_req": {
                JsonObject res = frame("quiz_res");
                res.addProperty("quiz_id", room.quizId == null ? "" : room.quizId);
                res.addProperty("end_flag", room.quizId == null ? 1 : 0);
                JsonElement solution = room.quizAnswers.get(str(f, "user_number"));
                res.add("solution", solution == null ? new JsonObject() : solution);
                addQuiz(room, res);
                conn.send(res);
                break;
            }
            case "quiz_submit": {
                if (str(f, "quiz_id").equals(room.quizId)) {
                    room.quizAnswers.put(str(f, "user_number"), f.get("solution"));
                }
                JsonObject copy = f.deepCopy();
                copy.addProperty("message_type", "quiz_submit");
                sendToTeachers(room, copy);
                break;
            }
            case "media_publish_req": {
                // Where to push: the media server of this machine, with a new session.
                JsonObject res = frame("media_publish_res");
                res.addProperty("session", UUID.randomUUID().toString().replace("-", ""));
                res.addProperty("ip", "127.0.0.1");
                res.addProperty("port", serverSocket.getLocalPort());
                res.addProperty("tag", "live-stand-in");
                conn.send(res);
                break;
            }
            case "media_subscribe_req": {
                // Where to pull a user's stream: the media server the user publishes to, over the link
                // asked for; a user who publishes nothing gets a failure code.
                JsonObject media = room.media.get(str(f, "play_user_id"));
                JsonElement server = media == null ? null : media.get("publish_server");
                JsonObject res = frame("media_subscribe_res");
                res.add("play_user_id", f.get("play_user_id"));
                res.addProperty("code", server == null ? 1 : 0);
                if (server != null) {
                    res.add("link_type", f.get("link_type"));
                    res.add("udp", server);
                    JsonObject tcp = new JsonObject();
                    tcp.add("pull", server.getAsJsonObject().get("ip"));
                    tcp.addProperty("tag", "live-stand-in");
                    res.add("tcp", tcp);
                }
                conn.send(res);
                break;
            }
            case "media_remote_control_trigger": {
                // Only the user whose audio or video is switched is told.
                JsonObject res = f.deepCopy();
                res.addProperty("message_type", "media_remote_control");
                for (Conn c : room.members) {
                    if (c.userId().equals(str(f.getAsJsonObject("user"), "id"))) {
                        c.send(res);
                    }
                }
                break;
            }
            case "speak_apply_req": {
                sendToTeachers(room, f);
                break;
            }
            case "speak_apply_res": {
                toAll(room, f);
                break;
            }
            case "roll_call_res":
                room.rollCallAnswers.add(str(conn.user, "number"));
                break;
            case "command_send": {
                if (f.has("data") && "logout".equals(str(f.getAsJsonObject("data"), "command_type"))) {
                    room.kicked.add(str(f, "to"));
                    for (Conn c : room.members) {
                        if (str(f, "to").equals(c.userId()) || str(f, "to").equals(str(c.user, "number"))) {
                            // A kicked user is blocked by number until freed; the teachers hear of it.
                            room.kicked.add(str(c.user, "number"));
                            room.blocked.add(c.user);
                            JsonObject blocked = frame("blocked_user");
                            blocked.add("user", c.user);
                            sendToTeachers(room, blocked);
                        }
                    }
                }
                if (f.has("data") && "submit_answer".equals(str(f.getAsJsonObject("data"), "command_type")) && room.answer != null) {
                    tally(room, f.getAsJsonObject("data").getAsJsonArray("answers"));
                }
                JsonObject res = f.deepCopy();
                res.addProperty("message_type", "command_receive");
                String to = str(f, "to");
                for (Conn c : room.members) {
                    if (to.equals(c.userId()) || to.equals(str(c.user, "number"))) {
                        c.send(res);
                    }
                }
                break;
            }
            case "snippet_pull_req": {
                // The small blackboard round: running or not, who joined, and a page of who
                // submitted (count after the cursor's number; all when no count is given).
                JsonObject res = frame("snippet_pull_res");
                res.addProperty("id", room.snippetId);
                res.addProperty("is_active", room.snippetActive);
                res.addProperty("duration", room.snippetDuration);
                res.addProperty("time_start", room.snippetStart);
                res.add("user_participated_list", room.snippetJoined);
                int count = f.has("count") && f.get("count").getAsInt() > 0 ? f.get("count").getAsInt() : Integer.MAX_VALUE;
                JsonArray page = new JsonArray();
                boolean after = str(f, "cursor").isEmpty();
                for (JsonElement user : room.snippetSubmitted) {
                    if (after && page.size() < count) {
                        page.add(user);
                    }
                    after |= str(user.getAsJsonObject(), "number").equals(str(f, "cursor"));
                }
                res.add("user_submitted_list", page);
                res.addProperty("has_more", page.size() == count && !page.get(count - 1).equals(room.snippetSubmitted.get(room.snippetSubmitted.size() - 1)));
                conn.send(res);
                break;
            }
            case "blocked_user_list_req": {
                JsonObject res = frame("blocked_user_list_res");
                res.add("blocked_user_list", room.blocked);
                conn.send(res);
                break;
            }
            case "blocked_user_free_trigger":
            case "blocked_user_free_all_trigger": {
                boolean all = type.startsWith("blocked_user_free_all");
                for (int i = room.blocked.size() - 1; i >= 0; i--) {
                    String number = str(room.blocked.get(i).getAsJsonObject(), "number");
                    if (all || number.equals(str(f, "user_number"))) {
                        room.kicked.remove(number);
                        room.blocked.remove(i);
                    }
                }
                JsonObject res = frame(type + "_res");
                res.addProperty("number", str(f, "user_number"));
                sendToTeachers(room, res);
                break;
            }
            default:
                if (type.endsWith("_trigger")) {
                    trigger(room, conn, f, type);
                }
        }
    }

    private void loginRoom(Conn conn, JsonObject f) {
        JsonObject entered = tokens.get(str(f, "token"));
        JsonObject res = frame("login_res");
        Room room = entered == null ? null : rooms.get(entered.get("room_id").getAsLong());
        if (room == null) {
            res.addProperty("code", 1);
            conn.send(res);
            return;
        }
        JsonObject user = f.getAsJsonObject("user").deepCopy();
        if (room.kicked.contains(str(user, "number"))) {
            res.addProperty("code", 3);
            conn.send(res);
            return;
        }
        user.addProperty("id", str(f, "user_id"));
        conn.user = user;
        conn.room = room;
        for (Conn c : new ArrayList<>(room.members)) {
            if (str(c.user, "number").equals(str(user, "number"))) {
                c.send(frame("login_conflict"));
                room.members.remove(c);
            }
        }
        room.members.add(conn);
        res.addProperty("code", 0);
        res.addProperty("started", room.started);
        res.addProperty("user_count", room.members.size());
        res.addProperty("class_switch", 0);
        res.addProperty("group_id", user.has("group") ? user.get("group").getAsInt() : 0);
        conn.send(res);
        JsonObject in = frame("user_in");
        in.add("user", user);
        in.addProperty("override", false);
        for (Conn c : room.members) {
            if (c != conn) {
                c.send(in);
            }
        }
        userCount(room);
    }

    private synchronized void onClosed(Conn conn) {
        Room room = conn.room;
        if (room == null) {
            return;
        }
        if (room.chatters.remove(conn)) {
            return;
        }
        if (room.members.remove(conn)) {
            room.media.remove(conn.userId());
            JsonObject out = frame("user_out");
            out.addProperty("user_id", conn.userId());
            for (Conn c : room.members) {
                if (str(c.user, "number").equals(str(conn.user, "number"))) {
                    return;
                }
            }
            for (Conn c : room.members) {
                c.send(out);
            }
            userCount(room);
        }
    }

    private void userCount(Room room) {
        JsonObject count = frame("user_count_change");
        count.addProperty("user_count", room.members.size());
        JsonObject groups = new JsonObject();
        for (Conn c : room.members) {
            String g = String.valueOf(group(c));
            groups.addProperty(g, groups.has(g) ? groups.get(g).getAsInt() + 1 : 1);
        }
        count.add("group_cnt", groups);
        toAll(room, count);
    }

    /** X_trigger comes back to the whole room as X, after the room's state takes it in. */
    private void trigger(Room room, Conn conn, JsonObject f, String type) {
        String name = type.substring(0, type.length() - "_trigger".length());
        switch (name) {
            case "class_start":
                room.started = true;
                break;
            case "class_end":
                room.started = false;
                room.media.clear();
                break;
            case "notice_change":
                room.notice = new JsonObject();
                room.notice.addProperty("content", str(f, "content"));
                room.notice.addProperty("link", str(f, "link"));
                break;
            case "doc_add":
            case "h5_doc_add": {
                JsonObject doc = f.getAsJsonObject("doc");
                if (!doc.has("id")) {
                    doc.addProperty("id", String.valueOf(room.nextDocId++));
                }
                if (!doc.has("extra")) {
                    // The room keeps each document's page and scroll position.
                    JsonObject extra = new JsonObject();
                    extra.addProperty("page", 0);
                    extra.addProperty("step", 0);
                    extra.addProperty("scroll_top", "0");
                    doc.add("extra", extra);
                }
                (name.startsWith("h5") ? room.h5Docs : room.docs).add(doc);
                break;
            }
            case "h5_doc_del":
                remove(room.h5Docs, str(f, "doc_id"));
                break;
            case "doc_del":
                remove(room.docs, str(f, "doc_id"));
                break;
            case "page_add": {
                JsonObject pageInfo = whiteboard(room).getAsJsonObject("page_info");
                pageInfo.addProperty("total_pages", pageInfo.get("total_pages").getAsInt() + 1);
                JsonArray ids = pageInfo.getAsJsonArray("page_ids");
                int pageId = room.nextPageId++;
                ids.add(pageId);
                f.addProperty("page_id", pageId);
                break;
            }
            case "page_del": {
                JsonObject pageInfo = whiteboard(room).getAsJsonObject("page_info");
                JsonArray ids = pageInfo.getAsJsonArray("page_ids");
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).getAsInt() == f.get("page_id").getAsInt()) {
                        ids.remove(i);
                        pageInfo.addProperty("total_pages", ids.size());
                        break;
                    }
                }
                break;
            }
            case "page_change":
                room.docId = str(f, "doc_id");
                room.page = f.get("page").getAsInt();
                room.pageId = f.has("page_id") ? f.get("page_id").getAsInt() : 0;
                break;
            case "shape_add":
            case "s_shape_add":
                // The room gives each new shape its id, by which it is later updated or erased.
                if (str(f.getAsJsonObject("shape"), "id").isEmpty()) {
                    f.getAsJsonObject("shape").addProperty("id", "shape-" + room.nextShapeId++);
                }
                shapes(room, f).add(f.get("shape"));
                break;
            case "shape_update":
            case "s_shape_update": {
                JsonArray list = shapes(room, f);
                JsonArray updates = f.has("shape_list") ? f.getAsJsonArray("shape_list") : new JsonArray();
                if (f.has("shape")) {
                    updates.add(f.get("shape"));
                }
                for (JsonElement u : updates) {
                    for (int i = 0; i < list.size(); i++) {
                        if (str(list.get(i).getAsJsonObject(), "id").equals(str(u.getAsJsonObject(), "id"))) {
                            list.set(i, u);
                        }
                    }
                }
                break;
            }
            case "shape_del":
            case "s_shape_del": {
                JsonArray list = shapes(room, f);
                String ids = str(f, "shape_id");
                if (ids.isEmpty()) {
                    while (list.size() > 0) {
                        list.remove(0);
                    }
                }
                for (String id : ids.split(",")) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (str(list.get(i).getAsJsonObject(), "id").equals(id)) {
                            list.remove(i);
                        }
                    }
                }
                break;
            }
            case "presenter_change":
                room.presenterId = str(f, "presenter_id");
                break;
            case "doc_update":
                for (JsonElement doc : room.docs) {
                    if (str(doc.getAsJsonObject(), "id").equals(str(f, "doc_id"))) {
                        doc.getAsJsonObject().add("extra", f.get("extra"));
                    }
                }
                break;
            case "student_auth_switch":
            case "student_paint_switch":
                // A cached switch is the room's state; one not cached asks for that state.
                if (f.has("cache") && f.get("cache").getAsBoolean()) {
                    room.cache.put(name, f);
                } else {
                    JsonObject state = room.cache.containsKey(name) ? room.cache.get(name).getAsJsonObject().deepCopy() : f.deepCopy();
                    if (!state.has("lp_res_room_auth_model")) {
                        state.add("lp_res_room_auth_model", new JsonObject());
                    }
                    state.addProperty("message_type", name);
                    conn.send(state);
                    return;
                }
                break;
            case "media_publish":
            case "media_republish": {
                JsonObject media = f.deepCopy();
                if (media.has("user")) {
                    for (Map.Entry<String, JsonElement> e : media.getAsJsonObject("user").entrySet()) {
                        media.add(e.getKey(), e.getValue());
                    }
                }
                String id = media.has("id") ? str(media, "id") : conn.userId();
                if (media.has("audio_on") && !media.get("audio_on").getAsBoolean()
                        && media.has("video_on") && !media.get("video_on").getAsBoolean()) {
                    room.media.remove(id);
                } else {
                    room.media.put(id, media);
                }
                break;
            }
            case "message_send_forbid": {
                JsonObject to = f.getAsJsonObject("to");
                room.forbidUntil.put(str(to, "number"), System.currentTimeMillis() + f.get("duration").getAsLong() * 1000);
                break;
            }
            case "message_send_forbid_all":
                room.forbidAll = f.get("duration").getAsInt();
                break;
            case "quiz_start":
                room.quizId = str(f, "quiz_id");
                room.quizAnswers.clear();
                addQuiz(room, f);
                break;
            case "answer_start":
                if (!f.has("id") || str(f, "id").isEmpty()) {
                    f.addProperty("id", String.valueOf(room.nextAnswerId++));
                }
                f.addProperty("time_start", System.currentTimeMillis() / 1000);
                room.answer = f.deepCopy();
                break;
            case "answer_end":
                f.addProperty("time_end", System.currentTimeMillis());
                room.answer = null;
                break;
            case "quiz_end":
                room.quizId = null;
                break;
            case "quiz_solution":
                addQuiz(room, f);
                break;
            case "snippet_publish": {
                // operate 1 starts a round for the students, 0 takes the boards back, 2 revokes it.
                int operate = f.get("operate").getAsInt();
                room.snippetId = str(f, "id");
                room.snippetActive = operate == 1;
                if (operate != 0) {
                    room.snippetDuration = f.has("duration") ? f.get("duration").getAsInt() : 0;
                    room.snippetStart = System.currentTimeMillis() / 1000;
                    room.snippetJoined = new JsonArray();
                    room.snippetSubmitted = new JsonArray();
                }
                break;
            }
            case "snippet_participate":
            case "snippet_submit": {
                JsonArray list = name.endsWith("submit") ? room.snippetSubmitted : room.snippetJoined;
                JsonObject from = f.getAsJsonObject("from");
                boolean known = false;
                for (JsonElement user : list) {
                    known |= str(user.getAsJsonObject(), "number").equals(str(from, "number"));
                }
                if (!room.snippetActive) {
                    return;
                }
                if (!known) {
                    list.add(from);
                }
                break;
            }
            case "answer_racer_start":
                room.racing = true;
                break;
            case "answer_racer_participate":
                // The first student to press wins: the race ends for everyone with that winner.
                if (room.racing) {
                    room.racing = false;
                    JsonObject end = frame("answer_racer_end");
                    end.addProperty("is_revoke", false);
                    end.add("winner", f.get("user"));
                    toAll(room, end);
                }
                return;
            case "answer_racer_end":
                // Ending a race that someone already won changes nothing; revoking always goes out.
                if (!room.racing && !(f.has("is_revoke") && f.get("is_revoke").getAsBoolean())) {
                    return;
                }
                room.racing = false;
                break;
            default:
                break;
        }
        JsonObject res = f.deepCopy();
        res.addProperty("message_type", name);
        if (!res.has("user_id")) {
            res.addProperty("user_id", conn.userId());
        }
        toAll(room, res);
    }

    private static void remove(JsonArray docs, String id) {
        for (int i = 0; i < docs.size(); i++) {
            if (str(docs.get(i).getAsJsonObject(), "id").equals(id)) {
                docs.remove(i);
                return;
            }
        }
    }

    /** The frame's quiz's saved title and questions, added to a frame (its start, its solution, or the state a student asks for on entering) that lacks them. */
    private static void addQuiz(Room room, JsonObject f) {
        for (JsonElement quiz : room.quizzes) {
            if (str(quiz.getAsJsonObject(), "id").equals(str(f, "quiz_id"))) {
                for (Map.Entry<String, JsonElement> e : quiz.getAsJsonObject().entrySet()) {
                    if (!f.has(e.getKey())) {
                        f.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    /** Documents (and chat expressions) whose pictures are this server's files get their full address. */
    private JsonArray withFileUrls(JsonArray docs) {
        JsonArray copy = docs.deepCopy();
        for (JsonElement doc : copy) {
            if (str(doc.getAsJsonObject(), "url").startsWith("/files/")) {
                doc.getAsJsonObject().addProperty("url", url("http", str(doc.getAsJsonObject(), "url")));
            }
            JsonObject pageInfo = doc.getAsJsonObject().getAsJsonObject("page_info");
            if (pageInfo != null && str(pageInfo, "url").startsWith("/files/")) {
                pageInfo.addProperty("url", url("http", str(pageInfo, "url")));
            }
            if (pageInfo != null && str(pageInfo, "url_prefix").startsWith("/files/")) {
                pageInfo.addProperty("url_prefix", url("http", str(pageInfo, "url_prefix")));
            }
        }
        return copy;
    }

    private static JsonObject whiteboard(Room room) {
        for (JsonElement doc : room.docs) {
            if ("0".equals(str(doc.getAsJsonObject(), "id"))) {
                return doc.getAsJsonObject();
            }
        }
        throw new IllegalStateException("room without whiteboard");
    }

    private static JsonArray shapes(Room room, JsonObject f) {
        String key = str(f, "doc_id") + "#" + (f.has("page") ? f.get("page").getAsInt() : 0) + "#" + str(f, "layer");
        return room.shapes.computeIfAbsent(key, k -> new JsonArray());
    }

    private void onChat(Conn conn, JsonObject f, String type) {
        switch (type) {
            case "login_req": {
                Room room = rooms.get(Long.parseLong(str(f, "class_id")));
                JsonObject res = frame("login_res");
                res.addProperty("code", room == null ? 1 : 0);
                if (room != null) {
                    conn.room = room;
                    conn.user = f.getAsJsonObject("user");
                    room.chatters.remove(conn);
                    room.chatters.add(conn);
                }
                conn.send(res);
                break;
            }
            case "message_send":
            case "message_whisper_send": {
                Room room = conn.room;
                if (room == null) {
                    return;
                }
                Long until = room.forbidUntil.get(str(conn.user, "number"));
                if (until != null && until > System.currentTimeMillis()) {
                    return;
                }
                JsonObject msg = f.deepCopy();
                msg.addProperty("id", String.valueOf(room.nextMessageId++));
                msg.addProperty("time", System.currentTimeMillis() / 1000);
                msg.addProperty("timestamp", System.currentTimeMillis() / 1000);
                if ("message_send".equals(type)) {
                    msg.addProperty("message_type", "message_receive");
                    for (Conn c : room.chatters) {
                        c.send(msg);
                    }
                } else {
                    msg.addProperty("message_type", "message_whisper_receive");
                    String to = str(f, "to");
                    for (Conn c : room.chatters) {
                        if (c == conn || to.equals(str(c.user, "id"))) {
                            c.send(msg);
                        }
                    }
                }
                break;
            }
            case "message_revoke_req": {
                Room room = conn.room;
                JsonObject revoke = frame("message_revoke");
                revoke.addProperty("message_id", str(f, "id"));
                revoke.addProperty("from_id", str(f, "from_uid"));
                JsonObject res = revoke.deepCopy();
                res.addProperty("message_type", "message_revoke_res");
                res.addProperty("code", 0);
                conn.send(res);
                for (Conn c : room.chatters) {
                    c.send(revoke);
                }
                break;
            }
            case "message_translate_send": {
                // The translation service: whole texts looked up in the glossary of live.json,
                // code 0 with the translation, code 1 for a text it does not know.
                JsonObject glossary = data.has("translations") ? data.getAsJsonObject("translations") : new JsonObject();
                String key = str(f, "from") + ">" + str(f, "to") + ":" + str(f, "content").trim();
                JsonObject res = frame("message_translate_receive");
                res.addProperty("message_id", str(f, "id"));
                res.addProperty("content", str(f, "content"));
                res.addProperty("from", str(f, "from"));
                res.addProperty("to", str(f, "to"));
                res.addProperty("code", glossary.has(key) ? 0 : 1);
                res.addProperty("result", glossary.has(key) ? str(glossary, key) : "");
                conn.send(res);
                break;
            }
            case "message_send_forbid_trigger":
            case "message_send_forbid_all_trigger":
                trigger(conn.room, conn, f, type);
                break;
            default:
                break;
        }
    }

    /** An answer to the running answer sheet: its counts go up and the teachers see them. */
    private void tally(Room room, JsonArray answers) {
        JsonArray options = room.answer.getAsJsonArray("options");
        boolean correct = answers.size() == options.size();
        for (int i = 0; i < options.size() && i < answers.size(); i++) {
            JsonObject option = options.get(i).getAsJsonObject();
            boolean chosen = answers.get(i).getAsJsonObject().has("is_active")
                    && answers.get(i).getAsJsonObject().get("is_active").getAsBoolean();
            if (chosen) {
                option.addProperty("count_selected", option.has("count_selected") ? option.get("count_selected").getAsInt() + 1 : 1);
            }
            correct &= chosen == (option.has("is_right") && option.get("is_right").getAsBoolean());
        }
        for (String key : new String[]{"user_count_submit", "user_count_participate", "user_count_correct"}) {
            if (!key.endsWith("correct") || correct) {
                room.answer.addProperty(key, room.answer.has(key) ? room.answer.get(key).getAsInt() + 1 : 1);
            }
        }
        JsonObject update = room.answer.deepCopy();
        update.addProperty("message_type", "answer_update");
        sendToTeachers(room, update);
    }

    private void sendToTeachers(Room room, JsonObject f) {
        for (Conn c : room.members) {
            int userType = c.user.get("type").getAsInt();
            if (userType == 1 || userType == 2) {
                c.send(f);
            }
        }
    }

    private static void toAll(Room room, JsonObject f) {
        for (Conn c : room.members) {
            c.send(f);
        }
    }

    // endregion

    private static JsonObject frame(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", type);
        return o;
    }

    private static JsonObject urlObject(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One room's state, seeded from live.json. */
    private static final class Room {
        final long id;
        final JsonObject seed;
        final List<Conn> members = new ArrayList<>();
        final List<Conn> chatters = new ArrayList<>();
        final Map<String, JsonElement> cache = new HashMap<>();
        final Map<String, JsonArray> shapes = new HashMap<>();
        final Map<String, Long> forbidUntil = new HashMap<>();
        final Map<String, JsonObject> media = new HashMap<>();
        final Set<String> kicked = new HashSet<>();
        final JsonArray blocked = new JsonArray();
        final Set<String> rollCallAnswers = new HashSet<>();
        final JsonArray docs;
        final JsonArray h5Docs;
        int nextDocId = 1;
        int nextShapeId = 1;
        JsonObject notice = new JsonObject();
        boolean started;
        int forbidAll;
        String docId = "0";
        int page;
        int pageId;
        int nextPageId = 1;
        String presenterId = "";
        String quizId;
        final Map<String, JsonElement> quizAnswers = new HashMap<>();
        final JsonArray quizzes;
        final JsonArray groups;
        int nextQuizId = 1;
        JsonObject answer;
        int nextAnswerId = 1;
        boolean racing;
        String snippetId = "";
        boolean snippetActive;
        int snippetDuration;
        long snippetStart;
        JsonArray snippetJoined = new JsonArray();
        JsonArray snippetSubmitted = new JsonArray();
        int nextMessageId = 1;

        Room(JsonObject seed) {
            this.seed = seed;
            this.id = seed.getAsJsonObject("room_info").get("room_id").getAsLong();
            this.docs = seed.getAsJsonArray("docs").deepCopy();
            this.groups = seed.has("groups") ? seed.getAsJsonArray("groups").deepCopy() : new JsonArray();
            this.quizzes = seed.has("quizzes") ? seed.getAsJsonArray("quizzes").deepCopy() : new JsonArray();
            this.h5Docs = seed.has("h5_docs") ? seed.getAsJsonArray("h5_docs").deepCopy() : new JsonArray();
            notice.addProperty("content", "");
            notice.addProperty("link", "");
        }
    }
}
