/*
 * Mirrors the chat server into a bounded message list. The constructor subscribes to received and
 * revoked messages on the main thread, then parses and stores each one and re-emits both the
 * single message and the whole list. It also builds the chat login queue through the context and
 * starts it at once, pausing it on any failed step. Sends, translations, revokes and uploads pass
 * straight to the chat or web server, and destroy undoes all of this.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPChatMessageParser;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.viewmodels.ChatVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The chat of the room. Made on first use, it logs in to the chat server, keeps the messages
 * received (the latest 500) and sends through the chat server as the current user.
 */
public class LPChatViewModel extends LPBaseViewModel implements ChatVM {

    /**
     * Example: when the 501st message arrives the oldest is removed, leaving 500.
     */
    private static final int MESSAGE_POOL_SIZE = 500;

    /**
     * This same list object is what dataChangeSubject emits, so subscribers hold a live view that
     * later adds and removals change.
     */
    private final List<IMessageModel> messages = new ArrayList<>();
    private final PublishSubject<List<IMessageModel>> dataChangeSubject = PublishSubject.create();
    /**
     * Both are PublishSubjects, so a subscriber sees only what arrives after it subscribes.
     */
    private final PublishSubject<IMessageModel> receiveMessageSubject = PublishSubject.create();
    private final LPChatMessageParser parser;
    private final LPSDKTaskQueue loginQueue;
    /**
     * These are kept as fields, apart from compositeDisposable, and are disposed by hand in
     * destroy.
     */
    private Disposable receiveSubscription;
    private Disposable revokeSubscription;

    public LPChatViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        parser = new LPChatMessageParser(sdkContext.getExpressions());
        // Observing on the main thread keeps every change to the messages list on one thread.
        receiveSubscription = sdkContext.getChatServer().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReceiveMessage);
        revokeSubscription = sdkContext.getChatServer().getObservableOfMsgRevoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMessageRevoked);
        loginQueue = sdkContext.createChatTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue tasks) {
            }

            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue tasks, LPSDKTaskQueue.TaskItem currentTask) {
                // Any step that ends with an error pauses the queue; nothing in this class calls
                // retry or resume, so the queue then stays paused.
                return currentTask.getError() != null;
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue tasks) {
            }
        });
        loginQueue.start();
    }

    private void onReceiveMessage(LPMessageModel message) {
        // Each message is parsed before it is stored, so the list only ever holds parsed messages.
        message.parse(parser);
        messages.add(message);
        while (messages.size() > MESSAGE_POOL_SIZE) {
            messages.remove(0);
        }
        // The single message goes out before the updated list.
        receiveMessageSubject.onNext(message);
        dataChangeSubject.onNext(messages);
    }

    private void onMessageRevoked(LPMessageRevoke revoke) {
        for (Iterator<IMessageModel> it = messages.iterator(); it.hasNext(); ) {
            // Matches by getId(); only the first match is removed, and no event is sent when
            // nothing matches.
            if (it.next().getId().equals(revoke.messageId)) {
                it.remove();
                dataChangeSubject.onNext(messages);
                return;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stopping the queue calls onCancel on every login step and makes later step results be
        // ignored.
        loginQueue.stop();
        LPRxUtils.dispose(receiveSubscription);
        LPRxUtils.dispose(revokeSubscription);
        // Completing the subjects ends their subscribers' streams; the upstream subscriptions have
        // already been disposed.
        dataChangeSubject.onComplete();
        receiveMessageSubject.onComplete();
        messages.clear();
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return dataChangeSubject;
    }

    @Override
    public Observable<IMessageModel> getObservableOfReceiveMessage() {
        return receiveMessageSubject;
    }

    @Override
    public Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage() {
        // Passes the server's stream through as it is, without the main-thread switch that the
        // stored list uses.
        return getLPSDKContext().getChatServer().getObservableOfReceiveTranslateMessage();
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        return getLPSDKContext().getChatServer().getObservableOfMsgRevoke();
    }

    @Override
    public void sendMessage(String content) {
        getLPSDKContext().getChatServer().sendMessage(content, getLPSDKContext().getCurrentUser(), null, null, null);
    }

    @Override
    public void sendEmojiMessage(String emoji) {
        // An emoji takes the image path with a 0 by 0 size and no recipient, so everyone gets it.
        sendImageMessageToUser(null, emoji, 0, 0);
    }

    /**
     * Emoji and pictures carry what the parser reads from their content ("[key]", "[img:url]"). A
     * null user sends to everyone; otherwise only that user gets it (a whisper).
     */
    @Override
    public void sendImageMessageToUser(IUserModel toUser, String imageContent, int width, int height) {
        getLPSDKContext().getChatServer().sendMessage(imageContent, parser.getDataFromContent(imageContent, width, height),
                getLPSDKContext().getCurrentUser(), toUser, null);
    }

    @Override
    public void sendTranslateMessage(String content, String messageId, String roomId, String userId, String fromLanguage, String toLanguage) {
        getLPSDKContext().getChatServer().sendTranslateMessage(content, messageId, roomId, userId, fromLanguage, toLanguage);
    }

    @Override
    public void requestMsgRevoke(String messageId, String fromUserId) {
        // The room id is sent as a string, with the current user's id as the last argument.
        getLPSDKContext().getChatServer().requestMsgRevoke(messageId, fromUserId,
                String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getCurrentUser().getUserId());
    }

    @Override
    public void uploadImageWithProgress(String filePath, Object tag, BJProgressCallback callback) {
        getLPSDKContext().getWebServer().uploadChatFileAsync(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                getLPSDKContext().getRoomToken(), filePath, tag, callback);
    }
}
