package com.baijiayun.livecore.viewmodels;

import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.List;

import io.reactivex.Observable;

/** The room's chat: the messages so far, and sending, whispering, translating and revoking. */
public interface ChatVM {

    void destroy();

    Observable<List<IMessageModel>> getObservableOfNotifyDataChange();

    Observable<IMessageModel> getObservableOfReceiveMessage();

    Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage();

    Observable<LPMessageRevoke> getObservableOfMsgRevoke();

    void sendMessage(String content);

    void sendEmojiMessage(String emoji);

    void sendImageMessageToUser(IUserModel toUser, String imageContent, int width, int height);

    /** Asks for a translation of a message's text, known by its sender's id and time (messageId). */
    void sendTranslateMessage(String content, String messageId, String roomId, String userId, String fromLanguage, String toLanguage);

    void requestMsgRevoke(String messageId, String fromUserId);

    void uploadImageWithProgress(String filePath, Object tag, BJProgressCallback callback);
}
