/*
 * Shared websocket event-name strings used across server classes.
 */
package com.baijiayun.livecore.network;

/**
 * 一些WSServer相关的类使用的全局参数命名。
 */
public class WSEventNames {
	public static String userCountChange = "user_count_change";

    public static String commandReceive = "command_receive";

}
