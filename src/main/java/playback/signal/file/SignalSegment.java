/*
 * Describes one segment file of a split recording: its time bounds, its file, and whether it may
 * be used. enabled starts false, so SignalLoader ignores a segment until setEnabled(true) is
 * called.
 */
package playback.signal.file;

import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SignalSegment {
    public int startTime;
    public int endTime;
    public File file;
    public boolean enabled;
    public String label;
    public void loadOffsets() {
        JsonReader reader = null;
        try {
            reader = PBJsonUtils.gson.newJsonReader(new FileReader(file));
            reader.beginArray();
            JsonObject jsonObject;
            while (reader.hasNext()) {
                jsonObject = (JsonObject) TypeAdapters.JSON_ELEMENT.read(reader);
                // After the loop, endTime holds the last entry's offset_timestamp. startTime is
                // taken from the first entry only if it started below -1; for example, startTime
                // -2 with offsets 5, 9 and 12 gives startTime 5 and endTime 12.
                endTime = jsonObject.get("offset_timestamp").getAsInt();
                if (startTime < -1) {
                    startTime = endTime;
                }
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public SignalSegment(int startTime, int endTime, File file) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.file = file;
    }

    public SignalSegment() {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
