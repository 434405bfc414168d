/*
 * Maps an extension to a decoder: "vtt" yields a VttSubtitleDecoder, any other string yields null,
 * and a null extension throws.
 */
package app.player.subtitle;

import app.player.subtitle.vtt.VttSubtitleDecoder;

import com.baijiayun.videoplayer.subtitle.SubtitleDecoder;

public class SubtitleDecoderFactory {
  public static SubtitleDecoder createDecoder(String extension) {

    SubtitleDecoder decoder = null;
    switch (extension) {
      case "vtt":
        decoder = new VttSubtitleDecoder();
        break;
      default:
        break;
    }
    return decoder;
  }
}
