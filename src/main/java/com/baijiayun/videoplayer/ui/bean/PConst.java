/*
 * Network state codes: negative values mean no usable connection yet (none or connecting), and
 * positive values name Wi-Fi or a mobile generation.
 */
package com.baijiayun.videoplayer.ui.bean;

public interface PConst {


    // 网络连接不可用
    int NETWORK_STATE_NONE = -1;
    // 正在连接网络
    int NETWORK_STATE_CONNECTING = -2;
    // Wifi
    int NETWORK_STATE_WIFI = 1;
    //2G网络
    int NETWORK_STATE_2G = 2;
    // 3G网络
    int NETWORK_STATE_3G = 3;
    // 4G网络
    int NETWORK_STATE_4G = 4;
    //未知类型的移动网络
    int NETWORK_STATE_MOBILE_UNKNOWN = 5;

}
