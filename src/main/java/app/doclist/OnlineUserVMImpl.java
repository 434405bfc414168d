/*
 * Keeps a list of the users in the room, built from batches of user events on the room server's
 * user-list stream, and publishes the whole list after each batch. user_in adds a user unless one
 * with the same id is already listed, user_out removes the user with the given id, and
 * user_count_change is forwarded as a count without touching the list. Each clear from the
 * broadcast VM empties the list on the main thread and publishes it empty. The same list instance
 * is emitted every time, so subscribers see later changes to it. destroy disposes both
 * subscriptions and empties the list.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.OnlineUserVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The users in the replayed room, rebuilt from its user_in / user_out events, and the room's user
 * count from user_count_change. A seek empties the list before the events up to the new position
 * come again.
 */
public class OnlineUserVMImpl extends ContextHolder implements OnlineUserVM {
    /**
     * Kept in the order of the user_in events; it never holds null, because a user_in event with
     * no user is skipped.
     */
    public List<IUserModel> users = new ArrayList<>();
    public PublishSubject<List<IUserModel>> userListSubject = PublishSubject.create();
    public PublishSubject<Integer> userCountSubject = PublishSubject.create();
    public Disposable userSubscription;
    public Disposable clearSubscription;

    public OnlineUserVMImpl(LPSDKContext context, RoomBroadcastVM broadcastVM) {
        super(context);
        // There is no observeOn here, so onUserEvents runs on whatever thread the room server
        // emits on, unlike the clear handler below.
        userSubscription = context.getRoomServer().getObservableOfUserList().subscribe(this::onUserEvents);
        clearSubscription = broadcastVM.getMockClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clear -> {
                    users.clear();
                    userListSubject.onNext(users);
                });
    }

    private void onUserEvents(List<LPResRoomUserListModel> events) {
        for (LPResRoomUserListModel event : events) {
            if ("user_in".equals(event.messageType) && event.user != null) {
                // A repeated user_in for an id already listed is dropped, so the first model for
                // that id is the one kept.
                if (getUserById(event.user.getUserId()) == null) {
                    users.add(event.user);
                }
            } else if ("user_out".equals(event.messageType)) {
                // When no user has that id, getUserById returns null, and remove(null) changes
                // nothing because the list never holds null.
                users.remove(getUserById(event.userId));
            } else if ("user_count_change".equals(event.messageType)) {
                userCountSubject.onNext(event.userCount);
            }
        }
        // Published once per batch, even for an empty batch or one that only changed the count.
        userListSubject.onNext(users);
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return userListSubject;
    }

    @Override
    public Observable<Integer> getPublishSubjectUserCount() {
        return userCountSubject;
    }

    @Override
    public IUserModel getUser(int position) {
        // An index outside 0..size-1 gives null rather than throwing.
        return position >= 0 && position < users.size() ? users.get(position) : null;
    }

    @Override
    public int getUserCount() {
        return users.size();
    }

    @Override
    public IUserModel getUserById(String userId) {
        for (IUserModel user : users) {
            // A user with a null id never matches, and a null userId matches nobody.
            if (user.getUserId() != null && user.getUserId().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(userSubscription);
        LPRxUtils.dispose(clearSubscription);
        users.clear();
    }
}
