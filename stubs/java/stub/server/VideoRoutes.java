// Stand-in for the video platform's video-on-demand API and CDN (a server that can't be had).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The video-on-demand API of the video platform (getPlayUrl, which answers code 0 on success and
 * 5101-5103 for a token it refuses) and its CDN, serving the video and subtitle files in
 * stubs/data/stub/video. Videos and their tokens are under "videos" in api.json.
 */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "/vod/video/getPlayUrl", request -> {
            JsonObject video = find(s, request.param("vid"));
            if (video == null) {
                return answer(5001, "video not found", null);
            }
            String token = request.param("token", "");
            if (token.isEmpty()) {
                return answer(5101, "token missing", null);
            }
            if (!token.equals(video.get("token").getAsString())) {
                return answer(5102, "token invalid", null);
            }
            return answer(0, "", videoItem(s, video));
        });
        s.route("GET", "/vod/video/file/{name}", request -> {
            try (InputStream in = VideoRoutes.class.getResourceAsStream("/stub/video/" + request.param("name"))) {
                if (in == null) {
                    throw new ApiServer.ApiException(404, "no such file");
                }
                return in.readAllBytes();
            }
        });
    }

    private static JsonObject find(ApiServer s, String vid) {
        for (JsonElement e : s.data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("video_id").getAsString().equals(vid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The platform's own envelope: {code, msg, data} with 0 for success. */
    private static byte[] answer(int code, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The video's play info: one CDN line per definition, all serving the same file. */
    private static JsonObject videoItem(ApiServer s, JsonObject video) throws IOException {
        String file = video.get("file").getAsString();
        long size;
        try (InputStream in = VideoRoutes.class.getResourceAsStream("/stub/video/" + file)) {
            size = in.readAllBytes().length;
        }
        JsonObject item = new JsonObject();
        item.add("video_id", video.get("video_id"));
        item.add("duration", video.get("duration"));
        item.add("report_interval", video.get("report_interval"));
        item.addProperty("guid", "guid-" + video.get("video_id").getAsString());
        item.addProperty("vod_default_definition", video.get("definitions").getAsJsonArray().get(0).getAsString());
        JsonArray definitions = new JsonArray();
        JsonObject playInfo = new JsonObject();
        for (JsonElement d : video.getAsJsonArray("definitions")) {
            JsonObject definition = new JsonObject();
            definition.add("type", d);
            definition.add("name", d);
            definitions.add(definition);
            JsonObject cdn = new JsonObject();
            cdn.addProperty("cdn", "local");
            cdn.addProperty("url", s.url("/vod/video/file/" + file));
            cdn.addProperty("enc_url", s.url("/vod/video/file/" + file));
            cdn.add("definition", d);
            cdn.addProperty("size", size);
            cdn.add("duration", video.get("duration"));
            JsonArray cdnList = new JsonArray();
            cdnList.add(cdn);
            JsonObject play = new JsonObject();
            play.add("definition", d);
            play.addProperty("size", size);
            play.add("cdn_list", cdnList);
            playInfo.add(d.getAsString(), play);
        }
        item.add("definition", definitions);
        item.add("play_info", playInfo);
        JsonObject info = new JsonObject();
        info.add("title", video.get("title"));
        info.add("video_id", video.get("video_id"));
        info.addProperty("partner_id", 1);
        item.add("video_info", info);
        JsonArray subtitles = new JsonArray();
        for (JsonElement e : video.getAsJsonArray("subtitles")) {
            JsonObject subtitle = e.getAsJsonObject().deepCopy();
            subtitle.addProperty("url", s.url("/vod/video/file/" + subtitle.remove("file").getAsString()));
            subtitles.add(subtitle);
        }
        item.add("subtitles", subtitles);
        return item;
    }
}
