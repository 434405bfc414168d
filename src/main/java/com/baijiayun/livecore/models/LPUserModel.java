/*
 * Models a room user read from JSON and exposed through IUserModel. Identity rests on userId
 * alone: equals and hashCode both use it, so two models with the same id but different names match
 * in sets and maps. userId must be non-null before either is called. newLPUserModel and setUser
 * copy fields from another user, but not the same set.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;

import com.baijiayun.livecore.models.imodels.IMediaModel;
import java.util.Date;
import java.util.List;

public class LPUserModel implements IUserModel {


    @SerializedName("id")
    public String userId;
    @SerializedName("number")
    public String number;
    @SerializedName("type")
    public LPConstants.LPUserType type;
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("end_type")
    public LPConstants.LPEndType endType;
    @SerializedName("status")
    public LPConstants.LPUserState status;
    @SerializedName("group")
    public int    groupId;

    /**
     * joinTime has no SerializedName and is copied by neither newLPUserModel nor setUser.
     */
    public Date    joinTime;

    public LPUserModel(){}

    public LPUserModel(String userId) {
        this.userId = userId;
    }

    /**
     * Returns this same instance, not a copy.
     */
    public LPUserModel getUser() {
        return this;
    }

    /**
     * Copies id, type, name, number, avatar and endType from any IUserModel, while status, group
     * and joinTime stay at their defaults.
     */
    public static LPUserModel newLPUserModel(IUserModel userModel) {
        LPUserModel lpUserModel = new LPUserModel(userModel.getUserId());
        lpUserModel.type   = userModel.getType() ;
        lpUserModel.name   = userModel.getName() ;
        lpUserModel.number = userModel.getNumber();
        lpUserModel.avatar = userModel.getAvatar();
        lpUserModel.endType = userModel.getEndType();
        return lpUserModel;
    }

    /**
     * Only userId is compared; objects of other types are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LPUserModel) {
            LPUserModel userModel = (LPUserModel) o;
            if(this.userId.equals(userModel.userId)){
                return true;
            }
        }

        return false;
    }

    /**
     * Overwrites identity fields and status from user, but keeps this model's groupId, joinTime,
     * session and transient fields.
     */
    public void setUser(LPUserModel user) {
        userId = user.userId;
        number = user.number;
        type = user.type;
        name = user.name;
        avatar = user.avatar;
        endType = user.endType;
        status = user.status;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public LPConstants.LPEndType getEndType() {
        return endType;
    }

    @Override
    public int getGroup() {
        return groupId;
    }

    /** The user's streams besides the camera (screen share, media file); null when none are known. */
    public List<? extends IMediaModel> getExtraStreams() {
        return null;
    }

    /** The user as the room's logs show it. */
    @Override
    public String toString() {
        return "{id=" + userId + ", number=" + number + ", name=" + name + ", type=" + type + "}";
    }

    /**
     * Hashes userId alone, matching equals.
     */
    @Override
    public int hashCode() {
        return 31 * userId.hashCode();
    }
    /**
     * session is not transient, so Gson serializes it; Gson skips the two transient fields below
     * by default.
     */
    public String session;
    public transient boolean isForbidChat;
    public transient LPResRoomGroupInfoModel.GroupItem groupItem;

    /**
     * Like getUser, returns this same instance.
     */
    public LPUserModel getUserModel() {
        return this;
    }
}
