/*
 * Declares an online user contract: lookup by position or id, a count, an Observable of user
 * lists, an Observable of user counts, and teardown.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.imodels.IUserModel;

import io.reactivex.Observable;

import java.util.List;

public interface OnlineUserVM {
    void destroy();

    Observable<List<IUserModel>> getObservableOfOnlineUser();

    Observable<Integer> getPublishSubjectUserCount();

    IUserModel getUser(int position);

    int getUserCount();

    IUserModel getUserById(String userId);
}
