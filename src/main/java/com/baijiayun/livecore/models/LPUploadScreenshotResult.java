/*
 * Result of a screenshot upload: an error number and a message.
 */
package com.baijiayun.livecore.models;

public class LPUploadScreenshotResult extends LPDataModel {
    public int errNo;
    public String message;
}
