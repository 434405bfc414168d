/*
 * Gson model of a video's metadata: duration, definitions, watermark, per-definition play
 * addresses, intro and ending videos, audio, sections, subtitles, partner config and ads. Nested
 * classes mirror the nested JSON objects, and SerializedName maps snake_case or digit-led keys
 * onto Java names.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoItem {

    public static class DefinitionItem {
        public String name;
        public String type;
    }

    public static class WaterMark {
        public String url;
        public String pos; //水印位置(0:左上，1:左下，2:右上，3:右下)，默认左上
    }

    /**
     * Each field is the PlayItem for one definition; keys starting with a digit are not valid Java
     * names, hence _720p and _1080p bound through SerializedName.
     */
    public static class PlayInfo {
        @SerializedName("720p")
        public PlayItem _720p;
        @SerializedName("1080p")
        public PlayItem _1080p;
        public PlayItem audio;
        public PlayItem low;
        public PlayItem high;
        public PlayItem superHD;
    }

    /**
     * Ads shown before playback and after it, each side as an array that may hold several items.
     */
    public static class AdInfo {
        public AdItemInfo[] start;
        public AdItemInfo[] end;
    }
    public static class AdItemInfo {

        @SerializedName("ad_type")
        public int adType;   // 广告类型 0: vast广告 1: 点播广告
        @SerializedName("img_url")
        public String imageUrl; // 内嵌显示图片
        @SerializedName("click_jump_url")
        public String jumpUrl;  // 广告点击跳转地址
        @SerializedName("skip_ad")
        public int skipAd;  // 是否可跳过广告 1、可跳过 0、不可跳过
        @SerializedName("show_timer")
        public int showTimer;   // 是否显示剩余时间  1、显示 0、不显示
        @SerializedName("skip_ad_seconds")
        public int skipAdSeconds;   // 多少秒后可以跳过
        public int width;   // 广告宽
        public int height;  // 广告高

        @SerializedName("ad_id")
        public long adId;   // 广告ID
        public String description;  // 广告描述
        public int duration; // 点播广告时长

    }

    /**
     * Milliseconds, while SubtitleItem and other beans use their own units.
     */
    public long duration; // 视频长度 毫秒

    public String guid;
    public List<DefinitionItem> definition; // 支持的清晰度
    @SerializedName("video_watermark")
    public WaterMark waterMark;
    @SerializedName("play_info")
    public PlayInfo playInfo; // 视频播放地址
    @SerializedName("end_video")
    public String endVideo; // 结尾视频
    @SerializedName("start_video")
    public String startVideo; // 开头视频
    @SerializedName("video_id")
    public long videoId;
    public String url;
    @SerializedName("logo_url")
    public String logoUrl; // 开头logo
    @SerializedName("playback_default_definition")
    public String playbackDefDefinition; // 回放默认清晰度
    @SerializedName("vod_default_definition")
    public String vodDefaultDefinition; // 点播默认清晰度
    @SerializedName("audio_url")
    public String audioUrl; // 音频Url
    @SerializedName("audio_size")
    public long audioSize; // 音频文件大小
    /**
     * Seconds between reports.
     */
    @SerializedName("report_interval")
    public int reportInterval; // 回放学习记录上报间隔 单位：秒
    @SerializedName("section_list")
    public SectionItem[] sectionList;

    @SerializedName("subtitles")
    public List<SubtitleItem> subtitleItems;

    @SerializedName("partner_config")
    public PartnerConfig partnerConfig; // 合作商配置

    @SerializedName("init_pic")
    public String initPicture;
    @SerializedName("video_info")
    public SectionItem videoInfo;

    public AdInfo ad;   // 广告信息
}
