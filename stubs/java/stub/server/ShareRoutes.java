// Stand-in for the app's REST API server (can't be had): the share poster templates' background pictures.
package stub.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * The share poster templates' background images (share/template1.png, ...): a plain picture, one
 * colour a template, for the share-as-image page's banner; and a course's share (CourseApi.getShareInfo),
 * registered after the templates' list, whose path it would match too.
 */
final class ShareRoutes {

    private ShareRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "share/{file}", r -> {
            String file = r.param("file");
            if (!file.matches("template\\d+\\.png")) {
                throw new ApiServer.ApiException(404, "文件不存在");
            }
            int n = Integer.parseInt(file.replaceAll("\\D", ""));
            BufferedImage image = new BufferedImage(375, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, n % 2 == 1 ? 0xFFB74D : 0x64B5F6);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
        s.route("GET", "api/app/share/{course_basis_id}", r -> {
            JsonObject info = CourseRoutes.find(s.data.getAsJsonObject("course").getAsJsonArray("courses"), "id",
                    r.intParam("course_basis_id", 0), "课程不存在").getAsJsonObject("info");
            JsonObject share = new JsonObject();
            share.add("title", info.get("title"));
            share.add("abstract", info.get("description"));
            share.addProperty("url", s.url("share/course/" + info.get("id").getAsString()));
            share.addProperty("share_tip", "好友通过你的分享购买课程，你可获得佣金");
            return share;
        });
    }
}
