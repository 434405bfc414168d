/*
 * Fans room broadcast traffic out to typed PublishSubjects that other parts of playback subscribe
 * to. initSubjects creates the subjects and then subscribes to four room server streams. Live
 * broadcasts go through onBroadcastJson, cached broadcasts through BroadcastCacheHandler, notices
 * through NoticeHandler and mock clear-cache models through ClearCacheHandler. The handlers write
 * back into this object's public subjects and read its whiteList. disposeAll or release ends the
 * upstream subscriptions first, then completes every subject.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPKVModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPBroadcastWhiteListUtil;
import com.baijiayun.playback.util.LPRxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class RoomBroadcastVM extends ContextHolder {

  public PublishSubject<IAnnouncementModel> announcementSubject;
  public PublishSubject<LPMockClearCacheModel> mockClearCacheSubject;
  public PublishSubject<Boolean> mediaStatusSubject;
  public PublishSubject<LPKVModel> kvSubject;
  public PublishSubject<LPKVModel> kvCacheSubject;
  public PublishSubject<Void> clearSubject;
  public PublishSubject<Void> resetSubject;
  public PublishSubject<Boolean> shareDesktopSubject;
  public PublishSubject<Boolean> playMediaSubject;
  public PublishSubject<LPSpeakInviteModel> speakInviteSubject;
  public PublishSubject<Void> closeSubject;
  public PublishSubject<LPResRoomModel> roomSubject;
  public Disposable broadcastSubscription;
  public Disposable broadcastCacheSubscription;
  public Disposable noticeSubscription;
  public Disposable mockClearCacheSubscription;
  /**
   * Key-value broadcasts reach kvSubject or kvCacheSubject only if this list holds an equal
   * LPKVModel.
   */
  public List<LPKVModel> whiteList = LPBroadcastWhiteListUtil.getList();

  public RoomBroadcastVM(LPSDKContext context) {
    super(context);
    initSubjects();
  }

  public void initSubjects() {
    // All subjects are created before any subscription below, so a handler that fires during
    // subscribe already has a target.
    announcementSubject = PublishSubject.create();
    mockClearCacheSubject = PublishSubject.create();
    roomSubject = PublishSubject.create();
    mediaStatusSubject = PublishSubject.create();
    kvSubject = PublishSubject.create();
    kvCacheSubject = PublishSubject.create();
    clearSubject = PublishSubject.create();
    resetSubject = PublishSubject.create();
    shareDesktopSubject = PublishSubject.create();
    playMediaSubject = PublishSubject.create();
    speakInviteSubject = PublishSubject.create();
    closeSubject = PublishSubject.create();

    // Only the live stream is given an error consumer, which prints the throwable.
    broadcastSubscription = getContext().getRoomServer().getObservableOfBroadcastReceive().subscribe(this::onBroadcastJson, new ThrowableLogger(this));
    broadcastCacheSubscription = getContext().getRoomServer().getObservableOfBroadcastCache().subscribe(new BroadcastCacheHandler(this));
    // Notice changes and full notices share one handler. subscribeOn and observeOn put
    // subscription and delivery on the io scheduler, so announcementSubject emits on an io thread.
    noticeSubscription = getContext().getRoomServer().getObservableOfNoticeChange().mergeWith(getContext().getRoomServer().getObservableOfNotice())
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new NoticeHandler(this));
    // Buffers mock clear-cache items without bound when the handler falls behind the Flowable.
    mockClearCacheSubscription = getContext().getRoomServer().getObservableOfMockClearCache().onBackpressureBuffer().subscribe(new ClearCacheHandler(this));
  }

  public final void disposeAll() {
    // Upstream is cut first so no handler emits into a subject after it completes.
    LPRxUtils.dispose(broadcastSubscription);
    LPRxUtils.dispose(broadcastCacheSubscription);
    LPRxUtils.dispose(noticeSubscription);
    LPRxUtils.dispose(mockClearCacheSubscription);
    // Completing tells each subscriber its stream has ended; a completed PublishSubject ignores
    // any later onNext.
    announcementSubject.onComplete();
    mockClearCacheSubject.onComplete();
    roomSubject.onComplete();
    mediaStatusSubject.onComplete();
    kvSubject.onComplete();
    kvCacheSubject.onComplete();
    clearSubject.onComplete();
    resetSubject.onComplete();
    playMediaSubject.onComplete();
    shareDesktopSubject.onComplete();
    speakInviteSubject.onComplete();
    closeSubject.onComplete();
  }

  /**
   * A message without "key" is printed and dropped before reaching the blocks below.
   * share_desktop reads value.sharing and play_media reads value.playing. A value of any other
   * shape is printed and dropped.
   */
  private void onBroadcastJson(LPJsonModel jsonModel) throws Exception {
    String key;
    try {
      key = jsonModel.data.get("key").getAsString();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    // Only the live path handles share_desktop; cached share_desktop messages fall through to the
    // whitelist check in BroadcastCacheHandler.
    if ("share_desktop".equals(key)) {
      try {
        boolean isSharing = jsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
        shareDesktopSubject.onNext(isSharing);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if ("play_media".equals(key)) {
      try {
        boolean isPlaying = jsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
        playMediaSubject.onNext(isPlaying);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        LPKVModel kv = new LPKVModel(key, jsonModel.data.get("value"));
        // Keys not in the whitelist are dropped without logging.
        if (whiteList.contains(kv)) kvSubject.onNext(kv);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public PublishSubject<Boolean> getPlayMediaSubject() {
    return playMediaSubject;
  }

  public PublishSubject<LPKVModel> getKvSubject() {
    return kvSubject;
  }

  public PublishSubject<LPMockClearCacheModel> getMockClearCacheSubject() {
    return mockClearCacheSubject;
  }

  /**
   * Same as disposeAll; after it none of the subjects can emit again.
   */
  public void release() {
    disposeAll();
  }
}
