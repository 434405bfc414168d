/*
 * Keeps a rolling buffer of public chat messages for playback and republishes it after every
 * change. The constructor builds the buffer, the subject and the parser, then subscribes to the
 * room server's message stream and to two merged clear-cache streams. Each incoming batch is
 * parsed, appended, trimmed to poolSize and emitted. A clear empties the buffer and emits it.
 * Readers query the same list through getMessage and getMessageCount, and destroy completes the
 * subject and disposes both subscriptions.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ChatVM;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatViewModelImpl extends ContextHolder implements ChatVM {

    /**
     * Each emission carries the messages field itself, not a copy, so subscribers see later
     * appends and clears through the same reference.
     */
    public PublishSubject<List<IMessageModel>> dataChangeSubject;
    public Disposable messageSubscription;
    public Disposable clearSubscription;
    public ArrayList<IMessageModel> messages;
    public LPChatMessageParser parser;
    /**
     * This is the upper bound kept by trimMessages; setMessagePoolSize clamps it to 100 through
     * 1000, and a new value only takes effect at the next incoming batch.
     */
    public int poolSize = 500;

    public ChatViewModelImpl(LPSDKContext context) {
        super(context);
        messages = new ArrayList<>();
        // initState has to run before subscribe, because both handlers use parser and
        // dataChangeSubject as soon as an item arrives.
        initState();
        subscribe();
    }

    public final void initState() {
        dataChangeSubject = PublishSubject.create();
        parser = new LPChatMessageParser();
    }


    /**
     * Message batches have no observeOn, so they are handled on the thread that delivers them. The
     * global clear subject is turned into a Flowable that keeps only the latest pending item under
     * backpressure, then merged with the room server's clear stream and delivered on the Android
     * main thread.
     */
    public final void subscribe() {

        // 收到消息通知
        messageSubscription = getContext().getRoomServer().getObservableOfMessageList()
                .subscribe((Consumer<List<LPMessageModel>>) this::handleMessages);

        // 收到清除聊天缓存消息通知
        clearSubscription = getContext().getGlobalVM().getMockClearCacheSubject()
                .toFlowable(BackpressureStrategy.LATEST)
                .mergeWith(getContext().getRoomServer().getObservableOfMockClearMessageOnly())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPMockClearCacheModel>) this::handleMockClear);
    }

    /**
     * Only non-private models are parsed, but the whole batch is appended. The oldest overflow is
     * then trimmed before the live list is emitted.
     */
    private void handleMessages(List<LPMessageModel> lpMessageModelList) throws Exception {
        for (LPMessageModel messageModel : lpMessageModelList) {
            if (messageModel.isPrivateChat())
                continue;
            messageModel.parse(parser);
        }
        messages.addAll(lpMessageModelList);
        trimMessages();
        dataChangeSubject.onNext(messages);
    }

    private void handleMockClear(LPMockClearCacheModel lpMockClearCacheModel) throws Exception {
        messages.clear();
        dataChangeSubject.onNext(messages);
    }


    /**
     * 限制消息缓冲区
     *
     * @return 是否移除了旧消息
     */
    public final boolean trimMessages() {
        if (messages.size() <= poolSize) {
            return false;
        }
        // Example: with 520 buffered and poolSize 500, trim is 20, so the entry at index 0 is
        // removed 20 times, which leaves the newest 500.
        int trim = messages.size() - poolSize;
        while (trim > 0) {
            messages.remove(0);
            trim--;
        }
        return true;
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        disposeSubscriptions();
        messages.clear();
    }

    /**
     * 释放监听
     */
    public final void disposeSubscriptions() {
        // The subject is completed first so subscribers see the end of the stream; later onNext
        // calls on a completed PublishSubject are ignored.
        dataChangeSubject.onComplete();
        LPRxUtils.dispose(messageSubscription);
        LPRxUtils.dispose(clearSubscription);
    }

    /**
     * 获取表情
     */
    @Override
    public HashMap<String, String> getExpressions() {
        return parser.getHmEmojiServer();
    }

    /**
     * 通过索引返回一个聊天室消息模型
     *
     * @param index 索引
     * @return 聊天室消息模型
     */
    @Override
    public IMessageModel getMessage(int index) {
        // Negative or too-large indexes return null instead of throwing.
        if (index >= 0 && index < messages.size())
            return messages.get(index);
        return null;
    }

    /**
     * 返回聊天消息总数
     *
     * @return int 总数
     */
    @Override
    public int getMessageCount() {
        return messages.size();
    }

    /**
     * 返回数据监听
     */
    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return dataChangeSubject;
    }

    /**
     * 添加 表情
     */
    @Override
    public void setExpressions(List<LPExpressionModel> list) {
        if (parser != null)
            parser.setExpressions(list);
    }

    /**
     * 设置消息池大小
     *
     * @param size 大小
     */
    @Override
    public void setMessagePoolSize(int size) {
        // Example: 50 becomes 100, 2000 becomes 1000, and 300 stays 300.
        poolSize = Math.max(100, Math.min(size, 1000));
    }


}
