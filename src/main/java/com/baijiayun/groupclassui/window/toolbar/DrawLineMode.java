/*
 * Lists the line drawing states: none, plain line, or marker pen.
 */
package com.baijiayun.groupclassui.window.toolbar;

public enum DrawLineMode {
    NONE,
    LINE_MODE,
    MARKER_MODE // 马克笔
}
