package com.baijiayun.playback.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 计算MD5
 */

public class MD5 {
    /**
     * 计算指定文件的MD5
     *
     * @param file 文件
     * @return 十六进制的MD5，文件不存在或读取失败时为null
     */
    public static String getFileMD5(File file) {
        // A missing path or a directory gives null instead of an exception.
        if (!file.exists() || !file.isFile()) {
            return null;
        }

        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1 KB chunks, so a file of any size is hashed without being loaded whole.
            while ((len = in.read(buffer, 0, 1024)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 keeps the value non-negative. Leading zero digits are padded back, so the hex
        // string is always 32 characters.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

}
