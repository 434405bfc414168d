package app.doclist;

import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;

import i.a.d.g_2;

/**
 * Forwards each mock clear-cache event unchanged to mockClearCacheSubject for subscribers.
 */
public class ClearCacheHandler implements g_2<LPMockClearCacheModel> {
  public final RoomBroadcastVM broadcastVM;

  public ClearCacheHandler(RoomBroadcastVM broadcastVM) {
    this.broadcastVM = broadcastVM;
  }

  @Override
  public void accept(LPMockClearCacheModel clearCacheModel) throws Exception {
    broadcastVM.mockClearCacheSubject.onNext(clearCacheModel);
  }
}
