package com.baijiayun.player;

/**
 * One preload entry passed through BJYMediaPlayerItem.preloadItems.
 */
public class BJYMediaPlayerPreloadItem {
    public String vid;   //视频id
    public String url;   //视频url
    public int def;      //视频def
    public String site;  //当前播放url的上游site名称
}
