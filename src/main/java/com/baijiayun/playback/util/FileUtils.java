package com.baijiayun.playback.util;

import java.io.File;

/**
 * Sizes and deletes the playback folders on disk.
 */
public class FileUtils {

    public static long sizeOfDirectory(File directory) {
        long size = 0;
        // A null folder, a plain file or an unreadable folder counts as 0.
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? sizeOfDirectory(file) : file.length();
        }
        return size;
    }

    /**
     * Deletes a file or a whole folder; a missing or null file is left alone.
     */
    public static void safeDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first, since a folder is deleted only once empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                safeDeleteFile(child);
            }
        }
        // The result is not checked, so a file that cannot be removed stays without any error.
        file.delete();
    }
}
