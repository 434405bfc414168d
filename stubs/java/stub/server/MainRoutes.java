// Stand-in for the app's REST API server (can't be had): the home-screen endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home screen's side of the API: the bottom tabs, the home page, the course list with its filters, and the
 * mine page (its rows, user center, sign-in state and points, distributor application). State is under
 * "main" in api.json; the user is the signed-in one of UserRoutes.
 */
final class MainRoutes {

    private static final int PAGE_SIZE = 10;

    private MainRoutes() {
    }

    private static JsonObject main(ApiServer s) {
        return s.data.getAsJsonObject("main");
    }

    private static JsonObject account(ApiServer s) {
        return UserRoutes.account(s);
    }

    static void register(ApiServer s) {
        s.route("GET", "api/app/bottomNav", r -> {
            JsonObject wrapper = new JsonObject();
            wrapper.add("tabs", main(s).get("bottom_nav"));
            return wrapper;
        });
        s.route("GET", "api/app/index", r -> main(s).get("index"));
        s.route("GET", "api/app/courseClassify", r -> main(s).get("course_classify"));
        s.route("GET", "api/app/courseList", r -> courseList(main(s).getAsJsonArray("course_list"), r));
        s.route("GET", "api/app/userItems", r -> main(s).get("user_items"));
        s.route("GET", "api/app/userCenter", r -> userInfo(UserRoutes.signedIn(account(s))));
        s.route("GET", "api/app/sign", r -> {
            JsonObject user = UserRoutes.signedIn(account(s));
            JsonObject sign = new JsonObject();
            sign.add("is_sign", user.get("is_sign"));
            sign.add("total_integral", user.get("total_integral"));
            return sign;
        });
        s.route("GET", "api/app/distributor/apply", r -> {
            int status = UserRoutes.signedIn(account(s)).get("distributor_status").getAsInt();
            if (status == 0) {
                return null;
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("status", status);
            return apply;
        });
    }

    /** The user as the app sees it, without password, open ids or collections. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "nickname", "avatar", "mobile"}) {
            info.add(key, user.get(key));
        }
        return info;
    }

    /**
     * One page of the courses that pass every filter given: course_type, vip, attr (attribute value
     * ids, comma-separated, all required) and recommend_id; sort 1 newest, 2 best-selling, 3 cheapest,
     * 4 dearest first.
     */
    private static JsonObject courseList(JsonArray courses, ApiServer.Request r) {
        int type = r.intParam("course_type", 0);
        int vip = r.intParam("vip", 0);
        int recommend = r.intParam("recommend_id", 0);
        String attr = r.param("attr", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : courses) {
            JsonObject c = e.getAsJsonObject();
            boolean match = (type == 0 || c.get("course_type").getAsInt() == type)
                    && (vip == 0 || c.get("vip").getAsInt() == vip)
                    && (recommend == 0 || c.getAsJsonArray("recommend").contains(new com.google.gson.JsonPrimitive(recommend)))
                    && c.get("title").getAsString().contains(r.param("keyword", ""));
            for (String id : attr.isEmpty() ? new String[0] : attr.split(",")) {
                match &= c.getAsJsonArray("attrs").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(id)));
            }
            if (match) {
                found.add(c);
            }
        }
        Comparator<JsonObject> price = Comparator.comparingInt(c -> c.get("price").getAsInt());
        switch (r.intParam("sort", 0)) {
            case 1:
                found.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
                break;
            case 2:
                found.sort(Comparator.comparingInt((JsonObject c) -> c.get("sales_num").getAsInt()).reversed());
                break;
            case 3:
                found.sort(price);
                break;
            case 4:
                found.sort(price.reversed());
                break;
            default:
                break;
        }
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (JsonObject c : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
            list.add(c);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("list", list);
        wrapper.addProperty("total_page", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return wrapper;
    }
}
