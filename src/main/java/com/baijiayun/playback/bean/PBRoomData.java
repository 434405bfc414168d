/*
 * Playback room payload read by Gson on top of VideoItem. It holds a record type, the signalling
 * package's URL, MD5 and size, per-user video entries keyed by string, a PPT file map and a
 * PBSignal of file URLs. UserVideo bundles one video's play info, definitions, audio URL and size.
 * PBSignal groups FileUrl entries for chat, command, all and expression.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PBRoomData extends VideoItem {

    public int version;

    public static class PackageSignal {

        @SerializedName("package_url")
        public String packageUrl;
        @SerializedName("package_md5")
        public String packageMD5;
        @SerializedName("package_size")
        public long packageSize;
    }
    public static class UserVideo {

        public long duration;
        public String format;
        @SerializedName("video_id")
        public long videoId;
        @SerializedName("play_info")
        public PlayInfo playInfo;
        @SerializedName("vod_default_definition")
        public String vodDefaultDefinition;
        @SerializedName("init_pic")
        public String initPicture;
        @SerializedName("audio_url")
        public String audioUrl;
        @SerializedName("playback_default_definition")
        public String playbackDefDefinition;
        @SerializedName("audio_size")
        public long audioSize;
        public List<DefinitionItem> definition;
    }

    /**
     * Expose only takes effect when Gson is built to exclude fields without it; otherwise every
     * field here is matched by name.
     */
    @Expose
    public DownloadModel videoDownloadModel;
    public String offlineVideoPath;

    @SerializedName("record_type")
    public int recordType;
   @SerializedName("package_signal")
    public PackageSignal packageSignal;

    /**
     * Gson fills this HashMap from the "user_video" object, one UserVideo per JSON key.
     */
    @SerializedName("user_video")
    public HashMap<String, UserVideo> userVideoMap;

    public HashMap<String, String> pptFiles;

    public PBSignal signal;

    public static class PBSignal {
        /**
         * chatFileInfo and expressionDir carry no SerializedName, so Gson matches them by their
         * Java names.
         */
        public FileUrl chatFileInfo;
        /**
         * chat is read as an array, while command, all and expression are single entries.
         */
        @SerializedName("chat")
        public FileUrl[] chat;
        @SerializedName("command")
        public FileUrl command;
        @SerializedName("all")
        public FileUrl all;
        @SerializedName("expression")
        public FileUrl expression;
        public FileUrl expressionDir;
    }

    public static class FileUrl {
        public String name;
        public String url;
        /**
         * A java.io.File beside the name and URL, with no SerializedName of its own.
         */
        public File localFile;
    }


}
