/*
 * Declares a public class with no fields or methods.
 */
package com.baijiayun.player;

public class BJYSubtitleManager {
}
