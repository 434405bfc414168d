/*
 * Renders SVG markup into PictureDrawables tinted with one color and scaled to a text line height.
 * Each rendering is memoized in a static SparseArray keyed by font size, color, border flag and
 * the markup's hash.
 */
package com.nj.baijiayun.module_public.helper;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.SparseArray;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class SvgDrawableCache {

    private static SparseArray<CachedSvg> cache;

    static {
        cache = new SparseArray<>();
    }

    public static Drawable loadSvgDrawable(String svg, int color, float fontSize, boolean hasBorder, float lineSpace) {
        Picture picture = null;
        CachedSvg cachedSvg;
        int cacheKey = 31 * cacheKey((int) fontSize,color, hasBorder) + svg.hashCode();
        if ((cachedSvg = cache.get(cacheKey)) == null) {
            cachedSvg = new CachedSvg();
            try {
                RenderOptions styler = new RenderOptions();
                SVG svgImage = SVG.getFromString(svg);
                // Fill and stroke both use the color, and a border adds a 0.5 stroke width.
                styler.css(String.format("path{fill:%s; stroke-width:%s; stroke:%s;}   ", toColorHex(color),hasBorder? "0.5": "0", toColorHex(color)));
                float docWidth = svgImage.getDocumentWidth();
                // Height becomes fontSize*lineSpace truncated to int, and width scales to keep the
                // aspect ratio. For example, fontSize 14, lineSpace 1.5 and a 100x50 document give
                // 21 high and 42 wide.
                float base = (int) (fontSize * lineSpace);
                svgImage.setDocumentWidth(docWidth * base / svgImage.getDocumentHeight());
                svgImage.setDocumentHeight(base);
                picture = cachedSvg.picture = svgImage.renderToPicture(styler);
                cachedSvg.width = (int) svgImage.getDocumentWidth();
                cachedSvg.height = (int) svgImage.getDocumentHeight();
                // Only successful renders are cached. After a parse failure the drawable wraps a
                // null picture with zero bounds, and the next call parses again.
                cache.put(cacheKey, cachedSvg);
            } catch (SVGParseException e) {
                e.printStackTrace();
            }
        } else {
            picture = cachedSvg.picture;
        }
        PictureDrawable drawable = new PictureDrawable(picture);
        drawable.setBounds(
                0,
                cachedSvg.top,
                cachedSvg.width,
                cachedSvg.height);
        return drawable;
    }

    private static String toColorHex(int color) {
        // Keeps the low 24 bits and drops alpha, so 0x80336699 formats as "#336699".
        int a = (color & 0x000000FF);
        int r = (color & 0x00FF0000);
        int g = (color & 0x0000FF00);
        return String.format("#%06x", a | r | g);

    }

    private static int cacheKey(int fontSize, int color, boolean hasBorder) {
        return fontSize + color + (hasBorder ? 1000 : 0);
    }

    private static class CachedSvg {
        private Picture picture;
        /**
         * Nothing assigns top, so bounds always start at 0.
         */
        private int top;
        private int width;
        private int height;
    }
}
