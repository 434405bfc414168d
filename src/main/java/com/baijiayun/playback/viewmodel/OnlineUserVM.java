package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.imodels.IUserModel;

import i.a.r;

import java.util.List;

public interface OnlineUserVM {
    void destroy();

    r<List<IUserModel>> getObservableOfOnlineUser();

    r<Integer> getPublishSubjectUserCount();

    /**
     * position is an index below getUserCount(); getUserById looks users up by id instead.
     */
    IUserModel getUser(int position);

    int getUserCount();

    IUserModel getUserById(String userId);
}
