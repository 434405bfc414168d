/*
 * The lifecycle states of a download task, starting at New.
 */
package com.baijiayun.download.constant;

public enum TaskStatus {
    New, Downloading, Pause, Finish, Cancel, Error
}
