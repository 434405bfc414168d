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

import i.a.b.c_2;
import i.a.k.b_2;

import java.util.List;

/**
 * Routes room broadcasts, cached broadcasts, notices and mock clear-cache events into per-type
 * subjects.
 */
public class RoomBroadcastVM extends ContextHolder {

  public b_2<IAnnouncementModel> announcementSubject;
  public b_2<LPMockClearCacheModel> mockClearCacheSubject;
  public b_2<Boolean> mediaStatusSubject;
  public b_2<LPKVModel> kvSubject;
  public b_2<LPKVModel> kvCacheSubject;
  public b_2<Void> clearSubject;
  public b_2<Void> resetSubject;
  public b_2<Boolean> shareDesktopSubject;
  public b_2<Boolean> playMediaSubject;
  public b_2<LPSpeakInviteModel> speakInviteSubject;
  public b_2<Void> closeSubject;
  public b_2<LPResRoomModel> roomSubject;
  public c_2 broadcastSubscription;
  public c_2 broadcastCacheSubscription;
  public c_2 noticeSubscription;
  public c_2 mockClearCacheSubscription;
  /**
   * Only key/value pairs found in this list by contains are forwarded, so matching depends on
   * LPKVModel equality.
   */
  public List<LPKVModel> whiteList = LPBroadcastWhiteListUtil.getList();

  public RoomBroadcastVM(LPSDKContext context) {
    super(context);
    initSubjects();
  }

  /**
   * Subjects are created before the subscriptions below, because the handlers push into them as
   * soon as events arrive.
   */
  public void initSubjects() {
    announcementSubject = b_2.b();
    mockClearCacheSubject = b_2.b();
    roomSubject = b_2.b();
    mediaStatusSubject = b_2.b();
    kvSubject = b_2.b();
    kvCacheSubject = b_2.b();
    clearSubject = b_2.b();
    resetSubject = b_2.b();
    shareDesktopSubject = b_2.b();
    playMediaSubject = b_2.b();
    speakInviteSubject = b_2.b();
    closeSubject = b_2.b();

    broadcastSubscription = getContext().getRoomServer().getObservableOfBroadcastReceive().a(this::onBroadcastJson, new ThrowableLogger(this));
    broadcastCacheSubscription = getContext().getRoomServer().getObservableOfBroadcastCache().b(new BroadcastCacheHandler(this));
    noticeSubscription = getContext().getRoomServer().getObservableOfNoticeChange().mergeWith(getContext().getRoomServer().getObservableOfNotice())
            .subscribeOn(i.a.j.b_2.b()).observeOn(i.a.j.b_2.b()).subscribe(new NoticeHandler(this));
    mockClearCacheSubscription = getContext().getRoomServer().getObservableOfMockClearCache().d().b(new ClearCacheHandler(this));
  }

  /**
   * Subscriptions are disposed before the subjects are completed, so no handler pushes into a
   * completed subject.
   */
  public final void disposeAll() {
    LPRxUtils.dispose(broadcastSubscription);
    LPRxUtils.dispose(broadcastCacheSubscription);
    LPRxUtils.dispose(noticeSubscription);
    LPRxUtils.dispose(mockClearCacheSubscription);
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
   * A message without "key" throws from here instead of being caught by the blocks below.
   * share_desktop reads value.sharing and play_media reads value.playing. A value of any other
   * shape is printed and dropped.
   */
  private void onBroadcastJson(LPJsonModel jsonModel) throws Exception {
    String key = jsonModel.data.get("key").getAsString();
    if ("share_desktop".equals(key)) {
      try {
        boolean isPlaying = jsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
        shareDesktopSubject.onNext(isPlaying);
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
        if (whiteList.contains(kv)) kvSubject.onNext(kv);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public b_2<Boolean> getPlayMediaSubject() {
    return playMediaSubject;
  }

  public b_2<LPKVModel> getKvSubject() {
    return kvSubject;
  }

  public b_2<LPMockClearCacheModel> getMockClearCacheSubject() {
    return mockClearCacheSubject;
  }

  /**
   * Same as disposeAll.
   */
  public void release() {
    disposeAll();
  }
}
