/*
 * Checks that ImageLoaders fetches an image from a route on the API server into an ImageView: the
 * placeholder shows at once, then a cross-fade drawable holding the loaded bitmap replaces it, and
 * the downloaded file ends up in the cache directory.
 */
package com.nj.baijiayun.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadersTest {

    /**
     * Builds an 8×8 PNG in memory with ImageIO so the route has real image bytes to serve.
     */
    private static byte[] png() throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void loadsIntoViewOverThePlaceholderAndCachesOnDisk() throws Exception {
        byte[] png = png();
        ApiServer server = ApiServer.start();
        server.route("GET", "/p3/cover.png", request -> png);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must run before newBuilder so the loader is set up for this context.
        ImageLoaders.initDefault(activity.getApplicationContext());
        ImageView view = new ImageView(activity);
        // Explicit 100×100 layout params give the view a size to load into.
        activity.setContentView(view, new android.view.ViewGroup.LayoutParams(100, 100));

        ImageLoaders.newBuilder(activity).setUrl(server.url("/p3/cover.png"))
                .placeholder(android.R.color.darker_gray).into(view);
        // Checked right after into(), before any idling, so only the placeholder can be present.
        assertTrue("placeholder shows while loading", view.getDrawable() instanceof ColorDrawable);

        long end = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds, idling the looper every 20 ms, until the placeholder is
        // gone.
        while (view.getDrawable() instanceof ColorDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Layer 1 of the TransitionDrawable is the loaded bitmap, shown over the placeholder.
        assertTrue("the loaded image replaces it", view.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) view.getDrawable()).getDrawable(1) instanceof BitmapDrawable);
        File cache = new File(activity.getCacheDir(), "image_manager_disk_cache");
        assertTrue(cache.isDirectory());
        // At least one entry in the cache directory shows the image was written to disk.
        assertEquals(true, cache.list().length > 0);
    }
}
