/*
 * Enumerates three named document view states: NOT_INIT, STATIC and ANIM.
 */
package com.baijiayun.livecore.ppt;

enum  PPTState {
    NOT_INIT,STATIC,ANIM
}
