/*
 * Relays each mock clear-cache model from the room server, unchanged, to the view model's
 * mockClearCacheSubject, on the thread that delivered it.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;

import io.reactivex.functions.Consumer;

public class ClearCacheHandler implements Consumer<LPMockClearCacheModel> {
  public final RoomBroadcastVM broadcastVM;

  public ClearCacheHandler(RoomBroadcastVM broadcastVM) {
    this.broadcastVM = broadcastVM;
  }

  @Override
  public void accept(LPMockClearCacheModel clearCacheModel) throws Exception {
    broadcastVM.mockClearCacheSubject.onNext(clearCacheModel);
  }
}
