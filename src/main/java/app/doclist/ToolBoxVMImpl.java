/*
 * Relays room messages to subjects the UI reads: four quiz and answer streams, each built for one
 * message type, and a question queue kept in a map keyed by question id. Each message is checked
 * against the room listener when it arrives, so changing the listener's flags affects only later
 * messages, and with no listener everything passes. A pull response replaces the whole queue, a
 * question pub replaces one entry, and a send response adds a reply to an entry, creating the
 * entry if it is missing. Every change and every clear from the global VM publishes a new list of
 * the map's values in insertion order. Nothing is relayed until start runs, and destroy stops it
 * all.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullListItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.viewmodel.ToolBoxVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Replays the room's quizzes, answer sheets and question queue, each only when the room listener
 * turns that feature on. A seek empties the question queue before it is replayed again.
 */
public class ToolBoxVMImpl extends ContextHolder implements ToolBoxVM {
    public PublishSubject<LPAnswerModel> answerStartSubject = PublishSubject.create();
    public PublishSubject<LPAnswerEndModel> answerEndSubject = PublishSubject.create();
    public PublishSubject<LPJsonModel> quizStartSubject = PublishSubject.create();
    public PublishSubject<LPJsonModel> quizEndSubject = PublishSubject.create();
    public PublishSubject<List<LPQuestionPullResItem>> questionQueueSubject = PublishSubject.create();
    /**
     * Putting an existing id again keeps that entry's original place in the iteration order, so
     * the queue order is the order in which each id was first seen.
     */
    public LinkedHashMap<String, LPQuestionPullResItem> questions = new LinkedHashMap<>();
    /**
     * clear disposes everything but leaves the composite usable, so start can subscribe again
     * after destroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public ToolBoxVMImpl(LPSDKContext context) {
        super(context);
    }

    private <T> Observable<T> roomStream(Class<T> clazz, String messageType) {
        // The room server is cast to LPWSServer, so any other implementation throws
        // ClassCastException here. Every message is moved to the main thread before the filter and
        // the subject see it.
        return LPObservable.<T>create(new LPWSResponseEmitter<>((LPWSServer) getContext().getRoomServer(), clazz, messageType))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private boolean quizEnabled() {
        OnLiveRoomListener listener = getContext().getRoomListener();
        // A missing listener counts as enabled.
        return listener == null || listener.enablePlaybackQuizAndAnswer();
    }

    private boolean questionEnabled() {
        OnLiveRoomListener listener = getContext().getRoomListener();
        return listener == null || listener.enablePlaybackQuestionAnswer();
    }

    @Override
    public void start() {
        disposables.add(roomStream(LPAnswerModel.class, "answer_start").filter(m -> quizEnabled()).subscribe(answerStartSubject::onNext));
        disposables.add(roomStream(LPAnswerEndModel.class, "answer_end").filter(m -> quizEnabled()).subscribe(answerEndSubject::onNext));
        disposables.add(roomStream(LPJsonModel.class, "quiz_start").filter(m -> quizEnabled()).subscribe(quizStartSubject::onNext));
        disposables.add(roomStream(LPJsonModel.class, "quiz_end").filter(m -> quizEnabled()).subscribe(quizEndSubject::onNext));
        disposables.add(getContext().getRoomServer().getObservableOfQuestionPullRes().observeOn(AndroidSchedulers.mainThread())
                .filter(m -> questionEnabled()).subscribe(res -> {
                    // A pull response is the full queue, so the old entries are dropped first.
                    questions.clear();
                    // A response with a null list is treated as empty, which leaves the queue
                    // empty.
                    for (LPQuestionPullResItem item : res.list == null ? Collections.<LPQuestionPullResItem>emptyList() : res.list) {
                        questions.put(item.id, item);
                    }
                    publishQuestions();
                }));
        disposables.add(getContext().getRoomServer().getObservableOfQuestionPub().observeOn(AndroidSchedulers.mainThread())
                .filter(m -> questionEnabled()).subscribe(this::onQuestionPub));
        disposables.add(getContext().getRoomServer().getObservableOfQuestionSendRes().observeOn(AndroidSchedulers.mainThread())
                .filter(m -> questionEnabled()).subscribe(this::onQuestionSend));
        disposables.add(getContext().getGlobalVM().getMockClearCacheSubject().observeOn(AndroidSchedulers.mainThread())
                .subscribe(clear -> {
                    questions.clear();
                    publishQuestions();
                }));
    }

    private void onQuestionPub(LPQuestionPubModel pub) {
        LPQuestionPullResItem item = new LPQuestionPullResItem();
        // The pub replaces the whole entry, so replies already added through send responses remain
        // only if pub.content holds them.
        item.id = pub.id;
        item.status = pub.status;
        item.itemList = pub.content;
        questions.put(item.id, item);
        publishQuestions();
    }

    private void onQuestionSend(LPQuestionSendModel send) {
        // An existing entry is changed in place, which also changes the item objects held by lists
        // already published.
        LPQuestionPullResItem item = questions.get(send.id);
        if (item == null) {
            item = new LPQuestionPullResItem();
            item.id = send.id;
            // A new entry gets an empty reply list that the reply below is added to.
            item.itemList = new ArrayList<>();
            questions.put(item.id, item);
        }
        item.status = send.status;
        LPQuestionPullListItem content = new LPQuestionPullListItem();
        content.content = send.content;
        content.time = send.time;
        content.from = send.from;
        item.itemList.add(content);
        publishQuestions();
    }

    private void publishQuestions() {
        // The copy fixes which items are published and in what order, but the items are shared
        // with the map.
        questionQueueSubject.onNext(new ArrayList<>(questions.values()));
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return answerStartSubject;
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return answerEndSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return quizStartSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return quizEndSubject;
    }

    @Override
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return questionQueueSubject;
    }

    @Override
    public void destroy() {
        disposables.clear();
    }
}
