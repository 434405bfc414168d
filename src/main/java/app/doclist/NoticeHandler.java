/*
 * Pushes each notice model it receives onto the view model's announcementSubject unchanged.
 * RoomBroadcastVM subscribes it to the merged notice streams on the io scheduler.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;

import io.reactivex.functions.Consumer;

public class NoticeHandler implements Consumer<LPResRoomNoticeModel> {
  public final RoomBroadcastVM broadcastVM;

  public NoticeHandler(RoomBroadcastVM broadcastVM) {
    this.broadcastVM = broadcastVM;
  }

  @Override
  public void accept(LPResRoomNoticeModel noticeModel) throws Exception {
    broadcastVM.announcementSubject.onNext(noticeModel);
  }
}
