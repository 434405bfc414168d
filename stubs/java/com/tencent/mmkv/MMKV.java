// Stand-in for Tencent's MMKV (its native library doesn't load on a JVM): one properties file per store ID.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library does not load on a JVM: each
 * store (by ID) is a properties file under files/mmkv, read on open and written on every change.
 * Only the members the project calls.
 */
public class MMKV {

    private static String rootDir;
    private static final Map<String, MMKV> opened = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, null);
    }

    /** The crypt key is accepted; this stand-in stores plain text. */
    public static synchronized MMKV mmkvWithID(String mmapID, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, mmapID);
        MMKV kv = opened.get(file.getPath());
        if (kv == null) {
            kv = new MMKV(file);
            opened.put(file.getPath(), kv);
        }
        return kv;
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            return remove(key) != null;
        }
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String decodeString(String key) {
        return values.getProperty(key);
    }

    public int decodeInt(String key) {
        String v = values.getProperty(key);
        // An int missing here gives 0, as in MMKV. A stored value that is not int text throws
        // NumberFormatException here. MMKV's own decodeInt reads binary values and never throws
        // that.
        return v == null ? 0 : Integer.parseInt(v);
    }

    public String getString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String v = values.getProperty(key);
        return v == null ? defValue : Boolean.parseBoolean(v);
    }

    public String[] allKeys() {
        synchronized (values) {
            return values.stringPropertyNames().toArray(new String[0]);
        }
    }

    public MMKV remove(String key) {
        synchronized (values) {
            values.remove(key);
            save();
        }
        return this;
    }

    private boolean put(String key, String value) {
        synchronized (values) {
            values.setProperty(key, value);
            return save();
        }
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
