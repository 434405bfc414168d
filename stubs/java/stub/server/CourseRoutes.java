// Stand-in for the app's REST API server (can't be had): the course endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The course endpoints of the stand-in API server (CourseApi): the learner's courses and their
 * study pages, hiding and recovering, comments, room codes, the learn calendar and the limit check.
 * State lives under "course" in api.json; a lesson's time is given as days and seconds from today's
 * midnight, so the calendar always has lessons around the day the server runs.
 */
final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(ApiServer s) {
        JsonObject course = s.data.getAsJsonObject("course");
        JsonArray learned = course.getAsJsonArray("learned");

        s.route("GET", "api/app/myStudy/{type}", r -> {
            boolean hidden = "type=hidden".equals(r.raw.getRequestURI().getRawQuery());
            int type = r.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : learned) {
                JsonObject c = e.getAsJsonObject().getAsJsonObject("course");
                if (c.get("is_hide").getAsInt() == (hidden ? 1 : 0)
                        && (type == 0 || c.get("course_type").getAsInt() == type)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c.get("course_id").getAsInt());
                    item.add("title", c.get("title"));
                    item.add("course_type", c.get("course_type"));
                    item.add("cover", c.get("cover"));
                    item.add("study_num", c.get("study_num"));
                    item.addProperty("total_num", sections(e.getAsJsonObject()).size());
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.route("GET", "api/app/myStudy/course/{id}", r -> learned(learned, r.intParam("id", 0)));
        s.route("DELETE", "api/app/myStudy/course/{id}", r -> {
            JsonObject c = learned(learned, r.intParam("id", 0)).getAsJsonObject("course");
            c.addProperty("is_hide", 1 - c.get("is_hide").getAsInt());
            return null;
        });
        s.route("POST", "api/app/myStudy/comment", r -> {
            JsonObject c = learned(learned, r.intParam("course_id", 0)).getAsJsonObject("course");
            int grade = r.intParam("grade", 0);
            String content = r.param("content", "").trim();
            if (grade < 1 || grade > 5 || content.isEmpty()) {
                throw new ApiServer.ApiException(400, "请选择评分并填写评价内容");
            }
            c.addProperty("is_comment", 1);
            c.addProperty("grade", grade);
            c.addProperty("comment_content", content);
            return null;
        });
        s.route("GET", "api/app/myStudy/courseQrcode/{id}",
                r -> learned(learned, r.intParam("id", 0)).get("qrcode"));
        s.route("GET", "api/app/course/limit/visit/{id}", r -> {
            JsonObject limit = new JsonObject();
            limit.add("limit", learned(learned, r.intParam("id", 0)).getAsJsonObject("course").get("is_limit"));
            return limit;
        });
        s.route("POST", "api/app/appStudentRoomCode", r -> {
            JsonObject play = sectionPlay(s.data, r.intParam("chapter_id", 0));
            if (play == null) {
                throw new ApiServer.ApiException(404, "课节不存在");
            }
            JsonObject data = new JsonObject();
            data.add("video_info", play);
            return data;
        });
        JsonArray courses = course.getAsJsonArray("courses");
        JsonObject distribution = s.data.getAsJsonObject("distribution");
        s.route("GET", "api/app/courseInfo/basis_id={basis_id}", r -> {
            JsonObject c = find(courses, "id", r.intParam("basis_id", 0), "课程不存在");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"info", "teachers", "couponList", "distribute_item"}) {
                data.add(key, c.get(key).deepCopy());
            }
            // A course the distribution lists offer carries their commission for its share.
            for (JsonElement offered : distribution.getAsJsonArray("courses")) {
                if (offered.getAsJsonObject().get("id").equals(c.get("id"))) {
                    JsonObject item = new JsonObject();
                    item.add("commission", offered.getAsJsonObject().get("commission"));
                    data.add("distribute_item", item);
                }
            }
            data.getAsJsonObject("info").addProperty("collect_id", collectId(s.data, c.get("id").getAsString()));
            return data;
        });
        s.route("POST", "api/app/courseChapterApp",
                r -> find(courses, "id", r.intParam("id", 0), "课程不存在").get("outline"));
        s.route("POST", "api/app/joinStudy", r -> {
            JsonObject c = find(courses, "id", r.intParam("course_basis_id", 0), "课程不存在");
            JsonObject info = c.getAsJsonObject("info");
            if (info.get("price").getAsInt() > 0) {
                throw new ApiServer.ApiException(400, "请先购买课程");
            }
            info.addProperty("is_buy", 1);
            // The joined course is among the learner's courses now, with the outline's sections.
            for (JsonElement e : learned) {
                if (e.getAsJsonObject().getAsJsonObject("course").get("course_id").equals(info.get("id"))) {
                    return null;
                }
            }
            JsonObject joined = new JsonObject();
            joined.add("course_id", info.get("id"));
            for (String key : new String[]{"title", "course_type"}) {
                joined.add(key, info.get(key));
            }
            joined.addProperty("cover", "");
            joined.addProperty("can_study", 1);
            for (String key : new String[]{"study_num", "is_limit", "is_hide", "is_comment"}) {
                joined.addProperty(key, 0);
            }
            JsonObject detail = c.getAsJsonObject("outline").deepCopy();
            detail.add("course", joined);
            detail.addProperty("last_study_chapter_id", 0);
            JsonObject qrcode = new JsonObject();
            qrcode.addProperty("is_show", 0);
            detail.add("qrcode", qrcode);
            learned.add(detail);
            return null;
        });
        s.route("GET", "api/app/spellGroupInfo/{commodity_id}/course", r -> {
            JsonElement spell = find(courses, "id", r.intParam("commodity_id", 0), "课程不存在").get("spell");
            if (spell == null) {
                throw new ApiServer.ApiException(404, "该课程没有拼团");
            }
            return spell;
        });
        s.route("GET", "api/app/spellGroup/{spell_id}", r -> {
            JsonArray teams = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : spell(courses, r.intParam("spell_id", 0)).getAsJsonArray("teams")) {
                JsonObject team = e.getAsJsonObject().deepCopy();
                team.addProperty("end_time", now + team.remove("end_in").getAsLong());
                teams.add(team);
            }
            JsonObject data = new JsonObject();
            data.add("list", teams);
            return data;
        });
        s.route("GET", "api/app/checkSpell/{spell_id}/{group_id}", r -> {
            JsonObject team = find(spell(courses, r.intParam("spell_id", 0)).getAsJsonArray("teams"),
                    "group_id", r.intParam("group_id", 0), "该团不存在");
            if (team.get("end_in").getAsLong() <= 0) {
                throw new ApiServer.ApiException(400, "该团已结束");
            }
            if (team.get("left_num").getAsInt() <= 0) {
                throw new ApiServer.ApiException(400, "该团已满员");
            }
            // A success with the server's own message and no data.
            throw new ApiServer.ApiException(200, "可以参团");
        });
        s.route("GET", "api/app/distribution/channel", r -> {
            JsonObject data = new JsonObject();
            data.add("course_list", page(distribution.getAsJsonArray("courses"), 1, 4));
            data.add("book_list", page(distribution.getAsJsonArray("books"), 1, 4));
            return data;
        });
        s.route("GET", "api/app/distribution/course", r -> {
            int type = r.intParam("course_type", 0);
            JsonArray ofType = new JsonArray();
            for (JsonElement c : distribution.getAsJsonArray("courses")) {
                if (type == 0 || c.getAsJsonObject().get("course_type").getAsInt() == type) {
                    ofType.add(c);
                }
            }
            return goodsPage(distribution, sorted(ofType, r), r.intParam("page", 1));
        });
        s.route("GET", "api/app/distribution/book",
                r -> goodsPage(distribution, sorted(distribution.getAsJsonArray("books"), r), r.intParam("page", 1)));
        s.route("GET", "api/app/distribution/share/{id}", r -> {
            JsonObject share = new JsonObject();
            share.addProperty("title", "好课推荐");
            share.addProperty("abstract", "分享课程，好友购买后你得佣金");
            share.addProperty("url", s.url("share/" + r.param("type") + "/" + r.param("id")));
            share.addProperty("share_tip", "好友通过你的分享购买课程，你可获得佣金");
            return share;
        });
        s.route("GET", "api/app/spellGroupList", r -> {
            long today = midnight();
            JsonArray offers = new JsonArray();
            for (JsonElement e : page(s.data.getAsJsonArray("assemble"), r.intParam("page", 1), 10)) {
                JsonObject offer = e.getAsJsonObject().deepCopy();
                offer.addProperty("start_time", today + offer.remove("start_day").getAsLong() * 86400);
                offer.addProperty("end_time", today + offer.remove("end_day").getAsLong() * 86400);
                offers.add(offer);
            }
            JsonObject data = new JsonObject();
            data.add("list", offers);
            return data;
        });
        s.route("GET", "api/app/study/schedule", r -> {
            String month = r.param("date", "");
            List<String> days = new ArrayList<>();
            for (JsonObject lesson : lessons(learned)) {
                String day = format("yyyy-MM-dd", lesson.get("start_play").getAsLong());
                if (day.startsWith(month) && !days.contains(day)) {
                    days.add(day);
                }
            }
            return days;
        });
        s.route("GET", "api/app/study/live/{time}", r -> {
            String day = format("yyyy-MM-dd", Long.parseLong(r.param("time")));
            JsonArray list = new JsonArray();
            for (JsonObject lesson : lessons(learned)) {
                if (format("yyyy-MM-dd", lesson.get("start_play").getAsLong()).equals(day)) {
                    list.add(lesson);
                }
            }
            return list;
        });
    }

    /** How a learned course's section is played (with its title), or null for no such section. */
    static JsonObject sectionPlay(JsonObject data, int sectionId) {
        for (JsonElement e : data.getAsJsonObject("course").getAsJsonArray("learned")) {
            for (JsonElement section : sections(e.getAsJsonObject())) {
                if (section.getAsJsonObject().get("id").getAsInt() == sectionId) {
                    JsonObject play = section.getAsJsonObject().getAsJsonObject("play").deepCopy();
                    play.add("title", section.getAsJsonObject().get("periods_title"));
                    return play;
                }
            }
        }
        return null;
    }

    /** Items sorted by the orders asked for ("asc" / "desc"), price first, then commission, then sales. */
    private static JsonArray sorted(JsonArray items, ApiServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(e -> list.add(e.getAsJsonObject()));
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String[] key : new String[][]{{"price", "price"}, {"commission", "commission"}, {"sales", "sales_num"}}) {
            String direction = r.param(key[0], "");
            if (!direction.isEmpty()) {
                Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(key[1]).getAsDouble());
                order = order.thenComparing("desc".equals(direction) ? by.reversed() : by);
            }
        }
        list.sort(order);
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static JsonObject goodsPage(JsonObject distribution, JsonArray items, int page) {
        JsonObject data = new JsonObject();
        data.add("commission_type", distribution.get("commission_type"));
        data.add("list", page(items, page, 10));
        return data;
    }

    private static long midnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        return midnight.getTimeInMillis() / 1000;
    }

    /** The signed-in user's collection of the course (UserRoutes keeps the collections), or 0. */
    private static int collectId(JsonObject data, String courseId) {
        JsonObject account = data.getAsJsonObject("account");
        for (JsonElement user : account.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(account.get("session").getAsString())) {
                for (JsonElement collect : user.getAsJsonObject().getAsJsonArray("collects")) {
                    JsonObject c = collect.getAsJsonObject();
                    if (c.get("type").getAsInt() == 1 && c.get("target").getAsString().equals(courseId)) {
                        return c.get("id").getAsInt();
                    }
                }
            }
        }
        return 0;
    }

    static JsonObject find(JsonArray array, String key, int id, String missing) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiException(404, missing);
    }

    private static JsonObject spell(JsonArray courses, int spellId) {
        for (JsonElement c : courses) {
            JsonObject spell = c.getAsJsonObject().getAsJsonObject("spell");
            if (spell != null && spell.get("spell_id").getAsInt() == spellId) {
                return spell;
            }
        }
        throw new ApiServer.ApiException(404, "拼团不存在");
    }

    static JsonObject learned(JsonArray learned, int courseId) {
        for (JsonElement e : learned) {
            if (e.getAsJsonObject().getAsJsonObject("course").get("course_id").getAsInt() == courseId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiException(404, "课程不存在");
    }

    /** The sections of a learned course, whether flat or in chapters. */
    static List<JsonElement> sections(JsonObject detail) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement chapter : detail.getAsJsonArray("chapters")) {
            chapter.getAsJsonObject().getAsJsonArray("child").forEach(list::add);
        }
        detail.getAsJsonArray("sections").forEach(list::add);
        return list;
    }

    /** Every timed section as a calendar lesson, its times now absolute and its live status from the clock. */
    private static List<JsonObject> lessons(JsonArray learned) {
        long today = midnight();
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement e : learned) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("course");
            for (JsonElement s : sections(e.getAsJsonObject())) {
                JsonObject section = s.getAsJsonObject();
                if (!section.has("day")) {
                    continue;
                }
                long start = today + section.get("day").getAsLong() * 86400 + section.get("start").getAsLong();
                long end = start + section.get("duration").getAsLong();
                JsonObject lesson = new JsonObject();
                lesson.add("title", section.get("periods_title"));
                lesson.add("course_title", c.get("title"));
                lesson.add("course_type", c.get("course_type"));
                lesson.add("oto_desc", c.get("oto_desc"));
                lesson.addProperty("start_play", start);
                lesson.addProperty("end_play", end);
                lesson.addProperty("live_status", now < start ? 0 : now < end ? 1 : section.has("playback") ? 3 : 2);
                lesson.add("periods_id", section.get("id"));
                lesson.add("homework", section.get("homework"));
                lessons.add(lesson);
            }
        }
        lessons.sort((a, b) -> Long.compare(a.get("start_play").getAsLong(), b.get("start_play").getAsLong()));
        return lessons;
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.US).format(seconds * 1000);
    }
}
