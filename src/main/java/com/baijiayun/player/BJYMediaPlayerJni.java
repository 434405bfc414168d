/*
 * Keeps a table of a package name, slash-form class names and a native library directory.
 * get_class returns the array itself, so the two setters change what later get_class calls see.
 */
package com.baijiayun.player;

public class BJYMediaPlayerJni {
    private static String[] stringNames =
            {       "com.baijiayun.video",
                    "com/baijiayun/player/BJYInternalMediaPlayer",
                    "com/baijiayun/player/SplendidPlayer",
                    "com/baijiayun/player/BJYMediaPlayerItem",
                    "com/baijiayun/player/BJYOfflineDownload",
                    "com/baijiayun/player/BJYDrm",
                    "com/baijiayun/player/BJYMediaPlayerUtil",
                    "com/baijiayun/player/BJYVideoRender",
                    "/data/data/com.baijiayun.video/lib/",
                    "com/baijiayun/player/BJYMediaPlayerPreloadItem",
                    null
            };

    public static String[] get_class()
    {
        return stringNames;
    }

    public static int get_class_num()
    {
        // Counts the trailing null entry, so it returns 11.
        return stringNames.length;
    }

    public static void setNativeLibraryDir(String path){
        // Index 8 holds the library directory, and index 0 the package name.
        stringNames[8] = path;
    }

    static void setPackageName(String name){
         stringNames[0] = name;
    }
}
