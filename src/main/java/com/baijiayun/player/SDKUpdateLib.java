package com.baijiayun.player;

/**
 * Where the engine's native libraries are loaded from: the directory BJYBinaryFile unpacked them
 * to (empty: the app's own library path) and the file-name prefix and suffix around each name.
 */
public class SDKUpdateLib {

    private static String libPath = "";
    private static String libPrefix = "";
    private static String libSuffix = "";
    private static String decPrefix = "";
    private static String decSuffix = "";
    private static String decSOPath = "";

    public static String getLibPath() {
        return libPath;
    }

    public static void setLibPath(String path) {
        libPath = path;
    }

    public static String getLibPrefix() {
        return libPrefix;
    }

    public static void setLibPrefix(String prefix) {
        libPrefix = prefix;
    }

    public static String getLibSuffix() {
        return libSuffix;
    }

    public static String getDecPrefix() {
        return decPrefix;
    }

    public static String getDecSuffix() {
        return decSuffix;
    }

    public static String getDecSOPath() {
        return decSOPath;
    }

    /** The P2P library sits beside the codecs. */
    public static String getP2PLibPath() {
        return libPath;
    }

    /** True on an x86 or x86_64 machine, where the codecs load without the ARM feature checks. */
    public static boolean isX86() {
        // Matches x86, i686 and x86_64 by their "86". amd64, another name for x86_64, has no "86",
        // so it is checked on its own. An empty or missing property gives false.
        String arch = System.getProperty("os.arch", "");
        return arch.contains("86") || arch.equals("amd64");
    }
}
