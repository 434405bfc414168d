/*
 * Acts in the chat list as an image message built from a local path, a sender and an optional
 * receiver. Its creation time serves as both time and timestamp and forms its id. uploadUrl and
 * status are the only fields that change.
 */
package com.baijiayun.groupclassui.model;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.Date;

/**
 * A local image waiting for upload, shown in the chat as an image message until the server's copy
 * arrives. Status 1 marks a failed upload; the upload URL is set once the file is on the server.
 */
public class UploadingImageModel implements IMessageModel {
    private final String url;
    private final IUserModel from;
    private final IUserModel toUser;
    /**
     * Set once at construction; getTime, getTimestamp and getId all read it.
     */
    private final Date time = new Date();
    private String uploadUrl;
    private int status;

    public UploadingImageModel(String url, IUserModel from, IUserModel toUser) {
        this.url = url;
        this.from = from;
        this.toUser = toUser;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        return LPConstants.MessageType.Image;
    }

    @Override
    public String getContent() {
        return url;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public Date getTimestamp() {
        return time;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public IUserModel getToUser() {
        return toUser;
    }

    @Override
    public boolean isPrivateChat() {
        // A receiver makes the message private; with none, getTo is null.
        return toUser != null;
    }

    @Override
    public String getId() {
        // Built from the creation time in milliseconds, e.g. "uploading_1000"; two models made in
        // the same millisecond share an id.
        return "uploading_" + time.getTime();
    }

    @Override
    public String getUrl() {
        // The same local path as getContent; the server's address is held in uploadUrl.
        return url;
    }

    @Override
    public int getImageWidth() {
        // 0 because the image size is not known here.
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getTo() {
        return toUser == null ? null : toUser.getUserId();
    }

    @Override
    public String getChannel() {
        return null;
    }
}
