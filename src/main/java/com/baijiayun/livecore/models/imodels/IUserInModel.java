/*
 * A user-joined event, exposing the joining user and an override flag.
 */
package com.baijiayun.livecore.models.imodels;

public interface IUserInModel {
    IUserModel getUser();
    boolean isOverride();
}
