package sdk.core.download;

import com.baijiayun.playback.util.PBUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The disk cache older versions kept download records in: under the cache folder, the value of a
 * key is JSON in the file named by the MD5 of the key followed by "0". DownloadManager moves those
 * records into MMKV.
 */
public class CacheManager {

    /**
     * There is one shared instance, so setCacheDir applies to every caller.
     */
    private static final CacheManager instance = new CacheManager();

    private String cacheDir;

    public static CacheManager getInstance() {
        return instance;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** The value stored under the key, or null when there is none or it can't be read. */
    public <T> T get(String key, TypeToken<T> type) {
        // Before setCacheDir, cacheDir is null and the file name is taken relative to the working
        // directory.
        File file = new File(cacheDir, PBUtils.md5Hex(key) + "0");
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type.getType());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
