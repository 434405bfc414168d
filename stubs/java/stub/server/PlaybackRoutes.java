// Stand-in for the video platform's class playback API and CDN (a server that can't be had).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The class playback API of the video platform (getPlayInfo, getExpressionInfo, answering code 0
 * on success) and its CDN: the recorded classes listed under "playback_classes" in api.json, each
 * a signal folder in stubs/data/stub (all.json with pages, shapes, chat and users,
 * expression.json, page images and emoji under cdn/). command.json and chat_0.json are all.json
 * without and with only its chat; the offline package is the tar.gz of them all. "{cdn}" in the
 * files becomes this server's CDN address. Also the endpoints the player reports to: the log store
 * and the click counter, which keep what they are sent under "playback_logs" and "playback_clicks".
 */
final class PlaybackRoutes {

    private PlaybackRoutes() {
    }

    static void register(ApiServer s) {
        s.data.add("playback_logs", new JsonArray());
        s.data.add("playback_clicks", new JsonArray());
        s.route("POST", "/appapi/playback/getPlayInfo", request -> {
            JsonObject room = find(s, request.param("class_id"));
            if (!room.get("token").getAsString().equals(request.param("token", ""))) {
                return answer(5102, "token invalid", null);
            }
            return answer(0, "", roomData(s, room));
        });
        s.route("POST", "/appapi/playback/getExpressionInfo", request -> {
            return file(s, find(s, request.param("class_id")), "expression.json");
        });
        s.route("GET", "/playback/signal/{classId}/{name}", request -> file(s, find(s, request.param("classId")), request.param("name")));
        s.route("GET", "/playback/package/{classId}", request -> signalPackage(s, find(s, request.param("classId"))));
        s.route("GET", "/playback/cdn/{folder}/{name}", request -> resource(request.param("folder") + "/cdn/" + request.param("name")));
        s.route("POST", "/alilog/logstores/playback-log/track", request -> {
            s.data.getAsJsonArray("playback_logs").add(request.param("__logs__"));
            return new byte[0];
        });
        s.route("GET", "/gs.gif", request -> {
            JsonObject click = new JsonObject();
            request.params.forEach(click::addProperty);
            s.data.getAsJsonArray("playback_clicks").add(click);
            return new byte[0];
        });
    }

    private static JsonObject find(ApiServer s, String classId) {
        for (JsonElement e : s.data.getAsJsonArray("playback_classes")) {
            if (e.getAsJsonObject().get("class_id").getAsString().equals(classId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiException(5001, "class not found");
    }

    private static byte[] answer(int code, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] resource(String path) throws IOException {
        try (InputStream in = PlaybackRoutes.class.getResourceAsStream("/stub/" + path)) {
            if (in == null) {
                throw new ApiServer.ApiException(404, "no such file");
            }
            return in.readAllBytes();
        }
    }

    /** A signal file of the class, with its CDN address filled in. */
    private static byte[] file(ApiServer s, JsonObject room, String name) throws IOException {
        String folder = room.get("signal").getAsString();
        if (!name.equals("command.json") && !name.startsWith("chat_")) {
            String text = new String(resource(folder + "/" + name), StandardCharsets.UTF_8);
            return text.replace("{cdn}", s.url("/playback/cdn/" + folder)).getBytes(StandardCharsets.UTF_8);
        }
        JsonArray part = new JsonArray();
        for (JsonElement e : JsonParser.parseString(new String(file(s, room, "all.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            boolean chat = "message_send".equals(e.getAsJsonObject().get("message_type").getAsString());
            if (chat == name.startsWith("chat_")) {
                part.add(e);
            }
        }
        return part.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject fileUrl(ApiServer s, JsonObject room, String name) {
        JsonObject url = new JsonObject();
        url.addProperty("name", name);
        url.addProperty("url", s.url("/playback/signal/" + room.get("class_id").getAsString() + "/" + name));
        return url;
    }

    /** PBRoomData: the video's play info, the partner config, the signal files and the package. */
    private static JsonObject roomData(ApiServer s, JsonObject room) throws Exception {
        JsonObject data = new JsonObject();
        data.add("video_id", room.get("video_id"));
        data.addProperty("duration", room.get("duration").getAsLong() * 1000);
        data.add("version", room.get("version"));
        data.add("record_type", room.get("record_type"));
        data.addProperty("report_interval", 120);
        JsonObject cdn = new JsonObject();
        cdn.addProperty("cdn", "local");
        cdn.addProperty("url", s.url("/vod/video/file/" + room.get("video").getAsString()));
        cdn.addProperty("enc_url", s.url("/vod/video/file/" + room.get("video").getAsString()));
        JsonArray cdnList = new JsonArray();
        cdnList.add(cdn);
        JsonObject high = new JsonObject();
        high.addProperty("definition", "high");
        high.add("cdn_list", cdnList);
        JsonObject playInfo = new JsonObject();
        playInfo.add("high", high);
        data.add("play_info", playInfo);
        JsonObject definition = new JsonObject();
        definition.addProperty("type", "high");
        definition.addProperty("name", "high");
        JsonArray definitions = new JsonArray();
        definitions.add(definition);
        data.add("definition", definitions);
        data.addProperty("playback_default_definition", "high");
        JsonObject info = new JsonObject();
        info.add("title", room.get("title"));
        info.add("video_id", room.get("video_id"));
        data.add("video_info", info);

        JsonObject partner = new JsonObject();
        partner.addProperty("cdn_host_default", "127.0.0.1");
        partner.add("cdn_host_fallbacks", new JsonArray());
        JsonObject android = new JsonObject();
        android.addProperty("ali_log_url", s.url("/alilog"));
        android.addProperty("ali_log_level", 1);
        partner.add("android_config", android);
        partner.add("mobile_config", new JsonObject());
        partner.addProperty("enable_playback_quiz_and_answer", 1);
        partner.addProperty("enable_playback_question_answer", 1);
        data.add("partner_config", partner);

        JsonObject signal = new JsonObject();
        signal.add("all", fileUrl(s, room, "all.json"));
        signal.add("command", fileUrl(s, room, "command.json"));
        JsonArray chat = new JsonArray();
        chat.add(fileUrl(s, room, "chat_0.json"));
        signal.add("chat", chat);
        signal.add("expression", fileUrl(s, room, "expression.json"));
        data.add("signal", signal);

        byte[] pack = signalPackage(s, room);
        JsonObject packageSignal = new JsonObject();
        packageSignal.addProperty("package_url", s.url("/playback/package/" + room.get("class_id").getAsString()));
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(pack)) {
            md5.append(String.format("%02x", b));
        }
        packageSignal.addProperty("package_md5", md5.toString());
        packageSignal.addProperty("package_size", pack.length);
        data.add("package_signal", packageSignal);
        return data;
    }

    /** The offline package: every file of the class in a folder named after the class id. */
    private static byte[] signalPackage(ApiServer s, JsonObject room) throws IOException {
        String top = room.get("class_id").getAsString() + "/";
        String folder = room.get("signal").getAsString();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            for (String name : new String[]{"all.json", "command.json", "chat_0.json", "expression.json"}) {
                put(tar, top + name, file(s, room, name));
            }
            tar.putArchiveEntry(new TarArchiveEntry(top + "expression/"));
            tar.closeArchiveEntry();
            for (JsonElement e : JsonParser.parseString(new String(file(s, room, "expression.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("expression")) {
                String url = e.getAsJsonObject().get("url").getAsString();
                String name = url.substring(url.lastIndexOf('/') + 1);
                put(tar, top + "expression/" + e.getAsJsonObject().get("key").getAsString() + name.substring(name.length() - 4),
                        resource(folder + "/cdn/" + name));
            }
            for (String name : new String[]{"wb.png", "d1_1.png", "d1_2.png", "d1_3.png"}) {
                put(tar, top + name, resource(folder + "/cdn/" + name));
            }
        }
        return bytes.toByteArray();
    }

    private static void put(TarArchiveOutputStream tar, String name, byte[] content) throws IOException {
        TarArchiveEntry entry = new TarArchiveEntry(name);
        entry.setSize(content.length);
        tar.putArchiveEntry(entry);
        tar.write(content);
        tar.closeArchiveEntry();
    }
}
