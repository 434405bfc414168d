// Stand-in for the app's REST API server (can't be had): the account endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The account side of the API (SMS codes, the logins, binding a phone to a WeChat or QQ account,
 * passwords, log-off) and what the shared screens ask for: the school's settings and agreements,
 * unread messages, collections, the course list, share posters and QR codes, payment and library
 * files. State is under "account" in api.json; the signed-in user is the one of the last login
 * (account.session), and endpoints that need one answer 202 without it.
 */
final class UserRoutes {

    private static final Random random = new Random();

    private UserRoutes() {
    }

    /** The account state now: the server's data is put back to the seed at each start. */
    static JsonObject account(ApiServer s) {
        return s.data.getAsJsonObject("account");
    }

    static void register(ApiServer s) {
        s.route("POST", "api/app/sendMobileCode", r -> {
            String mobile = mobile(r);
            String type = r.param("type", "");
            if (!type.equals("login") && !type.equals("loginOauth") && !type.equals("getPassword")) {
                throw new ApiServer.ApiException(400, "验证码类型错误");
            }
            if (type.equals("getPassword") && user(account(s), "mobile", mobile) == null) {
                throw new ApiServer.ApiException(400, "该手机号未注册");
            }
            // The code is only stored under sms_codes and is never sent to the phone, unlike the
            // app's server, which texts it; a client must read it from the server's data.
            account(s).getAsJsonObject("sms_codes").addProperty(mobile, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        s.route("POST", "api/app/login", r -> {
            String mobile = mobile(r);
            JsonObject user = user(account(s), "mobile", mobile);
            boolean newUser = false;
            if (r.intParam("login_type", 0) == 1) {
                if (user == null || !user.get("password").getAsString().equals(r.param("password", ""))) {
                    throw new ApiServer.ApiException(400, "手机号或密码错误");
                }
            } else {
                checkCode(account(s), mobile, r.param("sms_code", ""));
                if (user == null) {
                    user = newUser(account(s), mobile, "");
                    newUser = true;
                }
            }
            return login(account(s), user, newUser);
        });
        s.route("POST", "api/app/oauth/login", r -> {
            JsonObject user = user(account(s), "open_ids", r.param("open_id", ""));
            if (user == null) {
                throw new ApiServer.ApiException(201, "请绑定手机号");
            }
            return login(account(s), user, false);
        });
        s.route("POST", "api/app/oauth/bindMobile", r -> {
            String mobile = mobile(r);
            String openId = r.param("open_id", "");
            if (openId.isEmpty()) {
                throw new ApiServer.ApiException(400, "缺少第三方账号");
            }
            checkCode(account(s), mobile, r.param("sms_code", ""));
            JsonObject user = user(account(s), "mobile", mobile);
            boolean newUser = user == null;
            if (newUser) {
                user = newUser(account(s), mobile, password(r));
            }
            user.getAsJsonArray("open_ids").add(openId);
            return login(account(s), user, newUser);
        });
        s.route("POST", "api/app/resetPassword", r -> {
            String mobile = mobile(r);
            JsonObject user = user(account(s), "mobile", mobile);
            if (user == null) {
                throw new ApiServer.ApiException(400, "该手机号未注册");
            }
            String password = password(r);
            checkCode(account(s), mobile, r.param("sms_code", ""));
            user.addProperty("password", password);
            return null;
        });
        s.route("POST", "api/app/user/logoff", r -> {
            account(s).getAsJsonArray("users").remove(signedIn(account(s)));
            account(s).addProperty("session", 0);
            return null;
        });
        s.route("GET", "api/app/message/unread", r -> {
            signedIn(account(s));
            return account(s).get("messages");
        });
        s.route("POST", "api/app/collect", r -> {
            JsonArray collects = signedIn(account(s)).getAsJsonArray("collects");
            int type = r.intParam("type", 0);
            String target = r.param(type == 2 ? "book_id" : "course_basis_id", "");
            if (target.isEmpty()) {
                throw new ApiServer.ApiException(400, "缺少收藏对象");
            }
            JsonObject collect = new JsonObject();
            int id = collects.size() == 0 ? 1 : collects.get(collects.size() - 1).getAsJsonObject().get("id").getAsInt() + 1;
            collect.addProperty("id", id);
            collect.addProperty("type", type);
            collect.addProperty("target", target);
            collects.add(collect);
            return id;
        });
        s.route("DELETE", "api/app/collect/{id}/{type}", r -> {
            JsonArray collects = signedIn(account(s)).getAsJsonArray("collects");
            for (JsonElement e : collects) {
                JsonObject c = e.getAsJsonObject();
                if (r.param("type").equals(c.get("type").getAsString())
                        && (r.param("id").equals(c.get("id").getAsString()) || r.param("id").equals(c.get("target").getAsString()))) {
                    collects.remove(e);
                    return null;
                }
            }
            throw new ApiServer.ApiException(400, "未收藏");
        });
        s.route("GET", "api/app/getPlayInfo", r -> {
            JsonObject section = CourseRoutes.sectionPlay(s.data, r.intParam("play_id", 0));
            if (section != null) {
                return section;
            }
            JsonObject course = account(s).getAsJsonObject("open_courses").getAsJsonObject(r.param("play_id", ""));
            if (course == null) {
                throw new ApiServer.ApiException(400, "公开课不存在");
            }
            for (JsonElement v : s.data.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("video_id").equals(course.get("video_id"))) {
                    JsonObject info = new JsonObject();
                    info.add("video_id", course.get("video_id"));
                    info.add("token", v.getAsJsonObject().get("token"));
                    return info;
                }
            }
            throw new ApiServer.ApiException(400, "视频不存在");
        });
        s.route("GET", "api/app/share/templates", r -> {
            JsonArray templates = new JsonArray();
            for (JsonElement e : account(s).getAsJsonArray("share_templates")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("img", s.url(t.get("img").getAsString()));
                templates.add(t);
            }
            return templates;
        });
        s.route("POST", "api/app/qrcode", r -> {
            String url = r.param("url", "");
            if (url.isEmpty()) {
                throw new ApiServer.ApiException(400, "缺少链接");
            }
            JsonObject img = new JsonObject();
            img.addProperty("base64", "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng(url)));
            return img;
        });
        s.route("POST", "api/app/pay", r -> {
            signedIn(account(s));
            String number = r.param("payment_number", "");
            JsonObject payment = account(s).getAsJsonObject("payments").getAsJsonObject(number);
            if (payment == null) {
                throw new ApiServer.ApiException(400, "订单不存在");
            }
            if (payment.get("paid").getAsBoolean()) {
                throw new ApiServer.ApiException(400, "订单已支付");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("payment_number", number);
            pay.addProperty("response", payRequest(r.param("pay_type", ""), number, payment.get("amount").getAsInt()));
            return pay;
        });
        s.route("GET", "api/app/library/{id}", r -> library(account(s), r.param("id")));
        s.route("GET", "api/app/library/download/{id}", r -> {
            JsonObject file = new JsonObject();
            file.addProperty("download_url", s.url("library/" + library(account(s), r.param("id")).get("file").getAsString()));
            return file;
        });
        // The library's files: a PDF whose one line is the file's title.
        s.route("GET", "library/{file}", r -> {
            for (JsonElement e : account(s).getAsJsonArray("library")) {
                if (e.getAsJsonObject().get("file").getAsString().equals(r.param("file"))) {
                    return ("%PDF-1.4\n% " + e.getAsJsonObject().get("title").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new ApiServer.ApiException(404, "文件不存在");
        });
        s.route("GET", "api/app/protocol/{name}", r -> {
            JsonElement text = account(s).getAsJsonObject("protocols").get(r.param("name"));
            if (text == null) {
                throw new ApiServer.ApiException(400, "协议不存在");
            }
            JsonObject protocol = new JsonObject();
            protocol.add(r.param("name"), text);
            return protocol;
        });
        s.route("GET", "api/app/config", r -> {
            JsonObject config = new JsonObject();
            config.addProperty("h5_domain", s.url("h5/"));
            return config;
        });
        s.route("GET", "api/app/setting/{key}", r -> {
            JsonElement value = account(s).getAsJsonObject("settings").get(r.param("key"));
            if (value == null) {
                throw new ApiServer.ApiException(400, "没有该设置");
            }
            return value;
        });
        s.route("GET", "api/app/oauth", r -> account(s).get("oauth"));
        s.route("GET", "api/app/otherSetting", r -> account(s).get("other_setting"));
        s.route("GET", "api/app/shareConfig", r -> account(s).get("share_config"));
    }

    /** The signed-in user, or a 202 refusal. */
    static JsonObject signedIn(JsonObject account) {
        JsonObject user = user(account, "id", account.get("session").getAsString());
        if (user == null) {
            throw new ApiServer.ApiException(202, "请先登录");
        }
        return user;
    }

    /** The user whose field (or one of whose open ids) equals value. */
    private static JsonObject user(JsonObject account, String field, String value) {
        for (JsonElement e : account.getAsJsonArray("users")) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v.isJsonArray() ? v.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(value)) : v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String mobile(ApiServer.Request r) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.ApiException(400, "请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(ApiServer.Request r) {
        String password = r.param("password", "");
        if (password.length() < 6) {
            throw new ApiServer.ApiException(400, "密码至少6位");
        }
        return password;
    }

    /** The good code is the last one sent to that phone. */
    private static void checkCode(JsonObject account, String mobile, String code) {
        JsonElement sent = account.getAsJsonObject("sms_codes").get(mobile);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new ApiServer.ApiException(400, "验证码错误");
        }
    }

    private static JsonObject newUser(JsonObject account, String mobile, String password) {
        JsonObject user = new JsonObject();
        int id = account.get("next_user_id").getAsInt();
        account.addProperty("next_user_id", id + 1);
        user.addProperty("id", id);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        user.addProperty("avatar", "");
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("need_collect_data", 1);
        user.addProperty("total_integral", 0);
        user.addProperty("is_sign", 0);
        user.add("open_ids", new JsonArray());
        user.addProperty("distributor_status", 0);
        user.add("collects", new JsonArray());
        account.getAsJsonArray("users").add(user);
        return user;
    }

    private static JsonObject login(JsonObject account, JsonObject user, boolean newUser) {
        // The login_token handed out below is never read back: signedIn goes by this one
        // account-wide session value alone, whatever token a request carries.
        account.addProperty("session", user.get("id").getAsInt());
        JsonObject login = MainRoutes.userInfo(user);
        login.addProperty("login_token", UUID.randomUUID().toString());
        login.addProperty("is_new_user", newUser ? 1 : 0);
        login.add("need_collect_data", user.get("need_collect_data"));
        return login;
    }

    private static JsonObject library(JsonObject account, String id) {
        for (JsonElement e : account.getAsJsonArray("library")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiException(400, "资料不存在");
    }

    /** What the pay SDK takes: a signed order string for Alipay, a signed request object for WeChat. */
    private static String payRequest(String channel, String number, int amount) throws Exception {
        if (channel.equals("ali")) {
            String order = "out_trade_no=" + number + "&total_amount=" + amount / 100.0;
            // The sign is a bare SHA-256 hex digest of the order string with no key, whereas
            // Alipay order strings are signed with the merchant's RSA private key.
            return order + "&sign=" + sha256(order);
        }
        if (channel.equals("wx")) {
            JsonObject request = new JsonObject();
            request.addProperty("appid", "wx-stand-in");
            request.addProperty("partnerid", "1900000109");
            request.addProperty("prepayid", "wx" + number);
            request.addProperty("package", "Sign=WXPay");
            request.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a keyless SHA-256 of the JSON text itself, whereas WeChat Pay signs the
            // sorted request fields together with the merchant's API key.
            request.addProperty("sign", sha256(request.toString()));
            return request.toString();
        }
        throw new ApiServer.ApiException(400, "不支持的支付方式");
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
