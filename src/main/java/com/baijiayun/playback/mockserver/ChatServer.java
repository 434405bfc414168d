/*
 * Declares an empty chat server interface with no members.
 */
package com.baijiayun.playback.mockserver;

public interface ChatServer {

}
