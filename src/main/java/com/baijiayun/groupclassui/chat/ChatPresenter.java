/*
 * Keeps the chat window's message list in step with the live room's chat stream, and sends text,
 * emoji, image and translate requests through the room's chat view model. subscribe needs
 * setRouter to have been called first. It loads the expression maps, takes one non-empty snapshot
 * of history, and then appends live messages, join and leave notices and revokes, telling the view
 * about each insert or removal by row index. Images picked locally go on a queue as placeholder
 * rows and upload one at a time; the server echo of each sent image replaces its placeholder.
 * destroy disposes both subscription holders and clears the lists and queue.
 */
package com.baijiayun.groupclassui.chat;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.model.UploadingImageModel;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPChatMessageParser;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatPresenter implements IChatContract.Presenter {
    /**
     * Used by trimMessagePool, which runs only before received messages are added, so join/leave
     * notices and image placeholders can push the list past this size.
     */
    private static final int DEFAULT_MESSAGE_POOL_SIZE = 500;
    private IChatContract.View listener;
    private IRouter router;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable msgChangeDisposable;

    private Map<String, String> pressions; // 获取表情的映射 形如[吐舌头]
    private Map<String, String> pressionNames; // 形如[em_1]

    /**
     * Rows in view order; the view addresses them by index. It is copy-on-write, so loops here do
     * not throw when the list changes during iteration.
     */
    private List<IMessageModel> messageModelList = new CopyOnWriteArrayList<>();
    /**
     * Holds only Image-type messages, kept in the same relative order as messageModelList so
     * getChatImageUrls and getIndexOfChatImage agree.
     */
    private List<IMessageModel> imageMessageModelList = new CopyOnWriteArrayList<>(); // 保存图片的特殊列表，用于快速查询图片消息所在的索引
    private OnChatFilterListener mOnChatFilterListener;
    /**
     * FIFO of locally picked images. The head is either uploading or sent and awaiting its echo,
     * and it leaves only when the receive handler matches that echo.
     */
    private LinkedBlockingQueue<UploadingImageModel> imageMessageUploadingQueue;
    /**
     * Time of the last join/leave notice that was given a timestamp; see
     * constructFakeUserInAndOutMsg.
     */
    private long lastUserInUserOutTimestamp = 0;
    /**
     * True while an upload request is in flight, so continueUploadQueue never starts a second one.
     */
    private boolean isUploading = false;

    /**
     * Set by destroy and cleared by subscribe; sendImageMessage and the upload callbacks return
     * early while it is set.
     */
    private boolean isDestroy = false;

    ChatPresenter(IChatContract.View listener) {
        this.listener = listener;
        imageMessageUploadingQueue = new LinkedBlockingQueue<>();
        pressions = new HashMap<>();
        pressionNames = new HashMap<>();
    }

    /**
     * Starts an upload only for the queue head, only when nothing is in flight, and only when the
     * head has no upload URL yet. A head whose URL is set is waiting for its echo, so the next
     * image waits until the receive handler removes that head and calls here again. Example: pick
     * A then B, and A uploads while B waits; when A's echo arrives, A is removed and B starts.
     */
    private void continueUploadQueue() {
        final UploadingImageModel model = imageMessageUploadingQueue.peek();
        if (model != null && !isUploading && TextUtils.isEmpty(model.getUploadUrl())) {
            isUploading = true;
            router.getLiveRoom().getChatVM().uploadImageWithProgress(model.getUrl(), this, new BJProgressCallback() {
                @Override
                public void onProgress(long currentLength, long totalLength) {
                    LPLogger.d(currentLength + "/" + totalLength);
                }

                @Override
                public void onResponse(BJResponse response) {
                    if (isDestroy) return;
                    try {
                        // Reads the body with peekBody and parses it as LPShortResult, whose data
                        // object carries the uploaded url, width and height. Any parse error goes
                        // to the catch block.
                        LPShortResult result = LPJsonUtils.parseString(response.getResponse().peekBody(Long.MAX_VALUE).string(), LPShortResult.class);
                        LPUploadDocModel uploadDocModel = LPJsonUtils.parseJsonObject((JsonObject) result.data, LPUploadDocModel.class);
                        String imageContent = LPChatMessageParser.toImageMessage(uploadDocModel.url);
                        // The upload URL is recorded right after the image message is sent, and
                        // the receive handler matches the echo against that URL.
                        if (router != null) {
                            router.getLiveRoom().getChatVM().sendImageMessageToUser(null, imageContent, uploadDocModel.width, uploadDocModel.height);
                            model.setUploadUrl(uploadDocModel.url);
                        }
                        // Cleared only once the URL is set, so a picture picked meanwhile does not
                        // upload the head a second time.
                        isUploading = false;
                        continueUploadQueue();
                    } catch (Exception e) {
                        // A failed parse marks the placeholder with status 1 and refreshes the
                        // whole list. It stays at the queue head with an empty upload URL, so
                        // reUploadImage retries this same image.
                        isUploading = false;
                        model.setStatus(1);
                        listener.notifyMessageDataSetChange();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    isUploading = false;
                    if (isDestroy) return;
                    // Network failure ends the same way as a parse failure: status 1, and the head
                    // stays queued for a retry.
                    model.setStatus(1);
                    listener.notifyMessageDataSetChange();
                }
            });
        }
    }

    /**
     * Returns false when the list is within the cap. Otherwise it makes removeCount passes: each
     * pass either removes the front row, notifying the view at index 0 and dropping it from the
     * image list if it is an image, or removes nothing when the scan position holds a join/leave
     * notice. For example, 503 rows give removeCount 3, so at most three front rows go.
     */
    private boolean trimMessagePool() {
        if (messageModelList.size() <= DEFAULT_MESSAGE_POOL_SIZE) return false;
        int removeCount = messageModelList.size() - DEFAULT_MESSAGE_POOL_SIZE;
        int index = removeCount;
        while (index > 0) {
            if ("fake_message_user_in".equals(messageModelList.get(index).getId())
                    || "fake_message_user_out".equals(messageModelList.get(index).getId())) {
                index--;
                continue;
            }
            IMessageModel model = messageModelList.remove(0);
            listener.notifyMessageItemRemove(0);
            if (model.getMessageType() == LPConstants.MessageType.Image)
                imageMessageModelList.remove(model);
            index--;
        }
        return true;
    }


    /**
     * Publishing false on the DisplayChat subject is how the window is asked to close; this class
     * does not hide anything itself.
     */
    void closeChatWindow() {
        router.getSubjectByKey(EventKey.DisplayChat).onNext(false);
    }

    public IUserModel getCurrentUser() {
        return router.getLiveRoom().getCurrentUser();
    }

    @Override
    public Map<String, String> getExpressions() {
        return pressions;
    }

    @Override
    public Map<String, String> getExpressionNames() {
        return pressionNames;
    }

    boolean getForbidAllChatStatus() {
        return router.getLiveRoom().getForbidAllChatStatus();
    }

    /**
     * Linear scan by URL. When no URL matches it returns the list size, for example 3 for three
     * images. url must be non-null.
     */
    int getIndexOfChatImage(String url) {
        int index = 0;
        for (IMessageModel message: imageMessageModelList) {
            if (url.equals(message.getUrl())) {
                break;
            } else {
                index++;
            }
        }
        return index;
    }

    /**
     * Built from the same list and in the same order that getIndexOfChatImage counts through, so
     * its index points into this result.
     */
    List<String> getChatImageUrls() {
        List<String> urls = new ArrayList<>();
        for (IMessageModel model: imageMessageModelList
             ) {
            urls.add(model.getUrl());
        }
        return urls;
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    IMessageModel getMessage(int index) {
        if (index >= 0 && index < messageModelList.size()) {
            return messageModelList.get(index);
        }
        return null;
    }

    int getMessageCount() {
        return messageModelList.size();
    }

    int getOnlineUserCount() {
        return router.getLiveRoom().getOnlineUserVM().getAllCount();
    }

    void forbidChat(boolean forceForbid) {
        router.getLiveRoom().requestForbidAllChat(forceForbid);
    }

    /**
     * Retries the queue head; nothing starts if an upload is in flight or the head already has an
     * upload URL.
     */
    void reUploadImage() {
        continueUploadQueue();
    }

    /**
     * A filter that returns true consumes the message, and it is not sent.
     */
    void sendTextMessage(String message) {
        if (null != mOnChatFilterListener && mOnChatFilterListener.onChatFilterListener(message)) {
            return;
        }
        router.getLiveRoom().getChatVM().sendMessage(message);
    }

    void sendEmojiMessage(String message) {
        router.getLiveRoom().getChatVM().sendEmojiMessage(message);
    }

    /**
     * The placeholder goes into both the queue and the row list, is inserted at the end with
     * scrolling, and is not added to imageMessageModelList. The echo match in subscribe removes
     * it.
     */
    void sendImageMessage(String imagePath) {
        if (isDestroy) return;
        UploadingImageModel message = new UploadingImageModel(imagePath, getCurrentUser(), null);
        imageMessageUploadingQueue.offer(message);
        messageModelList.add(message);
        listener.notifyMessageItemInsert(getMessageCount() - 1, true);
        continueUploadQueue();
    }

    @Override
    public void sendTranslateMessage(String contentId, String from, String to, String content, String identify, String tag) {
        router.getLiveRoom().getChatVM().sendTranslateMessage(contentId, from, to, content, identify, tag);
    }

    @Override
    public void setRouter(IRouter router) {
        this.router = router;
    }

    void setOnChatFilterListener(OnChatFilterListener listener) {
        this.mOnChatFilterListener = listener;
    }

    @Override
    public void subscribe() {
        // Clears the destroy flag so callbacks work again. Expressions sharing a name overwrite
        // earlier entries in both maps.
        this.isDestroy = false;
        for (LPExpressionModel model: router.getLiveRoom().getExpressions()) {
            pressions.put("[" + model.name + "]", model.url);
            pressionNames.put("[" + model.key + "]", "[" + model.name + "]");
        }

        // One-shot history load. Empty lists are filtered out, so it waits for the first non-empty
        // list, replaces both lists wholesale with it, and then disposes its own subscription.
        msgChangeDisposable = router.getLiveRoom().getChatVM().getObservableOfNotifyDataChange()
                .filter(new Predicate<List<IMessageModel>>() {
                    @Override
                    public boolean test(List<IMessageModel> iMessageModels) {
                        return iMessageModels.size() > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IMessageModel>>() {
            @Override
            public void accept(List<IMessageModel> iMessageModels) {
                messageModelList.clear();
                imageMessageModelList.clear();
                messageModelList.addAll(iMessageModels);
                for (IMessageModel item: iMessageModels
                     ) {
                    if (item.getMessageType() == LPConstants.MessageType.Image) {
                        imageMessageModelList.add(item);
                    }
                }
                listener.notifyMessageDataSetChange();
                LPRxUtils.dispose(msgChangeDisposable);
            }
        });

        //收到消息
        compositeDisposable.add(router.getLiveRoom().getChatVM().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IMessageModel>() {
                    @Override
                    public void accept(IMessageModel iMessageModel) {
                        // Trimming before the add keeps the new row at index getMessageCount() - 1
                        // for the insert notice.
                        trimMessagePool();
                        messageModelList.add(iMessageModel);
                        if (iMessageModel.getMessageType() == LPConstants.MessageType.Image) {
                            imageMessageModelList.add(iMessageModel);
                        }

                        // The server echo of our own image replaces the local placeholder. It is
                        // matched by the upload URL set in continueUploadQueue, and the placeholder is removed
                        // from all three collections.
                        if (iMessageModel.getMessageType() == LPConstants.MessageType.Image && iMessageModel.getFrom().equals(router.getLiveRoom().getCurrentUser())) {
                            UploadingImageModel uploadingModel = null;
                            for (UploadingImageModel model : imageMessageUploadingQueue) {
                                if (model.getUploadUrl() != null && model.getUploadUrl().equals(iMessageModel.getUrl())) {
                                    uploadingModel = model;
                                    break;
                                }
                            }
                            if (uploadingModel != null) {
                                imageMessageUploadingQueue.remove(uploadingModel);
                                // The index is read before removal because the view needs the
                                // placeholder's old position; -1 means it was not in the list, and
                                // no removal is reported.
                                int removeIndex = messageModelList.indexOf(uploadingModel);
                                messageModelList.remove(uploadingModel);
                                imageMessageModelList.remove(uploadingModel);
                                if (removeIndex >= 0) listener.notifyMessageItemRemove(removeIndex);
                                // The matched head is gone, so the next queued image can start
                                // uploading.
                                continueUploadQueue();
                            }
                        }

                        // The view scrolls to the bottom only for the current user's own messages.
                        listener.notifyMessageItemInsert(getMessageCount() - 1, iMessageModel.getFrom().equals(router.getLiveRoom().getCurrentUser()));
                    }
                }));

        //收到翻译消息
        compositeDisposable.add(router.getLiveRoom().getChatVM().getObservableOfReceiveTranslateMessage()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPMessageTranslateModel>() {
            @Override
            public void accept(LPMessageTranslateModel lpMessageTranslateModel) {
                listener.notifyTranslateMessage(lpMessageTranslateModel);
            }
        }));

        compositeDisposable.add(router.getLiveRoom().getOnlineUserVM().getObservableOfOnlineUser()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IUserModel>>() {
            @Override
            public void accept(List<IUserModel> iUserInModels) {
                listener.notifyOnlineUserCountChange();
            }
        }));

        compositeDisposable.add(router.getLiveRoom().getObservableOfForbidAllChatStatus()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPRoomForbidChatResult>() {
            @Override
            public void accept(LPRoomForbidChatResult data) {
                listener.notifyForbidStatus(data.isForbid);
            }
        }));

        // The filter skips null events and the current user's own join.
        compositeDisposable.add(router.getLiveRoom().getObservableOfUserIn()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<IUserInModel>() {
                    @Override
                    public boolean test(IUserInModel model) {
                        return model != null && !router.getLiveRoom().getCurrentUser().equals(model.getUser());
                    }
                }).subscribe(new Consumer<IUserInModel>() {
                    @Override
                    public void accept(IUserInModel model) {
                        // Join and leave notices are appended without trimming the pool.
                        messageModelList.add(constructFakeUserInAndOutMsg(model.getUser(), true));
                        listener.notifyMessageItemInsert(getMessageCount() - 1, true);
                    }
                }));

        compositeDisposable.add(router.getLiveRoom().getObservableOfUserOutWithUserModel()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<IUserModel>() {
            @Override
            public boolean test(IUserModel model) {
                return !model.equals(router.getLiveRoom().getCurrentUser());
            }
        }).subscribe(new Consumer<IUserModel>() {
            @Override
            public void accept(IUserModel outModel) {
                messageModelList.add(constructFakeUserInAndOutMsg(outModel, false));
                listener.notifyMessageItemInsert(getMessageCount() - 1, true);
            }
        }));

        compositeDisposable.add(router.getLiveRoom().getOnlineUserVM().getObservableOfOnLineUserCount()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (null != listener) {
                    listener.notifyOnlineUserCountChange();
                }
            }
        }));

        compositeDisposable.add(router.getLiveRoom().getChatVM().getObservableOfMsgRevoke()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPMessageRevoke>() {
                    @Override
                    public void accept(LPMessageRevoke messageRevoke) {
                        // Revokes with no id are ignored. Otherwise the first row with that id is
                        // removed from the image list and then from the row list.
                        if (messageRevoke.messageId == null) return;
                        for (IMessageModel item: imageMessageModelList) {
                            if (messageRevoke.messageId.equals(item.getId())) {
                                imageMessageModelList.remove(item);
                                break;
                            }
                        }
                        int deleteIndex = -1;
                        for (int i = 0; i < messageModelList.size(); i++) {
                            IMessageModel item = messageModelList.get(i);
                            if (messageRevoke.messageId.equals(item.getId())) {
                                messageModelList.remove(item);
                                deleteIndex = i;
                                break;
                            }
                        }

                        // deleteIndex stays -1 when no row had the revoked id.
                        listener.notifyMessageItemRemove(deleteIndex);

                    }
                }));
    }

    /**
     * 翻译消息
     * 找到要翻译消息的位置并设置
     */

    int translateMessage(LPMessageTranslateModel translateModel) {
        // Finds the first row whose sender user id and send time in milliseconds, joined as text,
        // equal messageId, and whose content appears inside the translate model's content. For
        // example, user "12" at 1000 ms gives "121000". Code 0 appends the result after the
        // "-@translate@-" marker, and code 1 appends a failure note chosen by whether the locale
        // country is CN. Any other code leaves the content unchanged but still returns the
        // position. The matched row is cast to LPMessageModel, and -1 means no row matched.
        int position = -1;
        for (int i = 0; i < messageModelList.size(); i++) {
            if (messageModelList.get(i).getFrom() == null || messageModelList.get(i).getTime() == null) continue;
            if ((messageModelList.get(i).getFrom().getUserId() + messageModelList.get(i).getTime().getTime()).equals(translateModel.messageId) && translateModel.content.contains(messageModelList.get(i).getContent())) {
                position = i;
                break;
            }
        }
        if (position >= 0 && position < messageModelList.size()) {
            LPMessageModel lpMessageModel = (LPMessageModel) messageModelList.get(position);
            switch (translateModel.code) {
                case 0:
                    lpMessageModel.setContent(lpMessageModel.getContent() + "-@translate@-" + translateModel.result);
                    break;
                case 1:
                    String str = Locale.getDefault().getCountry().equalsIgnoreCase("cn") ? "翻译失败" : "Translate Fail!";
                    lpMessageModel.setContent(lpMessageModel.getContent() + "-@translate@-" + str);
                    break;
            }

            messageModelList.set(position, lpMessageModel);
            return position;
        }
        return -1;
    }

    @Override
    public int getRecallStatus(IMessageModel model) {
        // The checks run in order: 1 when the current user's number equals the sender's, 2 when
        // the current user is a teacher or assistant, and 0 otherwise.
        if (router.getLiveRoom().getCurrentUser().getNumber().equals(model.getFrom().getNumber())) return 1;
        if (router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant
                || router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher
                ) return 2;
        return 0;
    }

    @Override
    public void reCallMessage(IMessageModel message) {
        // Only sends the request with the message id and sender user id; the row is removed later,
        // when the revoke event arrives in subscribe.
        router.getLiveRoom().getChatVM().requestMsgRevoke(message.getId(), message.getFrom().getUserId());
    }

    /**
     * Builds a local notice row that uses a fixed shared id for each kind. The name is passed
     * through getEncodePhoneNumber, and a role tag is added for teachers and assistants. A time is
     * set only when more than 60 s have passed since the last timestamped notice: notices at 0 s,
     * 30 s and 70 s give times to the first and third only.
     */
    IMessageModel constructFakeUserInAndOutMsg(IUserModel user, boolean isUserIn) {
        LPMessageModel model = new LPMessageModel();
        StringBuilder contentText = new StringBuilder();
        contentText.append(CommonUtils.getEncodePhoneNumber(user.getName()));

        if (user.getType() == LPConstants.LPUserType.Teacher) {
            contentText.append(" [ ").append("老师").append(" ] ");
        } else if (user.getType() == LPConstants.LPUserType.Assistant) {
            contentText.append(" [ ").append("助教").append(" ] ");
        }

        if (isUserIn) {
            contentText.append(" 进入教室");
            model.id = "fake_message_user_in";
        } else {
            contentText.append(" 离开教室");
            model.id = "fake_message_user_out";
        }
        if (System.currentTimeMillis() - lastUserInUserOutTimestamp > 60 * 1000) {
            model.newTime = new Date();
            lastUserInUserOutTimestamp = System.currentTimeMillis();
        }

        model.content = contentText.toString();
        return model;
    }

    @Override
    public void destroy() {
        // The flag is set first so upload callbacks that arrive later return before touching the
        // nulled listener.
        this.isDestroy = true;
        router = null;
        listener = null;
        LPRxUtils.dispose(msgChangeDisposable);
        compositeDisposable.dispose();
        if (imageMessageUploadingQueue != null) {
            imageMessageUploadingQueue.clear();
        }
        imageMessageUploadingQueue = null;
        messageModelList.clear();
        imageMessageModelList.clear();
        mOnChatFilterListener = null;
    }
}
