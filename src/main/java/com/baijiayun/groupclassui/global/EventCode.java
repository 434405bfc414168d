package com.baijiayun.groupclassui.global;

/**
 * Codes for getPublishSubjectByKey, kept in their own map apart from EventKey subjects.
 */
public enum EventCode {
    // notice
    AttachVideo, //被叫到播放视频
    AttachAudio, //被叫到播放音频
    DismissEvaDialog,//关闭课堂表现弹框
}
