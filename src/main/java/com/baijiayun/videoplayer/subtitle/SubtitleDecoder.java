/*
 * Parses an InputStream into a Subtitle, with read errors surfacing as IOException.
 */
package com.baijiayun.videoplayer.subtitle;

import java.io.IOException;
import java.io.InputStream;

public interface SubtitleDecoder {
    Subtitle decode(InputStream inputStream) throws IOException;
}
