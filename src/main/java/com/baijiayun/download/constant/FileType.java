package com.baijiayun.download.constant;

/**
 * What a download file holds: the video or audio of a lesson, or a playback's signal package.
 */
public enum FileType {
    /**
     * Signal is the package chained as a playback's nextModel.
     */
    Video, Audio, Signal
}
