/*
 * Holds the public, mutable settings for one media item to play. These run from its path and start
 * position to flags for live, VR, DRM and offline play, plus optional preload entries.
 */
package com.baijiayun.player;

public class BJYMediaPlayerItem {
    public String path;
    public String site;
    public int startPos;

    // 是否VR视频
    public boolean is360Vr = false;

    // 直播类型
    public boolean isLiveMedia = false;

    public boolean isForHuYou = false;

    public boolean unplayAudio = false;

    //用户传递的BJYMediaPlayer的预加载文件信息
    public BJYMediaPlayerPreloadItem[] preloadItems;

    public int duration = 0;
    public int fastopen = 0;
    public boolean mp4CacheFlag = false;
    
    public int plNums = 0;

    // 视频seek模式
    public int seekMode = 0;

    public String vid;
    public boolean isP2PCacheVideo;
    public int isStartServer;
    public String idOther;
    public int isOverlap;
    public int decodeType;
    public int operatorType;
    public String operatorParas;
    public int defType;
    public int isDRM;
    public int isOffline;  //代表是否离线播放
    public String m3u8Key;
}
