// Stand-in for the app's REST API server (can't be had): the share poster templates' background pictures.
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * The share poster templates' background images (share/template1.png, ...): a plain picture, one
 * colour a template, for the share-as-image page's banner.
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
    }
}
