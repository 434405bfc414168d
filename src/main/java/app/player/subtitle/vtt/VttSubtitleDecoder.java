/*
 * Reads the whole stream into memory, decodes it as UTF-8, turns CRLF into LF and splits it into
 * lines, then closes the stream. The first line must start with WEBVTT once a byte-order mark is
 * removed. After that, each timing line and the non-blank lines after it make one cue, with its
 * text lines trimmed and joined by newlines. VttSubtitle keeps the cues in file order next to
 * their start and end times. It answers event lookups from a sorted array of all those times and
 * finds the cues at a given time by scanning them in order.
 */
package app.player.subtitle.vtt;

import com.baijiayun.videoplayer.subtitle.Cue;
import com.baijiayun.videoplayer.subtitle.Subtitle;
import com.baijiayun.videoplayer.subtitle.SubtitleDecoder;
import com.baijiayun.videoplayer.subtitle.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebVTT decoder: after the WEBVTT header, each block with a "start --> end" line is a cue whose
 * following lines are its text. Times are in microseconds.
 */
public class VttSubtitleDecoder implements SubtitleDecoder {

  /**
   * Captures the tokens without whitespace on either side of "-->"; anything after the end token,
   * such as cue settings, is ignored.
   */
  private static final Pattern TIMING = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)");

  @Override
  public Subtitle decode(InputStream inputStream) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = inputStream.read(buffer)) != -1; ) {
      bytes.write(buffer, 0, n);
    }
    inputStream.close();
    String[] lines = Util.split(Util.fromUtf8Bytes(bytes.toByteArray()).replace("\r\n", "\n"), "\n");
    if (lines.length == 0 || !lines[0].replace("\uFEFF", "").startsWith("WEBVTT")) {
      throw new IOException("Expected WEBVTT header");
    }
    List<long[]> times = new ArrayList<>();
    List<Cue> cues = new ArrayList<>();
    for (int i = 1; i < lines.length; i++) {
      Matcher matcher = TIMING.matcher(lines[i]);
      // Cue identifiers, NOTE blocks and blank lines don't match and are skipped.
      if (!matcher.find()) {
        continue;
      }
      StringBuilder text = new StringBuilder();
      // Text ends at the first blank line or at the end of the file. A timing line followed
      // directly by a blank line gives a cue with empty text.
      while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
        // The pre-increment consumes the text lines, so the outer loop resumes after them.
        text.append(text.length() > 0 ? "\n" : "").append(lines[++i].trim());
      }
      times.add(new long[]{parseTimeUs(matcher.group(1)), parseTimeUs(matcher.group(2))});
      cues.add(new Cue(text.toString()));
    }
    return new VttSubtitle(times, cues);
  }

  /** "hh:mm:ss.ttt" or "mm:ss.ttt". */
  private static long parseTimeUs(String time) throws IOException {
    try {
      String[] parts = Util.splitAtFirst(time, "\\.");
      long value = 0;
      for (String part : Util.split(parts[0], ":")) {
        // For "01:02:03.500" the loop gives 1*3600 + 2*60 + 3 = 3723 s, millis is 3723500, and the
        // result is 3723500000. The digits after the dot are read as a whole number of
        // milliseconds.
        value = value * 60 + Long.parseLong(part);
      }
      long millis = value * 1000 + (parts.length > 1 ? Long.parseLong(parts[1]) : 0);
      return millis * 1000;
    } catch (NumberFormatException e) {
      throw new IOException("Bad time: " + time, e);
    }
  }

  private static final class VttSubtitle implements Subtitle {

    private final List<long[]> times;
    private final List<Cue> cues;
    private final long[] eventTimes;

    VttSubtitle(List<long[]> times, List<Cue> cues) {
      this.times = times;
      this.cues = cues;
      // Two entries per cue, with duplicates kept, so a time shared by two cues appears twice.
      long[] all = new long[times.size() * 2];
      for (int i = 0; i < times.size(); i++) {
        all[2 * i] = times.get(i)[0];
        all[2 * i + 1] = times.get(i)[1];
      }
      Arrays.sort(all);
      eventTimes = all;
    }

    @Override
    public long getLastCueEndTime() {
      // After sorting, the last entry is the largest time in the file.
      return eventTimes.length == 0 ? 0 : eventTimes[eventTimes.length - 1];
    }

    @Override
    public int getEventTimeCount() {
      return eventTimes.length;
    }

    @Override
    public long getEventTime(int index) {
      return eventTimes[index];
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
      int index = Util.binarySearchCeil(eventTimes, timeUs, false, false);
      // An index at or past the end of the array means there is no later event, and is reported as
      // -1.
      return index < eventTimes.length ? index : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
      List<Cue> result = null;
      for (int i = 0; i < cues.size(); i++) {
        // The start is inclusive and the end exclusive, so a cue from 1000000 to 2000000 shows at
        // 1000000 but not at 2000000. Overlapping cues are all returned, in file order.
        if (times.get(i)[0] <= timeUs && timeUs < times.get(i)[1]) {
          if (result == null) {
            result = new ArrayList<>();
          }
          result.add(cues.get(i));
        }
      }
      return result == null ? Collections.emptyList() : result;
    }
  }
}
